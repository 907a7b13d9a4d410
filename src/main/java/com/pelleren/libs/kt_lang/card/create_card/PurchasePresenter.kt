/*
 * Runs the purchase history and purchase point log requests for a view. Each call wraps a
 * request-starting OnSubscribe in an Rx chain: the source runs on an io thread, the presenter's
 * response field is copied into a local on error, and parsed items or the failed body are
 * delivered on the main thread. The destroy flag and the stored subscription stop delivery after
 * destroy(). initView must come before any call, because alertInternet and the success callbacks
 * use view!!.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.models.purchase.PurchasePointLogModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PurchasePresenter(val mContext: Context) : PurchaseMVP.Presenter {

    internal var deviceAppId: String? = null
    private var view: PurchaseMVP.View? = null
    /**
     * Overwritten by each call, so destroy() unsubscribes only the latest one.
     */
    private var subscription: Subscription? = null
    /**
     * Written by the listeners on failure and cleared at the start of each call.
     */
    var response: ResponseModel? = null
    var destroy: Boolean = false

    override fun callServicePurchase(urlBzbs: String, tokenBzbs: String, config: String, skip: String?) {
        // Without a connection, no request is made and progress is never shown.
        if (!NetUtil.isNetworkAvailable(mContext)) { view!!.alertInternet(); return }
        response = null
        view?.showProgress()
        // This is local to the call, so it only ever holds this call's failed body.
        var failed: ResponseModel? = null
        // doOnError runs on the thread that emitted the error, right after the listener has set
        // response, and before observeOn moves the error to the main thread.
        subscription = Observable.create(CallServicePurchaseOnSubscribe(presenter = this, tokenBzbs = tokenBzbs, urlBzbs = urlBzbs, config = config, skip = skip))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failed is the body this call's listener stored before onError; none
                        // when the error did not come from failure().
                        failed?.let { view!!.failurePurchase(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // A cached emission followed by a fresh success reaches this point twice,
                        // so the view gets two lists.
                        view!!.successPurchase(response, PurchaseModel.parseItems(response.result))
                        view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }
                })
    }

    override fun destroy() {
        // The flag is set first so that callbacks arriving after unsubscribe still return early.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: PurchaseMVP.View) {
        this.view = view
    }

    /**
     * Same flow as callServicePurchase. lastRowKey may be null and is passed through unchanged.
     */
    override fun callServicePurchasePointLog(urlBzbs: String, tokenBzbs: String, month: String, type: String, lastRowKey: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) { view!!.alertInternet(); return }
        response = null
        view?.showProgress()
        var failed: ResponseModel? = null
        subscription = Observable.create(CallServicePurchasePointLogOnSubscribe(presenter = this, tokenBzbs = tokenBzbs, urlBzbs = urlBzbs, month = month, lastRowKey = lastRowKey, type = type))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view!!.failurePurchasePointLog(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // PurchasePointLogModel.parses builds the list from response.result.
                        view!!.successPurchasePointLog(response, PurchasePointLogModel.parses(response.result))
                        view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }
                })
    }
}
