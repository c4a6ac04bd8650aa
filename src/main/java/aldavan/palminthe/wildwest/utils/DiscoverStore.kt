package aldavan.palminthe.wildwest.utils

import app.billing.events.BillingPreferences
import app.model.GenderType

/**
 * The profile the onboarding pages fill in. OnboardingFragment saves it to the preferences when
 * onboarding ends (BillingPreferences.preferences); restore starts the store from those values.
 */
object DiscoverStore {
    var name: String = ""
    var birthday: String = ""
    var gender: GenderType = GenderType.FEMALE

    /** The checked discover titles, in list order. */
    val discoveries: MutableList<String> = mutableListOf()

    fun restore() {
        val preferences = BillingPreferences.preferences
        name = preferences?.getString("name", null).orEmpty()
        birthday = preferences?.getString("birthday", null).orEmpty()
        gender = preferences?.getString("gender", null)?.let { GenderType.valueOf(it) } ?: GenderType.FEMALE
        discoveries.clear()
        discoveries += AvailableResults.titles
    }
}
