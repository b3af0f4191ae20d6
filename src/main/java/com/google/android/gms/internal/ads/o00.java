/*
 * Returns the "app_settings_json" string from shared preferences, or "{}" when no such entry is
 * stored.
 */
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

final class o00 implements p24 {
    private final SharedPreferences preferences;

    o00(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Object a() {
        return this.preferences.getString("app_settings_json", "{}");
    }
}
