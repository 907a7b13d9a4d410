/*
 * Drives four queue service calls through one shared observer recipe. Each call checks
 * connectivity, records its QueueType, clears the shared response field, shows progress and
 * subscribes a call source on the IO scheduler, with results observed on the main thread. The
 * listener fills response with the failure body before it errors, and doOnError copies that body
 * into a local kept for each call, which the observer reads. On success the observer parses the
 * result by type and passes it to the matching view method. destroy() sets a flag that keeps later
 * results from the view.
 */
package com.pelleren.libs.kt_lang.pay_qr

import android.annotation.SuppressLint
import android.content.Context
import com.pelleren.libs.models.queue.QueueModel
import com.pelleren.libs.models.queue.QueueingModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QueuePresenter(val mContext: Context): QueueMVP.Presenter {

    private var view: QueueMVP.View? = null
    /**
     * Failure body written by the listeners. All calls share it, and it is reset when each call
     * starts.
     */
    var response: ResponseModel? = null

    /**
     * Checked by the observer and the listeners; once it is true, no result reaches the view.
     */
    var destroy = false
    /**
     * Holds only the latest call's subscription, and each new call replaces it.
     */
    private var subscription: Subscription? = null
    internal var deviceAppId: String? = null
    /**
     * Type of the most recent call; set before each request starts and handed to its observer.
     */
    private var queueType: QueueType? = null
    /**
     * Made for each call with that call's type and failure body, so a result is reported as the
     * call that made it even when a later call has started meanwhile.
     */
    private fun subscriber(queueType: QueueType?, failed: () -> ResponseModel?): Observer<ResponseModel> = object : Observer<ResponseModel> {
        override fun onCompleted() {}

        override fun onError(e: Throwable) {
            if (destroy) return
            // failed is the body the listener stored right before onError, and queueType was set
            // when the call began.
            failed()?.let { view?.failureQueue(it, queueType!!) }
            // With no stored body the view gets no failure call, only hideProgress.
            view?.hideProgress()
        }

        override fun onNext(response: ResponseModel) {
            if (destroy) return
            // queueType here is the parameter, which shadows the field, so a later call cannot
            // change which branch this result takes.
            when (queueType) {
                QueueType.GetQueue -> {
                    // GetQueue parses the result as a list, while GetQueueing and AddQueue parse a
                    // single model.
                    view?.successGetQueue(response, QueueModel.parseList(response.getResult()), queueType!!)
                }
                QueueType.GetQueueing -> {
                    view?.successGetQueueing(response, QueueingModel.parse(response.getResult()), queueType!!)
                }
                QueueType.AddQueue -> {
                    view?.successQueue(response, QueueModel.parse(response.getResult()), queueType!!)
                }
                // no request type set: nothing to report
                null -> {}
                else -> {
                    view?.successQueue(response, null, queueType!!)
                }
            }
            view?.hideProgress()
        }
    }

    @SuppressLint("CheckResult")
    override fun callServiceGetQueue(urlBzbs: String, tokenBzbs: String, date: String?, skip: Int?, top: Int?, current: Boolean?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        // Set before subscribing, so that subscriber(queueType) receives this call's type.
        queueType = QueueType.GetQueue
        response = null
        this.view?.showProgress()

        // Each call keeps its own failed local. The lambda reads it when onError runs, after
        // doOnError has copied response into it.
        var failed: ResponseModel? = null
        // doOnError comes before observeOn, so the copy happens on the thread that signalled the
        // error, before the hop to the main thread.
        subscription = Observable.create(QueueGetQueueCall(this, urlBzbs, date, skip, top, current, tokenBzbs))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber(queueType) { failed })
    }

    @SuppressLint("CheckResult")
    override fun callServiceGetQueueing(urlBzbs: String, tokenBzbs: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        queueType = QueueType.GetQueueing
        response = null
        this.view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(QueueGetQueueingCall(this, urlBzbs, tokenBzbs))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber(queueType) { failed })
    }

    @SuppressLint("CheckResult")
    override fun callServiceAddQueue(urlBzbs: String, tokenBzbs: String, seats: Int) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        queueType = QueueType.AddQueue
        val params = HttpParams()
        // The seat count is sent as a part named seat.
        params.addPart("seat", seats)
        response = null
        this.view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(QueueAddQueueCall(this, urlBzbs, tokenBzbs, params))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber(queueType) { failed })
    }

    @SuppressLint("CheckResult")
    override fun callServiceCancelQueue(urlBzbs: String, tokenBzbs: String, rowKey: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            this.view?.alertInternet()
            return
        }
        queueType = QueueType.CancelQueue
        val params = HttpParams()
        // The row key is sent as the row part, and the success for this call carries no parsed
        // model.
        params.addPart("row", rowKey)
        response = null
        this.view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(QueueCancelQueueCall(this, urlBzbs, tokenBzbs, params))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber(queueType) { failed })
    }

    override fun initView(view: QueueMVP.View) {
        this.view = view
    }

    override fun destroy() {
        destroy = true
        // Calls whose subscriptions were replaced are not cancelled here; the destroy flag keeps
        // their results from the view.
        subscription?.unsubscribe()
    }
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
