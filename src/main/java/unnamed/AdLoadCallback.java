/*
 * Holds the format, tier, ad unit id and force flag so that it can make the same request again. It
 * passes LOAD_FAILED to AdLoaderHelper's listener when one is set, then asks NativeAdCache whether
 * the tier may try again.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * onFailed of a full-page native load: reports the failure and, while the tier has attempts left
 * (NativeAdCache.canRetry, three at most), retries after 3 s.
 */
public final class AdLoadCallback implements Function1<LoadAdError, Unit> {
    public final AdFormat format;
    public final AdTier tier;
    public final Context context;
    public final String adUnitId;
    public final boolean force;

    public AdLoadCallback(AdFormat format, AdTier tier, Context context, String adUnitId, boolean force) {
        this.format = format;
        this.tier = tier;
        this.context = context;
        this.adUnitId = adUnitId;
        this.force = force;
    }

    @Override
    public Unit invoke(LoadAdError error) {
        AnalyticsTracker listener = AdLoaderHelper.loadListener;
        if (listener != null) {
            listener.invoke(AdEvent.LOAD_FAILED, format, tier);
        }
        // The retry is launched on the application scope, not awaited, so invoke returns at once
        // and the retry outlives the caller. The retry gets the first request's parameters, not
        // the error.
        if (NativeAdCache.canRetry(tier)) {
            BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadRetryCoroutine(2, 3000L, tier, format, context, adUnitId, force));
        }
        return Unit.INSTANCE;
    }
}
