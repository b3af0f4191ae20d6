/*
 * Keeps one shared default instance, registered with d45 when the class loads, and answers d45's
 * requests in Y according to the ordinal of a c45 value.
 */
package com.google.android.gms.internal.ads;

public final class ll extends d45 implements i55 {
    private static volatile o55 zzd;
    static final ll zzc = new ll();
    private int zza;
    private int zzb = 2;

    static {
        d45.U(ll.class, zzc);
    }

    private ll() {
    }

    @Override
    protected final Object Y(c45 method, Object arg0, Object arg1) {
        // Ordinals 0, 2, 3, 4, 5 and 6 each return a value, and any other ordinal throws.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", ml.a};
            return d45.V(zzc, "", objects);
        }
        if (ordinal == 3) {
            return new ll();
        }
        if (ordinal == 4) {
            return new kl(null);
        }
        if (ordinal == 5) {
            return zzc;
        }
        if (ordinal != 6) {
            throw null;
        }
        o55 parser = zzd;
        // The volatile read plus a recheck under the lock make sure only one parser is built, even
        // when threads race.
        if (parser == null) {
            synchronized (ll.class) {
                parser = zzd;
                if (parser == null) {
                    parser = new a45(zzc);
                    zzd = parser;
                }
            }
        }
        return parser;
    }
}
