/*
 * Binds a list of PricingItem plans to pricing cards in a RecyclerView, and the card at
 * selectedIndex is drawn as selected. Each bind fills in the title and prices. While the
 * MultiRoleHolder reports a running timer, the card also shows the sale price and a discount
 * percentage worked out from the two price strings. setSelectedPosition rebinds only the old and
 * new cards, and replaceItems swaps the contents and then keeps or resets the selection.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.PremiumScreen3MonthsPricingCardBinding;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class PricingCardAdapter extends RecyclerView.Adapter {
    public final MultiRoleHolder callback;
    public final ArrayList items;
    public final PricingListener listener;
    public int selectedIndex;

    /**
     * getClass throws on a null holder, so a null holder fails right here. The list is stored by
     * reference, so replaceItems later clears and refills that same list object.
     */
    public PricingCardAdapter(ArrayList arrayList, MultiRoleHolder multiRoleHolder, PricingListener selectionListener) {
        multiRoleHolder.getClass();
        this.items = arrayList;
        this.callback = multiRoleHolder;
        this.listener = selectionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PricingCardViewHolder holder = (PricingCardViewHolder) viewHolder;
        holder.getClass();
        PremiumScreen3MonthsPricingCardBinding binding = holder.binding;
        // Selection is compared with selectedIndex at bind time, so a card's look changes only
        // when it is rebound.
        boolean isSelected = position == this.selectedIndex;
        PricingItem plan = (PricingItem) this.items.get(position);
        plan.getClass();
        String salePrice = plan.salePrice;
        String regularPrice = plan.regularPrice;
        MultiRoleHolder multiRoleHolder = this.callback;
        multiRoleHolder.getClass();
        TextView titleText = binding.titleText;
        View root = binding.root;
        MaterialCardView cardView = binding.cardView;
        TextView regularPriceText = binding.regularPriceText;
        TextView priceText = binding.priceText;
        TextView discountText = binding.discountText;
        titleText.setText(plan.title);
        if (multiRoleHolder.isTimerRunning()) {
            priceText.setText(salePrice);
            regularPriceText.setText(regularPrice);
            // Percentage saved relative to the regular price, or -1 when it can't be computed
            int discountPercent;
            try {
                // A blank price, or "Loading" in any letter case, gives -1 before any parsing.
                if (!StringsKt.isBlank(regularPrice) && !StringsKt.isBlank(salePrice) && !StringsKt.equals(regularPrice, "Loading", true) && !StringsKt.equals(salePrice, "Loading", true)) {
                    // Each price is cut down to digits, dots and commas, and then the commas are
                    // dropped: "$1,299.00" becomes "1,299.00" and then "1299.00".
                    Pattern pattern = Pattern.compile("[^0-9.,]");
                    String regularDigits = pattern.matcher(regularPrice).replaceAll("");
                    String regularNumber = StringsKt.replace(regularDigits, ",", "", false);
                    Pattern pattern2 = Pattern.compile("[^0-9.,]");
                    String saleDigits = pattern2.matcher(salePrice).replaceAll("");
                    String saleNumber = StringsKt.replace(saleDigits, ",", "", false);
                    Double regularValue;
                    try {
                        // Text that does not parse, such as "1.2.3", becomes null and then 0.0,
                        // and the positivity check below rejects it.
                        if (StringsKt.toDoubleOrNull(regularNumber) != null) {
                            regularValue = Double.parseDouble(regularNumber);
                        } else {
                            regularValue = null;
                        }
                    } catch (NumberFormatException e) {
                        regularValue = null;
                    }
                    double regularAmount;
                    if (regularValue != null) {
                        regularAmount = regularValue;
                    } else {
                        regularAmount = 0.0;
                    }
                    Double saleValue;
                    try {
                        if (StringsKt.toDoubleOrNull(saleNumber) != null) {
                            saleValue = Double.parseDouble(saleNumber);
                        } else {
                            saleValue = null;
                        }
                    } catch (NumberFormatException e) {
                        saleValue = null;
                    }
                    double saleAmount;
                    if (saleValue != null) {
                        saleAmount = saleValue;
                    } else {
                        saleAmount = 0.0;
                    }
                    // A percent comes only from a positive regular price above a positive sale
                    // price, and the int cast truncates it. Regular 19.99 and sale 9.99 give 10 /
                    // 19.99 × 100 ≈ 50.03, which becomes 50 and the text "-50%".
                    if (regularAmount > 0.0 && saleAmount > 0.0 && regularAmount > saleAmount) {
                        discountPercent = (int) ((regularAmount - saleAmount) / regularAmount * 100.0);
                    } else {
                        discountPercent = -1;
                    }
                } else {
                    discountPercent = -1;
                }
            } catch (Exception e) {
                discountPercent = -1;
            }
            // A discount under 1% truncates to 0 and is hidden, the same as -1.
            if (discountPercent > 0) {
                discountText.setVisibility(0);
                discountText.setText("-" + discountPercent + "%");
            } else {
                discountText.setVisibility(8);
            }
        } else {
            // With no timer running, only the regular price is shown, and both the discount group
            // and the discount text are hidden.
            priceText.setText(regularPrice);
            binding.discountGroup.setVisibility(8);
            discountText.setVisibility(8);
        }
        Context context = root.getContext();
        int selectedColor = context.getColor(R.color.icon_bg_green);
        int unselectedColor = context.getColor(R.color.in_app_unselected);
        cardView.setCardBackgroundColor(isSelected ? selectedColor : unselectedColor);
        Drawable background = cardView.getBackground();
        ColorDrawable colorDrawable;
        if (background instanceof ColorDrawable) {
            colorDrawable = (ColorDrawable) background;
        } else {
            colorDrawable = null;
        }
        // The animation starts from the background's colour when it is a ColorDrawable, and from
        // the unselected colour otherwise. Over 300 ms, the AnimatorUpdateDispatcher built with
        // this holder receives each frame's value.
        int startColor = colorDrawable != null ? colorDrawable.getColor() : unselectedColor;
        int endColor = !isSelected ? unselectedColor : selectedColor;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.setDuration(300L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(4, holder));
        animator.start();
        // A selected card is drawn at full scale with alpha 0.85. An unselected card shrinks to
        // 0.85 and fades to 0.6.
        root.setScaleX(isSelected ? 1.0f : 0.85f);
        root.setScaleY(!isSelected ? 0.85f : 1.0f);
        root.setAlpha(!isSelected ? 0.6f : 0.85f);
        // Selected cards use fixed text colours. Unselected cards use the theme's primary and
        // secondary text colours, read through each attribute's resourceId.
        int darkTextColor = Color.parseColor("#171717");
        TypedValue primaryValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, primaryValue, true);
        int primaryTextColor = context.getColor(primaryValue.resourceId);
        binding.titleText.setTextColor(isSelected ? darkTextColor : primaryTextColor);
        priceText.setTextColor(!isSelected ? primaryTextColor : darkTextColor);
        TypedValue secondaryValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorSecondary, secondaryValue, true);
        int secondaryTextColor = context.getColor(secondaryValue.resourceId);
        int mutedTextColor = Color.parseColor("#4A4A4A");
        regularPriceText.setTextColor(isSelected ? mutedTextColor : secondaryTextColor);
        // A new listener is made on every bind, carrying the position bound this time and this
        // adapter.
        root.setOnClickListener(new PricingCardClickListener(position, this));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final void replaceItems(ArrayList arrayList) {
        int i = this.selectedIndex;
        ArrayList arrayList2 = this.items;
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        // The old index is kept while it is still valid, and otherwise the middle item is chosen:
        // a selection of 5 with a new size of 3 gives 3 / 2 = 1, and an empty list gives 0.
        if (i >= 0 && i < arrayList2.size()) {
            this.selectedIndex = i;
        } else {
            this.selectedIndex = arrayList2.isEmpty() ? 0 : arrayList2.size() / 2;
        }
        // Only a change over the new range is reported, and nothing is sent when the new list is
        // empty.
        if (!arrayList2.isEmpty()) {
            notifyItemRangeChanged(0, arrayList2.size());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getClass();
        // The item view is inflated with attachToRoot false because RecyclerView attaches it
        // itself.
        PremiumScreen3MonthsPricingCardBinding premiumScreen3MonthsPricingCardBinding = PremiumScreen3MonthsPricingCardBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.premium_screen_3_months_pricing_card, viewGroup, false));
        premiumScreen3MonthsPricingCardBinding.getClass();
        return new PricingCardViewHolder(premiumScreen3MonthsPricingCardBinding);
    }

    /**
     * Any value is stored, including -1, which leaves no card selected. Only indices inside the
     * list are rebound, so the previous card loses its highlight and the new one gains it.
     */
    public final void setSelectedPosition(int i) {
        int i2 = this.selectedIndex;
        this.selectedIndex = i;
        ArrayList arrayList = this.items;
        if (i2 >= 0 && i2 < arrayList.size()) {
            notifyItemChanged(i2);
        }
        if (i >= 0 && i < arrayList.size()) {
            notifyItemChanged(i);
        }
    }
}
