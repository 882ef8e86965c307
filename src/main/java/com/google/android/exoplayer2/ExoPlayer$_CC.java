/*
 * Holds one static helper that asks the ExoPlayer passed as _this for its current
 * PlaybackException through getPlayerError and returns it unchanged.
 */
package com.google.android.exoplayer2;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class ExoPlayer$_CC {
    public static com.google.android.exoplayer2.PlaybackException $default$getPlayerError(com.google.android.exoplayer2.ExoPlayer _this) {
        return _this.getPlayerError();
    }
}
