/*
 * Builds the main screen from a view-binding layout, wires the pager and menu buttons, asks for
 * notification permission where needed, and starts ad setup on an IO coroutine once consent allows
 * it. The lifecycle methods share one main-thread handler and one progressRunnable: onResume
 * records the resume time and reposts it, while onPause, onStop and onDestroy remove it. The
 * adView field is paused and resumed with the activity and torn down by destroyAdView, which
 * detaches the view, destroys it on the main thread and then clears the field.
 */
package com.torlera.pro.whats.web.app.features.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ActivityNewMainBinding;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.PostedTask;
import unnamed.AdBannerLoader;
import unnamed.BackPressHandler;
import unnamed.DeferredAction;
import unnamed.ConsentHolder;
import unnamed.MultiSpaceFlags;
import unnamed.BaseBillingActivity;
import unnamed.DispatchHolder;
import unnamed.MainActivityTask;
import unnamed.MainMenuClickListener;
import unnamed.MainPagerAdapter;
import unnamed.StartupCoroutine;

public final class MainActivity extends BaseBillingActivity {
    public static final int ZERO_VALUE;
    public AdView adView;
    public ConsentHolder consentInfo;
    public long lastResumeTimeMillis;
    public int progress;
    public ActivityNewMainBinding binding;
    public MainPagerAdapter adapter;
    /**
     * Guarded with getAndSet, so the ad-setup block runs only for the first caller that finds it
     * false in this instance.
     */
    public final AtomicBoolean adsRequested;
    public final long progressIntervalMillis = 3000L;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler handler;
    /**
     * The same instance is both posted and removed, and removeCallbacks matches by identity, so it
     * must stay this single final object.
     */
    public final PostedTask progressRunnable;
    public final BackPressHandler backPressedCallback;

    static {
        ZERO_VALUE = 0;
    }

    public MainActivity() {
        adsRequested = new AtomicBoolean(false);
        handler = new Handler(Looper.getMainLooper());
        progressRunnable = new PostedTask(15, this);
        backPressedCallback = new BackPressHandler(this, 5);
    }

