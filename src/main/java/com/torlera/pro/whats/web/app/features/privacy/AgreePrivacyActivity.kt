/*
 * A privacy-consent screen shown before the in-app screen. onCreate inflates the layout, registers
 * a back callback, creates both ad helpers with the purchase status, starts loading an
 * interstitial with both buttons, and fills the native ad frame. Agreeing stores the accepted flag
 * in shared preferences, shows the interstitial with an Intent for InAppActivity, and finishes
 * this screen. Cancelling closes the task's activities, and onDestroy frees the native ad.
 */
package com.torlera.pro.whats.web.app.features.privacy

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.torlera.pro.whats.web.app.InAppActivity
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.ActivityAgreePrivacyActivityBinding
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import unnamed.BackPressedCallback

class AgreePrivacyActivity : AppCompatActivity() {
    private var nativeAdsHelper: NativeAdsHelper? = null
    private lateinit var binding: ActivityAgreePrivacyActivityBinding
    private lateinit var agreeButton: Button
    private lateinit var cancelButton: Button
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreePrivacyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 6))
        agreeButton = binding.agreeButton
        cancelButton = binding.cancelButton
        interstitialAdsHelper =
            InterstitialAdsHelper(this, WhatsWebHelper.isPurchased(this))
        nativeAdsHelper =
            NativeAdsHelper(this, WhatsWebHelper.isPurchased(this))
        interstitialAdsHelper.loadInterstitialAd(
            arrayListOf(agreeButton, cancelButton))

        nativeAdsHelper?.refreshAd(binding.adFrame, true)
        agreeButton.setOnClickListener {
            // The flag is written before navigation. apply() updates the in-memory preferences at
            // once, so readers in the next screen see true even though the disk write is
            // asynchronous.
            updateAppIntro()
            interstitialAdsHelper.showInterstitial(
                Intent(
                    this,
                    InAppActivity::class.java
                )
            )
            // Removes this screen from the back stack, so backing out of the next screen does not
            // return here.
            finish()
        }
        // Declining closes every activity in this task's affinity, ending the app's visible
        // screens.
        cancelButton.setOnClickListener { finishAffinity() }
    }

    override fun onDestroy() {
        // The safe calls make this a no-op when no helper or no ad exists.
        nativeAdsHelper?.currentNativeAd?.destroy()
        super.onDestroy()
    }

    private fun updateAppIntro() {
        val sharedpreferences =
            getSharedPreferences(WhatsWebHelper.MyPREFERENCES, MODE_PRIVATE)
        val editor = sharedpreferences.edit()
        // The key comes from a string resource, and the value is only ever set to true here.
        editor.putBoolean(getString(R.string.privacy_accepted_key), true)
        editor.apply()
    }

    companion object {
        /** Read by the screens that close this one; nothing in this version writes it. */
        @JvmField
        var state = 0
    }
}
