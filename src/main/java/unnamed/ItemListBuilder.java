/*
 * Builder over an ItemList2 instance. Every mutator calls copyOnWrite before it delegates to a
 * static ItemList2 mutator. Reads go straight to the current instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends GeneratedMessageBuilder implements ItemListOwner {
    public ItemListBuilder(ExtensionRegistry defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final List getItems() {
        // The unmodifiable view makes callers go through the builder's mutators, which run
        // copyOnWrite first.
        return Collections.unmodifiableList(((ItemList2) this.instance).getItems());
    }

    public final void addAllItems(Iterable items) {
        this.copyOnWrite();
        ItemList2.addAllItems((ItemList2) this.instance, items);
    }

    public final void addItem(EmptyRegistry item) {
        this.copyOnWrite();
        ItemList2.addItem((ItemList2) this.instance, item);
    }

    /**
     * An index out of range fails inside ItemList2's getItem.
     */
    public final EmptyRegistry getItem(int index) {
        return ((ItemList2) this.instance).getItem(index);
    }

    public final int getItemCount() {
        return ((ItemList2) this.instance).getItemCount();
    }

    public final void removeItem(int index) {
        this.copyOnWrite();
        ItemList2.removeItem((ItemList2) this.instance, index);
    }
}
