/*
 * Shows one native ad in a template view. onCreate sets the layout, initializes the mobile ads SDK
 * with the app id string, then builds an ad loader for the native unit id and starts a single
 * request. The loaded ad arrives in the listener, which looks up the template view in the layout
 * set earlier, applies a default style and hands it the ad.
 */
package com.jalrenex.questions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeTemplateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_template);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }
                });

        AdLoader adLoader = builder.build();
        // The template view has no ad content until this request delivers an ad to the listener
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
