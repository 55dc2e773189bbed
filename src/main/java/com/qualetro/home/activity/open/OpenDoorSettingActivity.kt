/*
 * Lets the user pick one of three BLE door-opening modes with three radio buttons that are kept
 * exclusive by hand. onResume reads the stored mode, checks the matching button and attaches
 * listeners. Checking a button calls bleMode, which saves the mode, clears the other two buttons
 * and posts a ShakeEvent and a BleAutoEvent. Other EventBus subscribers use these events to switch
 * shake detection and automatic opening. Permission results are forwarded to EasyPermissions.
 */
package com.qualetro.home.activity.open

import android.os.Bundle
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.activity.PwdPersonalActivity
import com.qualetro.home.databinding.ActivityOpenDoorSettingBinding
import com.qualetro.home.event.BleAutoEvent
import com.qualetro.home.event.ShakeEvent
import com.qualetro.home.util.SaveUtils
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class OpenDoorSettingActivity : BaseActivity() {
    val tag = this::class.java.simpleName
    lateinit var binding: ActivityOpenDoorSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenDoorSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Opens the password screen through BaseActivity.start.
        binding.minePassword.setOnClickListener { start(PwdPersonalActivity::class.java) }
    }


    // 0 = automatic, 1 = shake, 2 = manual
    private fun bleMode(mode: Int) {
        // The mode is saved before the buttons change. Unchecking the other buttons fires their
        // listeners with isChecked false, and those calls do nothing.
        SaveUtils.setInt(SaveKey.bleMode, mode)
        when (mode) {
            0 -> {
                binding.bleManualRadio.isChecked = false
                binding.bleWobbleRadio.isChecked = false
                // Each mode maps to one pair of flags. Mode 0 gives shake off and auto on, mode 1
                // gives shake on and auto off, and mode 2 turns both off.
                EventBus.getDefault().post(ShakeEvent(false))
                EventBus.getDefault().post(BleAutoEvent(true))
            }
            1 -> {
                binding.bleAutoRadio.isChecked = false
                binding.bleManualRadio.isChecked = false
                EventBus.getDefault().post(ShakeEvent(true))
                EventBus.getDefault().post(BleAutoEvent(false))
            }
            2 -> {
                binding.bleAutoRadio.isChecked = false
                binding.bleWobbleRadio.isChecked = false
                EventBus.getDefault().post(ShakeEvent(false))
                EventBus.getDefault().post(BleAutoEvent(false))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Clearing all three first means a stored value outside 0..2 leaves no button checked.
        binding.bleAutoRadio.isChecked = false
        binding.bleWobbleRadio.isChecked = false
        binding.bleManualRadio.isChecked = false
        // On the first resume no listeners are attached yet, so restoring the check posts nothing.
        // On later resumes the listeners from the previous resume are still attached, so checking
        // the stored button calls bleMode again and re-posts the same events.
        when (SaveUtils.getInt(SaveKey.bleMode)) {
            0 -> {
                binding.bleAutoRadio.isChecked = true
            }
            1 -> {
                binding.bleWobbleRadio.isChecked = true
            }
            2 -> {
                binding.bleManualRadio.isChecked = true
            }
        }
        binding.bleAutoRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) bleMode(0)
        }
        binding.bleWobbleRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) bleMode(1)
        }
        binding.bleManualRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) bleMode(2)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions so it can process it for this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
