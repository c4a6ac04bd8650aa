package aldavan.palminthe.wildwest.screens.camera

import android.animation.ValueAnimator

/**
 * Moves the view's line with the animated value and redraws it.
 */
class ProgressUpdateListener(
    private val view: ProgressView,
    onFinished: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = animation.animatedValue as Float
        view.invalidate()
    }
}
