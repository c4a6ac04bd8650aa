package aldavan.palminthe.wildwest.screens.onboardingprofile

import androidx.fragment.app.Fragment

/**
 * Every hook is a no-op by default, so pages without text input need not override them.
 */
abstract class BaseProfileFragment : Fragment() {

    /**
     * Shows the keyboard for the current profile page.
     */
    open fun showKeyboard() {}

    /**
     * Hides the keyboard for the current profile page.
     */
    open fun hideKeyboard() {}

    /**
     * Saves the entered input into the store.
     */
    open fun saveInput() {}
}
