/*
 * Lets the user pick a start and end time for a guest QR code and forwards the choice to
 * NewGuestQRCodeActivity. Both times default to now and now plus 30 minutes. Each tap opens a
 * shared date picker, and the picker's callback checks the picked time before it updates the label
 * and the fields. Submit sends the label texts and the floor input in a Bundle.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.databinding.ActivityNewAddGuestQrcodeBinding
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewAddGuestQRCodeActivity : BaseActivity() {
    lateinit var binding: ActivityNewAddGuestQrcodeBinding
    val tag = this::class.java.simpleName
    /**
     * Epoch millis of the current start and end, used to reject picks that fall before now or
     * before the start.
     */
    var startLong = 0L
    var endLong = 0L
     /**
      * Set only once a start time is accepted from the picker; submit checks it.
      */
     var chooseStart =false
    /**
     * Label format; chooseDate parses label text back with it, so labels must keep this pattern.
     */
    private val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
    private val formatter2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    var start = ""
    var end = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAddGuestQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        initData()
    }

    private fun initData() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val nowTime = System.currentTimeMillis()
        // 30 * 60 * 1000 = 1,800,000 ms, thirty minutes after now.
        val endTime = nowTime + 30 * 60 * 1000
        binding.timeStart.text = formatter.format(nowTime)
        start = formatter2.format(nowTime)
        startLong = nowTime

        binding.timeEnd.text = formatter.format(endTime)
        end = formatter2.format(endTime)
        endLong = endTime

        binding.timeStart.setOnClickListener {
            val title=getString(R.string.start_time)
            // Null bounds give a range from now up to 31 December 2060.
            chooseDate(title,{ date, _ ->
                if (System.currentTimeMillis() > date.time) {
                    MyToast.showError("所选时间不能早于当前时间")
                    return@chooseDate
                }
                binding.timeStart.text = formatter.format(date)
                start = formatter2.format(date)
                startLong = date.time
                chooseStart = true

                // Each accepted start moves the end to 30 minutes later, e.g. 14:00 gives 14:30,
                // replacing any end picked before.
                val endDate = Calendar.getInstance()
                endDate.time = date
                endDate.add(Calendar.MINUTE, 30)
                binding.timeEnd.text = formatter.format(endDate.time)
                end = formatter2.format(endDate.time)
                endLong = endDate.timeInMillis
            },null,null)
        }

        binding.timeEnd.setOnClickListener {
            val title=getString(R.string.end_time)
            // Both bounds are the start label, so the picker opens at the start and reaches 18
            // hours past it.
            chooseDate(title,{ date, _ ->
                if (System.currentTimeMillis() > date.time) {
                    MyToast.showError("所选时间不能早于当前时间")
                    return@chooseDate
                }
                if (startLong > date.time) {
                    MyToast.showError("所选时间不能早于开始时间")
                    return@chooseDate
                }
                binding.timeEnd.text = formatter.format(date)
                end = formatter2.format(date)
                endLong = date.time
            },binding.timeStart.text.toString(),binding.timeStart.text.toString())
        }

        binding.submit.setOnClickListener {
            LogUtil.e(tag,chooseStart.toString())
            // Without a picked start, start becomes now plus 50 ms.
            if (!chooseStart) start=formatter2.format(System.currentTimeMillis()+50)
            val bundle = Bundle()
            // The Bundle carries the label text, not the start and end fields.
            bundle.putString("StartTime", binding.timeStart.text.toString())
            bundle.putString("EndTime", binding.timeEnd.text.toString())
            bundle.putString("Floor", binding.userFloor.text.toString())
            start(NewGuestQRCodeActivity::class.java,bundle)
        }
    }

    /**
     * A null start means the range begins now; a non-null end means the range ends 18 hours after
     * the parsed start text.
     */
    private fun chooseDate(title:String,listener: OnTimeSelectListener,start: String?,end: String?) {
        val startCal= Calendar.getInstance()
        if (start != null) {
            startCal.time=formatter.parse(start)
        }
        val endCal =Calendar.getInstance()
        if (end != null)  {
            endCal.time= formatter.parse(start)
            endCal.add(Calendar.HOUR,18)
        }else{
            endCal.set(2060, Calendar.DECEMBER, 31, 8, 0)
        }
        val builder= TimePickerBuilder(this, listener)
            .setRangDate(startCal, endCal)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .build()//时间选择器对象
        builder.show()
    }
}
