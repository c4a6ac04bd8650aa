package aldavan.palminthe.wildwest.screens.camera

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import aldavan.palminthe.wildwest.R
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs once the camera provider is ready: builds the preview and capture use cases for the
 * display's rotation and aspect ratio, binds them with the fragment's selector to its view's
 * lifecycle and shows the preview in cameraView. Without a camera nothing is bound and the
 * screen stays as it is.
 */
class CameraProviderListener(
    private val fragment: CameraFragment,
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val rotation: Int,
    private val aspectRatio: Int
) : Runnable {

    override fun run() {
        val view = fragment.view ?: return
        try {
            val provider = future.get()
            fragment.cameraProvider = provider
            val preview = Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build()
            val imageCapture = ImageCapture.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build()
            fragment.preview = preview
            fragment.imageCapture = imageCapture
            provider.unbindAll()
            provider.bindToLifecycle(fragment.viewLifecycleOwner, fragment.cameraSelector!!, preview, imageCapture)
            preview.setSurfaceProvider(view.findViewById<PreviewView>(R.id.cameraView).surfaceProvider)
        } catch (e: Exception) {
            Log.w(CameraFragment::class.java.simpleName, "No camera to bind", e)
        }
    }
}
