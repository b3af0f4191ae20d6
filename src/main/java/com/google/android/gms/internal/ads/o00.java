package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

final class o00 implements p24 {
    private final SharedPreferences h;

    o00(SharedPreferences preferences) {
        this.h = preferences;
    }

    @Override
    public final Object a() {
        return this.h.getString("app_settings_json", "{}");
    }
}
