/*
 * Shows a dialog with up and down buttons that sends a landing call to the server for the
 * logged-in house's location and reports the result. onCreate inflates the binding and wires the
 * buttons. Each click highlights the pressed button and launches callLift in the dialog's main
 * scope. callLift builds the request from LoginHouseModel, posts it on the IO dispatcher, and maps
 * the reply code to a toast. It then closes both the loading dialog and this dialog, whatever the
 * outcome.
 */
package com.qualetro.home.views.popuwindow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.qualetro.home.R
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.DialogCallLiftBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.Util
import com.qualetro.home.views.MyToast
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallLiftDialog(context: Context) : Dialog(context),CoroutineScope by MainScope() {
    lateinit var binding: DialogCallLiftBinding
    val tag: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCallLiftBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        binding.up.setOnClickListener {
            binding.up.setBackgroundResource(R.drawable.to_up)
            binding.down.setBackgroundResource(R.drawable.down)
            // The up button sends direction 2, and the down listener sends 1.
            callLift(2)
        }

        binding.down.setOnClickListener {
            binding.up.setBackgroundResource(R.drawable.up)
            binding.down.setBackgroundResource(R.drawable.to_down)
            callLift(1)
        }
    }

    private fun callLift(direction: Int) {
        launch {
            val map = mutableMapOf<String, Any>()
            map["CELLID"] = LoginHouseModel.getInstance().getCELLID()
            map["UNITID"] = LoginHouseModel.getInstance().getUNITID()
            map["UNITNO"] = LoginHouseModel.getInstance().getUNITNO()
            map["DOORSIDE"] = LoginHouseModel.getInstance().getDOORSIDE()
            map["PHYSICALFLOOR"] = LoginHouseModel.getInstance().getPHYSICALFLOOR()
            map["LANDINGTYPE"] = "E"
            map["DIRECTION"] = direction
            Util.showLoadDialog(context, "请求中，请稍等...")
            // The blocking post runs on the IO dispatcher so the main thread, which is showing the
            // loading dialog, stays free.
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appSend2device/landing.do", map)
            }
            // An empty reply is treated as a connection failure and is only logged, with no toast.
            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)
                try {
                    val model = Gson().fromJson<BaseModel<*>>(res, BaseModel::class.java)
                    when (model.getCode()) {
                        101 -> MyToast.showSuccess("呼梯成功，请等待")
                        201 -> MyToast.showError("呼梯失败，请等待")
                        209 -> MyToast.showError("迫降失败，请等待")
                        else -> MyToast.showError(model.getMsg())
                    }
                    // Keeps the dialog open for one second after the toast, and a parse failure
                    // throws before this line and skips the wait.
                    delay(1000)
                } catch (e: Exception) {
                    LogUtil.e(tag, "数据解析失败，${e.message}")
                }
            } else {
                LogUtil.e(tag, "连接服务器失败")
            }
            Util.dismissLoadDialog()
            dismiss()
        }
    }


}
