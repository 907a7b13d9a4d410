/*
 * Runs the initial-topup validation request for a cashback view. It checks connectivity and shows
 * progress, then wraps CallValidateInitialTopupOnSubscribe in an Observable that runs on the io
 * scheduler and delivers on the Android main thread. A success is parsed with Gson and handed to
 * the view, while a failure response comes back through the shared response field. destroy sets
 * the flag that every callback checks.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.cashback.InitialTopupModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.google.gson.Gson

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CashbackPresenter(internal val mContext: Context) : CashbackMVP.Presenter {
    internal var deviceAppId: String? = null

    /**
     * Read by the response listener and by both observer callbacks; once it is true, no result
     * reaches the view.
     */
    internal var destroy = false

    private var model: InitialTopupModel? = null
    private var subscription: Subscription? = null

    internal var response: ResponseModel? = null
    private var view: CashbackMVP.View? = null

    override fun callValidateInitialTopup(urlWallet: String, issuer: String, contact_number: String) {
        // With no network the view is only asked to alert, and no progress is shown and no request
        // is made.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Cleared on each call so a failure stored by an earlier request is not reported for this
        // one.
        response = null
        // Local to this call, so concurrent calls don't share the captured failure; doOnError
        // fills it before observeOn hands the error to the main thread.
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(CallValidateInitialTopupOnSubscribe(this, issuer, contact_number, urlWallet))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // Depends on that order: the listener sets response, then calls onError,
                        // and doOnError keeps it in failed; none when the error came from elsewhere.
                        failed?.let { view!!.callValidateInitialTopupFailure(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(result: ResponseModel) {
                        if (destroy) return
                        // The parsed model is also kept in model, and the raw response is passed
                        // alongside it.
                        model = Gson().fromJson(result.result, InitialTopupModel::class.java)
                        view!!.callValidateInitialTopupSuccess(result, model!!)
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        destroy = true
        // Unsubscribing stops further delivery, and the flag also stops results already queued for
        // the main thread.
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: CashbackMVP.View) {
        this.view = view
    }

}
