package com.jalrenex.questions;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one ad job off the main thread; a load is handed on to the main thread. The constructor
 * used picks the job: load native ads, load an interstitial, or destroy a list of native ads.
 */
public class AsyncTaskRunner extends AsyncTask<String, String, String> {


    List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();
    AdLoader adLoader;
    int numberOfAds;
    InterstitialAd interstitialAd;
    boolean destroy;

    public AsyncTaskRunner(AdLoader adLoader, int numberOfAds) {
        this.adLoader = adLoader;
        this.numberOfAds = numberOfAds;
    }

    public AsyncTaskRunner(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public AsyncTaskRunner(List<UnifiedNativeAd> unifiedNativeAds, boolean destroy) {
        this.unifiedNativeAds = unifiedNativeAds;
        this.destroy = destroy;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Destroy mode wins. Otherwise an AdLoader wins over an interstitial, and with neither
            // set the task does nothing. Any exception thrown here is printed and the task still
            // returns an empty string.
            if (destroy) {
                if (!unifiedNativeAds.isEmpty()) {
                    for (UnifiedNativeAd unifiedNativeAd : unifiedNativeAds) {
                        unifiedNativeAd.destroy();
                    }
                }
            } else {
                // The ad SDK takes load requests only on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (adLoader != null) {
                            adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds);
                        } else if (interstitialAd != null) {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    protected void onPostExecute(String result) {

        System.out.println();
    }


    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onProgressUpdate(String... text) {

    }

    /**
     * Starts a separate task in destroy mode and ignores this instance's own fields.
     */
    public void destroy(List<UnifiedNativeAd> nativeAd) {
        new AsyncTaskRunner(nativeAd, true).execute();
    }

}
