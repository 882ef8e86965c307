/*
 * Offers static versions of build and withBid for RewardedInterstitialAdLoadConfigBuilder; each
 * passes its call, with the bid string for withBid, to the builder given as _this and returns that
 * builder's result as is.
 */
package com.facebook.ads;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class RewardedInterstitialAd$RewardedInterstitialAdLoadConfigBuilder$_CC {
    public static com.facebook.ads.Ad.LoadAdConfig $default$build(com.facebook.ads.RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder _this) {
        return _this.build();
    }

    public static com.facebook.ads.Ad.LoadConfigBuilder $default$withBid(com.facebook.ads.RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder _this, java.lang.String bid) {
        return _this.withBid(bid);
    }
}
