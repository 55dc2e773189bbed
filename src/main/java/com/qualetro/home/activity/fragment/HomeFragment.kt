package com.qualetro.home.activity.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.AddFamilyActivity
import com.qualetro.home.activity.DevicesActivity
import com.qualetro.home.activity.ElevatorActivity
import com.qualetro.home.activity.InRoomCallLiftsActivity
import com.qualetro.home.activity.MyQrActivity
import com.qualetro.home.activity.NTalkListActivity
import com.qualetro.home.activity.NewAddGuestQRCodeActivity
import com.qualetro.home.activity.UserIdentityQRCodeActivity
import com.qualetro.home.activity.bleoutcall.BleOutCallActivity
import com.qualetro.home.activity.bleoutcall.BleOutCallConfigActivity
import com.qualetro.home.activity.house.Add.ChooseHouseActivity
import com.qualetro.home.activity.house.HousesChoseActivity
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.adapter.MainListAdapter
import com.qualetro.home.bleset.activity.ChooseDeviceForLiftActivity
import com.qualetro.home.bleset.activity.GetLiftByCellGroupActivity
import com.qualetro.home.databinding.FragmentHomeBinding
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.model.MainFunModel
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.model.ReAdVO
import com.qualetro.home.repository.HomeRepository
import com.qualetro.home.util.BleBroadcast
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.videogo.scan.main.ScanActivity
import com.qualetro.home.views.dialog.BleDialog
import com.qualetro.home.views.dialog.MyDialog
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 主控台
 */
