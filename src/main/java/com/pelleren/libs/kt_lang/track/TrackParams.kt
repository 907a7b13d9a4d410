/*
 * Carries one tracking event's data: callers fill screen, label, category and ids, while model,
 * Android version, carrier and app id are read at construction, the last two through the given
 * context.
 */
package com.pelleren.libs.kt_lang.track

import android.content.Context
import android.os.Build

import com.pelleren.libs.utils.DeviceUtils
import com.pelleren.libs.v2.R

class TrackParams(context: Context) {
    var screen: String = ""
    var label: String? = null
    var category: String = ""
    var uniqueid: String? = null
    var uuid: String? = null
    var channel: String = "mobile"
    val model: String? = Build.MODEL
    val system: String? = "Android"
    val systemVersion: String? = Build.VERSION.RELEASE
    val carrierName: String? = DeviceUtils.getCarrier(context)
    var carriertype: String? = null
    var appid: String = context.getString(R.string.facebook_app_id)
}
