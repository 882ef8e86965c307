package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.ads.nativetemplates.NativeAdTemplateView

/**
 * A screen's inline ad slot: a paid user gets no ad and no request (the slot is hidden); others get
 * one through InlineAdHelper, in the template view itself or in a template added to the container.
 */
object AdBannerLoader {
    @JvmStatic
    fun load(isSubscribed: Boolean, activity: Activity, view: ViewGroup) {
        if (isSubscribed) {
            view.visibility = View.GONE
            return
        }
        val template = view as? NativeAdTemplateView ?: NativeAdTemplateView(activity, null).also { view.addView(it) }
        InlineAdHelper.loadAd(activity, template, null, TaskRunner(16, template))
    }

    // The help sheet calls it by this name.
    @JvmStatic
    fun loadBanner(isSubscribed: Boolean, activity: Activity, view: ViewGroup) = load(isSubscribed, activity, view)
}
