package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentForm: only its dismissed-listener type is used
 * (no form is ever required or shown on this stand-in).
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
