/*
 * Exercises the camera screen without a real capture. Tests reach the screen through a saved
 * profile and granted permissions, go back to the results, and push a bitmap straight into
 * forwardBitmap to drive the analyzing sweep through to the results screen.
 */
package aldavan.palminthe.wildwest.screens

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import aldavan.palminthe.wildwest.AppTest
import aldavan.palminthe.wildwest.MainActivity
import aldavan.palminthe.wildwest.R
import aldavan.palminthe.wildwest.screens.camera.CameraFragment
import aldavan.palminthe.wildwest.screens.camera.ProgressView
import app.billing.events.BillingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

class CameraTest : AppTest() {

    /**
     * With firstRun false, the launch ends on the results and btnCamera opens the camera. With
     * firstRun true, the launch itself lands on the camera.
     */
    private fun openTheCamera(firstRun: Boolean): MainActivity {
        returningUser("Love", firstRun = firstRun)
        grantCameraAndStorage()
        return launch().also {
            if (!firstRun) it.view<View>(R.id.btnCamera).performClick()
            idle(1000)
            assertEquals(R.id.cameraFragment, it.destination)
        }
    }

    @Test
    fun cameraScreenOpensAndBackReturnsToTheResults() {
        val activity = openTheCamera(firstRun = false)
        assertTrue(activity.view<PreviewView>(R.id.cameraView).isShown)
        assertTrue(activity.view<View>(R.id.btnTakePhoto).isShown)
        assertEquals(View.GONE, activity.view<View>(R.id.tvTitleAnalyzing).visibility)
        activity.view<View>(R.id.btnBack).performClick()
        idle(1000)
        assertEquals(R.id.resultsFragment, activity.destination)
    }

    @Test
    fun aPhotoIsAnalyzedThenTheResultsShow() {
        val activity = openTheCamera(firstRun = true)
        // The nav host's primary navigation fragment is the current destination's fragment, here
        // the camera screen.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as CameraFragment
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // frames follow the clock, so the sweep can be watched as it runs
        ShadowChoreographer.setPaused(true)
        fragment.forwardBitmap(fragment, photo)
        idle()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.tvTitleAnalyzing).visibility)
        assertSame(photo, (activity.view<ImageView>(R.id.ivReadyImage).drawable as android.graphics.drawable.BitmapDrawable).bitmap)

        val sweep = activity.view<ProgressView>(R.id.pbAnalyzingProgress)
        val progress = mutableListOf<Float>()
        val directions = mutableListOf<Float>()
        // Takes 27 samples 500 ms apart. Five samples span one 2.5 s pass, so indices 0, 5 and 10
        // fall on pass boundaries.
        repeat(27) {
            idle(500)
            progress += sweep.progress
            directions += sweep.direction
        }
        // 0→1 in the first 2.5 s pass, back to 0 in the second, and so on
        assertEquals(progress.subList(0, 6).sorted(), progress.subList(0, 6))
        assertEquals(progress.subList(5, 11).sortedDescending(), progress.subList(5, 11))
        assertEquals(listOf(0f, 1f, 0f), listOf(progress[0], progress[5], progress[10]))
        // Indices 2, 7, 12, 17 and 22 lie in the middle of passes one to five. The direction flips
        // at each repeat, which gives 1, -1, 1, -1, 1.
        assertEquals(listOf(1f, -1f, 1f, -1f, 1f), directions.filterIndexed { i, _ -> i % 5 == 2 })
        // The last pass, the fifth and an odd one, rises, so the line rests at 1. The toast and
        // the saved isFirst flag follow the end of the sweep.
        assertEquals(1f, sweep.progress)
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertFalse(BillingPreferences.preferences!!.getBoolean("isFirst", true))
        // One more second for the move to the results screen.
        idle(1000)
        assertEquals(R.id.resultsFragment, activity.destination)
        assertEquals(View.VISIBLE, activity.view<RecyclerView>(R.id.rvResults).visibility)
        assertNotNull(activity.view<RecyclerView>(R.id.rvResults).getChildAt(0))
    }
}
