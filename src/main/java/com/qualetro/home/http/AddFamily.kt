/*
 * Keeps a CallBack that expects a BaseModel, but execute has an empty body and never calls it.
 */
package com.qualetro.home.http

import com.qualetro.home.model.BaseModel

class AddFamily(private val callback: CallBack) {
    val tag = this::class.java.simpleName

    fun execute() {

    }

    interface CallBack {
        fun addFamilyRes(model: BaseModel)
    }
}
