/*
 * Reads all its inputs from StampPresenter: the wallet URL, token, card id of createCardModel and
 * mac_address build the card info request. The built request is stored back in presenter.request.
 * The listener gets the presenter itself, not this instance.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the pay code of the presenter's card (as InfoCardWallet does).
 */
class CallInfoCardWalletOnSubscribe(internal val presenter: StampPresenter) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Each call replaces presenter.request, so the presenter keeps only the latest request. A
        // null createCardModel passes a null card id to cardInfo without stopping the call.
        presenter.request = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.stamp.cardInfo(presenter.urlWallet, presenter.createCardModel?.cardId, presenter.mac_address))
                .tokenHeader(presenter.tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallInfoCardWalletResponseListener(presenter, subscriber))
                .build()
    }
}
