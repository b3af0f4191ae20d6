package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): a protocol-buffer message (or its builder). */
public interface i55 {
}
