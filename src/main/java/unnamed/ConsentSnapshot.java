package unnamed;

import com.google.android.ump.ConsentInformation;

/** Immutable holder of a consent status, a privacy options requirement status and a callback. */
public final class ConsentSnapshot {
    public final int consentStatus;
    public final ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus;
    public final ConsentCallback callback;

    /**
     * Creates a new ConsentSnapshot.
     *
     * @param consentStatus the consent status
     * @param privacyOptionsStatus the privacy options requirement status
     * @param callback the callback
     */
    public ConsentSnapshot(int consentStatus, ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus, ConsentCallback callback) {
        // Nothing is validated; a null status or callback is stored as is. All fields are final,
        // set only here.
        this.consentStatus = consentStatus;
        this.privacyOptionsStatus = privacyOptionsStatus;
        this.callback = callback;
    }
}
