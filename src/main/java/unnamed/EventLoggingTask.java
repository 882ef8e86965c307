/*
 * A queued measurement task that logs one event through the owner's event logger when it runs. A
 * null start time falls back to the inherited timestampMillis, and a null end time falls back to
 * elapsedMillis. The logger is read from the owner at run time and must pass
 * ComponentChecks.checkInitialized before the call that passes the event name, origin, params,
 * both ignore flags and the two times.
 */
package unnamed;

import android.os.Bundle;

public final class EventLoggingTask extends MeasurementTask {
    public final MeasurementClient owner;
    public final Long startTimeMillis;
    public final Long endTimeMillis;
    public final String eventName;
    public final String origin;
    public final Bundle params;
    public final boolean ignoreSession;
    public final boolean ignoreTimeout;

    public EventLoggingTask(MeasurementClient owner, Long startTimeMillis, Long endTimeMillis, String eventName, String origin, Bundle params, boolean ignoreSession, boolean ignoreTimeout) {
        super(owner, true);
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.eventName = eventName;
        this.origin = origin;
        this.params = params;
        this.ignoreSession = ignoreSession;
        this.ignoreTimeout = ignoreTimeout;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        long startMillis;
        Long start = this.startTimeMillis;
        if (start != null) {
            startMillis = start.longValue();
        } else {
            startMillis = timestampMillis;
        }

        long endMillis;
        Long end = this.endTimeMillis;
        if (end == null) {
            endMillis = elapsedMillis;
        } else {
            endMillis = end.longValue();
        }

        EventLogger eventLogger = owner.eventLogger;
        // Checked on every run, because the logger is fetched from the owner at run time rather
        // than stored at construction.
        ComponentChecks.checkInitialized(eventLogger);
        eventLogger.logEventWithElapsedTime(this.eventName, this.origin, this.params, this.ignoreSession, this.ignoreTimeout, startMillis, endMillis);
    }
}
