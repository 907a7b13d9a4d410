/*
 * Runs campaign detail requests for a MarketDetailMVP view with RxJava and reports progress,
 * success and failure back to it. Each call method clears the shared response field and builds an
 * Observable from its own OnSubscribe, which is given this presenter. It subscribes on the io
 * scheduler and observes on the Android main thread. The listeners that take those OnSubscribe
 * objects as outer read destroy and write response, so those two fields are state shared with
 * them. initView has to come first for the view to hear anything, and destroy() stops delivery for
 * every call made so far.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketDetailPresenter(val mContext: Context) : MarketDetailMVP.Presenter {

    var deviceAppId: String? = null
    /**
     * Null until initView. Every view call uses ?., so calls made before then show nothing.
     */
    private var view: MarketDetailMVP.View? = null
    /**
     * Shared with the listeners, which write the failing ResponseModel here before raising the
     * error; the doOnError steps read it.
     */
    var response: ResponseModel? = null
    /**
     * Set only by destroy(). The listeners and the observers check it and drop results once it is
     * true.
     */
    var destroy = false
    var httpRequest: HttpRequest? = null

    override fun initView(view: MarketDetailMVP.View) {
        this.view = view
    }

    /**
     * Holds only the subscription of the most recent call, since each call method overwrites it;
     * destroy() unsubscribes that one.
     */
    private var subscription: Subscription? = null
    override fun callServiceDetailRelate(urlBzbs: String, campaignId: String) {
        // Only alerts the view; the request is still sent when no network is found.
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()

        // Progress is shown before the request is built, and both outcome paths hide it again
        // unless destroy is set.
        view?.showProgress()

        // Must be cleared before the request starts, because the listener fills it only on failure
        // and the error is handed what it holds then.
        this.response = null

        // Captured per call, so a later call that clears response cannot change what this call's
        // onError reports.
        var failed: ResponseModel? = null
        // doOnError sits before observeOn, so it copies response on the emitting thread as soon as
        // the error passes, before the hop to the main thread.
        subscription = Observable.create<ResponseModel>(CallServiceDetailRelateOnSubscribe(this, urlBzbs, campaignId))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onError(e: Throwable) {
                        // After destroy nothing reaches the view, so the progress indicator is not
                        // hidden either.
                        if (destroy) return
                        // failed is null here if the error did not come from the listener's
                        // failure path. It is passed to the view as it is.
                        this@MarketDetailPresenter.view?.failureDetail(failed)
                        this@MarketDetailPresenter.view?.hideProgress()
                    }

                    // Left empty because onNext already hides the progress.
                    override fun onCompleted() {
                    }

                    // Every item lands here, a cached one included, so the view can get
                    // successDetail more than once per call.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The result is parsed here, on the main thread, after observeOn.
                        this@MarketDetailPresenter.view?.successDetail(response , MarketPlaceDetailModel.parseMarketDetail(response.result))
                        this@MarketDetailPresenter.view?.hideProgress()
                    }
                })
    }

    /**
     * Same flow as callServiceDetailRelate with its own OnSubscribe; onError differs as noted
     * below.
     */
    override fun callServiceDetailRelateWithOutCache(urlBzbs: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()

        view?.showProgress()

        this.response = null

        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(CallServiceDetailRelateWithOutCacheOnSubscribe(this, urlBzbs, campaignId))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        // Unlike callServiceDetailRelate, a null failed skips failureDetail, so an
                        // error that did not pass through the listener's failure path only hides
                        // the progress.
                        failed?.let { this@MarketDetailPresenter.view?.failureDetail(it) }
                        this@MarketDetailPresenter.view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        this@MarketDetailPresenter.view?.successDetail(response , MarketPlaceDetailModel.parseMarketDetail(response.result))
                        this@MarketDetailPresenter.view?.hideProgress()
                    }
                })
    }

    /**
     * walletcard and redeem_media may be null and are passed straight on to the OnSubscribe.
     */
    override fun callServiceDetailRelateWithRedeemMedia(urlBzbs: String, campaignId: String , walletcard:String? , redeem_media:String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()

        view?.showProgress()

        this.response = null

        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(CallServiceDetailRelateWithRedeemMediaOnSubscribe(this, urlBzbs, campaignId, walletcard ,redeem_media))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { this@MarketDetailPresenter.view?.failureDetail(it) }
                        this@MarketDetailPresenter.view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        this@MarketDetailPresenter.view?.successDetail(response , MarketPlaceDetailModel.parseMarketDetail(response.result))
                        this@MarketDetailPresenter.view?.hideProgress()
                    }
                })
    }

    /**
     * Combines the two variants above: its OnSubscribe gets the campaign along with the nullable
     * walletcard and redeem_media values.
     */
    override fun callServiceDetailRelateWithOutCacheWithRedeemMedia(urlBzbs: String, campaignId: String,walletcard:String? , redeem_media:String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()

        view?.showProgress()

        this.response = null

        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(CallServiceDetailRelateWithOutCacheWithRedeemMediaOnSubscribe(this, urlBzbs, campaignId , walletcard , redeem_media))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { this@MarketDetailPresenter.view?.failureDetail(it) }
                        this@MarketDetailPresenter.view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        this@MarketDetailPresenter.view?.successDetail(response , MarketPlaceDetailModel.parseMarketDetail(response.result))
                        this@MarketDetailPresenter.view?.hideProgress()
                    }
                })
    }

    /**
     * Same flow again with CallServiceDetailOnSubscribe. Errors reach failureDetail only when the
     * listener stored a response.
     */
    override fun callServiceDetail(urlBzbs: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()

        view?.showProgress()

        this.response = null

        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(CallServiceDetailOnSubscribe(this, urlBzbs, campaignId))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { this@MarketDetailPresenter.view?.failureDetail(it) }
                        this@MarketDetailPresenter.view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        this@MarketDetailPresenter.view?.successDetail(response , MarketPlaceDetailModel.parseMarketDetail(response.result))
                        this@MarketDetailPresenter.view?.hideProgress()
                    }
                })
    }

    /**
     * Overload of callServiceDetailRelateWithOutCache, chosen by the extra type argument, which
     * goes to its own OnSubscribe.
     */
    override fun callServiceDetailRelateWithOutCache(urlBzbs: String, campaignId: String, type: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()

        view?.showProgress()

        this.response = null

        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(CallServiceDetailRelateWithOutCacheTypeOnSubscribe(this, urlBzbs, campaignId, type))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { this@MarketDetailPresenter.view?.failureDetail(it) }
                        this@MarketDetailPresenter.view?.hideProgress()
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        this@MarketDetailPresenter.view?.successDetail(response , MarketPlaceDetailModel.parseMarketDetail(response.result))
                        this@MarketDetailPresenter.view?.hideProgress()
                    }
                })
    }

    /**
     * The flag covers callbacks that the unsubscribe does not reach, such as those of earlier
     * calls whose subscriptions were overwritten.
     */
    override fun destroy() {
        this.destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

}
