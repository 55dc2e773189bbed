/*
 * Turns the server's on/off switches for app modules into lookups that default to enabled. Gson
 * fills DataBean, and getModuleStatusMap copies each flag under its ModuleControlName key.
 * getModuleStatus reads one entry from that map, and getModuleStatusJsonString serializes the raw
 * flags.
 */
package com.qualetro.home.model

import com.qualetro.home.util.LogUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

class ModuleFunctionControlModel : BaseModel() {

    var data: DataBean? = null

    /**
     * Builds a new map on every call, so edits to the returned map don't persist. A flag is true
     * when the server sent true or left it out: if data is null, all eight entries are true.
     */
    fun getModuleStatusMap(): MutableMap<String, Boolean> {
        val result = mutableMapOf<String, Boolean>()

        result[ModuleControlName.ScanQRCode.moduleName]         = data?.scanQRCode ?: true
        result[ModuleControlName.AddMember.moduleName]          = data?.addMember ?: true
        result[ModuleControlName.AddHouse.moduleName]           = data?.addHouse ?: true
        result[ModuleControlName.FaceCertification.moduleName]  = data?.faceCertification ?: true
        result[ModuleControlName.InviteMember.moduleName]       = data?.inviteMember ?: true
        result[ModuleControlName.QRPass.moduleName]             = data?.qrPass ?: true
        result[ModuleControlName.RemoteIntercom.moduleName]     = data?.remoteIntercom ?: true
        result[ModuleControlName.RemoteOpenDoor.moduleName]     = data?.remoteOpenDoor ?: true

        return result

    }

    /**
     * Rebuilds the whole map on each call and logs it, then looks up the module by its moduleName.
     */
    fun getModuleStatus(name: ModuleControlName) : Boolean {
        val result = getModuleStatusMap()
        LogUtil.e("HomeRepository", "getModuleStatus：$result")
        LogUtil.e("HomeRepository", "getModuleStatus：" + name.moduleName)
        LogUtil.e("HomeRepository", "getModuleStatus：" + result[name.moduleName])
        return result[name.moduleName] ?: true
    }

    /**
     * Gson writes the fields under their serialized names, for example "function_module_smct", not
     * the Kotlin property names.
     */
    fun getModuleStatusJsonString() : String {

        val result = GsonUtils.getGson().toJson(data)

        return result
    }

    /**
     * Each property maps one server key to a module. A key that is missing leaves the property
     * null, which the map then reads as enabled.
     */
    class DataBean {
        /**
         * function_module_fkyq
         * function_module_members
         * function_module_smct
         * function_module_unit
         * function_module_ymt
         */

        @SerializedName("function_module_smct")
        var scanQRCode: Boolean? = null

        @SerializedName("function_module_members")
        var addMember: Boolean? = null

        @SerializedName("function_module_unit")
        var addHouse: Boolean? = null

        @SerializedName("function_module_face")
        var faceCertification: Boolean? = null

        @SerializedName("function_module_fkyq")
        var inviteMember: Boolean? = null

        @SerializedName("function_module_ymt")
        var qrPass: Boolean? = null

        @SerializedName("function_module_mjdj")
        var remoteIntercom: Boolean? = null

        @SerializedName("function_module_yckm")
        var remoteOpenDoor: Boolean? = null
    }
}
