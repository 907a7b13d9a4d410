/*
 * Feeds the stamp profile request made with explicit stamp and card ids into an Rx Subscriber.
 * Success gives one onNext and then onCompleted, and failure sets presenter.response and calls
 * onError. Both paths are skipped once the presenter's destroy flag is set.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallStampProfileWithIdsResponseListener(private val presenter: StampPresenter,
                                              private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (presenter.destroy)
            return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (presenter.destroy)
            return
        presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
