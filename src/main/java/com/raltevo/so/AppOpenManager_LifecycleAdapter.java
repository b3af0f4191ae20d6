package com.raltevo.so;

import androidx.lifecycle.i_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

public class AppOpenManager_LifecycleAdapter implements i_2 {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(p_2 owner, l_2.a_2 event, boolean onAny, w_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event != l_2.a_2.ON_START) {
            return;
        }
        if (!hasLogger || logger.a("onStart", 1)) {
            this.appOpenManager.onStart();
        }
    }
}
