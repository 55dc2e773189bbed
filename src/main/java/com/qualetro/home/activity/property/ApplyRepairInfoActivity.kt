/*
 * Shows one repair request passed in the intent and lets the user rate it. initView fills the text
 * fields from the MaintainListment extra, chooses which rating section to show from its STATE,
 * turns the comma-separated IMAGES field into image URLs for the grid, and wires the save button.
 * Saving sends the rating with user id, unit id, RID, timestamp and a key built from user id and
 * timestamp as request 1, and OnResponse parses the reply, shows its message and closes the screen
 * on success.
 */
package com.qualetro.home.activity.property

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.ImageAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.base.C2BHttpRequest
import com.qualetro.home.base.HttpListener
import com.qualetro.home.databinding.ActivityApplyRepairsInfoBinding
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.MaintainListment
import com.lidroid.xutils.http.RequestParams

class ApplyRepairInfoActivity : BaseActivity(), HttpListener {

    /**
     * Holds the last reply parsed in OnResponse.
     */
    private var result: BaseModel? = null
    private var presenter: C2BHttpRequest? = null
    lateinit var binding: ActivityApplyRepairsInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyRepairsInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Created before initView so the save button's handler finds it already set.
        presenter = C2BHttpRequest(this, this)
        initView()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        val intent = intent
        val bundle = intent.extras

        // The extra "maintainListment" must hold a MaintainListment; a missing bundle or another
        // type throws here.
        val b = bundle!!.getSerializable("maintainListment") as MaintainListment
        binding.repInfoTextView03.text = b.getTROUBLETITLE() // 故障原因
        binding.repInfoTextView04.text = b.getCREDATE() // 申请时间
        binding.repInfoTextView05.text = b.getREMARK() // 备注
        val mark = b.getMARK() // 评分
        val state = b.getSTATE() // 状态
        // N and S hide both rating sections, W shows the input rating bar, D shows the stored mark
        // when there is one, and any other state keeps the layout's own visibility.
        when (state) {
            "N" ->
            {
                binding.layoutScore.visibility = View.GONE
                binding.layoutHasScore.visibility = View.GONE
            }

            "S" ->
            {
                binding.layoutScore.visibility = View.GONE
                binding.layoutHasScore.visibility = View.GONE
            }

            "W" ->
                binding.layoutScore.visibility = View.VISIBLE

            "D" ->
            {
                if (!TextUtils.isEmpty(mark)) {
                    binding.layoutHasScore.visibility = View.VISIBLE
                    // The mark must be an integer string; "4" sets the bar's progress to 4.
                    binding.ratingbarHas.progress = mark.toInt()
                }
            }
        }
        val imagelist: MutableList<String?> = ArrayList<String?>()
        val images_file = b.getIMAGES() //文件名
        if (images_file != null && images_file != "") {
            // Example: IMAGES "a.jpg,b.jpg" with FOLDERPATH "f/" gives two URLs ending in
            // "f/a.jpg" and "f/b.jpg"; the folder path is joined with no separator added.
            val images = images_file.split(",".toRegex()).toTypedArray()
            val folderpath = b.getFOLDERPATH()
            for (i in images.indices) {
                imagelist.add("http://203.0.113.7:9393/images/" + folderpath + images[i])
            }
        }
        // The grid is shown only when at least one image name was found.
        if (imagelist.size != 0) {
            binding.gridView1.visibility = View.VISIBLE
            val Adapter = ImageAdapter(imagelist, this, null)
            binding.gridView1.setAdapter(Adapter)
            Adapter.notifyDataSetChanged()
        } else {
            binding.gridView1.visibility = View.GONE
        }
        binding.gridView1.onItemClickListener = ImageItemClickListener
        binding.tvSave.setOnClickListener(View.OnClickListener { //提交评分
            val params = RequestParams()
            val model = LoginModel.getInstance()
            val uid = model.getRid()
            // The same millisecond timestamp string goes into both the key and the URL.
            val timestamp = "" + System.currentTimeMillis()
            val fkey = presenter!!.getKey("" + uid, timestamp)
            val unitId = PreferenceUtils.getStringUser("UNITID", this@ApplyRepairInfoActivity)
            // Values are joined into the query string as they are, with no encoding; MARK is the
            // input bar's current progress.
            val url: String = Http.EDITTROUBLE + "USERID=" + uid +
                    "&UNITID=" + unitId +
                    "&MARK=" + binding.ratingbar.getProgress() +
                    "&RID=" + b.getRID() +
                    "&FKEY=" + fkey +
                    "&TIMESTAMP=" + timestamp
            // Request id 1 is the one OnResponse handles.
            presenter!!.getHttpResponse(url, 1)
        })
    }

    override fun OnResponse(result: String?, reqId: Int) {
        if (reqId == 1) {
            this.result = DataPaser.json2Bean(result, BaseModel::class.java)
            if (null != this.result) {
                // Only code 101 closes the screen, and every code shows its message. An
                // unparseable reply shows nothing.
                if (this.result!!.getCode() == Http.HttpOk) {
                    Toast.makeText(this, this.result!!.getMsg(), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this, this.result!!.getMsg(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
