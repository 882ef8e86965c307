package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder (the
 * parameters of a consent info update; the stand-in needs none).
 */
public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
