package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): the protocol-buffer message base. */
public abstract class d45 {
    /** Registers a message type's default instance; nothing in the stand-in looks it up. */
    protected static void U(Class<?> type, d45 defaultInstance) {
    }

    /** The message's description: here, its field objects. */
    protected static Object V(d45 defaultInstance, String info, Object[] objects) {
        return objects;
    }

    protected abstract Object Y(c45 method, Object arg0, Object arg1);
}
