package com.qualetro.home.repository

import com.qualetro.home.MyApp
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.base.Http
import com.qualetro.home.event.AppCheckVersionEvent
import com.qualetro.home.http.CheckAppUpdate
import com.qualetro.home.http.CheckUpdateType
import com.qualetro.home.http.GetModuleFunctionControl
import com.qualetro.home.http.MyRooms
import com.qualetro.home.model.AppUpdateModel
import com.qualetro.home.model.MainFunModel
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.model.ModuleFunctionControlModel
import com.qualetro.home.model.RsHousing
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Home screen data: the user's houses, the home grid, module control status and app version
 * checks. Results reach the screens through EventBus ("UpdateUserUnitInfoEvent" and
 * AppCheckVersionEvent).
 */
class HomeRepository {
    companion object {
        private const val TAG = "HomeRepository"
    }

    /**
     * 获取用户房屋列表，更新当前房屋后通知主页和我的页面刷新
     */
    fun getMyUnit() {
        MyRooms(object : MyRooms.Callback {
            override fun callback(rooms: RsHousing) {
                LogUtil.e(TAG, "getMyUnit code: " + rooms.code)
                // Only an answer from the server changes the stored house; 404 and 500 leave it
                // as it was and post nothing.
                if (rooms.code == Http.HttpOk) {
                    LoginUtils().updateHouseStatus(rooms)
                    EventBus.getDefault().post("UpdateUserUnitInfoEvent")
                } else if (rooms.code == Http.HttpNoData) {
                    LoginUtils().updateHouseStatus(null)
                    EventBus.getDefault().post("UpdateUserUnitInfoEvent")
                }
            }
        }).execute()
    }

    /**
     * 主页功能列表. The names are the labels HomeFragment.onClick matches on.
     */
    fun getHomeModules(): ArrayList<MainFunModel> {
        val modules = ArrayList<MainFunModel>()
        modules.add(MainFunModel("访客二维码", R.mipmap.aj_logo))
        modules.add(MainFunModel("一码通", R.mipmap.aj_logo))
        // 是否显示NTalk入口, saved from the current house by LoginUtils.saveHouse
        if (SaveUtils.getBoolean(SaveKey.isNTalk)) {
            modules.add(MainFunModel("N方对讲", R.mipmap.aj_logo))
        }
        modules.add(MainFunModel("身份码", R.mipmap.aj_logo))
        modules.add(MainFunModel("添加家人/成员", R.mipmap.aj_logo))
        modules.add(MainFunModel("乘梯选层", R.mipmap.aj_logo))
        modules.add(MainFunModel("室内呼梯", R.mipmap.aj_logo))
        modules.add(MainFunModel("蓝牙外呼配置", R.mipmap.aj_logo))
        modules.add(MainFunModel("扫码乘梯", R.mipmap.aj_logo))
        modules.add(MainFunModel("电梯配置", R.mipmap.aj_logo))
        modules.add(MainFunModel("蓝牙外呼", R.mipmap.aj_logo))
        modules.add(MainFunModel("蓝牙配置", R.mipmap.aj_logo))
        modules.add(MainFunModel("访客邀请", R.mipmap.aj_logo))
        modules.add(MainFunModel("远程开门", R.mipmap.aj_logo))
        modules.add(MainFunModel("门禁对讲", R.mipmap.aj_logo))
        modules.add(MainFunModel("蓝牙呼梯/开门", R.mipmap.aj_logo))
        return modules
    }

    /**
     * 模块控制状态, fetched at most once a day. The date is saved only with a successful answer,
     * so a failed request is tried again on the next call. Util.exit clears both keys.
     */
    fun getModuleControlStatusFromServer() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val lastCheckDate = PreferenceUtils.getStringUser_("ModuleStatusControlDateKey", MyApp.context)
        if (lastCheckDate.isNotEmpty() && lastCheckDate == today) {
            LogUtil.e(TAG, "getModuleControlStatusFromServer: checked today $lastCheckDate")
            return
        }
        GetModuleFunctionControl(object : GetModuleFunctionControl.Callback {
            override fun moduleFunctionControl(model: ModuleFunctionControlModel?, resultJson: String) {
                if (model != null && model.code == Http.HttpOk) {
                    Util.saveModuleControlStatus(model.getModuleStatusMap())
                    PreferenceUtils.saveUser("ModuleStatusControlDateKey", today, MyApp.context)
                } else {
                    LogUtil.e(TAG, "getModuleControlStatusFromServer failed: $resultJson")
                }
            }
        }).execute()
    }

    /**
     * Reads the status saved under the installed version; anything not saved counts as enabled.
     */
    fun getModuleControlStatusFromCache(moduleName: ModuleControlName): Boolean {
        return Util.getModuleControlStatus(moduleName.moduleName)
    }

    /**
     * 自动检查更新, at most once a day. A version the user declined (Util.saveVersion from
     * AppUpdateDialog) is not offered again unless it is forced.
     */
    fun autoCheckAppVersion() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val lastCheckDate = PreferenceUtils.getStringUser_("LastCheckAppVersionDate", MyApp.context)
        if (lastCheckDate.isNotEmpty() && lastCheckDate == today) {
            LogUtil.e(TAG, "autoCheckAppVersion: checked today $lastCheckDate")
            return
        }
        CheckAppUpdate(object : CheckAppUpdate.Callback {
            override fun appUpdateResult(baseModel: AppUpdateModel, type: CheckUpdateType) {
                LogUtil.e(TAG, "autoCheckAppVersion: " + baseModel.description())
                val isSuccess = baseModel.code == Http.HttpOk
                val isForce = baseModel.data?.isForce == "T"
                var needUpdate = baseModel.data?.needUpgrade == "T"
                if (isSuccess) {
                    PreferenceUtils.saveUser("LastCheckAppVersionDate", today, MyApp.context)
                }
                // "0.0.0" is the version MainActivity hands to AppUpdateDialog when none is sent,
                // so it is also the one a cancel saves.
                if (needUpdate && !isForce && Util.versionCachedStatus(baseModel.data?.version ?: "0.0.0")) {
                    needUpdate = false
                }
                EventBus.getDefault().post(
                    AppCheckVersionEvent(
                        type.eventName, isSuccess, isForce, needUpdate,
                        baseModel.data?.releaseNotes ?: "", baseModel
                    )
                )
            }
        }).execute(CheckUpdateType.Auto)
    }

    /**
     * 用户检查更新 from the settings page: every answer is posted, and SettingActivity shows the
     * dialog or a toast.
     */
    fun userCheckAppVersion() = checkAndPost(CheckUpdateType.User)

    /**
     * Fetches the download address after a disabled module's "下载" button; the receivers hand
     * data.androidUrl to ModuleStatusControlUtil.moduleStatusDownload.
     */
    fun moduleControlCheckUpdate() = checkAndPost(CheckUpdateType.ModuleControl)

    private fun checkAndPost(checkType: CheckUpdateType) {
        CheckAppUpdate(object : CheckAppUpdate.Callback {
            override fun appUpdateResult(baseModel: AppUpdateModel, type: CheckUpdateType) {
                LogUtil.e(TAG, "${type.eventName}: " + baseModel.description())
                EventBus.getDefault().post(
                    AppCheckVersionEvent(
                        type.eventName,
                        baseModel.code == Http.HttpOk,
                        baseModel.data?.isForce == "T",
                        baseModel.data?.needUpgrade == "T",
                        baseModel.data?.releaseNotes ?: "",
                        baseModel
                    )
                )
            }
        }).execute(checkType)
    }
}
