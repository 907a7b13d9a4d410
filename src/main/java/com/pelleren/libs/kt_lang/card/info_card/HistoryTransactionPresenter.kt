/*
 * Loads a card's transaction history in two forms and reports the result to a view. Both overloads
 * check the network, clear response, show progress and subscribe on the io scheduler, with results
 * delivered on the main thread. They differ in how the URL is handed over, which OnSubscribe runs
 * and which model the result is parsed into. The destroy flag and the response field are shared
 * with the two response listeners, which read the flag and store a failure response before
 * signalling an error.
 */
package com.pelleren.libs.kt_lang.card.info_card

import android.content.Context

import com.pelleren.libs.models.history_payment.PaymentTransactionModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Suppress("DEPRECATION")
class HistoryTransactionPresenter(internal val mContext: Context) : HistoryTransactionMVP.Presenter {
    private var view: HistoryTransactionMVP.View? = null
    private var subscription: Subscription? = null
    var deviceAppId: String? = null
    var response: ResponseModel? = null
    var destroy: Boolean = false
    /**
     * Set only by the typed overload, and it keeps the last typed URL afterwards.
     * HistoryTransactionTypeOnSubscribe receives no URL argument, only this presenter and the
     * token.
     */
    var url: String? = null

    override fun callServiceTransactionHistory(urlWallet: String, cardId: String, tokenWallet: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        // This local url shadows the field, so this overload leaves the field unchanged.
        val url = UrlStampWalletBzbs.wallet.cardTransactionHistory(urlWallet, cardId)
        subscription = Observable.create(HistoryTransactionOnSubscribe(this, url, tokenWallet))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // The view gets the ResponseModel stored by
                        // HistoryTransactionResponseListener, and the Throwable is not used.
                        view?.failureTransactionHistory(response
                                ?: throw NullPointerException())
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // In this overload, response.result is parsed into a single
                        // PaymentTransactionModel.
                        view?.successTransactionHistory(response,
                                PaymentTransactionModel.parsePaymentTransactionModel(response.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun callServiceTransactionHistory(urlWallet: String, cardId: String, tokenWallet: String, type: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        // Suppose cardTransactionHistory returns B and type is A: url becomes B/history?type=A.
        // When notEmptyOrNull(type) is false, url is just B/history.
        url = if (ValidateUtils.notEmptyOrNull(type))
            UrlStampWalletBzbs.wallet.cardTransactionHistory(urlWallet, cardId) + "/history?type=" +
                    type
        else
            UrlStampWalletBzbs.wallet.cardTransactionHistory(urlWallet, cardId) + "/history"

        // Unlike the first overload, no URL is passed to the OnSubscribe here, and the url field
        // was written just above.
        subscription = Observable.create(HistoryTransactionTypeOnSubscribe(this, tokenWallet))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view?.failureTransactionHistory(response
                                ?: throw NullPointerException())
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // Here response.result is parsed as a list, and the view gets
                        // successTransactionHistoryList instead of successTransactionHistory.
                        view?.successTransactionHistoryList(response,
                                PaymentTransactionModel.parsePaymentTransactionModels(response.result))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * The flag is set before unsubscribing, so callbacks already queued on the main thread return
     * without touching the view.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * The view parameter is nullable, so passing null detaches the view and later view calls
     * become no-ops.
     */
    override fun initView(view: HistoryTransactionMVP.View?) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
