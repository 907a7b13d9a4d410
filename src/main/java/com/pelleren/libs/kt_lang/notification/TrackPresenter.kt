/*
 * Sends one user-tracking log entry as a POST of form parts to the usertrack log path under a
 * given base URL. The request is built inside an RxJava Observable that runs on the io scheduler
 * and is observed on the main thread. Calls made while offline are dropped silently, with no
 * alert. destroy blocks later callbacks and unsubscribes the latest request.
 */
package com.pelleren.libs.kt_lang.notification

import android.content.Context
import com.pelleren.libs.kt_lang.track.TrackParams
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.HttpRequest.HttpMethod
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TrackPresenter(val mContext: Context) : TrackMVP.Presenter {
    private var view: TrackMVP.View? = null
    /**
     * Holds only the most recent tracking request, so destroy cancels just that one.
     */
    private var subscription: Subscription? = null
    /**
     * Once true, the listener and the observer both return without acting.
     */
    private var destroy = false
    private var deviceAppId: String? = null
    private var response: ResponseModel? = null

    /**
     * The path is appended by plain concatenation, so a base ending in a slash gives
     * base/api/usertrack/log, and one without a slash runs the two together.
     */
    override fun callServiceTrack(urlBzbs: String, bzbsToken: String, params: TrackParams) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            // Unlike the notification presenter, this alerts no view; the event is simply not
            // sent.
            return
        }
        // Cleared so a previous call's failure response is not seen as this call's.
        response = null

        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                HttpRequest.Builder(mContext, urlBzbs + "api/usertrack/log", object : ResponseListener() {
                    override fun successfully(response: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) return
                        // Shared across calls, so the next call's reset or failure overwrites it.
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                        .appId(deviceAppId)
                        .tokenHeader(bzbsToken)
                        .params(HttpParams().apply {
                            addPart("screenname", params.screen)
                            addPart("category", params.category)
                            params.label?.let {
                                addPart("label", it)
                            }
                            addPart("model", params.model)
                            addPart("systemname", params.system)
                            addPart("systemversion", params.systemVersion)
                            params.uuid?.let {
                                addPart("uuid", it)
                            }
                            params.carrierName?.let {
                                addPart("carriername", it)
                            }
                            params.carriertype?.let {
                                addPart("carriertype", it)
                            }
                            addPart("channel", params.channel)
                            params.uniqueid?.let {
                                addPart("uniqueid", it)
                            }
                            addPart("appid", params.appid)
                        })
                        .method(HttpMethod.POST)
                        .sslPinning()
                        .build()
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if (response != null) {
                        }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return

                    }
                })
    }

    /**
     * Sets the flag first, so callbacks that arrive before the unsubscribe takes effect are
     * ignored.
     */
    override fun destroy() {
        destroy = true
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    /**
     * Read when the request is built, so it applies only to calls made after it is set.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: TrackMVP.View) {
        this.view = view
    }

}
