package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import java.util.Objects;
import java.util.UUID;

public final class DeferredAction2 implements ClickTarget {
    public final int kind;

    public final Object source;

    public final Object target;

    public final Object callback;

    public DeferredAction2(Object source, Object target, int kind, Object callback) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ContextRoot result = ContextRoot.INSTANCE;
        Object callback = this.callback;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    ClickTarget clickTarget = (ClickTarget) source;
                    Intent intent = (Intent) target;
                    Activity activity = (Activity) callback;
                    if (clickTarget != null) {
                        clickTarget.invoke();
                    }
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                    return result;
                }
            case 1:
                {
                    NetworkState state = (NetworkState) source;
                    ConnectivityManager manager = (ConnectivityManager) target;
                    NetworkCallbackAdapter networkCallback = (NetworkCallbackAdapter) callback;
                    if (state.registered) {
                        Logger3 logger = Logger3.get();
                        int tag = LogTags.TAG;
                        logger.getClass();
                        manager.unregisterNetworkCallback(networkCallback);
                    }
                    return result;
                }
            default:
                {
                    WorkSpecUpdater updater = (WorkSpecUpdater) source;
                    UUID uuid = (UUID) target;
                    ProgressData progressData = (ProgressData) callback;
                    updater.getClass();
                    String tag = WorkSpecUpdater.TAG;
                    String workSpecId = uuid.toString();
                    Logger3 logger = Logger3.get();
                    uuid.toString();
                    Objects.toString(progressData);
                    logger.getClass();
                    WorkDatabase workDatabase = updater.workDatabase;
                    workDatabase.beginTransaction();
                    try {
                        WorkSpec spec = workDatabase.g().c(workSpecId);
                        if (spec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        if (spec.state == WorkState.RUNNING) {
                            WorkProgress progress = new WorkProgress(workSpecId, progressData);
                            WorkProgressDao dao = workDatabase.f();
                            dao.getClass();
                            ThreadUtil.performBlocking(dao.database, false, true, new Task(dao, 14, progress));
                        } else {
                            Logger3.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                        }
                        workDatabase.setTransactionSuccessful();
                    } catch (Throwable e) {
                        try {
                            Logger3.get().error(tag, "Error updating Worker progress", e);
                            throw e;
                        } finally {
                            workDatabase.endTransaction();
                        }
                    }
                    workDatabase.endTransaction();
                    return null;
                }
        }
    }
}
