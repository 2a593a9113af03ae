/* Stand-in for the ad service's UnifiedNativeAd (not rebuilt here): a test ad's texts. */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A native ad of the stand-in ad service";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }
}
