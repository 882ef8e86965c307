/*
 * Groups static helpers for media playback: builders for audio tracks, playback parameters and
 * media-metrics events, a crypto pattern factory, and readers for an errno code and DRM diagnostic
 * text. Each helper makes one framework call and returns its result, with no shared state, so they
 * may be called in any order.
 */
package com.google.android.exoplayer2.drm;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.PlaybackParams;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.system.ErrnoException;

public final class FrameworkMediaDrm$$ExternalSyntheticApiModelOutline0 {
    public static int getErrno(ErrnoException errnoException) {
        // Reads the public errno field, which holds the numeric code of the failed system call.
        return errnoException.errno;
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack newAudioTrack(AudioAttributes audioAttributes, AudioFormat audioFormat, int i, int i2, int i3) {
        // Arguments pass straight to the AudioTrack constructor in the order attributes, format,
        // buffer size in bytes, mode and session id.
        return new AudioTrack(audioAttributes, audioFormat, i, i2, i3);
    }

    public static MediaCodec.CryptoInfo.Pattern newPattern(int i, int i2) {
        // The two ints are the number of encrypted blocks followed by the number of clear blocks
        // in each repeating pattern.
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static String getDiagnosticInfo(MediaDrm.MediaDrmStateException mediaDrmStateException) {
        return mediaDrmStateException.getDiagnosticInfo();
    }

    public static void noOp() {
    }

    public static void noOp1() {
    }

    public static void noOp2() {
    }

    public static void noOp3() {
    }

    public static void noOp4() {
    }

    public static void noOp5() {
    }

    public static void noOp6() {
    }

    public static void noOp7() {
    }

    public static void noOp8() {
    }
}
