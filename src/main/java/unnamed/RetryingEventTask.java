/*
 * Serves two roles chosen by constructor. As a scheduler it runs a runnable or callable on a
 * DelegatingScheduler's executor after a delay. As a GuardedAction it raises the retry count of
 * stored events. That path records and deletes events that reached 16 attempts in one transaction,
 * then stores the transport target's next call time.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RetryingEventTask implements CompleterScheduler, GuardedAction {
    /**
     * In schedule, 0 treats payload as a Runnable and any other value as a Callable; the uploader
     * constructor sets 2.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final long delayMillis;
    /**
     * Holds a TimeUnit in the scheduler form but a TransportTarget in the uploader form, and each
     * path casts it to match.
     */
    public final Object timeUnit;

    public RetryingEventTask(EventUploader owner, Iterable payloadIds, TransportTarget scheduler, long intervalMs) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payloadIds;
        this.timeUnit = scheduler;
        this.delayMillis = intervalMs;
    }

    public RetryingEventTask(DelegatingScheduler scheduler, Object task, long delay, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        this.owner = scheduler;
        this.payload = task;
        this.delayMillis = delay;
        this.timeUnit = timeUnit;
    }

    //region CompleterScheduler impl
    @Override
    public ScheduledFuture schedule(CompletionHandle handle) {
        switch (kind) {
            case 0:
                TimeUnit timeUnit = (TimeUnit) this.timeUnit;
                long delay = this.delayMillis;
                DelegatingScheduler scheduler = (DelegatingScheduler) this.owner;
                return scheduler.executor.schedule(new TaskRunnable(scheduler, (Runnable) this.payload, handle, 1), delay, timeUnit);
            default:
                Callable callable = (Callable) this.payload;
                TimeUnit timeUnit3 = (TimeUnit) this.timeUnit;
                long delay2 = this.delayMillis;
                DelegatingScheduler scheduler2 = (DelegatingScheduler) this.owner;
                return scheduler2.executor.schedule(new TaskCallable(scheduler2, callable, 0, handle), delay2, timeUnit3);
        }
    }
    //endregion

    //region GuardedAction impl
    @Override
    public Object run() {
        EventUploader owner = (EventUploader) this.owner;
        Iterable iterable = (Iterable) this.payload;
        TransportTarget target = (TransportTarget) this.timeUnit;
        long delay = this.delayMillis;
        final Closeable2 store = (Closeable2) owner.eventStore;
        store.getClass();
        // An empty id list skips the database work, but the next call time below is still written.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(Closeable2.toIdList(iterable));
            SQLiteDatabase database = store.getDatabase();
            // The increment, drop recording and delete share one transaction; if any step throws,
            // endTransaction runs without setTransactionSuccessful and rolls the batch back.
            database.beginTransaction();
            try {
                database.compileStatement(str).execute();
                // Counting runs after the increment, so an event at 15 attempts that was just
                // retried is counted as dropped.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (String[]) null);
                try {
                    while (rawQuery.moveToNext()) {
                        store.recordDropped(rawQuery.getInt(0), DropReason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                } finally {
                    rawQuery.close();
                }
                // Deletion follows the counting, so each removed event has already been recorded
                // as dropped.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The next call time is now plus delayMillis; a clock reading of 1000 with a delay of 500
        // stores 1500.
        store.inTransaction(new NextCallTimeUpdate(((WallClock) owner.clock).getTime() + delay, target));
        return null;
    }
    //endregion
}
