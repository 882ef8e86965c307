/*
 * Uses the view given at construction, not the v passed in, and ignores all bound arguments.
 */
package unnamed;

import android.view.View;

// Notifies the owner after a layout pass that leaves the view visible.
public final class LayoutVisibilityListener implements View.OnLayoutChangeListener {

    public final ViewVisibilityController owner;
    public final View view;

    public LayoutVisibilityListener(ViewVisibilityController owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final View view = this.view;
        // INVISIBLE and GONE views skip the call until a later layout finds the view visible.
        if (view.getVisibility() == View.VISIBLE) {
            owner.onViewVisible(view);
        }
    }
}
