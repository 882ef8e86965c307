/*
 * Holds one row of the premium screen's pricing list, keeping the inflated card binding so the
 * adapter can fill the card's views without looking them up again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.databinding.PremiumScreen3MonthsPricingCardBinding;

public final class PricingCardViewHolder extends RecyclerView.ViewHolder {
    public final PremiumScreen3MonthsPricingCardBinding binding;

    public PricingCardViewHolder(PremiumScreen3MonthsPricingCardBinding binding) {
        // The binding's root becomes the holder's itemView, so the whole card layout is recycled
        // as one unit.
        super(binding.getRoot());
        this.binding = binding;
    }
}
