/*
 * Sets up process-wide state when the app process starts: it gives each secondary process its own
 * WebView data directory, applies the saved night mode, and only in the main process starts a
 * Remote Config fetch, wires app-open ad lifecycle observers and subscribes to a messaging topic.
 * After a successful fetch, the companion's onConfigFetched copies the fetched values into mutable
 * companion fields, schedules a periodic notification worker and starts the ad initialisation
 * chain. That chain runs from fallback state, to app-open loading and preloading, to inline ads
 * and cleanup coroutines. Other code can reach the application through the companion's instance
 * and appScope().
 */
package com.torlera.pro.whats.web.app.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.utils.NotificationWorker
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleHandler
import unnamed.AdCleanupTask
import unnamed.AdFallbackManager
import unnamed.AdFallbackState
import unnamed.AdFallbackStore
import unnamed.AdFormat
import unnamed.AdLayoutConfig
import unnamed.AdLayoutUtils
import unnamed.AdEvent
import unnamed.AdLoaderHelper
import unnamed.AdMaintenanceCoroutine
import unnamed.AdTier
import unnamed.AnalyticsTracker
import unnamed.AppOpenAdManager
import unnamed.AppOpenAdObserver
import unnamed.ConsentHolder
import unnamed.DelayedFileCopyLoop
import unnamed.InlineAdHelper

class ApplicationClass : Application() {

