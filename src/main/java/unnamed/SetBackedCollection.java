/*
 * Passes the given set to SetWrapper and adds no behaviour of its own.
 */
package unnamed;

import java.util.Set;

public final class SetBackedCollection extends SetWrapper {
    public SetBackedCollection(Set set) {
        super(set);
    }
}
