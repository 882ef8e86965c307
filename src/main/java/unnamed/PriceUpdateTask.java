package unnamed;

import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

import java.util.List;

/**
 * Runs once the pricing list has been laid out: selects the card of the activity's selected
 * product when the list holds it (otherwise the current selection stays) and scrolls to it.
 */
public final class PriceUpdateTask implements Runnable {
    public final PurchaseActivity activity;
    public final List items;
    public final int kind;

    public PriceUpdateTask(List items, PurchaseActivity activity) {
        this(activity, items, 0);
    }

    public PriceUpdateTask(PurchaseActivity activity, List items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PricingCardAdapter adapter = activity.pricingAdapter;
        int position = adapter.selectedIndex;
        for (int i = 0; i < items.size(); i++) {
            if (((PricingItem) items.get(i)).productId.equals(activity.selectedProductId)) {
                position = i;
                break;
            }
        }
        adapter.setSelectedPosition(position);
        activity.smoothScrollTo(position);
    }
}
