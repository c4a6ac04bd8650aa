package app.onboarding.presenter

import app.onboarding.NavControllerHolder
import aldavan.palminthe.wildwest.R

class NextOnboardingPresenter(
  private val router: NavControllerHolder,
) : BaseOnboardingPresenter() {

  /**
   * Advances one page; from the last page it switches the graph's start destination instead.
   */
  override fun navigate() {
    liveData.value?.let { model ->
      if (model.currentScreenPosition < model.titles.lastIndex) {
        showPage(model.currentScreenPosition + 1)
      } else {
        // Past the last page: reset the graph so it starts at the results screen
        val navController = router.navController
        val navGraph = navController.graph
        navGraph.setStartDestination(R.id.resultsFragment)
        // Setting the graph again makes the new start destination take effect.
        navController.graph = navGraph
      }
    }
  }
}
