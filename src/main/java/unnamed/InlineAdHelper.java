/*
 * Shows an inline ad inside a NativeAdTemplateView once the static manager config is set, polling
 * for it every 500 ms until then. loadAd first looks for an ad that is already ready.
 * findMatchingFallbackAd checks the per-slot cache in config order, then native and banner unit
 * ids read from remote config, and a hit goes straight to displayAd. Without a hit, loadAd
 * registers a listener keyed by the view, starts loads for empty idle slots and schedules a 10 s
 * timeout. displayAd binds a native ad or swaps in a banner, drops the used ad from its cache,
 * records the impression by screen type and reloads that slot.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import java.util.concurrent.atomic.AtomicBoolean;
import android.util.Pair;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper responsible for displaying inline ads.
 */
public abstract class InlineAdHelper {

    /**
     * Set once the inline ad manager has been initialized.
     */
    public static AdLayoutConfig manager;

    /**
     * Polls the static manager through the view's message queue; retryCount counts attempts
     * already made and starts at 0.
     */
    public static void loadAdWithRetry(Context context, NativeAdTemplateView adView, int retryCount, AdCallback callback, ClickTarget onCompleteAction) {
        // Retries are posted 500 ms apart, so attempt 20 runs about 20 × 500 = 10,000 ms after the
        // first, the figure logged; the view is then shown and onCompleteAction runs with no ad.
        if (retryCount >= 20) {
            Log.w("InlineAdManager", "Timeout waiting for InlineAdManager initialization after " + 10000 + "ms");
            adView.setVisibility(View.VISIBLE);
            onCompleteAction.invoke();
            return;
        }

        if (manager == null) {
            adView.postDelayed(() -> loadAdWithRetry(context, adView, retryCount + 1, callback, onCompleteAction), 500L);
            return;
        }

        loadAd(context, adView, callback, onCompleteAction);
    }

    /**
     * Reads the static manager once into a local, so the fallback search, listener and loads below
     * all use the same config.
     */
    public static void loadAd(Context context, NativeAdTemplateView adView, AdCallback callback, ClickTarget onCompleteAction) {
        AdLayoutConfig manager = InlineAdHelper.manager;
        if (manager == null) {
            adView.setVisibility(View.VISIBLE);

            // Retry until the manager has been initialized
            adView.post(() -> loadAdWithRetry(context, adView, 0, callback, onCompleteAction));
            return;
        }

        // Ensure AdView is visible
        adView.setVisibility(View.VISIBLE);

        // Check for fallback ads FIRST before waiting
        View parent = adView.getParent() instanceof ViewGroup ? (ViewGroup) adView.getParent() : null;
        // The parent is shown too because a banner is later added to this parent in place of the
        // template.
        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        }

        InlineFallbackResult fallbackFound = InlineAdHelper.findMatchingFallbackAd();

        // A result marked successful but holding no instance counts as a miss and falls through to
        // the load path.
        if (fallbackFound.success && fallbackFound.adInstance != null) {
            InlineAdHelper.displayAd(context, adView, fallbackFound, manager, callback, onCompleteAction);
            return;
        }
        // identityHashCode gives one key per view object, so two templates on screen register
        // separate listeners, while a second call for the same view replaces its entry.
        String uniqueKey = "template_" + System.identityHashCode(adView);
        // This flag and lock go to both the listener and the 10,000 ms TimeoutRunnable posted
        // below, so the two share state for this view.
        AtomicBoolean loadResult = new AtomicBoolean();
        Object syncLock = new Object();

        AdListener2 listener = new AdListener2(syncLock, loadResult, uniqueKey, adView, context, manager, callback, onCompleteAction);
        InlineAdCache2.listeners.put(uniqueKey, listener);

        // Initiate loads (if not already started elsewhere)
        List<Pair<AdFormat2, AdTier>> configs = AdLayoutUtils.buildList(manager);
        int size = configs.size();
        for (int i = 0; i < size; i++) {
            Pair<AdFormat2, AdTier> config = configs.get(i);
            AdFormat2 format = config.first;
            AdTier placement = config.second;
            // A slot is loaded only when it holds no valid ad and no load is in flight, so calls
            // from several views do not start duplicate requests.
            if (!InlineAdCache2.hasValidAd(format, placement) && !InlineAdCache2.isLoading(format, placement)) {
                Context appContext = context.getApplicationContext();
                // The application context is passed, so the load is not tied to this view's
                // Activity.
                FileCopier2.loadInlineAd(appContext, manager, format, placement, false);
            }
        }

