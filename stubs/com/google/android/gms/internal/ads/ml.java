package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): the verifier of ll's enum field. */
final class ml {
    static final ml a = new ml();
}
