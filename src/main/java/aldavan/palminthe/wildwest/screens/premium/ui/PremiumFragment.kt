/*
 * Shows the premium offer: a list of advantages, a cost line fed by PremiumViewModel, and a
 * try-for-free button that opens the purchase dialog through Tracking.ads. A success event from
 * Tracking.ads pops this screen when it is the current destination. Back presses and the toolbar
 * icon both call viewModel.onBuyClicked instead of navigating back.
 */
package aldavan.palminthe.wildwest.screens.premium.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.global.glbltrack.Tracking
import app.billing.events.SuccessEventMessage
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.views.Toolbar
import app.feature.d.b.PremiumViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumFragment : Fragment() {

    /**
     * Filled on first use, which must happen while the fragment is attached, because getString
     * needs a context.
     */
    private val items by lazy {
        arrayOf(
            R.string.fragment_premium_advantage_1,
            R.string.fragment_premium_advantage_2,
            R.string.fragment_premium_advantage_3
        ).map { getString(it) }
    }

    private val arrayAdapter: ArrayAdapter<String> by lazy {
        object : ArrayAdapter<String>(
            context!!,
            R.layout.item_advantage,
            android.R.id.text1,
            items
        ) {
            /**
             * Returning false for every position makes the rows neither clickable nor selectable.
             */
            override fun isEnabled(position: Int) = false
        }
    }

    private val viewModel: PremiumViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_premium, container, false)

    override fun onDestroyView() {
        // Removes the cost observer registered in onViewCreated before the view is torn down.
        viewModel.costText.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Tracking.ads.withListener {
            if (it is SuccessEventMessage) {
                val router = viewModel.router
                // currentDestination can be null, and the null check keeps that case from popping
                // anything.
                val destination = router.navController.currentDestination
                // Leave this screen after a success event while it is shown
                if (destination != null && destination.id == R.id.premiumFragment) {
                    router.navController.popBackStack()
                }
            }
        }
        activity?.onBackPressedDispatcher?.let {
            // The callback is tied to viewLifecycleOwner, so it goes away with the view. Because
            // it starts enabled, it replaces the default back handling.
            it.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBuyClicked()
                }
            })
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).iconClickListener = {
            viewModel.onBuyClicked()
        }
        requireView().findViewById<ListView>(R.id.lvAdvantages).adapter = arrayAdapter
        requireView().findViewById<Button>(R.id.btnTryForFree).setOnClickListener { Tracking.ads.showPurchaseBottomDialog(activity) }
        // Each new cost value replaces the text in tvCost.
        viewModel.costText.observe(viewLifecycleOwner, { requireView().findViewById<TextView>(R.id.tvCost).text = it })
    }
}
