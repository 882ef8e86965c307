package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's MediaContent (a native ad's image or video). No ad
 * loads on this stand-in, so none is ever made.
 */
public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
