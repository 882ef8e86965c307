package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback, the base of the full-screen formats'
 * load callbacks. On this stand-in only onAdFailedToLoad is ever called, with a no-fill error.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
