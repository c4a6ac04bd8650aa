/*
 * Shared page switching for onboarding presenters; both lateinit fields must be assigned before
 * showPage runs.
 */
package app.onboarding.presenter

import androidx.lifecycle.MutableLiveData
import app.common.resources.AndroidContextHolder
import app.onboarding.model.OnboardingUIModel

abstract class BaseOnboardingPresenter {
  internal lateinit var resourceManager: AndroidContextHolder
  internal lateinit var liveData: MutableLiveData<OnboardingUIModel>
  fun showPage(position: Int) {
    // Does nothing until liveData holds a model; position must be a valid index into titles.
    val model = liveData.value ?: return
    liveData.value = liveData.value?.copy(
        heading = resourceManager.getString(
            model.titles[position].titleRes
        ),
        previousScreenPosition = model.currentScreenPosition,
        currentScreenPosition = position
    )
  }

  abstract fun navigate()
}
