/*
 * Shows a wallet card's details and checks a payment status for an MVP view, running each request
 * off the main thread and delivering the result on it. Each call checks the network, clears the
 * shared response, shows progress, builds a URL and wraps an OnSubscribe in an Observable. On
 * failure the listener stores the failed ResponseModel in response before signalling the error,
 * and the call copies it into a local before the main-thread observer hands it to the view. Call
 * initView before either call, since a null view silently drops every callback; after destroy, the
 * observers deliver nothing.
 */
package com.pelleren.libs.kt_lang.card.info_card

import android.content.Context

import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.card.ResultCheckStatusModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InfoCardPresenter(val mContext: Context) : InfoCardMVP.Presenter {

    var deviceAppId: String? = null
    /**
     * Written by the listeners on failure and read back in doOnError, so it is shared state
     * between the io-side listener and the presenter.
     */
    var response: ResponseModel? = null
    private var view: InfoCardMVP.View? = null
    /**
     * Holds only the info-card subscription; the status-check subscription is not kept.
     */
    private var subscription: Subscription? = null
    /**
     * Read by the listeners and by both observers, which return early once it is true.
     */
    var destroy: Boolean = false

    override fun callServiceInfoCard(urlWallet: String, tokenWallet: String, cardId: String, mac_address: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Clears any response left by an earlier failure, so an error that stores none leaves
        // failed null.
        response = null
        view?.showProgress()

        val url = UrlStampWalletBzbs.stamp.cardInfo(urlWallet, cardId, mac_address)
        // doOnError runs within the listener's onError, before observeOn moves to the main thread,
        // so the value is captured before a later call can reset response.
        var failed: ResponseModel? = null
        subscription = Observable.create(ServiceInfoCardOnSubscribe(this, url, tokenWallet))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        // Parses the raw result into the card model before handing both to the
                        // view; progress is hidden only afterwards.
                        view?.successInfoCard(response, InfoCardWalletModel.parseInfoCard(response.result))
                        view?.hideProgress()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // the failure listener stores the failed response before signalling the error;
                        // there is none when parsing failed
                        failed?.let { view?.failureInfoCard(it) }
                        view?.hideProgress()
                    }
                })
    }

    override fun callCheckPaymentStatus(urlWallet: String, tokenWallet: String, code: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Same reset as in callServiceInfoCard, for the same reason.
        response = null
        view?.showProgress()

        val url = UrlStampWalletBzbs.stamp.statusCardInfo(urlWallet, code)

        var failed: ResponseModel? = null
        Observable.create(CheckPaymentStatusOnSubscribe(this, url, tokenWallet))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        view?.hideProgress()
                        // failed is the response that CheckPaymentStatusListener stored just before
                        // signalling the error; there is none when parsing failed.
                        failed?.let { view?.failureCheckPaymentStatus(it) }
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        // Here progress is hidden before the success callback, the reverse of the
                        // info-card path.
                        view?.hideProgress()
                        view?.successCheckPaymentStatus(response, ResultCheckStatusModel.parseCheckStatuc(response.result))

                    }

                })

    }


    override fun destroy() {
        // Set before unsubscribing, so any callback already on its way is dropped by the early
        // returns; the status check, not stored, is stopped only by this flag.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: InfoCardMVP.View) {
        this.view = view
    }
}
