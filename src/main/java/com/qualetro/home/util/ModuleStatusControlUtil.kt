/*
 * Gates a feature on its cached module status. If HomeRepository reports the module enabled, the
 * callback runs at once. Otherwise a dialog asks the user to upgrade: its download button calls
 * HomeRepository().moduleControlCheckUpdate, and touching outside does not close it.
 * moduleStatusDownload takes a URL and either asks before using mobile data or downloads directly.
 */
package com.qualetro.home.util

import android.app.Activity
import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.qualetro.home.R
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.repository.HomeRepository
import com.qualetro.home.views.dialog.AppUpdateDialog
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils

class ModuleStatusControlUtil {

    private fun showModuleStatusTips(mContext: Context, function: () -> Unit) {
        MaterialDialog(mContext).show {
            title(text = "升级提示")
            message(text = "您的APP版本过低，已严重影响您使用该功能，请升级至最新版本，点击“下载” \n 注意：升级过程中将无法使用软件 ") {
                messageTextView.setTextColor(mContext.resources.getColor(R.color.style_text))
            }
            this.positiveButton(text = "下载") {
                HomeRepository().moduleControlCheckUpdate()
                it.dismiss()
            }
            this.negativeButton(text = "取消") {
                // Cancelling the dialog still runs the gated callback, so the feature opens after
                // the user declines the upgrade.
                function()
                it.dismiss()
            }
            this.cancelOnTouchOutside(false)
        }
    }

    fun moduleStatusDownload(mContext: Context,downloadUrl:String){

            if (downloadUrl.isNotEmpty()){
                if (NetworkUtils.isMobileData()) {
                    // mContext is cast to Activity here, so a non-Activity context on mobile data
                    // throws ClassCastException.
                    AppUpdateDialog().showMobileDataTips(mContext as Activity,downloadUrl)
                } else {
                    Util.directDownload(downloadUrl,mContext)
                }
            }else{
                // An empty URL only shows a toast, and no download is started.
                ToastUtils.make().show("获取下载地址失败")
            }
    }

    fun showModuleStatusTips(
        moduleName: ModuleControlName,
        mContext: Context,
        function: () -> Unit
    ) {
        val isEnable = HomeRepository().getModuleControlStatusFromCache(moduleName)
        if (isEnable) {//启用
            function()
        } else {
            showModuleStatusTips(mContext,function)
        }
    }
}
