/*
 * Sheet state callback that cancels the given dialog when the reported state is 5; the
 * transition-start callback does nothing.
 */
package unnamed;

import android.view.View;

public final class CancelOnStateListener extends SheetStateCallback {
    public final SheetDialog animation;

    public CancelOnStateListener(SheetDialog animation) {
        this.animation = animation;
    }

    @Override
    public final void onTransitionStateChanged(int i, View view) {
        if (i == 5) {
            this.animation.cancel();
        }
    }

    @Override
    public final void onTransitionStart(View view) {
    }
}
