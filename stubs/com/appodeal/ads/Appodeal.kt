// Stand-in for the Appodeal ad SDK (not served): no ad service is reached; show logs what was
// asked (tag Appodeal) and answers that nothing was shown.
package com.appodeal.ads

import android.app.Activity
import android.util.Log

object Appodeal {
    const val REWARDED_VIDEO = 1

    @JvmStatic
    fun show(activity: Activity, adTypes: Int): Boolean {
        Log.i("Appodeal", "show $adTypes in ${activity.javaClass.simpleName}")
        return false
    }
}

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, name: String?)
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoClicked()
    fun onRewardedVideoExpired()
}
