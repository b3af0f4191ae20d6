package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): a protocol-buffer parser. */
public interface o55 {
}
