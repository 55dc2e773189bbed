/*
 * Runs in the background and sends a BLE broadcast to call an elevator, either on a repeating
 * timer or each time the phone is shaken. onCreate reads the saved mode and starts the timer loop
 * for 0 or the accelerometer listener for 1; EventBus events later switch either path on or off.
 * The timer loop is held in the launch Job, and the isShake flag stops one shake from firing
 * several calls. onDestroy cancels the loop, drops the sensor listener and leaves EventBus.
 */
package com.qualetro.home.service

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.os.Vibrator
import com.qualetro.home.MyApp
import com.qualetro.home.SaveKey
import com.qualetro.home.event.BleAutoEvent
import com.qualetro.home.event.ShakeEvent
import com.qualetro.home.util.BleBroadcast
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class MyService : Service(), SensorEventListener {
    val tag = javaClass.simpleName

    /**
     * Compared with the absolute value of each axis in m/s², which includes gravity; at rest one
     * axis reads about 9.8, so 17 needs a firm shake.
     */
    var adsThreshold = 17               // 摇一摇加速度阈值

    private var mSensorManager: SensorManager? = null
    private var mAccelerometerSensor: Sensor? = null
    private var mVibrator: Vibrator? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // -1 is treated as unset and saved as 2, so later reads see 2; mode 2 starts neither path
        // here.
        var bleMode = SaveUtils.getInt(SaveKey.bleMode)
        if (bleMode == -1) {
            SaveUtils.setInt(SaveKey.bleMode, 2)
            bleMode = 2
        }

        when (bleMode) {
            0 -> autoCallElevator()
            1 -> initShake()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // MainScope is not tied to the service, so without this cancel the loop would keep
        // broadcasting after the service is destroyed.
        launch?.cancel()
        launch = null
        mSensorManager?.unregisterListener(this)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onBleAutoEvent(autoEvent: BleAutoEvent) {
        if (autoEvent.isAuto) {
            autoCallElevator()
            LogUtil.e(tag, "启动自动蓝牙广播")
        } else {
            if (launch != null) {
                launch?.cancel()
                launch = null
            }
            LogUtil.e(tag, "停止自动蓝牙广播")
        }
    }

    @Subscribe
    fun onShakeEvent(shakeEvent: ShakeEvent) {
        if (shakeEvent.isSelect) {
            // Turning shake on first stops the timer loop by reusing the handler with false, so
            // both paths never run together.
            onBleAutoEvent(BleAutoEvent(false))
            initShake()

            LogUtil.e(tag, "启动摇一摇蓝牙广播")
        } else {
            LogUtil.e(tag, "停止摇一摇蓝牙广播")
            mSensorManager?.unregisterListener(this)
        }
    }

    // 初始化 摇一摇
    private fun initShake() {
        LogUtil.e(tag, "初始化 摇一摇")
        mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // 获取加速度传感器
        mAccelerometerSensor =
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // With no accelerometer no listener is registered, and shaking then does nothing.
        if (mAccelerometerSensor != null) mSensorManager?.registerListener(
            this,
            mAccelerometerSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )   // 注册加速度的监听
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // 获取x y z当前值
                val values = event.values
                val x = values[0]
                val y = values[1]
                val z = values[2]

                // Any single axis is enough, for example x = -18.2 gives 18.2 > 17; while isShake
                // is true further readings are ignored.
                if ((abs(x) > adsThreshold || abs(y) > adsThreshold || abs(z) > adsThreshold) && !isShake) {
                    isShake = true

                    callElevator()
                    // 振动两次
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            mVibrator?.vibrate(200)   // 单次震动
                            delay(500)                      // 延迟震动的
                            mVibrator?.vibrate(200)
                            isShake = false
                        }
                    }
                }
            }
        }

    }

    var launch: Job? = null

    // 自动蓝牙广播呼叫电梯
    private fun autoCallElevator() {
        // Cancels any running loop first so repeated enable events never leave two loops
        // broadcasting.
        launch?.cancel()
        launch = MainScope().launch {
            while (true) {
                BleBroadcast.getInstance(MyApp.nowActivity())
                    ?.init(false, null)
                // 7E3 is 7000 ms, so one broadcast goes out every 7 seconds; the delay is also
                // where cancel stops the loop.
                delay(7E3.toLong())
            }
        }
        // launch already starts the job, so this start call has no further effect.
        launch?.start()
    }

    // 摇一摇蓝牙广播呼叫电梯
    var isShake = false

    /**
     * Sends one broadcast, the same call as a single pass of the timer loop.
     */
    private fun callElevator() {
        // Skips the call if getInstance returns null, as the auto loop does.
        BleBroadcast.getInstance(MyApp.nowActivity())
            ?.init(false, null)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

}
