package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the Google Mobile Ads SDK's MediationExtrasReceiver: the marker type of the adapter
 * classes that AdRequest.Builder.addNetworkExtrasBundle takes.
 */
public interface MediationExtrasReceiver {
}
