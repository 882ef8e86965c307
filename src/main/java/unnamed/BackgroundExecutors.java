/*
 * Lazily creates one process-wide single-thread executor with a named thread factory and returns
 * that same instance to every caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutors {
    //region static state

    public static final Dispatcher dispatcher = new Dispatcher(17);
    public static ExecutorService backgroundExecutor;

    /**
     * Synchronized, so concurrent first calls run the null check under the class lock and cannot
     * each create an executor.
     */
    public static synchronized Executor getBackgroundExecutor() {
        if (backgroundExecutor == null) {
            String key = BundleKeys.KEY;
            backgroundExecutor =
                    Executors.newSingleThreadExecutor(
                            new NamedThreadFactory(
                                    1,
                                    "ExoPlayer:BackgroundExecutor"
                            ));
        }
        return backgroundExecutor;
    }
    //endregion
}
