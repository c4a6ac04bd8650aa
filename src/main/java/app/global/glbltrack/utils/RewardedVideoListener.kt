/*
 * Appodeal rewarded-video callbacks bound to one Activity. A loaded ad is shown on that activity
 * right away, and every other event is only written to the debug log under a fixed tag.
 */
package app.global.glbltrack.utils

import android.app.Activity
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks

class RewardedVideoListener(private val activity: Activity) : RewardedVideoCallbacks {
    /**
     * Shows even when the load is a precache, so every load event leads to a show call.
     */
    override fun onRewardedVideoLoaded(isPrecache: Boolean) {
        Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
    }

    override fun onRewardedVideoFailedToLoad() {
        Log.d("dsadas","onRewardedVideoFailedToLoad")
    }

    override fun onRewardedVideoShown() {
        Log.d("dsadas","onRewardedVideoShown")
    }

    override fun onRewardedVideoShowFailed() {
        Log.d("dsadas","onRewardedVideoShowFailed")
    }

    override fun onRewardedVideoFinished(amount: Double, name: String?) {
        Log.d("dsadas","onRewardedVideoFinished")
    }

    override fun onRewardedVideoClosed(finished: Boolean) {
        Log.d("dsadas","onRewardedVideoClosed")
    }

    override fun onRewardedVideoClicked() {
        Log.d("dsadas","onRewardedVideoClicked")
    }

    override fun onRewardedVideoExpired() {
        Log.d("dsadas","onRewardedVideoExpired")
    }

}
