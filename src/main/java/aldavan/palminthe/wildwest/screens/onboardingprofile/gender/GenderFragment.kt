/*
 * Shows the gender step of profile onboarding. When saveInput is called, it writes the selected
 * radio choice into the shared DiscoverStore.
 */
package aldavan.palminthe.wildwest.screens.onboardingprofile.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import aldavan.palminthe.wildwest.R
import app.model.GenderType
import aldavan.palminthe.wildwest.screens.onboardingprofile.BaseProfileFragment
import aldavan.palminthe.wildwest.utils.DiscoverStore
import android.widget.RadioButton

class GenderFragment : BaseProfileFragment() {

    override fun saveInput() = with(DiscoverStore) {
        // Any state except rbMale being checked is saved as FEMALE, including the case where
        // neither button is checked.
        gender = if (requireView().findViewById<RadioButton>(R.id.rbMale).isChecked) GenderType.MALE else GenderType.FEMALE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_gender, container, false)
}
