/*
 * A profile page that takes a birthday in a date text field and writes it to DiscoverStore when
 * saveInput is called. onViewCreated sets up the field: it gives the layout a placeholder hint,
 * requests focus, sets a date input type, adds a DateTextWatcher and adds a focus listener that
 * swaps the field's own hint. showKeyboard and hideKeyboard use the injected KeyboardHelper's
 * input method manager. They toggle the soft keyboard only when its current visibility differs
 * from the wanted one.
 */
package aldavan.palminthe.wildwest.screens.onboardingprofile.birthday

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.onboardingprofile.BaseProfileFragment
import aldavan.palminthe.wildwest.utils.DiscoverStore
import aldavan.palminthe.wildwest.utils.components.KeyboardHelper
import app.input.date.DateTextWatcher
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject

class BirthdayFragment : BaseProfileFragment() {

    private val keyboardHelper: KeyboardHelper by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_name, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val textInputLayout = requireView().findViewById<TextInputLayout>(R.id.textInputLayout)
        // The layout shows the placeholder. The edit text's own hint is managed separately by
        // FocusHintListener.
        textInputLayout.hint = getString(R.string.fragment_birthday_placeholder)

        val editText = requireView().findViewById<TextInputEditText>(R.id.editText)
        editText.apply {
            requestFocus()
            inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            addTextChangedListener(DateTextWatcher())
            // The listener works on the edit text it holds and ignores the view passed to
            // onFocusChange.
            onFocusChangeListener = FocusHintListener(editText)
        }
    }

    override fun showKeyboard() {
        activity?.let {
            // toggleSoftInput flips the keyboard state, so it is guarded by the visibility check; an unguarded
            // toggle could hide a keyboard that should show.
            if (!KeyboardVisibilityEvent.isKeyboardVisible(it))
                keyboardHelper.inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT, 0
                )
        }
    }

    override fun hideKeyboard() {
        // This mirrors the guard in showKeyboard. Toggling only while the keyboard is visible
        // makes the call a hide rather than a show.
        activity?.let {
            if (KeyboardVisibilityEvent.isKeyboardVisible(it))
                keyboardHelper.inputMethodManager.toggleSoftInput(
                    0, InputMethodManager.HIDE_IMPLICIT_ONLY
                )
        }
    }

    override fun saveInput() {
        // The text is stored exactly as typed, with no validation, so an empty field stores an
        // empty string. requireView throws if the fragment has no view at the time of the call.
        DiscoverStore.birthday =
                requireView().findViewById<TextInputEditText>(R.id.editText).text.toString()
    }

    /**
     * Listener that displays / hides the edit text hint when it gains or loses focus.
     */
    class FocusHintListener(private val editText: TextInputEditText) :
        View.OnFocusChangeListener {

        override fun onFocusChange(
            v: View?,
            hasFocus: Boolean
        ) {
            // With focus the field shows the birthday hint. Without focus its hint is set to an
            // empty string.
            if (hasFocus) editText.setHint(R.string.fragment_birthday_hint) else editText.setHint("")
        }
    }
}
