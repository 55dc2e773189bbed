/*
 * Lets the user create a guest password for the current room. The screen shows the saved room name
 * and the current time. Submit checks the phone number and sends it, the chosen hours and a type
 * through GuestPin. The times and type worked out at submit are kept in fields so guestPinCallback
 * can pass them, with the returned password, to GuestPasswordShowActivity.
 */
package com.qualetro.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.databinding.ActivityPasswordGusetAddBinding
import com.qualetro.home.http.GuestPin
import com.qualetro.home.model.GuestPasswordModel
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class PwdGuestAddActivity : BaseActivity(),GuestPin.Callback {

    @SuppressLint("SimpleDateFormat")
    private val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

    lateinit var binding: ActivityPasswordGusetAddBinding

    val tag = this::class.java.simpleName

    /**
     * These four fields are overwritten on each submit and read back in guestPinCallback.
     */
    var hour = "2"

    var type = "F"

    var startTime = "2022年04月07日 15:00"

    var endTime = "2022年04月07日 18:00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordGusetAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        binding.address.setText(SaveUtils.getString(SaveKey.NowRoomName))
        // The start time shown here is taken again at submit, so start and end come from the same
        // moment.
        startTime = formatter.format(System.currentTimeMillis())
        binding.visitingTime.setText(startTime)
        binding.submit.setOnClickListener {
            // Spaces are removed first, so a number typed in groups is checked and sent as one run
            // of digits.
            val phone = binding.phone.text.toString().replace(Regex(" "),"")
            if (!Utils.isPhone(phone)){
                MyToast.showError(R.string.please_input_phone)
                return@setOnClickListener
            }
            hour = binding.hourSp.selectedItem.toString()
            val now = System.currentTimeMillis()
            startTime = formatter.format(now)
            // End is start plus the chosen hours in milliseconds: for "2", 2*60*60*1000 =
            // 7,200,000 ms, so a 15:00 start gives 17:00.
            val st = now+hour.toInt()*60*60*1000L
            endTime = formatter.format(st)
            // F is sent when the once box is checked, T otherwise.
            type = if (binding.once.isChecked) "F" else "T"
            GuestPin(this).execute(phone,hour,type)
        }
    }

    override fun guestPinCallback(model: GuestPasswordModel) {
        // Only code 101 counts as success; any other code shows the server message and stays here.
        if (model.code == 101){
            MyToast.showSuccess(model.msg)
            launch {
                val b = Bundle()
                b.putString("StartTime",startTime)
                b.putString("EndTime",endTime)
                b.putString("Type",type)
                b.putString("Password",model.data.password)
                start(GuestPasswordShowActivity::class.java,b)
                // The add screen is closed once the show screen is started.
                finish()
            }
        }else{
            MyToast.showError(model.msg)
        }
    }

}
