/*
 * Fetches list data over HTTP and hands the results to a view through the MarketListMVP contract.
 * Every call method follows the same steps: warn when offline, clear the last failure, show
 * progress, cancel the previous subscription, then wrap one request from the HttpRequest builder
 * in an Rx Observable. That request's listener forwards success, cached and failure responses into
 * the Observable. All calls share one observer, which parses the result JSON with Gson and drives
 * the view on the main thread, while the response, destroy and subscription fields carry state
 * between calls. initView and deviceAppId should be set before a request starts, and destroy()
 * stops all later delivery.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil.isNetworkAvailable
import com.pelleren.libs.v3.http.okhttp.HttpRequest.Builder
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * mContext is used for the network check and for every request builder, and one overload also
 * passes it into URL building.
 */
class MarketListPresenter(private val mContext: Context) : MarketListMVP.Presenter {
    /**
     * This value is read inside the create block, when the subscription runs on its worker thread,
     * not when a call method is entered.
     */
    private var deviceAppId: String? = null
    /**
     * Stays null until initView runs. Each view call below is null-checked, so results that arrive
     * with no view attached are dropped silently.
     */
    private var view: MarketListMVP.View? = null
    /**
     * Holds the failure payload for the current call. Each call method clears it, doOnError fills
     * it, and the observer's onError reads it.
     */
    private var response: ResponseModel? = null
    /**
     * Only destroy() sets this flag, and nothing sets it back to false. Once it is set, every
     * later callback and observer event returns early.
     */
    private var destroy = false
    /**
     * Holds only the newest request's subscription. Each call unsubscribes the old one before
     * storing its own.
     */
    private var subscription: Subscription? = null

