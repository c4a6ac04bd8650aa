/*
 * Walks the five onboarding pages through the real UI: the discover choices, the name and birthday
 * fields, the gender radio buttons and the ready page. The tests then check what DiscoverStore and
 * the preferences hold, how back and the keyboard behave, and where an unfinished profile or a
 * returning user is sent.
 */
package aldavan.palminthe.wildwest.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import aldavan.palminthe.wildwest.AppTest
import aldavan.palminthe.wildwest.MainActivity
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.utils.DiscoverStore
import app.billing.events.BillingPreferences
import app.discover.DiscoverAdapter
import app.model.GenderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowToast

class OnboardingTest : AppTest() {

    private val MainActivity.pager get() = view<ViewPager>(R.id.viewPager)
    private val MainActivity.heading get() = view<TextView>(R.id.tvHeading).text.toString()

    /**
     * Treats the pager's child index as the page position. Pages 0 and 4 are RecyclerViews, and
     * pages 1 and 2 each hold an EditText.
     */
    private fun MainActivity.page(position: Int) = pager.getChildAt(position)
    private fun MainActivity.choice(index: Int) = (page(0) as RecyclerView).getChildAt(index) as CheckBox
    private fun MainActivity.field(position: Int) = page(position).findViewById<EditText>(R.id.editText)

    /**
     * Waits a second after the click so that the page change and the heading update are done
     * before the next step.
     */
    private fun MainActivity.next() {
        view<Button>(R.id.btnContinue).performClick()
        idle(1000)
    }

    /** Fills every page (name left out when not given) and stops on the ready page. */
    private fun MainActivity.fillProfile(name: String = "Anna") {
        // Checks Love and Money, types the name, types the birthday one digit at a time and picks
        // Female. The four continues end on page 4, the ready page.
        choice(0).performClick()
        choice(3).performClick()
        next()
        field(1).setText(name)
        next()
        "01021990".forEach { field(2).text.append(it) }
        next()
        page(3).findViewById<RadioButton>(R.id.rbFemale).performClick()
        next()
    }

    @Test
    fun checkedChoicesAreRecorded() {
        val activity = launch()
        (0..3).forEach { assertEquals(false, activity.choice(it).isChecked) }
        // Clicks Love, then Money. The store changes on each click, with no continue needed.
        activity.choice(0).performClick()
        activity.choice(3).performClick()
        assertEquals(listOf("Love", "Money"), DiscoverStore.discoveries)
        activity.choice(0).performClick()
        // Unchecking Love removes only its title.
        assertEquals(listOf("Money"), DiscoverStore.discoveries)
    }

    @Test
    fun aRecycledRowShowsTheCheckOfItsNewItem() {
        val activity = launch()
        activity.choice(0).performClick()
        val adapter = (activity.page(0) as RecyclerView).adapter as DiscoverAdapter
        val row = (activity.page(0) as RecyclerView).getChildViewHolder(activity.choice(0)) as DiscoverAdapter.DiscoverViewHolder
        // Rebinding the checked row to item 1 must clear the box, and rebinding it to 0 must
        // restore the check. DiscoverStore still holds just Love, so binding alone does not change
        // the store.
        adapter.bindViewHolder(row, 1)
        assertEquals(false, (row.itemView as CheckBox).isChecked)
        adapter.bindViewHolder(row, 0)
        assertEquals(true, (row.itemView as CheckBox).isChecked)
        assertEquals(listOf("Love"), DiscoverStore.discoveries)
    }

    @Test
    fun theKeyboardShowsOnTheNameAndBirthdayPagesOnly() {
        val activity = launch()
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        // as on a device, the window's visible frame shrinks while the keyboard shows
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val fullHeight = activity.window.decorView.height
        keyboard.setSoftInputVisibilityHandler { shown -> display.setHeight(if (shown) fullHeight / 2 else fullHeight) }
        // Three continues reach the name, birthday and gender pages, so the expected values are
        // true, true, false. Back from gender to birthday shows the keyboard again, the fourth
        // true.
        val shown = (1..3).map { activity.next(); keyboard.isSoftInputVisible }
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(listOf(true, true, false, true), shown + keyboard.isSoftInputVisible)
    }

