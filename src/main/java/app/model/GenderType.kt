/*
 * Two gender options, each paired with a string resource for its label.
 */
package app.model

import androidx.annotation.StringRes
import aldavan.palminthe.wildwest.R

enum class GenderType(@StringRes stringRes: Int) {

    MALE(R.string.fragment_gender_type_male),

    FEMALE(R.string.fragment_gender_type_female)
}
