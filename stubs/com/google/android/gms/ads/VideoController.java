// Stand-in for Google Mobile Ads: serves no ad; loads report "no fill".
package com.google.android.gms.ads;

/**
 * Controls the video of a native ad. Since no ad is served, there is never video content.
 */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
