/*
 * POSTs params to a URL used exactly as given, with no UrlStampWalletBzbs builder, when an RxJava
 * subscriber subscribes. The presenter supplies the context and device app id. The subscriber and
 * this instance go to VerifyRegisterAuthListener.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the contact fields to the validate URL the presenter chose (register or facebook).
 */
class VerifyRegisterAuthOnSubscribe(val presenter : RegisterPresenter,
                                    private val url: String,
                                    private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // url must already be the full address, since load receives it unchanged.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(VerifyRegisterAuthListener(this, subscriber))
                .build()
    }
}
