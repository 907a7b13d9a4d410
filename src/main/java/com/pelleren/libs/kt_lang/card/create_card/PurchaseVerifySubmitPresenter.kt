package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Sends the three verification requests on an RxJava io thread and reports their outcomes to the
 * view on the Android main thread. Each call checks connectivity, clears response, shows progress
 * and subscribes to an Observable built by the matching OnSubscribe class. On failure, that
 * class's listener writes the failed ResponseModel into response before signalling an error, and
 * doOnError copies it into a local before the hop to the main thread. Verify and auto-verify share
 * successPurchaseVerify and failurePurchaseVerify; app-install reports through
 * responsePurchaseAppInstall. Unlike the used-purchase presenter, these calls use view?. and do
 * nothing while no view is attached.
 */
class PurchaseVerifySubmitPresenter(val mContext: Context): PurchaseVerifySubmitMVP.Presenter {
    private var view: PurchaseVerifySubmitMVP.View? = null
    /**
     * Holds only the subscription of the most recent call, so destroy() unsubscribes that one.
     */
    private var subscription: Subscription? = null
    /**
     * Shared with the listeners, which set it to the failed response just before they call
     * onError.
     */
    var response: ResponseModel? = null
    /**
     * Read by the listeners and by every observer below; once true, no result reaches the view.
     */
    var destroy: Boolean = false
    var deviceAppId: String? = null

    override fun callServicePurchaseAppInstall(urlBzbs: String, tokenBzbs: String) {
        if(!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        // Reset so that a failure stored by an earlier request cannot be reported for this one.
        response = null

        view?.showProgress()

        // Captured in doOnError, which runs before observeOn, so the value is fixed when the error
        // is raised rather than when onError later runs on the main thread.
        var failed: ResponseModel? = null
        subscription = Observable.create(PurchaseVerifyAppInstallOnSubscribe(this, tokenBzbs, urlBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) {
                            return
                        }
                        // When failed is null, the view gets no app-install response and only the
                        // progress indicator is hidden.
                        failed?.let { view?.responsePurchaseAppInstall(false, it) }
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) {
                            return
                        }
                        // The same callback as the failure path, with true marking success.
                        view?.responsePurchaseAppInstall(true, response)
                        view?.hideProgress()
                    }
                })
    }

    override fun callServicePurchaseVerify(urlBzbs: String, tokenBzbs: String, purchaseId: String?) {
        if(!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        response = null

        view?.showProgress()

        // Filled from response in doOnError; the observer only sees a bare Throwable, so this
        // local is how the failed response reaches the view.
        var failed: ResponseModel? = null
        subscription = Observable.create(PurchaseVerifyOnSubscribe(this, tokenBzbs, urlBzbs, purchaseId))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) {
                            return
                        }
                        // No failure callback is made if the error did not come through the
                        // listener, for example when failed is null.
                        failed?.let { view?.failurePurchaseVerify(it) }
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) {
                            return
                        }
                        // The result is reported through the same success callback that
                        // callServicePurchaseVerifyAuto uses.
                        view?.successPurchaseVerify(response)
                        view?.hideProgress()
                    }
                })
    }

    override fun callServicePurchaseVerifyAuto(urlBzbs: String, tokenBzbs: String, encrypt: String?) {
        if(!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        response = null

        view?.showProgress()

        // The encrypt value is sent as a part named "encrypt", and the params are passed to
        // PurchaseVerifyAutoOnSubscribe.
        val params: HttpParams = HttpParams()
        params.addPart("encrypt", encrypt)

        var failed: ResponseModel? = null
        subscription = Observable.create(PurchaseVerifyAutoOnSubscribe(this, tokenBzbs, params, urlBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) {
                            return
                        }
                        // Shares failurePurchaseVerify with the by-id call, so the view cannot
                        // tell which of the two requests failed.
                        failed?.let { view?.failurePurchaseVerify(it) }
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) {
                            return
                        }
                        view?.successPurchaseVerify(response)
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        // Set before unsubscribing, so a listener callback that is already running sees the flag
        // and does not emit.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: PurchaseVerifySubmitMVP.View) {
        this.view = view
    }
}
