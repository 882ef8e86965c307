/*
 * Holds an object array as given; c(n) returns element n directly, and EMPTY is one shared
 * instance with no elements.
 */
package unnamed;

public final class ImmutableObjectList extends ro6 {
    public static final ImmutableObjectList EMPTY;
    public final Object[] elements;
    static {
        EMPTY = new ImmutableObjectList(new Object[0]);
    }
    
    public ImmutableObjectList(final Object[] elements) {
        super(0, 0);
        this.elements = elements;
    }
    
    @Override
    public final Object c(final int n) {
        return this.elements[n];
    }
}
