package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** Stand-in (consent SDK, not served here): the user has answered already, so no consent form is needed now; the privacy options form is a plain dialog. */
public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity).setTitle("Privacy options").setMessage("Your consent choices for ads")
                .setPositiveButton("Close", null).setOnDismissListener(dialog -> listener.onConsentFormDismissed(null)).show();
    }
}
