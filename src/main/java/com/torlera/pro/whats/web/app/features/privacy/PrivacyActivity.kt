/*
 * Shows a policy screen with a toolbar, a native ad in the content frame and a preloaded
 * interstitial. onCreate sets up the action bar, creates both ad helpers with the current purchase
 * state, and registers BackPressedCallback on the back dispatcher. The toolbar's up button is
 * routed through that dispatcher, so it behaves like a system back press. The ads menu item calls
 * the inherited removeAds, and onDestroy releases the native ad.
 */
package com.torlera.pro.whats.web.app.features.privacy

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.ActivityPrivacyBinding
import com.torlera.pro.whats.web.app.utils.BaseActivity
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import unnamed.BackPressedCallback

class PrivacyActivity : BaseActivity() {
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper
    private var nativeAdsHelper: NativeAdsHelper? = null
    private lateinit var binding: ActivityPrivacyBinding
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            interstitialAdsHelper.showInterstitial(null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sending up through the dispatcher lets the registered callback handle it exactly
                // like a system back press.
                onBackPressedDispatcher.onBackPressed()
                return true
            }

            R.id.ads -> {
                removeAds()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarPrivacy.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.title_whats_help)
        interstitialAdsHelper = InterstitialAdsHelper(this, WhatsWebHelper.isPurchased(this))
        interstitialAdsHelper.loadInterstitialAd(null)
        // Registering with this activity as lifecycle owner means the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 7))
        nativeAdsHelper = NativeAdsHelper(this, WhatsWebHelper.isPurchased(this))
        val nativeAdLayout = binding.appBarPrivacy.contentPrivacy.adFrame
        // The second argument is passed through as given to NativeAdsHelper.refreshAd.
        nativeAdsHelper!!.refreshAd(nativeAdLayout, true)
        setSupportActionBar(binding.appBarPrivacy.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This call runs after the earlier setTitle, so the title the user sees is
        // menu_privacy_policy.
        supportActionBar!!.setTitle(R.string.menu_privacy_policy)
    }

    override fun onDestroy() {
        // The native ad is destroyed before super.onDestroy. The safe calls skip this when the
        // helper or its current ad is null.
        nativeAdsHelper?.currentNativeAd?.destroy()
        super.onDestroy()
    }

    companion object {
        /** The policy page the screen shows (its web page is PrivacyWebViewActivity). */
        @JvmField
        var pageId = 0
    }
}
