/*
 * Bridges ResponseListener callbacks for a ConfigSubscribe request into Rx events for
 * ConfigPresenter.callConfig; success and failure are both dropped once the presenter's destroy
 * flag is set.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class ConfigListener(subscribe: ConfigSubscribe?, subscriber: Subscriber<in ResponseModel>?) : ResponseListener() {
    private val subscriber: Subscriber<in ResponseModel>?
    private val owner: ConfigSubscribe?

    init {
        owner = subscribe
        this.subscriber = subscriber
    }


    override fun successfully(response: ResponseModel?) {
        if (owner?.presenter!!.destroy) {
            return
        }

        subscriber?.onNext(response)
        subscriber?.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (owner?.presenter!!.destroy) {
            return
        }
        owner?.presenter!!.response = resp
        subscriber?.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel?) {

        // Cached data is emitted without onCompleted and without the destroy check, so a later
        // successful response can deliver a second onNext and reach view.result twice.
        subscriber?.onNext(response)
    }
}
