// Stand-in for Google Mobile Ads: serves no ad.
package com.google.android.gms.ads;

/**
 * Controls the video of a native ad. Since no ad is served, there is never video content.
 */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Callbacks are dropped, so onVideoEnd never runs.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
