package com.qualetro.home.face

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.TextureView
import android.view.WindowManager
import android.widget.Toast
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.databinding.ActivityRegisterFaceBinding
import com.qualetro.home.face.util.FaceUtil
import com.qualetro.home.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the face picture: the front camera's preview fills the TextureView, and the register
 * button hands the next preview frame to FaceUtil. When a face is found there the saved picture
 * goes on to AddFaceActivity, which uploads it with the person's name and phone.
 */
@Suppress("DEPRECATION")
class RegisterFaceActivity : BaseActivity(), TextureView.SurfaceTextureListener,
    Camera.PreviewCallback {

    companion object {
        private const val TAG = "RegisterFaceActivity"
        private const val NOT_REGISTERED = 0
        private const val REGISTER_READY = 1
        private const val REGISTERING = 2
    }

    lateinit var binding: ActivityRegisterFaceBinding
    private var camera: Camera? = null
    private var previewSize: Camera.Size? = null
    private var registerState = NOT_REGISTERED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.texturePreview.surfaceTextureListener = this
        binding.registerBtn.setOnClickListener {
            // The next preview frame is the one registered.
            if (registerState == NOT_REGISTERED) registerState = REGISTER_READY
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        openCamera(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        releaseCamera()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /**
     * Opens the front camera in portrait. FaceUtil turns each saved frame by 270 degrees, which is
     * what the front camera's frames need in this orientation.
     */
    private fun openCamera(surface: SurfaceTexture) {
        try {
            var cameraId = 0
            val info = Camera.CameraInfo()
            for (i in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i
                    break
                }
            }
            val c = Camera.open(cameraId)
            c.setDisplayOrientation(90)
            c.setPreviewTexture(surface)
            previewSize = c.parameters.previewSize
            c.setPreviewCallback(this)
            c.startPreview()
            camera = c
        } catch (e: Exception) {
            LogUtil.e(TAG, "openCamera: ${e.message}")
            Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show()
        }
    }

    private fun releaseCamera() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (registerState != REGISTER_READY) return
        val size = previewSize ?: return
        registerState = REGISTERING
        val frame = data.clone()
        launch {
            val found = withContext(Dispatchers.IO) {
                FaceUtil.getInstance().registerNv21(this@RegisterFaceActivity, frame, size.width, size.height, "registered")
            }
            registerState = NOT_REGISTERED
            if (found) {
                Toast.makeText(this@RegisterFaceActivity, "注册成功!", Toast.LENGTH_SHORT).show()
                val intent = Intent(this@RegisterFaceActivity, AddFaceActivity::class.java)
                intent.putExtra("IMG", FaceUtil.getInstance().getFacePath(this@RegisterFaceActivity))
                intent.putExtra("FILE", "")
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this@RegisterFaceActivity, "注册失败,请拉近距离,再次注册!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen opens the camera again on the surface kept by the view.
        if (camera == null && binding.texturePreview.isAvailable) {
            openCamera(binding.texturePreview.surfaceTexture!!)
        }
    }
}
