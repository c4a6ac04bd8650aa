package aldavan.palminthe.wildwest.utils

import app.billing.events.BillingPreferences

/**
 * The result sections the user chose on the discover page, as OnboardingFragment saved them: a
 * count under counter_array_stringdiscaver and one title per index under discaver0..n.
 */
object AvailableResults {

    val titles: List<String>
        get() {
            val preferences = BillingPreferences.preferences ?: return emptyList()
            val count = preferences.getInt("counter_array_stringdiscaver", 0)
            return (0 until count).mapNotNull { preferences.getString("discaver$it", null) }
        }
}
