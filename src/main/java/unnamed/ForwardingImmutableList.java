/*
 * Abstract immutable collection that forwards array copying and iteration to delegate() and
 * exposes itself as a list through ReadOnlyListView. Subclasses provide get and the delegate.
 */
package unnamed;

public abstract class ForwardingImmutableList extends ImmutableCollectionBase {
    @Override
    public final int copyIntoArray(int offset, Object[] objArr) {
        return delegate().copyIntoArray(offset, objArr);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        // Iteration is the delegate's list iterator starting at index 0.
        return delegate().listIterator(0);
    }

    @Override
    public final ImmutableListBase createAsList() {
        return new ReadOnlyListView(this);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    public abstract Object get(int index);
}
