/*
 * Shows a preloaded app-open ad over the current activity when the process returns to the
 * foreground with an ad held, and keeps one ad loaded in between. Activity callbacks track the
 * activity to show over, and the process lifecycle's ON_START decides whether to show or only
 * fetch. A held ad is shown once and dropped, and the next one is fetched on dismissal or on a
 * later ON_START.
 */
package com.raltevo.so;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import q1.m_2;

/** Shows an app-open ad over the current activity whenever the app comes to the foreground. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private final Application application;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    private boolean isLoadingAd;
    private boolean isShowingAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        // At most one load is in flight and at most one ad is held at a time.
        if (this.isLoadingAd || this.appOpenAd != null) {
            return;
        }
        this.isLoadingAd = true;
        AppOpenAd.load(this.application, this.application.getString(R.string.admob_appopen), new q1.g_2.a_2().k(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(m_2 loadError) {
                        // After a failed load nothing retries until the next ON_START or the next
                        // dismissal.
                        AppOpenManager.this.isLoadingAd = false;
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // On the first ON_START no ad is held yet, so this only starts a load; a return while an
        // ad is still on screen also only loads.
        if (this.isShowingAd || this.appOpenAd == null || this.currentActivity == null) {
            fetchAd();
            return;
        }
        // Set before show so that the dismissal, which clears isShowingAd and fetches the next ad,
        // is caught.
        this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.this.isShowingAd = false;
                fetchAd();
            }
        });
        this.isShowingAd = true;
        this.appOpenAd.show(this.currentActivity);
        this.appOpenAd = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field, so destroying an older activity after a
        // newer one started keeps the newer one.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
