/*
 * Thread named "fonts-androidx" that runs its Runnable at background priority 10.
 */
package unnamed;

public final class FontThread extends Thread {
    public final int priority;

    @Override
    public final void run() {
        // The priority is applied inside run because Process.setThreadPriority affects the calling
        // thread, which here is the new thread and not the one that created it.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }
}
