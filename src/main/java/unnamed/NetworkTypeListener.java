/*
 * Reports a network category to a callback: on each display-info change it maps the override
 * network type to 10 or 5 and passes that to callback.c.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final xu5 callback;

    public NetworkTypeListener(final xu5 linkManager) {
        this.callback = linkManager;
    }

    /**
     * Invoked by the telephony framework once this listener is registered; the raw override type
     * is never forwarded, only the mapped value.
     */
    public final void onDisplayInfoChanged(final TelephonyDisplayInfo telephonyDisplayInfo) {
        final int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // override types 3, 4 and 5 report as 10, everything else as 5
        int n2;
        if (overrideNetworkType == 3 || overrideNetworkType == 4) {
            n2 = 1;
        }
        else if (1 == ((overrideNetworkType == 5) ? 1 : 0)) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        int n4;
        if (1 == n2) {
            n4 = 10;
        }
        else {
            n4 = 5;
        }
        this.callback.c(n4);
    }
}
