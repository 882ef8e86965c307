/*
 * Wraps a list of items as a batch source, choosing the batch type from the first item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList implements BatchSource {
    public final ArrayList items;

    public ItemList() {
        this.items = new ArrayList(20);
    }

    /**
     * The given list is kept, not copied, so later changes to it show through.
     */
    public ItemList(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public Batch createBatch() {
        ArrayList<ListItem> list = this.items;
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return list.get(0).isSpecial() ? new VariantBatch(1, list) : new SimpleBatch(list);
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public boolean hasSingleSpecialItem() {
        ArrayList<ListItem> list = this.items;
        return list.size() == 1 && list.get(0).isSpecial();
    }
}
