package com.qualetro.home.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.activity.PwdGuestListActivity
import com.qualetro.home.activity.PwdPersonalActivity
import com.qualetro.home.activity.house.HousesChoseActivity
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.util.PreferenceUtils
import per.goweii.anylayer.dialog.a_2
import q8.b_2
import q8.c_2
import q8.d_2

class PwdFunDialog {
    companion object {
        /**
         * Double-checked: the null test inside the lock stops two threads that both saw null from
         * creating two instances.
         */
        var dialog: PwdFunDialog? = null
        fun getInstance(): PwdFunDialog {
            if (dialog == null) {
                synchronized(PwdFunDialog::class.java) {
                    if (dialog == null) {
                        dialog = PwdFunDialog()
                    }
                }
            }
            return dialog!!
        }
    }

    var activity: Activity? = null
    fun show(view: View?, activity: Activity?) {
        // Set on the shared instance only while a menu handler runs, so each popup starts screens
        // from the activity it was shown from.
        this.activity = null
        // A null view throws NullPointerException here.
        per.goweii.anylayer.a_2.c(view!!)
            .P0(
                b_2.VERTICAL, c_2.CENTER, d_2.ABOVE, true
            )
            .r0(R.layout.dialog_pwd_fun)
            .l0(a_2.g_2.BOTTOM)
            .z({ layer, _ ->
                run {
                    this.activity = activity
                    checkHousing(PwdPersonalActivity::class.java)
                    this.activity = null
                }
            }, R.id.password_personal)
            .z({ layer, _ ->
                run {
                    this.activity = activity
                    checkHousing(PwdGuestListActivity::class.java)
                    this.activity = null
                }
            }, R.id.password_guest)
            .S()


    }

    /**
     * "0" sends the user to login, "1" to house verification. Any other value, including null,
     * opens the requested screen.
     */
    private fun checkHousing(c: Class<*>) {
        val stringUser = PreferenceUtils.getStringUser("state", activity)
        if (stringUser == "0") {
            ToastUtil.showMessage(activity, "请先登录")
            openActivity(LoginActivity::class.java)
        } else if (stringUser == "1") {
            ToastUtil.showMessage(activity, "请先认证房屋")
            openActivity(HousesChoseActivity::class.java)
        } else {
            openActivity(c)
        }
    }

    private fun openActivity(c: Class<*>) {
        val intent = Intent(activity, c)
        // Requires that the menu handler has set activity first.
        activity!!.startActivity(intent)
    }
}
