/*
 * Decides when the launch screen moves on and where to. onCreate records the start time and either
 * goes on at once for a purchase or requests consent info, starting the ads straight away when
 * earlier consent already allows it. initializeAds starts the ads at most once, and when MobileAds
 * reports it is done it calls continueToApp, which posts a deferred action timed to the rest of
 * the progress window. navigateNext acts only on its first call, and onDestroy drops every pending
 * post on the handler.
 */
package com.torlera.pro.whats.web.app.features.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.features.language.LanguageActivity
import com.torlera.pro.whats.web.app.features.main.MainActivity
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ConsentHolder
import unnamed.DeferredAction
import unnamed.DelegatingCallback
import unnamed.DelegatingCallback2
import unnamed.LocaleManager
import unnamed.PostedTask
import unnamed.StartupCoroutine

/**
 * Launcher: shows the progress for durationMs while consent is gathered and the ads start, then
 * goes on once: to the language choice while the app has no language of its own yet, else home.
 */
class SplashScreen : AppCompatActivity() {
    lateinit var googleMobileAdsConsentManager: ConsentHolder
    @JvmField val adsInitStarted = AtomicBoolean(false)
    @JvmField val finished = AtomicBoolean(false)
    @JvmField val navigated = AtomicBoolean(false)
    @JvmField val durationMs = 3000L
    @JvmField val tickIntervalMs = 50L
    @JvmField var startTime = 0L
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var statusText: TextView? = null
    @JvmField var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        progressBar = findViewById(R.id.splash_progress_bar)
        statusText = findViewById(R.id.splash_loading_text)
        handler = Handler(Looper.getMainLooper())
        // continueToApp measures elapsed time against this value, so it must be set before any
        // path can reach that method.
        startTime = System.currentTimeMillis()
        handler?.post(PostedTask(28, this))
        // Purchased users skip ad initialization. Others stay here until MobileAds reports it has
        // finished initializing.
        if (WhatsWebHelper.isPurchased(this)) {
            continueToApp(false)
        } else {
            googleMobileAdsConsentManager = ConsentHolder.consentChecker.getInstance(applicationContext)
            val consentGathered = DelegatingCallback2(0, this)
            googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
                this, ConsentRequestParameters.Builder().build(),
                DelegatingCallback(this, 0, consentGathered)
            ) { consentGathered.onConsentGathered() }
            // Consent given on an earlier run lets the ads start at once.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initializeAds()
            }
        }
    }

    fun initializeAds() {
        // getAndSet returns the earlier value, so only the first caller goes on and any later call
        // returns here.
        if (adsInitStarted.getAndSet(true)) return
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = StartupCoroutine(applicationContext, null, 3) as suspend CoroutineScope.() -> Unit)
        MobileAds.initialize(this) {
            continueToApp(true)
        }
    }

    /** With ads starting, the progress runs to its end first; without, the app goes on at once. */
    fun continueToApp(adsStarted: Boolean) {
        // Example: if initialization finishes 1200 ms after startTime, remaining is 3000 - 1200 =
        // 1800 ms; if it finishes at 3500 ms, remaining is -500.
        val remaining = if (adsStarted) durationMs - (System.currentTimeMillis() - startTime) else 0L
        // maxOf clamps a negative remainder, such as the -500 above, to 0, so the action runs as
        // soon as possible.
        handler?.postDelayed(DeferredAction(27, this), maxOf(remaining, 0L))
    }

    fun navigateNext() {
        // Guards against a second start of the next screen when this method is reached more than
        // once.
        if (navigated.getAndSet(true)) return
        finished.set(true)
        val languageChosen = if (Build.VERSION.SDK_INT >= 33) {
            // A null service or null locale list makes the comparison false, so the user is sent
            // to LanguageActivity.
            getSystemService(android.app.LocaleManager::class.java)?.applicationLocales?.isEmpty == false
        } else {
            LocaleManager.requestedLocales?.isEmpty() == false
        }
        val intent = Intent(this, if (languageChosen) MainActivity::class.java else LanguageActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        finished.set(true)
        // Passing null removes every callback and message on this handler, so a delayed post
        // cannot run after the screen is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
