package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the device login form to url. AuthUtils.deviceAppId is read when subscribed; the result
 * reaches the subscriber through LoginListener.
 */
internal class LoginSubscribe constructor(
        private val context: Context,
        private val url: String,
        private val params: HttpParams
) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder(context, url, LoginListener(subscriber))
                .params(params)
                .appId(AuthUtils.deviceAppId)
                .method(HttpRequest.HttpMethod.POST)
                .sslPinning()
                .build()
    }
}
