/*
 * In mode 0 the runnable re-posts itself as mode 1 onto the scheduler's executor; in any other
 * mode it calls retry with arg1 reduced by one.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
        public final int mode;
        public final RetryScheduler owner;
        public final int arg1;
        public final int arg2;

        public RetryRunnable(RetryScheduler owner, int arg1, int arg2, int mode) {
            this.mode = mode;
            this.owner = owner;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        @Override
        public final void run() {
            int selectedMode = mode;
            int a = arg1;
            int b = arg2;
            RetryScheduler manager = owner;

            switch (selectedMode) {
                case 0:
                    // For arg1 3 and mode 0, the executor later runs mode 1, which calls retry(2,
                    // arg2).
                    Runnable job = new RetryRunnable(manager, a, b, 1);
                    manager.executor.execute(job);
                    break;
                default:
                    manager.retry(a - 1, b);
            }
        }
}
