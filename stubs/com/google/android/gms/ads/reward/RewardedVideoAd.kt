// Stand-in for Google Mobile Ads 19.x rewarded video: no ad service is reached; loadAd logs the ad
// unit (tag RewardedVideoAd) and reports, on the main thread, a placeholder ad as loaded.
package com.google.android.gms.ads.reward

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdRequest

class RewardedVideoAd internal constructor() {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null
    var isLoaded: Boolean = false
        private set

    fun loadAd(adUnitId: String, request: AdRequest) {
        Log.i("RewardedVideoAd", "loadAd $adUnitId")
        isLoaded = true
        Handler(Looper.getMainLooper()).post { rewardedVideoAdListener?.onRewardedVideoAdLoaded() }
    }
}

interface RewardItem

interface RewardedVideoAdListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoStarted()
    fun onRewardedVideoAdClosed()
    fun onRewarded(item: RewardItem?)
    fun onRewardedVideoAdLeftApplication()
    fun onRewardedVideoAdFailedToLoad(errorCode: Int)
    fun onRewardedVideoCompleted()
}
