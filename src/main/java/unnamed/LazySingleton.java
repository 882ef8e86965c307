/*
 * Holds one process-wide instance, loaded by SingletonLoader.load() on the first getInstance()
 * call, next to a separate eagerly built DEFAULT_INSTANCE; each instance carries an empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazySingleton {
    public static final LazySingleton DEFAULT_INSTANCE = new LazySingleton();
    public final Map emptyMap = Collections.EMPTY_MAP;
    public static volatile LazySingleton instance;

    public static LazySingleton getInstance() {
        LazySingleton lazyInstance = instance;
        if (lazyInstance != null) {
            return lazyInstance;
        }
        // This is double-checked locking: the volatile read above skips the lock once the instance
        // is set, and the re-read under the lock stops two racing threads from both loading it.
        synchronized (LazySingleton.class) {
            LazySingleton lazyInstance2 = instance;
            if (lazyInstance2 != null) {
                return lazyInstance2;
            }
            int i = RuntimeProbe.level;
            LazySingleton defaultInstance = SingletonLoader.load();
            instance = defaultInstance;
            return defaultInstance;
        }
    }
}
