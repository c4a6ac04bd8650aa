/*
 * Bridges the capture button to CameraX. A click starts an asynchronous capture whose callbacks
 * run on the fragment's camera executor, so forwardBitmap is reached from that executor and not
 * from the click.
 */
package aldavan.palminthe.wildwest.screens.camera

import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

/**
 * Takes the picture with the fragment's capture use case and hands its bitmap to forwardBitmap.
 */
class CaptureClickListener(private val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Until CameraProviderListener has set imageCapture, a click does nothing.
        fragment.imageCapture?.takePicture(fragment.cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // use closes the ImageProxy once it is converted, which frees it for later
                // captures.
                val bitmap = image.use { it.toBitmap() }
                fragment.forwardBitmap(fragment, bitmap)
            }

            override fun onError(exception: ImageCaptureException) {
                Log.w(CameraFragment::class.java.simpleName, "Capture failed", exception)
            }
        })
    }
}
