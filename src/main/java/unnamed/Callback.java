/*
 * Runs one of two click actions for a gallery row, chosen by kind: 0 copies the status item at the
 * holder's current position with WhatsDirUtils.copyFile, and any other value opens PlayerActivity
 * with that item's title and path. Both branches look up the position when invoked and check it
 * against the list of the adapter passed in. The context and container come from the holder's own
 * adapter instead. invoke returns Unit.INSTANCE on success and after a caught copy failure.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.torlera.pro.whats.web.app.statussaver.WhatsDirUtils;
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;
import com.torlera.pro.whats.web.app.utils.views.PlayerActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Callback implements Function0<Object> {
    public final int kind;
    public final StatusViewHolder holder;
    public final MediaGalleryAdapter adapter;

    public Callback(StatusViewHolder holder, MediaGalleryAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // an invalid position returns the result of the warning log instead
        Object result = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // The position is read at click time, so the row's current slot is used; -1 is
                // RecyclerView.NO_POSITION, which is returned when the holder has no bound
                // position.
                int position = this.holder.getBindingAdapterPosition();
                List<StatusItems> statuses = this.adapter.items;
                statuses.size();
                // Example: with three items, a pos of 3 or -1 goes to the warning branch and
                // nothing is copied.
                if (position != -1 && position >= 0 && position < statuses.size()) {
                    StatusItems status = statuses.get(position);
                    status.getTitle();
                    Uri uri = status.getUri();
                    File file = status.getFile();
                    if (file != null) {
                        file.getAbsolutePath();
                    }
                    Objects.toString(uri);
                    try {
                        MediaGalleryAdapter owner = this.holder.adapter;
                        WhatsDirUtils.INSTANCE.copyFile(status, owner.context, owner.container);
                    } catch (Exception e) {
                        String et = e.getMessage();
                        ErrorLogger.log("copyStatusFile ERROR: ", et, "StatusSaverRelatedIssues", e);
                    }
                } else {
                    result = Log.w("StatusSaverRelatedIssues", "RECENT click: Invalid position! pos=" + position + ", listSize=" + statuses.size());
                }
                return result;
            }
            default: {
                int position2 = this.holder.getBindingAdapterPosition();
                List<StatusItems> statuses2 = this.adapter.items;
                statuses2.size();
                if (position2 != -1 && position2 >= 0 && position2 < statuses2.size()) {
                    StatusItems status2 = statuses2.get(position2);
                    // The player gets the title and path as string extras, with the path under the
                    // key_video_file_uri key.
                    Intent play = new Intent(this.holder.adapter.context, PlayerActivity.class);
                    play.putExtra("KEY_PLAY_VIDEO_FILE_NAME", status2.getTitle());
                    play.putExtra("key_video_file_uri", status2.getPath());
                    this.holder.adapter.context.startActivity(play);
                } else {
                    result = Log.w("StatusSaverRelatedIssues", "SAVED VIDEO click: Invalid position! pos=" + position2 + ", listSize=" + statuses2.size());
                }
                return result;
            }
        }
    }
}
