/*
 * Static helpers that each take a ListeningScheduledExecutorService first and forward one
 * scheduling call, arguments unchanged, to that service, returning its result as a
 * ScheduledFuture.
 */
package com.google.common.util.concurrent;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class ListeningScheduledExecutorService$_CC {
    public static ScheduledFuture $default$schedule(ListeningScheduledExecutorService _this, Runnable command, long delay, TimeUnit unit) {
        return _this.schedule(command, delay, unit);
    }

    public static ScheduledFuture $default$schedule(ListeningScheduledExecutorService _this, Callable callable, long delay, TimeUnit unit) {
        return _this.schedule(callable, delay, unit);
    }

    /**
     * Under the ScheduledExecutorService contract, runs start at initialDelay, initialDelay +
     * period, and so on, all in the given unit.
     */
    public static ScheduledFuture $default$scheduleAtFixedRate(ListeningScheduledExecutorService _this, Runnable command, long initialDelay, long period, TimeUnit unit) {
        return _this.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    /**
     * Here delay counts from the end of one run to the start of the next, unlike the fixed-rate
     * period above.
     */
    public static ScheduledFuture $default$scheduleWithFixedDelay(ListeningScheduledExecutorService _this, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return _this.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
