package app.onboarding.events

/**
 * What the onboarding screen hands its presenter.
 */
sealed class OnboardingEvent

object ContinueEvent : OnboardingEvent()

object BackPressed : OnboardingEvent()

data class PageSelected(val position: Int) : OnboardingEvent()
