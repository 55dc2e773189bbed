/*
 * Holds the app-update response: Gson fills DataBean from the server's keys, and description()
 * flattens the main fields into one line of text. Every field is nullable, so callers check for
 * null before they use it.
 */
package com.qualetro.home.model

import com.google.gson.annotations.SerializedName

class AppUpdateModel : BaseModel() {

    var data: DataBean? = null

    /**
     * Each value goes through data?, so a missing data prints "null" in every slot, as in
     * "EFFECTIVESTATUS: null, …".
     */
    fun description() : String {
        return  "EFFECTIVESTATUS: ${data?.effectStatus}, RELEASENOTES: ${data?.releaseNotes}, needUpgrade:${data?.needUpgrade}, IFFORCE: ${data?.isForce}, VERSION: ${data?.version}"
    }

    class DataBean {
        /**
         * androidDownload
         * CREATETIME
         * EFFECTIVESTATUS
         * IFFORCE
         * needUpgrade
         * RELEASENOTES
         * ID
         * TYPE
         * VERSION
         */

        @SerializedName("androidDownload")
        var androidUrl: String? = null

        @SerializedName("CREATETIME")
        var createTime: String? = null

        @SerializedName("EFFECTIVESTATUS")
        var effectStatus: String? = null

        /**
         * The force and upgrade flags are strings, not booleans, so callers compare their text.
         */
        @SerializedName("IFFORCE")
        var isForce: String? = null

        @SerializedName("needUpgrade")
        var needUpgrade: String? = null

        @SerializedName("RELEASENOTES")
        var releaseNotes: String? = null

        /**
         * ID is the only numeric field here. Gson parses it into Int.
         */
        @SerializedName("ID")
        var remoteID: Int? = null

        @SerializedName("TYPE")
        var type: String? = null

        @SerializedName("VERSION")
        var version: String? = null
    }
}
