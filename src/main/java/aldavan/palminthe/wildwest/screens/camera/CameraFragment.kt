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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.billing.events.BillingPreferences
import e.a.a.a.h_2
import f.e.b.b1
import f.e.b.m1
import f.e.b.t0
import f.e.b.u0
import f.e.b.y1.n0
import f.e.b.y1.s
import f.e.c.b
import aldavan.palminthe.wildwest.R
import kotlinx.android.synthetic.main.fragment_camera.*
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraFragment : Fragment() {

    var preview: b1? = null
    var imageCapture: m1? = null
    var cameraSelector: t0? = null
    var cameraProvider: b? = null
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

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting defers binding until the view is attached, so cameraView.display is available
        // for the metrics read below.
        view.post {
            bindCamera(this)
        }

        btnBack.setOnClickListener(BackClickListener(view))
    }

    private fun bindCamera(fragment: CameraFragment) {

        val metrics = DisplayMetrics().also { cameraView.display.getRealMetrics(it) }

        val dm = Size(metrics.widthPixels, metrics.heightPixels)
        val rotation = cameraView?.display?.rotation
        // 0 for 4:3, 1 for 16:9, whichever is closer to the screen's ratio
        val screenAspectRatio: Int = run {
            // The orientation does not matter because max/min is used. A 1080x2340 screen gives
            // 2340/1080 ≈ 2.17, which is nearer 16:9 (1.78) than 4:3 (1.33), so the result is 1.
            val previewRatio: Double =
                max(dm.width, dm.height).toDouble() / min(dm.width, dm.height)
            if (abs(previewRatio - 4.0 / 3.0)
                <= abs(previewRatio - 16.0 / 9.0)
            ) {
                0
            } else {
                1
            }
        }
        // If there is no display, rotation is null: nothing is bound and the capture button gets
        // no listener.
        rotation?.let {
            // back-facing lens
            val camSel: s = n0(1)
            val set = LinkedHashSet<s>()
            set.add(camSel)
            cameraSelector = t0(set)

            val cameraProviderFuture = b.a(requireContext())
            cameraProviderFuture.addListener(
                CameraProviderListener(
                    fragment,
                    cameraProviderFuture,
                    rotation,
                    screenAspectRatio
                ),
                mainExecutor
            )
            btnTakePhoto.setOnClickListener(CaptureClickListener(fragment))
        }
    }

    fun forwardBitmap(fragment: CameraFragment, bitmap: Bitmap) {

        fragment.showAnalyzingState(bitmap)
    }

    /**
     * The lock only covers scheduling the UI work. The work itself runs later on the main thread.
     */
    @Synchronized
    @SuppressLint("RestrictedApi")
    private fun showAnalyzingState(bitmap: Bitmap) {

        try {
            // If the fragment is detached, activity is null and nothing is shown or animated.
            activity?.runOnUiThread {
                cameraProvider?.let {
                    u0.i()
                }
                tvTitleAnalyzing?.setVisibility(View.VISIBLE)
                ivReadyImage?.setImageBitmap(bitmap)
                val customView: ProgressView = pbAnalyzingProgress
                val onAnimationFinished: () -> Unit = {
                    Toast.makeText(activity, "Success", Toast.LENGTH_SHORT)
                        .show()

                    BillingPreferences.prefs?.edit()?.putBoolean("isFirst", false)?.apply()

                    view?.let {
                        h_2.b(it)?.e()
                    }
                }
                // Each pass takes 2500 ms, and repeatCount 4 gives 5 passes (12.5 s). REVERSE
                // makes progress run 0→1→0→1→0→1, so it ends at 1.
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

            // Any failure while scheduling leaves the screen the same way the back button does.
            view?.let {
                h_2.b(it)?.e()
            }
        }
    }
}
