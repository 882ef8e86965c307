/*
 * Listener bound to one key of an AdViewController. When a state change reports the view as
 * visible, it records the key in the controller's visibleKeys and asks the controller to update
 * from its ad view's display view. A config flag decides whether this work runs under the
 * listener's lock. States that are not visible do nothing on either path.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

public final class RefreshListener implements ViewStateListener {
    public final String key;
    public final AdViewController owner;

    public RefreshListener(AdViewController owner, String key) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(ViewState state) {
        ConfigKey configKey = ConfigKeys.syncStateChanges;
        // When syncStateChanges is on, the work runs synchronized on this listener, so concurrent
        // calls on the same listener take turns.
        if (((Boolean) zzba.zzc().a(configKey)).booleanValue()) {
            synchronized (this) {
                if (state.visible) {
                    AdViewController controller = this.owner;
                    if (controller.adView != null) {
                        controller.visibleKeys.put(this.key, Boolean.TRUE);
                        AdContentView view = controller.adView;
                        // adView is re-read after the put; if it has turned null by then, the
                        // method returns without updating.
                        if (view == null) {
                            return;
                        }
                        controller.updateView(view.getDisplayView(), controller.adView.zzh(), controller.adView.zzi(), true);
                    }
                }
                return;
            }
        }
        if (state.visible) {
            AdViewController controller = this.owner;
            if (controller.adView != null) {
                controller.visibleKeys.put(this.key, Boolean.TRUE);
                AdContentView view = controller.adView;
                if (view != null) {
                    // Unlike the locked branch, zzh() and zzi() are read from the local view
                    // captured above.
                    controller.updateView(view.getDisplayView(), view.zzh(), view.zzi(), true);
                }
            }
        }
    }
}
