package com.google.android.gms.ads;

import android.content.Context;

import q1.t_2;
import w1.b_2;
import w1.c_2;

/** Stand-in (mobile-ads SDK, not served here): initialising only calls the listener back. */
public final class MobileAds {
    public static void b(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    /** The SDK's version. */
    public static String a() {
        return "stand-in";
    }

    /** Sets the request configuration. */
    public static void c(t_2 configuration) {
    }
}
