package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's VideoController of a native ad's video. No ad loads on
 * this stand-in, so none is ever made; it keeps the lifecycle callbacks it is given.
 */
public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    private VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
