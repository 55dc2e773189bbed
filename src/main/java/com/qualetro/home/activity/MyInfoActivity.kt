/*
 * Shows and edits the logged-in user's profile: avatar, username, sex, birthday, real name and
 * login phone. Each onResume rereads these values from stored preferences into fields and a
 * UserInfo object, then fills the views. Taps open other activities, a popup window that calls
 * back into updateUserInfo, a birthday dialog, or an image picker whose chosen file is uploaded on
 * a background thread. Both uploads go through the shared C2BHttpRequest and come back to
 * OnResponse, told apart by connect type 1 (avatar) or 2 (profile fields). On success the new
 * values are written to preferences and initData redraws the screen from them.
 */
package com.qualetro.home.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.base.C2BHttpRequest
import com.qualetro.home.base.Http
import com.qualetro.home.base.HttpListener
import com.qualetro.home.cropimage.ImageConfig
import com.qualetro.home.cropimage.ImageSelector
import com.qualetro.home.databinding.ActivityMyInfoBinding
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.MemberInfoModel
import com.qualetro.home.model.UserInfo
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.GlideLoader
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Util
import com.qualetro.home.views.dialog.ToastUtil
import com.qualetro.home.popuwindow.UpdateUserInfoPW
import com.bumptech.glide.Glide
import com.lidroid.xutils.http.RequestParams
import java.io.File
import java.util.Date
import pub.devrel.easypermissions.EasyPermissions

