package w1;

/** Stand-in (mobile-ads SDK, not served here): the listener told when initialising is complete. */
public interface c_2 {
    void a(b_2 status);
}
