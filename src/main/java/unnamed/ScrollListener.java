/*
 * Keeps the premium screen's selected pricing card in step with scrolling: once the list comes to
 * rest, the view the activity's snap helper centres is mapped to its adapter position and made the
 * selected card.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

/** When the pricing list settles, the card the snap helper centred becomes the selected one. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final PurchaseActivity activity;

    public ScrollListener(int kind, PurchaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are skipped, so the selection changes once per scroll
        // rather than on every frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = activity.snapHelper.findSnapView(activity.layoutManager);
        // findSnapView gives null when there is no child to snap to, such as an empty list; the
        // selection then stays as it was.
        if (snapView != null) {
            activity.pricingAdapter.setSelectedPosition(activity.layoutManager.getPosition(snapView));
        }
    }
}
