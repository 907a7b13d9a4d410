/*
 * Requests a notification OTP for a device. requestNotificationOtp builds a GET URL from the
 * server base, channel, device token, OS release and an optional uuid. It sends the request with
 * the stored token header and SSL pinning, then parses the reply body into
 * NotificationOtpResponseModel. The outcome reaches the optional callback as (success, parsed
 * model, raw response).
 */
package com.pelleren.libs.kt_lang.market_place.otp

import android.content.Context
import android.os.Build
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.NotificationOtpResponseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson

class ApiNotificationOtp {
    companion object {
        @JvmStatic
        fun requestNotificationOtp(
            mContext: Context,
            buzzUrl: String,
            channel: Channel,
            deviceToken: String,
            uuid: String,
            callback: ((Boolean, NotificationOtpResponseModel?, ResponseModel?) -> Unit)? = null
        ) {
            val channelStr = channel.value
            val osType = "android " + Build.VERSION.RELEASE
            // buzzUrl is joined directly to the path, so it must end with a slash. For example,
            // channel REDEEM gives ...notiotp?device_token=T&channel=redeem&os=android followed by
            // the release.
            val url = "${buzzUrl}api/auth/notiotp?device_token=$deviceToken&channel=$channelStr&os=$osType"
            // uuid is appended only when notEmptyOrNull accepts it.
            val finalUrl = if (notEmptyOrNull(uuid)) "$url&uuid=$uuid" else url

            HttpRequest.Builder()
                .with(mContext)
                .method(HttpRequest.HttpMethod.GET)
                .load(finalUrl)
                .tokenHeader(UserPref.Get.tokenBuzz())
                .sslPinning()
                .callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        try {
                            val obj = Gson().fromJson(
                                response?.result,
                                NotificationOtpResponseModel::class.java
                            )

                            callback?.invoke(
                                true,
                                obj,
                                response
                            )
                        } catch (e: Exception) {
                            // A parse error reports failure but still passes the raw response, so
                            // the caller can read it.
                            e.printStackTrace()
                            callback?.invoke(
                                false,
                                null,
                                response
                            )
                        }
                    }

                    override fun failure(response: ResponseModel?) {
                        // Server or transport failures never carry a parsed model.
                        callback?.invoke(
                            false, null, response
                        )
                    }
                })
                .build()
        }
    }
}
