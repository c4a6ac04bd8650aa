/*
 * Relays a checkbox toggle to the adapter's onItemCheckedChanged callback, passing the position
 * captured at bind time and the new state.
 */
package app.discover

import android.widget.CompoundButton

class DiscoverCheckListener(
  private val adapter: DiscoverAdapter,
  private val holder: DiscoverAdapter.DiscoverViewHolder,
  item: DiscoverItem,
  private val position: Int
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(
    view: CompoundButton,
    isChecked: Boolean
  ) {
    adapter.onItemCheckedChanged?.invoke(position, isChecked)
  }
}
