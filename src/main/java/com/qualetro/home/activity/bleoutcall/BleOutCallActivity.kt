/*
 * Shows up and down elevator-call buttons; each builds an 18-byte payload from a fixed mode
 * prefix, the last four characters of the logged-in house's CELLMM value and a direction code,
 * then passes it to BleBroadcast. Success updates the lift, state and pressed-button images;
 * either outcome shows a toast.
 */
package com.qualetro.home.activity.bleoutcall

import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.bleset.util.HexString
import com.qualetro.home.databinding.ActivityBleOutCallBinding
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.BleBroadcast
import com.qualetro.home.views.MyToast

class BleOutCallActivity : BaseActivity() {
    val tag = this::class.java.simpleName
    lateinit var binding:ActivityBleOutCallBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBleOutCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        initView()
    }

    private fun initView() {
        binding.up.setOnClickListener {
            //上行
            bleOutCall("01")
        }
        binding.down.setOnClickListener {
            //下行
            bleOutCall("02")
        }
    }

    private fun bleOutCall(ud:String) {
        val bleModeStr = "6574"
        val byte1 = bleModeStr.toByteArray()
        val bleModeStr2 = HexString.bytesToHex(byte1)
        var house = "0000"
        // Prefixing "0000" keeps the string at least four characters long so the substring below
        // cannot fail, e.g. CELLMM "12" gives "000012", then "0012".
        val cellmm = house + LoginHouseModel.getInstance().getCELLMM()
        val hn2 = cellmm.substring(cellmm.length - 4)
        val hByte = hn2.toByteArray()
        house = HexString.bytesToHex(hByte)
        // Each of the two hex-encoded four-character strings is 8 hex characters, plus 2 for ud,
        // giving 18; the loop then appends nine "00" pairs to reach 36 hex characters.
        var sendContent = bleModeStr2 + house + ud
        // pad the payload to 18 bytes
        while (sendContent.length < 36) {
            sendContent = sendContent + "00"
        }
        val sendByte = HexString.hexToBytes(sendContent.replace(" ".toRegex(), ""))
        // A null BleBroadcast instance counts as a failed call.
        val isSuccess = BleBroadcast.getInstance(this)?.initWithBleOutCall(sendByte) ?: false
        if (isSuccess){
            binding.lifts.setImageResource(R.mipmap.img_lifts_success)
            binding.state.text = resources.getText(R.string.call_lifts_success)
            if (ud == "01"){
                binding.up.setImageResource(R.mipmap.img_up_success)
            }else{
                binding.down.setImageResource(R.mipmap.img_up_success)
            }
            MyToast.showSuccess("呼梯成功，请等待")
        }else{
            MyToast.showError("呼梯失败，请等待")
        }
    }


}
