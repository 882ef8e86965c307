/*
 * Iterates every value in every collection of outerMap.u as one flat sequence, moving to the next
 * map entry when the current collection runs out. remove() keeps the map consistent by dropping
 * entries that become empty and lowering outerMap.v by one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatValuesIterator implements Iterator {
    public final Iterator entryIterator;

    public final ir6 outerMap;

    public Collection currentValues;
    public Iterator valueIterator;

    public FlatValuesIterator(ir6 outerMap) {
        this.outerMap = outerMap;
        this.entryIterator = outerMap.u.entrySet().iterator();
        this.currentValues = null;
        this.valueIterator = uq6.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Example: {a:[1,2], b:[3]} yields 1 and 2 from a's iterator, then switches to b's
        // iterator for 3.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            entry.getKey();
            this.currentValues = (Collection) entry.getValue();
            this.valueIterator = this.currentValues.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection currentValues = this.currentValues;
        Objects.requireNonNull(currentValues);
        // Removing 3 in that example empties b's collection, so entry b is dropped as well.
        // remove() must follow a next() call.
        if (((Collection) currentValues).isEmpty()) {
            this.entryIterator.remove();
        }
        this.outerMap.v--;
    }
}
