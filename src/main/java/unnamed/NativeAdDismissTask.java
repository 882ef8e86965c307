/*
 * Carries the follow-up work for a dismissed full-page native ad, with the step picked by
 * caseIndex; only index 0 is handled. Index 0 reports the dismissal to the tracker, destroys the
 * ad, clears the show-in-progress flag and cancels the pending job. Then, if the host activity is
 * still alive, it preloads a new native ad for that screen and launches a reload on the
 * application scope when fallback state exists. The callback runs in either case. Any exception on
 * that path is logged, the flag and job are reset again, and the destroy is retried.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.app.Activity;
import android.content.Context;
import android.util.Log;


import com.google.android.gms.ads.nativead.NativeAd;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// The captured objects mean different things per case index.
public final class NativeAdDismissTask implements ClickTarget {
    public final int caseIndex;
    public final Object adType;
    public final Object nativeAd;
    public final Object activity;
    public final Object tier;
    public final Object placement;
    public final Object callback;

    /**
     * Parameter order differs from field order: obj is adType, obj2 tier, obj3 nativeAd, obj4
     * activity, obj5 placement and obj6 callback, so callers must pass values in this parameter
     * order.
     */
    public NativeAdDismissTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.caseIndex = i;
        this.adType = obj;
        this.tier = obj2;
        this.nativeAd = obj3;
        this.activity = obj4;
        this.placement = obj5;
        this.callback = obj6;
    }

    @Override
    public final Object invoke() {
        final int i = this.caseIndex;
        final Object obj = this.callback;
        final Object obj2 = this.placement;
        final Object obj3 = this.activity;
        final Object obj4 = this.nativeAd;
        final Object obj5 = this.tier;
        final Object obj6 = this.adType;
        switch (i) {
            case 0: {
                // These casts run before the try below, so a wrongly typed capture throws
                // ClassCastException out of invoke instead of reaching the error handler.
                AdFormat adFormat = (AdFormat) obj6;
                AdTier adTier = (AdTier) obj5;
                NativeAd nativeAd = (NativeAd) obj4;
                Activity hostActivity = (Activity) obj3;
                String str = (String) obj2;
                ClickTarget clickTarget = (ClickTarget) obj;
                AtomicBoolean atomicBoolean = AdFallbackManager.showInProgress;
                try {
                    Objects.toString(adFormat);
                    Objects.toString(adTier);
                    // The tracker is optional; when it is null, no DISMISSED event is sent.
                    if (AdFallbackManager.analyticsTracker != null) {
                        AdFallbackManager.analyticsTracker.invoke(AdEvent.DISMISSED, adFormat, adTier);
                    }
                    Objects.toString(adFormat);
                    Objects.toString(adTier);

                    // A failing destroy is only logged here, so the flag reset, job cancel, reload
                    // and callback still go ahead.
                    try {
                        nativeAd.destroy();
                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                    } catch (Exception destroyEx) {
                        String errorMsg = destroyEx.getMessage();
                        Log.w("NativeAdRelatedIssues", "[AdFallbackManager] showNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: DESTROY_FAILED - " + errorMsg);
                        Log.w("AdFallbackManager", "Error destroying native ad: " + destroyEx.getMessage());
                    }

                    // The flag is cleared and the pending job cancelled before the activity check,
                    // so both happen whether or not the activity is still alive.
                    atomicBoolean.set(false);
                    AdFallbackManager.cancelPendingJob();
                    Objects.toString(adFormat);
                    Objects.toString(adTier);

                    // For a finishing or destroyed activity, preload and reload are skipped, but
                    // the callback still runs, tagged native-dismissed-activity-destroyed.
                    if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                        // the screen that showed the ad decides where the next one is preloaded
                        String activityName = hostActivity.getClass().getSimpleName();
                        // Matching is case-insensitive by substring, with MainActivity tested
                        // first. A class named MainActivityBottomSheet gives MAIN_ACTIVITY,
                        // SettingsBottomSheetDialog gives BOTTOM_SHEET_DIALOG, and anything else
                        // gives OTHER.
                        ScreenType reloadContext = StringsKt.contains(activityName, "MainActivity", true) ? ScreenType.MAIN_ACTIVITY : StringsKt.contains(activityName, "BottomSheet", true) ? ScreenType.BOTTOM_SHEET_DIALOG : ScreenType.OTHER;
                        Objects.toString(adFormat);
                        Objects.toString(adTier);

                        ConcurrentHashMap cachedAds = AdCache.entries;
                        Context preloadContext = hostActivity.getApplicationContext();
                        // The preload uses the application context, which outlives the activity
                        // being dismissed, together with the placement string and AdType.NATIVE.
                        AdCache.preload(preloadContext, reloadContext, str, AdType.NATIVE);

                        AdFallbackState state = AdFallbackManager.state;
                        // A reload is launched only when AdFallbackManager.state is non-null. The
                        // AdReloadTask gets the format, tier, application context and that state,
                        // and runs on the application scope rather than an activity's.
                        if (state != null) {
                            Objects.toString(adFormat);
                            Objects.toString(adTier);
                            Context appContext = hostActivity.getApplicationContext();
                            if (adFormat == AdFormat.APP_OPEN) {
                                adFormat.toString();
                                adTier.toString();
                            } else if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
                                adFormat.toString();
                                adTier.toString();
                            }
                            adFormat.toString();
                            adTier.toString();
                            CoroutineScope scope = ApplicationClass.Companion.appScope();
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdReloadTask(adFormat, adTier, appContext, state, null));
                        }

                        Objects.toString(adFormat);
                        Objects.toString(adTier);
                        // The normal path ends by running the callback through
                        // invokeCallbackSafely tagged native-dismissed, after the preload and
                        // reload have been started.
                        AdFallbackManager.invokeCallbackSafely(clickTarget, "native-dismissed");
                    } else {
                        Log.w("NativeAdRelatedIssues", "[AdFallbackManager] showNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Status: ACTIVITY_DESTROYED, skipping reload");
                        Log.w("AdFallbackManager", "Activity destroyed, skipping callback and reload");
                        AdFallbackManager.invokeCallbackSafely(clickTarget, "native-dismissed-activity-destroyed");
                    }
                } catch (Exception ex) {
                    String errorMsg = ex.getMessage();
                    Log.e("NativeAdRelatedIssues", "[AdFallbackManager] showNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: CALLBACK_EXCEPTION - " + errorMsg, ex);
                    Log.e("AdFallbackManager", "Error in native ad dismiss callback: " + ex.getMessage(), ex);

                    // The reset is repeated because the exception may have come before it ran.
                    // Destroy is retried in its own try, so a second failure is only logged; the
                    // ad may get destroy called twice if the first call already succeeded.
                    atomicBoolean.set(false);
                    AdFallbackManager.cancelPendingJob();

                    try {
                        nativeAd.destroy();
                    } catch (Exception destroyEx) {
                        Log.w("AdFallbackManager", "Error destroying ad after callback error: " + destroyEx.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Any index other than 0 ends here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
