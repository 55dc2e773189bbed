/*
 * Shows the details of a guest password passed in through the launching intent's extras, with the
 * room name read from saved settings. It also lets the user save or share the card as an image.
 * onCreate inflates the binding and then calls init, which fills the views and wires the buttons.
 * Both button handlers read the card's drawing cache as a bitmap and hand it to a Utils helper on
 * the IO dispatcher. They then act on the result back in the launched coroutine.
 */
package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.databinding.ActivityGusetPasswordShowBinding
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuestPasswordShowActivity: BaseActivity() {

    lateinit var binding: ActivityGusetPasswordShowBinding
    val tag = this::class.java.simpleName

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        binding = ActivityGusetPasswordShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The intent must carry extras, because the non-null assertion throws if none were passed.
        val bundle = intent.extras!!
        val address = SaveUtils.getString(SaveKey.NowRoomName)
        val stime = bundle.getString("StartTime")
        val etime = bundle.getString("EndTime")
        val type = bundle.getString("Type")
        val pwd = bundle.getString("Password")

        binding.address.text = address
        // A missing "Vaild" key defaults to -1, which falls into the else branch and hides the
        // state badge; 0 marks expired and 1 marks valid.
        val state = bundle.getInt("Vaild", -1)
        when(state){
            0 ->{
                binding.state.visibility = View.VISIBLE
                binding.state.text = "已过期"
                binding.state.setBackgroundResource(R.drawable.ic_state_00)
            }
            1 ->{
                binding.state.visibility = View.VISIBLE
                binding.state.text = "有效"
                binding.state.setBackgroundResource(R.drawable.ic_state_01)
            }
            else ->{
                binding.state.visibility = View.GONE
            }
        }
        binding.value0.text = stime
        binding.value1.text = etime
        // Only type "F" is labelled single use; any other value, including null, shows unlimited.
        binding.value2.text = if(type=="F") "单次" else "不限"

        // Splitting on "" yields an empty first and last element, so a 6-digit password gives 8 parts
        val split = pwd?.split("")
        // A null password, or any length other than six characters, leaves the six digit views
        // unset.
        if(split!=null && split?.size==8){
            binding.pwd0.text = split[1]
            binding.pwd1.text = split[2]
            binding.pwd2.text = split[3]
            binding.pwd3.text = split[4]
            binding.pwd4.text = split[5]
            binding.pwd5.text = split[6]
        }

        binding.save.setOnClickListener {
            launch {
                // The drawing cache must be enabled so that reading drawingCache builds a bitmap
                // of the card.
                binding.card.isDrawingCacheEnabled = true
                val bitmap = binding.card.drawingCache
                val isSuccess = withContext(Dispatchers.IO){
                    Utils.saveImageToGallery(this@GuestPasswordShowActivity, address, bitmap)
                }
                // The boolean from saveImageToGallery decides which toast appears.
                if(isSuccess){
                    MyToast.showSuccess("已保存至相册")
                }else{
                    MyToast.showError("保存失败")
                }
            }
        }
        binding.share.setOnClickListener {
            launch {
                binding.card.isDrawingCacheEnabled = true
                val bitmap = binding.card.drawingCache
                val uri = withContext(Dispatchers.IO) {
                    Utils.saveImage(bitmap, "myqrcode")
                }
                LogUtil.e(tag, "uri:" + uri)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/png"
                // The URI returned by saveImage is attached as the shared stream and offered
                // through a chooser.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(shareIntent, "分享二维码"))
            }
        }

    }

}
