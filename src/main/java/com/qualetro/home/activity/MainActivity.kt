/*
 * Runs the app's main screen: two tabs in a ViewPager, a home fragment and a mine fragment, kept
 * in step with a bottom navigation bar. onCreate calls initData, initView and initService in that
 * order. initData registers for EventBus events and sets the user ID that onResume uses for the
 * RTM login; initView builds the tabs; initService registers the hook receiver and starts two
 * services. Hook broadcasts move audio between speaker and call routing through setSpeakerphoneOn,
 * and version-check events open an update dialog or start a module download. onDestroy undoes the
 * EventBus and receiver registrations.
 */
package com.qualetro.home.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.qualetro.home.MyApp
import com.qualetro.home.R
import com.qualetro.home.activity.fragment.HomeFragment
import com.qualetro.home.activity.fragment.MineFragment
import com.qualetro.home.adapter.MainAdapter
import com.qualetro.home.databinding.ActivityMainBinding
import com.qualetro.home.event.AppCheckVersionEvent
import com.qualetro.home.http.CheckUpdateType
import com.qualetro.home.model.LoginModel
import com.qualetro.home.repository.HomeRepository
import com.qualetro.home.service.MainService
import com.qualetro.home.service.MyService
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.util.Util
import com.qualetro.home.views.dialog.AppUpdateDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.bugly.Bugly

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, ViewPager.OnPageChangeListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
    companion object {
        private const val TAG = "MainActivity"
        private const val EXTRA_APP_QUIT = "APP_QUIT"
        /**
         * Shared flag that only hookReceiver writes here: true after HOOK_OFF, false after
         * HOOK_ON.
         */
        var hookState = false

        @JvmOverloads
        fun start(context: Context, extras: Intent? = null) {
            val intent = Intent().apply {
                setClass(context, MainActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is reused:
                // activities above it are finished and it gets the intent in onNewIntent instead
                // of a new instance being created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                extras?.let { putExtras(it) }
            }
            context.startActivity(intent)
        }

        /**
         * Reuses start; quit true makes the existing instance finish in onNewIntent, while quit
         * false only brings it to the front.
         */
        fun logout(context: Context, quit: Boolean) {
            start(context, Intent().apply {
                putExtra(EXTRA_APP_QUIT, quit)
            })
        }
    }
    
    private var homeFragment: Fragment? = null
    private var mineFragment: Fragment? = null
    private lateinit var mContext: Context
    private lateinit var mainAdapter: MainAdapter
    lateinit var binding: ActivityMainBinding


    private val hookReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.android.PhoneWinowManager.HOOK_OFF") {
                hookState = true
                // HOOK_OFF points the hardware volume keys at the call stream and routes audio off
                // the speaker; HOOK_ON below does the reverse with the ring stream.
                volumeControlStream = AudioManager.STREAM_VOICE_CALL
                setSpeakerphoneOn(false)
            } else if (intent.action == "com.android.PhoneWinowManager.HOOK_ON") {
                hookState = false
                volumeControlStream = AudioManager.STREAM_RING
                setSpeakerphoneOn(true)
            }
        }

    }

    /**
     * List order sets the page index, 0 for home and 1 for mine, which onPageSelected and
     * onNavigationItemSelected both rely on.
     */
    private val fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before initView, which reads its views.
        binding=ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initService()
    }

    private fun initData() {
        mContext = this@MainActivity
        EventBus.getDefault().register(this)
        // Must be set before onResume, whose RTM login sends this ID; onCreate always runs first.
        MyApp.mConfig.userID = "41" + LoginModel.getInstance().rid
        HomeRepository().getMyUnit()
        // Because it runs in lifecycleScope, the delayed alias and Bugly setup is cancelled if the
        // activity is destroyed within the 4000 ms.
        lifecycleScope.launch {
            delay(4000)
            Util.addAlias(mContext)
            Bugly.setUserId(mContext, LoginModel.getInstance().map.mobile)
        }

    }
    
    private fun initService() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.android.PhoneWinowManager.HOOK_OFF")
        intentFilter.addAction("com.android.PhoneWinowManager.HOOK_ON")
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(hookReceiver, intentFilter)
        registerBroadcastReceiver()

        val mainServiceIntent = Intent(this, MainService::class.java)
        val myServiceIntent = Intent(this, MyService::class.java)
        startService(mainServiceIntent)
        startService(myServiceIntent)
    }

    override fun onResume() {
        super.onResume()
        // The flag changes only inside the callbacks, so another resume before a callback arrives
        // sends a second login.
        if (!MyApp.RTMIsLogin) {
            MyApp.mRtmClient.login(null, MyApp.mConfig.userID,object : ResultCallback<Void?> {
                override fun onSuccess(aVoid: Void?) {
                    MyApp.RTMIsLogin = true
                    LogUtil.e(TAG, "rtm client login success")
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    // Error code 8: the client is already logged in
                    MyApp.RTMIsLogin = errorInfo.errorCode == 8
                    // Any other error code leaves the flag false, so the next onResume tries the
                    // login again.
                    LogUtil.e(TAG, "rtm client login failed:" + errorInfo.errorDescription)
                }
            })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra reads as false, so ordinary start calls only bring the screen forward.
        if (intent.getBooleanExtra(EXTRA_APP_QUIT, false)) finish()
    }

    private fun initView() {
        // Clearing first keeps the list from holding duplicate fragments if initView runs again.
        fragments.clear()
        homeFragment = HomeFragment()
        mineFragment = MineFragment()
        fragments.add(homeFragment as HomeFragment)
        fragments.add(mineFragment as MineFragment)
        
        mainAdapter = MainAdapter(supportFragmentManager, fragments)
        binding.mainViewpager.setAdapter(mainAdapter)
        binding.navigation.setOnNavigationItemSelectedListener(this)
        binding.mainViewpager.addOnPageChangeListener(this)
        binding.mainViewpager.setCurrentItem(0)
    }

    // Handles app version check events on the main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppCheckVersionEvent) {
        // The two checkType tests are independent, and any other value is ignored.
        if (event.checkType == "AutoCheckAppVersionEvent") {
            showUpdateAlert(event, CheckUpdateType.Auto)
        }

        if (event.checkType == "ModuleControlCheckAppVersionEvent") {
            val dataBean = event.data
            var url = ""
            // When data is null, url stays empty and moduleStatusDownload is still called with it.
            dataBean.data?.let {
                url = it.androidUrl ?: ""
            }
            ModuleStatusControlUtil().moduleStatusDownload(this@MainActivity, url)
        }
    }
    
    
    private fun showUpdateAlert(event: AppCheckVersionEvent, type: CheckUpdateType) {
        // The dialog shows only when the check succeeded and an update is needed; missing data
        // falls back to the default URL and version.
        if (event.isSuccess && event.needUpdate) {
            val msg = event.releaseNotes
            val data = event.data.data
            val url = data?.androidUrl ?: "https://downloads.example/app.apk"
            val version = data?.version ?: "0.0.0"
            
            AppUpdateDialog().dialog(this as Activity, version, msg, event.isForce, url, type)
        }
    }

    override fun onDestroy() {
        // Unregistering first stops EventBus from delivering events to an activity that is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        homeFragment?.onDestroy()
        mineFragment?.onDestroy()
        unregisterReceiver(hookReceiver)
        // Cancels any version-check work still pending in AllenVersionChecker.
        AllenVersionChecker.getInstance().cancelAllMission()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // After a permanent denial the system will not prompt again, so the user is sent to the
        // app settings screen instead.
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
        // Lets EasyPermissions sort the results and call back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun registerBroadcastReceiver() {}
    private fun setSpeakerphoneOn(on: Boolean) {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val audioRouteClass: Class<*>
        try {
            // setForceUse is looked up by reflection before any audio change, so if the lookup
            // fails nothing changes and the exception is only printed.
            audioRouteClass = Class.forName("android.media.AudioSystem")
            val setForceUse = audioRouteClass.getMethod("setForceUse", *arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))

            LogUtil.e(TAG, audioManager.isSpeakerphoneOn.toString() + " setSpeakerphoneOn: " + on)
            if (on) {
                audioManager.isMicrophoneMute = false
                audioManager.isSpeakerphoneOn = true
                audioManager.mode = AudioManager.MODE_RINGTONE
            } else {
                audioManager.isSpeakerphoneOn = false
                audioManager.mode = AudioManager.MODE_NORMAL
                // Order of the off path: speaker off, mode set to normal, force-use applied, then
                // mode switched to in-call.
                setForceUse.invoke(null, 0, 0)
                audioManager.mode = AudioManager.MODE_IN_CALL
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        when (position) {
            // Keeps the bottom bar in step when the user swipes; positions other than 0 and 1 are
            // ignored.
            0 -> binding.navigation.setSelectedItemId(R.id.navigation_home)
            1 -> binding.navigation.setSelectedItemId(R.id.navigation_mine)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.navigation_home -> {
                binding.mainViewpager.setCurrentItem(0)
                // Returning true marks the item as selected in the bar; an unknown item returns
                // false and stays unselected.
                return true
            }
            R.id.navigation_mine -> {
                binding.mainViewpager.setCurrentItem(1)
                return true
            }
        }
        return false
    }
}
