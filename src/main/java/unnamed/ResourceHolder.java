/*
 * Holds several related resources, but close only closes the object returned by
 * connectionProvider.get(), so connectionProvider must be set before close.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public ListenerBase primaryResource;
    public ObjectHolder resourceLock;
    public ListenerBase secondaryResource;
    public Registry2 resourceOwner;
    public ListenerBase connectionProvider;
    public ListenerBase fallbackResource;

    @Override
    public final void close() {
        ((Closeable2) connectionProvider.get()).close();
    }
}
