/*
 * Loads Google Mobile Ads native ads and renders them into a ConstraintLayout supplied by the
 * caller, using either a large or a compact data-bound layout. showNativeAd is the entry point. It
 * uses an ad that was preloaded into nextNativeAd, or, when none is waiting, requests one and
 * renders it when it arrives. Each recorded impression calls loadAd, which fetches the following
 * ad into nextNativeAd, so the next showNativeAd call can render without waiting on the network.
 * currentNativeAd and nextNativeAd each hold one ad at most and destroy the old one before taking
 * a new one, and a purchase reported by WhatsWebHelper.isPurchased stops loading and hides the
 * frame.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.AdmobAdUnifiedBinding
import com.torlera.pro.whats.web.app.databinding.AdmobAdUnifiedSmallBinding

/**
 * Usually reached through getInstance, so that every screen calling showNativeAd shares the same
 * preloaded and displayed ads. The constructor is public, so an instance built directly keeps its
 * own pair of ads.
 */
class AdmobNativeHelper {

    /**
     * The ad currently bound to a view by showNativeAd. It is destroyed whenever another ad takes
     * its place, so only the newest displayed ad stays alive.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * The ad fetched ahead of time by loadAd and waiting to be shown. Null means showNativeAd must
     * request an ad on the spot. It is public, so code outside this class can read or overwrite it
     * too.
     */
    var nextNativeAd: NativeAd? = null

    companion object {

        /**
         * Volatile, so a helper published by one thread is visible to others on the unlocked fast
         * path of getInstance.
         */
        @Volatile
        private var helperInstance: AdmobNativeHelper? = null

        /**
         * Returns the stored helper without locking when one exists. Otherwise it creates a helper
         * while holding the companion's lock and stores it for later calls.
         */
        fun getInstance(): AdmobNativeHelper {
            return helperInstance ?: synchronized(this) {
                val helper = AdmobNativeHelper()
                helperInstance = helper
                helper
            }
        }

        /**
         * Shared by all instances and starts as true before any load has finished. In both load
         * paths onAdLoaded sets it to true and onAdFailedToLoad sets it to false, so it reflects
         * only the most recent load result.
         */
        var nativeLoadStatus = true
    }

