/*
 * Array adapter over strings whose items all report as disabled, so list views show them without
 * letting any be selected or clicked.
 */
package app.feature.d.b

import android.content.Context
import android.widget.ArrayAdapter

internal class DisabledArrayAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: List<String>
) : ArrayAdapter<String>(context, resource, textViewResourceId, objects) {

    /**
     * Returns false for every position, whatever its value.
     */
    override fun isEnabled(position: Int): Boolean = false
}
