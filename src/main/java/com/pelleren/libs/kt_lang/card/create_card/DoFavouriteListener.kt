/*
 * Adapts a ResponseListener to an Rx Subscriber. On success it emits the response and completes;
 * on failure it parks the response on the presenter, then errors.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

internal class DoFavouriteListener(private val presenter: FavouritePresenter,
                                   private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if(presenter.destroy) return

        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(presenter.destroy) return

        // This must come before onError, since the presenter's doOnError copies this field as the
        // failure payload.
        presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
