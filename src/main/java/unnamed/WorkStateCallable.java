/*
 * Runs one of two checks on a WorkerRunner, chosen by kind. Kind 0 returns TRUE when the spec is
 * not ENQUEUED, or when its a() time is still ahead; otherwise it returns FALSE. Any other kind
 * moves ENQUEUED work to RUNNING in the store and returns whether it did.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.Callable;

public final class WorkStateCallable implements Callable {
    public final int kind;
    public final WorkerRunner request;

    public WorkStateCallable(WorkerRunner runner, int i) {
        this.kind = i;
        this.request = runner;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        WorkerRunner runner = this.request;
        WorkState workState = WorkState.ENQUEUED;
        switch (i) {
            case 0:
                WorkSpec workSpec = runner.workSpec;
                if (workSpec.state != workState) {
                    String tag = WorkerLog.TAG;
                    Logger3.get().getClass();
                    return Boolean.TRUE;
                }
                // Work that is not due yet must wait for its next run time.
                if (workSpec.j() || (workSpec.state == workState && workSpec.runAttemptCount > 0)) {
                    runner.clock.getClass();
                    // The time comes from System.currentTimeMillis, not from the clock. With one
                    // earlier attempt and a() ahead of now, the result is TRUE.
                    if (System.currentTimeMillis() < workSpec.a()) {
                        Logger3 logger = Logger3.get();
                        String tag2 = WorkerLog.TAG;
                        logger.getClass();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                WorkSpecStore db = runner.workSpecDao;
                String workSpecId = runner.workSpecId;
                WorkState state = db.getState(workSpecId);
                boolean z = false;
                // Only enqueued work is moved to the running state.
                if (state == workState) {
                    // RUNNING is set first, then the DaoTask runs and the reason code is written.
                    // A second call then sees RUNNING and returns FALSE.
                    db.setState(WorkState.RUNNING, workSpecId);
                    ((Number) ThreadUtil.performBlocking(db.database, false, true, new DaoTask(workSpecId, 17))).intValue();
                    db.setReasonCode(workSpecId, -256);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
