/*
 * Binds each DiscoverItem to a checkbox row and reports user toggles through onItemCheckedChanged
 * with the row's position; data is the list that DiscoverSelectionAction writes back into.
 */
package app.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import aldavan.palminthe.wildwest.R

class DiscoverAdapter(
  internal var data: ArrayList<DiscoverItem>
) : RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder>() {

  /**
   * Called with the position and new state on each toggle; while null, toggles are not reported.
   */
  var onItemCheckedChanged: ((Int, Boolean) -> Unit)? = null

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): DiscoverViewHolder {
    // attachToRoot is false because the RecyclerView attaches each row itself.
    return DiscoverViewHolder(
      LayoutInflater
          .from(parent.context)
          .inflate(R.layout.item_discover, parent, false)
    )
  }

  override fun getItemCount(): Int = data.size

  override fun onBindViewHolder(
    holder: DiscoverViewHolder,
    position: Int
  ) {
    val item = data[position]
    holder.itemView.findViewById<CheckBox>(ViewIds.checkbox).apply {
      text = item.title
      // The old listener is dropped first, so setting the item's state reports no change.
      setOnCheckedChangeListener(null)
      isChecked = item.isChecked
      // A new listener is made on each bind so it carries this row's current position.
      setOnCheckedChangeListener(
          DiscoverCheckListener(
              adapter = this@DiscoverAdapter,
              holder = holder,
              item = item,
              position = position
          )
      )
    }
  }

  inner class DiscoverViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
