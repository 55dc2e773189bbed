/*
 * Shows one room user's name, phone and stay dates, lets the viewer change the dates and send
 * them, or delete that user after a confirmation dialog. The user comes from the companion's
 * static bean, which start sets just before launching, so the screen has to be opened through
 * start. Picked dates collect in the start and end fields until submit posts both to
 * appcity/editVisitor. The toolbar menu posts to appcity/delUnitUser. Both requests run on the IO
 * dispatcher, and a response code of 101 is treated as success.
 */
package com.qualetro.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualetro.home.util.HttpClient
import com.qualetro.home.cropimage.utils.TimeUtils
import com.qualetro.home.databinding.ActivityGuestInfoBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.RoomUsersModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.MyDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuestInfoActivity : BaseActivity() {
    lateinit var binding: ActivityGuestInfoBinding
    val tag = this::class.java.simpleName
    /**
     * Both stay empty until a date is picked, so submit can tell from emptiness alone whether
     * anything was changed.
     */
    var start = ""
    var end = ""

    companion object {
        /**
         * onCreate reads this directly, so it must be assigned before the activity is created, and
         * reading it unset throws.
         */
        lateinit var bean: RoomUsersModel.DataBean.UsersBean
        fun start(context: Context, bean: RoomUsersModel.DataBean.UsersBean) {
            val intent = Intent(context, GuestInfoActivity::class.java)
            Companion.bean = bean
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.nickname.text = bean.realname
        binding.phone.text = bean.mobile
        binding.startTime.text = TimeUtils.formatPhotoDate(bean.startdate)
        binding.endTime.text = TimeUtils.formatPhotoDate(bean.enddate)
        binding.startTime.setOnClickListener {
            MyDialog.chooseDate(this, { date, _ ->
                start = TimeUtils.formatPhotoDate(date.time)
                binding.startTime.text = start
            }, null)
        }
        binding.endTime.setOnClickListener {
            // Unlike the start picker, which passes null, this one gives the dialog the start date
            // currently shown.
            MyDialog.chooseDate(this, { date, _ ->
                end = TimeUtils.formatPhotoDate(date.time)
                binding.endTime.text = end
            }, binding.startTime.text.toString())
        }
        binding.submit.setOnClickListener {
            // With no date picked nothing is sent and the screen simply closes.
            if (start.isEmpty() && end.isEmpty()) finish()
            else {
                // An unchanged date falls back to the one currently shown
                if (start.isEmpty()) start = binding.startTime.text.toString()
                if (end.isEmpty()) end = binding.endTime.text.toString()
                // Dates are fixed before the coroutine starts, so the request always carries two
                // non-empty values taken from picks or from the labels.
                launch {
                    val mapJson = mutableMapOf<String, Any>()
                    mapJson["UNITID"] = bean.unitid.toString()
                    mapJson["TARGETUSERID"] = bean.userid.toString()
                    mapJson["USERID"] = LoginModel.getInstance().rid.toString()
                    mapJson["STARTDATE"] = start
                    mapJson["ENDDATE"] = end
                    val res = withContext(Dispatchers.IO) {
                        HttpClient.getInstance().post("appcity/editVisitor", mapJson)
                    }
                    // An empty response is dropped without any message. Otherwise the raw body is
                    // logged first, and a body that fails to parse is only logged.
                    if (res.isNotEmpty()) {
                        LogUtil.e(tag, res)
                        try {
                            val model = Gson().fromJson(res, BaseModel::class.java)
                            // 101 is the only code shown as success, and any other code shows the
                            // server's msg as an error.
                            if (model.code == 101) {
                                MyToast.showSuccess(model.msg)
                            } else MyToast.showError(model.msg)
                        } catch (e: Exception) {
                            LogUtil.e(tag, e.message)
                        }
                    }
                }
            }
        }
        binding.toolbar.setOnMenuItemClickListener {
            // "O" and "F" get their own owner and family labels, and every other usertype,
            // including null, gets the visitor label.
            MyDialog.dellUser(when (bean.usertype) {
                "O" -> "【业主】\"${bean.realname}\""
                "F" -> "【家属】\"${bean.realname}\""
                else -> "【访客】\"${bean.realname}\""
            }) { _, _ ->
                launch {
                    val mapJson = mutableMapOf<String, Any>()
                    mapJson["UNITID"] = bean.unitid
                    mapJson["USERID"] = LoginModel.getInstance().rid
                    mapJson["TARGETUSERID"] = bean.userid
                    val res = withContext(Dispatchers.IO) {
                        HttpClient.getInstance().post("appcity/delUnitUser", mapJson)
                    }
                    if (res.isNotEmpty()) {
                        LogUtil.e(tag, res)
                        try {
                            val model = Gson().fromJson(res, BaseModel::class.java)
                            if (model.code == 101) {
                                MyToast.showSuccess(model.msg)
                                // The one-second pause keeps the success toast visible before the
                                // screen closes, and only a successful delete closes it.
                                delay(1000L)
                                finish()
                            } else MyToast.showError(model.msg)
                        } catch (e: Exception) {
                            LogUtil.e(tag, e.message)
                        }
                    }
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        }
    }
}
