package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder. Every load made with it on
 * this stand-in ends in the no-fill failure (code ERROR_CODE_NO_FILL); network extras are taken
 * and not used, as no request leaves the app.
 *
 * Stand-in bookkeeping, not SDK API: {@link #loadCount} counts the loads that reach the stand-in
 * (InterstitialAd.load, AppOpenAd.load, AdLoader.loadAd, AdView.loadAd), so a test can check that
 * a code path requests no ad at all.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Loads requested through this stand-in since the process started (tests may reset it). */
    public static int loadCount;

    AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
