/*
 * A Scroller whose scrolls always last the duration field, ignoring any duration the caller
 * passes.
 */
package app.onboarding.scroll

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class DurationScroller @JvmOverloads constructor(
  context: Context? = null,
  interpolator: Interpolator? = null,
  flywheel: Boolean = false
) : Scroller(
  context, interpolator, flywheel
) {
  /** The desired scroll time in milliseconds */
  @JvmField var duration = 500

  override fun startScroll(
    startX: Int,
    startY: Int,
    dx: Int,
    dy: Int,
    duration: Int
  ) {
    // this.duration is needed because the parameter shadows the field.
    super.startScroll(startX, startY, dx, dy, this.duration)
  }

  override fun startScroll(
    startX: Int,
    startY: Int,
    dx: Int,
    dy: Int
  ) {
    // The four-argument form also uses the field instead of Scroller's default.
    super.startScroll(startX, startY, dx, dy, duration)
  }
}
