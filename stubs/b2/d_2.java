package b2;

import android.content.Context;

/** Stand-in (mobile-ads SDK, not served here): what the SDK does on entering the "idless" mode; a plain stand-in that does nothing. */
public final class d_2 {
    public static void a(Context context) {
    }
}
