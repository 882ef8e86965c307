package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.databinding.StatusItemsLayoutBinding;

/**
 * Holder of one status in the status grid, with the adapter that made it.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final MediaGalleryAdapter adapter;
    public final StatusItemsLayoutBinding binding;

    public StatusViewHolder(MediaGalleryAdapter adapter, StatusItemsLayoutBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
