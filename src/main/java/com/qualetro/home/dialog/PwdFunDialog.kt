/*
 * Keeps one lazily created PwdFunDialog, which pops up a menu anchored to a given view. Each of
 * its two items routes through checkHousing with a target activity class. checkHousing reads the
 * stored "state" value and opens the login screen, the house selection screen or the target,
 * showing a toast for the first two.
 */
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
         * Public and mutable; setting it to null makes the next getInstance build a new instance.
         */
        var dialog: PwdFunDialog? = null
        fun getInstance(): PwdFunDialog {
            // The outer check skips locking once the instance exists. The inner check inside the
            // lock stops two threads that both saw null from each creating one.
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

    fun show(view: View?, activity: Activity?) {
        // The shared instance keeps no activity: each popup's handlers start screens from the
        // activity it was shown from.
        // A null view throws NullPointerException here.
        per.goweii.anylayer.a_2.c(view!!)
            .P0(
                b_2.VERTICAL, c_2.CENTER, d_2.ABOVE, true
            )
            .r0(R.layout.dialog_pwd_fun)
            .l0(a_2.g_2.BOTTOM)
            .z({ layer, _ ->
                run {
                    checkHousing(activity, PwdPersonalActivity::class.java)
                }
            }, R.id.password_personal)
            .z({ layer, _ ->
                run {
                    checkHousing(activity, PwdGuestListActivity::class.java)
                }
            }, R.id.password_guest)
            .S()


    }

    private fun checkHousing(activity: Activity?, c: Class<*>) {
        val stringUser = PreferenceUtils.getStringUser("state", activity)
        // Only "0" and "1" redirect. Any other value, including null, opens the requested screen;
        // for example, "2" from the personal item opens PwdPersonalActivity.
        if (stringUser == "0") {
            ToastUtil.showMessage(activity, "请先登录")
            openActivity(activity, LoginActivity::class.java)
        } else if (stringUser == "1") {
            ToastUtil.showMessage(activity, "请先认证房屋")
            openActivity(activity, HousesChoseActivity::class.java)
        } else {
            openActivity(activity, c)
        }
    }

    private fun openActivity(activity: Activity?, c: Class<*>) {
        val intent = Intent(activity, c)
        // Throws if no activity is given.
        activity!!.startActivity(intent)
    }
}
