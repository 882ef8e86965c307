/*
 * Handles the result of one app-open ad load for a fixed format and tier. On success it passes the
 * ad to AdPreloadSupplier.onLoadSuccess and reports LOAD_SUCCESS to the shared
 * AdLoaderHelper.loadListener, if one is set. On failure it logs the error, records it with
 * AdPreloadSupplier.onLoadFailed and reports LOAD_FAILED. It then schedules a delayed retry on the
 * application coroutine scope unless the tier's entry already shows three or more attempts. The
 * constructor values are handed unchanged to the retry coroutine, so a retry reloads the same unit
 * with the same settings.
 */
package unnamed;

import com.torlera.pro.whats.web.app.core.ApplicationClass;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    /**
     * Not read by this class itself; it is forwarded to AdLoadRetryCoroutine along with the
     * context and the ad unit id.
     */
    public final boolean retryEnabled;
    public final String adUnitId;
    public final AdFormat format;
    public final AdTier tier;

    public AppOpenLoadCallback(AdFormat format, AdTier tier, Context context, String adUnitId, boolean retryEnabled) {
        this.format = format;
        this.tier = tier;
        this.adUnitId = adUnitId;
        this.context = context;
        this.retryEnabled = retryEnabled;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The first line logs the code, message and domain. The second logs the cause and the
        // response id, or "null" when there is no response info, followed directly by the ad unit
        // id.
        Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Format: " + this.format + ", Tier: " + this.tier + ", Status: LOAD_FAILED, Code: " + error.getCode() + ", Message: " + error.getMessage() + ", Domain: " + error.getDomain());
        Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Error Details: Cause: " + String.valueOf(error.getCause()) + ", ResponseInfo: " + String.valueOf(error.getResponseInfo() != null ? error.getResponseInfo().getResponseId() : null) + "" + adUnitId);
        
        // Code 3 only adds log lines that point at an ad unit configured for a different format;
        // the retry handling below is the same as for any other code.
        if (error.getCode() == 3) {
            Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - ⚠️ CRITICAL: Error Code 3 = Ad unit format mismatch!");
            Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - This means AdUnitId '" + adUnitId + "' is configured for a DIFFERENT ad format (likely INTERSTITIAL, not APP_OPEN)");
            Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Please verify in AdMob console that '" + adUnitId + "' is configured as an APP_OPEN ad unit, not INTERSTITIAL");
            Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Expected format: APP_OPEN, Actual format in AdMob: Likely INTERSTITIAL or other");
        }
        
        Log.e("AdLoader", "✗ App open ad failed: " + format + " " + tier + " - " + error.getMessage());
        // The failure is recorded with the supplier before the retry decision reads this tier's
        // entry from AdPreloadSupplier.entries.
        AdPreloadSupplier.onLoadFailed(this.tier);
        AnalyticsTracker listener = AdLoaderHelper.loadListener;
        if (listener != null) {
            listener.invoke(AdEvent.LOAD_FAILED, this.format, this.tier);
        }
        AdTier currentTier = this.tier;
        TierEntry state = AdPreloadSupplier.entries.get(currentTier);
        // Retry until the tier has reached three attempts
        boolean shouldRetry = true;
        // A tier with no entry yet is always retried. With an entry, attempts 2 still retries,
        // while attempts 3 or more stops.
        if (state != null) {
            if (state.attempts >= 3) {
                shouldRetry = false;
            }
            currentTier.toString();
        }
        AdFormat format = this.format;
        AdTier tier2 = this.tier;
        if (shouldRetry) {
            Objects.toString(format);
            Objects.toString(tier2);
            
            AdFormat format2 = this.format;
            AdTier tier3 = this.tier;
            Objects.toString(format2);
            Objects.toString(tier3);
            long delayMs = 3000L;
            // The retry runs after 3000 ms on the application-wide scope, not on any scope owned
            // by this callback.
            BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadRetryCoroutine(0, delayMs, this.tier, this.format, context, adUnitId, retryEnabled));
        } else {
            Objects.toString(format);
            Objects.toString(tier2);
            
            AdFormat format3 = this.format;
            AdTier tier4 = this.tier;
            Objects.toString(format3);
            Objects.toString(tier4);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAd currentAd = ad;
        ResponseInfo responseInfo = currentAd.getResponseInfo();
        if (responseInfo != null) {
            responseInfo.getResponseId();
        }
        
        Objects.toString(this.format);
        Objects.toString(this.tier);
        
        AdFormat format = this.format;
        AdTier tier = this.tier;
        Objects.toString(format);
        Objects.toString(tier);
        
        // The supplier receives the ad before LOAD_SUCCESS is reported, so the ad is already
        // stored when the listener is told.
        AdPreloadSupplier.onLoadSuccess(this.tier, currentAd);
        // loadListener is a shared static that can be null; reporting is skipped when it is.
        AnalyticsTracker listener = AdLoaderHelper.loadListener;
        if (listener != null) {
            listener.invoke(AdEvent.LOAD_SUCCESS, this.format, this.tier);
        }
    }
}
