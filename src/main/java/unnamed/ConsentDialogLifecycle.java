/*
 * Keeps a consent form dialog attached to the current activity, acting as an app-wide activity
 * lifecycle callback that shares its state through a ConsentManager. When any activity is created
 * while the dialog is active, the dialog owner, the holder's activity and the registered callback
 * all move to that activity, and the dialog is shown again. When the host activity is destroyed by
 * a configuration change, only the dialog is dismissed and everything else is kept for the
 * recreated activity. Any other destruction of the host tears everything down and reports error
 * code 3 to the dismiss listener at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentDialogLifecycle implements Application.ActivityLifecycleCallbacks {
    public final ConsentManager consentHolder;
    public final Activity hostActivity;

    public ConsentDialogLifecycle(@NonNull ConsentManager consentHolder, @NonNull Activity hostActivity) {
        Objects.requireNonNull(consentHolder);
        this.consentHolder = consentHolder;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Dialog curDialog = consentHolder.dialog;
        // lifecycleRef holds the callback currently registered with the application.
        AtomicReference<ConsentDialogLifecycle> lifecycleRef = consentHolder.lifecycleRef;
        
        // If new activity is started, then refresh our lifecycle callbacks to the new activity.
        if ((curDialog != null) && consentHolder.active) {
            curDialog.setOwnerActivity(activity);
            
            if (consentHolder.activityHolder != null) {
                consentHolder.activityHolder.activity = activity;
            }
            
            // Clean up the old lifecycle
            ConsentDialogLifecycle oldLifecycle = lifecycleRef.getAndSet(null);
            if (oldLifecycle != null) {
                oldLifecycle.consentHolder.application.unregisterActivityLifecycleCallbacks(oldLifecycle);
                
                // Register new lifecycle callback for the new activity.
                ConsentDialogLifecycle newLifecycle = new ConsentDialogLifecycle(consentHolder, activity);
                // The replacement is bound to the new activity, so its onActivityDestroyed filter
                // matches that activity instead of the old one.
                consentHolder.application.registerActivityLifecycleCallbacks(newLifecycle);
                lifecycleRef.set(newLifecycle);
            }
            
            // Show dialog on the new current activity.
            if (consentHolder.dialog != null) {
                consentHolder.dialog.show();
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Callbacks fire for every activity in the application, so only the host's destruction is
        // handled here.
        if (activity != hostActivity) {
            return;
        }
        
        // If configuration is changed, just dismiss the dialog to avoid leaking the window.
        if (activity.isChangingConfigurations()) {
            if (consentHolder.active) {
                Dialog dialog = consentHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Returning here keeps the registration, the activity holder and the dismiss
                    // listener, so the recreated activity's onActivityCreated can reattach and
                    // re-show the dialog.
                    return;
                }
            }
        }
        
        ConsentError error = new ConsentError(3,
                "Activity is destroyed.");
        
        // Notify consent dismissed in error.
        Dialog dialog = consentHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
            consentHolder.dialog = null;
        }
        
        consentHolder.activityHolder.activity = null;
        
        ConsentDialogLifecycle registeredCallback = consentHolder.lifecycleRef.getAndSet(null);
        if (registeredCallback != null) {
            registeredCallback.consentHolder.application.unregisterActivityLifecycleCallbacks(
                    registeredCallback);
        }
        
        // getAndSet(null) lets the listener fire at most once, even if this runs again; the error
        // is stored on the holder before the listener is told.
        ConsentForm.OnConsentFormDismissedListener listener = consentHolder.dismissListener.getAndSet(null);
        if (listener != null) {
            consentHolder.setError(error);
            listener.onConsentFormDismissed(error.toFormError());
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Do nothing
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Do nothing
    }
}
