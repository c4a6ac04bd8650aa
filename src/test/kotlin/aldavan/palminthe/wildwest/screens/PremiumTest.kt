/*
 * Covers the premium screen reached from the results. The tests check its toolbar and advantage
 * list, and the free offer dialog that the icon or the back key opens once before leaving for the
 * results. They also follow purchase requests and results through the tracking library's billing
 * builder, which some tests replace with TestBuilder.
 */
package aldavan.palminthe.wildwest.screens

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import aldavan.palminthe.wildwest.AppTest
import aldavan.palminthe.wildwest.MainActivity
import aldavan.palminthe.wildwest.R
import app.billing.events.BillingFlags
import app.billing.events.SuccessEventMessage
import app.global.glbltrack.Tracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PremiumTest : AppTest() {

    /**
     * A returning user with one section lands on the results, where btnTryForFree opens premium.
     */
    private fun openPremium(): MainActivity {
        returningUser("Love")
        return launch().also {
            it.view<View>(R.id.btnTryForFree).performClick()
            idle(1000)
            assertEquals(R.id.premiumFragment, it.destination)
        }
    }

    private fun MainActivity.clickIcon() {
        view<ImageView>(R.id.ivIcon).performClick()
        idle(1000)
    }

    /**
     * The most recent dialog Robolectric has seen, here the offer dialog.
     */
    private val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    private fun tap(id: Int) {
        dialog.findViewById<View>(id).performClick()
        idle(1000)
    }

    @Test
    fun premiumShowsTheToolbarAndTheAdvantages() {
        val activity = openPremium()
        assertEquals("Premium", activity.view<TextView>(R.id.tvToolbarTitle).text)
        assertNotNull(activity.view<ImageView>(R.id.ivIcon).drawable)
        val advantages = activity.view<ListView>(R.id.lvAdvantages).adapter
        assertEquals(listOf("Full reading of every line", "Unlimited palm scans", "No ads"), (0..2).map { advantages.getItem(it) })
        // The advantages show as disabled list rows, so they cannot be clicked.
        assertFalse((0..2).any { advantages.isEnabled(it) })
    }

    @Test
    fun tryForFreeHandsThePurchaseRequestToTheBillingBuilder() {
        val activity = openPremium()
        // Turns on the billing log so that the handling of the request shows in the logs.
        BillingFlags.isEnabled = true
        activity.view<View>(R.id.btnTryForFree).performClick()
        idle(1000)
        // Without TestBuilder, the request ends in NoOpPurchaseBuilder's single log line, and the
        // screen stays on premium.
        assertEquals(listOf("Billing not init"), logs("#!NoOpPurchaseBuilder"))
        assertEquals(R.id.premiumFragment, activity.destination)
    }

    @Test
    fun theIconOpensTheOfferThenLeaves() {
        val activity = openPremium()
        // The first icon tap opens the offer. After a tap on its root closes it, a second icon tap
        // leaves for the results.
        activity.clickIcon()
        assertEquals(R.id.freeOfferDialogFragment, activity.destination)
        assertEquals("100P", dialog.findViewById<TextView>(R.id.tvCost).text)
        tap(R.id.root)
        activity.clickIcon()
        assertEquals(R.id.resultsFragment, activity.destination)
    }

    @Test
    fun theBackKeyOpensTheOfferThenLeaves() {
        val activity = openPremium()
        // Back behaves like the icon: it opens the offer first and leaves for the results the
        // second time.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(R.id.freeOfferDialogFragment, activity.destination)
        tap(R.id.root)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(R.id.resultsFragment, activity.destination)
    }

    @Test
    fun theOfferDialog() {
        val billing = TestBuilder(paid = false)
        Tracking.ads = billing
        val activity = openPremium()
        activity.clickIcon()
        // A tap inside the container leaves the dialog open; only a tap on the root around it
        // closes it.
        tap(R.id.container)
        assertEquals(R.id.freeOfferDialogFragment, activity.destination)
        // The offer's button sends the purchase request with the hosting activity.
        tap(R.id.btnTryForFree)
        assertEquals(listOf(activity), billing.requests)
        tap(R.id.root)
        assertEquals(R.id.premiumFragment, activity.destination)

        // Shows the offer a second time, by direct navigation, and checks that the title's bottom
        // is aligned to the gift image.
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.freeOfferDialogFragment)
        idle(1000)
        val title = dialog.findViewById<TextView>(R.id.tvTitle).layoutParams as ConstraintLayout.LayoutParams
        assertEquals(R.id.ivGift, title.bottomToBottom)
    }

    @Test
    fun aPurchaseClosesThePremiumScreen() {
        val billing = TestBuilder(paid = false)
        Tracking.ads = billing
        val activity = openPremium()
        // Delivers a success event the way billing would, and premium leaves for the results.
        billing.deliver(SuccessEventMessage("premium_week"))
        idle(1000)
        assertEquals(R.id.resultsFragment, activity.destination)
    }

    @Test
    fun aPurchaseFromTheOfferClosesTheDialogAndThePremiumScreen() {
        val billing = TestBuilder(paid = false)
        Tracking.ads = billing
        val activity = openPremium()
        activity.clickIcon()
        // A success that arrives while the offer is open closes both the dialog and the premium
        // screen.
        billing.deliver(SuccessEventMessage("premium_week"))
        idle(1000)
        assertEquals(R.id.resultsFragment, activity.destination)
        assertTrue(!dialog.isShowing)
    }
}
