/*
 * Builds one POST for each subscription that carries the device fields and issuer to the
 * create-card URL. The outcome reaches the subscriber only through CardCreateResponseListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.os.Build
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the stored device fields and issuer to the wallet create-card URL (as CreateCardWallet
 * does), with the stored wallet token.
 */
class CardCreateOnSubscribe(val presenter: CardPresenter,
                            private val issuer: String,
                            private val urlWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The imei, the carrier and the wallet token are read from UserPref at subscribe time. os
        // and platform are joined strings with one space between the parts: release 13 gives
        // "android 13", and manufacturer M with model X gives "M X".
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.createCard(urlWallet))
                .method(HttpRequest.HttpMethod.POST)
                .params(HttpParams().addPart("imei", UserPref.Get.imei())
                .addPart("issuer", issuer)
                .addPart("os", "android " + Build.VERSION.RELEASE)
                .addPart("platform", Build.MANUFACTURER + " " + Build.MODEL)
                .addPart("carrier", UserPref.Get.carrier()))
                .tokenHeader(UserPref.Get.tokenWallet())
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CardCreateResponseListener(this, subscriber))
                .build()
    }
}
