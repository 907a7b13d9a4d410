/*
 * Bridges ResponseListener callbacks for a ConfigWithOutCacheSubscribe request to the Rx
 * Subscriber used by ConfigPresenter.callConfigWithOutCache, dropping success and failure once the
 * presenter's destroy flag is set.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class ConfigWithOutCacheListener(subscribe: ConfigWithOutCacheSubscribe?, subscriber: Subscriber<in ResponseModel>?) : ResponseListener() {
    private val subscriber: Subscriber<in ResponseModel>?
    private val owner: ConfigWithOutCacheSubscribe?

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
        // The presenter's pipeline reads this value in doOnError, so it has to be set before
        // onError is signalled.
        owner?.presenter!!.response = resp
        subscriber?.onError(Throwable("failure"))
    }

    /**
     * Unlike success and failure, this path skips the destroy check and does not complete, which
     * leaves the stream open for the later network result.
     */
    override fun cache(response: ResponseModel?) {
        subscriber?.onNext(response)
    }
}
