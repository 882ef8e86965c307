/*
 * Keeps a queue of Runnable tasks in a chain of QueueCore segments, reached through one volatile
 * reference to the current segment. addTask, takeTask and close act on the current segment. When
 * it signals it is finished, they swing the reference to its successor by compare-and-swap and
 * retry. size reads the current segment's packed state word. The queue starts with a segment
 * created with 8.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {

    public static final AtomicReferenceFieldUpdater CURRENT_UPDATER;
    public static final long CURRENT_OFFSET;
    private volatile Object _cur$volatile;

    static {
        // Both handles reach the same field, the updater by name and Unsafe by raw offset. A
        // failure to find the field is rethrown unchecked and fails class initialization.
        AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
        CURRENT_UPDATER = updater;
        try {
            CURRENT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public LockFreeTaskQueue() {
        this._cur$volatile = new QueueCore(8, false);
    }

    public final boolean addTask(Runnable runnable) {
        while (true) {
            CURRENT_UPDATER.getClass();
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            QueueCore queueCore = (QueueCore) unsafe.getObjectVolatile(this, CURRENT_OFFSET);
            int result = queueCore.add(runnable);
            // 0: added, 1: move on to the next core and retry, 2: rejected
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                QueueCore next = queueCore.next();
                // If the swap fails but another thread has already moved the reference off this
                // segment, the loop stops. The outer loop then retries on whatever segment is
                // current.
                do {
                    if (unsafe.compareAndSwapObject(this, CURRENT_OFFSET, queueCore, next)) {
                        break;
                    }
                } while (unsafe.getObjectVolatile(this, CURRENT_OFFSET) == queueCore);
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            CURRENT_UPDATER.getClass();
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            QueueCore queueCore = (QueueCore) unsafe.getObjectVolatile(this, CURRENT_OFFSET);
            // Closes the current segment; repeats, advancing one segment per pass, until a
            // segment closes.
            if (queueCore.close()) {
                return;
            }
            QueueCore next = queueCore.next();
            do {
                if (unsafe.compareAndSwapObject(this, CURRENT_OFFSET, queueCore, next)) {
                    break;
                }
            } while (unsafe.getObjectVolatile(this, CURRENT_OFFSET) == queueCore);
        }
    }

    public final int size() {
        CURRENT_UPDATER.getClass();
        QueueCore queueCore = (QueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET);
        queueCore.getClass();
        // Example: tail 7 and head 3 give 4. Masking the difference to 30 bits keeps it
        // non-negative after the tail wraps, so tail 1 and head 0x3fffffff give 2.
        long state = QueueCore.STATE_UPDATER.get(queueCore);
        // Tail is kept in bits 30..59 and head in bits 0..29 of the state
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object takeTask() {
        while (true) {
            CURRENT_UPDATER.getClass();
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            QueueCore queueCore = (QueueCore) unsafe.getObjectVolatile(this, CURRENT_OFFSET);
            Object task = queueCore.removeFirstOrNull();
            // Whatever the segment yields, other than the CLOSED marker, is returned. CLOSED means
            // this segment is used up, so the reference advances and the take is retried.
            if (task != QueueCore.CLOSED) {
                return task;
            }
            QueueCore next = queueCore.next();
            do {
                if (unsafe.compareAndSwapObject(this, CURRENT_OFFSET, queueCore, next)) {
                    break;
                }
            } while (unsafe.getObjectVolatile(this, CURRENT_OFFSET) == queueCore);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
