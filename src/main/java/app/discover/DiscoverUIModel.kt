/*
 * Holds the list of discover items the screen renders.
 */
package app.discover

data class DiscoverUIModel(
  val items: List<DiscoverItem>
)
