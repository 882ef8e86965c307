/*
 * Holds a language row's binding and its adapter. The binding's root is the view handed to
 * RecyclerView, so the binding's views and itemView belong to the same row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.databinding.ItemLanguageBinding;

/** Row of the language list. */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageListAdapter adapter;
    public final ItemLanguageBinding binding;

    public LanguageViewHolder(LanguageListAdapter adapter, ItemLanguageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
