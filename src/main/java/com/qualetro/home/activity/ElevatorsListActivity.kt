/*
 * Lists the elevators handed over in the companion fields and marks the one whose name equals
 * nowName. A tap returns that elevator's remark and position to the caller with result code 1000,
 * then closes.
 */
package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import com.qualetro.home.SaveKey
import com.qualetro.home.adapter.ElevatorChoseAdapter
import com.qualetro.home.databinding.ActivityListBinding
import com.qualetro.home.model.ElevatorsModel
import com.qualetro.home.util.SaveUtils

class ElevatorsListActivity : BaseActivity() {
    val tag: String = this::class.java.simpleName
    lateinit var adapter: ElevatorChoseAdapter
    lateinit var binding: ActivityListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { this.finish() }
        setDarkStatusIcon(true)
        binding.toolbar.title = "请选择电梯"
        adapter = ElevatorChoseAdapter(this)
        adapter.setAddress(SaveUtils.getString(SaveKey.NowRoomName))
        binding.list.adapter = adapter
        // When elevators is null, the list stays empty.
        if (null != elevators) {
            adapter.setNowElevator(nowName)
            adapter.setList(elevators)
            adapter.notifyDataSetChanged()
        }

        // The position indexes elevators directly, so the returned "pager" value only lines up
        // with the caller's pages if the list order is unchanged.
        binding.list.setOnItemClickListener { parent, view, position, id ->
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("title", elevators!![position].remark)
            bundle.putInt("pager", position)
            intent.putExtras(bundle)
            setResult(1000, intent)
            finish()
        }
    }

    companion object {
        /**
         * These fields are static, so they stay set after this activity finishes, until the caller
         * overwrites them.
         */
        var elevators: List<ElevatorsModel.DataBean.LiftsBean>? = null
        var nowName: String = ""
    }
}
