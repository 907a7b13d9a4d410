/*
 * Inactivates a wallet card in the background and reports the result to a view. The request URL is
 * built by UrlStampWalletBzbs from the wallet base URL and the card id.
 * InActivateCardCallServiceOnSubscribe receives this presenter, that URL and the token, and
 * results are observed on the main thread. The destroy flag and the response field are shared with
 * InActivateCardResponseListener, which reads the flag and writes the failure response.
 */
package com.pelleren.libs.kt_lang.card.inactivate

import android.content.Context

import com.pelleren.libs.models.ResultModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Suppress("DEPRECATION")
class InActivateCardPresenter(internal val mContext: Context) : InActivateCardMVP.Presenter {
    private var view: InActivateCardMVP.View? = null
    private var subscription: Subscription? = null
    internal var deviceAppId: String? = null
    var destroy: Boolean = false
    var response: ResponseModel? = null

    override fun callServiceInActivateCard(urlWallet: String, tokenWallet: String, cardId: String) {
        // When isNotNetworkAvailable is true, the view only gets alertInternet, and no progress is
        // shown and no request is sent.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        val url = UrlStampWalletBzbs.wallet.inActivateCard(urlWallet, cardId)
        subscription = Observable.create(InActivateCardCallServiceOnSubscribe(this, url, tokenWallet))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    // Progress is hidden first. The view then gets the failure response stored by
                    // the listener, and the Throwable itself is not used.
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view?.hideProgress()
                        view?.failureInActivateCard(response
                                ?: throw NullPointerException())
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.hideProgress()
                        view?.successInActivateCard(
                                response,
                                ResultModel.parseResultModel(response.result))
                    }
                })
    }

    override fun initView(view: InActivateCardMVP.View) {
        this.view = view
    }

    /**
     * The flag is set before unsubscribing, so any callback that still runs afterwards returns
     * early.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
