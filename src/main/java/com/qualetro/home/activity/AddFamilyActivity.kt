/*
 * Collects a name and phone number to invite someone into the current room, which is shown at the
 * top. On each tap the input is checked in order: empty phone, empty name, then phone format. The
 * first failure shows an error and stops. Valid input is sent through AddUser, with type "F" when
 * the family box is checked and "R" otherwise. The reply arrives in addUserCallback, and the
 * screen stays open either way.
 */
package com.qualetro.home.activity

import android.os.Bundle

import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.databinding.ActivityInvitationBinding
import com.qualetro.home.http.AddUser
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast

/**
 *    desc  : 邀请家庭成员
 */
class AddFamilyActivity : BaseActivity(), AddUser.Callback {

    lateinit var binding: ActivityInvitationBinding

    val tag = this::class.java.simpleName

    var phone = ""
    var name = ""
    var start = ""
    var end = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvitationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.address.text = SaveUtils.getString(SaveKey.NowRoomName)

        binding.invitation.setOnClickListener {
            // Read fresh on every tap, so edits made after a failed check are picked up.
            phone = binding.phone.text.toString()
            name = binding.name.text.toString()
            if (phone.isEmpty()) {
                MyToast.showError(R.string.please_input_phone)
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                MyToast.showError(R.string.please_input_relname)
                return@setOnClickListener
            }
            if (!Utils.isPhone(phone)) {
                MyToast.showError(R.string.please_correct_phone)
                return@setOnClickListener
            }
            // Any state other than checked, for example unchecked, sends "R".
            val type = if (binding.family.isChecked) "F" else "R"
            AddUser(this).execute(name, phone, type)
        }
    }

    /**
     * Code 101 counts as success; any other code shows the server message as an error, and the
     * inputs are kept.
     */
    override fun addUserCallback(model: BaseModel) {
        if (model.code == 101) {
            MyToast.showSuccess(model.msg)
        } else {
            MyToast.showError(model.msg)
        }
    }
}
