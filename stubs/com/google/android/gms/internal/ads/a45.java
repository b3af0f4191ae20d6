package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): a parser that builds on a message's default instance. */
public class a45 implements o55 {
    final d45 defaultInstance;

    public a45(d45 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
