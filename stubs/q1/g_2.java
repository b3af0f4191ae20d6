package q1;

/** Stand-in (mobile-ads SDK, not served here): the ad request and its builder. */
public class g_2 {
    public static class a_2 {
        public g_2 k() {
            return new g_2();
        }
    }
}
