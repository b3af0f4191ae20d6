package d2;

import q1.m_2;

/** Stand-in (mobile-ads SDK, not served here): the interstitial's load callback. */
public abstract class b_2 {
    public abstract void a(m_2 loadError);

    public abstract void b(a_2 ad);
}
