/*
 * Holds the app's server endpoints: host resolution, the image host, request headers and relative
 * path constants. AJBaseUrl and AJFileUrl both read the host saved under "HostSaveKey". If that
 * host is a raw IP, they swap it for the matching domain and save the swap. If nothing usable is
 * stored, they fall back to the release domain. AJHeader builds the custom header map from stored
 * user preferences and creates and saves a device ID when none is set. HttpOk and HttpNoData are
 * mutable status values shared by every caller.
 */
package com.qualetro.home.base

import com.qualetro.home.MyApp
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Util
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

object Http {
    /**
     * These three are complete URLs and don't depend on the host resolved by AJBaseUrl.
     */
    const val kAppUpdateURLString = "https://downloads.vendor.example/home.apk"
    const val kUserAgreementURLString = "http://www.vendor.example/user_agreement.html"
    const val kPrivacyPageURLString = "http://www.vendor.example/smarthome_privacy_statement.html"

    // Replaces stored IP hosts with their domain equivalents; falls back to the release host
    @JvmStatic
    fun AJBaseUrl(): String {
        var  ip = SaveUtils.getString("HostSaveKey")
        // Writing the domain back under the same key means the swap happens once, and later calls
        // read the domain directly; a stored value matching neither IP constant is returned
        // unchanged.
        if (ip == Http.ReleaseServiceIPHost){
            SaveUtils.setString("HostSaveKey",Http.ReleaseServiceHost)
            ip = Http.ReleaseServiceHost
        }
        if (ip == Http.DebugServiceIPHost){
            SaveUtils.setString("HostSaveKey",Http.DebugServiceHost)
            ip = Http.DebugServiceHost
        }

        // An empty value selects the release domain, so the returned host is never empty.
        if (ip.isEmpty()){
            ip = Http.ReleaseServiceHost
        }
        return ip
    }

    @JvmStatic
    fun AJFileUrl(): String {
            // Same resolution and write-back as AJBaseUrl, repeated inline rather than calling it,
            // so both methods always agree on the host.
            var  ip = SaveUtils.getString("HostSaveKey")
            if (ip == Http.ReleaseServiceIPHost){
                SaveUtils.setString("HostSaveKey",Http.ReleaseServiceHost)
                ip = Http.ReleaseServiceHost
            }
            if (ip == Http.DebugServiceIPHost){
                SaveUtils.setString("HostSaveKey",Http.DebugServiceHost)
                ip = Http.DebugServiceHost
            }

            if (ip.isEmpty()){
                ip = Http.ReleaseServiceHost
            }

            // The host constants end in "/", so for example ReleaseServiceHost gives that host
            // followed by images, with no trailing slash.
            return ip+"images"
        }

    @JvmStatic
    fun AJHeader(): Map<String, String> {
            // LinkedHashMap keeps insertion order, so the headers come out as userId, communityId,
            // appVersion, platform, deviceId.
            val headerParams: MutableMap<String, String> = LinkedHashMap()

            var deviceId = PreferenceUtils.getStringUser("DeviceID", MyApp.context)
            // A stored "0" counts as no device ID: a new UUID string is generated and saved, so
            // every later call sends the same ID.
            if ("0" == deviceId) {
                deviceId = Util.getUUIDString()
                PreferenceUtils.saveUser("DeviceID", deviceId, MyApp.context)
            }
            //自定义头
            val stringNumVersion = Util.getCurrentVersionCode(MyApp.context)
            // -1 from SaveUtils.getInt is sent as "0"; any other value, for example 12, is sent as
            // "12". The key is read twice, once for the test and once for the value.
            val stringcurcellid =
                if (SaveUtils.getInt("当前小区") != -1) (SaveUtils.getInt("当前小区")).toString() else "0"
            val stringUserID =
                PreferenceUtils.getStringUser("CurrentUserID", MyApp.context)
            //自定义头
            headerParams["userId"] = stringUserID
            headerParams["communityId"] = stringcurcellid
            headerParams["appVersion"] = stringNumVersion
            headerParams["platform"] = "android".lowercase()
            headerParams["deviceId"] = deviceId
            // A new map is built on each call, so the values reflect the stored user, community
            // and device ID at the moment of the call.
            return headerParams
        }

