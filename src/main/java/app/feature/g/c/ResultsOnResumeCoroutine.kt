/*
 * On resume, hides the results button when Tracking.ads.value() is true. It copies the current UI
 * model, or builds a fresh one if none has been posted yet.
 */
package app.feature.g.c

import app.global.glbltrack.Tracking

class ResultsOnResumeCoroutine(private val viewModel: ResultsViewModel) {

    operator fun invoke() {
            if (Tracking.ads.value()) {
                viewModel.uiState.value = (viewModel.uiState.value ?: viewModel.buildUiModel()).copy(isVisibleButton = false)
            }
    }
}
