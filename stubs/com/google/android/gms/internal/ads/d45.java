package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (mobile-ads SDK, not served here): the protocol-buffer message base, with its default instances. */
public abstract class d45 {
    private static final Map<Class<?>, d45> defaultInstances = new ConcurrentHashMap<>();

    /** Registers a message type's default instance. */
    protected static void U(Class<?> type, d45 defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The message's description: here, its field objects. */
    protected static Object V(d45 defaultInstance, String info, Object[] objects) {
        return objects;
    }

    protected abstract Object Y(c45 method, Object arg0, Object arg1);
}
