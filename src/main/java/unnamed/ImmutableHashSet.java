/*
 * Immutable set backed by two arrays: elements keeps the members in order for copying and
 * iteration, while table is an open-addressed hash table that only contains probes. The hash code
 * is stored precomputed rather than derived from the members, and offset is always zero.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends BaseImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;

    public final transient int hash;

    public final transient Object[] table;

    /**
     * Probe indexes are masked with this value, so it must be less than table.length.
     */
    public final transient int mask;

    public final transient int size;

    public ImmutableHashSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        super(2);
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] objArr = this.table;
            // An empty table, as in EMPTY, holds nothing, so no probe is run.
            if (objArr.length != 0) {
                int i = this.mask;
                // smeared hash, then linear probing in the open-addressed table
                int index = (int) (Integer.rotateLeft((int) (obj.hashCode() * -862048943L), 15) * 461845907L);
                while (true) {
                    int i2 = index & i;
                    Object obj2 = objArr[i2];
                    // A null slot ends the probe; when obj is absent, the loop needs at least one
                    // null slot in order to stop.
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    // The next pass masks the index, which wraps it: with mask 7, slot 7 steps to
                    // 8 and 8 & 7 is 0.
                    index = i2 + 1;
                }
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        Object[] objArr = this.elements;
        int i = this.size;
        // The caller's array must have room for size entries from index 0; the count copied is
        // returned.
        System.arraycopy(objArr, 0, array, 0, i);
        return i;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Iterator iterator() {
        // the list view is built once and cached
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            ImmutableListIterator emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
            int count = this.size;
            // An empty set reuses the shared empty list instead of wrapping the array.
            if (count == 0) {
                list = ArrayBackedList.EMPTY;
            } else {
                list = new ArrayBackedList(count, this.elements);
            }
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
