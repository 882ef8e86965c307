package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's FormError (a consent update or form error; this
 * stand-in never reports one, so only its type is used).
 */
public class FormError {
}
