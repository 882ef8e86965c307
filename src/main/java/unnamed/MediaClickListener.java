package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.torlera.pro.whats.web.app.multispace.downloads.gallery.model.ChatModel;
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity;
import com.torlera.pro.whats.web.app.utils.views.PlayerActivity;

/**
 * Opens a saved chat file of the gallery: kind 1 (a video's play button) plays it, kind 0 (the
 * row, and a photo's hidden play button) shows a picture or video in the image viewer and opens any
 * other file in an app that views its type.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final MediaGalleryAdapter adapter;
    public final ChatModel item;
    public final MediaViewHolder holder;
    public final int kind;

    public MediaClickListener(MediaGalleryAdapter adapter, ChatModel item, MediaViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    public MediaClickListener(MediaViewHolder holder, ChatModel item) {
        this(null, item, holder, 0);
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(item.getTitle().substring(item.getTitle().lastIndexOf('.') + 1));
        if (kind == 1) {
            intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("KEY_PLAY_VIDEO_FILE_NAME", item.getTitle());
            intent.putExtra("key_video_file_uri", item.getPath());
        } else if (item.isVideo() || type != null && type.matches("(image|video)/.*")) {
            intent = new Intent(context, ImageViewActivity.class);
            intent.putExtra("name", item.getTitle());
            intent.putExtra("path", item.getPath());
        } else {
            Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", item.getFile()), type);
            intent = Intent.createChooser(open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null);
        }
        context.startActivity(intent);
    }
}
