/*
 * Screen for filing a repair request with a title, a description and up to four optional images.
 * Submit checks that both text fields are non-blank, then uploadRepair builds a multipart form on
 * a worker thread and hands it to OkHttp's async queue. The form holds the image files, a key from
 * C2BHttpRequest and user and location IDs from preferences. Results come back on OkHttp's thread
 * and are moved to the UI thread, where the loading dialog is dismissed and the response code
 * decides between finishing with a success toast or showing an error. selectedImages is shared by
 * the picker launch, onActivityResult, the layout listener and the upload.
 */
package com.qualetro.home.activity.property

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.qualetro.home.AppConstants2
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.cropimage.ImagePicker
import com.qualetro.home.cropimage.PickerLauncher
import com.qualetro.home.databinding.ActivityRepairAddBinding
import com.qualetro.home.base.Http
import com.qualetro.home.base.C2BHttpRequest
import com.qualetro.home.base.HttpListener
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.GlideLoader
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.Util
import com.qualetro.home.util.StringUtils
import com.qualetro.home.views.MyToast
import com.qualetro.home.model.BaseModel
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class RepairAddActivity : BaseActivity(), HttpListener {
    lateinit var binding: ActivityRepairAddBinding
    private var imagePicker: ImagePicker? = null
    /**
     * Absolute file paths of the chosen images. onActivityResult replaces the contents, and
     * uploadRepair reads them on its worker thread.
     */
    private val selectedImages = ArrayList<String>()
    private var signer: C2BHttpRequest? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepairAddBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Must be created before any submit, since uploadRepair dereferences signer with !!.
        signer = C2BHttpRequest(this)
        initViews()
    }

    private fun initViews() {
        binding.tvDate.text = StringUtils.format(AppConstants2.DATE_PATTERN)
        binding.user.setText(PreferenceUtils.getStringUser("REALNAME", this))
        binding.submit.setOnClickListener {
            // Trimming drops every char up to ' ', including control chars, so a title of "  \n"
            // becomes "" and is rejected below.
            val title = binding.title.text.toString().trim { it <= ' ' }
            val content = binding.etContent.text.toString().trim { it <= ' ' }
            // Only the two text fields are required. With no images the form is sent with text
            // fields only.
            if (title == "" || content == "") {
                Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            uploadRepair()
        }
        binding.ivAdd.setOnClickListener { // open the image picker; the chosen paths come back in onActivityResult
            val builder: ImagePicker.Builder = ImagePicker.Builder(
                GlideLoader()
            )
            builder.statusBarColor(resources.getColor(R.color.blue_theme))
            builder.titleBgColor(resources.getColor(R.color.blue_theme))
            builder.titleTextColor(resources.getColor(R.color.white))
            builder.titleSubmitTextColor(resources.getColor(R.color.white))
            builder.multiSelect()
            builder.maxSelect(4)
            // The container limit of 4 matches maxSelect above.
            builder.setContainer(binding.llContainer, 4, true)
            // Passing the current list lets the picker open with the existing selection.
            builder.pathList(selectedImages)
            builder.filePath("/temp")
            builder.showCamera()
            builder.requestCode(1)
            imagePicker = builder.build()
            PickerLauncher.launch(this@RepairAddActivity, imagePicker)
        }
        // Runs on every layout pass of the container. Whenever no paths are selected it restores
        // the add button and hides the container, the reverse of the swap in onActivityResult.
        binding.llContainer.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (selectedImages.size == 0) {
                binding.ivAdd.setVisibility(View.VISIBLE)
                binding.llContainer.setVisibility(View.GONE)
            }
        }
    }

    private fun uploadRepair() {
        // This dialog is closed only by the OkHttp callbacks below.
        Util.showLoadDialog(this, "请求中,请稍候...")
        object : Thread() {
            override fun run() {
                // Timeouts are in seconds, e.g. 1500 s is 25 minutes to connect.
                val client = OkHttpClient.Builder()
                    .connectTimeout(1500, TimeUnit.SECONDS)
                    .writeTimeout(2000, TimeUnit.SECONDS)
                    .readTimeout(2000, TimeUnit.SECONDS)
                    .build()
                val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                // Each path adds its own part under the same name "file". Three paths give three
                // "file" parts, each named by the file's base name.
                for (i in selectedImages.indices) {
                    val imgFile = File(selectedImages[i])
                    val body = imgFile.asRequestBody("image/jpg".toMediaTypeOrNull())
                    builder.addFormDataPart("file", imgFile.name, body)
                }
                // Read again without trimming, so the sent text keeps the surrounding whitespace
                // that the submit check ignored.
                val title = binding.title.text.toString()
                val content = binding.etContent.text.toString()
                val loginModel = LoginModel.getInstance()
                val rid = loginModel.rid
                // The one millisecond timestamp string feeds both getKey and the TIMESTAMP field,
                // so the two are derived from the same value.
                val timestamp = (System.currentTimeMillis()).toString() + ""
                val fkey = signer!!.getKey(
                    "" + rid, timestamp
                )
                builder.addFormDataPart("FKEY", fkey)
                builder.addFormDataPart("TIMESTAMP", timestamp)
                builder.addFormDataPart("TROUBLETITLE", title)
                builder.addFormDataPart("REMARK", content)
                val UNITID = PreferenceUtils.getStringUser("UNITID", this@RepairAddActivity)
                builder.addFormDataPart("UNITID", UNITID)
                val BLOCKID = PreferenceUtils.getStringUser("BLOCKID", this@RepairAddActivity)
                builder.addFormDataPart("BLOCKID", BLOCKID)
                builder.addFormDataPart("USERID", rid)
                val COMMUNITYID = PreferenceUtils.getStringUser("COMMUNITYID", this@RepairAddActivity)
                builder.addFormDataPart("COMMUNITYID", COMMUNITYID)
                val requestBody = builder.build()
                val request: Request = Request.Builder()
                    .url(Http.AJBaseUrl() + Http.ADDTROUBLE)
                    .post(requestBody)
                    .build()
                val call = client.newCall(request)
                //异步调用并且回调函数
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) { //主线程处理更新UI
                        runOnUiThread { Util.dismissLoadDialog() }
                        // Queued after the dismissal, so the dialog closes before the error toast
                        // appears.
                        runOnUiThread(ErrorToastRunnable(e))
                    }

                    override fun onResponse(
                        call: Call,
                        response: Response
                    ) { //主线程处理更新UI
                        val result: String?
                        result = response.body!!.string()
                        val finalResult: String? = result
                        // True only for HTTP status codes 200 to 299.
                        val isSuccess = response.isSuccessful
                        runOnUiThread {
                            Util.dismissLoadDialog()
                            if (isSuccess) {
                                val model: BaseModel? =
                                    DataPaser.json2Bean(finalResult, BaseModel::class.java)
                                // A body that fails to parse yields null, and then only the dialog
                                // is dismissed, with no message shown.
                                if (model != null) {
                                    if (model.code == Http.HttpOk) {
                                        finish()
                                        MyToast.showSuccess(model.msg)
                                    } else {
                                        MyToast.showError(model.msg)
                                    }
                                }
                            } else {
                                // For a non-2xx status the raw response body is shown as the error
                                // text.
                                MyToast.showError("server error : $finalResult")
                            }
                        }
                    }
                })
            }
        }.start()
    }

    /**
     * HttpListener callback that applies the same code check as the 2xx branch of uploadRepair,
     * but without looking at any HTTP status.
     */
    override fun OnResponse(result: String?, reqId: Int) {
        Util.dismissLoadDialog()
        val model: BaseModel? = DataPaser.json2Bean(result, BaseModel::class.java)
        if (model != null) {
            if (model.code == Http.HttpOk) {
                finish()
                MyToast.showSuccess(model.msg)
            } else {
                MyToast.showError(model.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code handed to the image picker
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Swaps the add button for the thumbnail container, the reverse of the layout
            // listener.
            binding.ivAdd.setVisibility(View.GONE)
            binding.llContainer.setVisibility(View.VISIBLE)
            // Once the result is RESULT_OK, data and the "select_result" list are taken as
            // non-null. Clearing first makes the new list replace the old selection instead of
            // adding to it.
            val newPaths = data!!.getStringArrayListExtra("select_result")
            selectedImages.clear()
            selectedImages.addAll(newPaths!!)
        }
    }
}
