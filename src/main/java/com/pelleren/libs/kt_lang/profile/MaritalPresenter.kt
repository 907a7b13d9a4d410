/*
 * Fetches the marital-status options over HTTP and hands them to a MaritalMVP.View.
 * callServiceMarital wraps the callback-based HttpRequest in an Rx Observable that runs on the io
 * scheduler and delivers on the main thread, where the view gets either the parsed list or the
 * stored failure response. The view has to be attached with initView before a call, and after
 * destroy() no further view callbacks run.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context

import com.pelleren.libs.models.profile.MaritalModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MaritalPresenter(val mContext: Context): MaritalMVP.Presenter {
    /**
     * Holds the failed response between the HTTP failure callback and onError, because the
     * Throwable passed along carries only a fixed message.
     */
    var response: ResponseModel? = null
    private var view: MaritalMVP.View? = null
    var request: HttpRequest.Builder? = null
    private var subscription: Subscription? = null
    /**
     * Checked before each callback touches the subscriber or the view, because unsubscribing alone
     * does not stop the HTTP listener from firing.
     */
    private var destroy: Boolean = false
    private var deviceAppId: String? = null

    override fun initView(view: MaritalMVP.View) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }

    override fun destroy() {
        this.destroy = true
        subscription?.unsubscribe()
    }

    override fun callServiceMarital(urlBuzz: String) {
        if(NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Cleared so that a failure stored by an earlier call is not reported again for this one.
        this.response = null
        view?.showProgress()

        this.subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel?>) {
                request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.marital(urlBuzz), object : ResponseListener() {
                    override fun successfully(response: ResponseModel) {
                        if(destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel) {
                        super.failure(resp)
                        if(destroy) return
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                }).appId(deviceAppId).sslPinning()
                request!!.build()
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        // If no failure response was stored, the view only has its progress
                        // indicator hidden and gets no failure callback.
                        response?.let { view?.failureMarital(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        // The raw result is parsed here, on the main thread after observeOn,
                        // before the view receives the list.
                        view?.successMarital(response, MaritalModel.parses(response.result))
                        view?.hideProgress()
                    }

                    override fun onCompleted() {}
                })
    }
}
