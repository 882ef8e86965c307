/*
 * Gives each file id one shared ReentrantLock, created on first request and kept in a static map
 * that this class reads and writes only while holding LOCKS_GUARD.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {

    public static final LinkedHashMap LOCKS = new LinkedHashMap();

    public static final LockGuard LOCKS_GUARD = new LockGuard(26);

    public final ReentrantLock lock;

    public final ValueHolder tracker;

    public KeyedLock(String fileId, boolean skipTracking) {
        ReentrantLock lock;
        synchronized (LOCKS_GUARD) {
            Object o = LOCKS.get(fileId);
            if (o == null) {
                o = new ReentrantLock();
                LOCKS.put(fileId, o);
            }
            lock = (ReentrantLock) o;
        }
        this.lock = lock;
        // A tracker holding the id is made only when skipTracking is true.
        this.tracker = skipTracking ? new ValueHolder(fileId) : null;
    }
}
