/*
 * Custom view that draws a white horizontal line moving vertically with progress, with a rectangle
 * bitmap attached on one side of it. progress, from 0 to 1, and direction are set from outside,
 * and changing them does not redraw the view by itself. The two bitmaps are rendered from
 * drawables on first draw and then kept, so later changes to rectHeight or size do not resize
 * them.
 */
package aldavan.palminthe.wildwest.screens.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import aldavan.palminthe.wildwest.R

class ProgressView : View {

    var progress: Float = 0f
    /**
     * Display size in pixels, filled in by every constructor; its width, not the view's, sets the
     * bitmap width.
     */
    val size = Point()

    var rectHeight = resources.getDimension(R.dimen.rect_height)

    private val filterDownBitmapLazy: Lazy<Bitmap> = lazy(
        FilterBitmapLoader(0, this)
    )
    private val filterUpBitmapLazy: Lazy<Bitmap> = lazy(
        FilterBitmapLoader(1, this)
    )
    /**
     * 1 selects the downward bitmap, drawn above the line; any other value selects the upward one,
     * drawn below it.
     */
    var direction = 1f
    private val filterBitmapDown
        get() = filterDownBitmapLazy.value
    private val filterBitmapUp
        get() = filterUpBitmapLazy.value

    private val bitmapPaint: Paint
    private val linePaint: Paint

    constructor(context: Context?) : super(context) {
        size.set(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        bitmapPaint = Paint()
        linePaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = 2f
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        size.set(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        bitmapPaint = Paint()
        linePaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = 2f
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        size.set(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        bitmapPaint = Paint()
        linePaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = 2f
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Maps progress 0 to -rectHeight and 1 to height + rectHeight, so the band enters and
        // leaves fully off-screen. For example, height 1000, rectHeight 100 and progress 0.5 give
        // -100 + 1200 × 0.5 = 500.
        val bitmapPosition = -rectHeight + (height.toFloat() + rectHeight + rectHeight) * progress
        canvas?.drawBitmap(
            if (direction == 1f) {
                filterBitmapDown
            } else {
                filterBitmapUp
            },
            0f,
            bitmapPosition - if (direction == 1f) rectHeight else 0f,
            bitmapPaint
        )
        canvas?.drawLine(
            0f,
            -rectHeight + (height.toFloat() + rectHeight + rectHeight) * progress,
            width.toFloat(),
            -rectHeight + (height.toFloat() + rectHeight + rectHeight) * progress,
            linePaint
        )
    }

    companion object {

        fun decodeDrawable(
            view: ProgressView,
            resId: Int,
            width: Int,
            height: Int
        ): Bitmap {

            // Bitmap.createBitmap rejects a zero dimension, so zero is raised to 1, as happens
            // when rectHeight is under one pixel.
            val w = if (width == 0) 1 else width
            val h = if (height == 0) 1 else height
            // If getDrawable returns null, the new bitmap is returned still fully transparent.
            val drawable = view.context.getDrawable(resId)
            val bitmap: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable?.setBounds(0, 0, canvas.width, canvas.height)
            drawable?.draw(canvas)
            return bitmap
        }
    }
}
