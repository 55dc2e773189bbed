/*
 * Lets ViewModelProvider build CallLogViewModel with an API service and a context; create returns
 * it for that class or any of its supertypes and throws IllegalArgumentException for any other
 * class.
 */
package com.qualetro.home.page

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CallLogViewModelFactory(
    private val apiService: APIService,
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CallLogViewModel::class.java))
            return CallLogViewModel(apiService, context) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
