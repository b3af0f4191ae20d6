package x1;

import b2.q1_2;

/** Stand-in (mobile-ads SDK, not served here): the registry of the SDK's services: l() is the registry, r() its stored settings. */
public final class t_2 {
    private static final t_2 instance = new t_2();
    private final q1_2 settings = new q1_2();

    public static t_2 l() {
        return instance;
    }

    public q1_2 r() {
        return this.settings;
    }
}
