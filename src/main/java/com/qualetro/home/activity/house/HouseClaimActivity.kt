/*
 * Takes a unit, block and community from intent extras, collects the user's ID card number and
 * resident type, and submits them as a claim through HouseClaim. Name and phone are prefilled from
 * the logged-in LoginModel. The server reply comes back in houseClaimCallback. On success it shows
 * a success dialog for two seconds and then closes the screen. Otherwise it shows the returned
 * message in an error toast.
 */
package com.qualetro.home.activity.house

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.qualetro.home.Const
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.databinding.ActivityHouseClaimBinding
import com.qualetro.home.http.HouseClaim
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import per.goweii.anylayer.a_2

class HouseClaimActivity : BaseActivity(), HouseClaim.Callback {
    lateinit var binding: ActivityHouseClaimBinding
    val tag: String = this::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHouseClaimBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val address = intent.getStringExtra("Address")
        // Missing extras default to 0, so the request would carry "0" for that id.
        val unitId = intent.getIntExtra("UNITID", 0)
        val blockId = intent.getIntExtra("BLOCKID", 0)
        val communityId = intent.getIntExtra("COMMUNITYID", 0)
        binding.address.setText(address)


        binding.name.setText(LoginModel.getInstance().map.getREALNAME())
        binding.phone.setText(LoginModel.getInstance().map.getMOBILE())

        binding.submit.setOnClickListener {
            // Owner wins if checked; "R" needs member checked with family unchecked; every other
            // case, including nothing checked, falls through to "F".
            val type = if (binding.owner.isChecked) "O" else if (!binding.family.isChecked && binding.member.isChecked) "R" else "F"
            // Trimming every char up to space makes whitespace-only input count as empty.
            val id = binding.idcard.text.toString().trim { it <= ' ' }
            if ("" == id) {
                MyToast.showWarn(R.string.please_input_all)
                return@setOnClickListener
            }
            // The validator returns the string "true" when valid, otherwise a message that is
            // shown directly as the error text.
            val cardValid = Utils.isIDCard(id)
            if (cardValid != "true") {
                MyToast.showError(cardValid)
                return@setOnClickListener
            }
            val model = HouseClaim.Info()
            model.communityId = "$communityId"
            model.unitId = "$unitId"
            model.bLockId = "$blockId"
            model.userType = type
            model.idCard = id
            // This activity is the callback, so the reply arrives in houseClaimCallback.
            HouseClaim(this).execute(model)
        }
    }

    override fun houseClaimCallback(model: BaseModel) {
        Utils.hideKeyEvent(this)
        if(model.code == Const.HttpOk) {
            val success = a_2.a()
                .r0(R.layout.dialog_success)
                .x0(Gravity.CENTER)
                .o0(0.01F)//背景透明
                .p0(R.color.dialog_bg)
                .g {
                    val tx = it.o(R.id.message) as TextView?
                    tx?.text = "申请成功"
                }
            // Running on MainScope lets the 2000 ms delay suspend rather than block the UI thread
            // before the dialog is dismissed and the screen closes.
            MainScope().launch {
                success.S()
                delay(2000)
                success.j()
                finish()
            }
        }else{
            MyToast.showError(model.msg)
        }
    }
}
