package com.qualetro.home.repository

import android.graphics.Bitmap
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.Utils
import com.google.gson.Gson

/**
 * QR codes made on the phone, without the server: the guest pass and the user's identity code.
 * Each is a JSON text of the logged-in user and the current house, drawn by Utils.qrCode.
 */
object QRCodeManager {
    private const val TAG = "QRCodeManager"

    /**
     * 访客二维码: valid from start to end (milliseconds), for the given floors (none for all).
     */
    fun generateGuestQRCode(start: Long, end: Long, floors: List<String>): Bitmap? {
        val house = LoginHouseModel.getInstance()
        val content = linkedMapOf<String, Any?>(
            "type" to "guest",
            "communityId" to house.communityid,
            "blockId" to house.blockid,
            "unitId" to house.unitid,
            "userId" to LoginModel.getInstance().rid,
            "startTime" to start,
            "endTime" to end,
            "floors" to floors
        )
        val json = Gson().toJson(content)
        LogUtil.e(TAG, "guest: $json")
        return Utils.qrCode(json)
    }

    /**
     * 身份码: the user and the current house, stamped with the time it was made, so each refresh
     * gives a new code.
     */
    fun generateUserQRCode(): Bitmap? {
        val house = LoginHouseModel.getInstance()
        val content = linkedMapOf<String, Any?>(
            "type" to "user",
            "communityId" to house.communityid,
            "blockId" to house.blockid,
            "unitId" to house.unitid,
            "userId" to LoginModel.getInstance().rid,
            "mobile" to LoginModel.getInstance().map?.mobile,
            "time" to System.currentTimeMillis()
        )
        val json = Gson().toJson(content)
        LogUtil.e(TAG, "user: $json")
        return Utils.qrCode(json)
    }
}
