/*
 * Reacts to full-screen ad events from the Google Mobile Ads SDK for one ad format and tier; mode
 * 0 takes the app-open path and every other mode the interstitial path. On dismissal or show
 * failure it resets the shared AdFallbackManager show flag and pending job, reports to the
 * optional analytics tracker and releases the ad. Only while the activity is alive does it then
 * invoke the click target; on dismissal it also first records the close and may launch a reload
 * coroutine. A successful show only reports to analytics. Every branch catches and logs any
 * Exception.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.Objects;

/**
 * All fields are fixed at construction; each handler copies them into locals and branches on mode.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
        /**
         * 0 selects the app-open branches; any other value selects the interstitial branches.
         */
        public final int mode;
        public final AdFormat format;
        public final AdTier tier;
        public final Activity activity;
        /**
         * Handed to AdFallbackManager.invokeCallbackSafely with a tag naming the path and the
         * event, at most once per dismissal or failure, and only while the activity is alive.
         */
        public final ClickTarget callback;

        public FullScreenAdCallback(AdFormat format, AdTier tier, Activity activity, ClickTarget callback, int mode) {
            super();
            this.mode = mode;
            this.format = format;
            this.tier = tier;
            this.activity = activity;
            this.callback = callback;
        }

        /**
         * Order matters: shared state is reset and the ad released before the activity check. That
         * way the cleanup still happens when the activity is gone and the rest of the branch is
         * skipped.
         */
        @Override
        public void onAdDismissedFullScreenContent() {
            int selectedMode = mode;
            AdTier adTier = tier;
            ClickTarget clickTarget = callback;
            AdFormat adFormat = format;
            
            Activity appOpenActivity = activity;
            // The same DISMISSED event goes to the tracker in both branches.
            AdEvent event = AdEvent.DISMISSED;

            switch (selectedMode) {
                case 0:
                    try {
                        Objects.toString(adFormat);
                        Objects.toString(adTier);

                        // The catch block repeats this reset, the job cancel and the tier release,
                        // so they are attempted again if anything in the try throws.
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        
                        // The tracker is optional; with none set, the event is simply not
                        // reported.
                        if (AdFallbackManager.analyticsTracker != null) {
                            AdFallbackManager.analyticsTracker.invoke(event, adFormat, adTier);
                        }
                        
                        // The app-open branch releases its tier through AdPreloadSupplier, whereas
                        // the interstitial branch invalidates the AdCacheManager entry.
                        AdPreloadSupplier.onAdFinished(adTier);
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        
                        // A finishing or destroyed activity ends the branch here, with no close
                        // record, no reload and no callback. The earlier cleanup has already run.
                        if (appOpenActivity.isFinishing() || appOpenActivity.isDestroyed()) {
                            Log.w("OpenAdRelatedIssues", "[AdFallbackManager] showAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Status: ACTIVITY_DESTROYED, skipping reload");
                            Log.w("AdFallbackManager", "Activity destroyed, skipping callback and reload");
                            break;
                        }

                        // Stays empty when AdFallbackManager has no state; otherwise placementKey
                        // derives it from format and tier.
                        String screenState = "";
                        if (AdFallbackManager.state != null) {
                            screenState = AdFallbackState.placementKey(adFormat, adTier);
                        }
                        
                        // Screen type comes from a case-insensitive match on the activity's simple
                        // class name, with MainActivity tested first. "HomeBottomSheet" gives
                        // BOTTOM_SHEET_DIALOG, "MainActivityBottomSheet" gives MAIN_ACTIVITY, and
                        // anything else gives OTHER.
                        ScreenType placement = ScreenType.OTHER;
                        String activityName = appOpenActivity.getClass().getSimpleName();
                        
                        if (StringsKt.contains(activityName, "MainActivity", true)) {
                            placement = ScreenType.MAIN_ACTIVITY;
                        } else if (StringsKt.contains(activityName, "BottomSheet", true)) {
                            placement = ScreenType.BOTTOM_SHEET_DIALOG;
                        }
                        
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        
                        Context appContext = appOpenActivity.getApplicationContext();
                        // Recorded as an APP_OPEN close, using the application context.
                        AdCache.recordAdClosed(appContext, placement, screenState, AdType.APP_OPEN);

                        // The state is read once into a local, so the null check and the reload
                        // task use the same object.
                        AdFallbackState currentState = AdFallbackManager.state;
                        if (currentState != null) {
                            Objects.toString(adFormat);
                            Objects.toString(adTier);
                            
                            // The reload task receives the application context, not the activity,
                            // because it runs later on the application-wide scope.
                            Context activityContext = appOpenActivity.getApplicationContext();
                            
                            if (adFormat == AdFormat.APP_OPEN) {
                                adFormat.toString();
                                adTier.toString();
                            } else if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
                                adFormat.toString();
                                adTier.toString();
                            }
                            
                            adFormat.toString();
                            adTier.toString();
                            
                            ApplicationClass.Companion.getClass();
                            CoroutineScope scopeProvider = ApplicationClass.Companion.appScope();
                            
                            AdReloadTask task = new AdReloadTask(adFormat, adTier, activityContext, currentState, null);
                            // launch returns without waiting, so the click target below is invoked
                            // while the reload is still pending or running.
                            BuildersKt.launch(scopeProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                        }
                        
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        AdFallbackManager.invokeCallbackSafely(clickTarget, "appopen-dismissed");
                        
                    } catch (Exception dismissError) {
                        Log.e("AdFallbackManager", "Error in App Open onAdDismissedFullScreenContent: " + dismissError.getMessage(), dismissError);
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        AdPreloadSupplier.onAdFinished(adTier);
                    }
                    break;

                // Interstitial path: same sequence as the app-open branch, but the ad is
                // invalidated in AdCacheManager and the close is recorded as INTERSTITIAL.
                default:
                    try {
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        
                        if (AdFallbackManager.analyticsTracker != null) {
                            AdFallbackManager.analyticsTracker.invoke(event, adFormat, adTier);
                        }
                        
                        // Invalidated before the activity check, so the entry is dropped even when
                        // that check ends the branch.
                        AdCacheManager.invalidate(adFormat, adTier);
                        
                        // Only one warning is logged here; the branch then stops before the close
                        // record, the reload and the callback.
                        if (appOpenActivity.isFinishing() || appOpenActivity.isDestroyed()) {
                            Log.w("AdFallbackManager", "Activity destroyed, skipping callback and reload");
                            break;
                        }

                        String screenState = "";
                        if (AdFallbackManager.state != null) {
                            screenState = AdFallbackState.placementKey(adFormat, adTier);
                        }
                        
                        ScreenType placement = ScreenType.OTHER;
                        String activityName = appOpenActivity.getClass().getSimpleName();
                        
                        if (StringsKt.contains(activityName, "MainActivity", true)) {
                            placement = ScreenType.MAIN_ACTIVITY;
                        } else if (StringsKt.contains(activityName, "BottomSheet", true)) {
                            placement = ScreenType.BOTTOM_SHEET_DIALOG;
                        }
                        
                        Context appContext = appOpenActivity.getApplicationContext();
                        // Recorded as an INTERSTITIAL close, with the same placement and
                        // screen-state rules as the app-open branch.
                        AdCache.recordAdClosed(appContext, placement, screenState, AdType.INTERSTITIAL);
                        
                        // A reload is launched only when AdFallbackManager holds a state; the task
                        // gets the application context and that state.
                        AdFallbackState currentState = AdFallbackManager.state;
                        if (currentState != null) {
                            Context activityContext = appOpenActivity.getApplicationContext();
                            
                            if (adFormat == AdFormat.APP_OPEN) {
                                adFormat.toString();
                                adTier.toString();
                            } else if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
                                adFormat.toString();
                                adTier.toString();
                            }
                            
                            adFormat.toString();
                            adTier.toString();
                            
                            ApplicationClass.Companion.getClass();
                            CoroutineScope scopeProvider = ApplicationClass.Companion.appScope();
                            
                            AdReloadTask task = new AdReloadTask(adFormat, adTier, activityContext, currentState, null);
                            BuildersKt.launch(scopeProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                        }
                        
                        AdFallbackManager.invokeCallbackSafely(clickTarget, "interstitial-dismissed");
                        
                    } catch (Exception dismissError) {
                        // The catch repeats the reset, the cancel and the invalidation; the
                        // callback is skipped.
                        Log.e("AdFallbackManager", "Error in onAdDismissedFullScreenContent: " + dismissError.getMessage(), dismissError);
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        AdCacheManager.invalidate(adFormat, adTier);
                    }
            }
        }

        /**
         * Show failure mirrors dismissal up to the activity check but never records a close or
         * reloads; a live activity just gets the click target callback.
         */
        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            int selectedMode = mode;
            AdTier adTier = tier;
            ClickTarget clickTarget = callback;
            AdFormat adFormat = format;

            Activity appOpenActivity = activity;
            // SHOW_FAILED is the event reported to the tracker in both branches.
            AdEvent event = AdEvent.SHOW_FAILED;

            switch (selectedMode) {
                case 0:
                    try {
                        // Code and message are logged under the OpenAdRelatedIssues tag, and the
                        // message again, more briefly, under AdFallbackManager.
                        int errorCode = error.getCode();
                        String errorMessage = error.getMessage();
                        Log.e("OpenAdRelatedIssues", "[AdFallbackManager] showAppOpenAd - " +
                                "Format: " + adFormat + ", Tier: " + adTier +
                                ", Status: SHOW_FAILED, Code: " + errorCode +
                                ", Message: " + errorMessage);
                        Log.e("AdFallbackManager", "App open ad failed to show: " + error.getMessage());
                        
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        
                        if (AdFallbackManager.analyticsTracker != null) {
                            AdFallbackManager.analyticsTracker.invoke(event, adFormat, adTier);
                        }
                        
                        AdPreloadSupplier.onAdFinished(adTier);
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        
                        // A finishing or destroyed activity skips the callback; the flag, the job
                        // and the tier were already released.
                        if (appOpenActivity.isFinishing() || appOpenActivity.isDestroyed()) {
                            Log.w("OpenAdRelatedIssues", "[AdFallbackManager] showAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Status: ACTIVITY_DESTROYED, skipping callback");
                            Log.w("AdFallbackManager", "Activity destroyed, skipping callback");
                            break;
                        }
                        
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        AdFallbackManager.invokeCallbackSafely(clickTarget, "appopen-show-failed");
                        
                    } catch (Exception exception) {
                        Log.e("AdFallbackManager", "Error in App Open onAdFailedToShowFullScreenContent: " + exception.getMessage(), exception);
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        AdPreloadSupplier.onAdFinished(adTier);
                    }
                    break;

                // Interstitial failure has the same shape, with AdCacheManager invalidation in
                // place of the tier release.
                default:
                    try {
                        Log.e("AdFallbackManager", "Interstitial ad failed to show: " + error.getMessage());
                        
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                        
                        if (AdFallbackManager.analyticsTracker != null) {
                            AdFallbackManager.analyticsTracker.invoke(event, adFormat, adTier);
                        }
                        
                        AdCacheManager.invalidate(adFormat, adTier);
                        
                        // The cache entry is already invalidated, so only the callback is skipped
                        // for a dead activity.
                        if (appOpenActivity.isFinishing() || appOpenActivity.isDestroyed()) {
                            Log.w("AdFallbackManager", "Activity destroyed, skipping callback");
                            break;
                        }
                        
                        AdFallbackManager.invokeCallbackSafely(clickTarget, "interstitial-show-failed");
                        
                    } catch (Exception exception) {
                        Log.e("AdFallbackManager", "Error in onAdFailedToShowFullScreenContent: " + exception.getMessage(), exception);
                        AdFallbackManager.showInProgress.set(false);
                        AdFallbackManager.cancelPendingJob();
                    }
            }
        }

        /**
         * A successful show only reports SHOW_SUCCESS and leaves showInProgress untouched; the
         * dismissal and failure handlers are the ones that clear it.
         */
        @Override
        public void onAdShowedFullScreenContent() {
            int selectedMode = mode;
            AdTier adTier = tier;
            AdFormat adFormat = format;

            AdEvent event = AdEvent.SHOW_SUCCESS;

            switch (selectedMode) {
                case 0:
                    try {
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        
                        if (AdFallbackManager.analyticsTracker != null) {
                            AdFallbackManager.analyticsTracker.invoke(event, adFormat, adTier);
                        }
                    } catch (Exception exception) {
                        // Errors from the tracker are logged and swallowed, so they do not
                        // propagate into the SDK callback.
                        Log.e("AdFallbackManager", "Error in App Open onAdShowedFullScreenContent: " + exception.getMessage(), exception);
                    }
                    break;

                default:
                    try {
                        if (AdFallbackManager.analyticsTracker != null) {
                            AdFallbackManager.analyticsTracker.invoke(event, adFormat, adTier);
                        }
                    } catch (Exception exception) {
                        Log.e("AdFallbackManager", "Error in onAdShowedFullScreenContent: " + exception.getMessage(), exception);
                    }
            }
        }
    }
