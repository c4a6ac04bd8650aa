/*
 * Shows Result cards in a RecyclerView, inflating item_result for each row and filling its image,
 * title and short description. Row clicks go through ResultClickListener, which reads the
 * adapter's onItemClick via the view holder, so the callback can be set or swapped at any time.
 * Assigning results does not notify the RecyclerView by itself.
 */
package app.feature.g.c

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.ids.ViewIds

import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.results.data.Result

class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    var results: List<Result> = listOf()
    var onItemClick: ((Result) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_result, parent, false)
        return ResultViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a ResultViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ResultViewHolder).bind(results[position])
    }

    override fun getItemCount(): Int = results.size

    inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * As an inner class, the holder reads the outer adapter's property, so it always returns
         * the adapter's current callback.
         */
        internal val onItemClick: ((Result) -> Unit)?
            get() = this@ResultsAdapter.onItemClick

        fun bind(result: Result) = with(itemView) {
            findViewById<ImageView>(ViewIds.ivPhoto).apply {
                setImageResource(result.imageResId)
                // clipToOutline clips the image to its view outline, such as a rounded background.
                clipToOutline = true
            }
            findViewById<TextView>(ViewIds.tvTitle).text = result.title
            findViewById<TextView>(ViewIds.tvDescription).text = result.shortDescription
            // A new listener is set on each bind, so a recycled row reports the Result it now
            // shows, not the earlier one.
            findViewById<ConstraintLayout>(ViewIds.container).setOnClickListener(ResultClickListener(this@ResultViewHolder, result))
        }
    }

}
