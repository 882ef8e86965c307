package unnamed;

import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatusItemDiffer {
    public final List oldItems;
    public final List newItems;

    public StatusItemDiffer(int oldSize, int newSize) {
        this.oldItems = oldSize == 0 ? Collections.emptyList() : new ArrayList(oldSize);
        this.newItems = newSize == 0 ? Collections.emptyList() : new ArrayList(newSize);
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return gl7.a(((StatusItems) this.oldItems.get(oldItemPosition)).getPath(), ((StatusItems) this.newItems.get(newItemPosition)).getPath());
    }

    public void addOldItem(vl7 statusItem) {
        this.oldItems.add(statusItem);
    }

    public void addNewItem(vl7 statusItem) {
        this.newItems.add(statusItem);
    }

    public wl7 build() {
        return new wl7(this.oldItems, this.newItems);
    }

    public StatusItemDiffer(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
