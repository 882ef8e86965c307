package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The optional after-ad callback that callers hand to AdFallbackManager.showAd and the inline ad
 * helper; kind 13 (the home menu's) does nothing.
 */
public final class AdCallback implements Function0<Unit> {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
