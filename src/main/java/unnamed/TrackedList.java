/*
 * A List that adds observer registration, copying, indexed getAt and a plain List view.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List {
    void addObserver(BundleProgressEvent listener);

    TrackedList copy();

    Object getAt(int index);

    List asList();
}
