/*
 * Bridges HttpRequest callbacks to the Rx subscriber in NfcPresenter. Success emits the response
 * and completes, while failure stores it on the presenter and signals onError. Neither fires once
 * the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.nfc

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class NfcPresenterCallServiceListener(private val presenter: NfcPresenter, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(res: ResponseModel) {
        if (presenter.destroy) return
        subscriber.onNext(res)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (presenter.destroy) return
        presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
