/*
 * Shows a popup above a given view with two password entries and checks login and house status
 * before opening either screen. Tapping an entry dismisses the popup and calls checkHousing with
 * its target screen. A logged-in user whose saved house state matches the normal state key reaches
 * that screen. Otherwise a toast is shown and the user is sent to house selection or to login.
 * openActivity starts every screen from the activity passed to show, and the companion holds one
 * lazily created instance.
 */
package com.qualetro.home.views.dialog

import android.app.Activity
import android.content.Intent
import android.view.View

import com.qualetro.home.R
import com.qualetro.home.activity.PwdGuestListActivity
import com.qualetro.home.activity.PwdPersonalActivity
import com.qualetro.home.activity.house.HousesChoseActivity
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.SaveUtils

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer

class PwdFunDialog {

    /**
     * The shared instance keeps no activity: each popup's handlers start screens from the activity
     * it was shown from.
     */
    fun show(view: View?, activity: Activity?) {
        AnyLayer.popup(view!!)
            .align(PopupLayer.Align.Direction.VERTICAL, PopupLayer.Align.Horizontal.CENTER, PopupLayer.Align.Vertical.ABOVE, true)
            .contentView(R.layout.dialog_pwd_fun)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .onClickToDismiss({ _, _ ->
                checkHousing(activity, PwdPersonalActivity::class.java)
            }, R.id.password_personal)
            .onClickToDismiss({ _, _ ->
                checkHousing(activity, PwdGuestListActivity::class.java)
            }, R.id.password_guest)
            .show()
    }

    private fun checkHousing(activity: Activity?, aClass: Class<*>) {
        if (LoginUtils().loginState()) {
            val currentHouseState = SaveUtils.getString("CurrentHouseStateSaveKey")
            // Any saved value other than the normal state key sends the user to house selection
            // instead of the requested screen.
            if (currentHouseState == HouseStatus.Normal.stateKey) {
                openActivity(activity, aClass)
            } else {
                ToastUtil.showMessage(activity, "请先认证房屋")
                openActivity(activity, HousesChoseActivity::class.java)
            }
        } else {
            ToastUtil.showMessage(activity, "请先登录")
            openActivity(activity, LoginActivity::class.java)
        }
    }

    private fun openActivity(activity: Activity?, clazz: Class<*>) {
        val intent = Intent(activity, clazz)
        // The activity must not be null.
        activity!!.startActivity(intent)
    }

    companion object {
        var dialog: PwdFunDialog? = null

        /**
         * The outer null test avoids locking once the instance exists, and the inner test keeps
         * two threads that both passed it from each creating one.
         */
        val instance: PwdFunDialog
            get() {
                if (dialog == null)
                    synchronized(PwdFunDialog::class.java) {
                        if (dialog == null)
                            dialog = PwdFunDialog()
                    }
                return dialog!!
            }
    }
}
