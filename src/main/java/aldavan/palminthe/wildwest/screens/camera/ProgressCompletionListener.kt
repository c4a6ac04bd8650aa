/*
 * Wraps the finish callback of the progress sweep so that it runs a single time.
 */
package aldavan.palminthe.wildwest.screens.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Calls onFinished once, when the sweep ends.
 */
class ProgressCompletionListener(
    view: ProgressView,
    private val onFinished: () -> Unit
) : AnimatorListenerAdapter() {
    private var finished = false

    override fun onAnimationEnd(animation: Animator) {
        // Any later end event, such as one after a restart, returns here without calling
        // onFinished.
        if (finished) return
        finished = true
        onFinished()
    }
}
