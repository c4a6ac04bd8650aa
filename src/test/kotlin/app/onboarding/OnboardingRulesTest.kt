/*
 * Tests the date field's dot insertion and the discover selection kept in
 * DiscoverStore.discoveries.
 */
package app.onboarding

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import aldavan.palminthe.wildwest.AppTest
import aldavan.palminthe.wildwest.utils.DiscoverStore
import app.discover.DiscoverAdapter
import app.discover.DiscoverItem
import app.discover.DiscoverSelectionAction
import app.input.date.DateTextWatcher
import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingRulesTest : AppTest() {

    @Test
    fun dateIsCutAfterTwoFourAndEightDigits() {
        val field = EditText(ApplicationProvider.getApplicationContext()).apply { addTextChangedListener(DateTextWatcher()) }
        // Traced: 123 becomes 12.3, 12345 becomes 12.34.5, an already dotted 12.34.5678 stays as
        // it is, and 123456789 loses its ninth digit to become 12.34.5678.
        val formatted = listOf("1", "12", "123", "1234", "12345", "12.34.5678", "123456789").map {
            field.setText(it)
            field.text.toString()
        }
        assertEquals(listOf("1", "12", "12.3", "12.34", "12.34.5", "12.34.5678", "12.34.5678"), formatted)
    }

    @Test
    fun selectionKeepsTheCheckedTitlesInListOrder() {
        val adapter = DiscoverAdapter(arrayListOf(DiscoverItem("Love"), DiscoverItem("Health"), DiscoverItem("Work")))
        val action = DiscoverSelectionAction(adapter)
        // Checking index 2 before index 0 still stores Love before Work, the list order. Index 7,
        // out of range, changes nothing and throws nothing, and unchecking 2 removes Work.
        action(2, true)
        action(0, true)
        assertEquals(listOf("Love", "Work"), DiscoverStore.discoveries)
        assertEquals(DiscoverItem("Work", true), adapter.data[2])
        action(7, true)
        assertEquals(listOf("Love", "Work"), DiscoverStore.discoveries)
        action(2, false)
        assertEquals(listOf("Love"), DiscoverStore.discoveries)
    }
}
