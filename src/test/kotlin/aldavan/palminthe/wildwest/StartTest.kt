/*
 * Checks a first launch: the onboarding destination, its first heading and the four discover
 * choices in order.
 */
package aldavan.palminthe.wildwest

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launchShowsTheOnboardingFirstPage() {
        val activity = launch()
        assertEquals(R.id.onboardingFragment, activity.destination)
        assertEquals("What do you want to discover?", activity.view<TextView>(R.id.tvHeading).text)
        val choices = activity.view<RecyclerView>(R.id.rvCheckboxes)
        // Reads the laid-out rows directly, so all four must fit on screen to be counted.
        assertEquals(listOf("Love", "Health", "Work", "Money"),
            (0 until choices.childCount).map { (choices.getChildAt(it) as CheckBox).text.toString() })
    }
}
