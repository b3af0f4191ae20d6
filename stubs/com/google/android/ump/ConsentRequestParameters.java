package com.google.android.ump;

/** Stand-in (consent SDK, not served here): the parameters of a consent-information update. */
public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
