/*
 * Runs the used-purchase request on an RxJava io thread and delivers its outcome to the attached
 * view on the Android main thread. initView must be called before callServicePurchaseUsed, because
 * the no-network and callback paths use view with !!. PurchaseUsedOnSubscribe builds the request;
 * its listener stores a failed ResponseModel in the public response field before signalling an
 * error, and the observer reads that value back for failurePurchaseUsed. destroy() sets a flag
 * that the listener and the observer both check, then unsubscribes.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PurchaseUsedPresenter(val mContext: Context): PurchaseUsedMVP.Presenter {
    private var view: PurchaseUsedMVP.View? = null
    private var subscription: Subscription? = null
    var response: ResponseModel? = null
    var destroy: Boolean = false
    var deviceAppId: String? = null

    override fun callServicePurchaseUsed(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel?) {
        if(!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        // Cleared so that a failure left over from an earlier call is not reported for this one.
        response = null

        view?.showProgress()

        // Set in doOnError from response, which the listener fills just before onError. If the
        // error came from anywhere else it stays null, and only the progress indicator is hidden.
        var failed: ResponseModel? = null
        subscription = Observable.create(PurchaseUsedOnSubscribe(this, tokenBzbs, urlBzbs, purchase))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) {
                            return
                        }
                        failed?.let { view!!.failurePurchaseUsed(it) }
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) {
                            return
                        }
                        // The dialog model is parsed from the response's result and handed over
                        // together with the original purchase.
                        view!!.successPurchaseUsed(response, ConfirmOnDialogRedeemModel.parse(response.getResult()), purchase)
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

    override fun initView(view: PurchaseUsedMVP.View) {
        this.view = view
    }
}
