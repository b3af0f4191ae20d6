package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import q1.g_2;
import q1.m_2;

/** Stand-in (mobile-ads SDK, not served here): the app-open ad. It loads at once and shows as a plain dialog. */
public final class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, g_2 request, AppOpenAdLoadCallback loadCallback) {
        // Calls onAdLoaded at once and never fails, unlike the SDK, whose load is asynchronous and
        // can report errors.
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Ad").setMessage("App-open ad").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    if (this.callback != null) {
                        this.callback.onAdDismissedFullScreenContent();
                    }
                }).show();
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(m_2 loadError);
    }
}
