package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the next ad of a format and tier after one was shown or dismissed. */
class AdReloadTask(
    private val format: AdFormat,
    private val tier: AdTier,
    private val context: Context,
    private val state: AdFallbackState,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdLoaderHelper.loadAd(context, state, format, tier, false)
    }
}

/** Preloads each configured format and tier pair of the fallback chain, in list order. */
class PreloadTask(
    private val pairs: List<*>,
    private val context: Context,
    private val state: AdFallbackState,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (pair in pairs) {
            pair as android.util.Pair<*, *>
            AdLoaderHelper.loadAd(context, state, pair.first as AdFormat, pair.second as AdTier, false)
        }
    }
}
