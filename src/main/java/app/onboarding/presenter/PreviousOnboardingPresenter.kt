/*
 * Steps back one onboarding page, staying put on the first page or when there is no model.
 */
package app.onboarding.presenter

class PreviousOnboardingPresenter : BaseOnboardingPresenter() {

  override fun navigate() {
    liveData.value?.let { model ->
      val currentPosition = model.currentScreenPosition
      if (currentPosition > 0) showPage(currentPosition - 1)
    }
  }
}
