/*
 * Fragment that shows a back-camera preview and, once handed a bitmap, plays an analyzing
 * animation before returning to the previous screen. Camera setup waits until the preview view has
 * a display. bindCamera then picks an aspect ratio and the back lens and passes them, with the
 * provider future, to CameraProviderListener on the main executor. forwardBitmap leads to
 * showAnalyzingState, which unbinds the camera, shows the bitmap and runs a progress animation
 * whose finish callback clears "isFirst" and navigates up.
 */
package aldavan.palminthe.wildwest.screens.camera

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.billing.events.BillingPreferences
import androidx.navigation.Navigation
import aldavan.palminthe.wildwest.R
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraFragment : Fragment() {

    /**
     * Shared with the listeners that receive this fragment; of these, this class assigns only
     * cameraSelector, and while cameraProvider is null the unbind in showAnalyzingState is
     * skipped.
     */
    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var cameraSelector: CameraSelector? = null
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Lazy because requireContext throws before attachment; it is first read in bindCamera, after
     * the view exists.
     */
    private val mainExecutor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // New submissions are rejected from now on, while tasks already queued still run.
        cameraExecutor.shutdown()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting defers binding until after layout, so the preview view is attached and its
        // display is non-null.
        view.post {
            bindCamera(this)
        }

        view.findViewById<View>(R.id.btnBack).setOnClickListener(BackClickListener(view))
    }

    private fun bindCamera(fragment: CameraFragment) {
        val cameraView = requireView().findViewById<PreviewView>(R.id.cameraView)
        val metrics = DisplayMetrics().also { cameraView.display.getRealMetrics(it) }

        val screenSize = Size(metrics.widthPixels, metrics.heightPixels)
        val rotation = cameraView?.display?.rotation
        // 4:3 or 16:9, whichever is closer to the screen's ratio
        val screenAspectRatio: Int = run {
            // The orientation does not matter because max/min is used. A 1080x2340 screen gives
            // 2340/1080 ≈ 2.17, which is nearer 16:9 (1.78) than 4:3 (1.33), so the result is 16:9.
            val previewRatio: Double =
                max(screenSize.width, screenSize.height).toDouble() / min(screenSize.width, screenSize.height)
            // An exact tie goes to 4:3 because the comparison is <=.
            if (abs(previewRatio - 4.0 / 3.0)
                <= abs(previewRatio - 16.0 / 9.0)
            ) {
                AspectRatio.RATIO_4_3
            } else {
                AspectRatio.RATIO_16_9
            }
        }
        // A null rotation means there is no display, so no camera is set up and the capture button
        // gets no listener.
        rotation?.let {
            // back-facing lens
            cameraSelector = CameraSelector.Builder()
                .addCameraFilter(LensFacingCameraFilter(CameraSelector.LENS_FACING_BACK)).build()

            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture.addListener(
                CameraProviderListener(
                    fragment,
                    cameraProviderFuture,
                    rotation,
                    screenAspectRatio
                ),
                mainExecutor
            )
            requireView().findViewById<View>(R.id.btnTakePhoto).setOnClickListener(CaptureClickListener(fragment))
        }
    }

    /**
     * Acts on the fragment passed in, not on this instance, which lets holders of a fragment
     * reference reach the private method.
     */
    fun forwardBitmap(fragment: CameraFragment, bitmap: Bitmap) {

        fragment.showAnalyzingState(bitmap)
    }

    @Synchronized
    @SuppressLint("RestrictedApi")
    private fun showAnalyzingState(bitmap: Bitmap) {

        // On the main thread the block runs at once inside the try; from another thread it is
        // posted, and its exceptions are not caught here.
        try {
            activity?.runOnUiThread {
                // Stops the preview and other bound use cases before the captured image is shown.
                cameraProvider?.unbindAll()
                view?.findViewById<TextView>(R.id.tvTitleAnalyzing)?.setVisibility(View.VISIBLE)
                view?.findViewById<ImageView>(R.id.ivReadyImage)?.setImageBitmap(bitmap)
                val customView: ProgressView = requireView().findViewById(R.id.pbAnalyzingProgress)
                // The flag is written only if the preferences exist, and navigation only if the
                // view still exists.
                val onAnimationFinished: () -> Unit = {
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT)
                        .show()

                    BillingPreferences.preferences?.edit()?.putBoolean("isFirst", false)?.apply()

                    view?.let {
                        Navigation.findNavController(it).navigateUp()
                    }
                }
                // With REVERSE and repeatCount 4 the value makes five 2500 ms passes (0→1, 1→0,
                // 0→1, 1→0, 0→1). That is 12.5 s in all, ending at 1.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 2500
                    repeatCount = 4
                    repeatMode = ValueAnimator.REVERSE
                    addUpdateListener(ProgressUpdateListener(customView, onAnimationFinished))
                    addListener(ProgressAnimationListener(this, customView, onAnimationFinished))
                    addListener(ProgressCompletionListener(customView, onAnimationFinished))
                }.start()
            }

        } catch (ex: Throwable) {

            // Any failure while scheduling the UI work returns to the previous screen.
            view?.let {
                Navigation.findNavController(it).navigateUp()
            }
        }
    }
}
