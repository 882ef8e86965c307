/*
 * Tracks one period, keyed by its uid, through timeline changes and playback.
 * updateAfterTimelineChange remaps its window index, and needsNewPeriod compares it with the
 * current playback period. An ad period is kept as mediaPeriodId. The window sequence number is
 * kept in lastPositionUs, or -1 when none was given.
 */
package unnamed;

/** Tracks a period's window index and ad period so it can be matched across timeline changes. */
public final class PeriodHolder {
    public final TimelineHolder timeline;
    public final String periodUid;
    public PeriodId mediaPeriodId;
    public int windowIndex;
    public boolean prepared;
    public boolean ended;
    public long lastPositionUs;

    public PeriodHolder(TimelineHolder timeline, String periodUid, int i, PeriodId playerMessage) {
        this.timeline = timeline;
        this.periodUid = periodUid;
        this.windowIndex = i;
        this.lastPositionUs = playerMessage == null ? -1L : playerMessage.windowSequenceNumber;
        if (playerMessage == null || !playerMessage.isAd()) {
            return;
        }
        this.mediaPeriodId = playerMessage;
    }

    /**
     * Re-resolves the window index. Inside the old timeline, it takes the window of the first of
     * that window's periods still found in the new timeline, or -1 if none is. An index past the
     * end of both timelines becomes -1. Returns true only for a resolved index whose stored ad
     * period, if any, is still in the new timeline.
     */
    public final boolean updateAfterTimelineChange(Timeline2 previousTimeline, Timeline2 newTimeline) {
        int i = this.windowIndex;
        if (i < previousTimeline.getWindowCount()) {
            TimelineHolder timeline = this.timeline;
            TimelineWindow window = timeline.windowInfo;
            // Uses the holder's shared window object as scratch, so its contents are overwritten
            // on every call.
            previousTimeline.getWindow(i, window, 0L);
            int resolvedIndex = -1;
            for (int i2 = window.firstPeriodIndex; i2 <= window.lastPeriodIndex; i2++) {
                int indexOfPeriod = newTimeline.getIndexOfPeriod(previousTimeline.getUidOfPeriod(i2));
                if (indexOfPeriod != -1) {
                    resolvedIndex = newTimeline.getPeriod(indexOfPeriod, timeline.periodIndex, false).windowIndex;
                    break;
                }
            }
            i = resolvedIndex;
        } else if (i >= newTimeline.getWindowCount()) {
            i = -1;
        }
        this.windowIndex = i;
        if (i != -1) {
            PeriodId mediaPeriodId = this.mediaPeriodId;
            if (mediaPeriodId == null || newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when playback has moved past this period. Without a playback period id, only
     * the window index is compared. With one, a higher sequence number decides first, then period
     * order, then ad group and ad index.
     */
    public final boolean needsNewPeriod(PlaybackSnapshot playbackInfo) {
        PeriodId mediaPeriodId = playbackInfo.mediaPeriodId;
        if (mediaPeriodId == null) {
            return this.windowIndex != playbackInfo.windowIndex;
        }
        long j = this.lastPositionUs;
        // -1 means no sequence number was recorded, so the answer is false.
        if (j == -1) {
            return false;
        }
        long j2 = mediaPeriodId.windowSequenceNumber;
        if (j2 > j) {
            return true;
        }
        PeriodId mediaPeriodId2 = this.mediaPeriodId;
        if (mediaPeriodId2 == null) {
            return false;
        }
        Timeline2 timeline = playbackInfo.timeline;
        int indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        int indexOfPeriod2 = timeline.getIndexOfPeriod(mediaPeriodId2.periodUid);
        long j3 = mediaPeriodId2.windowSequenceNumber;
        int i = mediaPeriodId2.adGroupIndex;
        if (j2 < j3 || indexOfPeriod < indexOfPeriod2) {
            return false;
        }
        if (indexOfPeriod > indexOfPeriod2) {
            return true;
        }
        if (mediaPeriodId.isAd()) {
            int i2 = mediaPeriodId.adGroupIndex;
            int i3 = mediaPeriodId.adIndexInAdGroup;
            if (i2 > i) {
                return true;
            }
            return i2 == i && i3 > mediaPeriodId2.adIndexInAdGroup;
        }
        // For a content period, the answer is true when it has no next ad group (-1) or its next
        // ad group comes after the stored ad's group; for example, stored group 1 with next group
        // 2 gives true.
        int i4 = mediaPeriodId.nextAdGroupIndex;
        return i4 == -1 || i4 > i;
    }
}
