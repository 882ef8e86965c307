package unnamed;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

/**
 * Starts the offer countdown for the time left: every second the holder's callback runs, and at
 * the end the stored end time is cleared and the finished action is posted.
 */
public final class TimerStartTask implements Runnable {
    public final MultiRoleHolder holder;
    public final long remaining;
    public final int kind;

    public TimerStartTask(MultiRoleHolder holder, long remaining, int kind) {
        this.holder = holder;
        this.remaining = remaining;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (holder.timer != null) {
            ((CountDownTimer) holder.timer).cancel();
        }
        holder.timer = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (holder.callback != null) {
                    ((Function0) holder.callback).invoke();
                }
            }

            @Override
            public void onFinish() {
                holder.cancelTimer();
                ((android.os.Handler) holder.handler).post(new DeferredAction(8, holder));
            }
        }.start();
    }
}
