/*
 * Pauses and resumes a scheduled refresh task as the app leaves and returns to the foreground.
 * setPaused switches between the running and paused states under the object's lock. Pausing
 * cancels the pending future and saves the time left. Resuming reschedules task with that saved
 * time.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableRefreshTimer implements AppStateListener
{
    public final ScheduledExecutorService executor;
    public final EventHub clock;
    public ScheduledFuture refreshFuture;
    /**
     * Elapsed-realtime deadline of the pending refresh, -1 initially; this class only reads it,
     * when pausing.
     */
    public long scheduledAt;
    /**
     * Time left at the moment of pausing, or -1 when nothing was pending.
     */
    public long remainingMillis;
    public RefreshTask task;
    public boolean paused;

    public PausableRefreshTimer(final ScheduledExecutorService executor, final EventHub clock) {
        this.scheduledAt = -1L;
        this.remainingMillis = -1L;
        this.task = null;
        this.paused = false;
        this.executor = executor;
        this.clock = clock;
        zzt.zzg().b(this);
    }

    @Override
    public final void setPaused(final boolean foreground) {
        // The flag means foreground, despite the method's name: true resumes and false pauses. A
        // call that asks for the current state returns without changing anything, so repeated
        // calls do no harm.
        if (foreground) {
            synchronized (this) {
                if (!this.paused) {
                    return;
                }
                // Reschedule the cancelled refresh with the time that was left when pausing.
                if (this.remainingMillis > 0L && this.refreshFuture != null && this.refreshFuture.isCancelled()) {
                    this.refreshFuture = this.executor.schedule(this.task, this.remainingMillis, TimeUnit.MILLISECONDS);
                }
                this.paused = false;
            }
        }
        else {
            synchronized (this) {
                if (this.paused) {
                    return;
                }
                // If nothing is pending or the refresh already finished, -1 records that there is
                // nothing to resume.
                if (this.refreshFuture == null || this.refreshFuture.isDone()) {
                    this.remainingMillis = -1L;
                }
                else {
                    this.refreshFuture.cancel(true);
                    // Example: a deadline of 10000 ms paused at 7500 ms leaves 2500 ms to
                    // reschedule on resume. A deadline already passed gives zero or less, and
                    // resume then skips rescheduling.
                    this.remainingMillis = this.scheduledAt - SystemClock.elapsedRealtime();
                }
                this.paused = true;
            }
        }
    }
}
