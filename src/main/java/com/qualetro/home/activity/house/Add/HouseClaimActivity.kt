/*
 * Collects a house-claim request for a unit chosen on an earlier screen and submits it. onCreate
 * reads the address and the community, block and unit ids from the intent, and prefills name and
 * phone from the logged-in user. On submit it validates the ID card and passes the request to
 * HouseClaim. The reply comes back through houseClaimCallback, which shows a success dialog and
 * closes the screen, or shows the error message.
 */
package com.qualetro.home.activity.house.Add

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityHouseClaimBinding
import com.qualetro.home.http.HouseClaim
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer

class HouseClaimActivity : BaseActivity(), HouseClaim.Callback {
    lateinit var binding: ActivityHouseClaimBinding
    val tag = this::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseClaimBinding.inflate(layoutInflater)
        setContentView(binding.root) // 设置 Content 区域
        setDarkStatusIcon(true) //设置白底黑字
        binding.toolbar.setNavigationOnClickListener { finish() }
        val address = intent.getStringExtra("Address")
        // A missing id falls back to 0, and that 0 is still sent in the request as the string "0".
        val unitID = intent.getIntExtra("UNITID", 0)
        val BLOCKID = intent.getIntExtra("BLOCKID", 0)
        val COMMUNITYID = intent.getIntExtra("COMMUNITYID", 0)
        binding.address.setText(address)
        binding.name.setText(LoginModel.getInstance().map.getREALNAME())
        binding.phone.setText(LoginModel.getInstance().map.getMOBILE())

        binding.submit.setOnClickListener {
            // The first checked option wins, in the order owner, family, member; with none checked
            // the request uses "F", the same as family.
            val userType = when {
                binding.owner.isChecked -> "O"
                binding.family.isChecked -> "F"
                binding.member.isChecked -> "R"
                else -> "F"
            }
            val idCard = binding.idcard.text.toString().trim { it <= ' ' }
            if (idCard == "") {
                MyToast.showWarn(R.string.please_input_all)
            } else {
                // isIDCard returns the string "true" for a valid number; any other value is
                // treated as a message and shown as the error.
                val result = Utils.isIDCard(idCard)
                if (result == "true") {
                    val info = HouseClaim.Info()
                    info.communityId = COMMUNITYID.toString()
                    info.unitId = unitID.toString()
                    info.bLockId = BLOCKID.toString()
                    info.userType = userType
                    info.idCard = idCard
                    // The Activity itself is the callback, so the server reply arrives in
                    // houseClaimCallback.
                    HouseClaim(this).execute(info)
                } else {
                    MyToast.showError(result)
                }
            }
        }
    }

    override fun houseClaimCallback(model: BaseModel) {
        Utils.hideKeyEvent(this)
        // Any code other than Http.HttpOk keeps the screen open and shows the server's msg.
        if (model.code == Http.HttpOk) {
            val layer = AnyLayer.dialog()
                .contentView(R.layout.dialog_success)
                .gravity(Gravity.CENTER)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
                .bindData {
                    it.getView<TextView>(R.id.message)?.text = "申请成功"
                }
            // 在主线程上显示弹窗，延时后关闭页面
            MainScope().launch {
                layer.show()   // 显示弹窗
                delay(2000)    // 等待
                layer.dismiss() // 隐藏弹窗
                finish()
            }
        } else {
            MyToast.showError(model.msg)
        }
    }

}
