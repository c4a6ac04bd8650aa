/*
 * Lists the onboarding steps in declaration order, each carrying the string resource ID of its
 * screen title.
 */
package app.model

import androidx.annotation.StringRes
import aldavan.palminthe.wildwest.R

enum class OnboardingStep(@StringRes val titleRes: Int) {

    DISCOVER(R.string.fragment_discover_title),

    NAME(R.string.fragment_name_title),

    BIRTHDAY(R.string.fragment_birthday_title),

    GENDER(R.string.fragment_gender_title),

    READY(R.string.fragment_ready_title)
}
