/*
 * Pairs an EventListener2 owner with an untyped ConcurrentHashMap of listeners, created empty for
 * each instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {

    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public final EventListener2 owner;

    public ListenerRegistry(EventListener2 owner) {
        this.owner = owner;
    }

}
