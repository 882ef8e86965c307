/*
 * One remote action that may fail with RemoteException or WrappedException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteCallable {
    void execute() throws RemoteException, WrappedException;
}
