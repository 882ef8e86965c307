package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * Stand-in for the Google Mobile Ads SDK's AdMobAdapter, named only as the key of AdMob network
 * extras (AdRequest.Builder.addNetworkExtrasBundle).
 */
public final class AdMobAdapter implements MediationExtrasReceiver {
}
