/*
 * Requests a batch of native ads whose results land in MyListner's shared queue. The loader is
 * built on the background thread, but the load call is posted to the main looper. Each loaded ad
 * is put into the queue, and a failure is only logged.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeTaskRunner extends AsyncTask<String, String, String> {

    AdLoader adLoader;
    Context context;
    /**
     * Number of ads asked for in the single loadAds call.
     */
    int count;
    public NativeTaskRunner(Context context, int count) {
        this.context = context;
        this.count = count;
    }


    @Override
    protected String doInBackground(String... params) {

        adLoader = new AdLoader.Builder(context, context.getString(R.string.native_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        try {
                            // put blocks while the queue holds 100 ads; an interrupt drops this ad
                            // after printing the trace.
                            MyListner.adsQueue.put(unifiedNativeAd);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                    }
                })
                .build();

        // The ad SDK takes load requests only on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adLoader.loadAds(new AdRequest.Builder().build(), count);
            }
        });
        // No result is used; the ads arrive later through the listener.
        return null;
    }
}
