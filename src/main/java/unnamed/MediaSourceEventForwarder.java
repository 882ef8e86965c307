/*
 * Receives load events for media periods and re-posts them onto the event dispatcher's playback
 * handler, with each period id translated through a MediaSourceInfo. Every callback first passes
 * its period id to resolveMediaPeriod. If that returns null, the event is dropped. Otherwise an
 * event object is posted carrying this forwarder, the resolved pair and the callback's arguments.
 * The windowIndex argument is ignored by every callback.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventForwarder implements LoadEventListener, MediaSourceListener {
    public final EventDispatcher eventDispatcher;
    public final MediaSourceInfo mediaSourceInfo;

    public MediaSourceEventForwarder(EventDispatcher eventDispatcher, MediaSourceInfo mediaSourceInfo) {
        this.eventDispatcher = eventDispatcher;
        this.mediaSourceInfo = mediaSourceInfo;
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                              MediaLoadData mediaLoadData, int retryCount) {
        Pair resolved = resolveMediaPeriod(mediaPeriodId);
        if (resolved != null) {
            ((PlaybackHandler) eventDispatcher.playbackHandler).post(new LoadStartedEvent(this, resolved, loadEventInfo, mediaLoadData, retryCount));
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                                MediaLoadData mediaLoadData) {
        Pair resolved = resolveMediaPeriod(mediaPeriodId);
        if (resolved != null) {
            ((PlaybackHandler) eventDispatcher.playbackHandler).post(new LoadEvent(this, resolved, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                               MediaLoadData mediaLoadData) {
        Pair resolved = resolveMediaPeriod(mediaPeriodId);
        if (resolved != null) {
            ((PlaybackHandler) eventDispatcher.playbackHandler).post(new LoadEvent(this, resolved, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolved = resolveMediaPeriod(mediaPeriodId);
        if (resolved != null) {
            ((PlaybackHandler) eventDispatcher.playbackHandler).post(new UpstreamDiscardedEvent(this, resolved, 6, mediaLoadData));
        }
    }

    @Override
    public void onLoadError(
        int windowIndex,
        MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData,
        IOException error,
        boolean wasCanceled) {
        Pair resolved = resolveMediaPeriod(mediaPeriodId);
        if (resolved != null) {
            ((PlaybackHandler) eventDispatcher.playbackHandler).post(new LoadErrorEvent(this, resolved, loadEventInfo, mediaLoadData, error, wasCanceled));
        }
    }

    /**
     * Returns a pair of the source's window uid and a period id. A null id passes through
     * unchanged into the pair. A non-null id is kept only when some open period id has the same
     * windowSequenceNumber. It is then copied with its uid replaced by a pair of the source's
     * period uid and the original uid.
     */
    public final Pair resolveMediaPeriod(MediaPeriodId mediaPeriodId) {
        MediaSourceInfo mediaSourceInfo = this.mediaSourceInfo;

        if (mediaPeriodId != null) {
            MediaPeriodId adMediaPeriodId = null;
            // The scan is linear and stops at the first match. For example, with open ids whose
            // window sequence numbers are 3 and 5, an incoming id with 5 matches the second one,
            // while an id with 4 matches none.
            for (int i = 0; i < mediaSourceInfo.mediaPeriodIds.size(); i++) {
                MediaPeriodId openMediaPeriodId = (MediaPeriodId) mediaSourceInfo.mediaPeriodIds.get(i);
                if (openMediaPeriodId.windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    int level = PlatformInfo.level;
                    adMediaPeriodId = mediaPeriodId.copyWithUid(Pair.create(mediaSourceInfo.periodUid, mediaPeriodId.uid));
                    break;
                }
            }

            // No open period shares the window sequence number, so null is returned and the
            // calling callback drops its event.
            if (adMediaPeriodId == null) {
                return null;
            }

            mediaPeriodId = adMediaPeriodId;
        }

        return Pair.create(mediaSourceInfo.windowUid, mediaPeriodId);
    }
}