    /**
     * Safe to call twice, because the second call finds the field null and returns at once.
     */
    public final void destroyAdView() {
        AdView adView = this.adView;
        // This return sits outside the try, so the finally block does not run here; the field is
        // already null anyway.
        if (adView == null) return;
        try {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                // A failed removeView is swallowed so that the destroy step is still attempted.
                try {
                    ((ViewGroup) parent).removeView(adView);
                } catch (Exception exception) {
                    // Ignore exceptions
                }
            }
            final AdView localAdView = this.adView;
            // This return is inside the try, so the finally block still clears the field.
            if (localAdView == null) return;

            // AdView must be destroyed on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    localAdView.destroy();
                } catch (Exception exception) {
                    Log.w("MainActivity", "Error destroying AdView: " + exception.getMessage(), exception);
                }
            } else {
                // Off the main thread the destroy is deferred to the main looper. It uses the
                // captured local, so clearing the field in finally does not affect the posted
                // work.
                new Handler(Looper.getMainLooper()).post(new DeferredAction(6, localAdView));
            }
        } catch (Exception exception) {
            // Ignore exceptions
        } finally {
            this.adView = null;
        }
    }

    // region onCreate
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNewMainBinding binding = ActivityNewMainBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.rootLayout);

        // The POST_NOTIFICATIONS runtime permission exists only from API 33, and 0 is
        // PERMISSION_GRANTED. Request code 1001 identifies this request in the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }

        // Passing this as the lifecycle owner ties the callback's registration to the activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        MainPagerAdapter adapter = new MainPagerAdapter();
        this.adapter = adapter;
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOnViewPagerClickListener(new DispatchHolder(9, this));

        // Kill the process whose id was passed in the launch intent
        if (MultiSpaceFlags.killPending) {
            // If the intent lacks the extra, 0 is passed as the process id. The flag is then
            // cleared, so one pending request triggers at most one kill.
            android.os.Process.killProcess(getIntent().getIntExtra(getString(R.string.multi_space_key_process_id), 0));
            MultiSpaceFlags.killPending = false;
        }

        Context applicationContext = getApplicationContext();
        consentInfo = ConsentHolder.Companion.getInstance(applicationContext);
        // When consent does not allow ads, ad setup is skipped entirely, and nothing else in this
        // class retries it.
        if (consentInfo.consentInformation.canRequestAds()) {
            if (!adsRequested.getAndSet(true)) {
                // An empty builder applies the default request configuration.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The scope is built here over the IO dispatcher and not stored, so none of this
                // class's lifecycle methods cancel the coroutine.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, null, 2));
            }
        }

        // View.post queues the task on the UI thread, so it runs after onCreate returns.
        binding.nestedScrollView.post(new MainActivityTask(this, 0));

        // Each button gets the same listener class with its own integer selector. The values 0 to
        // 9 are each used once across the ten buttons.
        binding.homeNavWhatsweb.setOnClickListener(new MainMenuClickListener(this, 2));

        binding.homeNavQrScanner.setOnClickListener(new MainMenuClickListener(this, 3));

        binding.homeNaveDirectChat.setOnClickListener(new MainMenuClickListener(this, 4));

        binding.homeNavStatusSaver.setOnClickListener(new MainMenuClickListener(this, 5));

        binding.homeNaveBusinessStatus.setOnClickListener(new MainMenuClickListener(this, 6));

        binding.bottomNavHelp.setOnClickListener(new MainMenuClickListener(this, 7));

        binding.bottomNavMoreApps.setOnClickListener(new MainMenuClickListener(this, 8));

        binding.bottomNavPrivacy.setOnClickListener(new MainMenuClickListener(this, 9));

        binding.bottomNavRateUs.setOnClickListener(new MainMenuClickListener(this, 0));

        binding.bottomNavShare.setOnClickListener(new MainMenuClickListener(this, 1));
    }
    // endregion

    // region onDestroy
    @Override
    public final void onDestroy() {
        try {
            handler.removeCallbacks(progressRunnable);
        } catch (Exception exception) {
            Log.w("MainActivity", "Error stopping progress in onDestroy: " + exception.getMessage());
        }
        // The ad view is released before super.onDestroy runs.
        destroyAdView();
        super.onDestroy();
    }
    // endregion

    // region onPause
    @Override
    public final void onPause() {
        try {
            handler.removeCallbacks(progressRunnable);
        } catch (Exception exception) {
            Log.w("MainActivity", "Error stopping progress in onPause: " + exception.getMessage());
        }
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    // endregion

    // region onResume
    @Override
    public final void onResume() {
        super.onResume();

        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }

        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so the user is treated as not
        // subscribed.
        SharedPreferences preferences = getSharedPreferences("PREFS_3", 0);
        boolean isSubscribed = preferences.getBoolean(getString(R.string.adsubscribed), false);
        ActivityNewMainBinding binding = this.binding;
        AdBannerLoader.load(isSubscribed, this, binding.nativeAdTemplateView);

        MainPagerAdapter adapter = this.adapter;
        // The runnable is reposted only when an adapter exists and is attached to the pager.
        if (adapter != null) {
            binding = this.binding;
            if (binding.viewPager.getAdapter() != null) {
                // Removing first means repeated resumes never leave two queued copies of the
                // runnable.
                handler.removeCallbacks(progressRunnable);
                lastResumeTimeMillis = System.currentTimeMillis();
                handler.post(progressRunnable);
            }
        }
    }
    // endregion

    // region onStop
    @Override
    public final void onStop() {
        try {
            // Any focused view is cleared before stopping, and failures here are ignored.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        } catch (Exception exception) {
            // Ignore exceptions
        }
        try {
            // This stop matches the one in onPause, so no progress callback stays queued while the
            // activity is stopped.
            handler.removeCallbacks(progressRunnable);
        } catch (Exception exception) {
            Log.w("MainActivity", "Error stopping progress in onStop: " + exception.getMessage());
        }
        super.onStop();
    }
    // endregion
}
