/*
 * A ViewPager whose pages cannot be swiped by the user. Touch events are never intercepted or
 * consumed. Its internal scroller is replaced, through reflection, with a DurationScroller that
 * uses a decelerating interpolator.
 */
package aldavan.palminthe.wildwest.screens.onboarding.non_swipable_viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.onboarding.scroll.DurationScroller

class NonSwipableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        try {
            // Reads ViewPager's private mScroller field. If the field is missing or access is
            // denied, the catch below keeps construction from failing.
            val viewpager = ViewPager::class.java.getDeclaredField("mScroller")
            viewpager.apply {
                isAccessible = true
                set(
                    this@NonSwipableViewPager,
                    DurationScroller(this@NonSwipableViewPager.context, DecelerateInterpolator())
                )
            }
        } catch (e: Exception) {
            // the default scroller stays in place if reflection fails
        }
    }

    /**
     * Returning false here and in onTouchEvent means no drag ever starts a page change.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false // disabled to scroll
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false // disabled to scroll
    }
}
