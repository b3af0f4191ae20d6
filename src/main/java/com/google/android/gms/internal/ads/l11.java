package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Map;

public final class l11 implements u01 {
    private final b2.q1_2 b = x1.t_2.l().r();
    private final Context a;

    public l11(Context context) {
        this.a = context;
    }

    @Override
    public final void a(Map map) {
        String str;
        if (map.isEmpty() || (str = (String) map.get("gad_idless")) == null) {
            return;
        }
        b2.q1_2 settings = this.b;
        boolean parseBoolean = Boolean.parseBoolean(str);
        settings.E0(parseBoolean);
        if (parseBoolean) {
            b2.d_2.a(this.a);
        }
    }
}
