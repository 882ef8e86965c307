/*
 * Applies CSI reporter settings. It builds the reporter parameters from the ad unit id and the
 * response's afmaVersion, then configures the reporter while holding the settings' lock.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;

public final class CsiConfigTask extends zzb {

    public final CsiSettings config;

    public CsiConfigTask(CsiSettings config) {
        this.config = Objects.requireNonNull(config);
    }

    @Override
    public void zza() {
        CsiReporterParams configuration = new CsiReporterParams(config.adUnitId, config.adResponse.afmaVersion);

        synchronized (config.lock) {
            try {
                zzt.zzm();
                CsiReporter.configure(config.reporter, configuration);
            } catch (IllegalArgumentException e) {
                int zza = zze.zza;
                zzo.zzj("Cannot config CSI reporter.", e);
            }
        }
    }
}
