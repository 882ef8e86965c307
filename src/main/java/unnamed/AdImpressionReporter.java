/*
 * On each impression, when the REPORT_ACTION_EVENT setting is on and an ad container is present,
 * sends one event that carries the ad info and a 1 or 0 flag taken from a check on the container.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzab;

public final class AdImpressionReporter implements ImpressionListener {

    public final AdContainer adContainer;
    public final Settings settings;
    public final AdInfo adInfo;

    public AdImpressionReporter(AdContainer adContainer, Settings settings, AdInfo adInfo) {
        this.adContainer = adContainer;
        this.settings = settings;
        this.adInfo = adInfo;
    }

    @Override // unnamed.ImpressionListener
    public final void onImpression() {
        if (((Boolean) zzba.zzc().a(ConfigKeys.REPORT_ACTION_EVENT)).booleanValue() && this.adContainer != null) {
            // The flag is read from the container when the impression happens, not when the
            // reporter is built.
            String str = zzab.zza(this.adContainer.zzE()) ? "1" : "0";
            EventBuilder event = this.settings.newEvent();
            event.addParam("action", "");
            event.addParam("", str);
            event.setInfo(this.adInfo);
            event.send();
        }
    }
}