        // Timeout fallback
        adView.postDelayed(new TimeoutRunnable(syncLock, loadResult, uniqueKey, adView, onCompleteAction, 3), 10000L);
    }

    /**
     * Returns the first ready ad, checking in order the per-slot cache in the manager's list
     * order, then native unit ids, then banner unit ids; a miss returns success false with every
     * field null.
     */
    private static InlineFallbackResult findMatchingFallbackAd() {
        for (Pair<AdFormat2, AdTier> config : AdLayoutUtils.buildList(manager)) {
            AdFormat2 format = config.first;
            AdTier placement = config.second;
            // Both checks are needed: a slot may report a valid ad while getAd still yields null,
            // and the search then goes on.
            if (InlineAdCache2.hasValidAd(format, placement)) {
                Object adInstance = InlineAdCache2.getAd(format, placement);
                if (adInstance != null) {
                    return new InlineFallbackResult(format, placement, adInstance, true);
                }
            }
        }

        String nativeIdsString;
        try {
            // On failure the string becomes empty; splitting it gives one blank entry that the
            // filter drops, so the native loop runs zero times.
            nativeIdsString = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("native_all_prices_id");
        } catch (Exception e) {
            Log.e("RemoteConfigHelper", "Error getting native_all_prices_id: " + e.getMessage());
            nativeIdsString = "";
        }
        List<Object> nativeIds = new ArrayList<>();
        // Split keeps empty pieces and does not trim, so "a,,b" gives "a", "", "b" and only "a"
        // and "b" pass the blank check, while " b" would keep its leading space.
        for (Object id : StringsKt.split(nativeIdsString, new String[]{","}, false, 0)) {
            if (!StringsKt.isBlank((String) id)) {
                nativeIds.add(id);
            }
        }
        int size = nativeIds.size();
        for (int i = 0; i < size; i++) {
            String adUnitId = (String) nativeIds.get(i);
            if (AdCache.isAvailable(BackupAdSlot.INLINE_FALLBACK, adUnitId)) {
                Object ad = AdCache.get(BackupAdSlot.INLINE_FALLBACK, adUnitId);
                // Only NativeAd instances qualify; any other object cached under a native id is
                // skipped and left in place.
                if (ad != null && (ad instanceof NativeAd)) {
                    NativeAd nativeAd = (NativeAd) ad;
                    nativeAd.getHeadline();
                    ResponseInfo responseInfo = nativeAd.getResponseInfo();
                    String responseIdString = responseInfo != null ? responseInfo.getResponseId() : null;
                    AdTier tier = AdTier.ALL_PRICES;

                    // The ad is removed from AdCache before returning so no second view receives
                    // it; it is always reported with tier ALL_PRICES.
                    AdCache.remove(adUnitId);
                    return new InlineFallbackResult(AdFormat2.NATIVE, tier, ad, true);
                }
            }
        }

        String bannerIdsString = "";
        try {
            bannerIdsString = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("banner_all_prices_id");
        } catch (Exception e) {
            Log.e("RemoteConfigHelper", "Error getting banner_all_prices_id: " + e.getMessage());
        }
        List<Object> bannerIds = new ArrayList<>();
        for (Object id : StringsKt.split(bannerIdsString, new String[]{","}, false, 0)) {
            if (!StringsKt.isBlank((String) id)) {
                bannerIds.add(id);
            }
        }
        int bannerSize = bannerIds.size();
        for (int i = 0; i < bannerSize; i++) {
            String adUnitId = (String) bannerIds.get(i);
            if (AdCache.isAvailable(BackupAdSlot.INLINE_FALLBACK, adUnitId)) {
                // No type check happens here; displayAd rejects anything that is not an AdView.
                Object ad = AdCache.get(BackupAdSlot.INLINE_FALLBACK, adUnitId);
                if (ad != null) {
                    AdTier tier = AdTier.ALL_PRICES;
                    AdCache.remove(adUnitId);
                    return new InlineFallbackResult(AdFormat2.BANNER, tier, ad, true);
                }
            }
        }

        return new InlineFallbackResult(null, null, null, false);
    }

    /**
     * Each branch ends by removing the used ad from InlineAdCache2, tracking it and reloading the
     * slot. The early returns for a wrong instance type, a finishing Activity or a missing parent
     * skip all of that and only run onCompleteAction.
     */
    public static void displayAd(Context context, NativeAdTemplateView adView, InlineFallbackResult adInfo, AdLayoutConfig manager, AdCallback callback, ClickTarget onCompleteAction) {
        AdFormat2 adFormat2 = adInfo.format;
        AdTier placement = adInfo.tier;

        AdSize2 adSize2 = manager.getSize();

        if (adFormat2 == AdFormat2.NATIVE) {
            NativeAd nativeAd = adInfo.adInstance instanceof NativeAd ? (NativeAd) adInfo.adInstance : null;
            if (nativeAd == null) {
                Log.e("InlineAdManager", "Invalid native ad instance");
                adView.setVisibility(View.VISIBLE);
                onCompleteAction.invoke();
                return;
            }

            String headline = nativeAd.getHeadline();
            ResponseInfo responseInfo = nativeAd.getResponseInfo();
            String responseId = responseInfo != null ? responseInfo.getResponseId() : null;

            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing or destroyed Activity cannot show the ad, so it is destroyed and its
                // slot cleared rather than kept for another view.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    Log.w("NativeAdRelatedIssues", "[InlineAdManager] displayAdInTemplate - Format: NATIVE, Tier: " + placement + ", Error: ACTIVITY_INVALID");
                    nativeAd.destroy();
                    InlineAdCache2.removeAd(adFormat2, placement, false);
                    onCompleteAction.invoke();
                    return;
                }
            }

            // Captured before any template is set, because the theme step below depends on whether
            // the view arrived empty.
            boolean hadTemplate = !adView.getTemplateTypeName().isEmpty();
            if (adView.getTemplateTypeName().isEmpty()) {
                int layoutResId;
                // SMALL maps to the small template layout and MEDIUM to the medium one; any other
                // size throws.
                switch (adSize2) {
                    case SMALL:
                        layoutResId = R.layout.gnt_small_template_view;
                        break;
                    case MEDIUM:
                        layoutResId = R.layout.gnt_medium_template_view;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                adView.setTemplate(layoutResId);
            }

            adView.setVisibility(View.VISIBLE);

            try {
                boolean hasTemplate = !adView.getTemplateTypeName().isEmpty();
                if (!hasTemplate) {
                    int layoutResId;
                    switch (adSize2) {
                        case SMALL:
                            layoutResId = R.layout.gnt_small_template_view;
                            break;
                        case MEDIUM:
                            layoutResId = R.layout.gnt_medium_template_view;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    adView.setTemplate(layoutResId);
                }

                adView.setVisibility(View.VISIBLE);

                boolean invertNativeAdTheme;
                try {
                    invertNativeAdTheme = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("invert_native_ad_theme");
                } catch (Exception e) {
                    Log.e("RemoteConfigHelper", "Error getting invert_native_ad_theme: " + e.getMessage());
                    invertNativeAdTheme = false;
                }

                // The inverted theme is only applied when the template had no type name before this call
                if (invertNativeAdTheme && !hadTemplate) {
                    // The theme is applied, the view reset, then the theme applied again on the
                    // next turn of the message queue, so it holds after the reset.
                    ThemeHelper.applyInvertedTheme(context, adView);
                    ThemeHelper.resetView(adView);
                    adView.post(() -> ThemeHelper.applyInvertedTheme(context, adView));
                }

                // setNativeAd runs directly only while the view is attached; otherwise, or if the
                // direct call throws, it is posted to the view's queue.
                if (adView.isAttachedToWindow()) {
                    try {
                        adView.setNativeAd(nativeAd);
                    } catch (Exception e) {
                        Log.w("InlineAdViewHelper", "Direct set failed: " + e.getMessage());
                        adView.post(() -> adView.setNativeAd(nativeAd));
                    }
                } else {
                    adView.post(() -> adView.setNativeAd(nativeAd));
                }

            } catch (Exception e) {
                // Binding errors are logged and swallowed, so the ad is still removed, tracked and
                // reloaded below.
                Log.e("InlineAdViewHelper", "Error displaying native ad: " + e.getMessage(), e);
                adView.setVisibility(View.VISIBLE); // Still show the view on error
            }

            // Removal happens whether or not binding succeeded, so a native ad is not offered to
            // two views.
            InlineAdCache2.removeAd(adFormat2, placement, false);

            String adKey = AdLayoutConfig.keyFor(adFormat2, placement);
            ScreenType activityType;
            if (context instanceof Activity) {
                String simpleName = ((Activity) context).getClass().getSimpleName();
                // Matching ignores case and MainActivity is checked first: "MainActivity" gives
                // MAIN_ACTIVITY, "SettingsBottomSheet" gives BOTTOM_SHEET_DIALOG, and a name
                // containing both gives MAIN_ACTIVITY.
                activityType = StringsKt.contains(simpleName, "MainActivity", true) ? ScreenType.MAIN_ACTIVITY
                        : StringsKt.contains(simpleName, "BottomSheet", true) ? ScreenType.BOTTOM_SHEET_DIALOG : ScreenType.OTHER;
            } else {
                activityType = ScreenType.OTHER;
            }
            AdCache.track(context.getApplicationContext(), activityType, adKey, AdType.NATIVE);

        } else if (adFormat2 == AdFormat2.BANNER) {
            ViewParent parent = adView.getParent();
            ViewGroup parentView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // A banner is an AdView that must be added to a container, so without a ViewGroup
            // parent nothing is shown.
            if (parentView == null) {
                Log.w("InlineAdManager", "Cannot display banner ad without container");
                adView.setVisibility(View.VISIBLE);
                onCompleteAction.invoke();
                return;
            }

            AdView adManagerAdView = adInfo.adInstance instanceof AdView ? (AdView) adInfo.adInstance : null;
            if (adManagerAdView == null) {
                Log.w("InlineAdManager", "Invalid banner ad instance");
                adView.setVisibility(View.VISIBLE);
                onCompleteAction.invoke();
                return;
            }

            try {
                // Sizes are read before removeAllViews, while the container still has its laid-out
                // size; both are 0 before the first layout.
                int frameWidth = parentView.getWidth();
                int frameHeight = parentView.getHeight();

                // Every child goes, the template view included, so the banner takes its place in
                // the container.
                parentView.removeAllViews();

                int layoutWidth;
                int layoutHeight;

                boolean showSmallNativeAds;
                try {
                    showSmallNativeAds = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("show_small_native_ads");
                } catch (Exception e) {
                    Log.e("RemoteConfigHelper", "Error getting show_small_native_ads: " + e.getMessage());
                    showSmallNativeAds = true;
                }

                // show_small_native_ads defaults to true if remote config fails. At density 2.75
                // the SMALL height is 120 × 2.75 = 330 px, and the width is the measured frame
                // width, or MATCH_PARENT when that was 0.
                if (showSmallNativeAds && adSize2 == AdSize2.SMALL) {
                    layoutHeight = (int) (120.0F * parentView.getContext().getResources().getDisplayMetrics().density);
                    layoutWidth = frameWidth > 0 ? frameWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(layoutWidth, layoutHeight));

                parentView.addView(adManagerAdView);

                parentView.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);

                boolean invertNativeAdTheme;
                try {
                    invertNativeAdTheme = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("invert_native_ad_theme");
                } catch (Exception e) {
                    Log.e("RemoteConfigHelper", "Error getting invert_native_ad_theme: " + e.getMessage());
                    invertNativeAdTheme = false;
                }

                if (invertNativeAdTheme) {
                    // The tag marks the frame once the inverted border is set, so later banners do
                    // not reapply the background.
                    if (parentView.getId() == R.id.ad_frame) {
                        Object themeApplied = parentView.getTag(R.id.ALT);
                        if (!Intrinsics.areEqual(themeApplied, "ad_frame_theme_applied")) {
                            parentView.setBackgroundResource(R.drawable.bg_ad_border_inverted);
                            parentView.setTag(R.id.ALT, "ad_frame_theme_applied");
                        }
                    }
                }

                if (frameHeight > 0) {
                    float density = parentView.getContext().getResources().getDisplayMetrics().density;
                }
                if (frameWidth > 0) {
                    float density2 = parentView.getContext().getResources().getDisplayMetrics().density;
                }

                adSize2.toString();

            } catch (Exception e) {
                // On failure the green background is restored only on the ad_frame container with
                // the inverted theme off; the container is still shown and the template hidden.
                Log.e("InlineAdViewHelper", "Error displaying banner ad: " + e.getMessage());
                if (parentView.getId() == R.id.ad_frame) {
                    boolean invertNativeAdTheme;
                    try {
                        invertNativeAdTheme = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean("invert_native_ad_theme");
                    } catch (Exception e2) {
                        Log.e("RemoteConfigHelper", "Error getting invert_native_ad_theme: " + e2.getMessage());
                        invertNativeAdTheme = false;
                    }
                    if (!invertNativeAdTheme) {
                        parentView.setBackgroundResource(R.drawable.bg_icon_green_light);
                    }
                }
                parentView.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
            }

            // The read and removal run under InlineAdCache2.lock so they happen as one step for
            // other users of that lock.
            synchronized (InlineAdCache2.lock) {
                InlineAdCache2.getAd(adFormat2, placement);
                InlineAdCache2.removeAd(adFormat2, placement, false);
            }

            String adKey = AdLayoutConfig.keyFor(adFormat2, placement);
            AdType adViewType = AdType.BANNER;
            ScreenType activityType;
            if (context instanceof Activity) {
                String simpleName = ((Activity) context).getClass().getSimpleName();
                activityType = StringsKt.contains(simpleName, "MainActivity", true) ? ScreenType.MAIN_ACTIVITY
                        : StringsKt.contains(simpleName, "BottomSheet", true) ? ScreenType.BOTTOM_SHEET_DIALOG : ScreenType.OTHER;
            } else {
                activityType = ScreenType.OTHER;
            }
            AdCache.track(context.getApplicationContext(), activityType, adKey, adViewType);

        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Reached after either branch completes; a fresh load is started for the slot just used so
        // a later view can find it filled.
        Context appContext = context.getApplicationContext();
        FileCopier2.loadInlineAd(appContext, manager, adFormat2, placement, false);
    }
}
