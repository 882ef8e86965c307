/*
 * A callback interface for playback and loading events. Most methods have empty default bodies, so
 * implementers override only what they need. onResponse, onFailure and onSuccess are abstract and
 * must be supplied.
 */
package unnamed;

import java.io.IOException;

public interface EventListener {

    default void onTimelineChanged(Dimensions updatedTimeline) {}

    default void onPlayerError(PlaybackError playbackParameters) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onPlaybackStateChanged(int state) {}

    default void onAudioSessionId(int audioSessionId) {}

    default void onMediaFormatChanged(Dimensions format) {}

    default void onDecoderInitialized(PlaybackInfo decoderName, LoadEventData initializationDurationMs) {}

    default void onLoadStarted(PlaybackInfo loadEventInfo, int mediaLoadData, long bytesLoaded) {}

    default void onRenderedFirstFrame(OutputSurface surface, PositionInfo oldPosition) {}

    default void onStarted() {}

    void onResponse(TrackGroupSet trackGroups);

    void onFailure(IOException trackSelections);

    void onSuccess(DataRequest dataSpec);

}
