/*
 * Loads the wallet's stamp list over HTTP and keeps it for local keyword search.
 * callServiceStampList builds an HttpRequest on the io thread inside an Rx Observable. Its
 * ResponseListener turns success, cache and failure callbacks into onNext, onCompleted and
 * onError, which are handled on the main thread to update the view. The failure body travels
 * through the shared response field. The destroy flag makes late callbacks do nothing, and
 * initView must come first because results are delivered through view!!.
 */
package com.pelleren.libs.kt_lang.stamp.stamp_list

import android.content.Context

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class StampListPresenter(private val mContext: Context) : StampListMVP.Presenter {
    var deviceAppId: String? = null
    private var view: StampListMVP.View? = null
    var response: ResponseModel? = null
    var destroy = false
    private var subscription: Subscription? = null
    // Kept so destroy() can disconnect the pending request
    var builder: HttpRequest.Builder? = null
    /**
     * Holds the last list parsed in onNext; search() filters it, and returns it unchanged for an
     * empty keyword.
     */
    private var stamps: ArrayList<StampModel>? = null

    override fun callServiceStampList(urlWallet: String, walletToken: String) {
        // A missing network only alerts the view here; the request below is still made.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        // Cleared so a failure body left by an earlier call cannot be taken as this call's error.
        response = null

        view?.showProgress()

        subscription?.unsubscribe()
        builder?.disconnect()

        // Filled by doOnError on the io thread right after failure() stores response, so the
        // main-thread onError sees this call's failure body.
        var failed: ResponseModel? = null
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel> {
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.stamp.listStamp(urlWallet), object : ResponseListener() {
                    override fun successfully(responseModel: ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(responseModel)
                        subscriber.onCompleted()
                    }

                    override fun failure(responseModel: ResponseModel?) {
                        super.failure(responseModel)
                        if (destroy) return
                        response = responseModel
                        subscriber.onError(Throwable("failure"))
                    }

                    // Cached data is emitted without completing, so onNext can run for the cache
                    // and again for the network result.
                    override fun cache(responseModel: ResponseModel?) {
                        subscriber.onNext(responseModel)
                    }
                })
                        .appId(deviceAppId)
                        .tokenHeader(walletToken)
                        .cache()
                        .sslPinning()
                builder!!.build()
            }
        }).subscribeOn(Schedulers.io()).doOnError { failed = response }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                if (destroy) return
                // failed is the response failure() set before raising onError; none when the
                // error came from elsewhere.
                failed?.let { view!!.failureStampList(it) }
                view?.hideProgress()
            }

            override fun onNext(responseModel: ResponseModel) {
                if (destroy) return
                stamps = StampModel.arrayStampListFromData(responseModel.result)
                view!!.successStampList(responseModel, stamps)
                view?.hideProgress()
            }
        })
    }

    override fun search(keyword: String) {

        if (ValidateUtils.empty(keyword)) {
            view!!.search(stamps)
        } else {
            var temp: StampModel
            val list = ArrayList<StampModel>()

            // Case-insensitive substring match on the name: the keyword "cof" keeps a stamp named
            // "Coffee Card". With no stamps the range 0..-1 is empty and an empty list is
            // returned.
            for (i in 0..ValidateUtils.sizeOf(stamps) - 1) {

                temp = stamps!![i]

                if (ValidateUtils.value(temp.name).lowercase().contains(keyword.lowercase()))
                    list.add(temp)
            }

            view!!.search(list)
        }
    }

    /**
     * Disconnects the request, sets the flag that the success and failure callbacks and the
     * observer check first, and unsubscribes so nothing more reaches the view.
     */
    override fun destroy() {
        if (builder != null) builder!!.disconnect()
        this.destroy = true
        if (subscription != null) subscription!!.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: StampListMVP.View) {
        this.view = view
    }
}
