/*
 * Lazy initializer for ProgressView's overlay bitmaps. Index 0 renders the downward rectangle
 * drawable and 1 the upward one, each screen-width by rectHeight; any other index throws.
 */
package aldavan.palminthe.wildwest.screens.camera

import android.graphics.Bitmap
import aldavan.palminthe.wildwest.R

class FilterBitmapLoader(private val index: Int, private val view: ProgressView) : () ->
Bitmap {
    override fun invoke(): Bitmap = when (index) {
        0 ->
            ProgressView.decodeDrawable(
                view,
                R.drawable.ic_rectangle_down,
                view.size.x,
                view.rectHeight.toInt()
            )
        1 -> ProgressView.decodeDrawable(
            view,
            R.drawable.ic_rectangle_up,
            view.size.x,
            view.rectHeight.toInt()
        )
        else -> throw NullPointerException()
    }
}
