/*
 * Collects a name, a phone number and a relationship for a face image supplied by the caller, then
 * uploads that image and an accompanying data file with the logged-in household's identifiers.
 * onCreate reads the mobile from the login model and both file paths from the intent before
 * initView runs, because initView previews faceImg and later uploads use all three. The submit
 * button validates the fields, shows a loading dialog and calls commitFace, whose callback
 * dismisses the dialog and closes the screen after a server reply.
 */
package com.qualetro.home.face

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityAddFaceBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.OkHttpUtil
import com.qualetro.home.util.Util
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.io.File

class AddFaceActivity : BaseActivity() {

    lateinit var binding: ActivityAddFaceBinding

    private var userMobile: String? = null
    private var faceImg: String? = null
    private var faceData: String? = null

    companion object {
        private const val TAG: String = "AddFaceActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        getIntentData()
        initView()
    }

    /**
     * The mobile comes from the login singleton rather than the intent; only the two file paths
     * are read from extras "IMG" and "FILE".
     */
    private fun getIntentData() {
        val intent = intent
        userMobile = LoginModel.getInstance().map.mobile
        faceImg = intent.getStringExtra("IMG")
        faceData = intent.getStringExtra("FILE")
        LogUtil.e(TAG, "$userMobile/$faceImg-->/${faceData}")
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.finish.setOnClickListener {
            if (TextUtils.isEmpty(binding.name.text.toString())) {
                MyToast.showError(R.string.please_input_name)
                return@setOnClickListener
            }
            // The field bound as idcard is the one checked with Utils.isPhone, so its text must
            // pass that check before upload.
            if (!Utils.isPhone(binding.idcard.text.toString())) {
                MyToast.showError(R.string.please_correct_phone)
                return@setOnClickListener
            }
            // Shown before the request starts; both onSuccess and onError dismiss it.
            Util.showLoadDialog(this, "正在上传人脸数据,请稍后...")
            commitFace()
        }
        // Memory and disk caching are off, so a new capture written to the same path is shown
        // instead of a stale bitmap.
        val requestOptions = RequestOptions
            .skipMemoryCacheOf(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transforms( CenterCrop() )

        Glide.with(this)
            .load(File(faceImg))
            .apply(requestOptions).into(binding.ivFace)
    }

    private fun commitFace() {
        val okHttpUtil = OkHttpUtil()
        val map = HashMap<String, String?>()
        map["MOBILE"] = userMobile
        map["UNITID"] = LoginHouseModel.getInstance().unitid.toString()
        map["COMMUNITYID"] = LoginHouseModel.getInstance().communityid.toString()
        map["BLOCKID"] = LoginHouseModel.getInstance().blockid.toString()
        map["CELLID"] = LoginHouseModel.getInstance().cellid.toString()
        map["TYPE"] = LoginHouseModel.getInstance().usertype
        // The checks run in order, so the last checked box wins (children over parent over
        // oneself); with none checked "0" is sent.
        var faceType = "0"
        if (binding.oneself.isChecked) {
            //0本人 ，父母 1，子女 2
            faceType = "0"
        }
        if (binding.parent.isChecked) {
            faceType = "1"
        }
        if (binding.children.isChecked) {
            faceType = "2"
        }
        map["FACETYPE"] = faceType
        map["apiVersion"] = "2"
        map["NAME"] = binding.name.text.toString()

        okHttpUtil.postMapByFile(
            "appcity/addFaceFile.do?",
            map,
            userMobile, File(faceData), File(faceImg),
            object : OkHttpUtil.HttpCallBack() {
                override fun onSuccess(data: String) {
                    Util.dismissLoadDialog()
                    LogUtil.e(TAG, data)
                    val baseModel = DataPaser.json2Bean(data, BaseModel::class.java)
                    // Any code other than Http.HttpOk shows the failure toast, yet finish() runs
                    // in both cases; a null parse result throws here.
                    if (baseModel!!.code == Http.HttpOk) {
                        Toast.makeText(this@AddFaceActivity, "人脸认证成功", Toast.LENGTH_SHORT).show()
                        // Static flag that FaceListActivity reads to reload its list.
                        FaceListActivity.isRefresh = true
                    } else {
                        Toast.makeText(this@AddFaceActivity, "人脸认证失败", Toast.LENGTH_SHORT).show()
                    }
                    finish()
                }

                // Unlike onSuccess, this keeps the activity open so the user can submit again.
                override fun onError(meg: String) {
                    super.onError(meg)
                    Util.dismissLoadDialog()
                    LogUtil.e(TAG, "onError: $meg")
                }
            })
    }

    /**
     * Back starts RegisterFaceActivity before closing, whereas the toolbar arrow only calls
     * finish().
     */
    override fun onBackPressed() {
        goBack()
        super.onBackPressed()
    }

    private fun goBack() {
        start(RegisterFaceActivity::class.java)
        finish()
    }

}
