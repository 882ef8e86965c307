package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's FormError (a consent update or form error; this
 * stand-in never reports one).
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
