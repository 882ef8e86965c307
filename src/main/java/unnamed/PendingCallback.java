package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A caller's onAdLoaded queued on a tier's running native load (UnifiedNativeAdLoader): handed
 * the ad when the load ends with one; a null result (failed load) is not passed on. Kind 3 is the
 * caller that started the load, kind 2 one that joined it.
 */
public final class PendingCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Function1 onAdLoaded;

    public PendingCallback(int kind, Function1 onAdLoaded) {
        this.kind = kind;
        this.onAdLoaded = onAdLoaded;
    }

    @Override
    public Unit invoke(Object ad) {
        if (ad != null) {
            onAdLoaded.invoke(ad);
        }
        return Unit.INSTANCE;
    }
}
