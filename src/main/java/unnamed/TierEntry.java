package unnamed;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * One app-open tier's state in AdPreloadSupplier: the ad, whether it is loaded or loading, when
 * it loaded (elapsedRealtime) and how many loads failed.
 */
public final class TierEntry {
    public AppOpenAd ad;
    public boolean loaded;
    public boolean loading;
    public long loadedAt;
    public int attempts;
}
