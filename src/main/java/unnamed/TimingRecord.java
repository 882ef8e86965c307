/*
 * Immutable snapshot of a timing sample that copies its fields and turns its start and end times
 * into a duration.
 */
package unnamed;

public final class TimingRecord {
    public final int sequence;
    public final long durationMillis;
    public final boolean enabled;
    public final int maxRetries;
    public final int retryLimit;
    public final String name;
    public final String type;
    public final String label;
    public final String source;
    public final String category;
    public final String tag;
    public final int priority;
    public final String key;
    public final long startMillis;
    public final TimingDetails details;

    public TimingRecord(TimingSample record) {
        this.sequence = record.sequence;
        // A start of 1000 and an end of 1250 give 250. An end before the start gives a negative
        // duration, since nothing checks the order.
        this.durationMillis = record.endMillis - record.startMillis;
        this.enabled = record.enabled;
        this.maxRetries = record.maxRetries;
        this.retryLimit = record.retryLimit;
        this.priority = record.priority;
        this.name = record.name;
        this.type = record.type;
        this.label = record.label;
        this.source = record.source;
        // Only the reference is copied, so details is shared with the sample.
        this.details = record.details;
        this.category = record.category;
        this.tag = record.tag;
        this.key = record.key;
        // Keeping the start lets the end be recovered as startMillis plus durationMillis.
        this.startMillis = record.startMillis;
    }
}
