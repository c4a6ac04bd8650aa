/*
 * Shows the Step items given at construction in a RecyclerView, one view_step row each. Each row
 * writes the step number and text into two TextViews. The list is held in a private val, so this
 * adapter never replaces it.
 */
package app.steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.ids.ViewIds

import aldavan.palminthe.wildwest.R

class StepsAdapter(private val steps: List<Step>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_step, parent, false)
        return StepViewHolder(itemView)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a StepViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StepViewHolder).bind(steps[position])
    }

    override fun getItemCount() = steps.size

    private class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: Step) = with(itemView) {
            // The number is turned into text first, e.g. 3 becomes "3". Passing the Int straight
            // to setText would be read as a string resource id.
            findViewById<TextView>(ViewIds.tvNumber).text = model.number.toString()
            findViewById<TextView>(ViewIds.tvText).text     = model.text
        }
    }
}
