/*
 * Bundles a DRM event dispatcher, a listener and an action code so that one event delivery can be
 * queued as a Runnable. When it runs, the code picks one of three static dispatcher calls and
 * passes it the stored pair.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmSessionEventTask implements Runnable {
    /**
     * Selects the dispatcher call: 0 and 1 have their own branches.
     */
    public final int action;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmSessionEventTask(
            DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int action) {
        this.action = action;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override
    public final void run() {
        // Any code other than 0 or 1, including negative values, takes the default branch, so
        // every instance delivers something.
        switch (this.action) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e(this.dispatcher, this.listener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.a(this.dispatcher, this.listener);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.b(this.dispatcher, this.listener);
                return;
        }
    }

}
