package q1;

import android.content.Context;

/** Stand-in (mobile-ads SDK, not served here): the banner size in dp; an adaptive banner is as wide as asked and 50 dp high. */
public class h_2 {
    final int width;
    final int height;

    h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static h_2 a(Context context, int width) {
        return new h_2(width, 50);
    }
}
