/*
 * Forwards a click on a result row to the adapter's onItemClick callback, passing the Result bound
 * to that row.
 */
package app.feature.g.c

import android.view.View

import aldavan.palminthe.wildwest.screens.results.data.Result

class ResultClickListener(
    private val holder: ResultsAdapter.ResultViewHolder,
    private val result: Result
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The callback is read when the click happens, so one set after binding is still used.
        // While it is null, the click is ignored.
        holder.onItemClick?.invoke(result)
    }
}
