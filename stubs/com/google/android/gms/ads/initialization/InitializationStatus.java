package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus, handed to the listener when
 * MobileAds.initialize completes (no mediation adapters here).
 */
public interface InitializationStatus {
}