    @Test
    fun continueWalksThePagesAndKeepsTheInput() {
        val activity = launch()
        activity.choice(1).performClick()
        activity.next()
        assertEquals("What is your name?", activity.heading)
        activity.field(1).setText("Anna")
        // By the time the birthday page shows, the name has reached the store.
        activity.next()
        assertEquals("When were you born?", activity.heading)
        assertEquals("Anna", DiscoverStore.name)
        // Appends one digit at a time so the field's formatting runs on each keystroke; the last
        // text reads 01.02.1990.
        val typed = "01021990".map { activity.field(2).text.append(it); activity.field(2).text.toString() }
        assertEquals("01.02.1990", typed.last())
        activity.next()
        assertEquals("What is your gender?", activity.heading)
        assertEquals("01.02.1990", DiscoverStore.birthday)
        activity.page(3).findViewById<RadioButton>(R.id.rbMale).performClick()
        activity.next()
        assertEquals("You are ready!", activity.heading)
        assertEquals(GenderType.MALE, DiscoverStore.gender)
        val steps = activity.page(4) as RecyclerView
        assertEquals(listOf("1", "2", "3"), (0..2).map { steps.getChildAt(it).findViewById<TextView>(R.id.tvNumber).text })
        assertEquals("Hold your palm in front of the camera", steps.getChildAt(0).findViewById<TextView>(R.id.tvText).text)
        // On the ready page the root is white and the continue button has the 4D44B8 tint.
        assertEquals(Color.WHITE, (activity.view<ConstraintLayout>(R.id.rootMain).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#4D44B8"), activity.view<Button>(R.id.btnContinue).backgroundTintList!!.defaultColor)
    }

    @Test
    fun backGoesToThePreviousPageAndStaysOnTheFirst() {
        val activity = launch()
        // Two continues reach page 2, and one back returns to page 1.
        activity.next()
        activity.next()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(1, activity.pager.currentItem)
        assertEquals("What is your name?", activity.heading)
        // Two more backs: the first reaches page 0, and the second stays there, with the
        // destination still onboarding.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(0, activity.pager.currentItem)
        assertEquals(R.id.onboardingFragment, activity.destination)
    }

    @Test
    fun continueOnTheReadyPageSavesTheProfileAndOpensTheResults() {
        val activity = launch()
        activity.fillProfile()
        // The fifth continue, on the ready page, saves the profile and opens the results.
        activity.next()
        assertEquals(R.id.resultsFragment, activity.destination)
        val preferences = BillingPreferences.preferences!!
        assertEquals("Anna", preferences.getString("name", null))
        assertEquals("01.02.1990", preferences.getString("birthday", null))
        assertEquals("FEMALE", preferences.getString("gender", null))
        // The two sections are saved as a count plus discaver0 and discaver1, in the order chosen.
        assertEquals(2, preferences.getInt("counter_array_stringdiscaver", 0))
        assertEquals(listOf("Love", "Money"), listOf(preferences.getString("discaver0", null), preferences.getString("discaver1", null)))
    }

    @Test
    fun anEmptyFieldIsRefused() {
        val activity = launch()
        activity.fillProfile(name = "")
        // Continue on the ready page refuses with a toast, stays on onboarding and writes no
        // preference at all.
        activity.next()
        assertEquals("Sorry, go back and fill in all the fields", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.onboardingFragment, activity.destination)
        assertTrue(BillingPreferences.preferences!!.all.isEmpty())
    }

    @Test
    fun aReturningUserGoesStraightToTheResults() {
        // Saves the profile, clears the store and then restores it from the preferences alone, so
        // the launch can reach the results only from saved data.
        returningUser("Love")
        DiscoverStore.name = ""
        DiscoverStore.discoveries.clear()
        DiscoverStore.restore()
        assertEquals(R.id.resultsFragment, launch().destination)
    }
}
