/*
 * Lets the user dial an eight-digit room number on an on-screen keypad, looks it up on the server
 * and starts a video call to the unit found. Keypad taps edit edtNumber, and its watcher enables
 * the call button only at exactly eight characters. Tapping that button runs checkUser, which
 * validates the number, splits it into block, cell and unit fields and starts an async
 * HuHuTongFineUnit lookup. The reply comes back through huhutongFindUnit, which picks the first
 * callee and calls startCalling. checkUser sets the block, cell and unit fields, and
 * calledUnitName reads them after the reply arrives.
 */
package com.qualetro.home.activity

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.qualetro.home.R
import com.qualetro.home.activity.agora.AgoraBaseCallActivity
import com.qualetro.home.activity.agora.AgoraRemoteType
import com.qualetro.home.activity.agora.InvitationContent
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityHuhutongBinding
import com.qualetro.home.http.HuHuTongFineUnit
import com.qualetro.home.http.SendVideoCallNotification
import com.qualetro.home.model.HuHuGetUnitVo
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.views.dialog.ToastUtil
import com.blankj.utilcode.util.ToastUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import pub.devrel.easypermissions.EasyPermissions

class HuhutongActivity : AgoraBaseCallActivity() ,View.OnClickListener, HuHuTongFineUnit.Callback {
    companion object{
        private const val TAG = "HuhutongActivity"
    }
    lateinit var binding: ActivityHuhutongBinding
    private var huHuGetUnitVo: HuHuGetUnitVo? = null
    /**
     * Set in checkUser from the dialled digits, and calledUnitName later strips a leading zero in
     * place.
     */
    private lateinit var mBlockNo: String
    private lateinit var mCellNo: String
    private lateinit var mUnitNo: String
    /**
     * Holds the community id followed by the eight dialled digits, and is compared with the stored
     * CALLINFO value to stop the user calling their own room.
     */
    private var callInfo: String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHuhutongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only the length is checked here; the digits-only rule and the other checks run again
            // in checkUser.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length==8){
                    binding.huhuvideo.setTextColor(resources.getColor(R.color.white))
                    binding.huhuvideo.background= getDrawable(R.drawable.huhu_text)
                    binding.huhuvideo.isEnabled = true
                }else{
                    binding.huhuvideo.setTextColor(resources.getColor(R.color.dis_call))
                    binding.huhuvideo.background= getDrawable(R.drawable.huhu_text_dis)
                    binding.huhuvideo.isEnabled = false
                }
            }

        })
        binding.btnCancel.setOnClickListener(this)
        binding.btn0.setOnClickListener(this)
        binding.btn1.setOnClickListener(this)
        binding.btn2.setOnClickListener(this)
        binding.btn3.setOnClickListener(this)
        binding.btn4.setOnClickListener(this)
        binding.btn5.setOnClickListener(this)
        binding.btn6.setOnClickListener(this)
        binding.btn7.setOnClickListener(this)
        binding.btn8.setOnClickListener(this)
        binding.btn9.setOnClickListener(this)
        binding.btnXin.setOnClickListener(this)
        binding.huhuvideo.setOnClickListener(this)
        findViewById<View>(R.id.btn_jin).setOnClickListener(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * This runs on every resume, so the request repeats each time the screen returns while any of
     * the five permissions is still missing.
     */
    override fun onResume() {
        super.onResume()
        val p = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (!EasyPermissions.hasPermissions(this, *p)) {
            EasyPermissions.requestPermissions(this, "监控需要存储权限", 0x7F, *p)
        }
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.btnCancel->{
                setEditValue()
            }
            R.id.huhuvideo ->{
                checkUser()
            }
            else-> {
                // Every other registered view acts as a key: its tag text is appended at the end
                // of the number, and an empty tag is ignored.
                val str = v.tag.toString()
                val len = str.length
                if (len == 0) {
                    return
                }
                val editable: Editable = binding.edtNumber.text
                if (editable.isNotEmpty()) {
                    editable.insert(editable.length, str)
                } else {
                    editable.insert(0, str)
                }
            }
        }
    }
    /**
     * 校验呼叫号码并查询房号信息
     */
    private fun checkUser() {
        val callinfo: String = binding.edtNumber.text.toString()
        if (callinfo == "") {
            ToastUtil.showMessage(
                applicationContext,
                "呼叫号码不能为空"
            )
            return
        }
        // The pattern also accepts an empty string, which is why the empty case is rejected first.
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(callinfo)
        if (!isNum.matches()) {
            ToastUtil.showMessage(
                applicationContext,
                "呼叫格式有误"
            )
            return
        }
        if (callinfo.length != 8) {
            ToastUtil.showMessage(
                applicationContext,
                "呼叫格式有误"
            )
            return
        }

        // Digits 0-1 are the block, 2-3 the cell and 4-7 the unit, so "01021203" gives block "01",
        // cell "02" and unit "1203".
        mBlockNo = callinfo.substring(0, 2)
        mCellNo = callinfo.substring(2, 4)
        mUnitNo = callinfo.substring(4, 8)
        val localCommuId = LoginHouseModel.getInstance().communityid.toString()
        this.callInfo = localCommuId + mBlockNo + mCellNo + mUnitNo

        val localInfo = PreferenceUtils.getStringUser("CALLINFO",this)

        LogUtil.e(TAG, "checkUser: callinfo $callInfo localInfo $localInfo")

        if (callInfo == localInfo) {
            ToastUtil.showMessage(
                applicationContext,
                "不能呼叫自己"
            )
            return
        }
        // A cell of "00" is sent to the lookup as an empty string, and calledUnitName then leaves
        // the cell out of the name, so "01001203" becomes "1栋1203室".
        if (mCellNo == "00") {
            mCellNo = ""
        }
        val task = HuHuTongFineUnit(this)
        task.execute(localCommuId, mBlockNo, mCellNo, mUnitNo)
    }

    /**
     * On success, callorderstr is split on "|" and only its first entry is called, while an empty
     * first entry is shown as do-not-disturb. Any other code shows the server message, or a
     * default text when the message is null.
     */
    override fun huhutongFindUnit(model: HuHuGetUnitVo) {

        this.huHuGetUnitVo = model
        if (huHuGetUnitVo?.code == Http.HttpOk){
            huHuGetUnitVo?.let {
                val ipaddress: String = it.data.callorderstr
                val splitIP = ipaddress.split("|")
                val ip = splitIP.first()
                if (ip.isNotEmpty()){
                    startCalling(ip)
                }else{
                    Toast.makeText(this,"对方已开启勿扰模式",Toast.LENGTH_SHORT).show()
                }
            }
        }else{
            ToastUtils.make().show(huHuGetUnitVo?.msg ?: "获取失败")
        }
    }

    /**
     * Works as backspace: it removes the one character before the cursor and does nothing when the
     * cursor is at the start.
     */
    private fun setEditValue() {
        val selectionStart: Int = binding.edtNumber.selectionStart
        if (selectionStart > 0) {
            binding.edtNumber.text.delete(selectionStart - 1, selectionStart)
        }
    }

    /**
     * Executes a SendVideoCallNotification for the callee with "1", then opens the calling view
     * with the callee id prefixed by "41" and the formatted room name.
     */
    private fun startCalling(remoteUserID: String) {
        val sendVideoCallNotification = SendVideoCallNotification(remoteUserID, "1")
        sendVideoCallNotification.execute()
        val remoteIP = "41$remoteUserID"
        val name = calledUnitName()
        showCallingView(
            remoteIP,
            InvitationContent(AgoraRemoteType.MobileApp.type, name, ""), 0
        )
    }

    /**
     * Drops one leading zero from the block and the cell by overwriting the fields, so block "01",
     * cell "02" and unit "1203" give "1栋2单元1203室".
     */
    private fun calledUnitName(): String {
        if (mBlockNo.subSequence(0, 1) == "0") {
            mBlockNo = mBlockNo.substring(1)
        }
        if (mCellNo != ""&&mCellNo.length>=2) {
            if (mCellNo.subSequence(0, 1) == "0") {
                mCellNo = mCellNo.substring(1)
            }
            return "${mBlockNo}栋$mCellNo" + "单元" + "$mUnitNo" + '室'
        }
        return "$mBlockNo" + '栋' + "$mUnitNo" + '室'
    }
}
