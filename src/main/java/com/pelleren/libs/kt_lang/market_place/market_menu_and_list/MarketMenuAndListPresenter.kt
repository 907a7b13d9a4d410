/*
 * Combines the menu request and the list request into one Rx stream and hands each pair to the
 * view. Each request is wrapped in an OnSubscribe that reports through a response listener. A
 * failing listener stores its response on this presenter before it signals an error, and the error
 * path shows that response. initView must come before callServiceMenuAndList, because every view
 * call is a safe call and results are dropped without a view. After destroy(), the listeners and
 * the observer stop calling back.
 */
package com.pelleren.libs.kt_lang.market_place.market_menu_and_list

import android.content.Context
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Observer
import rx.Subscription

class MarketMenuAndListPresenter(internal val mContext: Context) : MarketMenuAndListMVP.Presenter {

    private var view: MarketMenuAndListMVP.View? = null

    /**
     * Read by both response listeners as well as the observer below; once it is true, none of them
     * signal further.
     */
    internal var destroy: Boolean = false

    internal var deviceAppId: String? = null

    internal var response: ResponseModel? = null

    private var subscription: Subscription? = null

    private var httpRequestBuilder: HttpRequest.Builder? = null

    private var httpRequest: HttpRequest? = null

    override fun callServiceMenuAndList(urlBzbs: String, tokenBzbs: String, configMenu: String, configList: String, categoryListId: String?, top: String?, cache: Boolean) {
        // Cleared first so that the error path shows only a failure from this call.
        response = null
        view?.showProgress()

        /**
         * RX service merging 2 request together
         */
        val observableMenu = Observable.create(Observable.OnSubscribe<ResponseModel?> {
            // Observable.create defers the work, so the request starts when the combined stream is
            // subscribed below.
            MenuOnSubscribe(this, urlBzbs, configMenu, cache, tokenBzbs).call(it) })
        val observableList = Observable.create(Observable.OnSubscribe<ResponseModel?> {
            ListOnSubscribe(this, urlBzbs, categoryListId, configList, top, cache, tokenBzbs).call(it) })

        // combineLatest emits once both sources have emitted, then again whenever either source
        // emits, pairing it with the other source's latest emission. An error from either
        // source goes straight to onError.
        subscription = Observable.combineLatest(observableMenu, observableList) { menuList, marketList -> ResponseService(menuList, marketList) }
                .subscribe(object : Observer<ResponseService> {
                    // Can run more than once per call. For example, a cached menu plus the network
                    // list gives one emission, and the later network menu gives a second.
                    override fun onNext(item: ResponseService?) {
                        if (destroy) return

                        // The elvis branch runs when item is null or view is null. With a null
                        // view the safe call skips its argument, so only a null item reaches
                        // failureMenuAndList.
                        item?.let { view?.successMenuAndList(item, MarketPlaceMenuModel.parseList(item.menuList?.result), MarketPlaceListModel.parseList(item.marketList?.result)) }
                                ?: view?.failureMenuAndList(response!!)
                        // Runs after each emission, so a cached pair already hides the progress
                        // indicator.
                        view?.hideProgress()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // The failing listener stores response before calling onError, so that
                        // ordering must be kept. There is none when a body did not parse.
                        response?.let { view?.failureMenuAndList(it) }
                        view?.hideProgress()
                    }

                    // Left empty because progress is hidden in onNext and onError.
                    override fun onCompleted() {

                    }
                })
    }

    class ResponseService {
        var menuList: ResponseModel? = null
        var marketList: ResponseModel? = null

        constructor(menuList: ResponseModel?, marketList: ResponseModel?) {
            this.menuList = menuList
            this.marketList = marketList
        }
    }

    override fun destroy() {
        // The flag is set before unsubscribing, so listener callbacks still pending return early.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: MarketMenuAndListMVP.View) {
        this.view = view
    }
}
