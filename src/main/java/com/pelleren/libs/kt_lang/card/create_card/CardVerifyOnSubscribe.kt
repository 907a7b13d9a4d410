/*
 * Builds one POST for each subscription to the verify URL, with no form parts.
 * CardVerifyResponseListener alone delivers the outcome to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs to the member-card verify URL with the stored wallet token.
 */
class CardVerifyOnSubscribe(val presenter: CardPresenter,
                            private val urlWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The wallet token is read from UserPref on each subscribe, so the verify always carries
        // whichever token is stored at that moment.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.verifyAuthenCard(urlWallet))
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserPref.Get.tokenWallet())
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CardVerifyResponseListener(this, subscriber))
                .build()
    }
}
