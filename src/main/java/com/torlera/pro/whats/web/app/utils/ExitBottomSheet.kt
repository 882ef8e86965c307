/*
 * Shows a bottom-sheet dialog offering to close the app, with an ad slot beneath the buttons. The
 * host builds it through newInstance, optionally passing a native ad that was already loaded; once
 * the view exists, onViewCreated wires the two buttons and calls refreshAd. refreshAd hides the ad
 * slot for buyers, puts the passed ad into an inflated AdUnifiedBinding, or falls back to a
 * sponsor card whose texts and image URLs are read from ApplicationClass. Clicks on that card go
 * through actionOnAdClicked, which uses getPackageName to choose between launching an installed
 * app, opening its store page, or opening the link as it is.
 */
package com.torlera.pro.whats.web.app.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlera.pro.whats.web.app.core.ApplicationClass
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.AdUnifiedBinding
import com.torlera.pro.whats.web.app.databinding.ExitBottomSheetDialogBinding

/**
 * Listens to its own close and exit buttons, so onClick tells them apart by view id.
 */
class ExitBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView, which runs before onViewCreated and refreshAd read it.
     */
    private lateinit var binding: ExitBottomSheetDialogBinding
    /**
     * Null means no ready ad was passed, and refreshAd then shows the sponsor card instead.
     */
    private var currentNativeAd: NativeAd? = null

    companion object {
        const val TAG = "EXIT_BOTTOM_SHEET"
        /**
         * A null argument leaves the field at its default null rather than setting it.
         */
        fun newInstance(currentNativeAd: NativeAd?): ExitBottomSheet {
            val dialog = ExitBottomSheet()
            if (currentNativeAd != null) {
                dialog.currentNativeAd = currentNativeAd
            }
            return dialog
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        binding = ExitBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(this)
        binding.exitButton.setOnClickListener(this)
        refreshAd()
    }

    override fun onClick(v: View) {
        // Only the exit button closes every activity in this task and sets the helper flag; the
        // close button falls through and only dismisses the sheet.
        if (v.id == R.id.exitButton) {
            requireActivity().finishAffinity()
            WhatsWebHelper.exitButtonClicked = true
        }
        // dismiss can throw IllegalStateException once the fragment's state has been saved, for
        // example while finishAffinity is tearing things down; any such exception is ignored.
        try {
            dismiss()
        } catch (_: Exception) {
        }
    }

    private fun refreshAd() {

        // For buyers the whole ad frame is hidden and no ad request is made.
        if (WhatsWebHelper.isPurchased(requireActivity())) {
            binding.adFrame.visibility = View.GONE
            return
        }

        val builder = AdLoader.Builder(requireActivity(), getString(R.string.native_ad_unit_id))

        if (currentNativeAd == null) {
            loadSponsorNativeAd(binding.adFrame)
        } else {
            // The frame is emptied first so the ad view is its only child.
            binding.adFrame.removeAllViews()
            val adView = AdUnifiedBinding.inflate(layoutInflater)
            populateNativeAdView(currentNativeAd!!, adView)
            binding.adFrame.addView(adView.root)
        }

        // Video creatives start muted inside the sheet.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The asset views are registered on the NativeAdView before setNativeAd, so the SDK knows
     * which views belong to which asset. Any optional asset that is null hides its view. INVISIBLE
     * keeps the space in the layout, while the icon uses GONE and gives its space up.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adUnifiedBinding: AdUnifiedBinding) {
        val adView = adUnifiedBinding.root
        adView.setMediaView(adUnifiedBinding.mediaView)
        adView.headlineView = adUnifiedBinding.headlineView
        adView.bodyView = adUnifiedBinding.bodyView
        adView.callToActionView = adUnifiedBinding.callToActionView
        adView.iconView = adUnifiedBinding.iconView
        adView.priceView = adUnifiedBinding.priceView
        adView.starRatingView = adUnifiedBinding.starRatingView
        adView.storeView = adUnifiedBinding.storeView
        adView.advertiserView = adUnifiedBinding.advertiserView

        adUnifiedBinding.headlineView.text = nativeAd.headline
        nativeAd.mediaContent?.let { adUnifiedBinding.mediaView.setMediaContent(it) }

        if (nativeAd.body == null) {
            adUnifiedBinding.bodyView.visibility = View.INVISIBLE
        } else {
            adUnifiedBinding.bodyView.visibility = View.VISIBLE
            adUnifiedBinding.bodyView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adUnifiedBinding.callToActionView.visibility = View.INVISIBLE
        } else {
            adUnifiedBinding.callToActionView.visibility = View.VISIBLE
            adUnifiedBinding.callToActionView.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adUnifiedBinding.iconView.visibility = View.GONE
        } else {
            adUnifiedBinding.iconView.setImageDrawable(nativeAd.icon?.drawable)
            adUnifiedBinding.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adUnifiedBinding.priceView.visibility = View.INVISIBLE
        } else {
            adUnifiedBinding.priceView.visibility = View.VISIBLE
            adUnifiedBinding.priceView.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adUnifiedBinding.storeView.visibility = View.INVISIBLE
        } else {
            adUnifiedBinding.storeView.visibility = View.VISIBLE
            adUnifiedBinding.storeView.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adUnifiedBinding.starRatingView.visibility = View.INVISIBLE
        } else {
            // The SDK reports the rating as a Double, and RatingBar takes a Float, for example 4.5
            // becomes 4.5f.
            adUnifiedBinding.starRatingView.rating = nativeAd.starRating!!.toFloat()
            adUnifiedBinding.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adUnifiedBinding.advertiserView.visibility = View.INVISIBLE
        } else {
            adUnifiedBinding.advertiserView.text = nativeAd.advertiser
            adUnifiedBinding.advertiserView.visibility = View.VISIBLE
        }

        // Called only after every asset has been filled and registered.
        adView.setNativeAd(nativeAd)

        val vc = nativeAd.mediaContent?.videoController

        // The callbacks object overrides nothing, so video events are received and ignored.
        if (vc != null && nativeAd.mediaContent!!.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }
    }

    /**
     * Inflates the sponsor layout with attachToRoot false and adds it by hand, after clearing the
     * frame. Texts and image URLs come from ApplicationClass fields. Glide's requests are tied to
     * this fragment, so they follow its lifecycle.
     */
    private fun loadSponsorNativeAd(containerView: ConstraintLayout) {
        containerView.removeAllViews()
        val nativeAdView = LayoutInflater.from(activity)
            .inflate(R.layout.sponsor_native_ads_layout, containerView, false) as ConstraintLayout
        containerView.addView(nativeAdView)

        val headline: TextView = nativeAdView.findViewById(R.id.ad_headline)
        val body: TextView = nativeAdView.findViewById(R.id.ad_body)
        val advertiser: TextView = nativeAdView.findViewById(R.id.ad_advertiser)
        val icon: ImageView = nativeAdView.findViewById(R.id.interstitial_square_icon)
        val image: ImageView = nativeAdView.findViewById(R.id.ad_media)
        val callToAction: Button = nativeAdView.findViewById(R.id.ad_call_to_action)

        headline.text = ApplicationClass.nativeTitle
        body.text = ApplicationClass.nativeBodyText
        advertiser.text = ApplicationClass.nativeAdvertiserName

        Glide.with(this).load(ApplicationClass.nativeIconUrl).centerCrop().into(icon)
        Glide.with(this).load(ApplicationClass.nativeImageUrl).fitCenter().into(image)

        callToAction.text = ApplicationClass.nativeCallToAction

        // Only the icon, the image and the call-to-action button open the link; the headline, body
        // and advertiser texts do not react to clicks.
        icon.setOnClickListener {
            actionOnAdClicked()
        }

        callToAction.setOnClickListener {
            actionOnAdClicked()
        }

        image.setOnClickListener {
            actionOnAdClicked()
        }
    }

    private fun actionOnAdClicked() {
        // An empty URL means there is no sponsor link, so taps do nothing.
        if (ApplicationClass.nativeUrl.isEmpty()) {
            return
        }

        try {
            val packageName = getPackageName(ApplicationClass.nativeUrl)
            if (packageName.isNotEmpty()) {
                var intent =
                    requireActivity().packageManager.getLaunchIntentForPackage(packageName)
                if (intent == null) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=$packageName")
                }
                // NEW_TASK makes the other app open in its own task rather than on top of this
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                // Any other link is opened as-is in whatever app handles ACTION_VIEW.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(ApplicationClass.nativeUrl)
                startActivity(intent)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the "id" query parameter of a store details link. For "details?id=com.example.app"
     * that gives "com.example.app". Any other link gives "".
     */
    private fun getPackageName(url: String): String {
        val uri = Uri.parse(url)
        val isDetails = uri.host == "details" || uri.lastPathSegment == "details"
        // isHierarchical is checked first because getQueryParameter throws on opaque URIs such as
        // "mailto:a@b"; those links therefore return "".
        return if (uri.isHierarchical && isDetails) uri.getQueryParameter("id") ?: "" else ""
    }

}
