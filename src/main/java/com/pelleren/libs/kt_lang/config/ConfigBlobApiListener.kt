/*
 * Bridges ResponseListener callbacks for a ConfigBlobApiSubscribe request to an Rx Subscriber.
 * Success emits and then completes, failure signals an error, and both are dropped once the owning
 * presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class ConfigBlobApiListener(subscribe: ConfigBlobApiSubscribe?, subscriber: Subscriber<in ResponseModel>?) : ResponseListener() {
    private val subscriber: Subscriber<in ResponseModel>?
    private val owner: ConfigBlobApiSubscribe?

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
        // This must come before onError, because ConfigPresenter's doOnError copies this field and
        // the generic Throwable carries no details.
        owner?.presenter!!.response = resp
        subscriber?.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel?) {
        subscriber?.onNext(response)
    }

}
