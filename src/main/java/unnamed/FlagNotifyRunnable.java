/*
 * Resets a shared AtomicBoolean to false, then calls onFlagsChanged on the owner's target with the
 * two booleans captured at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagNotifyRunnable implements Runnable
{
    public final DatabaseConfig owner;
    public final AtomicBoolean flag;
    public final boolean first;
    public final boolean second;
    
    public FlagNotifyRunnable(final DatabaseConfig owner, final AtomicBoolean flag, final boolean first, final boolean second) {
        this.owner = owner;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void run() {
        // The flag is cleared before the callback, so it is already false while onFlagsChanged
        // runs.
        this.flag.set(false);
        ((TypedArg)this.owner.target).onFlagsChanged(this.first, this.second);
    }
}
