package app.onboarding.presenter

class PreviousOnboardingPresenter : BaseOnboardingPresenter() {

  /**
   * On the first page this does nothing.
   */
  override fun navigate() {
    liveData.value?.let { model ->
      val previousPosition = model.currentScreenPosition
      if (previousPosition > 0) showPage(previousPosition - 1)
    }
  }
}
