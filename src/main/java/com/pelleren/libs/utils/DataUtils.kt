/*
 * Turns any object into its JSON text, using a new Gson per call.
 */
package com.pelleren.libs.utils

import com.google.gson.Gson

class DataUtils {

    companion object {

        @JvmStatic
        fun parseString(any: Any): String {
            return Gson().toJson(any)
        }

    }

}
