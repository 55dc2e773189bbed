/*
 * Shows the app-update prompt as a centered AnyLayer dialog that slides in from the bottom.
 * Outside taps and the back key are both disabled, so the dialog closes only through its buttons.
 * bindData fills in the version and release notes and chooses which buttons are visible, and one
 * click handler routes every button. A download started on mobile data first goes through
 * showMobileDataTips, a second dialog that either starts the download or opens system settings.
 */
package com.qualetro.home.views.dialog

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.qualetro.home.R
import com.qualetro.home.http.CheckUpdateType
import com.qualetro.home.util.Util
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

class AppUpdateDialog {

    /**
     * 弹出版本更新窗口
     */
    fun dialog(
        activity: Activity,
        version: String,
        releaseNotes: String,
        isForce: Boolean,
        downloadUrl: String,
        checkType: CheckUpdateType
    ) {
        val dialog = AnyLayer.dialog(activity)
        dialog.cancelableOnTouchOutside(false)
        dialog.contentView(R.layout.dialog_app_update)
            .gravity(Gravity.CENTER)
            .backgroundBlurPercent(0.01f)
            .backgroundColorRes(R.color.dialog_bg)
            .cancelableOnKeyBack(false)
            .animator(object : Layer.AnimatorCreator {

                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomOutAnim(target)
                }

            })
            .onClick(
                { layer, view ->
                    when (view.id) {
                        R.id.cancel -> {
                            // Only an automatic check passes the declined version to
                            // Util.saveVersion; on a manual check, cancel just closes the dialog.
                            if (checkType == CheckUpdateType.Auto) Util.saveVersion(version)
                            layer.dismiss()
                        }

                        R.id.download -> {
                            // On mobile data the download waits for the confirmation dialog. This
                            // layer is dismissed in both branches, so the tips dialog takes its
                            // place.
                            if (NetworkUtils.isMobileData()) {
                                showMobileDataTips(activity, downloadUrl)
                            } else {
                                Util.directDownload(downloadUrl, activity)
                            }
                            layer.dismiss()
                        }

                        R.id.force_download -> {
                            Util.directDownload(downloadUrl, activity)
                            layer.dismiss()
                        }
                    }
                },
                R.id.download, R.id.cancel, R.id.force_download
            )
            .bindData { layer ->
                val viewVersion = layer.getView<TextView>(R.id.version)
                val viewMsg = layer.getView<TextView>(R.id.message)
                val btnCancel = layer.getView<AppCompatButton>(R.id.cancel)
                val btnDownload = layer.getView<AppCompatButton>(R.id.download)
                val btnForceUpdate = layer.getView<AppCompatButton>(R.id.force_download)
                viewVersion.text = version
                viewMsg.text = releaseNotes
                // A forced update hides cancel and download, which leaves force_download as the
                // only way out. Otherwise force_download is hidden and the other two stay as the
                // layout sets them.
                if (isForce) {
                    btnCancel.visibility = View.GONE
                    btnDownload.visibility = View.GONE
                    btnForceUpdate.visibility = View.VISIBLE
                } else {
                    btnForceUpdate.visibility = View.GONE
                }
            }
            .show()
    }

    /**
     * Asks before downloading over mobile data, warning of an estimated 40M of traffic. The
     * positive button starts the download and the negative one opens system settings so the user
     * can switch to Wi-Fi. Both buttons close the dialog, and with cancelable and
     * cancelOnTouchOutside turned off, nothing else closes it.
     */
    fun showMobileDataTips(activity: Activity, downloadURL: String) {
        val dialog = MaterialDialog(activity)
            .title(text = "当前正在使用移动流量")
            .message(text = "检测到当前正在使用移动流量，预计消耗流量40M，是否继续下载") {
                messageTextView.setTextColor(activity.resources.getColor(R.color.style_text))
            }
            .positiveButton(text = "立即下载") {
                Util.directDownload(downloadURL, activity)
                it.dismiss()
            }
            .negativeButton(text ="打开WIFI") {
                // The application context starts this activity, not the activity, so
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity
                // context.
                Utils.getApp().startActivity(Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                it.dismiss()
            }
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.show()
    }
}
