/*
 * Registered as lifecycle callbacks, it saves the activity coming to the front on both start and
 * resume and ignores every other lifecycle event. The skip reads the isShowingAd flag that
 * AppOpenAdManager.showAd sets, so an activity that comes up while the ad is on screen does not
 * replace the one the ad was shown over.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.lang.ref.WeakReference;

/**
 * Keeps the Application's current activity (the one AppOpenAdObserver shows an app-open ad over),
 * except while an app-open ad is itself on screen.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final ApplicationClass application;

    public ActivityLifecycleHandler(ApplicationClass application) {
        this.application = application;
    }

    /**
     * A null manager, with none created yet, counts as no ad showing. The weak reference lets the
     * activity be garbage collected once it is gone.
     */
    private void track(Activity activity) {
        AppOpenAdManager manager = application.appOpenAdManager;
        if (manager == null || !manager.isShowingAd) {
            application.setCurrentActivityRef(new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
