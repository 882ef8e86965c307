/*
 * Defines callbacks for a drag helper: subclasses clamp positions, decide which views may be
 * captured, and react to movement, release and drag state changes.
 */
package unnamed;

import android.view.View;

public abstract class DragCallback {
    public abstract int clampViewPositionHorizontal(int i, View view);

    public abstract int clampViewPositionVertical(int i, View view);

    /**
     * Drag distance and horizontal range default to 0, so subclasses override them only when they
     * need a nonzero value.
     */
    public int getDragDistance() {
        return 0;
    }

    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public abstract void onDragStateChanged(int i);

    public abstract void onViewPositionChanged(View view, int x, int y);

    public void onViewCaptured(int i, View view) {
    }

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(int i, View view);
}
