package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.PremiumScreenBinding;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

// Runnable whose action on the target is selected by kind.
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MultiSpaceActivity activity = null;
        View adFrame = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Walk up the view tree to the enclosing ad frame.
                    ViewParent parent = ((NativeAdTemplateView) target).getParent();
                    View current;
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                    while (current != null) {
                        if (current.getId() == R.id.ad_frame) {
                            adFrame = current;
                            break;
                        }
                        ViewParent next = current.getParent();
                        if (next instanceof View) {
                            current = (View) next;
                            continue;
                        }
                        current = null;
                    }
                    if (adFrame != null && !KtChecks.areEqual(adFrame.getTag(R.id.ALT), "ad_frame_theme_applied")) {
                        adFrame.setBackgroundResource(R.drawable.bg_ad_border_inverted);
                        adFrame.setTag(R.id.ALT, "ad_frame_theme_applied");
                    }
                    return;
                }
            case 1:
                LifecycleCameraProviderImpl.b((LifecycleCameraProviderImpl) target);
                return;
            case 2:
                {
                    CoroutineJob job = (CoroutineJob) target;
                    if (job != null) {
                        job.cancel(null);
                    }
                    return;
                }
            case 3:
                StreamHelper.release((ByteArrayInputStream) target);
                return;
            case 4:
                ((DeferredOperation) target).execute();
                return;
            case 5:
                LruGarbageCollector.GCScheduler.a((LruGarbageCollector.GCScheduler) target);
                return;
            case 6:
                {
                    BaseAdView adView = (AdView) target;
                    int zeroValue = MainActivity.ZERO_VALUE;
                    try {
                        adView.destroy();
                    } catch (Exception e) {
                        Log.w("MainActivity", "Error destroying AdView on main thread: " + e.getMessage(), e);
                    }
                    return;
                }
            case 7:
                MaterialButton.b((MaterialButton) target);
                return;
            case 8:
                {
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) ((MultiRoleHolder) target).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 9:
                {
                    PhoneLinkingDialogFragment fragment = (PhoneLinkingDialogFragment) target;
                    fragment.resetContinueButton();
                    fragment.hideKeyboard();
                    androidx.fragment.app.q hostActivity = fragment.getActivity();
                    if (hostActivity instanceof MultiSpaceActivity) {
                        activity = (MultiSpaceActivity) hostActivity;
                    }
                    if (activity != null) {
                        activity.showWebView();
                    }
                    // Failures while dismissing are ignored.
                    try {
                        Dialog dialog = fragment.C;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        fragment.i(true, false);
                    } catch (Exception e) {
                    }
                    return;
                }
            case 10:
                ((PendingUpdate) target).apply();
                return;
            case 11:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) target);
                return;
            case 12:
                PlayerControlView.b((PlayerControlView) target);
                return;
            case 13:
                ((PlayerView) target).invalidate();
                return;
            case 14:
                PreCacheHelper.a((PreCacheHelper) target);
                return;
            case 15:
                ((Preview) target).notifyReset();
                return;
            case 16:
                {
                    AppLifecycleTracker tracker = (AppLifecycleTracker) target;
                    LifecycleStateRegistry registry = tracker.registry;
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
            case 17:
                {
                    PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                    int defaultIndex = PurchaseActivity.defaultIndex;
                    String prefsName = purchaseActivity.getString(R.string.timer_shared_preferences_name);
                    SharedPreferences sharedPreferences = purchaseActivity.getSharedPreferences(prefsName, 0);
                    String endTimeKey = purchaseActivity.getString(R.string.timer_shared_preferences_end_time_key);
                    long remainingMillis = sharedPreferences.getLong(endTimeKey, 0L) - System.currentTimeMillis();
                    if (remainingMillis > 0L) {
                        long totalSeconds = remainingMillis / 1000L;
                        int hours = (int) (totalSeconds / 3600L);
                        int minutes = (int) (totalSeconds % 3600L / 60L);
                        int seconds = (int) (totalSeconds % 60L);
                        PremiumScreenBinding binding = purchaseActivity.binding;
                        if (binding == null) {
                            KtChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding.timerLayout.hoursText.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1)));
                        binding = purchaseActivity.binding;
                        if (binding == null) {
                            KtChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding.timerLayout.minutesText.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1)));
                        binding = purchaseActivity.binding;
                        if (binding == null) {
                            KtChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding.timerLayout.secondsText.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1)));
                    }
                    return;
                }
            case 18:
                {
                    ScheduledWorker worker = ((WorkerHolder) target).worker;
                    worker.executor.execute(new PostedTask(26, worker));
                    return;
                }
            case 19:
                {
                    TrackingLiveData liveData = (TrackingLiveData) target;
                    boolean hasActiveObservers = liveData.hasActiveObservers();
                    if (liveData.registered.compareAndSet(false, true) && hasActiveObservers) {
                        CoroutineLauncher.launch(liveData.database.getCoroutineScope(), liveData.launchContext, null,
                                new RefreshBlock(liveData, null, 0), 2);
                    }
                    return;
                }
            case 20:
                SQLiteOverlayMigrationManager.a((SQLiteOverlayMigrationManager) target);
                return;
            case 21:
                ((ImageCapture.ScreenFlashListener) target).onCompleted();
                return;
            case 22:
                {
                    NativeAd ad = (NativeAd) target;
                    try {
                        ad.destroy();
                    } catch (Exception e) {
                        Log.w("SharedNativeAdCache", "Error destroying old native ad on main thread: " + e.getMessage(),
                                e);
                    }
                    return;
                }
            case 23:
                {
                    SettleTracker tracker = (SettleTracker) target;
                    tracker.pending = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                    ViewDragTracker dragHelper = behavior.i;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.continueSettling(tracker.targetState);
                    } else if (behavior.h == 2) {
                        behavior.x(tracker.targetState);
                    }
                    return;
                }
            case 24:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) target);
                return;
            case 25:
                {
                    View view = (View) target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 26:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) target);
                return;
            case 27:
                {
                    SplashScreen screen = (SplashScreen) target;
                    if (!screen.navigated.get()) {
                        screen.navigateNext();
                    }
                    return;
                }
            case 28:
                ((SurfaceHolderFrameWriter.Listener) target).onEnded();
                return;
            default:
                SurfaceHolderFrameWriter.C((SurfaceHolderFrameWriter) target);
                return;
        }
    }
}
