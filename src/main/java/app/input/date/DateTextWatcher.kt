/*
 * Rewrites an edited field into dot-separated digit groups: onTextChanged strips non-digits and
 * builds the formatted string, then afterTextChanged replaces the whole Editable with it.
 */
package app.input.date

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/** Reformats the typed digits as XX.XX.XXXX. */
class DateTextWatcher : TextWatcher {

    /**
     * Set while afterTextChanged rewrites the text, since that edit fires the callbacks again.
     */
    private var updating = false
    /**
     * Null until the first edit.
     */
    private var formatted: String? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (updating) return

        updating = true
        editable.clear()
        editable.insert(0, formatted)
        updating = false
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Skips text that already matches the last result, such as the rewritten value.
        if (text.toString() != formatted && !updating) {
            var digits = text.toString().replace("\\D".toRegex(), "")
            val len = digits.length
            if (len <= 2) {
                formatted = digits
            } else {
                // Digits past the eighth are dropped.
                if (len > 8) digits = digits.substring(0, 8)
                // For example, "120319" gives "12.03.19" and "123" gives "12.3".
                formatted = if (len <= 4) {
                    String.format(
                        Locale.US,
                        "%s.%s",
                        digits.substring(0, 2),
                        digits.substring(2)
                    )
                } else {
                    String.format(
                        Locale.US,
                        "%s.%s.%s",
                        digits.substring(0, 2),
                        digits.substring(2, 4),
                        digits.substring(4)
                    )
                }
            }
        }
    }
}
