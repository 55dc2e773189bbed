/*
 * Turns the phone into a BLE peripheral that advertises byte frames as service data under
 * Const.ble_UUID. An init method checks the adapter, stores the BluetoothManager and advertiser in
 * the companion object and opens a GATT server through setServer. Then callElevator,
 * startAdvertiseBleOutCall or sendAdvData start advertising. The default 18-byte frame comes from
 * readyData, built from the LoginModel and LoginHouseModel singletons, and
 * createAdvertiseDataInName renames the adapter from the same fields. The timed senders run on a
 * MainScope coroutine and end in stopAdvertise, which also closes the GATT server. An init call
 * must succeed first, since every sender dereferences advertiser with !!.
 */
package com.qualetro.home.util

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.ParcelUuid

import com.qualetro.home.Const
import com.qualetro.home.R
import com.qualetro.home.bleset.util.HexString
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.views.MyToast

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance per process, obtained through getInstance; the activity is used to show the
 * Bluetooth enable prompt and as the context for the GATT server.
 */
class BleBroadcast private constructor(var activity: Activity) {
    val tag:String = this::class.java.simpleName

    /**
     * Standard Client Characteristic Configuration descriptor UUID; setServer attaches it to
     * characterNotify so a client can write notification settings.
     */
    private val CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    private val UUID_LOST_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val UUID_LOST_WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    /**
     * Used both as the primary service UUID and as the notify characteristic's UUID in setServer.
     */
    private val UUID_LOST_ENABLE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")

    /**
     * Recreated by every setServer call; the descriptor-read handler replies with its value.
     */
    private var characterNotify: BluetoothGattCharacteristic? = null
    /**
     * Only one server is kept: setServer closes the previous one before opening another, and
     * stopAdvertise clears and closes it.
     */
    private var gattServer: BluetoothGattServer? = null

    /**
     * Null until setAdvSettings runs; only sendAdvData uses it, while the timed senders build
     * their own connectable, no-timeout settings.
     */
    private var advertiseSettings: AdvertiseSettings? = null


