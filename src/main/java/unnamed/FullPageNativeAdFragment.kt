package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torlera.pro.whats.web.app.R

/**
 * Full-page native ad fragment displayed in the app
 * This fragment shows a native ad that takes over most of the screen
 */
class FullPageNativeAdFragment : androidx.fragment.app.Fragment() {

    var nativeAd: NativeAd? = null
    var onAdDismissed: (() -> Unit)? = null
    var nativeAdView: NativeAdView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        val view = inflater.inflate(R.layout.ad_native_full_page, container, false)
        // If the layout root is not a NativeAdView, null is returned and the fragment gets no
        // view, so onViewCreated is not called.
        nativeAdView = view as? NativeAdView
        
        return nativeAdView
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Show action bar again when fragment is destroyed
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        // Drops the view reference so it is not kept after the view is destroyed.
        nativeAdView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Hide action bar while ad is displaying
        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        val ad = nativeAd
        // A missing ad or missing view falls through to the dismiss below, so onAdDismissed still
        // fires.
        if (ad != null) {
            // Read AdMob response info
            ad.responseInfo?.responseId
            ad.responseInfo?.mediationAdapterClassName

            // Check if the ad has valid text
            val hasValidHeadline = !ad.headline.isNullOrBlank()
            val hasValidBody = !ad.body.isNullOrBlank()
            val hasValidCTA = !ad.callToAction.isNullOrBlank()

            // Warn if ad has no text content
            if (!hasValidHeadline && !hasValidBody && !hasValidCTA) {
                // Text-less ads are only warned about; population still goes ahead.
                Log.w(TAG, "⚠ WARNING: Native ad has no text content!")
                Log.w(TAG, "  The test ad unit is serving image-only format")
                Log.w(TAG, "  This is expected for some test ad formats")
            }

            val adView = nativeAdView
            if (adView != null) {
                populateNativeAdView(ad, adView)
                // Returning here skips the dismiss path meant for a missing ad or view.
                return
            }
        }

        Log.e(TAG, "Native ad is null, cannot populate view")
        dismissFragment()
    }

    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        val mediaView: MediaView? = adView.findViewById(R.id.ad_media)
        val headlineView: TextView? = adView.findViewById(R.id.ad_headline)
        val bodyView: TextView? = adView.findViewById(R.id.ad_body)
        val ctaView: Button? = adView.findViewById(R.id.ad_call_to_action)
        val iconView: ImageView? = adView.findViewById(R.id.ad_icon)
        val contentContainer: ViewGroup? = adView.findViewById(R.id.ad_content_container)

        // Register the asset views with the NativeAdView
        adView.mediaView = mediaView
        // Asset views are registered before setNativeAd is called further down, so the SDK can
        // track them.
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.callToActionView = ctaView
        // Lets the icon be clipped to its background's outline shape.
        iconView?.clipToOutline = true
        adView.iconView = iconView

        // Set up MediaView for MediaContent
        if (mediaView != null && nativeAd.mediaContent != null) {
            mediaView.setMediaContent(nativeAd.mediaContent)

            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                mediaContent.videoController?.hasVideoContent()
            }
        } else {
            Log.w(TAG, "⚠ Cannot set MediaContent - mediaView: ${mediaView != null}, mediaContent: ${nativeAd.mediaContent != null}")
        }

        // Set headline
        // Ensure we always set text, even if empty (for image ads)
        headlineView?.text = nativeAd.headline ?: ""

        // Set body - gracefully handle null values
        if (nativeAd.body == null) {
            // INVISIBLE keeps the layout space, unlike the icon below, which uses GONE.
            bodyView?.visibility = View.INVISIBLE
            bodyView?.text = ""
        } else {
            bodyView?.visibility = View.VISIBLE
            bodyView?.text = nativeAd.body
        }

        // Set CTA button - gracefully handle null values
        if (nativeAd.callToAction == null) {
            ctaView?.visibility = View.INVISIBLE
            ctaView?.text = ""
        } else {
            ctaView?.visibility = View.VISIBLE
            ctaView?.text = nativeAd.callToAction
        }

        // Set or hide the icon
        if (nativeAd.icon == null) {
            // GONE removes the icon from layout entirely.
            iconView?.visibility = View.GONE
        } else {
            iconView?.visibility = View.VISIBLE
            iconView?.setImageDrawable(nativeAd.icon?.drawable)
        }
        
        // Set up close button programmatically
        val closeButton = adView.findViewById<View>(R.id.ad_close_button)
        
        if (closeButton != null) {
            closeButton.isClickable = true
            closeButton.isFocusable = true
            
            closeButton.setOnClickListener {
                dismissFragment()
            }
        } else {
            Log.w(TAG, "⚠ Close button not found!")
        }

        // Register the native ad view with the SDK
        adView.setNativeAd(nativeAd)

        // Set up video lifecycle callbacks if available
        val vc = nativeAd.mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
            }
        }

        // Post a verification check after layout
        adView.post {
            // Check if MediaContent was set
            val mediaContent = nativeAd.mediaContent
            // Runs after the next layout pass; any exception from the check is only logged.
            if (mediaContent != null) {
                try {
                    mediaContent.hasVideoContent()
                } catch (e: Exception) {
                    Log.e(TAG, "  Error checking MediaContent: ${e.message}")
                }
            }
        }
    }

    /**
     * Every path invokes onAdDismissed once per call, including detached and failing ones, so
     * repeated close clicks invoke it again.
     */
    fun dismissFragment() {
        try {
            // parentFragmentManager throws when the fragment is not attached, so the detached case
            // skips removal.
            if (isAdded && activity != null) {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
                
                // Call callback after successful dismissal
                onAdDismissed?.invoke()
            } else {
                Log.w(TAG, "Fragment not attached or activity is null, invoking callback directly")
                Log.w(TAG, "[FullPageNativeAdFragment] ⚠ Fragment not attached, calling onAdDismissed directly")
                // If fragment is not attached, just invoke the callback
                onAdDismissed?.invoke()
            }
        } catch (e: Exception) {
            Log.e(TAG, "✗ Error dismissing fragment: ${e.message}", e)
            // The error goes to ErrorLogger as well as Logcat, and the callback still runs.
            Log.e(TAG, "[FullPageNativeAdFragment] ✗ Error dismissing: " + e.message, e)
            // Invoke callback even on error to ensure callback is called
            onAdDismissed?.invoke()
        }
    }

    companion object {
        private const val TAG = "FullPageNativeAdFragment"
    }
}
