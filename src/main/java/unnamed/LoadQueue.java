/*
 * Hands out an ordered list of load items to workers, at most maxParallel at a time, and keeps
 * only the best-ranked finished result, where an item's rank is its list position and lower wins.
 * Workers take items through pollNext and report back through finishTask or cancelTask. Those
 * calls decide whether a better-ranked item could still arrive. Once none can, deliverResult
 * completes doneFuture. Items sharing a non-empty group never run together, and an exclusive item
 * stops all other starts until the next finish or cancel. Every method locks the queue, so all
 * state is read and changed under that one lock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class LoadQueue {
    public final int maxConcurrent;
    public final LoadResultFuture doneFuture;
    public final LoadMonitor listener;
    public final String tag;
    /**
     * Maps each item to its position in the original list; that position is its rank, and an item
     * missing from the map ranks as Integer.MAX_VALUE.
     */
    public final HashMap indexes = new HashMap();
    public final ArrayList pending = new ArrayList();
    public final ArrayList running = new ArrayList();
    /**
     * Non-empty groups that already have an item handed out; pollNext skips any item whose group
     * is in here.
     */
    public final HashSet seenTags = new HashSet();
    /**
     * Rank of the result currently kept; MAX_VALUE means none is kept yet, so any finished item is
     * accepted.
     */
    public int bestPriority = Integer.MAX_VALUE;
    /**
     * Set when an exclusive item is handed out and cleared on the next finishTask or cancelTask,
     * whichever item it reports.
     */
    public boolean blocked = false;

    public LoadTask currentTask;
    public LoadItem currentItem;

    public LoadQueue(RequestConfig params, LoadMonitor listener, LoadResultFuture doneFuture) {
        int maxConcurrent = ((QueueSettings) params.details.settings).maxParallel;
        this.maxConcurrent = maxConcurrent;
        this.listener = listener;
        this.doneFuture = doneFuture;
        this.tag = RequestNames.describe(params);
        List list = (List) params.details.items;
        for (int i = 0; i < list.size(); i++) {
            LoadItem item = (LoadItem) list.get(i);
            indexes.put(item, i);
        }
        // pending keeps list order, so its items are in rank order, which shouldRunning depends
        // on.
        pending.addAll(list);
    }

    /**
     * Returns the first pending item whose group isn't in use and moves it to running, or null
     * when canStartTask refuses or every pending item is held back by its group.
     */
    public final LoadItem pollNext() {
        synchronized (this) {
            if (!canStartTask()) {
                return null;
            }
            int i = 0;
            while (true) {
                if (i >= pending.size()) {
                    return null;
                }
                LoadItem element = (LoadItem) pending.get(i);
                String tag = element.group;
                if (!seenTags.contains(tag)) {
                    if (element.exclusive) {
                        blocked = true;
                    }
                    if (!TextUtils.isEmpty(tag)) {
                        seenTags.add(tag);
                    }
                    running.add(element);
                    return (LoadItem) pending.remove(i);
                }
                i++;
            }
        }
    }

    /**
     * A result ranked worse than the kept one is discarded and its task released. Otherwise it
     * replaces the kept one, and an equal rank also replaces it; the old item is discarded and its
     * task released.
     */
    public final void finishTask(LoadTask task, LoadItem element) {
        synchronized (this) {
            blocked = false;
            running.remove(element);
            if (doneFuture.isDone()) {
                task.release();
                return;
            }

            Integer priority = (Integer) indexes.get(element);
            int p;
            if (priority != null) {
                p = priority.intValue();
            } else {
                p = Integer.MAX_VALUE;
            }

            if (p > bestPriority) {
                listener.discard(element);
                task.release();
                return;
            }
            if (currentTask != null) {
                listener.discard(currentItem);
                currentTask.release();
            }

            bestPriority = p;
            currentTask = task;
            currentItem = element;
            boolean shouldRunning = shouldRunning(true);
            // A running item with a better priority may still replace the current result.
            if (!shouldRunning) {
                for (Object obj : running) {
                    LoadItem item = (LoadItem) obj;
                    Integer index = (Integer) indexes.get(item);
                    if ((index != null ? index.intValue() : Integer.MAX_VALUE) < bestPriority) {
                        shouldRunning = true;
                        break;
                    }
                }
            }

            // With A, B and C at ranks 0, 1 and 2, B finishing first becomes the kept result with
            // bestPriority 1. C ranks 2, but A is still running at rank 0, so the queue waits.
            // When A finishes it replaces B, nothing better remains, and the result is delivered.
            if (!shouldRunning) {
                deliverResult();
            }
        }
    }

    public final void cancelTask(LoadItem element) {
        synchronized (this) {
            blocked = false;
            running.remove(element);
            // Freeing the group lets another item of that group start, whereas finishTask leaves
            // the group marked as in use.
            seenTags.remove(element.group);

            if (doneFuture.isDone()) {
                return;
            }

            boolean shouldRunning = shouldRunning(true);
            if (!shouldRunning) {
                for (Object obj : running) {
                    LoadItem item = (LoadItem) obj;
                    Integer index = (Integer) indexes.get(item);
                    if ((index != null ? index.intValue() : Integer.MAX_VALUE) < bestPriority) {
                        shouldRunning = true;
                        break;
                    }
                }
            }

            if (!shouldRunning) {
                deliverResult();
            }
        }
    }

    public final boolean canStartTask() {
        synchronized (this) {
            if (blocked) {
                return false;
            }
            // An exclusive item at the head of pending waits until every running item is gone.
            if (!pending.isEmpty() && ((LoadItem) pending.get(0)).exclusive && !running.isEmpty()) {
                return false;
            }

            if (doneFuture.isDone() || running.size() >= maxConcurrent) {
                return false;
            } else {
                return shouldRunning(false);
            }
        }
    }

    /**
     * True when some pending item ranks better than the kept result. Because pending is in rank
     * order, the scan stops at the first worse item. With ignoreSeenTags false, items of groups in
     * use are skipped, so canStartTask says yes only when such an item could actually start.
     */
    public final boolean shouldRunning(boolean ignoreSeenTags) {
        synchronized (this) {
            for (Object obj : pending) {
                LoadItem pending = (LoadItem) obj;
                Integer index = (Integer) indexes.get(pending);

                int p;
                if (index != null) {
                    p = index.intValue();
                } else {
                    p = Integer.MAX_VALUE;
                }

                if (!ignoreSeenTags && seenTags.contains(pending.group)) {
                    continue;
                }
                if (p < bestPriority) {
                    return true;
                }
                if (p > bestPriority) {
                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Stores the time since the monitor's startTime, records the kept item and marks the monitor
     * finished. It then completes doneFuture with the kept task, or fails it with LoadException
     * code 3 and the request tag when no task was kept.
     */
    public final void deliverResult() {
        synchronized (this) {
            LoadMonitor listener = this.listener;
            LoadItem current = this.currentItem;
            synchronized (listener) {
                Clock clock = (Clock) listener.clock;
                long startTime = listener.startTime;
                clock.getClass();
                listener.elapsed = SystemClock.elapsedRealtime() - startTime;
                if (current != null) {
                    listener.tracker.record(current);
                }
                listener.finished = true;
            }
            LoadTask task = this.currentTask;
            if (task != null) {
                doneFuture.complete(task);
            } else {
                doneFuture.fail(new LoadException(3, this.tag));
            }
        }
    }
}
