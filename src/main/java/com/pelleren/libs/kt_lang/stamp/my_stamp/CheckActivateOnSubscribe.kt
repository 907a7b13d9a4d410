package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the device form to the stamp create-card URL (as CreateCardWallet does for a stamp); an
 * existing card comes back as it is.
 */
class CheckActivateOnSubscribe(internal val presenter: StampPresenter,
                               private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        presenter.request = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.stamp.createCard(presenter.urlWallet))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(presenter.tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CheckActivateResponseListener(presenter, subscriber))
                .build()
    }
}
