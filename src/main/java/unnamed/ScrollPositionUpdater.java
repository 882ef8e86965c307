/*
 * Keeps a window-managed view lined up with an anchor view while content scrolls. On each scroll
 * change it recomputes the view's y position and pushes it to the WindowManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class ScrollPositionUpdater implements ViewTreeObserver.OnScrollChangedListener {
    public final AdContainer owner;
    public final View anchorView;
    public final int offset;
    public final WindowManager.LayoutParams layoutParams;
    public final String positionMode;
    public final WindowManager windowManager;

    public ScrollPositionUpdater(View view, AdContainer owner, String str, WindowManager.LayoutParams layoutParams, int i, WindowManager windowManager) {
        this.anchorView = view;
        this.owner = owner;
        this.positionMode = str;
        this.layoutParams = layoutParams;
        this.offset = i;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        // The update is skipped when the anchor has no visible area or the owner's view has no
        // window token. In that case the last position stays in place.
        if (this.anchorView.getGlobalVisibleRect(rect) && this.owner.getView().getWindowToken() != null) {
            String str = this.positionMode;
            // Modes "1" and "2" align to the anchor's bottom edge and all others to its top edge.
            // For example, top 300 with offset 50 gives y = 250.
            if ("1".equals(str) || "2".equals(str)) {
                this.layoutParams.y = rect.bottom - this.offset;
            } else {
                this.layoutParams.y = rect.top - this.offset;
            }
            this.windowManager.updateViewLayout(this.owner.getView(), this.layoutParams);
        }
    }
}
