/*
 * A screen where the user types a refund request and submits it. The back image button navigates
 * up. A text watcher enables the continue button only while the field holds text. Pressing
 * continue shows a confirmation alert. Its Ok button calls configureContinueButton, which relabels
 * the button "Close" and swaps its click handler for a RefoundClickListener bound to this
 * fragment.
 */
package aldavan.palminthe.wildwest.screens.refound

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.refound.ui.RefoundClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import aldavan.palminthe.wildwest.R

class RefoundFragment : Fragment(R.layout.fragment_refound) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.imageButton).setOnClickListener {
            view.findNavController().navigateUp()
        }

        requireView().findViewById<TextInputEditText>(R.id.etRefound).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The enabled state and opacity change together: any text gives an enabled button
                // at alpha 1, and clearing the field disables it and fades it to 0.5.
                if (s.toString().isNotEmpty()) {
                    requireView().findViewById<MaterialButton>(R.id.btnContinue).isEnabled = true
                    requireView().findViewById<MaterialButton>(R.id.btnContinue).animate()
                        .alpha(1f).start()
                } else {
                    requireView().findViewById<MaterialButton>(R.id.btnContinue).isEnabled = false
                    requireView().findViewById<MaterialButton>(R.id.btnContinue).animate()
                        .alpha(0.5f).start()
                }
            }
        }
        )

        // This is the first handler only; after the alert is confirmed it is replaced, so later
        // taps no longer show the alert.
        requireView().findViewById<MaterialButton>(R.id.btnContinue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AlertDialog.Builder(context).create().apply {
                    setTitle("Great")
                    setMessage("Your request has been received and is awaiting approval.")
                    // The neutral button reconfigures the continue button before the alert is
                    // dismissed.
                    setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            configureContinueButton(this@RefoundFragment)
                            dialogInterface.dismiss()
                        })
                    show()
                }
            }
        }
        )
    }

    companion object {

        /**
         * The fragment's view must exist, since requireView throws otherwise. Afterwards the text
         * watcher still toggles enabled and alpha, but the label stays "Close".
         */
        fun configureContinueButton(fragment: RefoundFragment) {
            fragment.let {
                it.requireView().findViewById<MaterialButton>(R.id.btnContinue).text = "Close"

                it.requireView().findViewById<MaterialButton>(R.id.btnContinue)
                    .setOnClickListener(RefoundClickListener(it))
            }
        }
    }
}
