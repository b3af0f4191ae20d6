/*
 * Routes lifecycle events to AppOpenManager. Only a specific ON_START event reaches its onStart,
 * and ON_ANY dispatches are ignored.
 */
package com.raltevo.so;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event != Lifecycle.Event.ON_START) {
            return;
        }
        // When a logger is present, approveCall keeps onStart from running twice in one dispatch
        // if several adapters share that logger. Without a logger, onStart always runs.
        if (!hasLogger || logger.approveCall("onStart", 1)) {
            this.appOpenManager.onStart();
        }
    }
}