class HomeFragment : BaseFragment(), OnBannerListener, EasyPermissions.PermissionCallbacks,
    MainListAdapter.ItemClick {

    companion object {
        const val TIME_GAP = 3500

        /**
         * Exposed as a static field to Java callers; within this class it is only written, being
         * reset to true in onDestroy.
         */
        @JvmField
        var isRefresh: Boolean = true
    }

    /**
     * Set in onCreateView, so any use before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    private var mImageUrl: ArrayList<String>? = null
    private val TAG = "HomeFragment"

    /**
     * Replaced, not merged, by the repository result on every logged-in inResume, then handed to a
     * fresh adapter in gridLoadData.
     */
    private var funList = ArrayList<MainFunModel>()

    /**
     * Inflates the binding, registers for EventBus string events and wires the refresh gesture
     * before the view is returned; the isRegistered guard keeps a second onCreateView on the same
     * instance from registering twice, which EventBus rejects with an exception.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar tag is the target chosen in inResume: 0 opens login, 1 opens house
        // authentication, 2 opens house switching. A missing or non-Int tag does nothing, and so
        // does a house state that matches no branch in inResume, because the tag keeps its old
        // value.
        binding.toolbar.setOnClickListener {
            when (it.tag as? Int) {
                0 -> openActivity(LoginActivity::class.java)
                1 -> openActivity(ChooseHouseActivity::class.java)
                2 -> openActivity(HousesChoseActivity::class.java)
                else -> { }
            }
        }
    }

    private fun initView() {
        // After the gesture the spinner keeps running for 2000 ms, then stops and asks the
        // repository to reload the user's units. The isDestroyed check also skips the work when
        // the fragment is detached, since a null activity makes the comparison false.
        binding.sr.setOnRefreshListener {
            binding.sr.postDelayed({
                if (activity?.isDestroyed == false) {
                    binding.sr.isRefreshing = false
                    HomeRepository().getMyUnit()
                }
            }, 2000)
        }
        binding.sr.setColorSchemeResources(
            R.color.black_bg,
            R.color.black_bg,
            R.color.black_bg
        )
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.tvKuaibao.setOnClickListener {
            LogUtil.e(TAG, "点击了消息")
        }
        mImageUrl = ArrayList()
    }

    override fun onResume() {
        super.onResume()
        inResume()
    }

    /** The older main screen (Start_Main) reloads its home tab with this. */
    fun refresh() = inResume()

    /**
     * When logged in, this reloads the module list, sets the toolbar by the saved house state and
     * rebuilds the grid, but only while attached to an activity. When logged out, it only sets tag
     * 0 and the login prompt and leaves the grid as it was.
     */
    private fun inResume() {
        if (LoginUtils().loginState()) {
            funList.clear()
            funList = HomeRepository().getHomeModules()

            activity?.let {
                val currentHouseState = SaveUtils.getString("CurrentHouseStateSaveKey")
                // For example, a Normal state shows the saved room name followed by " ▼" with tag
                // 2, so a tap opens house switching. Pending, Blocked, Invalid, Expire and Unknown
                // all use tag 1 and differ only in their text. Any other saved value leaves the
                // toolbar unchanged, yet the grid is still rebuilt.
                if (currentHouseState == HouseStatus.Normal.stateKey) {
                    binding.toolbar.tag = 2
                    binding.toolbar.title = SaveUtils.getString(SaveKey.NowRoomName) + " ▼"
                    binding.toolbar.subtitle = ""
                } else if (currentHouseState == HouseStatus.Pending.stateKey) {
                    binding.toolbar.tag = 1
                    binding.toolbar.setTitle(R.string.no_authentication)
                    binding.toolbar.setSubtitle(R.string.click_authentication)
                } else if (currentHouseState == HouseStatus.Blocked.stateKey) {
                    binding.toolbar.tag = 1
                    binding.toolbar.title = "房屋已停用"
                    binding.toolbar.setSubtitle(R.string.click_authentication)
                } else if (currentHouseState == HouseStatus.Invalid.stateKey ||
                            currentHouseState == HouseStatus.Expire.stateKey ||
                                currentHouseState == HouseStatus.Unknown.stateKey) {
                    binding.toolbar.tag = 1
                    binding.toolbar.title = "暂无可以使用的房屋"
                    binding.toolbar.setSubtitle(R.string.click_authentication)
                }
                gridLoadData()
            } ?: run {
                LogUtil.e(TAG, "HomeFragment Activity is null")
            }
        } else {
            binding.toolbar.tag = 0
            binding.toolbar.setTitle(R.string.no_login)
            binding.toolbar.setSubtitle(R.string.click_login)
        }
    }

    /**
     * The type value is matched against these exact label strings, and any other text falls
     * through to the empty branch. Wrapped entries pass their action to ModuleStatusControlUtil as
     * a callback together with a module key, while the others open their screen directly.
     * requireActivity throws if the fragment is no longer attached.
     */
    override fun onClick(type: String) {
        when (type) {
            "访客二维码" -> openActivity(NewAddGuestQRCodeActivity::class.java)
            "一码通" -> {
                ModuleStatusControlUtil().showModuleStatusTips(ModuleControlName.QRPass, requireActivity()) {
                    qrPassCode()
                }
            }
            "N方对讲" -> openActivity(NTalkListActivity::class.java)
            "身份码" -> openActivity(UserIdentityQRCodeActivity::class.java)
            "添加家人/成员" -> {
                ModuleStatusControlUtil().showModuleStatusTips(ModuleControlName.AddMember, requireActivity()) {
                    addMember()
                }
            }
            "乘梯选层" -> openActivity(ElevatorActivity::class.java)
            "室内呼梯" -> openActivity(InRoomCallLiftsActivity::class.java)
            "蓝牙外呼配置" -> openActivity(BleOutCallConfigActivity::class.java)
            "扫码乘梯" -> {
                ModuleStatusControlUtil().showModuleStatusTips(ModuleControlName.ScanQRCode, requireActivity()) {
                    scanQRCode()
                }
            }
            "电梯配置" -> openActivity(GetLiftByCellGroupActivity::class.java)
            "蓝牙外呼" -> openActivity(BleOutCallActivity::class.java)
            "蓝牙配置" -> openActivity(ChooseDeviceForLiftActivity::class.java)
            "访客邀请" -> {
                ModuleStatusControlUtil().showModuleStatusTips(ModuleControlName.InviteMember, requireActivity()) {
                    showInviteMember()
                }
            }
            "远程开门" -> {
                ModuleStatusControlUtil().showModuleStatusTips(ModuleControlName.RemoteOpenDoor, requireActivity()) {
                    remoteOpenDoor()
                }
            }
            "门禁对讲" -> {
                ModuleStatusControlUtil().showModuleStatusTips(ModuleControlName.RemoteIntercom, requireActivity()) {
                    remoteInterCom()
                }
            }
            "蓝牙呼梯/开门" -> {
                BleDialog().dialog(requireActivity() as Activity)
            }
            else ->{ }
        }
    }

    private fun scanQRCode() {
        // Without the camera permission this only starts a request with code 138.
        // onPermissionsGranted is empty, so after the user grants it the scanner opens only on the
        // next tap.
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
            openActivity(ScanActivity::class.java)
        } else {
            EasyPermissions.requestPermissions(
                this, "需要摄像头权限", 138, Manifest.permission.CAMERA
            )
        }
    }

    private fun addMember() {
        openActivity(AddFamilyActivity::class.java)
    }


    private fun qrPassCode() {
        openActivity(MyQrActivity::class.java)
    }

    private fun showInviteMember() {
        MyDialog.guestType(activity as Activity)
    }

    private fun remoteOpenDoor() {
        // Remote door opening and door intercom open the same DevicesActivity and differ only in
        // the "name" extra placed in the bundle.
        val bundle = Bundle()
        bundle.putString("name","远程开门")
        openActivity(DevicesActivity::class.java,bundle)
    }

    private fun remoteInterCom() {
        val bundle = Bundle()
        bundle.putString("name","门禁对讲")
        openActivity(DevicesActivity::class.java,bundle)
    }

    private var adapter: MainListAdapter? = null

    /**
     * A new adapter and a new two-column GridLayoutManager are created on every call, so each
     * resume rebinds the whole grid from funList.
     */
    private fun gridLoadData() {
        adapter = MainListAdapter(activity, funList, this)
        binding.recycleGridview.adapter = adapter
        //创建GridLayoutManager布局，spanCount 设置一行显示多少个条目
        //reverseLayout 是布局的条目的顺序，是反向反向排列，false是默认的排序顺利。
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.reverseLayout = false
        binding.recycleGridview.layoutManager = layoutManager
    }

    private lateinit var adVO: ReAdVO
    /**
     * A toast appears only when the ad at that position has an empty link; a non-empty link leads
     * to no action here.
     */
    override fun OnBannerClick(position: Int) {
        if (TextUtils.isEmpty(adVO.data[position].getADURL())) {
            Toast.makeText(activity, "无广告链接", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a permanent denial, where the system will not ask again, leads to the settings dialog;
     * an ordinary denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied in this class.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Extras are copied onto the intent only when a bundle is given; the one-argument overload
     * passes null to open a screen without extras.
     */
    fun openActivity(c: Class<*>?, pBundle: Bundle?) {
        val intent = Intent(activity, c)
        if (pBundle != null) {
            intent.putExtras(pBundle)
        }
        startActivity(intent)
    }

    fun openActivity(c: Class<*>?) {
        openActivity(c, null)
    }

    /**
     * This runs on the main thread because it touches views. UpdateUserUnitInfoEvent redraws the
     * screen through inResume and then refreshes module status and runs the version check.
     * UserChangeHouseEvent re-initialises the Bluetooth broadcaster and runs the same two
     * requests, but does not redraw the screen itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "UpdateUserUnitInfoEvent") {
            inResume()
            HomeRepository().getModuleControlStatusFromServer()
            HomeRepository().autoCheckAppVersion()
        }
        if (event == "UserChangeHouseEvent") {
            BleBroadcast.getInstance(requireActivity() as Activity)?.init(false,null)
            HomeRepository().getModuleControlStatusFromServer()
            HomeRepository().autoCheckAppVersion()
        }
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so events stop reaching this
     * instance once it is destroyed.
     */
    override fun onDestroy() {
        isRefresh = true
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
