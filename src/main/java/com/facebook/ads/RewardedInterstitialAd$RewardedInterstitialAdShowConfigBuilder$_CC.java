/*
 * Holds one static helper that forwards build to the RewardedInterstitialAdShowConfigBuilder
 * passed as _this and returns its FullScreenAd.ShowAdConfig without changing it.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class RewardedInterstitialAd$RewardedInterstitialAdShowConfigBuilder$_CC {
    public static com.facebook.ads.FullScreenAd.ShowAdConfig $default$build(com.facebook.ads.RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder _this) {
        return _this.build();
    }
}
