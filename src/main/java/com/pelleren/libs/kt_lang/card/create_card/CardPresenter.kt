/*
 * Runs the create-card and verify-card requests on the io scheduler and delivers their results to
 * the view on the main thread. Each call checks connectivity, shows progress, clears response, and
 * subscribes to an Observable built from an on-subscribe object given this presenter. Its
 * listeners set response before an error is emitted, and doOnError copies it into a per-call
 * local. Progress is hidden on success and on error, but not when destroy has been called.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.google.gson.Gson

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CardPresenter(val mContext: Context) : CardMVP.Presenter {
    private var view: CardMVP.View? = null
    // Set by the response listeners before an error is delivered
    var response: ResponseModel? = null
    /**
     * Only the latest call's subscription is kept, and each new request overwrites it.
     */
    private var subscription: Subscription? = null
    var destroy = false
    /**
     * Keeps the model from the most recent successful call; verify parses it too but passes only
     * the raw response to the view.
     */
    private var card:CreateCardModel?= null
    var deviceAppId: String? = null

    override fun initView(view: CardMVP.View) {
        this.view = view
    }

    override fun callCreateCard(urlWallet: String, issuer:String){
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        response = null
        // Copied from response on the io thread by doOnError, so onError on the main thread
        // reports this request's failure body.
        var failed: ResponseModel? = null
        subscription = Observable.create(CardCreateOnSubscribe(this,issuer, urlWallet))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // The stream ends after onNext or onError with no extra cleanup here.
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // The listener sets response right before calling onError; failed keeps
                        // it for this call, and is null when the result did not parse.
                        failed?.let { view!!.createCardFailure(it) }
                        // Runs even when failed is null, so progress is hidden on any error.
                        view?.hideProgress()
                    }
                    override fun onNext(result: ResponseModel) {
                        if (destroy) return
                        // Gson maps the result string into CreateCardModel, and createCardSuccess
                        // gets both the raw response and this model.
                        card = Gson().fromJson(result.result, CreateCardModel::class.java)
                        view!!.createCardSuccess(result,card!!)
                        view?.hideProgress()
                    }
                })
    }
    override fun callVerifyAuthenMemberCard(urlWallet: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        response = null
        var failed: ResponseModel? = null
        subscription = Observable.create(CardVerifyOnSubscribe(this, urlWallet))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view!!.verifyAuthenCardFailure(it) }
                        view?.hideProgress()
                    }
                    override fun onNext(result: ResponseModel) {
                        if (destroy) return
                        // The verify result is parsed into the same card field that create uses.
                        card = Gson().fromJson(result.result, CreateCardModel::class.java)
                        view!!.verifyAuthenCardSuccess(result)
                        view?.hideProgress()
                    }
                })
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
    override fun destroy() {
        // Set before unsubscribing so that listeners still running on the io thread see it and
        // stop emitting.
        destroy = true
        subscription?.unsubscribe()
    }
}