    /*正式服务IP*/
    const val ReleaseServiceIPHost = "http://203.0.113.7:9393/"

    /*正式服务域名*/
    const val ReleaseServiceHost = "http://app.vendor.example/"

    //测试服务IP//外网
    const val DebugServiceIPHost = "http://203.0.113.231:9091/"
    //测试服务域名//外网
    const val DebugServiceHost = "http://apptest.vendor.example/"
    /**
     * The relative paths below have no leading slash, so they join directly after a segment or
     * host that ends in "/".
     */
    const val ServicePath = "hxcloudplus/"
    /**
     * Several names share one path; getCity, GetUserCity and GETCITY all hold appcity/getCity.do,
     * so changing one leaves the others as they are.
     */
    const val getCity = "appcity/getCity.do"
    const val GetUserCity = "appcity/getCity.do"
    const val GETCITY = "appcity/getCity.do"
    const val GerQrCode = "appcity/createOfflineQrcode"
    const val DellUser = "appcity/delUnitUser"
    const val EditGuest = "appcity/editVisitor"
    const val AddFamily = "appcity/addFamilyer"
    const val Invitation = "appcity/inviteUser"
    const val Landing = "appSend2device/landing.do"
    const val RoomUsers = "appcity/getUnitUsers"
    const val GetMyNews = "appcity/getMyMessage.do"
    const val SetGuestPin = "appcity/reduceGuestPassword"
    const val GetMyNewInfo = "appcity/getMyMessageById.do"
    const val DelGuestPin = "appcity/updateGuestStatus.do"
    const val SetMyPin = "appcity/setMyUnitOpenDoorMM.do"
    const val OpenDoor2Push = "appcity/openDoorByAliyun.do"
    const val Register = "appcity/register.do"
    const val Login = "appcity/login.do"
    const val checkSmsCode = "appcity/checkMessageCode.do"
    const val getSmsCode = "appcity/getMessageCode.do"
    const val ResetPwd = "appcity/resetPassword.do"
    const val UPDATEUSERINFO = "appcity/perfectAppUser"
    const val GetOpenDoorLog = "appcity/findAccess.do"
    const val CheckAppUpdate = "appcity/getAppversion"
    const val HouseClaim = "appcity/authentication.do"
    const val GetDevices = "appcity/getLock.do"
    const val GetFaces = "appcity/getFaceFile.do"
    const val GetExtraFace = "appcity/getExtraFaceFile"
    const val SyncExtraFace = "appcity/synExtraFaceFile"
    const val DelFace = "appcity/delFaceFile.do"
    const val GerContact = "appcity/getContact.do"
    const val GetNotice = "appcity/getNotice.do"
    const val GetDtuList = "appajNcomUser/appFindDtus.do"
    const val GetBleCard = "appcity/updateCardActivation.do"
    const val GetHouse = "appcity/getUnit.do"
    const val GetUserInfo = "appcity/getUserInfo"
    const val LiftCellGroup = "appcity/getLiftByCellGroup"
    const val PushLiftLog = "appDevice/uploadSwingCardimg"
    const val PushLiftLogs = "appDevice/uploadLyhts"
    const val ChooseFloor = "appcity/getFloorsByLiftsn.do"
    const val SearchCommunity = "appcity/getCommunityByName"
    const val AdByPosition = "appcity/getAdByPosition.do"
    const val AddNoDisturb = "appcity/addMyNoDisturbTime.do"
    const val NoDisturbStatus = "appcity/getMyNoDisturbTime.do"
    const val PinList = "appcity/getMyGuest.do"
    const val PinsAndQr = "appcity/getMyUnitGuest.do"
    const val GetCommunity = "appcity/getCommunity.do"
    const val GetBlock = "appcity/getBlock.do"
    const val GetCell = "appcity/getCell.do"
    /**
     * Constants ending in "?" leave the query part open, so parameters appended to them form the
     * query string; the same path may also exist without "?" under another name, as with
     * GetOpenDoorLog here.
     */
    const val OPENDOORACCESS = "appcity/findAccess.do?"
    const val RESETPWD = "appcity/resetPassword.do?"
    const val FINDUNIT = "appcity/findUnit.do?"
    const val ADDCALLLOG = "appajNcomUser/addNcomCallLog.do?"
    const val FINDNCOMLOG = "appajNcomUser/findNcomCallLog.do?"
    const val ADDNODISTURB = "appcity/addMyNoDisturbTime.do?"
    const val NODISTURBSTATUS = "appcity/getMyNoDisturbTime.do?"
    const val UPDATEGUESTSTATUS = "appcity/updateGuestStatus.do?"
    const val GETMYGUEST = "appcity/getMyGuest.do?"
    const val GETLOCK = "appcity/getLock.do?"
    const val GETBLOCK = "appcity/getBlock.do?"
    const val GETCELL = "appcity/getCell.do?"
    const val GETCOMMUNITY = "appcity/getCommunity.do?"
    const val GETNOTICE = "appcity/getNotice.do?"
    const val GETDTULIST = "appajNcomUser/appFindDtus.do?"
    const val GET_BLE_CARD = "appcity/updateCardActivation.do?"
    const val REDUCEGUESTPASSWORD = "appcity/reduceGuestPassword.do"
    const val OPENDOORBYMOBILE = "appcity/openDoorByMobile.do?"
    const val OPENDOORBYALIYUN = "appcity/openDoorByAliyun.do?"
    const val CALLELEVATORIN = "appSend2device/releaseFloorAuthority.do?"
    const val CALLELEVATOROUT = "appSend2device/weChatPublicFloorCallElevator.do?"
    const val GETELEVATORINFO = "appSend2device/weChatGetElevatorInfo.do?"
    const val GETELEVATORGROUP = "appcity/getLiftCellGroup.do?"
    const val GETELEVATORBYGROUP = "appcity/getLiftConfigByCellGroup?"
    const val ADDTROUBLE = "appcity/addTrouble.do"
    const val GETMYTROUBLE = "appcity/getMyTrouble.do?"
    const val DELETEMYUNIT = "appcity/deleteMyUnit.do?"
    const val GETMYUNIT = "appcity/getMyUnit.do?"
    const val ADDSUGGESTION = "appcity/addSuggestion.do"
    const val GETMYSUGGESTION = "appcity/getMySuggestion.do?"
    const val ADDLEASEHOUSE = "appcity/addLeaseHouse.do"
    const val GETALLLEASEHOUSE = "appcity/getAllLeaseHouse.do?"
    const val BINDFACE = "appcity/addFaceFile.do?"
    const val GETFACE = "appcity/getFaceFile.do?"
    const val DELETEFACE = "appcity/delFaceFile.do?"
    const val GETMYMESSAGE = "appcity/getMyMessage.do?"
    const val GETMYMESSAGEDETAIL = "appcity/getMyMessageById.do?"
    const val GETUNIT = "appcity/getUnit.do?"
    const val GETCONTACT = "appcity/getContact.do?"
    const val ADDUSERHEADER = "appcity/addUserHeader.do"
    const val GETADBYPOSITION = "appcity/getAdByPosition.do?"
    const val GETLIFTLIST = "appConfig/getGroupByCellid.do?"
    const val GETUPGRADE = "appcity/getAppversion.do?"
    const val GETDEVICELIST = "appcity/getDeviceListForEle.do?"
    const val CHECKMSGCODE = "appcity/checkMessageCode.do?"
    const val GETMSGCODE = "appcity/getMessageCode.do?"
    const val DOWNLOAD_FILE = "appConfig/getFileByModel.do"
    const val SendVideoCallNotification = "appDevice/commonPush"
    const val moduleFunctionControl = "appcity/functionModuleStatus"
    const val PAYMENT_LIST = "appcity/getMyBill.do?"
    const val EDITTROUBLE = "appcity/editMyTrouble.do?"

    /**
     * A var, so any caller can change the success code at runtime, and the change is seen by every
     * reader of Http.
     */
    @JvmField
    var HttpOk = 101

    var HttpNoData = 204
}
