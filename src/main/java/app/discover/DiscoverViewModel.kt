/*
 * Publishes a fixed list of four discover topics, titled from string resources and all unchecked,
 * as a DiscoverUIModel set once at construction.
 */
package app.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.resources.AndroidContextHolder
import aldavan.palminthe.wildwest.R

internal class DiscoverViewModel(
  private val resourceManager: AndroidContextHolder
) : ViewModel() {

  val items = MutableLiveData<DiscoverUIModel>()

  init {
    // Assigning value is synchronous, so construction must happen on the main thread.
    items.value = DiscoverUIModel(
        arrayOf(
          R.string.fragment_discover_item_love,
          R.string.fragment_discover_item_health,
          R.string.fragment_discover_item_work,
          R.string.fragment_discover_item_money,
        ).map { DiscoverItem(title = resourceManager.getString(it)) }
    )
  }
}
