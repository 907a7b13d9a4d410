/*
 * Builds one request per subscription to the given url, using the caller's HTTP method. It adds
 * params, tokenBuzz as token header, AuthUtils.deviceAppId and SSL pinning, and a
 * ResumeRequestListener turns the outcome into Rx signals.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

internal class ResumeObservable<T>  constructor(
        private val context: Context,
        private val url: String,
        private val params: HttpParams,
        private val tokenBuzz: String,
        private val method: HttpRequest.HttpMethod
) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // url is used exactly as given, with no path appended.
        HttpRequest.Builder(context, url, ResumeRequestListener(subscriber))
                .params(params)
                .tokenHeader(tokenBuzz)
                .appId(AuthUtils.deviceAppId)
                .method(method)
                .sslPinning()
                .build()
    }
}
