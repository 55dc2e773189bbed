/*
 * Holds the user's base profile as Gson fills it from the server's upper-case keys. Every field is
 * a nullable string, so a key missing from the response leaves that field null.
 */
package com.qualetro.home.model

import com.google.gson.annotations.SerializedName

class UserBaseInfoModel : BaseModel() {
    var data: DataBean? = null

    class DataBean {
        /**
         * BIRTHDATE
         * CALLNO
         * CSTADDUP
         * EDUCATION
         * FOLDERPATH
         * HEADIMGURL
         * JOB
         * LOGINTOKEN
         * MOBILE
         * OPENID
         * PTNADDUP
         * PTNVAL
         * REALNAME
         * RID
         * SERVICEPHONE
         * SEX
         * SIGNATURE
         * USERNAME
         * VIDEOCALL
         */

        @SerializedName("BIRTHDATE")
        var birthdate: String? = null

        @SerializedName("CALLNO")
        var callNo: String? = null

        @SerializedName("CSTADDUP")
        var cstAddUp: String? = null

        @SerializedName("EDUCATION")
        var education: String? = null

        @SerializedName("FOLDERPATH")
        var folderPath: String? = null

        /**
         * The Kotlin name is capitalized, yet Gson still reads it from HEADIMGURL. Renaming the
         * property won't change parsing, but callers that use this name would need updating.
         */
        @SerializedName("HEADIMGURL")
        var HeadImageUrl: String? = null

        @SerializedName("JOB")
        var job: String? = null

        /**
         * The login token arrives with the profile, inside the same data object.
         */
        @SerializedName("LOGINTOKEN")
        var loginToken: String? = null

        @SerializedName("MOBILE")
        var mobile: String? = null

        @SerializedName("OPENID")
        var openID: String? = null

        @SerializedName("PTNADDUP")
        var ptnAddUp: String? = null

        @SerializedName("PTNVAL")
        var ptnval: String? = null

        @SerializedName("REALNAME")
        var realName: String? = null

        @SerializedName("RID")
        var rid: String? = null

        @SerializedName("SERVICEPHONE")
        var servicePhone: String? = null

        @SerializedName("SEX")
        var sex: String? = null

        @SerializedName("SIGNATURE")
        var signature: String? = null

        @SerializedName("USERNAME")
        var userName: String? = null

        @SerializedName("VIDEOCALL")
        var videoCall: String? = null
    }
}
