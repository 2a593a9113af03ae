/*
 * Holds the process-wide ads shared by screens: two interstitials, one rewarded video ad and a
 * bounded queue of preloaded native ads. The constructor initialises the ad SDK and creates each
 * full-screen ad only while its static field is null; the getters also create them lazily. getAd
 * drains the native queue and starts a NativeTaskRunner that refills it.
 */
package com.jalrenex.questions;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MyListner {
    /**
     * Filled by NativeTaskRunner's load callback and drained by getAd; at 100 ads a further put
     * blocks until space frees.
     */
    public static BlockingQueue<UnifiedNativeAd> adsQueue = new LinkedBlockingQueue<>(100);
    private static InterstitialAd mInterstitialAd;
    private static InterstitialAd mInterstitialAd_img;
    private static RewardedVideoAd rewardedAd;

    public MyListner(Context context) {
        MobileAds.initialize(context, context.getString(R.string.admob_app_id));
        if (mInterstitialAd == null) {
            createAd(context);
        }
        if (mInterstitialAd_img == null) {
            createAd_img(context);
        }
        if(rewardedAd == null) {
            createRewardedAd(context);
        }
    }

    /**
     * Failures are swallowed; if one comes after the constructor call, the field is left set but
     * unloaded and later getters will not recreate it. The other two creators behave the same way.
     */
    private static void createAd(Context context) {
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_pdf));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {

        }

    }

    private static void createAd_img(Context context) {
        try {
            mInterstitialAd_img = new InterstitialAd(context);
            mInterstitialAd_img.setAdUnitId(context.getString(R.string.interstitial_img));
            mInterstitialAd_img.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {

        }

    }

    private static void createRewardedAd(Context context) {
        try {

            rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
            rewardedAd.loadAd(context.getString(R.string.rewarded_ad),
                    new AdRequest.Builder().build());
        } catch (Exception e) {

        }

    }

    public static RewardedVideoAd getRewardedAdAd(Context context) {
        if(rewardedAd == null) {
            createRewardedAd(context);
        }
        return rewardedAd;
    }


    public static InterstitialAd getmInterstitialAd_img(Context context) {
        if (mInterstitialAd_img == null) {
            createAd_img(context);
        }
        return mInterstitialAd_img;
    }

    /**
     * Loads a fresh request into whichever interstitial is passed, not necessarily the static one.
     */
    public static void reload(Context context, InterstitialAd mInterstitialAd) {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requires rewardedAd to exist already, created through the constructor or getRewardedAdAd.
     */
    public static void reloadReward(Context context) {
        rewardedAd.loadAd(context.getString(R.string.rewarded_ad),
                new AdRequest.Builder().build());
    }

    public static void reload_img(Context context, InterstitialAd mInterstitialAd) {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAd getmInterstitialAd(Context context) {
        if (mInterstitialAd == null) {
            createAd(context);
        }
        return mInterstitialAd;
    }

    /**
     * When the queue is empty this returns an empty list at once and only starts a load of size
     * ads, so results appear on a later call. Otherwise it polls up to size ads, each waiting at
     * most 500 ms, and stops early when the queue empties. It then always requests size more: with
     * size 3 and two queued ads, it returns 2 and asks for 3.
     */
    public static List<UnifiedNativeAd> getAd(Context context, int size) {
        List<UnifiedNativeAd> ads = new ArrayList<>();
        if (adsQueue.isEmpty()) {
            new NativeTaskRunner(context, size).execute();
        } else {
            for (int i = 0; i < size; i++) {
                if (adsQueue.isEmpty()) {
                    break;
                }
                UnifiedNativeAd ad = null;
                try {
                    System.out.println("getting ad from queue in thread***************");
                    ad = adsQueue.poll(500, TimeUnit.MILLISECONDS);
                    if (ad != null)
                        ads.add(ad);
                    System.out.println("got thread from queue in thread***************");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            new NativeTaskRunner(context, size).execute();
        }
        return ads;
    }


}
