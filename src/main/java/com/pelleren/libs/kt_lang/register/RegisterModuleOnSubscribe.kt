/*
 * Starts one module registration POST for each subscription, aimed at the authRegister URL built
 * from urlBzbs and moduleAppName, with SSL pinning and the presenter's device app id. Results
 * reach the subscriber through RegisterModuleListener, which reads presenter to honour its destroy
 * flag.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest

import rx.Observable
import rx.Subscriber

internal class RegisterModuleOnSubscribe(val presenter : RegisterPresenter, val urlBzbs : String, val moduleAppName : String, val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {
    override fun call(subscriber: Subscriber<in ResponseModel>) {

        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.authRegister(urlBzbs, moduleAppName))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .callback(RegisterModuleListener(this, subscriber))
                .build()
    }
}
