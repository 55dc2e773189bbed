/*
 * Runs a settings screen whose toggles are loaded from stored preferences and the app's real
 * notification permission. It sends do-not-disturb changes to the server and confirms them through
 * callbacks, using meAllow as the last confirmed state so that changes made from code do not send
 * a new request. Cache size is measured or reused, and the byte count travels through SetHandler,
 * which saves it and updates the label. Cache reads and clears each run at most once per hour,
 * keyed by timestamps in the "cache" preferences. Version results arrive as EventBus events; the
 * permission-screen chain starts from the dialog choice callback.
 */
package com.qualetro.home.activity

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.fragment.HomeFragment
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.base.Http
import com.qualetro.home.MyApp
import com.qualetro.home.databinding.ActivitySettingBinding
import com.qualetro.home.event.AppCheckVersionEvent
import com.qualetro.home.http.CheckUpdateType
import com.qualetro.home.http.GetDoNotDisturb
import com.qualetro.home.http.SetDoNotDisturb
import com.qualetro.home.model.BaseModel
import com.qualetro.home.vo.NoDisturb
import com.qualetro.home.repository.HomeRepository
import com.qualetro.home.util.DataCleanManager
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Util
import com.qualetro.home.views.CommonHintDialog
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.AppUpdateDialog
import com.qualetro.home.views.dialog.MyDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the listener for hint-dialog choices and for the replies to the do-not-disturb
 * get and set requests.
 */
