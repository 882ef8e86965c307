/*
 * Runs as a suspend lambda: it moves to the main thread and makes one InterstitialAd request with
 * the application context. On success the ad goes into a new TabSnapshot that is marked loaded and
 * stamped with elapsed realtime, and it is stored in AdCacheManager under its format and tier. On
 * failure the order of steps is count, report, then check capacity.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.torlera.pro.whats.web.app.core.ApplicationClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads an interstitial of a format and tier into AdCacheManager (AdLoaderHelper.loadStandardAd).
 * A failed load counts as an attempt and is retried after 3 s while the tier has attempts left.
 */
class AdLoadCoroutine(
    private val context: Context,
    private val adUnitId: String,
    private val format: AdFormat,
    private val tier: AdTier,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * withContext returns as soon as load has been called, not when the ad arrives; both callbacks
     * run later. Using the application context keeps the pending request from holding an activity.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        InterstitialAd.load(context.applicationContext, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                val entry = TabSnapshot()
                entry.ad = ad
                entry.loaded = true
                entry.loadedAt = SystemClock.elapsedRealtime()
                AdCacheManager.put(format, tier, entry)
                AdLoaderHelper.loadListener?.invoke(AdEvent.LOAD_SUCCESS, format, tier)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // The count rises before hasCapacity is checked, so this failure is part of the
                // check and the last permitted attempt schedules no further retry.
                AdCacheManager.incrementCount(format, tier)
                AdLoaderHelper.loadListener?.invoke(AdEvent.LOAD_FAILED, format, tier)
                if (AdCacheManager.hasCapacity(format, tier)) {
                    ApplicationClass.appScope().launch(block = AdLoadRetryCoroutine(1, 3000L, tier, format, context, adUnitId, force))
                }
            }
        })
    }
}
