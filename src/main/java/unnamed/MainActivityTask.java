/*
 * Runs one of two jobs against a MainActivity, chosen by mode. Mode 0 sets gravity on the scroll
 * view's first child when the content fits within the root layout. Any other mode checks consent,
 * a Remote Config switch and a stored subscription flag, then either hides the banner container or
 * builds a fresh AdView and loads it into that container. Each job does nothing when the activity
 * is finishing or destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;

import kotlin.text.StringsKt;

public final class MainActivityTask implements Runnable
{
    public MainActivityTask(MainActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Mode 0 updates the content layout, any other mode loads the banner ad.
        switch (this.mode)
        {
            case 0:
                if (!this.activity.isFinishing() && !this.activity.isDestroyed())
                {
                    // Gravity is only changed while both the scroll view and its first child are
                    // attached to a parent.
                    if (this.activity.binding.nestedScrollView.getParent() != null)
                    {
                        if (this.activity.binding.nestedScrollView.getChildAt(0).getParent() != null)
                        {
                            try
                            {
                                int height = this.activity.binding.nestedScrollView.getHeight();
                                // Gravity is set only when the scroll view is no taller than the
                                // root: 900 against 1920 sets it, while 2400 against 1920 leaves
                                // the params as they were, and nothing here clears it again.
                                if (height <= this.activity.binding.rootLayout.getHeight())
                                {
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.binding.nestedScrollView.getChildAt(0).getLayoutParams();
                                    layoutParams.gravity = 16;
                                    this.activity.binding.nestedScrollView.getChildAt(0).setLayoutParams(layoutParams);
                                }
                            } catch (Exception e)
                            {
                                // Layout failures are only logged, so a cast or sizing error does
                                // not leave run.
                                Log.e("MainActivity", "Error in nestedScrollView layout update: " + e.getMessage());
                            }
                        }
                    }
                }
                return;
            default:
                if (!this.activity.isFinishing() && !this.activity.isDestroyed())
                {
                    if (this.activity.consentInfo.consentInformation.canRequestAds())
                    {
                        Firebase dispatcher = Firebase.INSTANCE;
                        if (!this.activity.consentInfo.consentInformation.canRequestAds())
                        {
                            this.activity.binding.adView.setVisibility(View.GONE);
                        } else
                        {
                            boolean showBannerAd = true;
                            try
                            {
                                // showBannerAd starts as true, so a Remote Config failure still
                                // lets the banner show, subject to the subscription check.
                                showBannerAd = RemoteConfigKt.getRemoteConfig(dispatcher).getBoolean("show_banner_ad");
                            } catch (Exception e)
                            {
                                Log.e("RemoteConfigHelper", "Error getting show_banner_ad: " + e.getMessage());
                            }
                            // A missing preference reads as false, so users without the stored
                            // subscription flag see ads; a set flag or a false remote switch hides
                            // the container instead.
                            if (!this.activity.getSharedPreferences("PREFS_3", 0).getBoolean(this.activity.getString(R.string.adsubscribed), false) && showBannerAd)
                            {
                                String adID;
                                try
                                {
                                    adID = RemoteConfigKt.getRemoteConfig(dispatcher).getString("banner_ad_id");
                                } catch (Exception e)
                                {
                                    Log.e("RemoteConfigHelper", "Error getting banner_ad_id: " + e.getMessage());
                                    // On failure the id becomes empty, which the blank check below
                                    // treats like an unset id and hides the container.
                                    adID = "";
                                }
                                if (StringsKt.isBlank(adID))
                                {
                                    Log.e("MainActivity", "Banner ad ID is blank, cannot load ad");
                                    this.activity.binding.adView.setVisibility(View.GONE);
                                } else
                                {
                                    // This call runs before the field is overwritten, so it still
                                    // sees the previous AdView.
                                    this.activity.destroyAdView();
                                    this.activity.adView = new AdView(this.activity);
                                    this.activity.adView.setAdUnitId(adID);
                                    this.activity.adView.setAdSize(AdSize.LARGE_BANNER);
                                    Bundle extras = new Bundle();
                                    // The "collapsible" extra with the value "top" reaches the
                                    // AdMob adapter through network extras on this request only.
                                    extras.putString("collapsible", "top");
                                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, (Bundle) extras).build();
                                    this.activity.adView.setAdListener(new BannerAdListener(this.activity));
                                    // Clearing the container first leaves the new AdView as its
                                    // only child.
                                    this.activity.binding.adView.removeAllViews();
                                    View adView = this.activity.adView;
                                    ViewParent parent;
                                    // A View that already has a parent cannot be added to another
                                    // ViewGroup without an IllegalStateException, so any existing
                                    // parent is detached first.
                                    if (adView != null)
                                    {
                                        parent = adView.getParent();
                                    } else
                                    {
                                        parent = null;
                                    }
                                    if (parent instanceof ViewGroup)
                                    {
                                        ((ViewGroup) parent).removeView(this.activity.adView);
                                    }
                                    this.activity.binding.adView.addView(this.activity.adView);
                                    // Loading runs last, after the listener is set and the view is
                                    // attached, so callbacks reach BannerAdListener for a view
                                    // already in the container.
                                    this.activity.adView.loadAd(adRequest);
                                }
                            } else
                            {
                                this.activity.binding.adView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Fixed at construction: 0 selects the layout job and every other value selects the banner
     * job.
     */
    public final int mode;
    public final MainActivity activity;
}
