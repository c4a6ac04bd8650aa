/*
 * Handles a checkbox change by writing it into the adapter's list and rebuilding
 * DiscoverStore.discoveries from every checked title.
 */
package app.discover

import aldavan.palminthe.wildwest.utils.DiscoverStore

class DiscoverSelectionAction(
  private val adapter: DiscoverAdapter
) : (Int, Boolean) -> Unit {

  override fun invoke(
    index: Int,
    checked: Boolean
  ) {
    val items = adapter.data
    // An out-of-range index skips the update.
    items.getOrNull(index)?.let {
      items[index] = DiscoverItem(it.title, checked)
    }
    DiscoverStore.discoveries.clear()
    DiscoverStore.discoveries += items.filter { item -> item.isChecked }.map { item -> item.title }
  }
}
