/*
 * Runs the add-to-cart network calls for one view and hands their results back on the main thread.
 * Each call checks connectivity and a non-empty token, shows progress, then wraps an HttpRequest
 * listener in an Rx Observable that runs on the IO scheduler. initView must come first for any
 * result to reach the screen, and deviceAppId before a call for its header value to be set. After
 * destroy, the flag makes every callback return early.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart

import android.content.Context
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketAddCartPresenter(private val mContext : Context) : MarketAddCartMVP.Presenter {
    private var view : MarketAddCartMVP.View? = null
    /**
     * Replaced on each call, so destroy unsubscribes only the latest one.
     */
    private var subscription : Subscription? = null
    /**
     * Set only by destroy and never reset; listener and observer callbacks check it first so
     * nothing reaches the view after teardown.
     */
    private var destroy = false
    private var request : HttpRequest.Builder? = null
    private var response : ResponseModel? = null
    private var deviceAppId : String? = null

    override fun callServiceAddCart(urlBuzz: String, tokenBuzz: String, id: String) {
        // Without a connection the view is alerted and no progress is shown, so there is nothing
        // to hide later.
        if(NetUtil.isNotNetworkAvailable(mContext)){
            this.view?.alertInternet()
            return
        }
        // An empty token ends the call silently, with no alert, progress or callback.
        if(tokenBuzz.isEmpty())
            return
        this.response = null
        this.view?.showProgress()
        // Needed because the Throwable passed to onError carries only a fixed message, not the
        // server response.
        var failResponse : ResponseModel? = null

        this.subscription = Observable.create<ResponseModel> { subscriber ->
            this.request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.addCart(urlBuzz, id), object : ResponseListener() {
                override fun successfully(response: ResponseModel) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }
                override fun failure(resp: ResponseModel) {
                    super.failure(resp)
                    if(destroy) return
                    failResponse = resp
                    // The failure body is stored before onError so the main-thread observer can
                    // pass it to the view.
                    subscriber.onError(Throwable("failure"))
                }
            })
                .appId(deviceAppId)
                .tokenHeader(tokenBuzz)
                .method(HttpRequest.HttpMethod.POST)
                .sslPinning()
            // Runs on the IO thread, since subscribeOn moves the whole create block there.
            this.request!!.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (destroy) return
                    // If the error did not come from the listener's failure branch, failResponse
                    // stays null and the view only gets hideProgress.
                    failResponse?.let { this@MarketAddCartPresenter.view?.responseAddCart(false, it) }
                    this@MarketAddCartPresenter.view?.hideProgress()
                }
                override fun onNext(response: ResponseModel) {
                    if(destroy) return
                    // The raw response is passed along with an AddCartModel parsed from its
                    // result.
                    this@MarketAddCartPresenter.view?.responseAddCart(true, response, AddCartModel.parseItem(response.result))
                    this@MarketAddCartPresenter.view?.hideProgress()
                }
            })
    }

    override fun callServiceAddCarts(urlBuzz: String, tokenBuzz: String, json: String) {
        if(NetUtil.isNotNetworkAvailable(mContext)){
            this.view?.alertInternet()
            return
        }
        if(tokenBuzz.isEmpty())
            return
        this.response = null
        this.view?.showProgress()

        val params = HttpParams()
        // The batch goes as one part named json, holding the caller's string unchanged.
        params.addPart("json", json)

        this.subscription = Observable.create<ResponseModel> { subscriber ->
            this.request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.addCarts(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }
                override fun failure(resp: ResponseModel) {
                    super.failure(resp)
                    if(destroy) return
                    // Assigns the presenter's response field; the observer below does not read it.
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            })
                .appId(deviceAppId)
                .tokenHeader(tokenBuzz)
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .sslPinning()
            this.request!!.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (destroy) return
                    // The batch callback carries only a flag, so failure details never reach the
                    // view.
                    this@MarketAddCartPresenter.view?.responseAddCarts(false)
                    this@MarketAddCartPresenter.view?.hideProgress()
                }
                override fun onNext(response: ResponseModel) {
                    if(destroy) return
                    this@MarketAddCartPresenter.view?.responseAddCarts(true)
                    this@MarketAddCartPresenter.view?.hideProgress()
                }
            })
    }

    /**
     * Until this runs, view is null and every view call is skipped by the safe call.
     */
    override fun initView(view: MarketAddCartMVP.View) {
        this.view = view
    }

    override fun destroy() {
        this.destroy = true
        // Unsubscribing stops delivery to the observer, while the flag set above also guards the
        // listener callbacks.
        this.subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        // Read when each request is built, so set it before calling a service.
        this.deviceAppId = deviceAppId
    }
}
