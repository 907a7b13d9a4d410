/*
 * Runs notification HTTP POST calls for a NotificationMVP.View and delivers their outcomes on the
 * main thread. Every call first checks connectivity; when offline, it asks the view to alert and
 * sends nothing. The two list fetches wrap a callback-based HttpRequest in an RxJava Observable
 * that runs on the io scheduler. They turn success into successNotification with a parsed list and
 * failure into failureNotification, and progress is shown and hidden around them. The read and
 * tracking calls send without a listener, and destroy stops every later result from reaching the
 * view.
 */
package com.pelleren.libs.kt_lang.notification

import android.content.Context
import com.evrelio.of.deb.whatsalethailand.model.notification.ToolbarNotificationModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.HttpRequest.HttpMethod
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NotificationPresenter(val mContext: Context) : NotificationMVP.Presenter {
    /**
     * Stays null until initView, and every view call is a safe call, so results before then are
     * dropped.
     */
    private var view: NotificationMVP.View? = null
    /**
     * Holds only the latest list fetch, so destroy can unsubscribe only that one.
     */
    private var subscription: Subscription? = null
    /**
     * Once true, both the listener and the observer return early, so nothing reaches the view
     * after destroy.
     */
    private var destroy = false
    /**
     * Read when each request is built, so it must be set before a call for its value to be sent as
     * the app id.
     */
    private var deviceAppId: String? = null
    /**
     * Shared slot for the failing server response: the listener writes it, and doOnError copies it
     * into the call's local variable.
     */
    private var response: ResponseModel? = null

    /**
     * Posts to the given URL as is, using the stored user token.
     */
    override fun callServiceNotification(url: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Cleared so a failure response from an earlier fetch is not reported for this one.
        response = null
        view?.showProgress()

        // Stays null when the failure carried no response, and then onError only hides the
        // progress.
        var failed: ResponseModel? = null
        // The request is only built when the Observable is subscribed, and subscribeOn makes that
        // happen on an io thread.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                HttpRequest.Builder(mContext, url, object : ResponseListener() {
                    override fun successfully(response: ResponseModel) {
                        // After destroy, the subscriber gets no event at all, so the stream stays
                        // open until it is unsubscribed.
                        if (destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) return
                        // Kept in the field because the Throwable passed on carries only a fixed
                        // message, not the response.
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                        .appId(deviceAppId)
                        .tokenHeader(UserPref.Get.tokenBuzz())
                        .sslPinning()
                        .method(HttpMethod.POST)
                        .build()
            }
        })
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    // Both branches hide progress; failureNotification is skipped when no response
                    // was captured.
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureNotification(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // Parses the list from the response's result field before handing both to
                        // the view.
                        view?.successNotification(response, ToolbarNotificationModel.parseNotifications
                        (response.result))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Same flow as the single-URL version, except the URL comes from UrlStampWalletBzbs and the
     * token comes from the caller.
     */
    override fun callServiceNotification(urlBzbs: String, tokenBzbs: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.notification(urlBzbs), object :
                        ResponseListener() {
                    override fun successfully(response: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) return
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                        .appId(deviceAppId)
                        .tokenHeader(tokenBzbs)
                        .sslPinning()
                        .method(HttpMethod.POST)
                        .build()
            }
        })
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureNotification(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successNotification(response, ToolbarNotificationModel.parseNotifications
                        (response.result))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Sent with no listener, no progress and no subscription, so the outcome is ignored and
     * destroy cannot cancel it.
     */
    override fun callServiceReadNotification(urlBzbs: String, notificationId: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        HttpRequest.Builder()
                .with(mContext)
                .load(UrlStampWalletBzbs.bzbs.readNotification(urlBzbs, notificationId))
                .sslPinning()
                .appId(deviceAppId)
                .tokenHeader(UserPref.Get.tokenBuzz())
                .method(HttpMethod.POST)
                .build()
    }

    /**
     * Fire-and-forget like the read call, but it uses the caller's token rather than the stored
     * one.
     */
    override fun callServiceTrackerNotification(urlBzbs: String, tokenBzbs: String, id: String, type: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        HttpRequest.Builder()
                .with(mContext)
                .load(UrlStampWalletBzbs.bzbs.trackNotification(urlBzbs, id, type))
                .sslPinning()
                .appId(deviceAppId)
                .tokenHeader(tokenBzbs)
                .method(HttpMethod.POST)
                .build()
    }

    /**
     * Passes msg to the URL builder unchanged, including null, which is the interface default.
     */
    override fun callServiceTrackerReceiveNotification(urlBzbs: String, tokenBzbs: String, id: String, type: String,
                                                       msg: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        HttpRequest.Builder()
                .with(mContext)
                .load(UrlStampWalletBzbs.bzbs.trackReceiveNotification(urlBzbs, id, type, msg))
                .sslPinning()
                .appId(deviceAppId)
                .tokenHeader(tokenBzbs)
                .method(HttpMethod.POST)
                .build()
    }

    /**
     * The flag is set before unsubscribing, so callbacks that arrive in between are dropped as
     * well.
     */
    override fun destroy() {
        destroy = true
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: NotificationMVP.View) {
        this.view = view
    }

}
