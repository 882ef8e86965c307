package unnamed;

/** Told once the consent step is over (updated, and the form shown if one was required). */
public interface ConsentFlowCallback {
    void onConsentGathered();
}
