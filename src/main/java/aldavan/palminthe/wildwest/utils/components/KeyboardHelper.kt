package aldavan.palminthe.wildwest.utils.components

import android.view.inputmethod.InputMethodManager

/**
 * Hands the profile pages the system's input method manager to show or hide the keyboard.
 */
class KeyboardHelper(val inputMethodManager: InputMethodManager)
