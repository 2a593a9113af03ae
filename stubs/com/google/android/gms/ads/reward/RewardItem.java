/* Stand-in for the ad service's RewardItem (not rebuilt here). */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
