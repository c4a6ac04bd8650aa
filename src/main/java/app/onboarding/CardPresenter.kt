/*
 * Owns the onboarding screen's LiveData state and two presenters that both write to it. Continue
 * and page changes go to the next presenter, and back goes to the previous one. The state starts
 * at position 0, with the first step's title and every step listed.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.resources.AndroidContextHolder
import app.model.OnboardingStep
import app.onboarding.events.BackPressed
import app.onboarding.events.ContinueEvent
import app.onboarding.events.OnboardingEvent
import app.onboarding.events.PageSelected
import app.onboarding.model.OnboardingUIModel
import app.onboarding.presenter.NextOnboardingPresenter
import app.onboarding.presenter.PreviousOnboardingPresenter

/**
 * The onboarding screen's state: starts on the first step with its title as heading, and hands
 * each event to the presenter that handles it.
 */
class CardPresenter(
    resourceManager: AndroidContextHolder,
    router: NavControllerHolder
) : ViewModel() {

    private val liveData = MutableLiveData<OnboardingUIModel>()
    val uiState: LiveData<OnboardingUIModel> = liveData

    private val nextPresenter = NextOnboardingPresenter(router)
    private val previousPresenter = PreviousOnboardingPresenter()

    /**
     * Both presenters get the resource holder and the shared LiveData only here, after they are
     * constructed, so neither can use them from its own constructor.
     */
    init {
        val steps = OnboardingStep.values().toList()
        liveData.value = OnboardingUIModel(resourceManager.getString(steps.first().titleRes), steps, null, 0)
        listOf(nextPresenter, previousPresenter).forEach {
            it.resourceManager = resourceManager
            it.liveData = liveData
        }
    }

    /**
     * This when is exhaustive over the sealed event type, so a new event subclass stops compiling
     * until a branch is added here.
     */
    fun dispatch(event: OnboardingEvent) = when (event) {
        ContinueEvent -> nextPresenter.navigate()
        BackPressed -> previousPresenter.navigate()
        is PageSelected -> nextPresenter.showPage(event.position)
    }
}
