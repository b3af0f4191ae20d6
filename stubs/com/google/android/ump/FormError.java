package com.google.android.ump;

/** Stand-in (consent SDK, not served here): a form's error, with its code a() and its message b(). */
public class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return this.code;
    }

    public String b() {
        return this.message;
    }
}
