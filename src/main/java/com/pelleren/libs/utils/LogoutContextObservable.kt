/*
 * Builds one POST per subscription to buzzUrl plus api/auth/logout using a Context. The request
 * carries params, AuthUtils.deviceAppId, tokenBuzz as token header, and SSL pinning.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

internal class LogoutContextObservable<T> constructor(
        private val context: Context,
        private val buzzUrl: String,
        private val params: HttpParams,
        private val tokenBuzz: String
) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // buzzUrl is joined with no separator, so a base ending in a slash, such as base/, yields
        // base/api/auth/logout.
        HttpRequest.Builder(context, buzzUrl + "api/auth/logout", LogoutContextListener(subscriber))
                .params(params)
                .appId(AuthUtils.deviceAppId)
                .tokenHeader(tokenBuzz)
                .method(HttpRequest.HttpMethod.POST)
                .sslPinning()
                .build()
    }
}
