/*
 * Keeps the chosen InputStreamType in private SharedPreferences as its string name and reads it
 * back, falling back to the Input_2018_2021 name when nothing is stored.
 */
package com.pelleren.libs.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import com.pelleren.service.http.InputStreamType

class ServiceUtils {

    companion object {
        @JvmStatic
        fun setInputStreamType(context: Context, inputStreamType: InputStreamType) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("InputStreamType", MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString("KEY_InputStreamType", inputStreamType.toString())
            // apply writes to disk in the background but updates memory at once, so a following
            // getInputStreamType already sees the value.
            editor.apply()
        }

        @JvmStatic
        fun getInputStreamType(context: Context): String {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("InputStreamType", MODE_PRIVATE)
            return sharedPreferences.getString("KEY_InputStreamType", InputStreamType.Input_2018_2021.toString()) ?: ""
        }
    }
}
