/*
 * Runs the futures of a page batch one after another and reports the result to a MultiRoleHolder.
 * A mode-0 instance receives the batch, builds the chain and attaches a mode-1 instance that
 * reports the final PageResult. Both failure paths and the mode-1 success path post a TaskRunnable
 * of kind 18 for the same PageLoadTask to the shared executor. Mode 0 calls the callback before
 * posting on failure, and the other modes post first.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ChainedFutureCallback implements FutureResultCallback {
    public final int mode;
    public final MultiRoleHolder callback;
    public final PageLoadTask source;

    /**
     * Only mode 1 null-checks the task, and any mode other than 1 takes the default branch.
     */
    public ChainedFutureCallback(PageLoadTask pageLoadTask, MultiRoleHolder multiRoleHolder, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.callback = multiRoleHolder;
                Objects.requireNonNull(pageLoadTask);
                this.source = pageLoadTask;
                return;
            default:
                this.callback = multiRoleHolder;
                this.source = pageLoadTask;
                return;
        }
    }

    @Override // unnamed.FutureResultCallback
    public final void onFailure(Throwable th) {
        int mode = this.mode;
        MultiRoleHolder callback = this.callback;
        PageLoadTask source = this.source;
        switch (mode) {
            case 0:
                callback.onFailure(th);
                SharedExecutors.executor.execute(new TaskRunnable(18, source));
                return;
            default:
                SharedExecutors.executor.execute(new TaskRunnable(18, source));
                callback.onFailure(th);
                return;
        }
    }

    @Override // unnamed.FutureResultCallback
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        MultiRoleHolder callback = this.callback;
        PageLoadTask source = this.source;
        switch (mode) {
            case 0:
                // Futures [a, b] build transform(catching(transform(catching(EMPTY), a)), b), so
                // b's step starts only after a's step and any recovery from its failure. Every
                // step runs on the task's executor, and the mode-1 listener receives the value the
                // last step produces.
                List futures = ((PageBatch) obj).futures;
                Executor executor = (Executor) source.executor;
                if (futures != null && !futures.isEmpty()) {
                    // Run the page futures one after another, recovering from each failure
                    ListenableFuture chain = EmptyFutures.EMPTY;
                    for (ListenableFuture future : (List<ListenableFuture>) futures) {
                        chain = FutureUtils.transform(FutureUtils.catching(chain, Throwable.class, new FallbackFunction(3, callback), executor), new PageFutureFunction(source, callback, 0, future), executor);
                    }
                    ChainedFutureCallback finalCallback = new ChainedFutureCallback(source, callback, 1);
                    chain.addListener(new FutureCallbackRunnable(chain, 0, finalCallback), executor);
                } else {
                    // A null or empty list builds no chain; only CallbackNotifier runs and no
                    // TaskRunnable is posted.
                    executor.execute(new CallbackNotifier(callback, 0));
                }
                return;
            default:
                // Mode 1 posts the task before passing the result on.
                PageResult pageResult = (PageResult) obj;
                SharedExecutors.executor.execute(new TaskRunnable(18, source));
                callback.onSuccess(pageResult);
                return;
        }
    }
}
