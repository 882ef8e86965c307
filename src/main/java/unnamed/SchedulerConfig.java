/*
 * Pairs a clock with a per-priority map of DelaySpec entries and computes retry delays from them;
 * equality and hashing cover both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long computeDelay(JobPriority priority, long minTimestamp, int attempt) {
        long remaining = minTimestamp - this.clock.getTime();
        DelaySpec spec = (DelaySpec) this.values.get(priority);
        long baseDelay = spec.baseDelay;
        // Example: baseDelay 1000 at attempt 2 gives a factor of log 10000 / log 1000 ≈ 1.33, so
        // the delay is 1000 × 3 × 1.33 = 4000. At attempt 1 the log of 0 is negative infinity, so
        // the factor falls to 1 and the delay equals baseDelay.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(Math.max(2L, baseDelay) * (attempt - 1)));
        // The delay is raised to at least the time left until minTimestamp and then capped at
        // spec.maxDelay, so maxDelay wins when the two conflict.
        return Math.min(Math.max((long) (baseDelay * Math.pow(3.0d, attempt - 1) * max), remaining), spec.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
