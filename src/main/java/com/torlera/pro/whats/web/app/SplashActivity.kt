/*
 * Shows a timed progress bar, preloads an interstitial ad, and closes itself when the timer ends.
 * onCreate chooses the duration: 500 ms when the app is purchased or offline, 2000 ms when
 * WhatsWebHelper.mainActivityOnResumeCalled is set, and 8500 ms otherwise. A CountDownTimer
 * advances the bar every 10 ms. When the timer finishes, it may try the interstitial, then
 * finishes through startMainActivity. onDestroy cancels the timer.
 */
package com.torlera.pro.whats.web.app

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.torlera.pro.whats.web.app.databinding.ActivitySplashBinding
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class SplashActivity : AppCompatActivity() {
    /**
     * This is the duration in milliseconds. It also becomes the progress bar's max, so the bar's
     * progress reads as elapsed milliseconds.
     */
    private var timeCountInMilliSeconds = 8500
    private var countDownTimer: CountDownTimer? = null
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper
    /**
     * This guard makes finish() run at most once, whether it is reached from onFinish or from the
     * catch in showFullScreenAds.
     */
    private var gotoMainActivity = true
    private lateinit var binding: ActivitySplashBinding
    /**
     * The first call finishes this activity and clears the flag, and any later call does nothing.
     */
    private fun startMainActivity() {
        if (gotoMainActivity) {
            finish()
            gotoMainActivity = false
        }
    }

    /**
     * The empty body swallows back presses, so the user can't dismiss the screen before the timer
     * ends.
     */
    override fun onBackPressed() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        interstitialAdsHelper = InterstitialAdsHelper(this, WhatsWebHelper.isPurchased(this))
        interstitialAdsHelper.loadInterstitialAd(null)

        // BlendModeColorFilter only exists from API 29. Older devices use the PorterDuff overload
        // with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progressBar2.progressDrawable.colorFilter =
                BlendModeColorFilter(Color.parseColor("#fe3364"), BlendMode.SRC_ATOP)
        } else {
            binding.progressBar2.progressDrawable.setColorFilter(
                Color.parseColor("#fe3364"), PorterDuff.Mode.SRC_ATOP
            )
        }


        // The purchase or offline check wins over the flag. For example, an offline user gets 500
        // ms even if mainActivityOnResumeCalled is true.
        if (WhatsWebHelper.isPurchased(this) || !WhatsWebHelper.isNetworkConnected(this)) {
            timeCountInMilliSeconds = 500

            binding.downloadingTxt.text = "Fast Loading..."
        } else {
            if (WhatsWebHelper.mainActivityOnResumeCalled) {
                timeCountInMilliSeconds = 2000
                binding.downloadingTxt.text = "Bounce Fast Loading..."

            } else {

                binding.downloadingTxt.text = "Buy pro version for fast load..."

            }

        }

        binding.progressBar2.max = timeCountInMilliSeconds


        countDownTimer =
            object : CountDownTimer(timeCountInMilliSeconds.toLong(), 10) {

                override fun onTick(millisUntilFinished: Long) {
                    // Example: with a 2000 ms total and 1500 ms remaining, the bar shows 500 of
                    // 2000.
                    binding.progressBar2.progress =
                        (timeCountInMilliSeconds - millisUntilFinished).toInt()
                }

                override fun onFinish() {
                    // The interstitial is only attempted when the flag is set. finish() happens in
                    // both cases.
                    if (WhatsWebHelper.mainActivityOnResumeCalled) {
                        showFullScreenAds()
                    }
                    startMainActivity()

                }
            }.start()
    }

    private fun showFullScreenAds() {
        // When offline or purchased, this returns without showing anything, and onFinish still
        // finishes the activity afterwards.
        if (!WhatsWebHelper.isNetworkConnected(this)) {
            return
        }

        if (WhatsWebHelper.isPurchased(this)) {
            return
        }
        try {
            interstitialAdsHelper.showInterstitial(null)
        } catch (e: Exception) {
            // If showing throws, this finishes through the guard, so the call that onFinish makes
            // next does nothing.
            startMainActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onTick and onFinish from touching the binding or calling finish() after
        // the activity is destroyed.
        countDownTimer?.cancel()
    }
}
