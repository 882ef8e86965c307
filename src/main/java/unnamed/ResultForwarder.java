/*
 * Sends a LoadResult either to one ResponseHandler or to all callbacks queued in PendingRequests
 * under a string key, chosen by kind; the payload is the handler or the key.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultForwarder implements ResultCallback2 {
    public final int kind;
    public final Object payload;

    public ResultForwarder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LoadResult loadResult = (LoadResult) obj;
                ((ResponseHandler) this.payload).handleResult(loadResult == null ? new LoadResult(-3) : loadResult);
                return;
            default:
                LoadResult loadResult2 = (LoadResult) obj;
                ArrayList callbacks;
                // Lookup and removal are atomic, so a given key's list is taken at most once and a
                // later call for that key finds nothing and returns.
                synchronized (PendingRequests.lock) {
                    SimpleMap pending = PendingRequests.callbacks;
                    callbacks = (ArrayList) pending.get((String) this.payload);
                    if (callbacks == null) {
                        return;
                    }
                    pending.remove((String) this.payload);
                }
                // Callbacks are notified outside the lock
                for (int i = 0; i < callbacks.size(); i++) {
                    ((ResultCallback2) callbacks.get(i)).accept(loadResult2);
                }
                return;
        }
    }
}
