/*
 * Shows LanguageItem rows in a RecyclerView and styles the row whose code equals selectedCode as
 * selected. onCreateViewHolder inflates item_language and wraps its binding in a
 * LanguageViewHolder that keeps a reference back to this adapter. onBindViewHolder reads that
 * reference to compare codes, then attaches a new ItemClickListener to each row. selectedCode is
 * public and mutable, so the highlighted row can change after construction, while the list and
 * listener are fixed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ItemLanguageBinding;

import java.util.List;
import java.util.Locale;

// Adapter for the language list
public final class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list: each element is cast to LanguageItem at bind time, so an element of any other type
     * fails with ClassCastException.
     */
    public final List items;
    public final PricingListener listener;
    /**
     * Compared to each item's code with exact, case-sensitive equals; a null value matches no row.
     */
    public String selectedCode;

    public LanguageListAdapter(List items, String selectedCode, PricingListener listener) {
        this.items = items;
        this.selectedCode = selectedCode;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        ItemLanguageBinding binding = ItemLanguageBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
        return new LanguageViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder vh = (LanguageViewHolder) holder;
        LanguageItem item = (LanguageItem) items.get(position);
        
        vh.binding.nameText.setText(item.name);
        vh.binding.subtitleText.setText(item.subtitle);
        vh.binding.subtitleText.setVisibility(View.VISIBLE);
        
        vh.binding.codeText.setText(item.code.toUpperCase(Locale.ROOT));
        
        // The holder's adapter reference is this adapter, so this reads the current selectedCode
        // at bind time.
        boolean isSelected = item.code.equals(vh.adapter.selectedCode);
        
        // Both branches set card colour, stroke width, text colours and check icon visibility,
        // because a recycled holder keeps whatever the previous row left there.
        if (isSelected) {
            vh.binding.card.setCardBackgroundColor(vh.binding.root.getContext().getColor(R.color.colorPrimaryLightPressed));
            vh.binding.card.setStrokeWidth(0);
            vh.binding.nameText.setTextColor(vh.binding.root.getContext().getColor(R.color.black));
            vh.binding.subtitleText.setTextColor(vh.binding.root.getContext().getColor(R.color.text_secondary));
            vh.binding.codeText.setTextColor(vh.binding.root.getContext().getColor(R.color.black));
            vh.binding.checkIcon.setVisibility(View.VISIBLE);
            vh.binding.checkIcon.setColorFilter(vh.binding.root.getContext().getColor(R.color.black));
        } else {
            vh.binding.card.setCardBackgroundColor(vh.binding.root.getContext().getColor(R.color.background_card));
            // One density-independent pixel converted to pixels and truncated; density 2.75 gives
            // a stroke of 2.
            vh.binding.card.setStrokeWidth((int) (1 * vh.binding.root.getContext().getResources().getDisplayMetrics().density));
            vh.binding.card.setStrokeColor(vh.binding.root.getContext().getColor(R.color.border));
            vh.binding.nameText.setTextColor(vh.binding.root.getContext().getColor(R.color.text_primary));
            vh.binding.subtitleText.setTextColor(vh.binding.root.getContext().getColor(R.color.text_tertiary));
            vh.binding.codeText.setTextColor(vh.binding.root.getContext().getColor(R.color.text_primary));
            vh.binding.checkIcon.setVisibility(View.GONE);
        }

        // A new listener is built on every bind, so it carries the item now shown in this holder
        // rather than one from an earlier position.
        vh.binding.root.setOnClickListener(new ItemClickListener(vh.adapter, item, vh, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
