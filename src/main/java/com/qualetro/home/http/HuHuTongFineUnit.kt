/*
 * Looks up unit information by community id and block, cell and unit numbers, plus the cell id
 * from LoginHouseModel. execute sends a GET on the IO dispatcher, parses the JSON into
 * HuHuGetUnitVo on the main dispatcher and hands it to the callback, without logging.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.HuHuGetUnitVo
import com.qualetro.home.model.LoginHouseModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Name:数字化查询单元信息
 */
class HuHuTongFineUnit(val callback: Callback) {
    val tag: String = HuHuTongFineUnit::class.java.simpleName

    /**
     * @interface 回调接口
     */
    interface Callback {
        fun huhutongFindUnit(model: HuHuGetUnitVo)
    }

    /**
     * @param communityId 小区id
     * @param blockNo     楼栋名称
     * @param cellNO      户号
     * @param unitNo     单元名称
     */
    fun execute(communityId: String, blockNo: String, cellNO: String, unitNo: String) {
        val scope = MainScope()
        scope.launch {
            val map = LinkedHashMap<String, Any>()
            map["COMMUNITYID"] = communityId
            map["BLOCKNO"] = blockNo
            map["CELLNO"] = cellNO
            map["UNITNO"] = unitNo
            // The cell id comes from the logged-in house, not from the parameters.
            map["CELLID"] = LoginHouseModel.getInstance().cellid      //住户id
            val str = withContext(Dispatchers.IO){ HttpClient.getInstance().get("appcity/findUnit.do?", map) }
            var model = HuHuGetUnitVo()
            // A null or empty reply gives code 404; a Gson exception keeps the default model with
            // code 500.
            if (!str.isNullOrEmpty()) {
                try {
                    model = Gson().fromJson(str, HuHuGetUnitVo::class.java)
                } catch (e: Exception) {
                    model.code = 500
                }
            }else{
                model.code = 404
            }
            callback.huhutongFindUnit(model)
        }
    }
}
