package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.torlera.pro.whats.web.app.features.main.MainActivity;

/**
 * Back press callback of the home screen (kind 5): back opens the exit sheet instead of leaving.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int kind;

    public BackPressHandler(MainActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        new ExitBottomSheetFragment().show(activity.getSupportFragmentManager(), "BOTTOM_SHEET_EXIT");
    }
}
