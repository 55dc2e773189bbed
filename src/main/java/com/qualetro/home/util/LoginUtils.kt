/*
 * Stores a login response and the chosen house in key-value storage, and records one status
 * summary for the user's houses. saveLoginData copies profile fields from LoginModel into
 * SaveUtils and PreferenceUtils, and loginState later reads back the login flag it sets.
 * updateHouseStatus first calls checkNormalHouse, which picks a house whose state is Normal and
 * writes it as JSON under SaveKey.LoginHouseData. It then calls LoginHouseModel.reInit and
 * saveHouse, in that order, so saveHouse reads the singleton only after the new JSON is written.
 * updateHouseStatus finally stores a single state key under "CurrentHouseStateSaveKey".
 */
package com.qualetro.home.util

import android.content.Context

import com.qualetro.home.MyApp
import com.qualetro.home.SaveKey
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.RsHousing
import com.google.gson.Gson

class LoginUtils {
    companion object {
        const val tag = "LoginUtils"
    }

    /**
     * 保存登录数据
     */
    fun saveLoginData(loginModel: LoginModel, context: Context) {
        MyApp.initThirdSDK()

        // loginState reads this flag back, and SaveUtils.clean wipes it together with the rest of
        // that preference file.
        SaveUtils.setBoolean("是否登录过", true)

        // Phone and token go to the SaveUtils file while the other profile fields go through
        // PreferenceUtils, so a reader must query the store that matches the key.
        SaveUtils.setString(SaveKey.LoginPhone, loginModel.map.mobile)  //保存手机号
        SaveUtils.setString(SaveKey.LoginToken, loginModel.map.logintoken)  //保存token

        PreferenceUtils.saveUser("PTNADDUP", loginModel.map.ptnaddup,context)
        PreferenceUtils.saveUser("SERVICEPHONE", loginModel.map.servicephone,context)
        PreferenceUtils.saveUser("REALNAME", loginModel.map.realname,context)
        PreferenceUtils.saveUser("USERNAME", loginModel.map.username,context)
        PreferenceUtils.saveUser("SEX", loginModel.map.sex,context)
        PreferenceUtils.saveUser("BIRTHDATE", loginModel.map.birthdate,context)
        PreferenceUtils.saveUser("EDUCATION", loginModel.map.education,context)
        PreferenceUtils.saveUser("JOB", loginModel.map.job,context)
        PreferenceUtils.saveUser("SIGNATURE", loginModel.map.signature,context)
        PreferenceUtils.saveUser("VIDEOCALL", loginModel.map.videocall,context)
        PreferenceUtils.saveUser("OPENID", loginModel.map.openid.toString() + "",context)
        // The photo value is plain concatenation, so a folderpath of "/img/" and a headimgurl of
        // "a.png" give "/img/a.png", and no separator is added between them.
        PreferenceUtils.saveUser("photo", loginModel.map.folderpath + loginModel.map.headimgurl,context)
        // The same rid is written under two keys, so code that changes the user id must keep both
        // keys in step.
        PreferenceUtils.saveUser("CurrentUserID", loginModel.map.rid.toString(),context)
        // the older screens read the user's id and phone under these names
        PreferenceUtils.saveUser("userId", loginModel.map.rid.toString(), context)
        PreferenceUtils.saveUser("MOBILE", loginModel.map.mobile, context)
    }

