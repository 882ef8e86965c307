/*
 * Loads one interstitial ad and later shows it before starting an activity. loadInterstitialAd
 * disables the given buttons and puts a waiting label on them. Their labels come back once: on
 * load success, on load failure, or after a five-second timeout, whichever happens first, which
 * the reverted flag enforces. showInterstitial shows the stored ad and starts the intent when the
 * ad is dismissed or fails to show. With no stored ad it starts the intent at once. A shown ad is
 * cleared, so each load serves at most one showing; purchased users never load one.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlera.pro.whats.web.app.R

class InterstitialAdsHelper(
    val activity: Activity,
    private val isPurchase: Boolean
) {

    private var interstitialAd: InterstitialAd? = null
    /**
     * This flag is reset at the start of each load. Buttons are restored at most once per load.
     */
    private var reverted = false

    fun loadInterstitialAd(buttons: ArrayList<Button>?) {
        if (isPurchase) {
            return
        }

        reverted = false
        val adRequest = AdRequest.Builder().build()
        // Holds the original labels by index, one per button, so they can be put back.
        val tempButtonsString = arrayListOf<String>()

        buttons?.forEach {
            tempButtonsString.add(it.text as String)
            it.isEnabled = false
            it.text = "Wait, Ad's Loading!"
        }

        // Both callbacks restore the buttons. A failure also clears any ad stored by an earlier
        // load.
        InterstitialAd.load(
            activity,
            activity.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    revertButtonData(buttons, tempButtonsString)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    revertButtonData(buttons, tempButtonsString)
                }
            })

        // Example: if the load takes 8 s, at 5 s the toast appears and the buttons come back. When
        // the load finishes at 8 s the ad is still stored, but revertButtonData does nothing
        // because reverted is already true.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!reverted) {
                Toast.makeText(
                    activity,
                    "Warning: Slow Internet Connection!", Toast.LENGTH_LONG
                ).show()
                revertButtonData(buttons, tempButtonsString)
            }
        }, 5000)
    }

    /**
     * zip pairs each button with the label saved at the same index. The lists are the same length
     * because loadInterstitialAd saves exactly one label per button.
     */
    fun revertButtonData(buttons: ArrayList<Button>?, tempButtonsString: ArrayList<String>) {
        if (!reverted) {
            buttons?.zip(tempButtonsString)?.forEach {
                it.first.isEnabled = true
                it.first.text = it.second
            }
            reverted = true
        }
    }

    /**
     * A null intent still shows the ad, but nothing is started afterwards.
     */
    fun showInterstitial(
        intent: Intent?
    ) {
        if (interstitialAd != null) {
            // The callback is set before show so that dismissal and show failure are both caught.
            // In each case the ad is cleared and navigation continues.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    if (intent != null) {
                        activity.startActivity(intent)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    if (intent != null) {
                        activity.startActivity(intent)
                    }
                }

                // Logs a fixed analytics event each time the ad records an impression; clicks are
                // logged the same way below.
                override fun onAdImpression() {
                    super.onAdImpression()
                    val bundle = Bundle()
                    bundle.putString(
                        "admob_interstitial_impression_key_101",
                        "admob_interstitial_impression_value_101"
                    )
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    analytics.logEvent("admob_interstitial_impression_101", bundle)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    val bundle = Bundle()
                    bundle.putString(
                        "admob_interstitial_clicked_key_101",
                        "admob_interstitial_clicked_value_101"
                    )
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    analytics.logEvent("admob_interstitial_clicked_101", bundle)
                }
            }
            interstitialAd!!.show(activity)
        } else {
            // With no ad loaded, for example after a failed load or for a buyer, navigation
            // happens at once.
            if (intent != null) {
                activity.startActivity(intent)
            }
        }
    }
}
