package q1;

/** Stand-in (mobile-ads SDK, not served here): the error a load reports. */
public class m_2 {
    private final String message;

    public m_2(String message) {
        this.message = message;
    }

    public String c() {
        return this.message;
    }
}
