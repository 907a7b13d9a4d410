/*
 * Issues the registration POST for a RegisterParams call, taking the module app name from params
 * for the URL and sending the separately built httpParams as the body. The presenter has already
 * returned early when that name is null or empty, and callbacks come back through
 * RegisterRequestListener.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest

import rx.Observable
import rx.Subscriber

internal class RegisterRequestOnSubscribe(val presenter : RegisterPresenter, val urlBzbs : String, val params: RegisterParams, val httpParams: HttpParams) : Observable.OnSubscribe<ResponseModel> {
    override fun call(subscriber: Subscriber<in ResponseModel>) {

        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.authRegister(urlBzbs, params.moduleAppName))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .method(HttpRequest.HttpMethod.POST)
                .params(httpParams)
                .callback(RegisterRequestListener(this, subscriber))
                .build()
    }
}
