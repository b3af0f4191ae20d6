package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in (mobile-ads SDK, not served here): a handler of an SDK message's parameters. */
public interface u01 {
    void a(Map map);
}
