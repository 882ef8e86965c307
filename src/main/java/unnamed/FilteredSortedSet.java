/*
 * Presents, as a SortedSet, the elements of an underlying sorted set that satisfy a predicate.
 * Range views wrap the matching range of the underlying set with the same predicate, so they stay
 * filtered views of it. first() scans forward for a match, and last() walks backward through
 * successively smaller headSets.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
   public FilteredSortedSet(Set unfiltered, ElementPredicate predicate) {
      super(unfiltered, predicate);
   }

   @Override
   public final Comparator comparator() {
      // The cast requires the wrapped set to be a SortedSet; any other Set fails here with
      // ClassCastException.
      return ((SortedSet)this.unfiltered).comparator();
   }

   @Override
   public final Object first() {
      Iterator iterator = this.unfiltered.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (this.predicate.matches(element)) {
            return element;
         }
      }
      // No element matches the predicate.
      Failures.throwNoSuchElement();
      return null;
   }

   @Override
   public final SortedSet headSet(Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).headSet(toElement), this.predicate);
   }

   @Override
   public final Object last() {
      SortedSet candidates = (SortedSet)this.unfiltered;

      while(true) {
         // If nothing matches, the headSets shrink until last() on an empty set throws
         // NoSuchElementException.
         Object element = candidates.last();
         if (this.predicate.matches(element)) {
            return element;
         }

         // headSet is exclusive, so the rejected element drops out. For example, {1, 2, 3} with
         // only even numbers accepted tries 3, then returns 2.
         candidates = candidates.headSet(element);
      }
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).subSet(fromElement, toElement), this.predicate);
   }

   @Override
   public final SortedSet tailSet(Object fromElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).tailSet(fromElement), this.predicate);
   }
}
