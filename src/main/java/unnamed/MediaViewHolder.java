package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one saved chat file in the gallery grid; the adapter sets the views after inflating.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageButton playButton;
    public ImageButton moreButton;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
