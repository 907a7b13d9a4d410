/*
 * Loads the market menu list for a view and delivers it parsed, either from the plain URL
 * (optionally with a location agency id) or from the campaign URL (optionally with a top count).
 * Each load builds an Rx observable whose source starts an HTTP request. Its events are moved to
 * the main thread, where onNext parses the JSON result and onError hands the view the failed body.
 * The destroy flag is checked in the listener and in the observer, and destroy() also unsubscribes
 * the stored subscription. A load only reaches the view if initView ran first, and deviceAppId is
 * read when the request is built.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketMenuPresenter(val mContext: Context) : MarketMenuMVP.Presenter {

    /**
     * Passed to the request builder's appId. It stays null until deviceAppId() is called.
     */
    internal var deviceAppId: String? = null
    private var view: MarketMenuMVP.View? = null
    /**
     * Holds only the most recent load. A new load overwrites it, so destroy() unsubscribes just
     * that one.
     */
    private var subscription: Subscription? = null
    /**
     * Cleared at the start of each load and set to the failed body by a failure callback. It is
     * public so that MarketMenuCampaignListener can write it.
     */
    var response: ResponseModel? = null
    /**
     * Holds the last request built by either load path, assigned from inside the observable's
     * source.
     */
    var httpRequest: HttpRequest? = null
    /**
     * Once true, listener callbacks and observer methods return without touching the subscriber or
     * the view. Nothing here resets it.
     */
    var destroy: Boolean = false

    /**
     * The overloads differ in where the token comes from: here it is passed in, while the others
     * read UserPref.Get.tokenBuzz(). Only one overload takes a location agency id, and two let the
     * caller choose whether progress is shown.
     */
    override fun callServiceMenu(urlBzbs: String, config: String, tokenBuzz: String?) {
        callService(urlBzbs, config, tokenBuzz, true)
    }

    override fun callServiceMenu(urlBzbs: String, config: String, isProgress: Boolean) {
        callService(urlBzbs, config, UserPref.Get.tokenBuzz(), isProgress)
    }

    override fun callServiceMenu(urlBzbs: String, config: String, isProgress: Boolean, locationAgencyId: String) {
        callService(urlBzbs, config, UserPref.Get.tokenBuzz(), isProgress, locationAgencyId)
    }

    override fun callServiceMenu(urlBzbs: String, config: String) {
        callService(urlBzbs, config, UserPref.Get.tokenBuzz(), true)
    }

    /**
     * Shared worker for all four callServiceMenu overloads.
     */
    private fun callService(urlBzbs: String, config: String, tokenBuzz: String? = null, isProgress: Boolean, locationAgencyId: String? = null) {
        // The alert does not stop the load; the request is still built below.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            this.view?.alertInternet()
        }
        response = null
        // This is local to each call, so each load's onError reports its own failed body, not that
        // of a later load.
        var failedResponse: ResponseModel? = null
        if (isProgress) view?.showProgress()

        var url = UrlStampWalletBzbs.bzbs.menuMarketList(mContext, urlBzbs, config)
        // When notEmptyOrNull accepts the id, the URL is rebuilt with it; otherwise the
        // three-argument URL stays.
        if (notEmptyOrNull(locationAgencyId)) {
            url = UrlStampWalletBzbs.bzbs.menuMarketList(mContext, urlBzbs, config, locationAgencyId)
        }

        // Nothing runs until subscribe() below. The source then runs on an io thread through
        // subscribeOn and builds the request there.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                httpRequest = HttpRequest.Builder()
                        .with(mContext)
                        .load(url)
                        .sslPinning()
                        .cache()
                        .appId(deviceAppId)
                        .tokenHeader(tokenBuzz)
                        .callback(object : ResponseListener() {
                            override fun successfully(response: ResponseModel) {
                                // A success after destroy() emits nothing, so the observer never
                                // sees it.
                                if (destroy) return
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(resp: ResponseModel) {
                                // super.failure runs before the destroy check, so the base
                                // listener's handling still happens after destroy().
                                super.failure(resp)
                                if (destroy) return
                                // Stored before onError because the observer's onError reads the
                                // failed response instead of the Throwable.
                                response = resp
                                // This local copy is what onError passes to the view; response is
                                // the presenter-wide copy.
                                failedResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            // Cached data is emitted without completing the stream
                            override fun cache(response: ResponseModel) {
                                // The view gets successMenu once for the cached body and again for
                                // a later fresh success, with hideProgress after each.
                                subscriber.onNext(response)
                            }
                        })
                        .build()
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // Runs on the main thread because of observeOn.
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // Relies on failure() having set failedResponse just before calling onError.
                        this@MarketMenuPresenter.view?.failureMenu(failedResponse!!)
                        this@MarketMenuPresenter.view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // Gson maps response.result into the type that MarketMenuListTypeToken
                        // supplies.
                        this@MarketMenuPresenter.view?.successMenu(response, Gson().fromJson(response.result, MarketMenuListTypeToken().type))
                        this@MarketMenuPresenter.view?.hideProgress()
                    }

                    // Left empty because progress is already hidden in onNext.
                    override fun onCompleted() {
                    }
                })
    }

    override fun destroy() {
        // The flag is set first so that any callback still arriving afterwards returns early.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: MarketMenuMVP.View) {
        this.view = view
    }

    /**
     * The campaign variant uses MarketMenuCampaignOnSubscribe instead of an inline source, sends
     * no token header, and parses with MarketMenuCampaignListTypeToken. Here failedResponse comes
     * from the shared response field through doOnError, unlike callService, which sets it inside
     * the listener.
     */
    @Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
    override fun callServiceMenuWithCampaign(urlBzbs: String, config: String, isProgress: Boolean, top: Int) {
        if (!NetUtil.isNetworkAvailable(mContext)) this@MarketMenuPresenter.view?.alertInternet()
        response = null
        var failedResponse: ResponseModel? = null
        if (isProgress) view?.showProgress()
        var url = UrlStampWalletBzbs.bzbs.menuMarketListWithCampaign(mContext, urlBzbs, config)
        // This is appended only when top is positive; for example, top = 5 adds "&top=5", while 0
        // leaves the URL unchanged.
        if (top > 0) url += "&top=$top"
        // The source writes httpRequest back to this presenter through its presenter field.
        subscription = Observable.create(MarketMenuCampaignOnSubscribe(this, url))
                // Runs as the listener emits the error, right after it set response.
                .doOnError { failedResponse = response }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        this@MarketMenuPresenter.view?.failureMenu(failedResponse!!)
                        this@MarketMenuPresenter.view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // Same flow as callService's onNext, but the result is parsed with the
                        // campaign list type.
                        this@MarketMenuPresenter.view?.successMenu(response, Gson().fromJson(response.result, MarketMenuCampaignListTypeToken().type))
                        this@MarketMenuPresenter.view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }
                })
    }
}
