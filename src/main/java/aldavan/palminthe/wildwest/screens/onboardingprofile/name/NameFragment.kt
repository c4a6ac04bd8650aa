/*
 * Collects the user's name during profile onboarding. Once the view exists, the text field gets
 * its hint and keyboard flags and takes focus. saveInput then copies the typed text into the
 * shared DiscoverStore. showKeyboard raises the soft keyboard through the injected helper.
 */
package aldavan.palminthe.wildwest.screens.onboardingprofile.name

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.onboardingprofile.BaseProfileFragment
import aldavan.palminthe.wildwest.utils.DiscoverStore
import aldavan.palminthe.wildwest.utils.components.KeyboardHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject

class NameFragment : BaseProfileFragment() {

    /**
     * Koin resolves this lazily, so it is only looked up the first time showKeyboard runs.
     */
    private val keyboardHelper: KeyboardHelper by inject()

    override fun showKeyboard() {
        activity?.let {
            // The soft input is toggled only when the keyboard is not visible in the host activity; with no
            // activity attached, nothing happens.
            if (KeyboardVisibilityEvent.isKeyboardVisible(it).not()) {
                // toggleSoftInput flips the keyboard state, so without the visibility check above
                // it could hide a keyboard that is already shown.
                keyboardHelper.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
    }

    override fun saveInput() = with(DiscoverStore) {
        // The text is stored exactly as typed; no trimming or validation is applied.
        name = requireView().findViewById<TextInputEditText>(R.id.editText).text.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_name, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This is the layout-level hint, while the edit text's own hint is set and cleared by the
        // focus listener below.
        requireView().findViewById<TextInputLayout>(R.id.textInputLayout).hint = getString(R.string.fragment_name_edittext_placeholder)
        requireView().findViewById<TextInputEditText>(R.id.editText).apply {
            requestFocus()
            // setRawInputType changes only the flags reported to the keyboard (capitalize words,
            // autocorrect, autocomplete), not the field's key listener.
            setRawInputType(
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                    InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
            )
            // requestFocus runs before this listener is attached, so the first focus does not set
            // the hint; only later focus changes do.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) setHint(R.string.fragment_name_edittext_hint) else setHint("")
            }
        }
    }
}