    override
    /**
     * Loads the caller's URL exactly as given, with no token header, and subscribes on the io
     * scheduler.
     */
    fun callServiceList(url: String, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        // Cleared first so that a failure payload from an earlier call cannot reach failureList
        // for this one.
        response = null
        // Progress is hidden only by the observer's onNext or onError, because onCompleted does
        // nothing.
        if (view != null) view!!.showProgress()
        // The HTTP call is built and started on the subscribeOn scheduler, and results are
        // observed on the Android main thread so the view is only touched there. The returned
        // subscription replaces any earlier one after unsubscribing it, and destroy() unsubscribes
        // only the one held last.
        subscription?.unsubscribe()
        // A local captured by the listener and by doOnError. It carries the failed ResponseModel
        // across the Rx chain, because the error event itself carries only a plain Throwable.
        var failed: ResponseModel? = null
        // Nothing inside create runs until the subscribe call at the end of this chain.
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                // This builder is local to the call, so a second call before this one builds
                // cannot replace the builder the first call uses.
                val httpRequest = Builder().with(mContext)
                        .load(url)
                        .sslPinning()
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                // A callback arriving after destroy() emits nothing, so the view
                                // gets neither a result nor hideProgress.
                                if (destroy) {
                                    return
                                }
                                // onNext comes before onCompleted, so the observer shows the data
                                // and hides progress before the stream ends.
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                // The base listener's failure handling runs before the destroy
                                // check, so it still happens after destroy().
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                // Must be set before onError is emitted. doOnError runs on the
                                // main thread ahead of the observer and copies this value into
                                // response. Example: failure(resp) sets failed to resp, doOnError
                                // sets response to resp, then the observer calls failureList(resp)
                                // and hideProgress.
                                failed = resp
                                // The observer never reads this message. It only signals the error
                                // path, and the payload travels through failed.
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            // Emits without completing, so a later network success emits a second
                            // time. With cache on, the view can get successList and hideProgress
                            // twice: once for the cached copy and once for the fresh one. There is
                            // no destroy check here, but the observer's onNext has one.
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                // cache must not be null in this method because the !! throws on null. The
                // overload that tests cache == true treats null as false instead.
                if (cache!!) {
                    httpRequest!!.cache()
                }
                // Called last, so the listener and any cache() setting are already on the builder
                // when the request is built.
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    override
    /**
     * Same flow as the url-only callServiceList, except the request is subscribed on a fresh
     * thread from Schedulers.newThread instead of the io pool.
     */
    fun callServiceListNewThread(url: String, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            // The network warning only alerts the view. The steps below still run afterwards.
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(url)
                        .sslPinning()
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                // Same ordering as the other listeners: base handling first, then
                                // the destroy check, then failed is set before onError.
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            // Cached results are emitted without completing here too, so the fresh
                            // response can follow.
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    override

    /**
     * Must be called before results arrive for them to reach a view. It replaces any view set
     * earlier.
     */
    fun initView(view: MarketListMVP.View) {
        this.view = view
    }

    // Gson needs the full generic list type; it is taken from the expected type at the call site
    private inline fun <reified T> Gson.fromJsonList(json: String?): T =
            fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * This one instance is shared by every call method, so the view receives results the same way
     * whichever request produced them.
     */
    var observer: Observer<ResponseModel> = object : Observer<ResponseModel> {
        override
        // Left empty because onNext already hides progress, and a completion always follows an
        // onNext.
        fun onCompleted() {}

        override
        // Runs on the main thread after doOnError. If the error did not come from the failure
        // callback, response can be null, and then the view only gets hideProgress.
        fun onError(e: Throwable) {
            if (destroy) {
                return
            }
            if (response != null && view != null) {
                view!!.failureList(response!!)
            }
            if (view != null) {
                view!!.hideProgress()
            }
        }

        override
        // Runs on the main thread once per emitted response: once for a plain request, and twice
        // when a cached copy precedes the network result.
        fun onNext(response: ResponseModel) {
            if (destroy) {
                return
            }
            if (view != null) {
                // The result string is parsed by fromJsonList. Its generic target type is inferred
                // from the second parameter type of successList.
                view!!.successList(response, Gson().fromJsonList(response.getResult()))
            }
            if (view != null) {
                view!!.hideProgress()
            }
        }
    }

    override
    /**
     * Sets the flag before unsubscribing, so a callback racing with this call is dropped by the
     * destroy checks in the listener and the observer.
     */
    fun destroy() {
        destroy = true
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    override
    /**
     * Stored for the next request built. A request that has already built its builder keeps the
     * value it read.
     */
    fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Builds the URL with UrlStampWalletBzbs.bzbs.marketList, the only URL builder here that also
     * takes mContext. It adds the token header and subscribes on Schedulers.newThread.
     */
    override fun callServiceListNewThread(urlBzbs: String, tokenBzbs: String, categoryId: String?, config: String?, skip: String?, keyword: String?, date: String?, top: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.marketList(mContext, urlBzbs, categoryId, config, skip, keyword, date, top))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                // Unlike the other methods, a null cache flag counts as false here, so this method
                // does not throw on null.
                if (cache == true) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    /**
     * Builds the URL with configList without a sponsorId. It sends tokenBzbs as the token header
     * and subscribes on the io scheduler.
     */
    override fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, config: String?, skip: String?, keyword: String?, date: String?, top: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configList(urlBzbs, categoryId, config, skip, keyword, date, top))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                // Same handoff as the other methods: the payload is stored before
                                // onError so doOnError can copy it into response.
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    override
    /**
     * Uses configListLocationAgencyId and passes sponsorId along with the paging and search
     * values. config is non-null here, unlike in the overload without sponsorId.
     */
    fun callServiceListAgencyLoactionId(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String, skip: String?, keyword: String?, date: String?, top: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configListLocationAgencyId(urlBzbs, categoryId, sponsorId, config, skip, keyword, date, top))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                // The stored payload is what failureList receives through the
                                // shared observer.
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    /**
     * Uses configList with sponsorId and a non-null config, and subscribes on the io scheduler.
     */
    override fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String, skip: String?, keyword: String?, date: String?, top: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configList(urlBzbs, categoryId, sponsorId, config, skip, keyword, date, top))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    /**
     * Builds the same configList URL as the sponsorId overload of callServiceList, but subscribes
     * on Schedulers.newThread.
     */
    override fun callServiceListNewThread(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String, skip: String?, keyword: String?, date: String?, top: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configList(urlBzbs, categoryId, sponsorId, config, skip, keyword, date, top))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                // Same handoff through the captured local as in the other methods.
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    /**
     * Uses configListBySort, adding sort and hashtag to the sponsorId parameters, and subscribes
     * on the io scheduler.
     */
    override fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String, skip: String?, keyword: String?, date: String?, top: String?, sort: String?, hashtag: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configListBySort(urlBzbs, categoryId, sponsorId, config, skip, keyword, date, top, sort, hashtag))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                // The stored payload reaches the view through response and the
                                // shared observer's onError.
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    /**
     * Uses the configListBySort overload that also takes maxpoints and minpoints, placed between
     * sort and hashtag in the call.
     */
    override fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String, skip: String?, keyword: String?, date: String?, top: String?, sort: String?, maxpoints: String?, minpoints: String?, hashtag: String?, cache: Boolean?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configListBySort(urlBzbs, categoryId, sponsorId, config, skip, keyword, date, top, sort, maxpoints, minpoints, hashtag))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                // Same ordering as elsewhere: the payload is stored, then onError
                                // is emitted.
                                failed = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }

    /**
     * Uses configListBySortLatlng with latlng and locationid. Note that in this signature the
     * cache flag comes before latlng and locationid, not last.
     */
    override fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, sponsorId: String?, config: String, skip: String?, keyword: String?, date: String?, top: String?, sort: String?, hashtag: String?, cache: Boolean?, latlng: String?, locationid: String?) {
        if (!isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
        }
        response = null
        if (view != null) view!!.showProgress()
        subscription?.unsubscribe()
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            run {
                val httpRequest = Builder().with(mContext)
                        .load(UrlStampWalletBzbs.bzbs.configListBySortLatlng(urlBzbs, categoryId, sponsorId, config, skip, keyword, date, top, sort, hashtag, latlng, locationid))
                        .sslPinning()
                        .tokenHeader(tokenBzbs)
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override
                            fun successfully(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override
                            fun failure(resp: ResponseModel) {
                                super.failure(resp)
                                if (destroy) {
                                    return
                                }
                                failed = resp
                                // After this error the Observable ends. A cached copy emitted
                                // earlier for this call has already reached successList.
                                subscriber.onError(Throwable("failure"))
                            }

                            override
                            fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                if (cache!!) {
                    httpRequest!!.cache()
                }
                // Runs once cache() has been applied if requested, so the cache callback can
                // deliver a stored copy before the network result.
                httpRequest!!.build()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response = failed }
                .subscribe(observer)
    }
}