class SettingActivity : BaseActivity(), View.OnClickListener,
    CommonHintDialog.onCheckedChanged, SetDoNotDisturb.Callback, GetDoNotDisturb.Callback {
    companion object {
        private const val TAG = "SettingActivity"
    }

    /**
     * Assigned in onCreate before any other method runs; SetHandler also reaches the cache label
     * through it.
     */
    lateinit var binding: ActivitySettingBinding

    /**
     * Last do-not-disturb state confirmed by the server or storage; the switch listener compares
     * against it to skip changes made from code.
     */
    private var meAllow = false
    /**
     * True only while onRestart writes the permission state into the switch, so that write does
     * not open the settings page again.
     */
    private var restoringRemind = false
    /**
     * Created with the activity so that messages from both cache methods reach one handler.
     */
    private val setHandler: SetHandler = SetHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregister in onDestroy; onMessageEvent only receives events between the two
        // calls.
        EventBus.getDefault().register(this)
        setDarkStatusIcon(true)
        // initView must run first, because getCacheSize may write to the cache label right away.
        initView()
        initData()
    }

    fun initView() {
        // Shows the stored value until the request in onResume returns the server's state.
        meAllow = SaveUtils.getBoolean(SaveKey.DoNotDisturb)
        binding.meAllow.isChecked = meAllow
        binding.sbMsgShake.isChecked = SaveUtils.getBoolean("sbMsgShake")
        binding.sbMsgVoice.isChecked = SaveUtils.getBoolean("sbMsgVoice")

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.about.setOnClickListener(this)
        binding.relPhone.setOnClickListener(this)
        binding.relCleanCache.setOnClickListener(this)
        binding.relVersions.setOnClickListener(this)
        binding.relExit.setOnClickListener(this)
        binding.logOff.setOnClickListener(this)

        // Set before the listener below is attached, so this first value does not open the
        // notification settings.
        binding.sbMsgRemind.isChecked = isNotificationEnabled(this)
        binding.sbMsgShake.setOnCheckedChangeListener { _, isChecked ->
            SaveUtils.setBoolean(
                "sbMsgShake",
                isChecked
            )
        }
        binding.sbMsgVoice.setOnCheckedChangeListener { _, isChecked ->
            SaveUtils.setBoolean(
                "sbMsgVoice",
                isChecked
            )
        }
        // Any flip opens the system notification page and saves nothing here; onRestart later
        // reads back what the user actually chose.
        binding.sbMsgRemind.setOnCheckedChangeListener { _, _ ->
            if (restoringRemind) {
                return@setOnCheckedChangeListener
            }
            val intent = Intent()
            // 跳转到系统的应用通知设置页面
            LogUtil.e(TAG, "onSwitchStateChange: version ->" + Build.VERSION.SDK_INT)
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
            // These two extras are added on every API level, together with EXTRA_APP_PACKAGE from
            // API 26.
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        }

        // Example: meAllow is false and the user switches on, so a request with true is sent. If
        // it fails, setDNDCallback flips the switch back to false, which equals meAllow, so no
        // second request follows.
        binding.meAllow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == meAllow) {
                return@setOnCheckedChangeListener
            }
            SetDoNotDisturb(this@SettingActivity).execute(isChecked)
        }
        binding.tvNewVersions.text = Util.getCurrentVersionCode(this)
    }

    /**
     * On success the current switch position becomes the confirmed state. On failure the switch is
     * flipped back and meAllow stays unchanged.
     */
    override fun setDNDCallback(model: BaseModel) {
        if (model.code == Http.HttpOk) {
            meAllow = binding.meAllow.isChecked
            SaveUtils.setBoolean(SaveKey.DoNotDisturb, binding.meAllow.isChecked)
        } else {
            MyToast.showError(model.msg)
            binding.meAllow.isChecked = !binding.meAllow.isChecked
        }
    }

    fun initData() {
        getCacheSize()
    }

    /**
     * Runs on the main thread. Only the two checkType strings below are acted on, and any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppCheckVersionEvent) {
        if (event.checkType == "UserCheckAppVersionEvent") {
            showUpdateAlert(event)
        }

        if (event.checkType == "ModuleControlCheckAppVersionEvent") {
            // Passes an empty string when the reply carries no download URL.
            ModuleStatusControlUtil().moduleStatusDownload(this, event.data.data?.androidUrl ?: "")
        }
    }


    /**
     * Three outcomes: the update dialog, an "already latest" toast, or a "no version available"
     * toast when the check failed.
     */
    private fun showUpdateAlert(event: AppCheckVersionEvent) {
        if (event.isSuccess) {
            if (event.needUpdate) {
                val description = event.releaseNotes
                AppUpdateDialog().dialog(
                    this,
                    version = event.data.data?.version ?: "0.0.0",
                    description,
                    event.isForce,
                    event.data.data?.androidUrl
                        ?: "https://downloads.example/app-release.apk",
                    CheckUpdateType.User
                )
            } else {
                ToastUtils.make().show("已经是最新版本")
            }
        } else {
            ToastUtils.make().show("暂无可用版本")
        }
    }

    /**
     * Runs when the user returns, for example from the notification page, so the switch matches
     * the real permission.
     */
    override fun onRestart() {
        super.onRestart()
        restoringRemind = true
        binding.sbMsgRemind.isChecked = isNotificationEnabled(this)
        restoringRemind = false
    }


    /**
     * Runs on every return to the screen. The exit row shows only while logged in, and the
     * do-not-disturb state is fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        if (LoginUtils().loginState()) {
            binding.relExit.visibility = View.VISIBLE
        } else {
            binding.relExit.visibility = View.GONE
        }
        GetDoNotDisturb(this).execute()
    }

    /**
     * Unregisters before super, then cancels any running version-checker work so it does not
     * outlive the screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        AllenVersionChecker.getInstance().cancelAllMission()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.about) {
            start(AboutActivity::class.java)
        } else if (id == R.id.log_off) { //退出登录
            MyDialog.logOut(this)
        } else if (id == R.id.rel_clean_cache) { //清楚缓存
            // Flag 2 makes the confirm button call clearCache through dialogDisspose.
            showDialog("清楚缓存", "确定清除缓存吗？", 2)
        } else if (id == R.id.rel_exit) { // 退出重新登录
            MyDialog.esc(this)
        } else if (id == R.id.rel_phone) {// 电话客服
            MyDialog.tell("01234567890")
        } else if (id == R.id.rel_versions) { // 版本更新
            HomeRepository().userCheckAppVersion()
        }
    }

    /**
     * Does the same steps as flag 3 in dialogDisspose: marks the home list for refresh, exits,
     * then opens the login screen.
     */
    fun logOutCallback() { //退出登录
        HomeFragment.isRefresh = true
        Util.exit(this)
        MyApp.exit()
        start(LoginActivity::class.java)
    }

    fun showDialog(title: String?, message: String?, flag: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("确定") { _, _ -> dialogDisspose(flag) }
        builder.setNegativeButton("取消", null)
        val dialog = builder.create()
        dialog.show()
        // Colours are set after show() because AlertDialog creates its buttons only when shown;
        // before that, getButton returns null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.style_color))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.gray_6))
    }


    //根据dialog来区分dialog里面按钮的事件
    fun dialogDisspose(flag: Int) {
        // Flag values other than 1, 2 and 3 do nothing.
        when (flag) {
            1 -> //打电话
                startActivity(Intent("android.intent.action.CALL", Uri.parse("tel:01234567890")))

            2 -> //清楚缓存
                clearCache()

            3 -> {//退出登录
                HomeFragment.isRefresh = true
                Util.exit(this)
                MyApp.exit()
                start(LoginActivity::class.java)
            }
        }
    }

    //清楚缓存
    fun clearCache() {
        // A clear within 3,600,000 ms (one hour) of the last one only shows the success toast.
        // Example: cleared at 10:00, tapped again at 10:30 gives 1,800,000, which is not above the
        // limit, so nothing is deleted.
        val sharedPreferences = getSharedPreferences("cache", MODE_PRIVATE)
        val lasttime = sharedPreferences.getLong("lastcleartime", 0)
        if (lasttime != 0L && System.currentTimeMillis() - lasttime <= 3600000) {
            Toast.makeText(this, "成功清除缓存", Toast.LENGTH_SHORT).show()
            return
        }
        val editor = sharedPreferences.edit()
        // The timestamp is saved before deleting, so the hour window starts even if deletion stops
        // partway.
        editor.putLong("lastcleartime", System.currentTimeMillis())
        editor.apply()
        DataCleanManager.deleteFolderFiles(cacheDir)
        val message = Message()
        message.arg1 = 1
        message.what = 101
        // The size left after deletion goes to the handler as a Long. The handler stores it as the
        // cached size and shows it.
        message.obj = FileUtils.getLength(cacheDir)
        setHandler.sendMessage(message)
    }

    //获取缓存大小
    fun getCacheSize() {
        // Reuses the size stored by SetHandler if it was measured within the last hour; otherwise
        // it measures cacheDir again.
        val sharedPreferences = getSharedPreferences("cache", MODE_PRIVATE)
        val lasttime = sharedPreferences.getLong("lastgettime", 0)
        val lastsize = sharedPreferences.getLong("lastgetsize", 0)
        if (lasttime != 0L && System.currentTimeMillis() - lasttime <= 3600000) {
            binding.tvCleanCache.text = DataCleanManager.getFormatSize(lastsize)
            return
        }
        val editor = sharedPreferences.edit()
        editor.putLong("lastgettime", System.currentTimeMillis())
        editor.apply()
        val message = Message()
        message.arg1 = 0
        message.what = 101
        message.obj = FileUtils.getLength(cacheDir)
        setHandler.sendMessage(message)
    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a finished screen alive.
     * Messages that arrive after collection are dropped.
     */
    class SetHandler(activity: SettingActivity) : Handler() {
        var mWeakReference: WeakReference<SettingActivity> = WeakReference(activity)
        var activity: SettingActivity? = null
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activity = mWeakReference.get()
            if (activity != null) {
                var size: Long = 0
                if (msg.what == 101) {
                    // obj must be a Long, or this cast throws. Any other what value leaves size at
                    // 0, which is still stored and shown.
                    size = msg.obj as Long
                } else {
                    when (msg.what) {
                    }
                }
                val sharedPreferences = activity!!.getSharedPreferences("cache", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // Saving under lastgetsize lets getCacheSize reuse this value within its hour
                // window.
                editor.putLong("lastgetsize", size)
                editor.apply()
                activity!!.binding.tvCleanCache.text = DataCleanManager.getFormatSize(size)
            }
        }

    }

    //判断应用的通知权限是否开启
    private fun isNotificationEnabled(context: Context): Boolean {
        // From API 26 a user-blocked app (IMPORTANCE_NONE) returns false at once. Otherwise the
        // result comes from the app-ops check below.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (manager.importance == NotificationManager.IMPORTANCE_NONE) return false
        }
        val mAppOps = context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            // Calls checkOpNoThrow by reflection with the op code, uid and package name; the app
            // counts as allowed only if the mode is MODE_ALLOWED.
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            // A static field, so the object passed to get is ignored.
            val value = opPostNotificationValue[Int::class.javaPrimitiveType] as Int
            return (checkOpNoThrowMethod.invoke(
                mAppOps,
                value,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when reflection fails; the switch then shows notifications as off.
        return false
    }

    /**
     * First step of a chain: each vendor permission screen is tried in turn, and a failed launch
     * falls through to the next. The last step is the standard app details page.
     */
    private fun gotoMiuiPermission() {
        val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
        localIntent.component = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
        )
        localIntent.putExtra("extra_pkgname", packageName)
        try {
            startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoMeizuPermission()
        }
    }

    /**
     * 跳转到魅族的权限管理系统
     */
    private fun gotoMeizuPermission() {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", "com.qualetro.home")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoHuaweiPermission()
        }
    }

    /**
     * 华为的权限管理页面
     */
    private fun gotoHuaweiPermission() {
        try {
            val intent = Intent()
            // NEW_TASK is set so the screen from another package opens in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent.component = comp
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The final step has no catch, so a failure here reaches the caller.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.fromParts("package", packageName, null))
            )
        }
    }

    /**
     * The chosen position is ignored; every choice starts the permission-screen chain.
     */
    override fun getChoiceData(position: Int) {
        gotoMiuiPermission()
    }

    /**
     * meAllow is updated before the switch, so the switch listener sees equal values and sends no
     * request. A successful reply must contain at least one entry in data.
     */
    override fun getDNDCallback(model: NoDisturb) {
        if (Http.HttpOk == model.code) {
            // Status "T" maps to switch off, and any other status maps to switch on.
            if ("T" == model.data[0].status) {
                SaveUtils.setBoolean(SaveKey.DoNotDisturb, false)
                meAllow = false
                binding.meAllow.isChecked = false
            } else {
                SaveUtils.setBoolean(SaveKey.DoNotDisturb, true)
                meAllow = true
                binding.meAllow.isChecked = true
            }
        } else if (model.code == 204) {
            // A 204 reply is treated like an enabled state; other failure codes leave everything
            // unchanged.
            SaveUtils.setBoolean(SaveKey.DoNotDisturb, true)
            meAllow = true
            binding.meAllow.isChecked = true
        }
    }
}
