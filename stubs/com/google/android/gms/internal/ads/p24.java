package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): a provider of a value. */
public interface p24 {
    Object a();
}
