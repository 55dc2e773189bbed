/*
 * Base for the app's fragments: it logs the concrete fragment's class name on each view creation
 * and gives subclasses a main-thread coroutine scope through delegation to MainScope.
 */
package com.qualetro.home.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qualetro.home.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class BaseFragment : Fragment(), CoroutineScope by MainScope() {
    private val TAG = "BaseFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the runtime class name, so the log shows which subclass was created.
        LogUtil.e(TAG,"onCreateView:${this.javaClass.simpleName}")
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
