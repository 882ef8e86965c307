package unnamed;

import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The premium screen's offer timer callback (set in onCreate and again in onResume): on each
 * tick it shows the time left, and once the offer has ended it hides the timer.
 */
public final class TimerCallback implements Function0<Unit> {
    public final int kind;
    public final PurchaseActivity activity;

    public TimerCallback(int kind, PurchaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        if (activity.countdownTimer != null && activity.countdownTimer.isTimerRunning()) {
            new DeferredAction(17, activity).run();
        } else {
            activity.binding.timerLayout.getRoot().setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