    /**
     * Built in every process, but registered only in the main process by onCreate.
     */
    private val decoupledActivityLifecycleCallbacks = ActivityLifecycleHandler(this)
    private val decoupledLifecycleObserver = AppOpenAdObserver(this)
    lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Weak, so holding the current activity here does not keep a destroyed activity from being
     * garbage collected.
     */
    var currentActivityRef: WeakReference<Activity>? = null
    // Use SupervisorJob so that a single failing init child doesn't cancel siblings
    val adLoaderScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Assigned at construction, so instance and appScope() already work before onCreate runs.
        instance = this
    }

    /**
     * From API 28 this uses the static Application.getProcessName. Earlier versions scan the
     * running app processes for the entry whose pid matches this process.
     */
    private fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val activityManagerService = context.getSystemService(Context.ACTIVITY_SERVICE)
        val manager = (activityManagerService as? ActivityManager)
        // When the list is null or no pid matches, the result is null. onCreate then skips both
        // the WebView suffix and all main-process setup, because null never equals packageName.
        val appProcesses = manager?.runningAppProcesses ?: return null
        val pid = Process.myPid()
        for (processInfo in appProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()

        val processName = getProcessName(this)
        val packageName = packageName

        // Give every secondary process its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The main process is named after the package, so only other processes get a suffix.
            // For example, a process named "pkg:remote" gets the suffix "pkg:remote". On API 28+
            // the suffix must be set before the process first uses WebView, and processes need
            // separate data directories.
            if (processName != null && processName != packageName) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: Exception) {
                    Log.w("ApplicationClass", "Failed to set WebView suffix: ${e.message}")
                }
            }
        }

        val prefs = getSharedPreferences("PREFS_3", MODE_PRIVATE)
        // A stored 1 forces light mode and 2 forces dark mode. A missing key reads as 0, which
        // like any other value follows the system.
        val saved = prefs.getInt(getString(R.string.theme_mode_key), 0)

        AppCompatDelegate.setDefaultNightMode(
            when (saved) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        // Only initialize SDKs in the main process
        if (processName == packageName) {
            instance = this

            // Remote Config setup runs in the background scope
            adLoaderScope.launch {
                try {
                    // remoteConfigSetup returns once the completion listener is registered. This
                    // catch therefore covers only setup errors, not anything thrown later inside
                    // onConfigFetched.
                    remoteConfigSetup()
                } catch (e: Exception) {
                    Log.e("ApplicationClass", "Background initialization failed: ${e.message}")
                }
            }

            // Create the App Open Ad manager and register the lifecycle observers
            appOpenAdManager = AppOpenAdManager()

            registerActivityLifecycleCallbacks(decoupledActivityLifecycleCallbacks)
            ProcessLifecycleOwner.get().lifecycle.addObserver(decoupledLifecycleObserver)

            // Subscribe to the Firebase Messaging topic
            try {
                // subscribeToTopic reports its outcome through a Task. The catch sees only
                // exceptions thrown synchronously, such as from getInstance.
                FirebaseMessaging.getInstance().subscribeToTopic("all")
            } catch (e: Exception) {
                Log.w("ApplicationClass", "Firebase Messaging initialization failed: ${e.message}")
            }
        }
    }

    /**
     * Defaults are registered at most once per process, guarded by the companion flag.
     * setDefaultsAsync is not awaited, so the flag is set right after the request is made.
     */
    fun remoteConfigSetup() {
        val firebaseRemoteConfig = Firebase.remoteConfig

        // Set up default values once
        if (!remoteConfigDefaultsSet) {
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfigDefaultsSet = true
        }

        // Task listeners without an executor run on the main thread. onConfigFetched runs there
        // even though this method is called from the IO scope.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onConfigFetched(firebaseRemoteConfig, this, task)
        }
    }

    companion object {

        // Whether the Remote Config defaults have been set
        private var remoteConfigDefaultsSet = false
        lateinit var instance: ApplicationClass

        // Scope of the application instance
        fun appScope(): CoroutineScope = instance.adLoaderScope

        /**
         * Does nothing unless the fetch succeeded. On failure the fields keep their defaults and
         * no ad initialisation starts from here. On success it also clears AdFallbackStore.state,
         * so initializeAdvancedAdSystem rebuilds the fallback flags from fresh values.
         */
        @JvmStatic
        fun onConfigFetched(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            context: ApplicationClass,
            task: Task<Boolean>
        ) {
            if (task.isSuccessful) {

                onlineCSSValue = firebaseRemoteConfig.getString("torlera_css")
                classForText = firebaseRemoteConfig.getString("class_for_text")
                classForImg = firebaseRemoteConfig.getString("class_for_img")
                classForQR = firebaseRemoteConfig.getString("class_for_qr")
                classForChat = firebaseRemoteConfig.getString("class_for_Chat")
                injectJS = firebaseRemoteConfig.getBoolean("inject_js")
                webPromo = firebaseRemoteConfig.getBoolean("web_promo")

                showBannerAd = firebaseRemoteConfig.getBoolean("show_banner_ad")
                showAdOnBackPress = firebaseRemoteConfig.getBoolean("show_ad_on_back_press")
                showAppOpenAdAlso = firebaseRemoteConfig.getBoolean("show_app_open_ad_also")

                // ===== NOTIFICATION SETUP =====
                // Only do notifications on main process
                if (context.getProcessName(context) == context.packageName) {
                    // Scheduling needs both a non-empty "HH:mm" trigger time and a positive hour
                    // interval. Otherwise no notification work is enqueued or replaced.
                    val triggerTimeString = firebaseRemoteConfig.getString("trigger_time")
                    val intervalHours = firebaseRemoteConfig.getLong("interval_hours")

                    if (triggerTimeString.isNotEmpty() && intervalHours > 0) {
                        // Kept when parsing throws or returns null, so a malformed time still
                        // schedules work, starting 24 hours from now.
                        var initialDelayMs = 24 * 60 * 60 * 1000L // Default to 24 hours

                        try {
                            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                            // Parsing "HH:mm" gives that time of day on the epoch date. The year,
                            // month and day are then replaced with today's, so only the hour and
                            // minute are used.
                            val triggerDate = sdf.parse(triggerTimeString)

                            if (triggerDate != null) {
                                val currentTime = Calendar.getInstance()
                                val triggerTime = Calendar.getInstance()
                                triggerTime.time = triggerDate

                                triggerTime.set(Calendar.SECOND, 0)
                                triggerTime.set(Calendar.MILLISECOND, 0)

                                triggerTime.set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
                                triggerTime.set(Calendar.MONTH, currentTime.get(Calendar.MONTH))
                                triggerTime.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH))

                                // For example, at 21:30 a trigger of "09:00" is already past
                                // today, so it moves to tomorrow and the delay becomes 11.5 h =
                                // 41,400,000 ms. At 08:00 the delay is 1 h = 3,600,000 ms.
                                if (currentTime.after(triggerTime)) {
                                    triggerTime.add(Calendar.DAY_OF_MONTH, 1)
                                }

                                initialDelayMs = triggerTime.timeInMillis - currentTime.timeInMillis
                            }

                        } catch (_: Exception) {
                        }


                        // The first run comes after initialDelayMs. Later runs repeat every
                        // intervalHours hours.
                        val delayRequest = PeriodicWorkRequestBuilder<NotificationWorker>(
                            intervalHours, TimeUnit.HOURS
                        )
                            .setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
                            .build()

                        // REPLACE cancels any existing work under this unique name, so each
                        // successful fetch restarts the schedule with a new initial delay.
                        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                            "DynamicGirlNotification",
                            ExistingPeriodicWorkPolicy.REPLACE,
                            delayRequest
                        )
                    }
                }
                // ==============================

                nativeTitle = firebaseRemoteConfig.getString("native_title")
                // The native fields only store the fetched strings for readers outside this class.
                // This class does not read them.
                nativeBodyText = firebaseRemoteConfig.getString("native_body_text")
                nativeIconUrl = firebaseRemoteConfig.getString("native_icon_url")
                nativeImageUrl = firebaseRemoteConfig.getString("native_image_url")
                nativeUrl = firebaseRemoteConfig.getString("native_url")
                nativeAdvertiserName = firebaseRemoteConfig.getString("native_advertiser_name")
                nativeCallToAction = firebaseRemoteConfig.getString("native_call_to_action")
                nativeFeedbacks = firebaseRemoteConfig.getString("native_feedbacks")
                nativeRating = firebaseRemoteConfig.getString("native_rating")

                // Reset fallback configuration state
                AdFallbackStore.state = null

                // Initialize/reinitialize ad systems
                context.initializeAdvancedAdSystem()
            }
        }

        /**
         * These defaults apply until a successful fetch overwrites them.
         */
        var onlineCSSValue = ""
        var classForText = ""
        var classForImg = "span[data-icon=\"wa-logo\"]"
        /**
         * Private and written only by onConfigFetched; nothing shown here reads it.
         */
        private var classForQR =
            "span[data-icon=\"wa-wordmark\"]"
        var classForChat = ""
        var injectJS = true
        var webPromo = false

        var showBannerAd = false
        var showAdOnBackPress = false
        var showAppOpenAdAlso = false

        /**
         * Until a fetch succeeds, each native field holds its own Remote Config key name as text.
         */
        var nativeTitle = "native_title"
        var nativeBodyText = "native_body_text"
        var nativeIconUrl = "native_icon_url"
        var nativeImageUrl = "native_image_url"
        var nativeUrl = "native_url"
        var nativeAdvertiserName = "native_advertiser_name"
        var nativeCallToAction = "native_call_to_action"
        var nativeFeedbacks = "native_feedbacks"
        var nativeRating = "native_rating"
    }

    // Uses the cached fallback configuration or reads it from Remote Config, then initializes the ad system
    private fun initializeAdvancedAdSystem() {
        // Reached only from onConfigFetched, which clears AdFallbackStore.state just before
        // calling, so the cached branch below is taken only when the state was set again in
        // between.
        val consentHolder = ConsentHolder.consentChecker.getInstance(this)
        val fallbackStore = AdFallbackStore.state

        if (fallbackStore != null) {
            initializeAdvancedAdSystemWith(consentHolder, this, fallbackStore)
            return
        }

        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val fallbackConfig = AdFallbackState(
                enableAdFallbackSystem = remoteConfig.getBoolean("enable_ad_fallback_system"),
                allowCrossFormatFallback = remoteConfig.getBoolean("allow_cross_format_fallback")
            )
            AdFallbackStore.state = fallbackConfig
            initializeAdvancedAdSystemWith(consentHolder, this, fallbackConfig)
        } catch (e: Exception) {
            // If reading Remote Config throws, both flags become false. Fallback preloading and
            // the main cleanup coroutine are then skipped, while inline ads still initialise.
            val fallbackConfig = AdFallbackState(false, false)
            AdFallbackStore.state = fallbackConfig
            initializeAdvancedAdSystemWith(consentHolder, this, fallbackConfig)
        }
    }

    private fun initializeAdvancedAdSystemWith(
        consentHolder: ConsentHolder, context: ApplicationClass, fallbackConfig: AdFallbackState
    ) {
        val listener2: (AdEvent, AdFormat, AdTier) -> Unit = { event, adFormat, tier ->
            // The event details are only formatted, not logged
            "$event $adFormat $tier"
        }

        // Initialize ad fallback manager
        AdFallbackManager.state = fallbackConfig
        AdFallbackManager.analyticsTracker = listener2

        // Set ad load listener
        AdLoaderHelper.loadListener = AnalyticsTracker(0)

        // Without ad consent, neither the app-open load nor fallback preloading happens. The
        // inline system is set up either way and applies its own consent check.
        if (consentHolder.consentInformation.canRequestAds()) {
            if (showAppOpenAdAlso) {
                // The app-open ad is loaded at the ALL_PRICES tier. The final false argument is
                // passed through unchanged.
                AdLoaderHelper.loadAd(context, fallbackConfig, AdFormat.APP_OPEN, AdTier.ALL_PRICES, false)
            }

            // Preload ads based on fallback configuration
            if (fallbackConfig.enableAdFallbackSystem) {
                AdFallbackManager.preloadAds(context)
                // Set up automatic cleanup only when fallback is enabled
                context.startPeriodicAdCleanup()
            }
        }

        context.initializeInlineAdSystem(Firebase.remoteConfig)
    }

    // Initialize inline ad system
    private fun initializeInlineAdSystem(remoteConfig: FirebaseRemoteConfig) {
        // Reads show_banner_ad directly from Remote Config, the same key that onConfigFetched
        // copies into showBannerAd.
        InlineAdHelper.manager = AdLayoutConfig(
            useSmallNative = remoteConfig.getBoolean("show_small_native_ads"),
            canShowBanner = remoteConfig.getBoolean("show_banner_ad")
        )

        val consentHolder = ConsentHolder.consentChecker

        if (consentHolder.getInstance(this).consentInformation.canRequestAds()) {
            // Build the ad configurations and pre-load inline ads
            if (consentHolder.getInstance(this).consentInformation.canRequestAds()) {
                val manager = InlineAdHelper.manager
                if (manager == null) {
                    Log.e("InlineAdManager", "InlineAdManager not initialized!")
                } else if (consentHolder.getInstance(this).consentInformation.canRequestAds()) {
                    // The layout configs are derived from the manager just stored. A coroutine on
                    // the IO scope then works through them.
                    val configs = AdLayoutUtils.buildList(manager)

                    // appScope() returns this same adLoaderScope, so the loop runs on
                    // Dispatchers.IO under the supervisor job.
                    appScope().launch(block = DelayedFileCopyLoop(configs, this, manager, null))
                }
            }

            // Setup inline ads cleanup system
            startPeriodicBackupAdCleanup()
            // Both inline-related cleanup coroutines start only when consent allows requesting
            // ads.
            startPeriodicInlineAdCleanup()
        }
    }

    // Periodic cleanup for main ads
    private fun startPeriodicAdCleanup() {
        // Each call launches a new coroutine in adLoaderScope. Since remoteConfigSetup runs once
        // per main-process start, this normally happens once per process.
        adLoaderScope.launch(block = AdCleanupTask(this, null, 0))
    }

    // Periodic cleanup for inline ads
    private fun startPeriodicInlineAdCleanup() {
        adLoaderScope.launch(block = AdCleanupTask(this, null, 1))
    }

    // Periodic cleanup for backup ads
    private fun startPeriodicBackupAdCleanup() {
        adLoaderScope.launch(block = AdMaintenanceCoroutine(2, null, 1))
    }

    /**
     * Android calls onTerminate only in emulated process environments, so nothing here can rely on
     * it for shutdown work.
     */
    override fun onTerminate() {
        super.onTerminate()
    }
}
