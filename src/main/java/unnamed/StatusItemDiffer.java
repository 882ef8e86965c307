/*
 * DiffUtil callback comparing two status lists. Items count as the same item when their paths
 * match, and as unchanged when they are equal as a whole. The size constructor creates lists to
 * fill through addOldItem and addNewItem, and build() then wraps those same list objects in a new
 * instance.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatusItemDiffer extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public StatusItemDiffer(int oldSize, int newSize) {
        // A size of 0 gives an immutable empty list, so adding to that side throws
        // UnsupportedOperationException.
        this.oldItems = oldSize == 0 ? Collections.emptyList() : new ArrayList(oldSize);
        this.newItems = newSize == 0 ? Collections.emptyList() : new ArrayList(newSize);
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Example: when the path matches but another field changed, the two are the same item with
        // changed contents, so DiffUtil reports an update rather than a removal plus an insertion.
        return Intrinsics.areEqual(((StatusItems) this.oldItems.get(oldItemPosition)).getPath(), ((StatusItems) this.newItems.get(newItemPosition)).getPath());
    }

    public void addOldItem(StatusItems statusItem) {
        this.oldItems.add(statusItem);
    }

    public void addNewItem(StatusItems statusItem) {
        this.newItems.add(statusItem);
    }

    public StatusItemDiffer build() {
        return new StatusItemDiffer(this.oldItems, this.newItems);
    }

    public StatusItemDiffer(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
