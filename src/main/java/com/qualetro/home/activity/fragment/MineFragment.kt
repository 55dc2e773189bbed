/*
 * Drives the user's "mine" screen: the header shows the nickname, a masked phone number or a
 * house-state message, and an avatar, and a list of entries each opens another activity. Entry
 * clicks go through checkLogin or checkHousing, which send the user to login or house selection
 * when a gate fails. inResume recomputes the header and entry visibility from LoginUtils, the
 * saved "CurrentHouseStateSaveKey" state and LoginHouseModel flags. It runs on every resume and on
 * the "UpdateUserUnitInfoEvent" string event. The avatar chosen from the album is cropped square,
 * saved as pic.jpg in the app's external "image" directory, and read back when the view is
 * created.
 */
package com.qualetro.home.activity.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.AccessListActivity
import com.qualetro.home.activity.BleCardActivity
import com.qualetro.home.activity.HuhutongActivity
import com.qualetro.home.activity.MyInfoActivity
import com.qualetro.home.activity.NewAddGuestQRCodeActivity
import com.qualetro.home.activity.NewsActivity
import com.qualetro.home.activity.PwdGuestListActivity
import com.qualetro.home.activity.SettingActivity
import com.qualetro.home.activity.UserIdentityQRCodeActivity
import com.qualetro.home.activity.house.HousesChoseActivity
import com.qualetro.home.activity.house.HousesStateActivity
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.activity.open.OpenDoorRecordActivity
import com.qualetro.home.activity.open.OpenDoorSettingActivity
import com.qualetro.home.activity.property.ContactPropertyActivity
import com.qualetro.home.adapter.ImageLoadUtils
import com.qualetro.home.databinding.FragmentMineBinding
import com.qualetro.home.face.FaceListActivity
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.page.CallLogListActivity
import com.qualetro.home.repository.HomeRepository
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Util
import com.qualetro.home.views.dialog.PwdFunDialog
import com.qualetro.home.views.dialog.ToastUtil
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment() {
    /**
     * Both files are set in onViewCreated, so saveImageToLocal writes to pic.jpg only after the
     * view has been created.
     */
    private var file: File? = null
    private var imageFile: File? = null
    val TAG = "MineFragment"
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMineBinding.inflate(inflater)

        // The fragment unregisters only in onDestroy, so a recreated view would register the same
        // instance twice, and greenrobot EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // 判断是否存在本地头像
        file = requireActivity().getExternalFilesDir("image")
        imageFile = File(file, "pic.jpg")
        // The local avatar is shown first; onResume runs later and replaces it with the remote
        // photo whenever the stored "photo" value is not "0".
        if (imageFile!!.exists()) {
            val bmp = BitmapFactory.decodeFile(imageFile!!.absolutePath)
            binding.myHead.setImageBitmap(bmp)
        }
    }

    private fun initView() {
        binding.sr.setOnRefreshListener {
            // The spinner always stops after a fixed 2000 ms, not when getMyUnit finishes. The
            // isDestroyed check skips both steps if the activity has gone during the delay.
            binding.sr.postDelayed(Runnable {
                if (activity?.isDestroyed == false) {
                    binding.sr.isRefreshing = false

                    // 刷新
                    val mHomeRepository = HomeRepository()
                    mHomeRepository.getMyUnit()
                }

            }, 2000)
        }
        // The same colour is given three times, so the spinner shows a single colour.
        binding.sr.setColorSchemeResources(R.color.black_bg, R.color.black_bg, R.color.black_bg)
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)


        binding.myHead.setOnClickListener {
            checkLogin(MyInfoActivity::class.java)
        }
        binding.relMessage.setOnClickListener { openActivity(NewsActivity::class.java) }

        binding.myHouse.setOnClickListener { checkLogin(HousesStateActivity::class.java) }
        binding.myHuhutong.setOnClickListener {

            // showHuhuTong is passed as the lambda that ModuleStatusControlUtil may invoke for the
            // RemoteIntercom module; the face entry below does the same for FaceCertification.
            ModuleStatusControlUtil().showModuleStatusTips(
                ModuleControlName.RemoteIntercom,
                requireActivity()
            ) {
                showHuhuTong()
            }
        }
        binding.relFace.setOnClickListener {

            ModuleStatusControlUtil().showModuleStatusTips(
                ModuleControlName.FaceCertification,
                requireActivity()
            ) {
                showFaceList()
            }
        }
        // Entries wired to checkHousing need both a login and a house in the Normal state, while
        // openActivity entries open with no check.
        binding.accessList.setOnClickListener { checkHousing(AccessListActivity::class.java) }
        binding.relCallLog.setOnClickListener { openActivity(CallLogListActivity::class.java) }
        binding.relBle.setOnClickListener { openActivity(BleCardActivity::class.java) }
        binding.relOpenRecord.setOnClickListener { checkHousing(PwdGuestListActivity::class.java) }
        binding.relCurrentLog.setOnClickListener { checkHousing(OpenDoorRecordActivity::class.java) }
        binding.relOpenSetting.setOnClickListener { openActivity(OpenDoorSettingActivity::class.java) }
        binding.relCallProperty.setOnClickListener { openActivity(ContactPropertyActivity::class.java) }
        binding.relOpenPwd.setOnClickListener { view ->
            PwdFunDialog.instance.show(view, activity)
        }
        binding.relSetting.setOnClickListener {
            // Both branches can run in one click. For example, SERVICEPHONE "" with
            // SERVICEPHONE_OLD "x" inserts the fixed number and then the empty one, while
            // SERVICEPHONE "A" with SERVICEPHONE_OLD "B" inserts only "A". Failures are printed
            // and swallowed, so SettingActivity opens in every case.
            val s = PreferenceUtils.getStringUser_ ("SERVICEPHONE", activity)
            if (TextUtils.isEmpty(s)) {
                try {
                    Util.insertContacts(requireActivity(), "55500000")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (PreferenceUtils.getStringUser_ ("SERVICEPHONE_OLD", activity) != s) {
                try {
                    Util.insertContacts(requireActivity(), s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            openActivity(SettingActivity::class.java)
        }
        binding.userIdentifyCode.setOnClickListener { openActivity(UserIdentityQRCodeActivity::class.java) }
        binding.inviteGuestCode.setOnClickListener { openActivity(NewAddGuestQRCodeActivity::class.java) }
    }

    fun showFaceList() {
        checkHousing(FaceListActivity::class.java)
    }

    fun showHuhuTong() {
        checkLogin(HuhutongActivity::class.java)
    }

    private fun inResume() {
        // Returns early when the fragment is detached. The userMobile tag records the header
        // state: 0 logged out, 1 logged in without a Normal house, 2 logged in with a Normal
        // house.
        val ctx = activity ?: return

        val loginUtils = LoginUtils()

        if (loginUtils.loginState()) {
            binding.nickName.text =
                PreferenceUtils.getStringUser("USERNAME",requireActivity())

            binding.userMobile.tag = 1

            val loadHouseStatus = SaveUtils.getString("CurrentHouseStateSaveKey")

            if (loadHouseStatus == HouseStatus.Normal.stateKey) {
                binding.userMobile.tag = 2
                val phoneNumber = SaveUtils.getString(SaveKey.LoginPhone)
                // Requires a phone string of at least 11 characters. For example, "13812345678"
                // keeps indices 0–2 and 9–10 and becomes "138****78".
                val phonePrefix = phoneNumber.substring(0, 3)
                val phoneSufix = phoneNumber.substring(9,11)
                val showPhoneNumber = "$phonePrefix" + "****" + "$phoneSufix"
                binding.userMobile.text = showPhoneNumber
            } else if (loadHouseStatus == HouseStatus.Pending.stateKey) {
                binding.userMobile.text = "房屋正在审核中"
            } else if (loadHouseStatus == HouseStatus.Blocked.stateKey) {
                binding.userMobile.text = "房屋已经停用"
            } else if (
                loadHouseStatus == HouseStatus.Invalid.stateKey
                || loadHouseStatus == HouseStatus.Expire.stateKey
                || loadHouseStatus == HouseStatus.Unknown.stateKey) {
                binding.userMobile.text = "暂无可以使用的房屋"
            }

        } else {
            binding.userMobile.tag = 0
            // A logged-out user sees a "login/register" prompt.
            binding.userMobile.text = "登录/注册"
        }

        val url = PreferenceUtils.getStringUser("photo", ctx)
        // A stored "0" means there is no remote photo, so the current image, such as the local
        // pic.jpg, stays.
        if ("0" != url) {
            ImageLoadUtils.init(url, binding.myHead)
        }

        // Runs on every resume, so entry visibility follows the latest LoginHouseModel flags and
        // house state.
        switchLayout()
    }

    override fun onResume() {
        super.onResume()
        inResume()
    }

    /** The older main screen (Start_Main) reloads its person tab with this. */
    fun refresh() = inResume()

    private fun switchLayout() {

        val loginHouseModel = LoginHouseModel.getInstance()

        // Each flag shows or hides one entry.
        binding.relFace.visibility = if (loginHouseModel.myseT1) View.VISIBLE else View.GONE //人脸采集
        binding.myHuhutong.visibility = if (loginHouseModel.myseT2) View.VISIBLE else View.GONE  // 远程呼梯
        binding.relBle.visibility = if (loginHouseModel.myseT3) View.VISIBLE else View.GONE  // 蓝牙卡管理
        binding.relMessage.visibility = if (loginHouseModel.myseT4) View.VISIBLE else View.GONE  // 系统消息

        // This entry is hidden whatever the flags say, although its click listener stays set.
        binding.relCurrentLog.visibility = View.GONE // 开门记录
        binding.relOpenSetting.visibility = if (loginHouseModel.myseT6) View.VISIBLE else View.GONE  // 开门设置中心

        // Either flag is enough to show this entry.
        binding.relOpenRecord.visibility =
            if (loginHouseModel.myseT7 || loginHouseModel.moudlE17) View.VISIBLE else View.GONE // 密码授权

        binding.meAllow.visibility = if (loginHouseModel.myseT8) View.VISIBLE else View.GONE  // 开门授权
        binding.relCallProperty.visibility = if (loginHouseModel.myseT9) View.VISIBLE else View.GONE // 物业服务中心

        // Both myseT11 and a usertype of "O" are needed to show this entry.
        binding.accessList.visibility = if (loginHouseModel.myseT11 && (loginHouseModel.usertype == "O")) View.VISIBLE else View.GONE  // 门禁权限

        // This is the same Normal-state test checkHousing uses, so the QR entries appear only when
        // they could open.
        if (SaveUtils.getString("CurrentHouseStateSaveKey") == HouseStatus.Normal.stateKey) {
            binding.userIdentifyCode.visibility = View.VISIBLE
            binding.inviteGuestCode.visibility = View.VISIBLE
        } else {
            binding.userIdentifyCode.visibility = View.GONE
            binding.inviteGuestCode.visibility = View.GONE
        }

    }

    /**
     * EventBus routes every posted String to this method on the main thread; only
     * "UpdateUserUnitInfoEvent" triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "UpdateUserUnitInfoEvent") {
            inResume()
        }

    }

    override fun onDestroy() {
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Two-step flow. An album result with ALBUM_REQUEST_CODE starts a 1:1 crop, and the crop
     * result is then saved to pic.jpg and shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == ALBUM_REQUEST_CODE) {

            // data is assumed non-null whenever the album returns RESULT_OK.
            CropImage.activity(data!!.data)
                .setAspectRatio(1, 1)
                .start(requireActivity());
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is parsed before resultCode is checked. A crop error is only printed, and
            // the avatar stays unchanged.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val imageUri = result.uri
                saveImageToLocal(imageUri)
                binding.myHead.setImageURI(imageUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                error.printStackTrace()
            }
        }
    }

    /**
     * Compresses the decoded image as JPEG at quality 90, overwriting imageFile. Any exception
     * while opening the file or decoding the bitmap is printed and gives false.
     */
    private fun saveImageToLocal(uri: Uri): Boolean {
        try {
            val fileOutputStream = FileOutputStream(imageFile)
            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                // Recycling is done after compress because the view is set from the URI, not from
                // this bitmap.
                bitmap.recycle()

                fileOutputStream.flush()
                fileOutputStream.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Without a login, a "please log in first" toast is shown and LoginActivity opens instead of
     * cls.
     */
    private fun checkLogin(cls: Class<*>) {
        val loginUtils = LoginUtils()

        if (loginUtils.loginState()) {
            openActivity(cls)
        } else {
            ToastUtil.showMessage(activity, "请先登录")
            openActivity(LoginActivity::class.java)
        }
    }

    /**
     * Checks run in order: login first, then house state. A logged-in user whose house is Pending
     * gets a "please verify a house first" toast and HousesChoseActivity.
     */
    private fun checkHousing(cls: Class<*>) {
        val loginUtils = LoginUtils()

        if (loginUtils.loginState()) {
            if (SaveUtils.getString("CurrentHouseStateSaveKey") == HouseStatus.Normal.stateKey) {
                openActivity(cls)
            } else {
                ToastUtil.showMessage(activity, "请先认证房屋")
                openActivity(HousesChoseActivity::class.java)
            }
        } else {
            ToastUtil.showMessage(activity, "请先登录")
            openActivity(LoginActivity::class.java)
        }

    }

    private fun openActivity(cls: Class<*>) {
        // The Intent is built from the host activity, so this must run while the fragment is
        // attached.
        val intent = Intent(activity, cls)
        startActivity(intent)
    }

    companion object {

        private const val NO_DISTURB_STATUS = 1
        /**
         * Public, so the album picker can be started with this code and the result matched in
         * onActivityResult.
         */
        const val ALBUM_REQUEST_CODE = 1
    }
}
