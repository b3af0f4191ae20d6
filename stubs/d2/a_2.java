package d2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import q1.g_2;

/** Stand-in (mobile-ads SDK, not served here): the interstitial ad. It loads at once and shows as a plain dialog. */
public class a_2 {
    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Ad").setMessage("Interstitial ad").setPositiveButton("Close", null).show();
    }
}
