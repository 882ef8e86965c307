package unnamed;

import android.os.Handler;

/**
 * Runs a task on the executor's thread. Kind 19 is the tab table's write; the handler is the main
 * thread's.
 */
public final class HandlerTask implements Runnable {
    public final Handler handler;
    public final int kind;
    public final Runnable task;

    public HandlerTask(Handler handler, int kind, Runnable task) {
        this.handler = handler;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
