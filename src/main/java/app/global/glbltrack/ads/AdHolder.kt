/*
 * Shared mutable slot for one rewarded video ad, null until loaded.
 */
package app.global.glbltrack.ads

import com.google.android.gms.ads.reward.RewardedVideoAd

class AdHolder {

    var rewardedAd: RewardedVideoAd? = null
}
