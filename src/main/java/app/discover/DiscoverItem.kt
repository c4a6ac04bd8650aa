/*
 * One discover entry: a display title and whether it is selected.
 */
package app.discover

data class DiscoverItem(
  val title: String,
  val isChecked: Boolean = false
)
