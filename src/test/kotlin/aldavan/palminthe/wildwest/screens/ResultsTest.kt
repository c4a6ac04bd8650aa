/*
 * Robolectric tests of MainActivity's results screen. Each test starts from a returning user with
 * chosen section titles, launches, then clicks views and asserts the navigation destination, texts
 * or visibilities that follow. Whether the user has paid comes from the global Tracking.ads. Tests
 * swap it for TestBuilder(paid = true) partway through, so only an activity built or resumed after
 * the swap is expected to show paid behaviour. Each click is followed by an idle call before
 * anything is asserted.
 */
package aldavan.palminthe.wildwest.screens

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldavan.palminthe.wildwest.AppTest
import aldavan.palminthe.wildwest.MainActivity
import aldavan.palminthe.wildwest.R
import app.global.glbltrack.Tracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ResultsTest : AppTest() {

    private val MainActivity.list get() = view<RecyclerView>(R.id.rvResults)
    /**
     * getChildAt counts only the row views currently attached to the RecyclerView. Index n matches
     * adapter position n here because every list holds one or two rows.
     */
    private fun MainActivity.row(index: Int) = list.getChildAt(index)
    /**
     * Returns performClick's Boolean and runs idle(1000) itself, so callers can assert straight
     * after it. Row clicks are made with a plain performClick and need their own idle.
     */
    private fun MainActivity.click(id: Int) = view<View>(id).performClick().also { idle(1000) }

    @Test
    fun listShowsTheChosenSectionsAndTheButtonForUnpaidUsers() {
        returningUser("Love", "Work")
        val activity = launch()
        assertEquals(View.VISIBLE, activity.list.visibility)
        assertEquals(2, (activity.list.layoutManager as GridLayoutManager).spanCount)
        // Titles come out in the order given to returningUser: Love, then Work.
        assertEquals(listOf("Love", "Work"), (0..1).map { activity.row(it).findViewById<TextView>(R.id.tvTitle).text })
        assertEquals(2, activity.list.adapter!!.itemCount)
        assertEquals("What your heart line tells", activity.row(0).findViewById<TextView>(R.id.tvDescription).text)
        assertNotNull(activity.row(1).findViewById<ImageView>(R.id.ivPhoto).drawable)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.flButton).visibility)

        // The swap is checked on a second activity built afterwards, not on the one already
        // launched.
        Tracking.ads = TestBuilder(paid = true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        assertEquals(View.GONE, controller.get().view<View>(R.id.flButton).visibility)
    }

    @Test
    fun theButtonHidesOnResumeOncePaid() {
        returningUser("Love")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        // Paid is switched after setup and before pause().resume(), so the GONE seen next comes
        // from the resume path, not from creation.
        Tracking.ads = TestBuilder(paid = true)
        controller.pause().resume()
        idle(1000)
        assertEquals(View.GONE, controller.get().view<View>(R.id.flButton).visibility)
    }

    @Test
    fun aSectionOpensThePremiumScreenOrTheCardForPaidUsers() {
        returningUser("Health")
        val unpaid = launch()
        // While unpaid, tapping the Health row leads to premiumFragment instead of the card.
        unpaid.row(0).performClick()
        idle(1000)
        assertEquals(R.id.premiumFragment, unpaid.destination)

        Tracking.ads = TestBuilder(paid = true)
        // Launched after the swap, so the same tap is handled as paid and opens resultFragment.
        val paid = launch()
        paid.row(0).performClick()
        idle(1000)
        assertEquals(R.id.resultFragment, paid.destination)
        assertEquals("Health", paid.view<TextView>(R.id.tvTitleResult).text)
        assertTrue(paid.view<TextView>(R.id.tvText).text.startsWith("The head line"))
        paid.click(R.id.btnBack)
        assertEquals(R.id.resultsFragment, paid.destination)
    }

    @Test
    fun tryForFreeOpensThePremiumScreen() {
        returningUser("Love")
        val activity = launch()
        activity.click(R.id.btnTryForFree)
        assertEquals(R.id.premiumFragment, activity.destination)
    }

    @Test
    fun refundRequest() {
        returningUser("Love")
        val activity = launch()
        // The refound view toggles flRefound: the first click shows it, the second hides it, the
        // third shows it again. A tap on the shown flRefound then opens refoundFragment.
        activity.click(R.id.refound)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.flRefound).visibility)
        activity.click(R.id.refound)
        assertEquals(View.GONE, activity.view<View>(R.id.flRefound).visibility)
        activity.click(R.id.refound)
        activity.click(R.id.flRefound)
        assertEquals(R.id.refoundFragment, activity.destination)

        val button = activity.view<Button>(R.id.btnContinue)
        // Continue stays disabled until etRefound holds text; setting "Charged twice" enables it.
        assertFalse(button.isEnabled)
        activity.view<TextView>(R.id.etRefound).text = "Charged twice"
        assertTrue(button.isEnabled)
        activity.click(R.id.btnContinue)
        // Submitting shows an AlertDialog titled Great. After its neutral button, the same
        // Continue button reads Close, and one more click returns to resultsFragment.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Great", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals("Close", button.text)
        activity.click(R.id.btnContinue)
        assertEquals(R.id.resultsFragment, activity.destination)

        activity.click(R.id.refound)
        activity.click(R.id.flRefound)
        // A second visit covers the other exit: the imageButton also leads back to
        // resultsFragment.
        activity.view<ImageButton>(R.id.imageButton).performClick()
        idle(1000)
        assertEquals(R.id.resultsFragment, activity.destination)
    }

    @Test
    fun firstRunOpensTheCameraWhenPermitted() {
        returningUser("Love", firstRun = true)
        grantCameraAndStorage()
        val activity = launch()
        // With firstRun and both permissions granted, the launch alone reaches cameraFragment,
        // with no click.
        assertEquals(R.id.cameraFragment, activity.destination)
    }

    @Test
    fun aDeniedPermissionKeepsTheUserOnTheResults() {
        returningUser("Love", firstRun = true)
        val activity = launch()
        // On a first run without grants, the list stays GONE while the permission request is
        // pending.
        assertEquals(View.GONE, activity.list.visibility)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Storage is granted and camera denied; that one denial is enough for the toast and for
        // staying on resultsFragment.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        idle(1000)
        assertEquals("Sorry, need permission", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.resultsFragment, activity.destination)
    }

    @Test
    fun theCameraButtonChecksThePermissionsAndBackClosesTheApp() {
        returningUser("Love")
        val activity = launch()
        activity.click(R.id.btnCamera)
        // Without grants, the camera button only records a permission request and keeps the
        // results screen.
        assertEquals(R.id.resultsFragment, activity.destination)
        assertNotNull(shadowOf(activity).lastRequestedPermission)
        grantCameraAndStorage()
        activity.click(R.id.btnCamera)
        assertEquals(R.id.cameraFragment, activity.destination)
        // Two back presses from cameraFragment end with the activity finishing; where the first
        // press lands is not asserted.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
