/*
 * Immutable state for the results screen: the result cards and whether the button is shown.
 */
package app.feature.g.c

import aldavan.palminthe.wildwest.screens.results.data.Result

data class ResultsUIModel(
    val data: List<Result>,
    val isVisibleButton: Boolean
)
