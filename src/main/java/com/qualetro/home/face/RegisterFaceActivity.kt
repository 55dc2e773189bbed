/*
 * Registers a face from the front camera's live preview. The screen builds a CameraHelper on each
 * resume and releases it on each pause. The helper reports its preview size through onCameraOpened
 * and then calls onPreview for every frame. registerState gates those frames, so one button press
 * sends exactly one frame to FaceUtil on an IO thread, and the next press is accepted only after
 * that check returns.
 */
package com.qualetro.home.face

import android.content.Intent
import android.graphics.Point
import android.hardware.Camera
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.databinding.ActivityRegisterFaceBinding
import com.qualetro.home.face.util.FaceUtil
import com.qualetro.home.face.util.camera.CameraHelper
import com.qualetro.home.face.util.camera.CameraListener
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
class RegisterFaceActivity : BaseActivity(), CameraListener {

    companion object {
        private const val TAG = "RegisterFaceActivity"
        /**
         * A press sets REGISTER_READY, the next usable frame moves the state to REGISTERING, and
         * the finished check puts it back to NOT_REGISTERED; presses in the other two states are
         * ignored.
         */
        private const val NOT_REGISTERED = 0
        private const val REGISTER_READY = 1
        private const val REGISTERING = 2
    }

    lateinit var binding: ActivityRegisterFaceBinding
    private var cameraHelper: CameraHelper? = null
    private var previewSize: Camera.Size? = null
    private var registerState = NOT_REGISTERED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.registerBtn.setOnClickListener {
            // The next preview frame is the one registered.
            if (registerState == NOT_REGISTERED) registerState = REGISTER_READY
        }
    }

    /**
     * Opens the front camera. FaceUtil turns each saved frame by 270 degrees, which is what the
     * front camera's frames need in portrait.
     */
    override fun onResume() {
        super.onResume()
        // If the TextureView has not been laid out yet, its width and height are 0. CameraHelper
        // then skips its size choice and keeps the camera's default preview size.
        cameraHelper = CameraHelper.Builder()
            .previewOn(binding.texturePreview)
            .previewViewSize(Point(binding.texturePreview.width, binding.texturePreview.height))
            .rotation(windowManager.defaultDisplay.rotation)
            .specificCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
            .isMirror(true)
            .cameraListener(this)
            .build()
        // CAMERA_FACING_FRONT is 1, so on a phone with a single camera init falls back to id 0.
        cameraHelper!!.init()
        cameraHelper!!.start()
    }

    override fun onPause() {
        super.onPause()
        cameraHelper?.release()
        cameraHelper = null
    }

    override fun onCameraOpened(camera: Camera, cameraId: Int, displayOrientation: Int, isMirror: Boolean) {
        // This is read after CameraHelper has set its chosen size, so it matches the size every
        // frame is scaled to; 640 by 480 gives 640*480*3/2 = 460800 bytes of NV21.
        previewSize = camera.parameters.previewSize
    }

    override fun onCameraClosed() {}

    override fun onCameraError(e: Exception) {
        LogUtil.e(TAG, "openCamera: ${e.message}")
        Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show()
    }

    override fun onPreview(data: ByteArray, camera: Camera) {
        if (registerState != REGISTER_READY) return
        // Before the camera has opened there is no size. The state stays REGISTER_READY, so the
        // first later frame is used.
        val size = previewSize ?: return
        registerState = REGISTERING
        val frame = data.clone()
        launch {
            val found = withContext(Dispatchers.IO) {
                FaceUtil.getInstance().registerNv21(this@RegisterFaceActivity, frame, size.width, size.height, "registered")
            }
            // The state is reset before the result is read, so after a failure the button works
            // again.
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
}
