package w1;

/** Stand-in (mobile-ads SDK, not served here): the initialisation status. */
public class b_2 {
}
