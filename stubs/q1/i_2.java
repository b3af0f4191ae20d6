package q1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in (mobile-ads SDK, not served here): the banner view. Once loaded it shows as a plain grey block of its size. */
public class i_2 extends View {
    private h_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads the ad. */
    public void b(g_2 request) {
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (this.adSize.width * density), (int) (this.adSize.height * density));
    }
}
