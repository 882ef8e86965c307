/*
 * Holds a zero default; loading the class also calls Logger3.createTag once.
 */
package unnamed;

public abstract class WorkerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger3.createTag("WorkForegroundRunnable");
    }
}
