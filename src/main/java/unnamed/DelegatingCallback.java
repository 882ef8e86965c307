/*
 * Adapts one object to two callback interfaces, the Tasks completion listener and the consent-info
 * success listener. It carries two untyped objects and a kind code. Task completion is forwarded
 * to the application's remote-config handler only for kind 1. Consent-info success starts the
 * consent form flow from the splash screen whatever the kind.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlera.pro.whats.web.app.core.ApplicationClass;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;

// Shared callback; kind selects which of the wrapped actions runs.
public final class DelegatingCallback implements OnCompleteListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, kind, second, which differs from the field order.
     */
    public DelegatingCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Other kinds ignore the completed task.
        switch (kind) {
            case 1:
                ApplicationClass.onConfigFetched((FirebaseRemoteConfig) first, (ApplicationClass) second, task);
                return;
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // kind is not consulted here. first must be the splash screen and second the consent flow
        // callback, which is wrapped in a FormDismissedListener for the form loader.
        SplashScreen screen = (SplashScreen) this.first;
        ConsentFlowCallback callback = (ConsentFlowCallback) this.second;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(screen, new FormDismissedListener(callback));
    }
}
