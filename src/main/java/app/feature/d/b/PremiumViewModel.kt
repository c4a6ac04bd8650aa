/*
 * Drives the premium screen's buy button through OfferRouter's NavController. It counts taps in
 * memory so that the first tap and later taps act differently. costText is exposed as LiveData for
 * the screen to observe.
 */
package app.feature.d.b

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.feature.d.a.OfferRouter
import app.model.CardTextType

import aldavan.palminthe.wildwest.R

class PremiumViewModel(val router: OfferRouter): ViewModel() {

    val costText = MutableLiveData<String>()

    /**
     * Lives only as long as this view model, so a newly created view model opens the offer dialog
     * again on its first tap.
     */
    private var clickCount = 0

    // The first tap opens the free offer dialog; later taps leave the premium screen.
    fun onBuyClicked() {
        if (clickCount == 0) {
            // The cost string is passed as a dialog argument keyed by the COST_TEXT constant name.
            // The counter is raised only after navigate returns, so if navigate throws, the next
            // tap tries the dialog again.
            router.navController.navigate(R.id.action_premiumFragment_to_freeOfferDialogFragment, Bundle().apply { putString(CardTextType.COST_TEXT.name, "100P") })
            clickCount++
        } else {
            // Pops only while the premium screen is the current destination, so a tap that arrives
            // while another destination is on top does nothing.
            if (router.navController.currentDestination?.id == R.id.premiumFragment) {
                router.navController.popBackStack()
            }
        }
    }
}
