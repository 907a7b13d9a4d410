/*
 * Posts an earn request with code, channel, amount and device id on an IO thread and reports the
 * outcome to the view on the main thread. WalletEarnResponseListener writes failures into response
 * and reads destroy, so those fields are shared with it. initView must come before
 * callServiceWalletEarn, because the callbacks dereference the view with !!.
 */
package com.pelleren.libs.kt_lang.wallet.earn

import android.content.Context

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.wallet.WalletEarnModel
import com.pelleren.libs.utils.DeviceHelper
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WalletEarnPresenter(internal val mContext: Context) : WalletEarnMVP.Presenter {

    private var view: WalletEarnMVP.View? = null
    private var subscription: Subscription? = null

    internal var deviceAppId: String? = null
    /**
     * Once true, neither the listener nor the observer touches the view.
     */
    internal var destroy: Boolean = false

    internal var response: ResponseModel? = null

    override fun initView(view: WalletEarnMVP.View?) {
        this.view = view
    }

    override fun callServiceWalletEarn(urlWallet: String, moduleApp: String, tokenWallet: String, code: String, channel: String, amount: String) {
        // Without network the view gets an alert and no progress is shown.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        view?.showProgress()
        val helper = DeviceHelper(mContext)
        val params = HttpParams().apply {
            addPart("code", code)
            addPart("channel", channel)
            addPart("amount", amount)
            addPart("mac_address", helper.androidID)
        }
        // Cleared so that a failure response left from an earlier call is not reported for this
        // one.
        response = null
        var failed: ResponseModel? = null
        // doOnError runs before observeOn moves the error to the main thread, copying response
        // into failed while the listener's write is in place.
        subscription = Observable.create(WalletEarnOnSubscribe(this, tokenWallet, urlWallet, moduleApp, params))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failed is the response WalletEarnResponseListener.failure set just before
                        // it signals onError; none when the error came from elsewhere.
                        failed?.let { view!!.successWalletEarn(false, it) }
                        view?.hideProgress()
                    }

                    override fun onNext(result: ResponseModel) {
                        if (destroy) return
                        view!!.successWalletEarn(true, result, WalletEarnModel.parse(result.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun destroy() {
        destroy = true
        // Unsubscribing drops pending delivery, and the flag also stops the listener from
        // emitting.
        subscription?.unsubscribe()
    }
}
