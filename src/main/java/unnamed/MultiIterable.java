/*
 * Holds a source object whose type must match kind, and builds a new iterator over it on each
 * iterator() call. The cast happens only there, so a mismatched source fails with
 * ClassCastException when iteration starts, not at construction.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Iterable, MappedMarker {
    public final int kind;
    public final Object source;

    public MultiIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    // Kind 0 iterates an array; any other kind iterates an element source.
    @Override
    public final Iterator iterator() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                return new ArrayIterator((Object[]) obj);
            default:
                return new ElementSourceIterator((ElementSource) obj);
        }
    }
}
