/*
 * Listener dispatcher over a given set of subscribers, adding nothing to its base class.
 */
package unnamed;

import java.util.Set;

public final class ImmutableSetWrapper extends ListenerDispatcher {
    public ImmutableSetWrapper(Set wrapped) {
        super(wrapped);
    }
}
