/*
 * Collects incoming bundles into a single shared Bundle and tells the subscribed listeners after
 * each merge; later values overwrite earlier ones under the same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleObserver extends ListenerDispatcher implements BundleListener {
    public final Bundle bundle = new Bundle();

    @Override
    public final synchronized void onBundleReceived(Bundle incoming, String event) {
        // The event name is ignored. putAll runs inside the synchronized method, so concurrent
        // merges can't interleave, and listeners are notified only after the merge completes.
        this.bundle.putAll(incoming);
        notifyListeners(ListenerActions.BUNDLE_CHANGED);
    }

    public BundleObserver(Set subscribers) {
        super(subscribers);
    }
}
