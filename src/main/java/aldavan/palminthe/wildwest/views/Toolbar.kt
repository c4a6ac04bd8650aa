/*
 * Custom toolbar view that inflates its own icon-and-title layout, then applies the icon, title
 * and alignment from XML attributes. The icon and title setters push each new value into the
 * inflated child views. Icon clicks go to whatever iconClickListener holds when the click happens.
 */
package aldavan.palminthe.wildwest.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import aldavan.palminthe.wildwest.R

@Suppress("MemberVisibilityCanPrivate")
class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * The initializer writes the backing field directly and skips this setter, so the view is only
     * touched on later assignments.
     */
    var iconDrawable: Drawable? = null
        set(value) {
            findViewById<ImageView>(R.id.ivIcon)?.setImageDrawable(value)
            field = value
        }

    var title: String? = null
        set(value) {
            findViewById<TextView>(R.id.tvToolbarTitle)?.text = value
            field = value
        }

    var iconClickListener: (() -> Unit)? = null

    init {
        // Inflation must come first: the setters and setLeftAlign look up child views, and their
        // safe calls would silently do nothing before inflation.
        inflate(context, R.layout.view_toolbar, this)
        context.obtainStyledAttributes(attrs, R.styleable.Toolbar).run {
            iconDrawable = getDrawable(R.styleable.Toolbar_icon)
            title = getString(R.styleable.Toolbar_title)
            setLeftAlign(getBoolean(R.styleable.Toolbar_leftAlign, false))
            recycle()
        }
        // The lambda reads iconClickListener at click time, so a listener assigned after
        // construction still takes effect.
        findViewById<ImageView>(R.id.ivIcon).setOnClickListener { iconClickListener?.invoke() }
    }


    fun setLeftAlign(align: Boolean) {
        findViewById<TextView>(R.id.tvToolbarTitle)?.apply {
            gravity = if (align) Gravity.CENTER_VERTICAL or Gravity.START else Gravity.CENTER
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = if (align) {
                    // The 72 dp start margin is converted to pixels; at density 2.0 it becomes 144
                    // px.
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, resources.displayMetrics).toInt()
                } else {
                    0
                }
            }
        }
    }
}
