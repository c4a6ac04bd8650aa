package aldavan.palminthe.wildwest.screens.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * Turns the strip's direction at each repeat, so the strip trails the line both ways.
 */
class ProgressAnimationListener(
    animator: ValueAnimator,
    private val view: ProgressView,
    onFinished: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) {
        view.direction = -view.direction
    }
}
