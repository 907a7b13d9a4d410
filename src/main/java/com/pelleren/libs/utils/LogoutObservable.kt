/*
 * Builds one POST per subscription to buzzUrl followed by api/auth/logout, taking an Activity as
 * its context. The request carries params, AuthUtils.deviceAppId, tokenBuzz as token header, and
 * SSL pinning.
 */
package com.pelleren.libs.utils

import android.app.Activity
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

internal class LogoutObservable<T>  constructor(
        private val activity: Activity,
        private val buzzUrl: String,
        private val params: HttpParams,
        private val tokenBuzz: String
) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The LogoutListener wraps the subscriber so the HTTP outcome reaches it as Rx signals.
        HttpRequest.Builder(activity, buzzUrl + "api/auth/logout", LogoutListener(subscriber))
                .params(params)
                .appId(AuthUtils.deviceAppId)
                .tokenHeader(tokenBuzz)
                .method(HttpRequest.HttpMethod.POST)
                .sslPinning()
                .build()
    }
}
