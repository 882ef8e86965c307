/*
 * Immutable time value anchored in exactly one of three ways: a wall-clock Instant, an
 * elapsed-realtime number or a paused Duration. It also carries a count-down flag and a format
 * code. Because the constructor guarantees a single anchor, writeToBundle and toString can pick it
 * by testing the fields in order. The Bundle form stores the anchor in milliseconds under its own
 * key, so the key that is present shows which anchor applies.
 */
package unnamed;

import android.os.Bundle;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

public final class TimeDifference extends BundleWriter {

    public final Instant zeroTime;
    public final Long zeroElapsedRealtime;
    public final Duration pausedDuration;
    public final boolean countDown;
    public final int format;

    public TimeDifference(
            Instant zeroTime, Long zeroElapsedRealtime, Duration pausedDuration, boolean countDown, int format) {
        // Counts the non-null anchors. Setting zeroTime and pausedDuration gives 2 and fails, and
        // passing none gives 0 and fails too.
        Checks.checkArgument(
                ((zeroTime != null) ? 1 : 0)
                        + ((zeroElapsedRealtime != null) ? 1 : 0)
                        + ((pausedDuration != null) ? 1 : 0)
                        == 1,
                "Exactly one of zeroTime, zeroElapsedRealtime, or pausedDuration must be present;"
                        + " received %s,%s,%s",
                zeroTime,
                zeroElapsedRealtime,
                pausedDuration);
        // Only format codes 1 and 2 pass, so 0 or 3 fail here.
        Checks.checkArgument(format >= 1 && format <= 2, "Invalid format: %s", format);
        this.zeroTime = zeroTime;
        this.zeroElapsedRealtime = zeroElapsedRealtime;
        this.pausedDuration = pausedDuration;
        this.countDown = countDown;
        this.format = format;
    }

    @Override
    public void writeToBundle(Bundle outBundle) {
        if (TimeDifference.this.zeroTime != null) {
            // toEpochMilli drops any sub-millisecond part. An instant 1.0005 seconds after the
            // epoch writes 1000.
            outBundle.putLong("zeroTime", TimeDifference.this.zeroTime.toEpochMilli());
        } else if (TimeDifference.this.zeroElapsedRealtime != null) {
            // The Long is unboxed and stored as is.
            outBundle.putLong("zeroElapsedRealtime", TimeDifference.this.zeroElapsedRealtime);
        } else if (TimeDifference.this.pausedDuration != null) {
            // toMillis likewise drops any sub-millisecond part of the duration.
            outBundle.putLong("pausedDuration", TimeDifference.this.pausedDuration.toMillis());
        }
        // countDown and format are written whichever anchor is present.
        outBundle.putBoolean("countDown", TimeDifference.this.countDown);
        outBundle.putInt("format", TimeDifference.this.format);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TimeDifference)) {
            return false;
        }
        TimeDifference other = (TimeDifference) object;
        // Objects.equals treats two nulls as equal, so the absent anchors match each other.
        return this == other
                || (Objects.equals(this.zeroTime, other.zeroTime)
                && Objects.equals(this.zeroElapsedRealtime, other.zeroElapsedRealtime)
                && Objects.equals(this.pausedDuration, other.pausedDuration)
                && this.countDown == other.countDown
                && this.format == other.format);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects hash alike.
        return Objects.hash(this.zeroTime, this.zeroElapsedRealtime, this.pausedDuration, this.countDown, this.format);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TimeDifference{");
        if (TimeDifference.this.zeroTime != null) {
            builder.append("mZeroTime=").append(TimeDifference.this.zeroTime);
        } else if (TimeDifference.this.zeroElapsedRealtime != null) {
            builder.append("mZeroElapsedRealtime=").append(TimeDifference.this.zeroElapsedRealtime);
        } else if (TimeDifference.this.pausedDuration != null) {
            builder.append("mPausedDuration=").append(TimeDifference.this.pausedDuration);
        }
        // The labels carry an m prefix that the fields themselves don't have.
        StringBuilder tail = builder.append(", mCountDown=").append(TimeDifference.this.countDown).append(", mFormat=");
        // BuilderHelper adds the format number and the closing brace.
        return BuilderHelper.appendAndFinish(TimeDifference.this.format, "}", tail);
    }
}
