/*
 * Holds the results screen state in uiState and routes resume and click events to the two
 * invokable helpers, which read and update that state. buildUiModel pairs the repository list with
 * the button's visibility, which is true only when Tracking.ads.value() is false.
 */
package app.feature.g.c

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import aldavan.palminthe.wildwest.screens.results.data.Result
import app.feature.g.a.a.ResultsRepository
import app.feature.g.b.ResultsRouter
import app.global.glbltrack.Tracking

import kotlinx.coroutines.launch

class ResultsViewModel(
    private val repository: ResultsRepository,
    val router: ResultsRouter
): ViewModel() {

    val uiState = MutableLiveData<ResultsUIModel>()

    init {
        // viewModelScope runs on the main dispatcher, which the LiveData value setter requires. If
        // onResume runs before this, ResultsOnResumeCoroutine builds its own model.
        viewModelScope.launch {
            uiState.value = buildUiModel()
        }
    }

    fun buildUiModel() = ResultsUIModel(
            repository.getResults(),
            Tracking.ads.value().not()
    )

    fun onResume() = ResultsOnResumeCoroutine(this)()

    fun onItemClick(result: Result) = ResultsItemClickCoroutine(this, result)()
}
