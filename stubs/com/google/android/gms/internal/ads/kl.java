package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): the builder of ll. */
final class kl {
    kl(Object unused) {
    }
}
