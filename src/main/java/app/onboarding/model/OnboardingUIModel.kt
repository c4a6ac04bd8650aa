/*
 * Onboarding pager state: heading, steps, and previous and current page indices.
 */
package app.onboarding.model

import app.model.OnboardingStep

data class OnboardingUIModel(
  val heading: String,
  val titles: List<OnboardingStep>,
  val previousScreenPosition: Int?,
  val currentScreenPosition: Int
)
