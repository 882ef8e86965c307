/*
 * Shows a native ad as a fragment added over the activity's content view. An invalid activity or
 * an exception while showing leads to the same cleanup: logging under two tags, destroying the ad
 * and running the dismiss callback. On success the callback goes to the fragment instead, and the
 * cache slot for the given format and tier is cleared.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class FullPageNativeAdHelper {
    public static void showFullPageNativeAd(Activity activity, NativeAd nativeAd, NativeAdDismissTask onNativeAdDismissed, AdFormat format, AdTier tier) {
        nativeAd.getHeadline();
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        if (responseInfo != null) {
            responseInfo.getResponseId();
        }
        // Checked before any fragment work, since a finishing or destroyed activity can't host the
        // new fragment.
        if (activity.isFinishing() || activity.isDestroyed()) {
            String errorCode = "ACTIVITY_INVALID";
            Log.w("NativeAdRelatedIssues", "[FullPageNativeAdHelper] showFullPageNativeAd - Format: " + format + ", Tier: " + tier + ", Error: " + errorCode);
            Log.w("FullPageNativeAdHelper", "Activity is finishing/destroyed, cannot show ad");
            nativeAd.destroy();
            onNativeAdDismissed.invoke();
            return;
        }
        // Only a FragmentActivity offers the support FragmentManager used below.
        if (!(activity instanceof FragmentActivity)) {
            String errorCode = "NOT_FRAGMENT_ACTIVITY";
            Log.e("NativeAdRelatedIssues", "[FullPageNativeAdHelper] showFullPageNativeAd - Format: " + format + ", Tier: " + tier + ", Error: " + errorCode);
            Log.e("FullPageNativeAdHelper", "Activity must be a FragmentActivity to show native ad fragment");
            nativeAd.destroy();
            onNativeAdDismissed.invoke();
            return;
        }
        try {
            nativeAd.getHeadline();
            nativeAd.getMediaContent();
            FullPageNativeAdFragment fragment = new FullPageNativeAdFragment();
            fragment.setNativeAd(nativeAd);
            fragment.setOnAdDismissed(onNativeAdDismissed);
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // android.R.id.content is the activity's root content container, so the fragment's
            // view goes on top of the existing content.
            transaction.add(android.R.id.content, fragment, null);
            // Unlike commit, commitAllowingStateLoss does not throw if the activity state has
            // already been saved.
            transaction.commitAllowingStateLoss();
            // A null format or tier skips the cache update entirely.
            if (format != null && tier != null) {
                if (AdCacheManager.isLoaded(format, tier)) {
                    AdCacheManager.remove(format, tier);
                }
            }
        } catch (Exception e) {
            // The exception message may be null, which gives the text "EXCEPTION - null".
            String errorCode = "EXCEPTION - " + e.getMessage();
            Log.e("NativeAdRelatedIssues", "[FullPageNativeAdHelper] showFullPageNativeAd - Format: " + format + ", Tier: " + tier + ", Error: " + errorCode, e);
            Log.e("FullPageNativeAdHelper", "Error showing full-page native ad fragment: " + e.getMessage(), e);
            nativeAd.destroy();
            onNativeAdDismissed.invoke();
        }
    }
}
