/*
 * Callback interface for an ad's lifecycle. Only onAdRequested must be implemented. Every other
 * event (load, show, click, impression, video, reward, dismissal, error code, mediation and paid
 * callbacks) defaults to doing nothing, so an implementer overrides just the events it needs.
 */
package unnamed;

public interface AdEventListener {
    void onAdRequested();

    default void onAdLoaded(final AdEventInfo info) {
    }

    default void onAdShown(final AdEventInfo info) {
    }

    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onAdLeftApplication() {
    }

    default void onAdLoadedEvent() {
    }

    default void onAdFailedToLoad() {
    }

    default void onAdSwipeGestureClicked() {
    }

    default void onVideoStart() {
    }

    default void onVideoEnd() {
    }

    default void onVideoPlay() {
    }

    default void onVideoPause() {
    }

    default void onUserEarnedReward() {
    }

    default void onAdMetadataChanged() {
    }

    default void onAdDismissed() {
    }

    default void onErrorCode(int code) {
    }


    /**
     * Receives an int code and two playback positions; the default ignores all three.
     */
    default void onMediation(int code, PlaybackPosition currentPlaybackPosition, PlaybackPosition currentPlaybackPosition2) {
    }

    default void onPaid(PaidEventValue value) {
    }
}
