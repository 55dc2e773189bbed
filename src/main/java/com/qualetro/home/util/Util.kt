/*
 * Groups app-wide helpers in one singleton object: logout cleanup, a single shared loading dialog,
 * push alias binding, image and contact writes, direct APK download, and two caches kept in
 * preferences. Both caches, saveVersion with versionCachedStatus and saveModuleControlStatus with
 * getModuleControlStatus, store JSON maps keyed by the installed app's versionName from
 * getCurrentVersionCode, so after an app update they start from fresh entries. exit resets the
 * same preference keys these caches read, along with the user fields and two database tables.
 * showLoadDialog and dismissLoadDialog share the progressDialog field.
 */
package com.qualetro.home.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.ContactsContract

import cn.jpush.android.api.JPushInterface

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.qualetro.home.MyApp
import com.qualetro.home.R
import com.qualetro.home.data.AppDatabase
import com.qualetro.home.model.LoginModel
import com.qualetro.home.widget.NetworkRequestDialog
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object Util {
    private const val TAG = "Util"

    /**
     * Holds at most one loading dialog for the whole process; showLoadDialog sets it and
     * dismissLoadDialog clears it.
     */
    var progressDialog: NetworkRequestDialog? = null

    var dooraddress = ""

    @JvmStatic
    fun exit(context: Context?) {
        // Unbinds the push alias before the user data is wiped, so this device stops receiving
        // pushes sent to the mobile number that addAlias bound.
        Util.removeAlias(context)
        SaveUtils.clean()
        PreferenceUtils.saveUser("PTNADDUP", null, context)
        PreferenceUtils.saveUser("UNITID", null, context)
        PreferenceUtils.saveUser("UNITAREA", null, context)
        PreferenceUtils.saveUser("BLOCKID", null, context)
        PreferenceUtils.saveUser("BLOCKNO", null, context)

        PreferenceUtils.saveUser("COMMUNITYID", null, context)

        PreferenceUtils.saveUser("CALLINFO", null, context)
        PreferenceUtils.saveUser("userId", null, context)
        PreferenceUtils.saveUser("photo", null, context)
        PreferenceUtils.saveUser("OPERID", null, context)
        PreferenceUtils.saveUser("CELLID", null, context)
        PreferenceUtils.saveUser("CELLNO", null, context)
        PreferenceUtils.saveUser("CELLNAME", null, context)
        PreferenceUtils.saveUser("OPENID", null, context)
        // Resetting CheckedAppVersions and ModuleStatusControlKey to empty strings makes
        // versionCachedStatus return false and getModuleControlStatus return true until new data
        // is saved.
        PreferenceUtils.saveUser("MAC", "", context)
        PreferenceUtils.saveUser("INDOORUNITID", "", context)
        PreferenceUtils.saveUser("LastCheckAppVersionDate", "", context)
        PreferenceUtils.saveUser("CheckedAppVersions", "", context)
        PreferenceUtils.saveUser("ModuleStatusControlKey", "", context)
        PreferenceUtils.saveUser("ModuleStatusControlDateKey", "", context) // 模块控制检查日期

        // Both lift tables are emptied through the same database singleton, so a later login
        // starts with no cached lifts.
        AppDatabase.getInstance(context).liftDao().deleteAll()
        AppDatabase.getInstance(context).liftInfoDao().deleteAll() // 删除所有轿厢
    }


    @JvmStatic
    fun showLoadDialog(mContext: Context?, msg: String?) {
        // A null context skips the dialog entirely and raises no error.
        if (mContext != null) {
            // msg is applied only when the dialog is created. A dialog still showing is left as
            // it is, with the message it was built with.
            if (progressDialog == null || !progressDialog!!.isShowing) {
                progressDialog = NetworkRequestDialog(mContext, R.style.dialog).also { dialog ->
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setMsg(msg)
                    dialog.show()
                }
            }
        }
    }

    @JvmStatic
    fun dismissLoadDialog() {
        // The reference is cleared only when the dialog was showing. A hidden dialog stays cached
        // until showLoadDialog replaces it with a new one.
        progressDialog?.run {
            if (isShowing) {
                dismiss()
                progressDialog = null
            }
        }
    }


    /**
     * Returns true only for a non-null string that is neither "" nor "0"; for example "12" gives
     * true, while null, "" and "0" give false.
     */
    fun isEmpty(str: String?): Boolean {
        return "" != str && str != null && "0" != str
    }


    @JvmStatic
    fun addAlias(context: Context?) {
        // The alias is the logged-in user's mobile number from LoginModel, sent with sequence 0;
        // removeAlias deletes with the same sequence.
        JPushInterface.setAlias(
            context, 0, LoginModel.getInstance().map.mobile
        )
    }

    fun removeAlias(context: Context?) {
        JPushInterface.deleteAlias(context, 0)
    }


    fun saveImage(bmp: Bitmap, imgName: String) {

        // Writes into a qrcode folder at the external storage root; mkdir creates only this one
        // level.
        val appDir = File(Environment.getExternalStorageDirectory(), "qrcode")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val fileName = "$imgName.jpg"
        // An existing file with the same name is overwritten, and write errors are printed and
        // swallowed, so the caller gets no sign of failure.
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getUUIDString(): String {
        // The 36-character UUID text loses its four hyphens, leaving 32 lowercase hex characters.
        return UUID.randomUUID().toString().trim { it <= ' ' }.replace("-".toRegex(), "")
    }


    /**
     * Returns the versionName, for example "2.1.0", or "0.0.0" if the package lookup fails; this
     * string is the key of both preference caches below.
     */
    fun getCurrentVersionCode(context: Context): String {
        // 获取packagemanager的实例
        val packageManager = context.packageManager
        // getPackageName()是当前应用的包名，0表示不附加额外信息
        var packInfo: PackageInfo?
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            packInfo = null
        }
        return packInfo?.versionName ?: "0.0.0"
    }



    fun insertContacts(mContext: Context, phone: String) {
        //往通讯录里添加一个新的联系人
        //首先向RawContacts.CONTENT_URI执行一个空值插入
        //目的是获取系统返回的rawContactId
        val values = ContentValues()
        // The empty insert creates a raw contact; parseId reads its row id from the returned URI,
        // and the name, phone and photo rows below all point at that id to form one contact. If
        // the insert returns null, the !! throws before any data row is written.
        val uri = mContext.contentResolver
            .insert(ContactsContract.RawContacts.CONTENT_URI, values)
        val rawContactId = ContentUris.parseId(uri!!)
        //往data表里添加同一个rawContactId的姓名
        values.clear()
        values.put(ContactsContract.Contacts.Data.RAW_CONTACT_ID, rawContactId)
        values.put(ContactsContract.Contacts.Data.MIMETYPE, "vnd.android.cursor.item/name")
        // DATA2 under the name MIME type is the given-name column, so this fixed label becomes the
        // contact's name.
        values.put(ContactsContract.Data.DATA2, "智慧社区服务电话")
        uri?.also { mContext.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values) }
        //往data表里添加同一个rawContactId的电话号码
        values.clear()
        values.put(ContactsContract.Contacts.Data.RAW_CONTACT_ID, rawContactId)
        values.put(ContactsContract.Contacts.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2")
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
        // TYPE_MOBILE files the number as a mobile phone.
        values.put(
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
        )
        uri?.also {
            mContext.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
        }


        // The app logo is re-encoded as lossless PNG bytes for the contact photo row.
        val bmp = BitmapFactory.decodeResource(mContext.resources, R.mipmap.aj_logo)
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val photoBytes = baos.toByteArray()
        try {
            baos.flush()
            baos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        values.clear()
        values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId)
        values.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photoBytes)
        uri?.also {
            mContext.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
        }
        // Stored only after every insert has run; if one throws, the number is not recorded.
        PreferenceUtils.saveUser("SERVICEPHONE_OLD", phone, mContext)
    }

    fun directDownload(downloadURL: String, mContext: Context) {
        // downloadOnly skips the library's version-check request and uses only the given URL; the
        // three flags start the download at once, fetch the file again even if an earlier copy
        // exists, and run it in a foreground service.
        AllenVersionChecker
            .getInstance()
            .downloadOnly(
                UIData.create()
                    .setDownloadUrl(downloadURL)
            ).setDirectDownload(true)
            .setForceRedownload(true)
            .setRunOnForegroundService(true)
            .executeMission(mContext)
    }

    /**
     * Stored data is JSON like {"2.1.0":["2.2.0","2.3.0"]}, mapping the installed versionName to
     * versions already handled. With 2.1.0 installed, "2.3.0" gives true and "2.4.0" false; after
     * an update to 2.2.0 the key is absent and the result is false.
     */
    fun versionCachedStatus(version: String): Boolean {
        val localCheckedVersion = PreferenceUtils.getStringUser_("CheckedAppVersions", MyApp.context)
        LogUtil.e("versionCachedStatus", "localCheckedVersion: $localCheckedVersion")
        val key = getCurrentVersionCode(MyApp.context)
        if (localCheckedVersion.isNotEmpty()) {
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            val appVersionMap = Gson().fromJson<Map<String, List<String>>>(localCheckedVersion, type)
            LogUtil.e("versionCachedStatus", "appVersionMap $appVersionMap")
            if (appVersionMap.containsKey(key)) {
                val localVersion = appVersionMap[key]
                return if (localVersion.isNullOrEmpty()) {
                    LogUtil.e("versionCachedStatus", "记录为空 $localVersion")
                    false
                } else {
                    LogUtil.e("versionCachedStatus", "记录 $localVersion")
                    localVersion.contains(version)
                }
            }
        }
        return false
    }

    /**
     * Adds version to the list under the installed versionName and rewrites the whole JSON string;
     * entries stored under other versionNames are kept.
     */
    fun saveVersion(version: String) {
        val localCheckedVersion = PreferenceUtils.getStringUser_("CheckedAppVersions", MyApp.context)
        LogUtil.e("saveVersion", "localCheckedVersion: $localCheckedVersion")
        val key = getCurrentVersionCode(MyApp.context)
        if (localCheckedVersion.isEmpty()) {
            val appVersionMap = mapOf(key to listOf(version))
            val appVersionStr = GsonUtils.toJson(appVersionMap)
            LogUtil.e("saveVersion", "Saved Map " + appVersionMap)
            LogUtil.e("saveVersion", "Saved String $appVersionStr")
            PreferenceUtils.saveUser("CheckedAppVersions", appVersionStr, MyApp.context)
        } else {
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            val appVersionMap = Gson().fromJson<Map<String, List<String>>>(localCheckedVersion, type)
            LogUtil.e("saveVersion", "appVersionMap $appVersionMap")
            if (appVersionMap.containsKey(key)) {
                LogUtil.e("saveVersion", "保存的记录中，存在 $key")
                val localVersion = appVersionMap[key]
                if (localVersion.isNullOrEmpty()) {
                    LogUtil.e("saveVersion", "记录无效")
                    // Adding a map with the same key replaces that entry, so an empty list becomes
                    // [version].
                    val updatedMap = appVersionMap + mapOf(key to listOf(version))
                    val appVersionStr = GsonUtils.toJson(updatedMap)
                    LogUtil.e("saveVersion", "Saved Map $updatedMap")
                    LogUtil.e("saveVersion", "Saved String $appVersionStr")
                    PreferenceUtils.saveUser("CheckedAppVersions", appVersionStr, MyApp.context)
                } else {
                    LogUtil.e("saveVersion", "记录有效且不为空 $localVersion")
                    // No duplicate check: saving "2.3.0" twice gives ["2.3.0","2.3.0"], which
                    // versionCachedStatus still treats as cached.
                    val updatedVersion = localVersion + version // Add the new version
                    val updatedMap = appVersionMap + mapOf(key to updatedVersion)
                    val appVersionStr = GsonUtils.toJson(updatedMap)
                    LogUtil.e("saveVersion", "Saved Map $updatedMap")
                    LogUtil.e("saveVersion", "Saved String $appVersionStr")
                    PreferenceUtils.saveUser("CheckedAppVersions", appVersionStr, MyApp.context)
                }
            } else {
                LogUtil.e("saveVersion", "保存的记录中，不存在 $key")
                val updatedMap = appVersionMap + mapOf(key to listOf(version))
                val appVersionStr = GsonUtils.toJson(updatedMap)
                LogUtil.e("saveVersion", "Saved Map $updatedMap")
                LogUtil.e("saveVersion", "Saved String $appVersionStr")
                PreferenceUtils.saveUser("CheckedAppVersions", appVersionStr, MyApp.context)
            }
        }
    }

    /**
     * Replaces the whole stored value with a single entry for the installed versionName, so
     * statuses saved under other versions are dropped; on 2.1.0 the result looks like
     * {"2.1.0":{...}}.
     */
    fun saveModuleControlStatus(info: Map<String, Boolean>) {
        val key = getCurrentVersionCode(MyApp.context)
        val map = mapOf(key to info)
        val mapStr = GsonUtils.toJson(map)
        LogUtil.e("saveModuleControlStatus", "Saved Map $map")
        LogUtil.e("saveModuleControlStatus", "Saved String $mapStr")
        PreferenceUtils.saveUser("ModuleStatusControlKey", mapStr, MyApp.context)
    }

    /**
     * Returns false only when the entry for the installed versionName maps name to false. No
     * stored data, another version's key, an empty map or an absent name all give true. For
     * example, {"2.1.0":{"chat":false}} on 2.1.0 gives false for "chat" and true for "mall".
     */
    fun getModuleControlStatus(name: String): Boolean { // 启用
        val key = getCurrentVersionCode(MyApp.context)
        LogUtil.e("getModuleControlStatus", "name $name, currentVersion: $key")
        // read cached module status from preferences
        val localModuleStatusControlKey = PreferenceUtils.getStringUser_("ModuleStatusControlKey", MyApp.context)
        LogUtil.e("getModuleControlStatus", "getModuleControlStatus $localModuleStatusControlKey")
        return if (localModuleStatusControlKey.isNotEmpty()) {
            val type = object : TypeToken<Map<String, Map<String,Boolean>>>() {}.type
            val cachedModuleStatusMap = Gson().fromJson<Map<String, Map<String,Boolean>>>(
                localModuleStatusControlKey, type
            )
            LogUtil.e("getModuleControlStatus", "cachedModuleStatusMap $cachedModuleStatusMap")
            if (cachedModuleStatusMap != null && cachedModuleStatusMap.isNotEmpty()) {
                if (cachedModuleStatusMap.containsKey(key)) {
                    LogUtil.e("getModuleControlStatus", "cachedModuleStatusMap.containsKey $key")
                    cachedModuleStatusMap[key].let {
                        LogUtil.e("getModuleControlStatus", "$it")
                        if (it != null && it.isNotEmpty()) {
                            // The Elvis default makes a name missing from the map count as
                            // enabled.
                            it[name]?:true
                        }else
                        {
                            true
                        }
                    }
                }else
                {
                    true
                }
            }else
            {
                true
            }
        }else
        {
            true
        }
    }
}
