package com.jalrenex.questions;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.reflect.Field;

/** Clears MyListner's shared ads, which outlive a test, so that each test starts as the app does. */
final class SharedAds {

    static void reset() throws Exception {
        for (String name : new String[] {"mInterstitialAd", "mInterstitialAd_img", "rewardedAd"}) {
            Field field = MyListner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        MyListner.adsQueue.clear();
    }

    /** The listener that a screen last gave the shared rewarded ad, to play the ad's callbacks. */
    static RewardedVideoAdListener rewardedListener() throws Exception {
        Field field = RewardedVideoAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (RewardedVideoAdListener) field.get(MyListner.getRewardedAdAd(null));
    }
}
