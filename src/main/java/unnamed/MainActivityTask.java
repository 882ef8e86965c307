package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;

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
                    if (this.activity.binding.nestedScrollView.getParent() != null)
                    {
                        if (this.activity.binding.contentLayout.getParent() != null)
                        {
                            try
                            {
                                int height = this.activity.binding.nestedScrollView.getHeight();
                                if (height <= this.activity.binding.rootLayout.getHeight())
                                {
                                    ContentLayoutParams layoutParams = (ContentLayoutParams) this.activity.binding.contentLayout.getLayoutParams();
                                    layoutParams.gravity = 16;
                                    this.activity.binding.contentLayout.setLayoutParams(layoutParams);
                                }
                            } catch (Exception e)
                            {
                                LogHelper.log("Error in nestedScrollView layout update: ", e.getMessage(), "MainActivity");
                            }
                        }
                    }
                }
                return;
            default:
                if (!this.activity.isFinishing() && !this.activity.isDestroyed())
                {
                    if (this.activity.googleMobileAdsConsentManager.consentInformation.canRequestAds())
                    {
                        MainDispatcher dispatcher = MainDispatcher.instance;
                        if (!this.activity.googleMobileAdsConsentManager.consentInformation.canRequestAds())
                        {
                            this.activity.binding.adView.setVisibility(View.GONE);
                        } else
                        {
                            boolean showBannerAd = true;
                            try
                            {
                                showBannerAd = RemoteConfigKt.getRemoteConfig(dispatcher).getBoolean("show_banner_ad");
                            } catch (Exception e)
                            {
                                LogHelper.log("Error getting show_banner_ad: ", e.getMessage(), "RemoteConfigHelper");
                            }
                            if (!this.activity.getSharedPreferences("PREFS_3", 0).getBoolean(this.activity.getString(R.string.adsubscribed), false) && showBannerAd)
                            {
                                String adID;
                                try
                                {
                                    adID = RemoteConfigKt.getRemoteConfig(dispatcher).getString("banner_ad_id");
                                } catch (Exception e)
                                {
                                    LogHelper.log("Error getting banner_ad_id: ", e.getMessage(), "RemoteConfigHelper");
                                    adID = "";
                                }
                                if (StringUtils.isBlank(adID))
                                {
                                    Log.e("MainActivity", "Banner ad ID is blank, cannot load ad");
                                    this.activity.binding.adView.setVisibility(View.GONE);
                                } else
                                {
                                    this.activity.destroyAdView();
                                    this.activity.adView = new AdView(this.activity);
                                    this.activity.adView.setAdUnitId(adID);
                                    this.activity.adView.setAdSize(AdSize.LARGE_BANNER);
                                    Bundle extras = new Bundle();
                                    extras.putString("collapsible", "top");
                                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, (Bundle) extras).build();
                                    this.activity.adView.setAdListener(new BannerAdListener(this.activity));
                                    this.activity.binding.adView.removeAllViews();
                                    View adView = this.activity.adView;
                                    ViewParent parent;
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
                                    this.activity.adView.loadAd(adRequest);
                                }
                            } else
                            {
                                this.activity.binding.adView.setVisibility(View.GONE);
                            }
                        }
                    }
                    try
                    {
                        Launcher.launch(this.activity);
                    } catch (Exception e)
                    {
                    }
                }
                return;
        }
    }

    public final int mode;
    public final MainActivity activity;
}
