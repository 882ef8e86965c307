/*
 * Loads a native ad into a caller-supplied ConstraintLayout, or hides that layout when isPurchased
 * is true. When an ad arrives, the previous one is destroyed and replaced in currentNativeAd. A
 * full-size or small layout is then inflated, and the matching populateNativeAdView overload
 * registers and fills its asset views. Impressions and clicks are logged as Firebase Analytics
 * events. A separate path, loadSponsorNativeAd, builds an ad from fields on ApplicationClass and
 * sends clicks to actionOnAdClicked. There, getPackageName decides whether to launch an app, open
 * its store page or open the URL.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlera.pro.whats.web.app.core.ApplicationClass
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.AdUnifiedBinding
import com.torlera.pro.whats.web.app.databinding.AdUnifiedSmallBinding

class NativeAdsHelper(
    val activity: Activity,
    val isPurchased: Boolean
) {
    /**
     * Holds the last ad placed in a container so the next successful load can destroy it; only
     * refreshAd assigns it.
     */
    var currentNativeAd: NativeAd? = null // Keep track of the current ad
        private set

    /**
     * Each call starts a fresh asynchronous request. The container's views change only inside the
     * forNativeAd callback, when an ad actually arrives.
     */
    fun refreshAd(constraintLayout: ConstraintLayout, fullScreenAd: Boolean) {
        if (isPurchased) {
            constraintLayout.visibility = View.GONE
            return
        }

        val builder = AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))

        // The container is cleared before the activity check. So an ad arriving after the activity
        // has started finishing leaves the container empty, and that ad is destroyed without being
        // stored.
        builder.forNativeAd { nativeAd ->
            constraintLayout.removeAllViews()

            // Ensure proper app state before proceeding
            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }

            // Must run before the assignment below, otherwise the new ad would be the one
            // destroyed.
            currentNativeAd?.destroy() // Clean up the old ad if necessary
            currentNativeAd = nativeAd // Keep track of the new ad

            // fullScreenAd picks the layout, and the binding type picks which populateNativeAdView
            // overload runs.
            if (fullScreenAd) {
                val unifiedAdBinding = AdUnifiedBinding.inflate(activity.layoutInflater)
                populateNativeAdView(nativeAd, unifiedAdBinding)
                constraintLayout.addView(unifiedAdBinding.root)
            } else {
                val unifiedAdBinding = AdUnifiedSmallBinding.inflate(activity.layoutInflater)
                populateNativeAdView(nativeAd, unifiedAdBinding)
                constraintLayout.addView(unifiedAdBinding.root)
            }
        }

        // Video ads start muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdImpression() {
                super.onAdImpression()
                val bundle = Bundle()
                // The key, value and event name are fixed strings, so every impression logs the
                // same event.
                bundle.putString("admob_native_impression_key_101", "admob_native_impression_value_101")
                FirebaseAnalytics.getInstance(activity).logEvent("admob_native_impression_101", bundle)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                val bundle = Bundle()
                bundle.putString("admob_native_clicked_key_101", "admob_native_clicked_value_101")
                FirebaseAnalytics.getInstance(activity).logEvent("admob_native_clicked_101", bundle)
            }
        }).build()

        // Loading is asynchronous; this returns at once and the callbacks above fire later.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each asset view is registered on the NativeAdView root so the SDK knows which view shows
     * which asset. Missing optional assets are hidden with INVISIBLE, keeping their space. The
     * icon is the one exception and uses GONE, which collapses it.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedBinding) {
        val adView = unifiedAdBinding.root
        adView.mediaView = unifiedAdBinding.mediaView
        adView.headlineView = unifiedAdBinding.headlineView
        adView.bodyView = unifiedAdBinding.bodyView
        adView.callToActionView = unifiedAdBinding.callToActionView
        adView.iconView = unifiedAdBinding.iconView
        adView.priceView = unifiedAdBinding.priceView
        adView.starRatingView = unifiedAdBinding.starRatingView
        adView.storeView = unifiedAdBinding.storeView
        adView.advertiserView = unifiedAdBinding.advertiserView

        unifiedAdBinding.headlineView.text = nativeAd.headline
        nativeAd.mediaContent?.let {
            unifiedAdBinding.mediaView.setMediaContent(it)
        }

        if (nativeAd.body == null) {
            unifiedAdBinding.bodyView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.bodyView.visibility = View.VISIBLE
            unifiedAdBinding.bodyView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.callToActionView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.callToActionView.visibility = View.VISIBLE
            unifiedAdBinding.callToActionView.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.iconView.visibility = View.GONE
        } else {
            unifiedAdBinding.iconView.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            unifiedAdBinding.priceView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.priceView.visibility = View.VISIBLE
            unifiedAdBinding.priceView.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            unifiedAdBinding.storeView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.storeView.visibility = View.VISIBLE
            unifiedAdBinding.storeView.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            unifiedAdBinding.starRatingView.visibility = View.INVISIBLE
        } else {
            // The null check just above makes !! hold here; the Double rating is narrowed to Float
            // for the rating bar.
            unifiedAdBinding.starRatingView.rating = nativeAd.starRating!!.toFloat()
            unifiedAdBinding.starRatingView.visibility = View.VISIBLE

        }

        if (nativeAd.advertiser == null) {
            unifiedAdBinding.advertiserView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.advertiserView.text = nativeAd.advertiser
            unifiedAdBinding.advertiserView.visibility = View.VISIBLE
        }

        // Called after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        if (vc != null && mediaContent.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {

            }
        }
    }

    /**
     * Same steps as the full-size overload, applied to the small layout's binding; a change to one
     * usually belongs in both.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedSmallBinding) {
        val adView = unifiedAdBinding.root
        adView.mediaView = unifiedAdBinding.mediaView
        adView.headlineView = unifiedAdBinding.headlineView
        adView.bodyView = unifiedAdBinding.bodyView
        adView.callToActionView = unifiedAdBinding.callToActionView
        adView.iconView = unifiedAdBinding.iconView
        adView.priceView = unifiedAdBinding.priceView
        adView.starRatingView = unifiedAdBinding.starRatingView
        adView.storeView = unifiedAdBinding.storeView
        adView.advertiserView = unifiedAdBinding.advertiserView

        unifiedAdBinding.headlineView.text = nativeAd.headline
        nativeAd.mediaContent?.let {
            unifiedAdBinding.mediaView.setMediaContent(it)
        }

        if (nativeAd.body == null) {
            unifiedAdBinding.bodyView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.bodyView.visibility = View.VISIBLE
            unifiedAdBinding.bodyView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.callToActionView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.callToActionView.visibility = View.VISIBLE
            unifiedAdBinding.callToActionView.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.iconView.visibility = View.GONE
        } else {
            unifiedAdBinding.iconView.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            unifiedAdBinding.priceView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.priceView.visibility = View.VISIBLE
            unifiedAdBinding.priceView.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            unifiedAdBinding.storeView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.storeView.visibility = View.VISIBLE
            unifiedAdBinding.storeView.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            unifiedAdBinding.starRatingView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.starRatingView.rating = nativeAd.starRating!!.toFloat()
            unifiedAdBinding.starRatingView.visibility = View.VISIBLE

        }

        if (nativeAd.advertiser == null) {
            unifiedAdBinding.advertiserView.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.advertiserView.text = nativeAd.advertiser
            unifiedAdBinding.advertiserView.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        if (vc != null && mediaContent.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {

            }
        }
    }

    private fun loadSponsorNativeAd(containerView: ConstraintLayout, fullScreenAd: Boolean) {
        containerView.removeAllViews()

        // Inflated with attachToRoot false so the result is the ConstraintLayout itself, which is
        // then added by hand.
        val inflatedView = LayoutInflater.from(activity).inflate(R.layout.sponsor_native_ads_layout, containerView, false) as ConstraintLayout
        containerView.addView(inflatedView)

        val adHeadlineText: TextView = inflatedView.findViewById(R.id.ad_headline)
        val adBodyText: TextView = inflatedView.findViewById(R.id.ad_body)
        val adAdvertiserText: TextView = inflatedView.findViewById(R.id.ad_advertiser)
        val adIcon: ImageView = inflatedView.findViewById(R.id.interstitial_square_icon)
        val adMedia: ImageView = inflatedView.findViewById(R.id.ad_media)
        val adCallToAction: Button = inflatedView.findViewById(R.id.ad_call_to_action)

        adHeadlineText.text = ApplicationClass.nativeTitle
        adBodyText.text = ApplicationClass.nativeBodyText
        adAdvertiserText.text = ApplicationClass.nativeAdvertiserName

        // The icon image is always loaded; the large media image is loaded only for the full-size
        // variant.
        Glide.with(activity.applicationContext)
            .load(ApplicationClass.nativeIconUrl)
            .centerCrop()
            .into(adIcon)

        if (fullScreenAd) {
            Glide.with(activity.applicationContext)
                .load(ApplicationClass.nativeImageUrl)
                .fitCenter()
                .into(adMedia)
        }

        adCallToAction.text = ApplicationClass.nativeCallToAction

        // Only the icon, call-to-action button and media image react to taps; headline, body and
        // advertiser text do not.
        adIcon.setOnClickListener { actionOnAdClicked() }
        adCallToAction.setOnClickListener { actionOnAdClicked() }
        adMedia.setOnClickListener { actionOnAdClicked() }
    }

    /**
     * Nothing happens when nativeUrl is empty. If the URL names a package id, the installed app is
     * launched when a launch intent exists; otherwise the market details page for that id opens.
     * Any other URL opens with ACTION_VIEW as given. Every exception, such as no activity handling
     * the intent, is swallowed, so a failed tap does nothing.
     */
    private fun actionOnAdClicked() {
        if (ApplicationClass.nativeUrl.isNotEmpty()) {
            try {
                val pkgName = getPackageName(ApplicationClass.nativeUrl)
                if (pkgName.isNotEmpty()) {
                    var intent = activity.packageManager.getLaunchIntentForPackage(pkgName)
                    if (intent == null) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=$pkgName")
                    }
                    // Added on the package branch only; the plain URL branch starts its intent
                    // without this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(ApplicationClass.nativeUrl)
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the "id" query parameter of a store details link. For example,
     * "details?id=com.example.app" gives "com.example.app". For any other link it returns "", and
     * the URL is then opened as it is.
     */
    private fun getPackageName(url: String): String {
        val uri = Uri.parse(url)
        val isDetails = uri.host == "details" || uri.lastPathSegment == "details"
        // getQueryParameter throws on opaque URIs such as mailto:x, so isHierarchical is checked
        // first. A details link without an id also gives "".
        return if (uri.isHierarchical && isDetails) uri.getQueryParameter("id") ?: "" else ""
    }
}
