/*
 * Runs one QR payment request per call. After a connectivity check it builds the form parts,
 * subscribes a PaymentQRCallServicePayment source on the IO scheduler and delivers the outcome to
 * the view on the main thread. A failure body reaches the observer through the shared response
 * field, which the listener fills just before it errors. The destroy flag, set by destroy(), keeps
 * later results from reaching the view.
 */
package com.pelleren.libs.kt_lang.pay_qr

import android.annotation.SuppressLint
import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaymentQRPresenter(val mContext: Context): PaymentQRMVP.Presenter {
    private var view: PaymentQRMVP.View? = null
    /**
     * Written by the response listener on failure and read back by doOnError.
     */
    var response: ResponseModel? = null
    var destroy = false
    private var subscription: Subscription? = null
    internal var deviceAppId: String? = null

    @SuppressLint("CheckResult")
    override fun callServicePayment(urlWallet: String, tokenWallet: String, code: String, cardId: String, mac_address: String, amount: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        // Cleared so that a body from an earlier call cannot be reported for this one.
        response = null
        this.view?.showProgress()
        val params = HttpParams()
        params.addPart("code", code)
        params.addPart("cardId", cardId)
        params.addPart("mac_address", mac_address)
        // amount is sent only when given; null leaves the part out entirely.
        if (amount != null) {
            params.addPart("amount", amount)
        }

        var failed: ResponseModel? = null
        // doOnError comes before observeOn, so it copies response on the thread that signalled the
        // error, before the hop to the main thread.
        subscription = Observable.create(PaymentQRCallServicePayment(this, urlWallet, params, tokenWallet))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failed is the body this request's listener stored just before it
                        // called onError; none when the request could not be made.
                        val failure = failed
                        if (failure != null) view?.failurePayment(failure)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successPayment(response)
                        view?.hideProgress()
                    }
                })
    }

    override fun initView(view: PaymentQRMVP.View) {
        this.view = view
    }

    /**
     * Only the newest subscription is held and cancelled; earlier requests still running are kept
     * from the view by the flag.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
