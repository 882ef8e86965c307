package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.torlera.pro.whats.web.app.core.ApplicationClass
import kotlinx.coroutines.launch

/**
 * Loads the inline ads: native ads into NativeAdCache and banners into InlineAdCache2. Each
 * format's ad unit id is the first id of its Remote Config list (native_all_prices_id,
 * banner_all_prices_id); nothing is requested without consent or without an id.
 */
object FileCopier2 {
    @JvmStatic
    fun loadInlineAd(context: Context, config: AdLayoutConfig, format: AdFormat2, tier: AdTier, force: Boolean) {
        if (!ConsentHolder.consentChecker.getInstance(context).consentInformation.canRequestAds()) return
        if (!force && (InlineAdCache2.hasValidAd(format, tier) || InlineAdCache2.isLoading(format, tier))) return
        val key = if (format == AdFormat2.NATIVE) "native_all_prices_id" else "banner_all_prices_id"
        val adUnitId = try {
            Firebase.remoteConfig.getString(key).split(",").map { it.trim() }.firstOrNull { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } ?: return
        if (format == AdFormat2.NATIVE) {
            preloadNative(config.getSize(), tier, context, adUnitId, force)
        } else if (config.canShowBanner) {
            preloadBanner(config.getSize(), tier, context, adUnitId, force)
        }
    }

    /** Loads a banner on the main thread; BannerAdLoadListener stores it or retries. */
    @JvmStatic
    fun preloadBanner(size: AdSize2, tier: AdTier, context: Context, adUnitId: String, retry: Boolean) {
        Handler(Looper.getMainLooper()).post {
            val adView = AdView(context.applicationContext)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(adUnitId)
            adView.setAdListener(BannerAdLoadListener(tier, adView, context, adUnitId, size, retry))
            val previous = InlineAdCache2.getEntry(AdFormat2.BANNER, tier)
            InlineAdCache2.putEntry(AdFormat2.BANNER, tier, InlineCacheEntry(false, true, 0L, previous?.loadCount ?: 0, adView))
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /** Loads a native ad; a waiting template is told when it arrives, and a failed load is retried after 3 s while attempts remain. */
    @JvmStatic
    fun preloadNative(size: AdSize2, tier: AdTier, context: Context, adUnitId: String, retry: Boolean) {
        UnifiedNativeAdLoader.loadNativeAd(context, adUnitId, tier, { _: Any? ->
            InlineAdCache2.listeners.values.forEach { it.onAdChanged(AdFormat2.NATIVE, tier) }
        }, { _: Any? ->
            if (retry && InlineAdCache2.canLoad(AdFormat2.NATIVE, tier)) {
                ApplicationClass.appScope().launch(block = BannerAdPreloader(3000L, tier, context, adUnitId, size, retry, 1))
            }
        }, NativeAdOptions.Builder().build())
    }
}
