/*
 * Runnable that, when run, casts the target's handler to ListenerPair and dispatches one of its
 * two listeners, chosen by kind.
 */
package unnamed;

public final class DeferredNotifier implements Runnable {
    public final int kind;
    public final MultiRoleHolder target;

    public DeferredNotifier(final MultiRoleHolder target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Any kind other than 0 fires the secondary listener; kind 0 fires the primary one.
            default: {
                ((ListenerPair)this.target.handler).secondaryListener.dispatch();
                break;
            }
            case 0: {
                ((ListenerPair)this.target.handler).primaryListener.dispatch();
                break;
            }
        }
    }
}