class MyInfoActivity : BaseActivity(), View.OnClickListener, HttpListener,
    EasyPermissions.PermissionCallbacks, UpdateUserInfoPW.Editor {
    /**
     * These fields start empty and are refilled from preferences by every initData call.
     */
    private var headImgUrl: String? = ""
    private var userId: String? = ""
    private var userPhone: String? = ""
    private var userName: String? = ""
    private var realName: String? = ""
    private var sex: String? = ""
    private var birthday: String? = ""
    private var school: String? = ""
    private var job: String? = ""
    private var signature: String? = ""
    private var userPtn: String? = ""
    /**
     * Assigned only in initData, which onResume runs before any click can reach onClick or
     * showDateDialog.
     */
    private lateinit var userInfo: UserInfo
    /**
     * Created with this activity as both context and HttpListener, so every request it sends is
     * answered in OnResponse.
     */
    private lateinit var c2bHttpRequest: C2BHttpRequest
    private var imageConfig: ImageConfig? = null
    lateinit var binding: ActivityMyInfoBinding
    /**
     * The request helper must exist before initView, because taps can lead to updateUserInfo,
     * which needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        c2bHttpRequest = C2BHttpRequest(this, this)
        initView()
    }

    /**
     * Each row and its text view share one click id group in onClick, so tapping either one has
     * the same effect.
     */
    protected fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.civHeadPortrait.setOnClickListener(this)
        binding.rlUsername.setOnClickListener(this)
        binding.tvUsername.setOnClickListener(this)
        binding.rlSex.setOnClickListener(this)
        binding.tvSex.setOnClickListener(this)
        binding.rlBirthday.setOnClickListener(this)
        binding.tvBirthday.setOnClickListener(this)
        binding.rlRealname.setOnClickListener(this)
        binding.tvRelname.setOnClickListener(this)
        binding.rlNumber.setOnClickListener(this)
        binding.tvNumber.setOnClickListener(this)
    }

    /**
     * Reloading here, not in onCreate, refreshes the screen after EditUserActivity or
     * UpdateRealNameActivity return, since those screens are handed only userInfo.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.e(TAG, "MyInfoActivity onResume")
        initData()
    }

    private fun initData() {       //  logo,昵称, 姓名,登录手机号，性别 生日
        headImgUrl = PreferenceUtils.getStringUser("photo", this) //头像地址
        userId = LoginModel.getInstance().rid //用户id
        realName = PreferenceUtils.getStringUser("REALNAME", this) //姓名
        userPhone = SaveUtils.getString(SaveKey.LoginPhone) //登录手机号
        sex = PreferenceUtils.getStringUser("SEX", this) //性别
        birthday = PreferenceUtils.getStringUser("BIRTHDATE", this) //生日
        school = PreferenceUtils.getStringUser("EDUCATION", this) //学校
        job = PreferenceUtils.getStringUser("JOB", this) //职位
        signature = PreferenceUtils.getStringUser("SIGNATURE", this) //签名
        userName = PreferenceUtils.getStringUser("USERNAME", this) //用户名
        userPtn = PreferenceUtils.getStringUser("PTNADDUP", this)
        // A new UserInfo is built on each reload, so edits that were never saved to preferences
        // are dropped here.
        userInfo = UserInfo(userId, realName, userName, headImgUrl, sex, birthday, school, job, signature, userPhone)
        // A stored photo value of "0" or an empty string skips loading, and the avatar view keeps
        // whatever image it already had.
        if ("0" != headImgUrl) {
            if (headImgUrl!!.isNotEmpty()) {
                LogUtil.e(TAG, "url:" + Http.AJFileUrl() + headImgUrl)
                Glide.with(this).load(Http.AJFileUrl() + headImgUrl).into(binding.civHeadPortrait)
            }
        }
        binding.tvUsername.text = userName
        binding.tvSex.text = sex
        binding.tvBirthday.text = birthday
        binding.tvNumber.text = userPhone
        binding.tvRelname.text = realName
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.civ_head_portrait -> if (EasyPermissions.hasPermissions(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                imageConfig = ImageConfig.Builder(GlideLoader())
                    .steepToolBarColor(resources.getColor(R.color.theme_color))
                    .titleBgColor(resources.getColor(R.color.theme_color))
                    .titleSubmitTextColor(resources.getColor(R.color.white))
                    .titleTextColor(resources.getColor(R.color.white))// 标题颜色
                    .singleSelect()// 设置单选模式
                    .requestCode(ALBUM_REQUEST_CODE).build()
                ImageSelector.open(this, imageConfig)
            } else {
                EasyPermissions.requestPermissions(
                    this, "需要读写手机存储权限",
                    PERMISSION_REQUEST_READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            R.id.rl_username, R.id.tv_username -> {
                val user1 = Intent(this, EditUserActivity::class.java)
                user1.putExtra("title", "用户名")
                user1.putExtra("index", 1)
                user1.putExtra("userInfo", userInfo)
                startActivity(user1)
            }
            // The popup gets the same userInfo object; through the Editor interface it calls
            // updateUserInfo, and the type-2 response then saves from this field.
            R.id.rl_sex, R.id.tv_sex ->
                UpdateUserInfoPW(this, v, 1, userInfo)
            R.id.rl_birthday, R.id.tv_birthday -> showDateDialog()
            R.id.rl_realname, R.id.tv_relname -> {
                val intent = Intent(
                    this, UpdateRealNameActivity::class.java
                ).apply { putExtra("userInfo", userInfo) }
                startActivity(intent)
            }
            // The phone row only shows a toast, so the login phone cannot be edited from this
            // screen.
            R.id.rl_number, R.id.tv_number -> Toast.makeText(this, "暂不支持修改手机号码", Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    private fun showDateDialog() {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null)
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        // Only an empty or null birthday presets the picker to 1 January 1990 (the month is
        // zero-based); otherwise the picker keeps its own starting date.
        if (userInfo.birthday == "" || userInfo.birthday == null) {
            datePicker.updateDate(1990, 0, 1)
        }
        // Capping at the current time stops a future birthday from being picked.
        datePicker.maxDate = Date().time
        builder.setView(view)
        builder.setTitle("生日选择")
        builder.setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
            binding.tvBirthday.text = datePicker.year.toString() + "年" + (datePicker.month + 1) + "月" + datePicker.dayOfMonth + "日"
            userInfo.birthday = datePicker.year.toString() + "年" + (datePicker.month + 1) + "月" + datePicker.dayOfMonth + "日"
            updateUserInfo(userInfo)
        }
        builder.setNegativeButton("取消", null)
        val ad = builder.create()
        ad.show()
    }

    /**
     * Posts every profile field at once, not just the changed one, with a millisecond timestamp
     * and a key derived from the user id and that timestamp. The call uses connect type 2.
     */
    override fun updateUserInfo(userInfo: UserInfo?) {
        val params = RequestParams()
        // The same TIMESTAMP string is both fed into getKey and sent, so the two must come from
        // this one value.
        val TIMESTAMP = (System.currentTimeMillis()).toString() + ""
        val FKEY = c2bHttpRequest.getKey(userInfo!!.userId.toString() + "", TIMESTAMP)
        params.addBodyParameter("USERID", userInfo.userId)
        params.addBodyParameter("USERNAME", userInfo.userName)
        params.addBodyParameter("HEADIMGURL", userInfo.headImgUrl)
        params.addBodyParameter("SEX", userInfo.sex)
        params.addBodyParameter("BIRTHDATE", userInfo.birthday)
        params.addBodyParameter("EDUCATION", userInfo.school)
        params.addBodyParameter("JOB", userInfo.job)
        params.addBodyParameter("SIGNATURE", userInfo.signature)
        params.addBodyParameter("REALNAME", userInfo.realName)
        params.addBodyParameter("FKEY", FKEY)
        params.addBodyParameter("TIMESTAMP", TIMESTAMP)
        c2bHttpRequest.postHttpResponse("appcity/perfectAppUser", params, 2)
    }

    /**
     * Every response first closes the loading dialog that sendProt opened, whatever its type.
     */
    override fun OnResponse(result: String?, connectType: Int) {
        Util.dismissLoadDialog()
        when (connectType) {
            1 -> {
                val model = DataPaser.json2Bean(result, MemberInfoModel::class.java)
                LogUtil.e(TAG, model.toString())
                if (model != null) {
                    if (Http.HttpOk == model.code) {
                        // The saved photo value is folderpath plus headimgurl; initData later puts
                        // Http.AJFileUrl() in front of it to load the image.
                        val url =
                            model.map.folderpath + model.map.headimgurl //图片路径
                        PreferenceUtils.saveUser("photo", url, this)
                        ToastUtil.showMessage(this, model.msg)
                        initData()
                    } else ToastUtil.showMessage(this, model.msg)
                }
            }
            2 -> {
                val model = DataPaser.json2Bean(result, MemberInfoModel::class.java)
                // A null parse or a non-OK code reloads from preferences, which reverts shown
                // edits such as a birthday set in the dialog.
                if (model == null || Http.HttpOk != model.code) {
                    if (model != null) ToastUtil.showMessage(this, model.msg)
                    initData()
                    return
                }
                // On Http.HttpOk, copies every edited field from userInfo into preferences, then
                // reloads the screen from them.
                PreferenceUtils.saveUser("REALNAME", userInfo.realName, this) //姓名
                PreferenceUtils.saveUser("USERNAME", userInfo.userName, this) //用户名
                PreferenceUtils.saveUser("SEX", userInfo.sex, this) //性别
                PreferenceUtils.saveUser("BIRTHDATE", userInfo.birthday, this) //生日
                PreferenceUtils.saveUser("EDUCATION", userInfo.school, this) //学校
                PreferenceUtils.saveUser("JOB", userInfo.job, this) //职位
                PreferenceUtils.saveUser("SIGNATURE", userInfo.signature, this) //签名
                initData()
            }
            else -> {}
        }
    }

    /**
     * ALBUM_REQUEST_CODE matches the requestCode given to ImageConfig, so only picker results that
     * the user confirmed lead to an upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e(TAG, "onActivityResult: Member -->" + resultCode + " -->" + requestCode)
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picker runs in single-select mode, so only the first returned path is used.
            val stringArrayListExtra = data!!.getStringArrayListExtra("select_result")!!
            LogUtil.e(TAG, "onActivityResult:  path-->" + stringArrayListExtra[0])
            val file = File(stringArrayListExtra[0])
            // A path whose file no longer exists is skipped without any message.
            if (file.exists()) {
                LogUtil.e(TAG, "onActivityResult: file-->" + file.absolutePath)
                sendProt(file)
            }
        }
    }

    /**
     * The network call runs on a new Thread. The loading dialog shown here on the calling thread
     * is closed in OnResponse under type 1.
     */
    private fun sendProt(file: File) {
        Util.showLoadDialog(this, "请求中,请稍候...")
        object : Thread() {
            override fun run() {
                val params = RequestParams()
                val userId = LoginModel.getInstance().rid     //用户id
                val TIMESTAMP = (System.currentTimeMillis()).toString() + ""
                val FKEY = c2bHttpRequest.getKey(userId.toString() + "", TIMESTAMP)
                params.addBodyParameter("FKEY", FKEY)
                params.addBodyParameter("TIMESTAMP", TIMESTAMP)
                params.addBodyParameter("file", file, "image/jpg")
                params.addBodyParameter("USERID", userId)
                // setShow(false) is called before posting, and the loading dialog opened above
                // stays up until the response.
                c2bHttpRequest.setShow(false)
                c2bHttpRequest.postHttpResponse("appcity/addUserHeader.do", params, 1)
            }
        }.start()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handing the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A toast appears only when some permission is permanently denied; an ordinary denial shows
     * nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            Toast.makeText(this, "需要读写手机存储权限", Toast.LENGTH_SHORT).show()
    }

    /**
     * Left empty, so after granting storage access the user must tap the avatar again to open the
     * picker.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    companion object {
        private const val TAG = "MyInfoActivity"
        /**
         * Shared between the picker configuration in onClick and the check in onActivityResult.
         */
        const val ALBUM_REQUEST_CODE = 1
        private const val PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 0x164
    }
}
