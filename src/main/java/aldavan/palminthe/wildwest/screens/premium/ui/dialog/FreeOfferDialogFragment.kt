/*
 * Shows a frameless dialog offering a free trial, with an optional cost line taken from the
 * fragment arguments. onCreate reads the cost, and onViewCreated uses it to fill the label or
 * adjust the layout. onViewCreated also wires tap-outside dismissal and the try-for-free button.
 * onResume hands a listener to Tracking.ads. When that listener gets a SuccessEventMessage, it
 * pops this dialog and then a premium screen beneath it from the router's nav controller.
 */
package aldavan.palminthe.wildwest.screens.premium.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.global.glbltrack.Tracking
import app.billing.events.SuccessEventMessage
import aldavan.palminthe.wildwest.R
import app.model.CardTextType
import app.feature.d.a.OfferRouter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FreeOfferDialogFragment : DialogFragment() {

    private val router: OfferRouter by inject()

    /**
     * Stays null when there are no arguments or the COST_TEXT key is absent, and onViewCreated
     * uses that null to rework the layout.
     */
    private var costText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            costText = it.getString(CardTextType.COST_TEXT.name)
        }
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_free_offer, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume. Each pop below happens only if the current destination's id
        // matches.
        Tracking.ads.withListener { message ->
            if (message is SuccessEventMessage) {
                router.navController.currentDestination?.let {
                    if (it.id == R.id.freeOfferDialogFragment)
                        router.navController.popBackStack()
                }
                // The destination is read again after the first pop, so when the dialog sat on the
                // premium screen, both are removed in turn.
                router.navController.currentDestination?.let {
                    if (it.id == R.id.premiumFragment)
                        router.navController.popBackStack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root spans the area outside the content, so tapping there closes the dialog.
        requireView().findViewById<RelativeLayout>(R.id.root).setOnClickListener {
            dismiss()
        }
        // Swallow clicks on the content so they don't reach the root and dismiss the dialog
        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnClickListener { }

        requireView().findViewById<TextView>(R.id.tvCost).text = costText

        // Without a cost, align the title's bottom with the gift image's bottom
        if (costText == null) {
            // Cloning copies the container's existing constraints, so applying the set changes
            // only the title's bottom anchor.
            ConstraintSet().apply {
                clone(requireView().findViewById<ConstraintLayout>(R.id.container))

                connect(R.id.tvTitle, ConstraintSet.BOTTOM, R.id.ivGift, ConstraintSet.BOTTOM)
            }.let {
                it.applyTo(requireView().findViewById(R.id.container))
            }
        }

        requireView().findViewById<Button>(R.id.btnTryForFree).setOnClickListener {
            // The call runs in a coroutine tied to this fragment's lifecycle, so it is cancelled
            // when that lifecycle is destroyed.
            lifecycleScope.launch {
                Tracking.ads.showPurchaseBottomDialog(activity)
            }
        }
    }

}
