package com.draviza.mediation.bannerads;

import androidx.annotation.Keep;

import com.draviza.mediation.AdNetwork;

@Keep
// This is an abstraction class for giving similar banner ad object for any banner ad implementation
public class Banner {

    public AdNetwork adNetwork;
    public Object adNetworkBanner;

    public Banner(AdNetwork adNetwork, Object adNetworkBanner){
        this.adNetwork = adNetwork;
        // Stored as Object so any network's banner type fits; adNetwork tells which type it holds.
        this.adNetworkBanner = adNetworkBanner;
    }
    public AdNetwork getAdNetwork(){
        return this.adNetwork;
    }

    public Object getAdNetworkBanner(){
        return this.adNetworkBanner;
    }
}
