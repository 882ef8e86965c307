/*
 * List view that reads size, elements and partial-view status from its backing list on each call
 * instead of copying them.
 */
package unnamed;

public final class ReadOnlyListView extends AbstractImmutableList {

	public final BackingList delegate;

   public ReadOnlyListView(BackingList delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean isPartialView() {
      return delegate.isPartialView();
   }

   @Override
   public final int size() {
      return delegate.size();
   }

   @Override
   public final Object get(int idx) {
      return (delegate.get(idx));
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }
}
