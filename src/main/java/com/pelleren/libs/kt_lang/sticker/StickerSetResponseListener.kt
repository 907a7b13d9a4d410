/*
 * Turns the sticker set request's callbacks into Rx events: success emits the response and
 * completes, a cached copy is only emitted, and failure stores its body in the presenter's
 * response before onError. Success and failure are ignored once presenter.destroy is set.
 */
package com.pelleren.libs.kt_lang.sticker

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class StickerSetResponseListener(val onSubscribe: StickerSetOnSubscribe, internal val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(responseModel: ResponseModel?) {
        if (onSubscribe.presenter.destroy) return

        subscriber.onNext(responseModel)
        subscriber.onCompleted()
    }

    override fun failure(responseModel: ResponseModel?) {
        super.failure(responseModel)
        if (onSubscribe.presenter.destroy) return

        onSubscribe.presenter.response = responseModel
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(responseModel: ResponseModel?) {
        subscriber.onNext(responseModel)
    }
}
