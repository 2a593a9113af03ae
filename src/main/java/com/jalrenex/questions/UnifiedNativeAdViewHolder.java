/*
 * Takes a UnifiedNativeAdView from a row layout and registers the child view for each ad asset, so
 * the ad SDK knows where to show the media, headline, body, call to action, icon, price, stars,
 * store and advertiser. All of it happens once, in the constructor; getAdView then hands the
 * prepared view to code that binds an ad.
 */
package com.jalrenex.questions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    UnifiedNativeAdViewHolder(View view) {
        super(view);
        // The layout must contain ad_view as a UnifiedNativeAdView, or this assignment throws.
        adView = view.findViewById(R.id.ad_view);

        // Media is registered first, before the remaining asset views listed below.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

    }
}
