/*
 * Sends a purchase-winner request off the main thread and reports the outcome to a view.
 * callServicePurchaseWinner checks the network, shows progress and subscribes to an Observable
 * built from PurchaseWinnerCallServiceOnSubscribe, which is handed this presenter, and results
 * arrive on the main thread. Every view call is null-safe, so initView must run first or nothing
 * is shown. The destroy flag and the response field are public because the response listener reads
 * and writes them.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.evrelio.of.deb.whatsalethailand.model.dialog.PostWinnerModel
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PurchaseWinnerPresenter(internal val mContext: Context) : PurchaseWinnerMVP.Presenter {

    private var view: PurchaseWinnerMVP.View? = null
    /**
     * Holds only the latest request's subscription, because a second call overwrites it, so
     * destroy unsubscribes only that one.
     */
    private var subscription: Subscription? = null
    var deviceAppId: String? = null
    /**
     * Set by destroy and never reset here, so once it is true the observer and the listener drop
     * every result.
     */
    var destroy: Boolean = false
    var response: ResponseModel? = null

    override fun callServicePurchaseWinner(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        subscription = Observable.create(PurchaseWinnerCallServiceOnSubscribe(this, tokenBzbs,urlBzbs, purchase))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // The Throwable is ignored, and the view instead gets the ResponseModel
                        // that the listener stored just before signalling the error. Progress is
                        // hidden after the view is told.
                        view?.failurePurchaseWinner(response ?: throw NullPointerException())
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The original purchase is passed back with the parsed PostWinnerModel, so
                        // the view receives the same purchase it asked about.
                        view?.successPurchaseWinner(
                                response,
                                PostWinnerModel.parse(response.result)
                                , purchase
                        )
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: PurchaseWinnerMVP.View) {
        this.view = view
    }
}