    // Preloads the next native ad so it can be shown without waiting.
    private fun loadAd(activity: Activity) {

        // After a purchase no ad is fetched, and any ad already waiting is destroyed and cleared
        // so it is never shown.
        if (WhatsWebHelper.isPurchased(activity)) {
            nextNativeAd?.destroy()
            nextNativeAd = null
            return
        }

        val builder =
            AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))

        builder.forNativeAd { nativeAd ->
            nextNativeAd?.destroy()
            // The older waiting ad is destroyed before the new one is stored, so at most one
            // preloaded ad is held at a time.
            nextNativeAd = nativeAd
        }

        // This listener belongs to the preloaded ad, so its impression and click callbacks fire
        // later, once showNativeAd has rendered that ad.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed preload leaves no waiting ad, so the next showNativeAd call falls back
                // to requesting an ad directly.
                nextNativeAd?.destroy()
                nextNativeAd = null
                nativeLoadStatus = false
            }

            override fun onAdLoaded() {
                nativeLoadStatus = true
            }

            override fun onAdImpression() {
                val bundle = Bundle()
                bundle.putString(
                    "admob_native_impression_key",
                    "admob_native_impression_value"
                )
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("admob_native_impression", bundle)
                // Each impression of a preloaded ad starts fetching the one after it. This forms a
                // chain: the shown ad records an impression, the next ad loads into nextNativeAd,
                // and the following showNativeAd call uses it.
                loadAd(activity)
            }

            override fun onAdClicked() {
                val bundle = Bundle()
                bundle.putString(
                    "admob_native_clicked_key",
                    "admob_native_clicked_value"
                )
                FirebaseAnalytics.getInstance(activity).logEvent("admob_native_clicked", bundle)
            }
        }).build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Fills the large layout. It registers each asset view with the NativeAdView root, copies the
     * ad's text, icon and rating into those views, and then binds the ad. A missing optional text
     * asset or rating is made INVISIBLE, so its space stays reserved and the layout does not
     * shift. A missing icon is removed with GONE instead.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        unifiedAdBinding: AdmobAdUnifiedBinding
    ) {
        // Set the media view.
        val adView = unifiedAdBinding.root
        // All asset views are registered before setNativeAd is called below, so the SDK already
        // knows which view shows which asset when the ad is bound.
        adView.mediaView = unifiedAdBinding.adMedia

        // Set other ad assets.
        adView.headlineView = unifiedAdBinding.adHeadline
        adView.bodyView = unifiedAdBinding.adBody
        adView.callToActionView = unifiedAdBinding.adCallToAction
        adView.iconView = unifiedAdBinding.adAppIcon
        adView.priceView = unifiedAdBinding.adPrice
        adView.starRatingView = unifiedAdBinding.adStars
        adView.storeView = unifiedAdBinding.adStore
        adView.advertiserView = unifiedAdBinding.adAdvertiser


        // Set the headline and, if present, the media content.
        unifiedAdBinding.adHeadline.text = nativeAd.headline
        // When the ad has no media content, the media view is left untouched.
        nativeAd.mediaContent?.let { unifiedAdBinding.adMedia.mediaContent = it }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            unifiedAdBinding.adBody.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adBody.visibility = View.VISIBLE
            unifiedAdBinding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            // Unlike the other assets in this layout, a missing icon uses GONE, so the space for
            // the icon collapses.
            unifiedAdBinding.adAppIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adAppIcon.setImageDrawable(nativeAd.icon?.getDrawable())
            unifiedAdBinding.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            unifiedAdBinding.adPrice.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adPrice.visibility = View.VISIBLE
            unifiedAdBinding.adPrice.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            unifiedAdBinding.adStore.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adStore.visibility = View.VISIBLE
            unifiedAdBinding.adStore.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            unifiedAdBinding.adStars.visibility = View.INVISIBLE
        } else {
            // The null branch above ensures starRating is present here. Its Double value is
            // converted to the Float that the rating bar takes.
            unifiedAdBinding.adStars.rating = nativeAd.starRating!!.toFloat()
            unifiedAdBinding.adStars.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser
            unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad, if there is media content.
        val mediaContent: MediaContent? = nativeAd.mediaContent
        // vc is null when the ad has no media content. When media exists, the video check below
        // decides whether callbacks are attached.
        val vc = mediaContent?.videoController

        // Attach lifecycle callbacks only when the ad has video content.
        if (vc != null && mediaContent?.hasVideoContent() == true) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {

                }
        }
    }

    /**
     * Follows the same steps as the large variant, but for the compact layout, with two
     * differences. It also registers an AdChoices container. Every missing optional asset uses
     * GONE, so absent fields collapse instead of leaving gaps.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adUnifiedSmallBinding: AdmobAdUnifiedSmallBinding
    ) {
        // Set the media view.
        val adView = adUnifiedSmallBinding.root
        adView.mediaView = adUnifiedSmallBinding.adMedia

        // Set other ad assets.
        adView.headlineView = adUnifiedSmallBinding.adHeadline
        adView.bodyView = adUnifiedSmallBinding.adBody
        adView.callToActionView = adUnifiedSmallBinding.adCallToAction
        adView.iconView = adUnifiedSmallBinding.adAppIcon
        adView.priceView = adUnifiedSmallBinding.adPrice
        adView.starRatingView = adUnifiedSmallBinding.adStars
        adView.storeView = adUnifiedSmallBinding.adStore
        adView.advertiserView = adUnifiedSmallBinding.adAdvertiser
        adView.adChoicesView = adUnifiedSmallBinding.adChoicesContainer


        // Set the headline and, if present, the media content.
        adUnifiedSmallBinding.adHeadline.text = nativeAd.headline
        nativeAd.mediaContent?.let { adUnifiedSmallBinding.adMedia.mediaContent = it }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adUnifiedSmallBinding.adBody.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adBody.visibility = View.VISIBLE
            adUnifiedSmallBinding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adUnifiedSmallBinding.adCallToAction.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adCallToAction.visibility = View.VISIBLE
            adUnifiedSmallBinding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adUnifiedSmallBinding.adAppIcon.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adAppIcon.setImageDrawable(nativeAd.icon?.getDrawable())
            adUnifiedSmallBinding.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adUnifiedSmallBinding.adPrice.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adPrice.visibility = View.VISIBLE
            adUnifiedSmallBinding.adPrice.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adUnifiedSmallBinding.adStore.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adStore.visibility = View.VISIBLE
            adUnifiedSmallBinding.adStore.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adUnifiedSmallBinding.adStars.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adStars.rating = nativeAd.starRating!!.toFloat()
            adUnifiedSmallBinding.adStars.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adUnifiedSmallBinding.adAdvertiser.visibility = View.GONE
        } else {
            adUnifiedSmallBinding.adAdvertiser.text = nativeAd.advertiser
            adUnifiedSmallBinding.adAdvertiser.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad, if there is media content.
        val mediaContent: MediaContent? = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        // Attach lifecycle callbacks only when the ad has video content.
        if (vc != null && mediaContent?.hasVideoContent() == true) {

            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {

                }
        }
    }

    /**
     * Shows an ad inside adFrame, using the compact layout when smallAd is true. If an ad was
     * preloaded, the view is built at once. Otherwise a request is made and the view appears only
     * when the ad arrives. Until then adFrame keeps its current children, and they stay as they
     * are if the request fails.
     */
    fun showNativeAd(activity: Activity, adFrame: ConstraintLayout, smallAd: Boolean = false) {

        // For purchased users the frame is hidden and nothing is loaded or shown.
        if (WhatsWebHelper.isPurchased(activity)) {
            adFrame.visibility = View.GONE
            return
        }

        // Example: on the first call nextNativeAd is null, so this branch loads an ad directly.
        // Once that ad records an impression, loadAd fills nextNativeAd. The second call then
        // takes the else branch and renders without waiting.
        if (nextNativeAd == null) {
            val builder =
                AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))

            builder.forNativeAd { nativeAd ->
                currentNativeAd?.destroy()
                // The arriving ad replaces the displayed one, which is destroyed first. adFrame
                // and smallAd are captured from this call, so a late ad still renders into the
                // frame passed here, in the layout asked for here.
                currentNativeAd = nativeAd
                if (!smallAd) {
                    val unifiedAdBinding = AdmobAdUnifiedBinding.inflate(activity.layoutInflater)
                    populateNativeAdView(nativeAd, unifiedAdBinding)
                    // Clearing the frame first means it holds only the ad view added on the next
                    // line.
                    adFrame.removeAllViews()
                    adFrame.addView(unifiedAdBinding.root)
                } else {
                    val adUnifiedSmallBinding =
                        AdmobAdUnifiedSmallBinding.inflate(activity.layoutInflater)
                    populateNativeAdView(nativeAd, adUnifiedSmallBinding)
                    adFrame.removeAllViews()
                    adFrame.addView(adUnifiedSmallBinding.root)
                }
            }

            val adLoader =
                builder.withAdListener(object : AdListener() {
                    // On failure only the status flag changes. adFrame is left as it was, and no
                    // retry is made here.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        nativeLoadStatus = false
                    }

                    override fun onAdLoaded() {
                        nativeLoadStatus = true
                    }

                    override fun onAdImpression() {
                        val bundle = Bundle()
                        bundle.putString(
                            "admob_native_impression_key",
                            "admob_native_impression_value"
                        )
                        FirebaseAnalytics.getInstance(activity)
                            .logEvent("admob_native_impression", bundle)
                        // The first impression of a directly loaded ad starts the preload that
                        // later showNativeAd calls can use.
                        loadAd(activity)
                    }

                    override fun onAdClicked() {
                        val bundle = Bundle()
                        bundle.putString(
                            "admob_native_clicked_key",
                            "admob_native_clicked_value"
                        )
                        FirebaseAnalytics.getInstance(activity)
                            .logEvent("admob_native_clicked", bundle)
                    }
                }).build()

            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        } else {
            // The old displayed ad is destroyed before the preloaded one takes its place, so only
            // one shown ad is held.
            currentNativeAd?.destroy()
            currentNativeAd = nextNativeAd
            // The preloaded ad is now in use and must not be destroyed or reused as the next one.
            nextNativeAd = null

            if (!smallAd) {
                val adUnifiedBinding = AdmobAdUnifiedBinding.inflate(activity.layoutInflater)
                // currentNativeAd was just given the ad that the check above found to be non-null.
                populateNativeAdView(currentNativeAd!!, adUnifiedBinding)
                adFrame.removeAllViews()
                adFrame.addView(adUnifiedBinding.root)
            } else {
                val adUnifiedSmallBinding =
                    AdmobAdUnifiedSmallBinding.inflate(activity.layoutInflater)
                populateNativeAdView(currentNativeAd!!, adUnifiedSmallBinding)
                adFrame.removeAllViews()
                adFrame.addView(adUnifiedSmallBinding.root)
            }
        }
    }


}
