/*
 * Click handler for one button of the more-options dialog, where action selects the button's job.
 * The jobs are opening the main screen, calling one of the fragment's listener callbacks, opening
 * the gallery, sharing a recommendation, showing help or cycling the theme. Every branch dismisses
 * the dialog afterwards. Listener and activity lookups are null-checked, so a detached fragment or
 * a missing listener just closes the dialog. Action 7 and the theme branch use requireContext, so
 * they expect an attached fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.privacy.AppHelp;
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.ChatGalleryActivity;

public final class MenuClickListener
implements View.OnClickListener {
    public final int action;
    public final MoreOptionsMenuDialogFragment fragment;

    public MenuClickListener(MoreOptionsMenuDialogFragment moreOptionsMenuDialogFragment, int action) {
        this.action = action;
        this.fragment = moreOptionsMenuDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    // Starts the main screen and finishes the hosting activity, so pressing back
                    // does not return here.
                    this.fragment.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                this.fragment.dismiss();
                return;
            }
            case 1: {
                // Actions 1, 2, 3 and 5 only forward to listener callbacks. With no listener, the
                // click just closes the dialog.
                MoreOptionsMenuListener listener = this.fragment.listener;
                if (listener != null) {
                    listener.infoImageButtonClicked();
                }
                this.fragment.dismiss();
                return;
            }
            case 2: {
                MoreOptionsMenuListener listener = this.fragment.listener;
                if (listener != null) {
                    listener.inAppPurchaseImageButtonClicked();
                }
                this.fragment.dismiss();
                return;
            }
            case 3: {
                MoreOptionsMenuListener listener = this.fragment.listener;
                if (listener != null) {
                    listener.refreshImageButtonClicked();
                }
                this.fragment.dismiss();
                return;
            }
            case 4: {
                // The gallery is launched from the activity itself rather than from the fragment.
                Context activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, ChatGalleryActivity.class));
                }
                this.fragment.dismiss();
                return;
            }
            case 5: {
                MoreOptionsMenuListener listener = this.fragment.listener;
                if (listener != null) {
                    listener.deleteLoginDataConstraintLayoutClicked();
                }
                this.fragment.dismiss();
                return;
            }
            case 6: {
                // Any failure while building or starting the share chooser is printed and
                // swallowed, so the dialog still closes.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Multi Space for WhatsApp");
                    // The text is the localized recommendation, a blank spacer line, then the
                    // store link.
                    intent.putExtra("android.intent.extra.TEXT",
                            (this.fragment.getString(R.string.app_recommendation_message) + "\n \n")
                            .concat("https://play.google.com/store/apps/details?id=com.torlera.pro.whats.web.app"));
                    this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.text_choose_one)));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                this.fragment.dismiss();
                return;
            }
            case 7: {
                Intent intent = new Intent(this.fragment.requireContext(), AppHelp.class);
                // Marks the help screen as opened from the menu rather than from a notification.
                intent.putExtra("clicked_from_notification", false);
                this.fragment.requireActivity().startActivity(intent);
                this.fragment.dismiss();
                return;
            }
            default: {
                // Cycle the stored theme mode and apply it
                Context context = this.fragment.requireContext();
                // The mode is stored in PREFS_3 under theme_mode_key and defaults to 0 when unset.
                int currentMode = context.getSharedPreferences("PREFS_3", 0).getInt(context.getString(R.string.theme_mode_key), 0);
                // Cycles 0 to 1 and 1 to 2, and sends 2 or any other value back to 0.
                int nextMode = currentMode != 0 ? (currentMode != 1 ? 0 : 2) : 1;
                SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS_3", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(context.getString(R.string.theme_mode_key), nextMode);
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // hold the new mode.
                editor.apply();
                // Stored 0 follows the system night setting, 1 forces light and 2 forces dark.
                if (nextMode != 0) {
                    if (nextMode != 1) {
                        if (nextMode == 2) {
                            AppCompatDelegate.setDefaultNightMode(2);
                        }
                    } else {
                        AppCompatDelegate.setDefaultNightMode(1);
                    }
                } else {
                    AppCompatDelegate.setDefaultNightMode(-1);
                }
                this.fragment.dismiss();
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    // Recreating the activity makes the new night mode take effect on the current
                    // screen.
                    activity.recreate();
                }
                return;
            }
        }
    }
}
