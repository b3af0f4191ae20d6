package b2;

/** Stand-in (mobile-ads SDK, not served here): the SDK's stored settings; it keeps the "idless" setting. */
public final class q1_2 {
    private boolean idless;

    public synchronized void E0(boolean idless) {
        this.idless = idless;
    }

    public synchronized boolean isIdless() {
        return this.idless;
    }
}
