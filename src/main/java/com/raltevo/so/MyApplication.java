/*
 * Starts the mobile ads SDK once per process with a no-op completion callback, then creates the
 * AppOpenManager and keeps it in a static field.
 */
package com.raltevo.so;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import w1.c_2;

public class MyApplication extends Application {
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.b(this, new c_2() {
            @Override
            public void a(w1.b_2 status) {
            }
        });
        appOpenManager = new AppOpenManager(this);
    }
}
