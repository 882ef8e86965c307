package unnamed;

import android.content.Intent;
import android.view.View;

import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity;

/**
 * Click on a saved status: kind 0 (the row of an image) shows it in the image viewer, kind 1 (the
 * options button) opens its share and delete menu.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final StatusViewHolder holder;
    public final int kind;
    public final MediaGalleryAdapter adapter;

    public StatusClickListener(StatusViewHolder holder, int kind, MediaGalleryAdapter adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        StatusItems status = (StatusItems) adapter.items.get(position);
        if (kind == 1) {
            new ItemClickListener(adapter, status, holder, 0).onClick(view);
            return;
        }
        Intent intent = new Intent(view.getContext(), ImageViewActivity.class);
        intent.putExtra("name", status.getTitle());
        intent.putExtra("path", status.getPath());
        view.getContext().startActivity(intent);
    }
}
