/*
 * Builds one POST request on each subscription, aimed at the deviceUpdate address derived from
 * buzzUrl. The request carries params, AuthUtils.deviceAppId as app id, tokenBuzz as token header,
 * and SSL pinning.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

internal class DeviceGcmObservable<T>  constructor(
        private val context: Context,
        private val buzzUrl: String,
        private val params: HttpParams,
        private val tokenBuzz: String
) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The DeviceGcmListener wraps this subscriber, so the request's outcome reaches it as
        // onNext and onCompleted, or as onError.
        HttpRequest.Builder(context, UrlStampWalletBzbs.bzbs.deviceUpdate(buzzUrl), DeviceGcmListener(subscriber))
                .params(params)
                .appId(AuthUtils.deviceAppId)
                .tokenHeader(tokenBuzz)
                .method(HttpRequest.HttpMethod.POST)
                .sslPinning()
                .build()
    }
}
