package unnamed;

import android.view.View;

/** A tap on a pricing card selects it and tells the adapter's listener its position. */
public final class PricingCardClickListener implements View.OnClickListener {
    public final int position;
    public final PricingCardAdapter adapter;

    public PricingCardClickListener(int position, PricingCardAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.setSelectedPosition(position);
        adapter.listener.invoke(position);
    }
}
