/*
 * Wraps one SharedPreferences file, named by PREFERENCE_NAME, with typed getters and setters. Each
 * call looks the file up through MyApp.context, so that context must be set first. Setters use
 * commit, which writes before returning and returns whether the write succeeded. Getters return
 * fallbacks for missing keys: "" for strings, -1 for int, long and float, and false for booleans.
 */
package com.qualetro.home.util

import android.content.Context
import android.content.SharedPreferences

import com.qualetro.home.MyApp

object SaveUtils {
    /**
     * Because this is a var, changing it sends every later read and write to another file, and
     * values already written stay in the old file.
     */
    var PREFERENCE_NAME = "com.qualetro.home"
    private const val TAG = "SaveUtils"
    fun setString(key: String?, value: String?): Boolean {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mPreferences.edit()
        editor.putString(key, value)
        return editor.commit()
    }

    @JvmStatic
    fun getString(key: String?): String {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // On Android, putString with a null value removes the key, so a string stored as null
        // reads back as "".
        return mPreferences.getString(key, "")!!
    }

    fun setInt(key: String?, value: Int): Boolean {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mPreferences.edit()
        editor.putInt(key, value)
        return editor.commit()
    }

    fun getInt(key: String?): Int {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // An absent key and a stored -1 give the same result, so callers cannot tell them apart.
        return mPreferences.getInt(key, -1)
    }

    fun setLong(key: String?, value: Long): Boolean {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mPreferences.edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    fun getLong(key: String?): Long {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        return mPreferences.getLong(key, -1)
    }

    fun setFloat(key: String?, value: Float): Boolean {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mPreferences.edit()
        editor.putFloat(key, value)
        return editor.commit()
    }

    fun getFloat(key: String?): Float {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        return mPreferences.getFloat(key, -1f)
    }

    @JvmStatic
    fun setBoolean(key: String?, value: Boolean): Boolean {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mPreferences.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    @JvmStatic
    fun getBoolean(key: String?): Boolean {
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // The false fallback is what makes LoginUtils.loginState report "not logged in" when the
        // flag is missing.
        return mPreferences.getBoolean(key, false)
    }

    /**
     * 清楚缓存
     */
    fun clean(): Boolean {
        // clear removes every key in this file, including the login flag, the token and the
        // current-house ids. Data written through PreferenceUtils or to other named preference
        // files is not touched here.
        LogUtil.e(TAG, "清楚数据")
        val mPreferences: SharedPreferences =
            MyApp.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val editor = mPreferences.edit()
        editor.clear()
        return editor.commit()
    }
}
