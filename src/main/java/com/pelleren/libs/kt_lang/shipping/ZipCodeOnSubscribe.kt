/*
 * Loads the address areas for zipCode on each subscription, carrying the token header and device
 * app id. No method is set, unlike the POST calls. cache() is set, and ZipCodeResponseListener
 * gets this instance and the subscriber, cast the same way as in ShippingAddressOnSubscribe.
 */
package com.pelleren.libs.kt_lang.shipping

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the provinces, districts and sub-districts of zipCode, offering the cached body first.
 */
class ZipCodeOnSubscribe(val presenter: AddressPresenter,
                         private val tokenBzbs: String,
                         private val urlBzbs: String,
                         private val zipCode: String) : Observable.OnSubscribe<ResponseModel> {

    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // zipCode goes into the URL through zipcode(urlBzbs, zipCode); no form params are sent.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.zipcode(urlBzbs, zipCode))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(ZipCodeResponseListener(this, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
