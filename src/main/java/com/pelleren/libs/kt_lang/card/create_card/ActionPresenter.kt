/*
 * Runs share and like requests on the io scheduler and delivers their results to the view on the
 * Android main thread. Each call checks connectivity, clears response, builds an Observable from
 * an on-subscribe object given this presenter, and keeps the returned Subscription so that
 * destroy() can cancel it. The response listeners read destroy and write response through this
 * presenter, so both fields are touched from the io thread and the main thread. Until initView is
 * called, view is null and every view callback is skipped.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.evrelio.of.deb.whatsalethailand.model.marketplace.LikePointMarketModel
import com.evrelio.of.deb.whatsalethailand.model.marketplace.SharePointMarketModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ActionPresenter(val mContext: Context) : ActionMVP.Presenter {
    private var view: ActionMVP.View? = null
    var httpRequest: HttpRequest? = null
    // Set by the response listeners before an error is delivered
    var response: ResponseModel? = null
    /**
     * Holds only the latest request's subscription, and each new call replaces it, so destroy()
     * cancels only the most recent one.
     */
    private var subscription: Subscription? = null
    /**
     * Once true, the listeners stop emitting and every subscriber callback returns early; nothing
     * sets it back to false.
     */
    var destroy = false;
    var deviceAppId: String? = null

    override fun initView(view: ActionMVP.View) {
        this.view = view
    }

    override fun callServiceShared(urlBzbs: String, tokenBzbs: String, userId: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val params = HttpParams()
        // The share request sends one part, type set to content; the like request builds no
        // params.
        params.addPart("type","content")
        // Cleared so that a failure body left over from an earlier call is not reported for this
        // one.
        response = null
        // doOnError copies response on the io thread while the error passes, before observeOn
        // moves delivery to the main thread, so onError sees the body stored for this request.
        var failed: ResponseModel? = null
        subscription = Observable.create(ActionSharedOnSubscribe(this, urlBzbs, userId, campaignId, params, tokenBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        // When the request completes, its own subscriber is unsubscribed.
                        unsubscribe()
                    }
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failed is what the response listener stored just before calling onError,
                        // the server's failure body; there is none when parsing failed.
                        failed?.let { view?.failureShared(it) }
                        unsubscribe()
                    }
                    // This parameter shadows the presenter's response field; SharePointMarketModel
                    // is parsed from its result string.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successShared(response, SharePointMarketModel.parseItem(response.result))
                    }
                })
    }

    override fun callServiceLike(urlBzbs: String, tokenBzbs: String, campaignId: String, like:Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        var failed: ResponseModel? = null
        // like is captured when the call is made, so onNext routes the result by the request that
        // was sent, not by the response content.
        subscription = Observable.create(ActionLikeOnSubscribe(this, urlBzbs, campaignId ,like,tokenBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        unsubscribe()
                    }
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureLike(it) }
                        unsubscribe()
                    }
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        if(like){
                            view?.successLike(response, LikePointMarketModel.parseItem(response.result))
                        }else{
                            view?.successUnLike(response, LikePointMarketModel.parseItem(response.result))
                        }

                    }
                })
    }

    /**
     * Only stored; neither request here reads it.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
    override fun destroy() {
        // The flag is set before unsubscribing, so a listener callback still running on the io
        // thread sees it and drops its result.
        destroy = true
        subscription?.unsubscribe()
    }
}
