/*
 * Loads and shows one full-screen interstitial ad through a shared helper instance, and skips
 * loading once WhatsWebHelper.isPurchased returns true. loadAd keeps the loaded ad and updates the
 * companion flags in its callbacks. showInterstitial shows that ad if one is held and calls the
 * caller's doNextTask when the ad is dismissed or fails to show, or right away when no ad is held.
 * It then starts the next load unless one is already running.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlera.pro.whats.web.app.R

class AdmobInterstitialHelper {

    /**
     * Holds the work that should follow the ad, whether or not an ad was actually shown.
     */
    interface InterstitialAdCallback {
        fun doNextTask()
    }

    /**
     * Null until a load succeeds, and set back to null once the ad shows or fails to show, so a
     * loaded ad is displayed at most once.
     */
    var interstitialAd: InterstitialAd? = null

    fun loadAd(context: Context) {
        if (WhatsWebHelper.isPurchased(context)) return

        val adRequest = AdRequest.Builder().build()
        // The result arrives later through the callbacks below, so loadAd returns before
        // interstitialAd is set.
        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    interstitialLoadStatus = false
                    adIsLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialLoadStatus = true
                    interstitialAd = ad
                    adIsLoading = false
                }
            }
        )
    }

    fun showInterstitial(
        context: Context,
        interstitialAdCallback: InterstitialAdCallback
    ) {
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAdCallback.doNextTask()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                        interstitialAdCallback.doNextTask()
                    }

                    // Clearing here, when the ad appears rather than when it is dismissed, stops a
                    // second showInterstitial call from reusing the on-screen ad.
                    override fun onAdShowedFullScreenContent() {
                        interstitialAd = null
                    }

                    override fun onAdClicked() {
                        val bundle = Bundle()
                        bundle.putString("admob_interstitial_clicked_key", "admob_interstitial_clicked_value")
                        FirebaseAnalytics.getInstance(context).logEvent("admob_interstitial_clicked", bundle)
                    }

                    override fun onAdImpression() {
                        val bundle = Bundle()
                        bundle.putString("admob_interstitial_impression_key", "admob_interstitial_impression_value")
                        FirebaseAnalytics.getInstance(context).logEvent("admob_interstitial_impression", bundle)
                    }
                }
            // The context must be an Activity; any other Context makes this cast throw.
            interstitialAd?.show(context as Activity)
        } else {
            interstitialAdCallback.doNextTask()
        }
        // Preload the next ad unless a load is already in flight
        if (!adIsLoading) {
            // The flag is set before loading so that calls made during the load do not start
            // another one; the load callbacks set it back to false.
            adIsLoading = true
            loadAd(context)
        }
    }

    companion object {

        @Volatile
        var INSTANCE: AdmobInterstitialHelper? = null

        /**
         * Starts true, then records whether the most recent load succeeded.
         */
        var interstitialLoadStatus: Boolean = true
        private var adIsLoading: Boolean = false

        /**
         * Returns the existing helper, or creates and stores one while holding the companion's
         * lock.
         */
        fun getInstance(): AdmobInterstitialHelper {
            return INSTANCE ?: synchronized(this) {
                AdmobInterstitialHelper().also { INSTANCE = it }
            }
        }
    }
}
