package com.google.android.gms.ads;

/** Stand-in (mobile-ads SDK, not served here): told when a full-screen ad is closed. */
public abstract class FullScreenContentCallback {
    /**
     * Only closing is reported here; the SDK's class has more callbacks.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
