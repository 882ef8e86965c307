/*
 * Immutable sorted set backed by an immutable list that is kept in comparator order. Lookups and
 * navigation use Collections.binarySearch with the set's comparator. The helpers indexFrom and
 * indexAfter turn a search result into a list position, which ceiling, higher, floor and lower
 * then read. containsAll and equals walk both collections in a single merge pass when the other
 * collection is known to share the same ordering, and fall back to per-element checks otherwise.
 * subsetByIndex produces views over index ranges.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImmutableSortedArraySet extends SortedSetBase {
    /**
     * Shared empty set for natural ordering; subsetByIndex returns it for an empty range when the
     * comparator is the natural one.
     */
    public static final ImmutableSortedArraySet EMPTY;
    /**
     * Must be sorted by the comparator, with no equal pairs, or the binary searches return wrong
     * positions.
     */
    public final transient AbstractImmutableList elements;

    static {
        // reading the shared iterator makes sure the list class is initialized first
        ImmutableListIterator emptyIterator = AbstractImmutableList.EMPTY_ITERATOR;
        EMPTY = new ImmutableSortedArraySet(NodePath.EMPTY, NaturalComparator.INSTANCE);
    }

    public ImmutableSortedArraySet(AbstractImmutableList elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final AbstractImmutableList elementList() {
        return this.elements;
    }

    @Override
    public final Object ceiling(Object element) {
        // indexFrom with inclusive true gives the index of an equal element or the insertion
        // point; reaching size means no element is greater than or equal to the argument.
        int index = indexFrom(element, true);
        if (index == this.elements.size()) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final boolean contains(Object element) {
        if (element != null) {
            try {
                // A null argument, or one the comparator cannot compare (ClassCastException),
                // reports false instead of throwing.
                if (Collections.binarySearch(this.elements, element, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection targets) {
        if (targets instanceof ElementCountingCollection) {
            // Counting collections are reduced to their distinct elements so that repeated entries
            // don't upset the single-pass walk below.
            targets = ((ImmutableCountingCollection) ((ElementCountingCollection) targets)).distinctElements();
        }
        Comparator comparator = this.comparator;
        // The merge walk is only valid when the targets iterate in the same order as this set;
        // with a different order, or fewer than two targets, each element is checked through
        // contains instead.
        if (!SortedOrderUtil.hasSameOrder(comparator, targets) || targets.size() <= 1) {
            return super.containsAll(targets);
        }
        IndexedListIterator ascendingIterator = (IndexedListIterator) ascendingIterator();
        Iterator it = targets.iterator();
        if (ascendingIterator.hasNext()) {
            Object element = it.next();
            Object targetElement = ascendingIterator.next();
            try {
                while (true) {
                    // Example: this set {1,3,5}, targets [3,5]. Comparing 1<3 advances this set;
                    // 3==3 advances the targets to 5; 3<5 advances this set; 5==5 with no targets
                    // left returns true. With targets [4], comparing 5>4 breaks out and returns
                    // false.
                    int compare = comparator.compare(targetElement, element);
                    if (compare < 0) {
                        if (!ascendingIterator.hasNext()) {
                            break;
                        }
                        targetElement = ascendingIterator.next();
                    } else if (compare == 0) {
                        if (!it.hasNext()) {
                            return true;
                        }
                        element = it.next();
                    } else if (compare > 0) {
                        break;
                    }
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final int copyInto(int offset, Object[] dest) {
        return this.elements.copyInto(offset, dest);
    }

    @Override
    public final Iterator descendingIterator() {
        // Descending order comes from the reversed view of the same list, read from its start.
        return this.elements.reverseView().listIterator(0);
    }

    @Override
    public final boolean equals(Object object) {
        Set set;
        Object next;
        Object element;
        if (object == this) {
            return true;
        }
        // Sets of different sizes are never equal; once sizes match, containing every element of
        // the other set is enough to prove equality.
        if (!(object instanceof Set) || this.elements.size() != (set = (Set) object).size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        Comparator comparator = this.comparator;
        if (!SortedOrderUtil.hasSameOrder(comparator, set)) {
            return containsAll(set);
        }
        // When the ordering is the same, the two sets must match pairwise in iteration order; the
        // first pair whose comparison is non-zero makes them unequal.
        Iterator it = set.iterator();
        try {
            IndexedListIterator ownIterator = (IndexedListIterator) ascendingIterator();
            do {
                if (!ownIterator.hasNext()) {
                    return true;
                }
                next = ownIterator.next();
                element = it.next();
                if (element == null) {
                    return false;
                }
            } while (comparator.compare(next, element) == 0);
            return false;
        } catch (ClassCastException | NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public final Object[] backingArray() {
        return this.elements.backingArray();
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        // An empty set is handed to Logger2.noSuchElement, and null is returned only if that call
        // returns.
        Logger2.noSuchElement();
        return null;
    }

    @Override
    public final Object floor(Object element) {
        // indexAfter with inclusive true points just past an equal element, so subtracting one
        // gives the largest element that is less than or equal. With {10,20,30}: floor(20) finds
        // index 1, moves to 2, and steps back to 1, giving 20; floor(25) gets insertion point 2,
        // giving 20; floor(5) gets 0, then -1, giving null.
        int index = indexAfter(element, true) - 1;
        if (index == -1) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final int internalOffset() {
        return this.elements.internalOffset();
    }

    @Override
    public final int internalLength() {
        return this.elements.internalLength();
    }

    @Override
    public final Object higher(Object element) {
        // With inclusive false, an equal element is skipped, so higher(20) over {10,20,30} gives
        // 30, and higher(30) reaches size and gives null.
        int index = indexFrom(element, false);
        if (index == this.elements.size()) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final boolean isPartialView() {
        return this.elements.isPartialView();
    }

    @Override
    public final ReadOnlyIterator ascendingIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            AbstractImmutableList elements = this.elements;
            return elements.get(elements.size() - 1);
        }
        Logger2.noSuchElement();
        return null;
    }

    @Override
    public final Object lower(Object element) {
        // With inclusive false, the position stays on an equal element, so stepping back one gives
        // the strictly smaller element; lower(20) over {10,20,30} gives 10.
        int index = indexAfter(element, false) - 1;
        if (index == -1) {
            return null;
        }
        return this.elements.get(index);
    }

    /**
     * Returns the half-open range [fromIndex, toIndex). The full range returns this set itself; an
     * empty or inverted range gives an empty set with the same comparator.
     */
    public final ImmutableSortedArraySet subsetByIndex(int fromIndex, int toIndex) {
        AbstractImmutableList abstractImmutableList = this.elements;
        if (fromIndex == 0 && toIndex == abstractImmutableList.size()) {
            return this;
        }
        Comparator comparator = this.comparator;
        if (fromIndex < toIndex) {
            return new ImmutableSortedArraySet(abstractImmutableList.subList(fromIndex, toIndex), comparator);
        }
        if (NaturalComparator.INSTANCE == comparator) {
            return EMPTY;
        }
        return new ImmutableSortedArraySet(NodePath.EMPTY, comparator);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    public final int indexAfter(Object element, boolean inclusive) {
        int binarySearch;
        // Calling getClass on the argument makes a null element throw NullPointerException before
        // the search runs.
        element.getClass();
        Comparator comparator = this.comparator;
        int binarySearch2 = Collections.binarySearch(this.elements, element, comparator);
        if (binarySearch2 >= 0) {
            binarySearch = inclusive ? binarySearch2 + 1 : binarySearch2;
        } else {
            // A negative search result encodes the insertion point as -(point)-1, so ~ recovers
            // it. Searching 25 in {10,20,30} returns -3, and ~(-3) is 2.
            return ~binarySearch2;
        }
        return binarySearch;
    }

    public final int indexFrom(Object element, boolean inclusive) {
        int binarySearch;
        element.getClass();
        Comparator comparator = this.comparator;
        int binarySearch2 = Collections.binarySearch(this.elements, element, comparator);
        if (binarySearch2 >= 0) {
            binarySearch = inclusive ? binarySearch2 : binarySearch2 + 1;
        } else {
            return ~binarySearch2;
        }
        return binarySearch;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
