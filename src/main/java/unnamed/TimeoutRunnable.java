package unnamed;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The 10 s timeout of one template view's inline ad wait (InlineAdHelper.loadAd): if no ad was
 * shown by then, the wait ends, the view stays shown and onCompleteAction runs.
 */
public final class TimeoutRunnable implements Runnable {
    public final Object syncLock;
    public final AtomicBoolean done;
    public final String key;
    public final NativeAdTemplateView adView;
    public final ClickTarget onCompleteAction;
    public final int kind;

    public TimeoutRunnable(Object syncLock, AtomicBoolean done, String key, NativeAdTemplateView adView, ClickTarget onCompleteAction, int kind) {
        this.syncLock = syncLock;
        this.done = done;
        this.key = key;
        this.adView = adView;
        this.onCompleteAction = onCompleteAction;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (syncLock) {
            if (done.getAndSet(true)) {
                return;
            }
        }
        InlineAdCache2.listeners.remove(key);
        adView.setVisibility(View.VISIBLE);
        onCompleteAction.invoke();
    }
}
