/*
 * Posts the user's consent choices to a module-specific consent URL and reports the outcome to the
 * attached view. The request is wrapped in an Rx Observable that is subscribed on the io
 * scheduler. Its callbacks become onNext/onCompleted or onError, and results are delivered on the
 * Android main thread. A failure payload passes from the failure callback through the response
 * field into a local that doOnError captures. initView must run before a call, and destroy stops
 * later callbacks from reaching the view.
 */
package com.pelleren.libs.kt_lang.pdpa

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConsentOptionPresenter(private val mContext: Context) : ConsentOptionMVP.ConsentOptionPresenter {
    /**
     * Set by initView; the result callbacks dereference it with !!, so initView must run before a
     * request completes.
     */
    private var view: ConsentOptionMVP.ViewConsentOption? = null
    private var request: HttpRequest? = null
    /**
     * Holds the failure payload of the latest call; it is cleared when each call starts and
     * written by the failure callback just before onError.
     */
    private var response: ResponseModel? = null
    private var subscription: Subscription? = null
    private var deviceAppId: String? = null
    /**
     * Once true, the request callbacks return without signalling the subscriber, so neither onNext
     * nor onError runs and the view gets no result.
     */
    private var destroy = false

    /**
     * The flag is set before unsubscribing, so a callback that arrives later is ignored; the
     * view's progress indicator is not hidden here.
     */
    override fun destroy() {
        if (request != null) request!!.disconnect()
        destroy = true
        subscription?.unsubscribe()
    }

    override fun callServiceConsentOption(
        urlBuzz: String,
        moduleName: String,
        termAndCondition: String,
        dataPrivacy: String,
        marketingOption: String,
        marketingMessage: Boolean
    ) {
        // With no network the call returns after alerting the view and before showProgress, so no
        // progress indicator is left showing.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Cleared so that a failure payload from an earlier call cannot be shown for this one.
        response = null
        val url = UrlStampWalletBzbs.bzbs.consentOption(urlBuzz, moduleName)
        val params = HttpParams()
        params.addPart("termAndCondition", termAndCondition)
        params.addPart("dataPrivacy", dataPrivacy)
        params.addPart("marketingOption", marketingOption)
        params.addPart("marketingmessage", marketingMessage)

        // Written by doOnError on the io side from the response field, then read by onError on the
        // main thread.
        var failed: ResponseModel? = null
        // The request is built and sent only when this Observable is subscribed, which happens
        // immediately below on the io scheduler.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                .with(mContext)
                .load(url)
                .tokenHeader(UserPref.Get.tokenBuzz())
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .callback(object : ResponseListener() {
                    // This parameter shadows the response field, so success payloads never reach
                    // that field.
                    override fun successfully(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel) {
                        super.failure(resp)
                        if (destroy) {
                            return
                        }
                        // Stored here because the Throwable carries only a fixed message;
                        // doOnError then copies this payload into failed.
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                .sslPinning()
                .build()
        })
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<ResponseModel> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    view?.hideProgress()
                    // failed is what this call's failure stored before onError, so the payload
                    // comes from this call; there is none when the error came from elsewhere.
                    failed?.let { view!!.showFailureConsentOption(it) }
                }

                override fun onNext(response: ResponseModel) {
                    view?.hideProgress()
                    view!!.successConsentOption(response)
                }
            })
    }

    override fun initView(view: ConsentOptionMVP.ViewConsentOption) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }
}
