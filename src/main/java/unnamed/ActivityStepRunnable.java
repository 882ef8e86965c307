/*
 * Runs one UI step on a MultiSpaceActivity, picked by a step code fixed at construction. Step 2
 * marks the user logged in and stores the login time. It may show the purchase dialog, and it
 * schedules a new instance with code 5 on the main looper for 300000 ms later. That instance falls
 * into the default branch, which shows the rate-us sheet once. Step 4 clears the login state,
 * cancels that pending runnable and may show the phone-linking dialog. The steps share state
 * through the activity's login fields, its rateUsHandler and rateUsRunnable fields, and the static
 * isRateUSFirstTimeCalled flag.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;

public final class ActivityStepRunnable implements Runnable {
    /**
     * Codes 0 to 4 select a named branch; any other value, such as the 5 scheduled after login,
     * runs the default rate-us check.
     */
    public final int step;
    public final MultiSpaceActivity activity;

    public ActivityStepRunnable(MultiSpaceActivity activity2, int i) {
        this.step = i;
        this.activity = activity2;
    }

    /**
     * Both string arguments are ignored; step 3 only reads the dialog field and does nothing else.
     */
    public ActivityStepRunnable(MultiSpaceActivity activity2, String str, String str2) {
        this.step = 3;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        int i = this.step;
        MultiSpaceActivity activity2 = this.activity;
        switch (i) {
            case 0:
                MultiSpaceActivity.makeWebViewVisible(activity2);
                return;
            case 1:
                PhoneLinkingDialogFragment linkingDialog = activity2.activePhoneLinkingDialog;
                // Nothing happens when no linking dialog is open or its binding is not set.
                if (linkingDialog == null || linkingDialog.binding == null) {
                    return;
                }
                Activity activity3 = linkingDialog.getActivity();
                if (activity3 != null) {
                    // The action runs on the dialog's host activity; if the dialog is detached and
                    // getActivity returns null, it is dropped.
                    activity3.runOnUiThread(new DeferredAction(9, linkingDialog));
                    return;
                }
                return;
            case 2:
                activity2.showWebView();
                // Only the first switch into the logged-in state records the time and schedules
                // the check; a repeated step 2 only shows the web view.
                if (!activity2.userLoggedIn) {
                    activity2.userLoggedIn = true;
                    activity2.userLoginTime = System.currentTimeMillis();
                    if (!activity2.getSharedPreferences("PREFS_3", 0).getBoolean(activity2.getString(R.string.adsubscribed), false)) {
                        activity2.showPurchaseDialog(activity2);
                    }
                    SharedPreferences sharedPreferences = activity2.getSharedPreferences("PREFS_3", 0);
                    // A missing RATING_VALUE_3 key counts as true, so scheduling proceeds unless
                    // the flag was stored as false.
                    if (sharedPreferences.getBoolean("RATING_VALUE_3", true) && !MultiSpaceActivity.isRateUSFirstTimeCalled) {
                        // Schedule the rate-us check five minutes after login
                        activity2.rateUsHandler = new Handler(Looper.getMainLooper());
                        // Kept in activity fields so that step 4 can remove the same runnable from
                        // the same handler.
                        activity2.rateUsRunnable = new ActivityStepRunnable(activity2, 5);
                        Runnable rateUsRunnable = activity2.rateUsRunnable;
                        if (rateUsRunnable != null) {
                            Handler handler = activity2.rateUsHandler;
                            if (handler != null) {
                                handler.postDelayed(rateUsRunnable, 300000);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PhoneLinkingDialogFragment phoneLinkingDialogFragment = activity2.activePhoneLinkingDialog;
                return;
            case 4:
                activity2.userLoggedIn = false;
                activity2.userLoginTime = 0;
                Runnable runnable = activity2.rateUsRunnable;
                if (runnable != null) {
                    Handler handler2 = activity2.rateUsHandler;
                    if (handler2 != null) {
                        // Cancelling on logout stops the delayed rate-us check from firing for a
                        // session that has ended.
                        handler2.removeCallbacks(runnable);
                    }
                }
                // Skipped while the activity is finishing or destroyed, or after the user
                // dismissed phone linking.
                if (!activity2.isFinishing() && !activity2.isDestroyed() && !activity2.getUserDismissedPhoneLinking()) {
                    if (activity2.activePhoneLinkingDialog != null) {
                        androidx.fragment.app.DialogFragment dialog = activity2.activePhoneLinkingDialog;
                        // A dialog already added to a fragment manager is left as is, so a second
                        // copy is not shown.
                        if (dialog == null || dialog.isAdded()) {
                            return;
                        }
                    }
                    activity2.showPhoneLinkingDialog();
                    return;
                }
                return;
            default:
                // Show the rate-us sheet once, only when a network transport is active
                if (activity2.userLoggedIn && !MultiSpaceActivity.isRateUSFirstTimeCalled && System.currentTimeMillis() - activity2.userLoginTime >= 300000) {
                    // The flag is set before the network checks, so an offline device or an
                    // exception still uses up the single attempt. Example: login at time t and run
                    // at t+300000 gives a difference of 300000, which passes the check.
                    MultiSpaceActivity.isRateUSFirstTimeCalled = true;
                    Object systemService = activity2.getSystemService("connectivity");
                    ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                    if (connectivityManager != null) {
                        try {
                            Network activeNetwork = connectivityManager.getActiveNetwork();
                            if (activeNetwork == null) {
                                return;
                            }
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            if (networkCapabilities == null) {
                                return;
                            }
                            // The transport codes are the NetworkCapabilities constants for
                            // cellular (0), Wi-Fi (1), Ethernet (3) and VPN (4); a network with
                            // none of these gets no sheet.
                            if (!networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(3) && !networkCapabilities.hasTransport(4)) {
                                return;
                            }
                        } catch (Exception ignored) {
                            // Any failure while querying connectivity quietly skips the sheet.
                            return;
                        }
                        new RateUsBottomSheet().show(activity2.getSupportFragmentManager(), "BOTTOM_SHEET_RATE_US");
                    }
                }
                return;
        }
    }
}
