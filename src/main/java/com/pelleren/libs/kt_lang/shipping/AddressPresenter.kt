/*
 * Runs the postcode lookup and the shipping address update in the background and delivers results
 * to the bound view on the main thread. Each call checks the network, shows progress and wraps a
 * ZipCodeOnSubscribe or ShippingAddressOnSubscribe in an RxJava Observable. Their response
 * listeners pass successes to the observer. On failure they first store the failed ResponseModel
 * in the shared response field, then signal onError, where the presenter reads it back. initView
 * must run before any call, since the callbacks use view!!.
 */
package com.pelleren.libs.kt_lang.shipping

import android.content.Context
import com.evrelio.of.deb.whatsalethailand.model.profile.PostCodeModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressPresenter(internal var mContext: Context) : AddressMVP.Presenter {
    /**
     * Stays null until initView binds a view.
     */
    private var view: AddressMVP.View? = null
    /**
     * Holds only the latest call's subscription, which destroy unsubscribes.
     */
    private var subscription: Subscription? = null
    /**
     * Checked by the response listeners as well as the observers, so nothing reaches the view
     * after destroy, even for a result already in flight.
     */
    internal var destroy = false
    internal var deviceAppId: String? = null
    /**
     * Set by a listener's failure path just before onError and read in onError to build the
     * failure callback.
     */
    internal var response: ResponseModel? = null

    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun initView(view: AddressMVP.View) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }


    override fun callServiceZipCode(urlBzbs: String, tokenBzbs: String, zipCode: String) {
        if (NetUtil.isNetworkAvailable(mContext)) {
            // Filled in by the response listener on failure
            response = null

            view?.showProgress()
            // subscribeOn(io) runs the request work off the main thread, and observeOn(mainThread)
            // moves every callback onto the UI thread.
            subscription = Observable.create(ZipCodeOnSubscribe(this, tokenBzbs, urlBzbs, zipCode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {
                        }

                        override fun onNext(t: ResponseModel) {
                            if (destroy) return
                            // ZipCodeResponseListener can emit once from cache and again from the
                            // network, so successZipCode may fire twice for one lookup.
                            this@AddressPresenter.view!!.successZipCode(t, PostCodeModel.parseList(t.result))
                            view?.hideProgress()
                        }

                        override fun onError(e: Throwable) {
                            if (destroy) return
                            // If onError comes from anything but the listener's failure path,
                            // response is still null from the reset above, so only the progress is
                            // hidden.
                            this@AddressPresenter.response?.let { this@AddressPresenter.view!!.failureZipCode(it) }
                            view?.hideProgress()
                        }
                    })
        } else view!!.alertInternet()
    }

    override fun callServiceUpdateShippingAddress(urlBzbs: String, tokenBzbs: String, params: HttpParams) {
        if (NetUtil.isNetworkAvailable(mContext)) {
            // Filled in by the response listener on failure
            response = null

            view?.showProgress()
            subscription = Observable.create(ShippingAddressOnSubscribe(this, tokenBzbs, urlBzbs, params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {
                        }

                        override fun onNext(t: ResponseModel) {
                            if (destroy) return
                            this@AddressPresenter.view!!.successShippingAddress(t, ProfileModel.parseProfile(t.result))
                            view?.hideProgress()
                        }

                        override fun onError(e: Throwable) {
                            if (destroy) return
                            this@AddressPresenter.response?.let { this@AddressPresenter.view!!.failureShippingAddress(it) }
                            view?.hideProgress()
                        }
                    })
        } else view!!.alertInternet()
    }


}
