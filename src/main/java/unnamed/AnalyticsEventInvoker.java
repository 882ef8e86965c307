/*
 * Carries one analytics callback as a ListenerSet event: the event time, a millisecond timestamp
 * and a type code are fixed at construction, and each listener the set invokes is handed to the
 * DefaultAnalyticsCollector method that the code selects.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final long timestampMs;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long timestampMs, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.timestampMs = timestampMs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0, 1 and 2 each pick their own method, while every other code, negative ones
        // included, falls to the default branch, so a new code needs its own case here.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.V(this.eventTime, this.timestampMs, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.k0(this.eventTime, this.timestampMs, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j(this.eventTime, this.timestampMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(this.eventTime, this.timestampMs, (AnalyticsListener) obj);
                return;
        }
    }
}