    /**
     * Prepares the advertiser and GATT server without sending anything. Returns true only when
     * Bluetooth is on and an advertiser exists. It returns false when Bluetooth is off, after
     * asking the user to turn it on, or when no advertiser exists, which also shows an error
     * toast.
     */
    fun init(): Boolean {
        var result = false
        // A missing BLE feature is only logged; the adapter checks below decide the result.
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtil.e(TAG, "ble not supported1")
        }
        manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = manager!!.adapter
        // The ?. sends a null adapter down the else branch, as if Bluetooth were off.
        if (adapter?.isEnabled == true) {
            LogUtil.e(TAG, "支持BLE Peripheral:" + adapter.isMultipleAdvertisementSupported)

            advertiser = adapter.bluetoothLeAdvertiser
        } else {
            LogUtil.e(TAG, "support not enable---")
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Only launches the system prompt with request code 1; nothing here waits for the
            // answer, so init must run again once Bluetooth is on.
            activity.startActivityForResult(intent, 1)
            return false
        }
        if (null == advertiser) {
            MyToast.showError(R.string.device_ble_error)
        } else {
            setServer(activity)
            result = true
        }
        return result
    }

    /**
     * Fallback callback, used by setServer only when the first openGattServer returns null; its
     * read handler defers to the base class and sends no response of its own.
     */
    private class CurrentTimeCallback : BluetoothGattServerCallback() {
        private var mGattServer: BluetoothGattServer? = null
        fun setGattServer(mGattServer: BluetoothGattServer?) {
            this.mGattServer = mGattServer
        }

        override fun onCharacteristicReadRequest(device: BluetoothDevice, requestId: Int,
            offset: Int, characteristic: BluetoothGattCharacteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        }
    }

    /**
     * Same checks as init(), plus an optional immediate send through callElevator. The result
     * reports setup only; advertising failures arrive later through mAdvertiseCallback.
     */
    fun init(auto: Boolean, data: ByteArray?): Boolean {
        var result = false
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtil.e(TAG, "ble not supported1")
        }
        manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = manager!!.adapter
        if (null == adapter) {
            LogUtil.e(TAG, "ble not supported2")
        }
        if (adapter?.isEnabled == true) {
            LogUtil.e(TAG, "支持BLE Peripheral:" + adapter.isMultipleAdvertisementSupported)
            advertiser = adapter.bluetoothLeAdvertiser
        } else {
            LogUtil.e(TAG, "support not enable---")
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity.startActivityForResult(intent, 1)
            return false
        }
        if (null == advertiser) {
            // BleDialog calls this on an IO thread, where a toast can't be made.
            activity.runOnUiThread { MyToast.showError(R.string.device_ble_error) }
        } else {
            setServer(activity)
            // Advertising starts here only when auto is false; with no data it sends the current
            // house's frame (readyData). Otherwise only the GATT server is set up.
            if (!auto) {
                callElevator(data ?: readyData())
            }
            result = true
        }
        return result
    }


    /**
     * Skips the BLE feature check and sends data for three seconds through
     * startAdvertiseBleOutCall; returns false under the same conditions as init().
     */
    fun initWithBleOutCall(data: ByteArray): Boolean {
        var result = false
        manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = manager!!.adapter
        if (null == adapter) {
            LogUtil.e(TAG, "ble not supported2")
        }
        if (adapter?.isEnabled == true) {
            LogUtil.e(TAG, "支持BLE Peripheral:" + adapter.isMultipleAdvertisementSupported)
            advertiser = adapter.bluetoothLeAdvertiser
        } else {
            LogUtil.e(TAG, "support not enable---")
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity.startActivityForResult(intent, 1)
            return false
        }
        if (null == advertiser) {
            MyToast.showError(R.string.device_ble_error)
        } else {
            setServer(activity)
            startAdvertiseBleOutCall(data)
            result = true
        }
        return result
    }



    /**
     * Each call launches on its own MainScope. If an earlier run still advertises with
     * mAdvertiseCallback, Android rejects the start with ADVERTISE_FAILED_ALREADY_STARTED and the
     * failure toast appears.
     */
    private fun startAdvertiseBleOutCall(data: ByteArray) {
        val mainScope = MainScope()
        mainScope.launch {
            withContext(Dispatchers.Main) {
                advertiser!!.startAdvertising(createAdvSettings(true, 0), createAdvertiseData(data),
                    mAdvertiseCallback)
            }
            // The settings use timeout 0, so this delay followed by stopAdvertise is what ends the
            // broadcast.
            delay(3000L)

            stopAdvertise()
        }
    }


    @SuppressLint("NewApi")
    fun createAdvertiseData(data: ByteArray?): AdvertiseData? {
        val localData = data ?: readyData()
        // run returns its last expression, the Builder from addServiceData, so mAdvertiseData is
        // still a builder and is built below.
        val mAdvertiseData = AdvertiseData.Builder().run {
            setIncludeDeviceName(false)
            setIncludeTxPowerLevel(false)
            addServiceUuid(ParcelUuid.fromString(Const.ble_UUID))
            addServiceData(ParcelUuid.fromString(Const.ble_UUID), localData)
        }
        LogUtil.e(TAG,"发送数据 ${HexString.bytesToHex(data)} | 发送数据长度${data?.size}")
        val mAdvertiseSetting = mAdvertiseData.build()
        if (mAdvertiseSetting == null)
            LogUtil.e(TAG, "mAdvertiseSetting == null")

        return mAdvertiseSetting
    }

    /**
     * Builds one primary service that holds a read/write characteristic and a notify
     * characteristic with its configuration descriptor. It then reopens the GATT server and
     * registers that service. Returns false only when both openGattServer attempts give null; the
     * init methods ignore the result.
     */
    private fun setServer(context: Context): Boolean {
        val writeChar = BluetoothGattCharacteristic(UUID_LOST_WRITE,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE);
        var mWriteService = BluetoothGattService(UUID_LOST_ENABLE,
            BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characterNotify =  BluetoothGattCharacteristic(UUID_LOST_ENABLE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,BluetoothGattCharacteristic.PERMISSION_READ);
        var descriptor = BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE);
        characterNotify?.addDescriptor(descriptor)

        mWriteService.addCharacteristic(writeChar);
        mWriteService.addCharacteristic(characterNotify);

        gattServer?.close()
        gattServer = manager!!.openGattServer(context, object : BluetoothGattServerCallback() {
            override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
                super.onConnectionStateChange(device, status, newState)
                LogUtil.e(TAG, "onConnectionStateChange:$device" +
                    "    $status" +
                    "   $newState")
            }

            override fun onServiceAdded(status: Int, service: BluetoothGattService) {
                super.onServiceAdded(status, service)

                LogUtil.e(TAG, "service added")
            }

            override fun onCharacteristicReadRequest(device: BluetoothDevice, requestId: Int,
                offset: Int, characteristic: BluetoothGattCharacteristic) {
                super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
                // Every read succeeds with the characteristic's whole stored value; the requested
                // offset is echoed back, not applied.
                gattServer!!.sendResponse(device, requestId,
                    BluetoothGatt.GATT_SUCCESS, offset,
                    characteristic.value);
                LogUtil.e(TAG, "onCharacteristicReadRequest")
            }

            override fun onCharacteristicWriteRequest(device: BluetoothDevice, requestId: Int,
                characteristic: BluetoothGattCharacteristic, preparedWrite: Boolean,
                responseNeeded: Boolean, offset: Int, value: ByteArray) {
                super.onCharacteristicWriteRequest(device, requestId, characteristic,
                    preparedWrite, responseNeeded, offset, value)
                // Writes are acknowledged with success and no data whatever responseNeeded says;
                // the value is not stored, only its first byte is logged, or null when empty.
                gattServer!!.sendResponse(device, requestId,
                    BluetoothGatt.GATT_SUCCESS, offset, null);
                LogUtil.e(TAG, "onCharacteristicWriteRequest" + value.getOrNull(0))
            }

            override fun onDescriptorReadRequest(device: BluetoothDevice, requestId: Int,
                offset: Int, descriptor: BluetoothGattDescriptor) {
                super.onDescriptorReadRequest(device, requestId, offset, descriptor)
                // Any descriptor read is answered with characterNotify's value.
                gattServer!!.sendResponse(device, requestId,
                    BluetoothGatt.GATT_SUCCESS, offset,
                    characterNotify!!.value);
                LogUtil.e(TAG, "onDescriptorReadRequest")
            }

            override fun onDescriptorWriteRequest(device: BluetoothDevice, requestId: Int,
                descriptor: BluetoothGattDescriptor, preparedWrite: Boolean,
                responseNeeded: Boolean, offset: Int, value: ByteArray) {
                super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite,
                    responseNeeded, offset, value)
                // Descriptor writes, such as enabling notifications, are confirmed by echoing the
                // written bytes back.
                gattServer!!.sendResponse(device, requestId,
                    BluetoothGatt.GATT_SUCCESS, offset,
                    value);
                LogUtil.e(TAG, "onDescriptorWriteRequest")
            }

            override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
                super.onExecuteWrite(device, requestId, execute)
                LogUtil.e(TAG, "onExecuteWrite")
            }

            override fun onNotificationSent(device: BluetoothDevice, status: Int) {
                super.onNotificationSent(device, status)
                LogUtil.e(TAG, "onNotificationSent: ")
            }

            override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
                super.onMtuChanged(device, mtu)
                LogUtil.e(TAG, "onExecuteWrite")
            }
        })

        // Null here means openGattServer failed; one retry with CurrentTimeCallback is made before
        // giving up.
        if (gattServer != null) {
            gattServer!!.addService(mWriteService)
        } else {
            val currentTimeCallback = CurrentTimeCallback()
            gattServer = manager!!.openGattServer(context, currentTimeCallback)
            if (null == gattServer) {
                LogUtil.e(TAG, "1---gattServer is null")
                return false
            } else {
                gattServer!!.addService(mWriteService)
                LogUtil.e(TAG, "2----gattServer is not null")
            }
        }
        return true
    }

    /**
     * Sends the same payload in two three-second phases on the main thread. The first goes through
     * createAdvertiseDataInName, which also renames the adapter, and the second through plain
     * createAdvertiseData. The stopAdvertise between them frees mAdvertiseCallback for reuse but
     * also closes the GATT server, so the second phase runs with no service registered.
     */
    private fun callElevator(data: ByteArray) {
        val mainScope = MainScope()
        mainScope.launch {
            withContext(Dispatchers.Main) {
                advertiser!!.startAdvertising(createAdvSettings(true, 0), createAdvertiseDataInName(data),
                    mAdvertiseCallback)
            }
            delay(3000L)

            stopAdvertise()
            delay(1000L)
            withContext(Dispatchers.Main) {
                advertiser!!.startAdvertising(createAdvSettings(true, 0), createAdvertiseData(data),
                    mAdvertiseCallback)
            }

            delay(3000L)

            stopAdvertise()
        }
    }


    /**
     * Starts advertising with the settings stored by setAdvSettings and has no automatic stop. The
     * success toast shows as soon as startAdvertising returns; a failure is reported separately by
     * mAdvertiseCallback.
     */
    fun sendAdvData(data: ByteArray?) {
        advertiser!!.startAdvertising(advertiseSettings, createAdvertiseData(data), mAdvertiseCallback)
        LogUtil.e(tag, "BLE 发送成功")
        MyToast.showSuccess(R.string.send_success)
    }

    /**
     * 创建 广播设置
     *
     * @param auto 设备是否可以连接
     * @param timeout 广播的时间，0代表无时间限制
     */
    fun setAdvSettings(auto: Boolean, timeout: Int): BleBroadcast? {
        advertiseSettings = createAdvSettings(auto, timeout)
        // Returns the shared instance so calls chain, e.g. setAdvSettings(true,
        // 0)?.sendAdvData(bytes).
        return broadcast
    }

    /**
     * Balanced interval and high transmit power are fixed; only connectability and the timeout in
     * milliseconds vary. Android rejects timeouts above 180000 ms, and 0 means advertise until
     * stopped.
     */
    fun createAdvSettings(connectAble: Boolean, timeoutMillis: Int): AdvertiseSettings? {
        val builder = AdvertiseSettings.Builder()
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
        builder.setConnectable(connectAble)
        builder.setTimeout(timeoutMillis)
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
        val advertiseSettings = builder.build()
        if (advertiseSettings == null)
            LogUtil.e(TAG, "adver setting is null")

        return advertiseSettings
    }


    /**
     * 组装 18 字节的默认广播数据（房号、板号、密码、门侧、楼层位、校验和）
     */
    private fun readyData(): ByteArray {

        // Layout, big-endian where two bytes are used: [0-1] low 16 bits of rid, [2] sortbar, [3]
        // 90, [4] 0, [5-6] cellmm, [7] 0xA1, [8] door side, [9-16] floor bitmap, [17] checksum of
        // bytes 5 to 16.
        var cellmmIntherouse = LoginHouseModel.getInstance().cellmm

        val celllmm = cellmmIntherouse.toInt()
        val sortbarIntherouse = LoginHouseModel.getInstance().sortbar
        val sortbar = sortbarIntherouse.toInt()
        val data = ByteArray(18)
        val rid = LoginModel.getInstance().rid.toInt()
        // Only rid's low 16 bits survive: rid 1234 (0x04D2) gives 0x04, 0xD2, and 70000 (0x11170)
        // gives 0x11, 0x70.
        data[0] = (rid shr 8 and 0xff).toByte()
        data[1] = (rid and 0xff).toByte()

        // 方向
        data[2] = sortbar.toByte()
        data[3] = 90.toByte()

        //组号，总是0，用户不可以设置。
        data[4] = 0

        // Same split as rid: cellmm 0x1234 gives h=0x12, l=0x34; bits above the low 16 are
        // dropped.
        val h = celllmm shr 8 and 0xff
        val l = celllmm and 0xff
        // 发送密码过来的。
        data[5] = h.toByte()
        data[6] = l.toByte()

        data[7] = 0xA1.toByte()


        // This comparison ignores case: "A" or "a" gives 1, and any other value gives
        // 2. The device name below uppercases the side as well.
        if ("A".equals(LoginHouseModel.getInstance().doorside, ignoreCase = true))
            data[8] = 1.toByte()
        else
            data[8] = 2.toByte()


        // 楼数据

        val wulihaoceng = LoginHouseModel.getInstance().physicalfloor
        LogUtil.e(TAG, "物理楼层 " + wulihaoceng + " | 蓝牙密码 " + celllmm + "--h--" + h + "---l--" + l + " ? " + data[0].toInt())

        //多字节的一位地址
        var i = wulihaoceng / 8
        //操作位，一个字节
        var k = wulihaoceng % 8
        // These steps map physical floor f from 1 to 64 to the byte (f-1)/8 places back from
        // data[16] and to bit (f-1)%8. Floor 1: i=0, k=1 becomes 0, so data[16]=0x01. Floor 8:
        // i=1, k=0 becomes i=0, k=7, so data[16]=0x80. Floor 9: i=1, k=1 becomes 0, so
        // data[15]=0x01. Floor 64: data[9]=0x80.
        if (i > 0 && k == 0) {
            i--
        }

        if (k == 0) {
            k = 7
        } else {
            k -= 1
        }


        var louceng1:Byte = 0
        var louceng2:Byte = 0
        var louceng3:Byte = 0
        var louceng4:Byte = 0
        var louceng5:Byte = 0
        var louceng6:Byte = 0
        var louceng7:Byte = 0
        var louceng8:Byte = 0

        // One floor byte gets one bit. An i of 8 or more (floors above 64) matches no branch and
        // leaves all eight bytes zero. Floor 0 gives i=0, k=7, the same bit as floor 8.
        when(i) {
            // 1 shl 7 is 128, which toByte stores as -128, bit pattern 0x80.
            0 -> { louceng8 = (1 shl k).toByte() }
            1 -> { louceng7 = (1 shl k).toByte() }
            2 -> { louceng6 = (1 shl k).toByte() }
            3 -> { louceng5 = (1 shl k).toByte() }
            4 -> { louceng4 = (1 shl k).toByte() }
            5 -> { louceng3 = (1 shl k).toByte() }
            6 -> { louceng2 = (1 shl k).toByte() }
            7 -> { louceng1 = (1 shl k).toByte() }
        }
        // 楼数据
        data[9]  = louceng1
        data[10] = louceng2
        data[11] = louceng3
        data[12] = louceng4
        data[13] = louceng5
        data[14] = louceng6
        data[15] = louceng7
        data[16] = louceng8


        //校验

        var sum = 0
        // Sums bytes 5 through 16 as signed values; masking with 0xff still gives the low byte of
        // the unsigned sum. Example: cellmm 0x1234, side A, floor 1 gives 0x12+0x34+0xA1+0x01+0x01
        // = 0xE9. Signed, that is 18+52-95+1+1 = -23, and -23 and 0xff = 233 = 0xE9. Bytes 0 to 4
        // are not checked.
        for (j in 0..11) {
            sum += data[j + 5].toInt()
        }
        data[17] = (sum and 0xff).toByte()

         LogUtil.e(TAG,"发送数据 $data | 发送数据长度${data.size}")
        return data
    }

    /**
     * Renames the local adapter to fixed-width text built from the login fields. It then builds
     * the same kind of packet as createAdvertiseData, but uses data as given, with no readyData
     * fallback. The name is not in the packet itself, since setIncludeDeviceName is false.
     */
    fun createAdvertiseDataInName(data: ByteArray?): AdvertiseData? {

        val id = StringBuilder("00000" +
            LoginModel.getInstance().rid)
        // Pads with zeros on the left and keeps the last five characters: rid 1234 gives "01234",
        // while 1234567 keeps only "34567".
        val ids = id.substring(id.length - 5)
        val side = LoginHouseModel.getInstance().doorside
        val sides = side.uppercase()
        var cell = StringBuilder("0000" + LoginHouseModel.getInstance().cellmm)
        val cells = cell.substring(cell.length - 4)
        var louc = StringBuilder("00" + LoginHouseModel.getInstance().physicalfloor)
        val loucs = louc.substring(louc.length - 2)
        // Example: rid 1234, side "a", cellmm 56 and floor 7 give "AJ01234A66M 00561107". cellmm
        // and floor are padded and cut to 4 and 2 characters the same way, so floor 123 shows as
        // "23".
        val name = String.format("AJ%s%s66M %s11%s", ids, sides, cells, loucs)


        // 名字 的设置。
        LogUtil.e(tag, "Name: $name")


        // The rename applies to the adapter itself, not just this advertisement; a null manager or
        // adapter skips it.
        manager?.adapter?.setName(name)

        val builder = AdvertiseData.Builder()
        builder.run {
            setIncludeDeviceName(false)
            setIncludeTxPowerLevel(false)
            addServiceUuid(ParcelUuid.fromString(Const.ble_UUID))
            addServiceData(ParcelUuid.fromString(Const.ble_UUID), data)
        }

        val meAdvertisementSetData = builder.build()
        if (meAdvertisementSetData == null)
            LogUtil.e(TAG, "mAdvertiseSetting == null")

        return meAdvertisementSetData
    }

    /**
     * Stops the advertisement started with mAdvertiseCallback, then removes the service and closes
     * the GATT server. gattServer keeps its reference, and the next setServer closes it again
     * before opening a new one.
     */
    private fun stopAdvertise(){
        LogUtil.e(TAG, "stop advertise")
        advertiser?.stopAdvertising(mAdvertiseCallback)
        if (gattServer!=null) {
            gattServer!!.clearServices()
            gattServer!!.close()
        }
    }

    /**
     * Shared by every start and stop; Android matches an advertisement to its callback, which lets
     * stopAdvertise end whichever start used it.
     */
    internal val mAdvertiseCallback: AdvertiseCallback = object : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            super.onStartSuccess(settingsInEffect)
        }

        override fun onStartFailure(errorCode: Int) {
            super.onStartFailure(errorCode)
            val errMessage: String
            // Known error codes map to fixed messages; any other code gets the generic failure
            // text, which is both logged and shown as a toast.
            errMessage = when (errorCode) {
                AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED -> "广播正在进行中"

                AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR -> "内部错误操作失败"

                AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> "此平台不支持此功能"

                AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> "无法发送广播，没有广播实例"
                AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE -> "数据超长"
                else -> "发送失败"
            }
            LogUtil.e(BleBroadcast::class.java.simpleName,errMessage)
            MyToast.showError(errMessage)
        }
    }

    companion object {
        private const val TAG = "BleBroadcast"

        /**
         * Public, process-wide fields rewritten by every init call; the instance methods read
         * these instead of instance state.
         */
        var manager: BluetoothManager? = null
        var advertiser: BluetoothLeAdvertiser? = null


        private var broadcast: BleBroadcast? = null

        /**
         * The instance is kept for the life of the process. Each call binds it to the activity
         * passed, so a closed screen is not used after another one calls.
         */
        @JvmStatic
        fun getInstance(activity: Activity): BleBroadcast? {
            // Double-checked creation: the outer check skips the lock once the instance exists,
            // and the inner check keeps two threads that both saw null from creating two
            // instances.
            if (broadcast == null) {
                synchronized(BleBroadcast::class.java) {
                    if (broadcast == null) {
                        broadcast = BleBroadcast(activity)
                    }
                }
            }
            broadcast!!.activity = activity
            return broadcast
        }
    }

}
