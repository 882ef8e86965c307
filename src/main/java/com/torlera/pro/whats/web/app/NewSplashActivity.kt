/*
 * Shows a splash screen with a native ad and preloads an interstitial. After a timed delay it
 * either reveals a get-started button or, for purchased users, goes straight to the next screen.
 * The next screen depends on two values in the WhatsWebHelper.MyPREFERENCES preferences: the
 * privacy-accepted flag, and a saved time that gates a daily in-app offer. The delayed step is
 * posted on splashHandler, and every pending callback is cleared on back press and in onDestroy,
 * so the delayed navigation cannot fire after the user leaves.
 */
package com.torlera.pro.whats.web.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.torlera.pro.whats.web.app.databinding.ActivityNewSplashBinding
import com.torlera.pro.whats.web.app.features.privacy.AgreePrivacyActivity
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class NewSplashActivity : AppCompatActivity() {
    val TAG = "le_newsplah"
    private val splashHandler = Handler(Looper.getMainLooper())
    private var nativeAdsHelper: NativeAdsHelper? = null
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    private lateinit var binding: ActivityNewSplashBinding

    lateinit var getStartedButton: AppCompatButton
    lateinit var progressBar: ProgressBar
    lateinit var fadeIn :Animation


    /**
     * Clearing the handler before finishAffinity prevents the pending delayed callback from
     * starting a new activity after the exit.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            splashHandler.removeCallbacksAndMessages(null)
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attach the callback to the back press dispatcher
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        interstitialAdsHelper = InterstitialAdsHelper(this, WhatsWebHelper.isPurchased(this))
        interstitialAdsHelper.loadInterstitialAd(arrayListOf<Button>(binding.getStartedButton))

        nativeAdsHelper = NativeAdsHelper(this, WhatsWebHelper.isPurchased(this))
        nativeAdsHelper?.refreshAd(binding.adFrame, true)
        getStartedButton = binding.getStartedButton
        getStartedButton.setOnClickListener { goToNextActivity() }
        // Sets the shared WhatsWebHelper.inAppCallFromSplash flag before opening InAppActivity, so
        // this launch is marked as coming from the splash.
        binding.inAppButton.setOnClickListener {
            WhatsWebHelper.inAppCallFromSplash = true
            startActivity(Intent(this, InAppActivity::class.java)) }
        progressBar = findViewById(R.id.progress_bar)
        fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 1500

        // The delay is 5000 ms for unpurchased users, who get time for the ads to load, and 2000
        // ms for purchased users.
        var time = 5000L
        if(WhatsWebHelper.isPurchased(this)) time = 2000L
        splashHandler.postDelayed({
            // Unpurchased users must tap the button, which is revealed with a 1.5 s decelerating
            // fade-in in place of the progress bar. Purchased users skip the button and the in-app
            // check and go to the privacy screen or the home screen.
            if(!WhatsWebHelper.isPurchased(this)) {
                getStartedButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                getStartedButton.animation = fadeIn
            }else{
                if(!isPrivacyAccepted()) {
                    startActivity(Intent(this, AgreePrivacyActivity::class.java))
                }else{
                    startActivity(Intent(this, NewMainActivity::class.java))
                }
                finish()
            }
        }, time)
    }
    /**
     * Routing: privacy not accepted leads to AgreePrivacyActivity. Otherwise InAppActivity is
     * shown once a day has passed, and NewMainActivity is shown the rest of the time. The local
     * named purchased holds the privacy flag. finish() runs right after showInterstitial returns,
     * whatever the helper does with the Intent.
     */
    private fun goToNextActivity(){
        val purchased = isPrivacyAccepted()
        if(!purchased) {
            interstitialAdsHelper.showInterstitial(Intent(this, AgreePrivacyActivity::class.java))
        }else{
            if(showInAppActivity()){
                interstitialAdsHelper.showInterstitial(Intent(this, InAppActivity::class.java))
            }else {
                interstitialAdsHelper.showInterstitial(Intent(this, NewMainActivity::class.java))
            }
        }
        finish()
    }
    fun getSTarted() {

        val purchased = isPrivacyAccepted()
        if(!purchased) {
            startActivity(Intent(this, AgreePrivacyActivity::class.java))
            finish()
        }else{
            if(showInAppActivity()){
                startActivity(Intent(this, InAppActivity::class.java))
                finish()
            }else {
                startActivity(Intent(this, NewMainActivity::class.java))
                finish()
            }
        }

    }
    /**
     * Defaults to false when the key is absent, so a fresh install is always routed to the privacy
     * agreement.
     */
    private fun isPrivacyAccepted(): Boolean {
        val sharedPreferences: SharedPreferences
        val mode = Context.MODE_PRIVATE
        sharedPreferences = getSharedPreferences(WhatsWebHelper.MyPREFERENCES, mode)
        return sharedPreferences.getBoolean(getString(R.string.privacy_accepted_key), false)
    }

    /**
     * Removing pending callbacks stops the delayed navigation from running on a destroyed
     * activity. The native ad is then destroyed.
     */
    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        nativeAdsHelper?.currentNativeAd?.destroy()
        super.onDestroy()
    }

    // The in-app offer is shown again once a day has passed since the saved time
    private fun showInAppActivity(): Boolean{
        val dayMillis = 1000 * 60 * 60 * 24
        val savedTime = getSavedTime()
        val currentTime = System.currentTimeMillis()

        // dayMillis is 86,400,000, which fits in an Int, and adding it to the Long savedTime
        // promotes the sum to Long. With the default savedTime of 0, the current epoch time is far
        // beyond 86,400,000, so the offer shows.
        return currentTime >= savedTime + dayMillis
    }

    /**
     * Returns 0 when no time has been saved, which makes showInAppActivity return true.
     */
    private fun getSavedTime(): Long {
        val sharedPreferences: SharedPreferences
        val mode = Context.MODE_PRIVATE
        sharedPreferences = getSharedPreferences(WhatsWebHelper.MyPREFERENCES, mode)
        return sharedPreferences.getLong(getString(R.string.saved_time_key), 0)
    }

}
