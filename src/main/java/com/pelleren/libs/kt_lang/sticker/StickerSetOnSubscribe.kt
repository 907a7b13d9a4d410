/*
 * Requests the sticker set from the URL built by stickerSet(urlBzbs) each time an RxJava
 * subscriber subscribes. It is set up like StickerListOnSubscribe: no token, no form, cache() set.
 * Only the URL and StickerSetResponseListener differ.
 */
package com.pelleren.libs.kt_lang.sticker

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the sticker set config, offering the cached body first.
 */
class StickerSetOnSubscribe internal constructor(internal val presenter: StickerPresenter,
                                                 private val urlBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.stickerSet(urlBzbs))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(StickerSetResponseListener(this, subscriber))
                .build()
    }
}
