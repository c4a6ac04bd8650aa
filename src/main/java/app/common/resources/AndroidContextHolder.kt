package app.common.resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models and presenters the app's strings without holding a view.
 */
class AndroidContextHolder(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
