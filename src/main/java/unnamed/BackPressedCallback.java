package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press callback of the direct chat (kind 2), QR scanner (kind 3), status saver (kind 4),
 * chat gallery (kind 5), agree privacy (kind 6), privacy (kind 7) and help (kind 8) screens: back
 * goes through the ad, then TaskRunner's finish case for that screen closes it.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressedCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 2:
                AdFallbackManager.showAd(activity, new TaskRunner(12, activity), new AdCallback(13));
                return;
            case 3:
                AdFallbackManager.showAd(activity, new TaskRunner(4, activity), new AdCallback(13));
                return;
            case 5:
                AdFallbackManager.showAd(activity, new TaskRunner(8, activity), new AdCallback(13));
                return;
            case 6:
                AdFallbackManager.showAd(activity, new TaskRunner(0, activity), new AdCallback(13));
                return;
            case 7:
                AdFallbackManager.showAd(activity, new TaskRunner(21, activity), new AdCallback(13));
                return;
            case 8:
                AdFallbackManager.showAd(activity, new TaskRunner(29, activity), new AdCallback(13));
                return;
            default:
                AdFallbackManager.showAd(activity, new TaskRunner(28, activity), new AdCallback(13));
        }
    }
}
