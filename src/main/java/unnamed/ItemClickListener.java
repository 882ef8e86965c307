/*
 * The adapter, item and holder fields are untyped and cast according to kind. holder is never read
 * here, and any kind other than 0 or 1 does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.model.ChatModel;
import com.torlera.pro.whats.web.app.statussaver.MediaScanner;
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;

import java.io.File;

/**
 * Row click of a list; kind picks the list (0: the more button of a saved file in the gallery
 * adapter, a menu that shares or deletes it; 1: the language list, which selects the row's language
 * and reports it to the adapter's listener).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ItemClickListener(Object adapter, Object item, Object holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaGalleryAdapter gallery = (MediaGalleryAdapter) adapter;
                // Any item that is not a ChatModel is cast to StatusItems, so an item of another
                // type throws ClassCastException.
                boolean chat = item instanceof ChatModel;
                File file = chat ? ((ChatModel) item).getFile() : ((StatusItems) item).getFile();
                boolean video = chat ? ((ChatModel) item).isVideo() : ((StatusItems) item).isVideo();
                // file, video and context are captured by the menu listener below, so they are
                // fixed when the menu opens, not when an item is chosen.
                Context context = view.getContext();
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.inflate(R.menu.status_items_menu);
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == R.id.item_share) {
                        // The authority is the package name plus ".provider" and must match a
                        // declared FileProvider; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType(video ? "video/*" : "*/*");
                        share.putExtra(Intent.EXTRA_STREAM, contentUri);
                        // Without this read grant, the receiving app could not open the content
                        // URI.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(share, menuItem.getTitle()));
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.item_delete) {
                        // The list changes only when the delete succeeds. If it fails, the menu
                        // still consumes the click and nothing is removed.
                        if (file.delete()) {
                            new MediaScanner(context, file);
                            // notifyDataSetChanged redraws the whole grid rather than only the
                            // removed position.
                            gallery.items.remove(item);
                            gallery.notifyDataSetChanged();
                        }
                        return true;
                    }
                    // Returning false leaves any other menu item unhandled.
                    return false;
                });
                popupMenu.show();
                break;
            }
            case 1: {
                LanguageListAdapter languages = (LanguageListAdapter) adapter;
                String code = ((LanguageItem) item).code;
                // The code is stored before the redraw, so rows rebound by notifyDataSetChanged
                // can read the new selection.
                languages.selectedCode = code;
                languages.notifyDataSetChanged();
                languages.listener.invoke(code);
                break;
            }
        }
    }
}
