/*
 * Contract that turns an IBinder handle into an object for the caller.
 */
package unnamed;

import android.os.IBinder;

public interface BinderAdapter {
    Object fromBinder(IBinder binder);
}
