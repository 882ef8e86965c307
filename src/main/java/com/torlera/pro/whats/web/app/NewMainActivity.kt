/*
 * Runs the home screen: each tile or bottom-bar button opens a feature screen, an outside app or a
 * Play Store page, and back press decides between a rating screen, an exit sheet or closing the
 * app. Most feature clicks go through interstitialAdsHelper.showInterstitial with the target
 * Intent, while the QR scanner, More Apps, Rate Us and Share start their activities directly. Both
 * ad helpers are rebuilt in every onResume with the current WhatsWebHelper.isPurchased result, and
 * the native ad they load is later handed to the exit sheet and destroyed in onDestroy.
 */
package com.torlera.pro.whats.web.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.torlera.pro.whats.web.app.databinding.ActivityNewMainBinding
import com.torlera.pro.whats.web.app.features.privacy.AppHelp
import com.torlera.pro.whats.web.app.features.privacy.PrivacyActivity
import com.torlera.pro.whats.web.app.qrscanner.QRScannerActivity
import com.torlera.pro.whats.web.app.statussaver.StatusSaverActivity
import com.torlera.pro.whats.web.app.utils.BaseActivity
import com.torlera.pro.whats.web.app.utils.ExitBottomSheet
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class NewMainActivity : BaseActivity() {
    private var nativeAdsHelper: NativeAdsHelper? = null
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper
    private lateinit var binding : ActivityNewMainBinding

    /**
     * Checked in order: the rating branch only when WhatsWebHelper.isNetworkConnected and
     * checkRatingValue both return true, otherwise the exit sheet when not purchased, otherwise a
     * plain exit.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Ask for a rating first when online and the rating prompt is due
            if(WhatsWebHelper.isNetworkConnected(this@NewMainActivity)) {
                if (WhatsWebHelper.checkRatingValue(this@NewMainActivity)) {
                    // finishAffinity closes this task's activities first, and the following
                    // startActivity still launches RateUsActivity. The return keeps the exit sheet
                    // from also being shown.
                    finishAffinity()
                    val intent = Intent(
                        this@NewMainActivity, RateUsActivity::class.java
                    )
                    startActivity(intent)
                    return
                }
            }
            if(!WhatsWebHelper.isPurchased(this@NewMainActivity)) {
                // The safe-call chain passes null to the sheet when onResume has not yet built a
                // helper or the helper holds no loaded ad.
                ExitBottomSheet.newInstance(nativeAdsHelper?.currentNativeAd).show(supportFragmentManager, "EXIT_BOTTOM_SHEET");
            }else{
                finishAffinity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMainBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Attach the callback to the back press dispatcher
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // interstitialAdsHelper is lateinit and is first assigned in onResume, which runs before
        // the user can tap any of these buttons.
        binding.homeNavWhatsweb.setOnClickListener {
            interstitialAdsHelper.showInterstitial(Intent(
                this, MultiSpaceActivity::class.java
            )) }
        binding.homeNavQrScanner.setOnClickListener {
            val intent = Intent(
                this, QRScannerActivity::class.java
            )
            intent.putExtra("qr", 200)
            startActivity(intent)
        }
        binding.homeNaveDirectChat.setOnClickListener {
            interstitialAdsHelper.showInterstitial(Intent(
                this, DirectChatActivity::class.java
            )) }
        binding.homeNavStatusSaver.setOnClickListener { interstitialAdsHelper.showInterstitial(Intent(
            this, StatusSaverActivity::class.java
        )) }

        binding.bottomNavHelp.setOnClickListener { interstitialAdsHelper.showInterstitial(Intent(
            this, AppHelp::class.java
        )) }
        binding.bottomNavMoreApps.setOnClickListener {
            // ActivityNotFoundException is thrown when no installed app can open the URL. It is
            // only logged, so the tap does nothing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")
                    )

                )

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding.bottomNavPrivacy.setOnClickListener { interstitialAdsHelper.showInterstitial(Intent(
            this, PrivacyActivity::class.java
        )) }
        binding.bottomNavRateUs.setOnClickListener {
            // The rating value is updated only while online, but the store page opens either way.
            if (WhatsWebHelper.isNetworkConnected(this)) {
                WhatsWebHelper.updateRatingValue(this)
            }

            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }

        binding.bottomNavShare.setOnClickListener {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver for WhatsApp")
                var shareMessage: String = getString(R.string.app_recommendation_message)
                // A blank line separates the string resource text from the store link. The link is
                // built from this app's own packageName.
                shareMessage = "$shareMessage\n \nhttps://play.google.com/store/apps/details?id=$packageName"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Disabling the view stops its click listener below from reaching removeAds once a
        // purchase exists.
        if(WhatsWebHelper.isPurchased(this)){
            binding.imgRemoveAd.setImageResource(R.drawable.ic_purchased)
            binding.imgRemoveAd.isEnabled = false
        }
        binding.imgRemoveAd.setOnClickListener {
            removeAds() }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding both helpers here re-reads the purchase state each time the screen returns to
        // the foreground, for example after coming back from another screen.
        nativeAdsHelper = NativeAdsHelper(this, WhatsWebHelper.isPurchased(this))
        nativeAdsHelper?.refreshAd(binding.adFrame, false)
        interstitialAdsHelper = InterstitialAdsHelper(this, WhatsWebHelper.isPurchased(this))
        // Loads with a null argument, while the splash screen passes its get-started button here.
        interstitialAdsHelper.loadInterstitialAd(null)
    }
    override fun onDestroy() {
        // The native ad is destroyed before super.onDestroy, since the helper and the exit sheet
        // may still hold it.
        nativeAdsHelper?.currentNativeAd?.destroy()
        super.onDestroy()
    }
}
