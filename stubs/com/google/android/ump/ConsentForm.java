package com.google.android.ump;

/** Stand-in (consent SDK, not served here): the consent form's dismissal listener. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
