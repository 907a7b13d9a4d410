package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the contract-number login form to url with appId as the device app id; the result reaches
 * the subscriber through ContractNumberListener.
 */
internal class LoginContractNumberSubscribe constructor(
        private val context: Context,
        private val url: String,
        private val params: HttpParams,
        private val appId: String
) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder(context, url, ContractNumberListener(subscriber))
                .params(params)
                .appId(appId)
                .method(HttpRequest.HttpMethod.POST)
                .sslPinning()
                .build()
    }
}
