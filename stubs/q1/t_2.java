package q1;

import java.util.List;

/** Stand-in (mobile-ads SDK, not served here): the request configuration and its builder; it configures nothing. */
public class t_2 {
    public static class a_2 {
        public a_2 b(List<String> testDeviceIds) {
            // The device list is dropped in this stub, while the SDK's builder keeps it for the
            // configuration it builds.
            return this;
        }

        public t_2 a() {
            return new t_2();
        }
    }
}
