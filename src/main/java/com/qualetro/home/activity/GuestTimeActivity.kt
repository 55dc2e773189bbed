/*
 * Lets the user pick a start and end time for the current room and requests a QR code for that
 * window. The times default to now and 30 minutes later. Each time is kept three ways: the label
 * text in the display format, a string in the request format, and millis for comparisons. Submit
 * sends the request strings through Qrcode with this activity as the callback. qrcodeRes then
 * opens GuestQrcodeActivity with the label texts and the returned code, or shows the error message
 * in a toast.
 */
package com.qualetro.home.activity

import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.databinding.ActivityGuestTimeBinding
import com.qualetro.home.http.Qrcode
import com.qualetro.home.model.QrModel
import com.qualetro.home.base.Http
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.views.MyToast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GuestTimeActivity : BaseActivity(), Qrcode.Callback {
    lateinit var binding: ActivityGuestTimeBinding
    /**
     * This flag is set only once a start is picked, and until then submit replaces start with a
     * fresh current time.
     */
    var chooseStart: Boolean = false
    val tag: String = this::class.java.simpleName
    /**
     * formatter drives the labels and the picker parsing, while formatter2 builds the strings sent
     * in the request.
     */
    private val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
    private val formatter2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    var start: String = ""
    var end: String = ""
    var startLong: Long = 0
    var endLong: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setDarkStatusIcon(true)
    }

    fun init() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.address.text = SaveUtils.getString(SaveKey.NowRoomName)
        val now = System.currentTimeMillis()
        // Thirty minutes in millis is 30 × 60 × 1000 = 1,800,000, so a 10:00 start defaults to a
        // 10:30 end.
        val end_ = now + 30 * 60 * 1000
        binding.timeStart.text = formatter.format(now)
        start = formatter2.format(now)
        startLong = now
        binding.timeEnd.text = formatter.format(end_)
        end = formatter2.format(end_)
        endLong = end_
        binding.timeStart.setOnClickListener {
            val title = getString(R.string.start_time)
            chooseDate(title, { date: Date, view: View? ->
                if (System.currentTimeMillis() > date.time) {
                    MyToast.showError("所选时间不能早于当前时间")
                    return@chooseDate
                }
                binding.timeStart.text = formatter.format(date)
                start = formatter2.format(date)
                startLong = date.time
                chooseStart = true

                // Picking a start also resets the end label and the end request string to 30
                // minutes after it.
                val select_time = Calendar.getInstance()
                select_time.time = date
                select_time.add(Calendar.MINUTE, 30)
                binding.timeEnd.text = formatter.format(select_time.time)
                end = formatter2.format(select_time.time)
                endLong = date.time
            },null,null)
        }
        binding.timeEnd.setOnClickListener {
            val title = getString(R.string.end_time)
            chooseDate(title, { date: Date, view: View? ->
                if (System.currentTimeMillis() > date.time) {
                    MyToast.showError("所选时间不能早于当前时间")
                    return@chooseDate
                }else if (startLong > date.time) {
                    MyToast.showError("所选时间不能早于开始时间")
                    return@chooseDate
                }
                binding.timeEnd.text = formatter.format(date)
                end = formatter2.format(date)
                endLong = date.time
            }, binding.timeStart.text.toString(), binding.timeStart.text.toString())
        }
        binding.submit.setOnClickListener {
            LogUtil.e(tag, chooseStart.toString())
            if (!chooseStart) {
                // The start taken in init is older by the time submit is pressed. Recomputing it
                // keeps the request start from lying before the moment of sending.
                val now = System.currentTimeMillis()
                start =
                    formatter2.format(now + 50) /*  未选择过开始时间，以当前时间+50ms 为开始时间  */
            }
            Qrcode(this).execute("1", start, end)
        }
    }

    /**
     * @param title 标题
     * @param callback 成功后回调
     * @param startS 选择的开始时间
     * @param endS 不为空时，可选范围截止到开始时间后18小时
     */
    private fun chooseDate(
        title: String,
        callback: OnTimeSelectListener,
        startS: String?,
        endS: String?
    ) {
        // When startS is null the range begins at the current moment. Otherwise the text must
        // match formatter, or parse throws.
        val startDate = Calendar.getInstance()
        if(startS != null){
            startDate.time = formatter.parse(startS)
        }

        val endDate = Calendar.getInstance()
        if(endS != null){
            endDate.time = formatter.parse(startS)
            endDate.add(Calendar.HOUR, 18)  /*  可选范围大小  */
        }else{
            // Without endS the upper bound is a fixed far-future moment.
            endDate.set(2060, Calendar.DECEMBER, 31, 8, 0)
        }

        val movePicker = TimePickerBuilder(this, callback)
            .setRangDate(startDate, endDate)
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .build()
        movePicker.show()
    }

    override fun qrcodeRes(model: QrModel) {
        // On success the bundle carries the display-format labels, not the request strings. It
        // also carries the QR text from model.data, which may be null.
        if (model.code == Http.HttpOk) {
            val bundle = Bundle()
            bundle.putString("StartTime", binding.timeStart.text.toString())
            bundle.putString("EndTime", binding.timeEnd.text.toString())
            bundle.putString("Password", model.data?.qrcode)
            start(GuestQrcodeActivity::class.java, bundle)
        } else {
            MyToast.showError(model.msg)
        }
    }
}
