/*
 * A dialog for calling a lift up or down that runs its own coroutines in a MainScope. onCreate
 * inflates the binding, enables closing on outside taps and wires both buttons. Each button
 * highlights its own direction, resets the other and calls callLift. callLift posts the stored
 * house fields to Const.Landing on an IO thread behind a loading dialog, shows a toast based on
 * the response code, then closes the loading dialog and this dialog.
 */
package com.qualetro.home.popuwindow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.qualetro.home.Const
import com.qualetro.home.R
import com.qualetro.home.databinding.DialogCallLiftBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.HttpClient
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

class CallLiftDialog(context: Context) : Dialog(context), CoroutineScope by MainScope() {

    /**
     * Assigned in onCreate before initView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCallLiftBinding

    val tag = CallLiftDialog::class.java.simpleName

    private fun initView() {

        binding.up.setOnClickListener {
            binding.up.setBackgroundResource(R.drawable.to_up)
            binding.down.setBackgroundResource(R.drawable.down)
            // Up sends 2 and down sends 1 as DIRECTION; each tap starts a separate request.
            callLift(2)
        }
        binding.down.setOnClickListener {
            binding.up.setBackgroundResource(R.drawable.up)
            binding.down.setBackgroundResource(R.drawable.to_down)

            callLift(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCallLiftBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)

        initView()
    }

    /**
     * up=2, down=1
     */
    private fun callLift(up: Int) {
        launch {
            // A LinkedHashMap hands the fields to post in the order they are inserted.
            val linkedHashMap = LinkedHashMap<String,Any>()
            linkedHashMap["CELLID"] = LoginHouseModel.getInstance().getCELLID()
            linkedHashMap["UNITID"] = LoginHouseModel.getInstance().getUNITID()
            linkedHashMap["UNITNO"] =LoginHouseModel.getInstance().getUNITNO()
            linkedHashMap["DOORSIDE"] =LoginHouseModel.getInstance().getDOORSIDE()
            linkedHashMap["PHYSICALFLOOR"] =LoginHouseModel.getInstance().getPHYSICALFLOOR()
            linkedHashMap["LANDINGTYPE"] = "E"
            linkedHashMap["DIRECTION"] = up
            // Shown on the main thread before the request; it is dismissed on every path that
            // reaches the end of the coroutine, including an empty response or a parse error.
            Util.showLoadDialog(context, "请求中，请稍等...")
            val response: String = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post(Const.Landing,linkedHashMap)
            }
            // An empty body is treated as a connection failure and is only logged, with no toast.
            if (response.length > 0) {
                LogUtil.e(tag, response)
                try {
                    val baseModel = Gson().fromJson(response, BaseModel::class.java)

                    // Codes 101, 201 and 209 get fixed messages; any other code, such as 500,
                    // shows the server's own message.
                    when(baseModel.getCode()){
                        101->MyToast.showSuccess("呼梯成功，请等待")
                        201->MyToast.showError("呼梯失败，请等待")
                        209->MyToast.showError("迫降失败，请等待")
                        else->MyToast.showError(baseModel.getMsg())
                    }
                    // Only a successfully parsed response waits 1000 ms before the dialogs close;
                    // a parse exception skips the wait.
                    delay(1000)

                } catch (e: Exception) {
                    LogUtil.e(tag, "数据解析失败，${e.message}")

                }
            } else {
                LogUtil.e(tag, "连接服务器失败")
            }
            Util.dismissLoadDialog()
            // Runs after every outcome, so a single tap always ends with this dialog closed.
            dismiss()
        }

    }

}
