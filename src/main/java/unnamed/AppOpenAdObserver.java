/*
 * Decides whether to show an app-open ad over the current activity each time its lifecycle owner
 * starts. onStart is the only callback that does anything; the rest are empty. It gets the current
 * activity from the application's reference and then runs a series of early exits: splash screen,
 * a finishing or destroyed activity, a stored subscription flag, and a missing ad manager. If the
 * companion's show-also flag is off, it also requires the remote config flag
 * "enable_ad_fallback_system". When every check passes, it hands the activity to the application's
 * ad manager, and any exception is logged rather than propagated.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.firebase.Firebase;

import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.lang.ref.Reference;

public final class AppOpenAdObserver implements DefaultLifecycleObserver {
    public final ApplicationClass application;

    public AppOpenAdObserver(ApplicationClass applicationClass) {
        this.application = applicationClass;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ApplicationClass applicationClass = this.application;
        // A null reference, or one whose activity has already been cleared, means there is nothing
        // to show over, so the method does nothing.
        Reference reference = applicationClass.getCurrentActivityRef();
        if (reference != null) {
            Activity currentActivity = (Activity) reference.get();
            if (currentActivity != null) {
                String simpleName = currentActivity.getClass().getSimpleName();
                // Activities are matched by simple class name, so any activity class named
                // "SplashScreen" is skipped, in any package.
                if (simpleName.equals("SplashScreen") || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                    return;
                }
                // The subscription flag is read from the "PREFS_3" preferences, using the key held
                // in a string resource; it defaults to false, so users with no stored value still
                // get ads.
                if (applicationClass.getSharedPreferences("PREFS_3", 0).getBoolean(applicationClass.getString(R.string.adsubscribed), false)) {
                    return;
                }
                try {
                    if (applicationClass.appOpenAdManager == null) {
                        return;
                    }
                    ApplicationClass.Companion.getClass();
                    // The remote config lookup only happens when the companion flag is off; when
                    // that flag is on, the ad is shown without consulting remote config.
                    if (!ApplicationClass.Companion.getShowAppOpenAdAlso()) {
                        boolean enableAdFallbackSystem = false;
                        try {
                            // A failure while reading remote config leaves the flag false, so the
                            // ad is skipped instead of the callback failing.
                            enableAdFallbackSystem = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE)
                                    .getBoolean("enable_ad_fallback_system");
                        } catch (Exception e) {
                            Log.e("RemoteConfigHelper",
                                    "Error getting enable_ad_fallback_system: " + e.getMessage());
                        }
                        if (!enableAdFallbackSystem) {
                            return;
                        }
                    }
                    // The completion callback is empty, so nothing runs after the ad finishes or
                    // fails.
                    applicationClass.getAppOpenAdManager().showAd(currentActivity, () -> { });
                } catch (Exception e) {
                    Log.e("ApplicationClass", "Failed to show foreground ad: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }
}
