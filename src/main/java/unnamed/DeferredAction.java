/*
 * Wraps one of several small UI and cleanup actions as a Runnable. The constructor stores a kind
 * code and a target object. run() switches on the kind, casts the target to the type that branch
 * expects, and performs that one action. The actions are styling an ad frame, cancelling a
 * coroutine job, destroying ads, dismissing a phone-linking dialog, refreshing a countdown,
 * showing the soft keyboard and advancing the splash screen. Nothing is kept between runs beyond
 * the two fields and the view tags that the ad-frame branch sets.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.PremiumScreenBinding;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

// Runnable whose action on the target is selected by kind.
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(). Kinds without a case make run() do nothing.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on. A non-null target of the wrong type for the
     * kind makes the cast throw ClassCastException.
     */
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
                    // The search starts at the direct parent. A parent that is not a View ends the
                    // search at once with no frame found.
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                    // Stops at the first ancestor whose id is ad_frame, so the nearest frame wins.
                    // Reaching a non-View parent leaves adFrame null and nothing is styled.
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
                    // The tag stored under R.id.ALT marks a frame that is already themed, so
                    // repeated runs set the background only once for each frame view.
                    if (adFrame != null && !Intrinsics.areEqual(adFrame.getTag(R.id.ALT), "ad_frame_theme_applied")) {
                        adFrame.setBackgroundResource(R.drawable.bg_ad_border_inverted);
                        adFrame.setTag(R.id.ALT, "ad_frame_theme_applied");
                    }
                    return;
                }
            case 2:
                {
                    Job job = (Job) target;
                    // A null job is allowed and skipped. cancel(null) cancels the job without
                    // giving a specific cause.
                    if (job != null) {
                        job.cancel(null);
                    }
                    return;
                }
            case 6:
                {
                    BaseAdView adView = (AdView) target;
                    int zeroValue = MainActivity.ZERO_VALUE;
                    try {
                        // Exceptions from destroy are logged as a warning instead of escaping
                        // run().
                        adView.destroy();
                    } catch (Exception e) {
                        Log.w("MainActivity", "Error destroying AdView on main thread: " + e.getMessage(), e);
                    }
                    return;
                }
            case 8:
                {
                    // Reads the holder's callback field as a no-argument function and invokes it.
                    // A null callback does nothing.
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) ((MultiRoleHolder) target).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 9:
                {
                    PhoneLinkingDialogFragment fragment = (PhoneLinkingDialogFragment) target;
                    // Resets the continue button and hides the keyboard before the dialog goes
                    // away. The web view is shown only when the host activity is a
                    // MultiSpaceActivity.
                    fragment.resetContinueButton();
                    fragment.hideKeyboard();
                    androidx.fragment.app.FragmentActivity hostActivity = fragment.getActivity();
                    if (hostActivity instanceof MultiSpaceActivity) {
                        activity = (MultiSpaceActivity) hostActivity;
                    }
                    if (activity != null) {
                        activity.showWebView();
                    }
                    // Failures while dismissing are ignored.
                    try {
                        Dialog dialog = fragment.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // This second dismissal allows state loss, so it can still run after the host
                    // has saved its state. Its exceptions are swallowed too, so both dismissal
                    // attempts are always tried.
                    try {
                        fragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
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
                    // Remaining time is the stored end time minus now. A missing key reads as 0
                    // and gives a negative value, so the labels stay unchanged when the timer is
                    // absent or has expired.
                    long remainingMillis = sharedPreferences.getLong(endTimeKey, 0L) - System.currentTimeMillis();
                    if (remainingMillis > 0L) {
                        // Example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5
                        // seconds, shown as 01, 02 and 05. Hours are not wrapped at 24, so 100 or
                        // more hours print three digits.
                        long totalSeconds = remainingMillis / 1000L;
                        int hours = (int) (totalSeconds / 3600L);
                        int minutes = (int) (totalSeconds % 3600L / 60L);
                        int seconds = (int) (totalSeconds % 60L);
                        PremiumScreenBinding binding = purchaseActivity.binding;
                        // binding is a late-initialized property and is re-read before each label.
                        // If it has not been set, reading it throws instead of continuing with
                        // null.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.timerLayout.hoursText.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1)));
                        binding = purchaseActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.timerLayout.minutesText.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1)));
                        binding = purchaseActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.timerLayout.secondsText.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1)));
                    }
                    return;
                }
            case 22:
                {
                    NativeAd ad = (NativeAd) target;
                    try {
                        // Destroy failures are logged and swallowed, as in the banner branch.
                        ad.destroy();
                    } catch (Exception e) {
                        Log.w("SharedNativeAdCache", "Error destroying old native ad on main thread: " + e.getMessage(),
                                e);
                    }
                    return;
                }
            case 25:
                {
                    View view = (View) target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 27:
                {
                    SplashScreen screen = (SplashScreen) target;
                    // Advances only while the navigated flag is false, so a run after navigation
                    // has no effect.
                    if (!screen.navigated.get()) {
                        screen.navigateNext();
                    }
                    return;
                }
        }
    }
}
