package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onLoaded of a full-page native load (AdLoaderHelper.loadNativeFullPageAd): the ad is already in
 * NativeAdCache, so the load's success is reported to the load listener.
 */
public final class Task implements Function1<Object, Unit> {
    public final AdFormat format;
    public final int kind;
    public final AdTier tier;

    public Task(AdFormat format, int kind, AdTier tier) {
        this.format = format;
        this.kind = kind;
        this.tier = tier;
    }

    @Override
    public Unit invoke(Object ad) {
        AnalyticsTracker listener = AdLoaderHelper.loadListener;
        if (listener != null) {
            listener.invoke(AdEvent.LOAD_SUCCESS, format, tier);
        }
        return Unit.INSTANCE;
    }
}
