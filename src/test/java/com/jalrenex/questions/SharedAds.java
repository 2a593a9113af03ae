package com.jalrenex.questions;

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
}
