/*
 * Drives two self-repeating UI timers on the target's Handler, chosen by the id. Id 15 advances a
 * main-screen slider and animates its progress bar. Id 28 fills a splash-screen progress bar over
 * a set duration. Each tick either re-posts itself or stops, and any other id does nothing.
 */
package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.math.MathUtils;
import androidx.lifecycle.Lifecycle;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ActivityNewMainBinding;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several posted actions on its target, chosen by {@code taskId}.
 */
public final class PostedTask implements Runnable {

    /**
     * Only 15 and 28 have actions.
     */
    public final int taskId;

    /**
     * Must be a MainActivity for id 15 and a SplashScreen for id 28, otherwise the cast in run
     * throws.
     */
    public final Object target;

    public PostedTask(final int taskId, final Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int task = this.taskId;
        long elapsed = 0;
        int scrollY = 0;
        switch (task) {
            case 15:
                MainActivity mainActivity = (MainActivity) this.target;
                Handler handler = mainActivity.handler;
                // Ticks only while the activity is at least STARTED. Below that state, run returns
                // without re-posting, which ends the loop.
                if (mainActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                    // Measured from lastResumeTimeMillis, which is reset each time the interval
                    // elapses.
                    long sinceLastSlide = System.currentTimeMillis() - mainActivity.lastResumeTimeMillis;
                    long interval = mainActivity.progressIntervalMillis;
                    if (sinceLastSlide >= interval) {
                        if (mainActivity.adapter != null) {
                            ActivityNewMainBinding activityNewMainBinding = mainActivity.binding;
                            if (activityNewMainBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The slide moves only when the pager has an adapter, but the timer
                            // below resets either way.
                            if (activityNewMainBinding.viewPager.getAdapter() != null) {
                                MainPagerAdapter sliderAdapter = mainActivity.adapter;
                                if (sliderAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sliderAdapter");
                                    throw null;
                                }
                                int nextSlide;
                                // Wraps to the first slide after the last one. With 3 slides and
                                // progress 2, 2+1 equals 3, so the next slide is 0; from progress
                                // 1 it becomes 2.
                                if (sliderAdapter.slides.length != mainActivity.progress + 1) {
                                    nextSlide = mainActivity.progress + 1;
                                } else {
                                    nextSlide = 0;
                                }
                                mainActivity.progress = nextSlide;
                                ActivityNewMainBinding activityNewMainBinding2 = mainActivity.binding;
                                if (activityNewMainBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityNewMainBinding2.viewPager.setCurrentItem(nextSlide, true);
                            }
                        }
                        PostedTask postedTask = mainActivity.progressRunnable;
                        // Removing pending posts first keeps a single tick chain alive. The
                        // timestamp is reset before the immediate post, so the next tick starts a
                        // fresh interval at near-zero progress.
                        handler.removeCallbacks(postedTask);
                        mainActivity.lastResumeTimeMillis = System.currentTimeMillis();
                        handler.post(postedTask);
                        return;
                    }
                    // This branch is reached only when elapsed time is below the interval, so the
                    // value lies from 0 up to just under 1000. For example, 1500 ms into a 5000 ms
                    // interval gives 300.
                    float progressFraction = (((float) sinceLastSlide) / ((float) interval)) * 1000.0f;
                    int slideProgress = (int) progressFraction;
                    ActivityNewMainBinding activityNewMainBinding3 = mainActivity.binding;
                    if (activityNewMainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityNewMainBinding3.sliderProgressBar.setProgress(slideProgress);
                    // Refreshes the bar every 50 ms until the interval elapses.
                    handler.postDelayed(this, 50L);
                    return;
                }
                return;
            case 28:
                SplashScreen splashScreen = (SplashScreen) this.target;
                long duration = splashScreen.durationMs;
                AtomicBoolean finished = splashScreen.finished;
                // Stops the loop once the splash is marked finished.
                if (finished.get()) {
                    return;
                }
                long sinceStart = System.currentTimeMillis() - splashScreen.startTime;
                // Percent of duration elapsed, clamped to 0..100; 2500 ms of 5000 gives 50. With a
                // zero duration the float division gives Infinity, or NaN at zero elapsed, which
                // the cast and clamp turn into 100 or 0.
                int progress = MathUtils.clamp((int) ((((float) sinceStart) / ((float) duration)) * 100.0f), 0, 100);
                ProgressBar progressBar = splashScreen.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                TextView statusText = splashScreen.statusText;
                if (statusText != null) {
                    // Sets the same string on every tick.
                    statusText.setText(splashScreen.getString(R.string.preparing_experience));
                }
                // Re-posts at tickIntervalMs while time remains. A null handler silently ends the
                // loop.
                if (sinceStart < duration && !finished.get()) {
                    Handler splashHandler = splashScreen.handler;
                    if (splashHandler != null) {
                        splashHandler.postDelayed(this, splashScreen.tickIntervalMs);
                        return;
                    }
                    return;
                } else {
                    // Rechecked because finished may have been set during this tick. Otherwise the
                    // bar is forced to 100, so the final display never stops short of full.
                    if (finished.get()) {
                        return;
                    }
                    ProgressBar bar = splashScreen.progressBar;
                    if (bar != null) {
                        bar.setProgress(100);
                        return;
                    }
                    return;
                }
        }
    }
}
