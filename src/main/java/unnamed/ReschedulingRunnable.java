/*
 * Index 0 posts a new index-1 copy of this task to the host's executor. Index 1, like any other
 * non-zero index, calls host.process() on whatever thread runs it, so running index 0 moves the
 * processing onto that executor.
 */
package unnamed;

public final class ReschedulingRunnable implements Runnable {
    public final int caseIndex;
    public final TaskHost host;

    public ReschedulingRunnable(TaskHost taskHost, int i) {
        this.caseIndex = i;
        this.host = taskHost;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        TaskHost taskHost = this.host;
        switch (i) {
            case 0:
                // hands the work over to the host's executor
                ReschedulingRunnable task = new ReschedulingRunnable(taskHost, 1);
                taskHost.executor.execute(task);
                return;
            default:
                taskHost.process();
                return;
        }
    }
}
