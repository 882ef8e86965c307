/*
 * Shows the help screen with a native ad and an action bar, and uses an interstitial helper when
 * leaving it. Back presses, including the toolbar's up button, go through onBackPressedCallback,
 * which closes the screen and calls showInterstitial with no target. A tap on the QR image or the
 * redirect text calls showInterstitial with an intent for MultiSpaceActivity and then closes the
 * screen. Both ad helpers are created with the stored purchase state.
 */
package com.torlera.pro.whats.web.app.features.privacy

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import com.torlera.pro.whats.web.app.MultiSpaceActivity
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.utils.BaseActivity
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import com.torlera.pro.whats.web.app.databinding.ActivityHelpBinding

class AppHelp : BaseActivity() {

    /**
     * Enabled from the start, so it handles every back press once onCreate has registered it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            interstitialAdsHelper.showInterstitial(null)
        }
    }

    private lateinit var binding: ActivityHelpBinding
    private lateinit var helpQRCode: ImageView
    private lateinit var helpRedirect: TextView
    private var nativeAdsHelper: NativeAdsHelper? = null
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        interstitialAdsHelper = InterstitialAdsHelper(
            this,
            WhatsWebHelper.isPurchased(this)
        )
        interstitialAdsHelper.loadInterstitialAd(null)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        nativeAdsHelper = NativeAdsHelper(
            this,
            WhatsWebHelper.isPurchased(this),
        )
        nativeAdsHelper?.refreshAd(binding.appBarHelp.contentHelp.adFrame, true)

        setSupportActionBar(binding.appBarHelp.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The non-null assertion holds because setSupportActionBar has just set a toolbar.
        supportActionBar!!.setTitle(R.string.title_whats_help)

        helpQRCode = binding.appBarHelp.contentHelp.helpQrCode
        helpQRCode.setOnClickListener {
            interstitialAdsHelper.showInterstitial(Intent(this, MultiSpaceActivity::class.java))
            finish()
        }
        helpRedirect = binding.appBarHelp.contentHelp.helpRedirect
        helpRedirect.setOnClickListener {
            interstitialAdsHelper.showInterstitial(Intent(this, MultiSpaceActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // The native ad is destroyed before super.onDestroy, while the helper still holds the
        // current ad.
        nativeAdsHelper?.currentNativeAd?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation is sent through the dispatcher, so it takes the same path as the
                // system back button.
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
}
