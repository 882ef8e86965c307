package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivity;

/**
 * Back press callback of the direct chat screen (kind 2): back goes through the ad, then
 * TaskRunner's kind 12 closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final DirectChatActivity activity;
    public final int kind;

    public BackPressedCallback(DirectChatActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        AdFallbackManager.showAd(activity, new TaskRunner(12, activity), new AdCallback(13));
    }
}