    /**
     * 登录后保存的信息
     */
    public fun saveHouse() {
        //界面单个显示的用
        SaveUtils.setInt("当前小区", LoginHouseModel.getInstance().communityid)
        // These ids go through setInt, so when a key has never been set, SaveUtils.getInt returns
        // -1 for it.
        SaveUtils.setInt("当前单元", LoginHouseModel.getInstance().cellid)
        SaveUtils.setInt("当前房屋", LoginHouseModel.getInstance().unitid)
        SaveUtils.setString("当前楼层", LoginHouseModel.getInstance().physicalfloor.toString() + "")
        //保存主页面当前房屋名
        val currentHouseName = LoginHouseModel.getInstance().communityname + LoginHouseModel.getInstance().blockname + (if (LoginHouseModel.getInstance().cEllNAME == null) "" else LoginHouseModel.getInstance().cEllNAME) + LoginHouseModel.getInstance().unitno + "室"
        SaveUtils.setString(SaveKey.NowRoomName, currentHouseName)
        // The same display name is kept in both stores: SaveKey.NowRoomName in SaveUtils and
        // HOUSING in PreferenceUtils.
        PreferenceUtils.saveUser("HOUSING", currentHouseName, MyApp.context)
        //是否显示NTalk入口
        SaveUtils.setBoolean(SaveKey.isNTalk, LoginHouseModel.getInstance().otherused == 1)


        //将当前房屋信息保存到全局sharedPreference
        PreferenceUtils.saveUser("HOUSINGBYNO", ""+ LoginHouseModel.getInstance().communityid + LoginHouseModel.getInstance().blockno + (if (LoginHouseModel.getInstance().cellno == null) "" else LoginHouseModel.getInstance().cellno) + LoginHouseModel.getInstance().unitno, MyApp.context)
        PreferenceUtils.saveUser("BLOCKNO", LoginHouseModel.getInstance().blockno.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("OPERID", LoginHouseModel.getInstance().operid.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("UNITAREA", LoginHouseModel.getInstance().unitarea.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("UNITID", LoginHouseModel.getInstance().unitid.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("UNITNO", LoginHouseModel.getInstance().unitno.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("BLOCKID", LoginHouseModel.getInstance().blockid.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("COMMUNITYID", LoginHouseModel.getInstance().communityid.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("CELLID", LoginHouseModel.getInstance().cellid.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("CELLNO", LoginHouseModel.getInstance().cellno.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("CELLNAME", LoginHouseModel.getInstance().cEllNAME.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("CELLMM", LoginHouseModel.getInstance().cellmm.toString() + "", MyApp.context)
        PreferenceUtils.saveUser("SORTBAR", LoginHouseModel.getInstance().sortbar, MyApp.context)
        // CALLINFO is built the same way as HOUSINGBYNO: communityid, blockno, cellno (empty when
        // null) and unitno, joined with no separators. For example, 12, 3, null and 101 give
        // "123101".
        PreferenceUtils.saveUser("CALLINFO", LoginHouseModel.getInstance().communityid.toString() + LoginHouseModel.getInstance().blockno.toString() + (if (LoginHouseModel.getInstance().cellno == null) "" else LoginHouseModel.getInstance().cellno.toString()) + LoginHouseModel.getInstance().unitno.toString(), MyApp.context)
        // The value stored under DEVICEID is groupid.
        PreferenceUtils.saveUser("DEVICEID", LoginHouseModel.getInstance().groupid, MyApp.context)
        PreferenceUtils.saveUser("DOORSIDE", LoginHouseModel.getInstance().doorside, MyApp.context)
        //创建Gson对象
        val gson = Gson()

        //将实体类对象转为String
        val BUTTONS = gson.toJson(LoginHouseModel.getInstance().buttons)
        // The buttons list is saved as one Gson JSON string, so readers have to parse it back with
        // the same element type.
        PreferenceUtils.saveUser("BUTTONS", BUTTONS, MyApp.context)


        // Only the first lock with physicalfloor "1" and ifon "YES" is used, and the break stops
        // at that lock. Its MAC is stored with the colons removed, so "AA:BB:CC" becomes "AABBCC".
        // If no lock matches, the earlier MAC_ADDRESS_HUHU value stays in place.
        val locksNum = LoginHouseModel.getInstance().locks.size
        if (locksNum != 0) {
            for (i in 0 until LoginHouseModel.getInstance().locks.size) {
                if (LoginHouseModel.getInstance().locks[i].physicalfloor == "1" && LoginHouseModel.getInstance().locks[i].ifon == "YES") {
                    val macAddress = LoginHouseModel.getInstance().locks[i].lockmac//门口机、围墙、单元门口获取MAC
                    PreferenceUtils.saveUser("MAC_ADDRESS_HUHU", macAddress.replace(":", ""), MyApp.context)
                    break
                }
            }
        }

        // When bcards is null, none of the three card entries below is written, so the values from
        // an earlier house remain.
        if (LoginHouseModel.getInstance().bcards != null) {
            SaveUtils.setString(SaveKey.BCardsData, gson.toJson(LoginHouseModel.getInstance().bcards))
        }
        if (LoginHouseModel.getInstance().bcards != null) {
            // The card list is written three times: as JSON under SaveKey.BCardsData, as JSON in
            // the "BcardList" file under bCardJson, and as its size under BCARDS_SIZE.
            MyApp.context.getSharedPreferences("BcardList", Context.MODE_PRIVATE).edit()
                    .putString("bCardJson", gson.toJson(LoginHouseModel.getInstance().bcards))
                    .apply()
            PreferenceUtils.saveUser("BCARDS_SIZE", LoginHouseModel.getInstance().bcards.size.toString() + "", MyApp.context)
        }

        if (LoginHouseModel.getInstance().codes != null) {
            // These two separate preference files use apply, which writes in the background, while
            // SaveUtils uses commit, which writes before it returns.
            MyApp.context.getSharedPreferences("BleCodeList", Context.MODE_PRIVATE)
                    .edit()
                    .putString("BleCodeJson", gson.toJson(LoginHouseModel.getInstance().codes))
                    .apply()
        }


    }

    fun loginState(): Boolean {
        // The result is false both before the first login and after SaveUtils.clean, because
        // getBoolean returns false for a missing key.
        return SaveUtils.getBoolean("是否登录过")
    }

    /**
     * 根据状态更新房屋数据
     */
     fun updateHouseStatus(houseInfo: RsHousing?) {
        // checkNormalHouse runs first on every path, including the null path, so the stored house
        // is updated before the status key is written.
        houseInfo?.let {
            checkNormalHouse(it.data)
            if (it.data.isNotEmpty()) {
                //获取用户房间状态后赋值到全局变量
                val housing = it.data.find {
                    it.state == HouseStatus.Normal.stateKey
                }
                if (housing != null) {
                    SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Normal.stateKey)
                    return
                }
                //业主审核状态
                val data = it.data.find {
                    it.state == HouseStatus.Pending.stateKey
                }
                if (data != null) {
                    SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Pending.stateKey)
                    return
                }
                val blocked = it.data.find {
                    it.state == HouseStatus.Blocked.stateKey
                }
                if (blocked != null) {
                    SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Blocked.stateKey)
                    return
                }
                val expire = it.data.find {
                    it.state == HouseStatus.Expire.stateKey
                }
                if (expire != null) {
                    SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Expire.stateKey)
                    return
                }
                val invalid = it.data.find {
                    it.state == HouseStatus.Invalid.stateKey
                }
                if (invalid != null) {
                    SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Invalid.stateKey)
                    return
                } else {
                    SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Unknown.stateKey)
                }
            } else {
                SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Unknown.stateKey)
            }
        } ?: run {
            // With no response, the stored house is cleared and the status becomes Unknown.
            checkNormalHouse(null)
            SaveUtils.setString("CurrentHouseStateSaveKey", HouseStatus.Unknown.stateKey)
        }
    }

    /**
     * 设置默认有效房间
     * 优先使用现在的房间信息中是有效的
     * 如果存在有效的，就保存，如果没有，就使用第一个查到的有效房间
     */
    private fun checkNormalHouse(houses: List<RsHousing.Housing>?) {
        // This branch calls no saveHouse, so the house keys that saveHouse wrote into
        // PreferenceUtils keep their old values. The same holds for the final else branch.
        if (houses == null) {
            SaveUtils.setString(SaveKey.LoginHouseData, "")
            LoginHouseModel.reInit()
        } else {
            val loginHouseModel = LoginHouseModel.getInstance()
            //先尝试使用当前的房间
            val tempNowHouse = houses.find {
                it.unitid == loginHouseModel.unitid
            }
            if (tempNowHouse != null) {
                //验证房间是否有效
                val checkRs = tempNowHouse.state == HouseStatus.Normal.stateKey
                // A current house that is not Normal falls through to the search below rather than
                // being cleared.
                if (checkRs) {
                    //如果是有效的 就保存
                    SaveUtils.setString(SaveKey.LoginHouseData, Gson().toJson(tempNowHouse))
                    LoginHouseModel.reInit()
                    saveHouse()
                    return
                }
            }
            //然后找到第一个有效房间，保存
            val firstNormalHouse = houses.find {
                it.state == HouseStatus.Normal.stateKey
            }
            if (firstNormalHouse != null) {
                SaveUtils.setString(SaveKey.LoginHouseData, Gson().toJson(firstNormalHouse))
                LoginHouseModel.reInit()
                saveHouse()
            } else {
                SaveUtils.setString(SaveKey.LoginHouseData, "")
                LoginHouseModel.reInit()
            }
        }
    }
}
