package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Ends the consent step when the consent form is dismissed or was not required. */
public final class FormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFlowCallback callback;

    public FormDismissedListener(ConsentFlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        callback.onConsentGathered();
    }
}
