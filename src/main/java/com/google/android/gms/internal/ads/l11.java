/*
 * Reads a "gad_idless" flag from a map, passes its boolean value to the settings object's E0, and
 * when it is true also calls b2.d_2.a with the context.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Map;

public final class l11 implements u01 {
    private final b2.q1_2 settings = x1.t_2.l().r();
    private final Context context;

    public l11(Context context) {
        this.context = context;
    }

    @Override
    public final void a(Map map) {
        String value;
        // An empty map or a missing key returns before the settings are touched.
        if (map.isEmpty() || (value = (String) map.get("gad_idless")) == null) {
            return;
        }
        boolean idless = Boolean.parseBoolean(value);
        this.settings.E0(idless);
        if (idless) {
            b2.d_2.a(this.context);
        }
    }
}
