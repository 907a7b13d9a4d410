/*
 * Runs config requests on RxJava's io scheduler and delivers their results to a ConfigMVP.View on
 * the Android main thread. Each call method wraps a different subscribe object, passing the
 * presenter itself in, and the three pipelines are otherwise identical. On failure, a listener
 * stores the failed ResponseModel in response before signalling the error, and the pipeline copies
 * it out for the view. initView must be called before any request, since each request dereferences
 * view with !!, and destroy() stops further delivery.
 */
package com.pelleren.libs.kt_lang.config

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConfigPresenter(val mContext: Context) : ConfigMVP.Presenter {
    /**
     * Set by destroy() and checked by both the observers and the listeners, so results that arrive
     * after teardown are dropped.
     */
    var destroy = false
    var deviceAppId: String? = null
    private var view: ConfigMVP.View? = null
    internal var httpRequest: HttpRequest.Builder? = null
    /**
     * When false, requests go out even if NetUtil reports no network.
     */
    private var isCheckInternet = true
    /**
     * A listener's failure callback writes this on the io thread; each request clears it first, so
     * a failure cannot report an earlier call's response.
     */
    var response: ResponseModel? = null
    /**
     * Only the most recent call's subscription is kept, and that is the one destroy()
     * unsubscribes.
     */
    private var subscription: Subscription? = null

    override fun callConfigBlobAPI(urlBzbs: String, configName: String) {
        if (isCheckInternet && !NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
        } else {
            response = null

            // doOnError fills this on the io thread before observeOn, right after the listener has
            // set response.
            var failed: ResponseModel? = null
            subscription = Observable.create(ConfigBlobApiSubscribe(this, urlBzbs, configName))
                    .subscribeOn(Schedulers.io()).doOnError { failed = response }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                            Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            if (destroy) {
                                return
                            }
                            // If no response was stored, for example when the error did not come
                            // from a listener's failure, the view gets no result but the progress
                            // indicator is still hidden.
                            failed?.let { view!!.result(false, it) }
                            view?.hideProgress()
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) {
                                return
                            }
                            // Data from a listener's cache callback also arrives here, so
                            // result(true, ...) can fire more than once for a single call.
                            view!!.result(true, response)
                            view?.hideProgress()
                        }

                        override fun onCompleted() {}
                    })
        }
    }

    override fun callConfig(urlBzbs: String, configName: String) {
        if (isCheckInternet && !NetUtil.isNetworkAvailable(mContext)) {

            view!!.alertInternet()
        } else {
            response = null

            var failed: ResponseModel? = null
            // Same flow as callConfigBlobAPI; only the subscribe object that issues the request
            // differs.
            subscription = Observable.create(ConfigSubscribe(this, urlBzbs, configName))
                    .subscribeOn(Schedulers.io()).doOnError { failed = response }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                            Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            if (destroy) {
                                return
                            }
                            failed?.let { view!!.result(false, it) }
                            view?.hideProgress()
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) {
                                return
                            }
                            view!!.result(true, response)
                            view?.hideProgress()
                        }

                        override fun onCompleted() {}
                    })
        }
    }

    override fun callConfigWithOutCache(urlBzbs: String, configName: String) {
        if (isCheckInternet && !NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()

        } else {
            response = null

            var failed: ResponseModel? = null
            // Same flow again, built on ConfigWithOutCacheSubscribe; the observers below behave
            // identically.
            subscription = Observable.create(ConfigWithOutCacheSubscribe(this, urlBzbs, configName))
                    .subscribeOn(Schedulers.io()).doOnError { failed = response }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                            Observer<ResponseModel> {
                        override fun onError(e: Throwable) {
                            if (destroy) {
                                return
                            }
                            failed?.let { view!!.result(false, it) }
                            view?.hideProgress()
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) {
                                return
                            }
                            view!!.result(true, response)
                            view?.hideProgress()
                        }

                        override fun onCompleted() {}
                    })
        }
    }

    override fun destroy() {
        // The flag is set even when no subscription exists, so listeners and observers from
        // earlier calls also stop delivering.
        destroy = true
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }


    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: ConfigMVP.View) {
        this.view = view
    }

    override fun setAlertInternet(isCheckInternet: Boolean) {
        this.isCheckInternet = isCheckInternet
    }

}
