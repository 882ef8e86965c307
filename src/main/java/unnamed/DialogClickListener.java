package unnamed;

import android.view.View;

import com.torlera.pro.whats.web.app.MultiSpaceActivity;

/**
 * The phone-linking dialog's buttons: 0 closes and 1 cancels it, and the tab does not offer it
 * again; 2 continues to the page, where the number is linked.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final PhoneLinkingDialogFragment fragment;
    public final int action;

    public DialogClickListener(PhoneLinkingDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 2 && this.fragment.getActivity() instanceof MultiSpaceActivity) {
            ((MultiSpaceActivity) this.fragment.getActivity()).setUserDismissedPhoneLinking(true);
        }
        new DeferredAction(9, this.fragment).run();
    }
}
