/*
 * Runs the profile address requests and reports each outcome to a ProfileAddressMVP.View. Every
 * call checks connectivity, drops an empty token, clears the stored failure body and shows
 * progress. It then wraps one HttpRequest.Builder in an rx Observable that builds on the io
 * scheduler and delivers to an Observer on the Android main thread. The listener turns the HTTP
 * reply into onNext and onCompleted, or into onError, and the Observer calls the matching success
 * or failure method on the view, then hideProgress. The view, the latest subscription and builder,
 * the app id and the destroy flag are shared by all calls.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context
import com.pelleren.libs.models.profile.ProfileAddressModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

/**
 * Each call method replaces subscription and request, so those fields hold only the most recent
 * call. Earlier requests are not unsubscribed when the field is replaced, so they keep running and
 * still report to the view.
 */
class ProfileAddressPresenterImpl(val mContext: Context) : ProfileAddressMVP.Presenter {

    /**
     * Set by initView. Null is allowed, and every view call goes through ?., so with a null view
     * the request still runs but its UI updates are skipped.
     */
    private var view: ProfileAddressMVP.View? = null
    /**
     * Starts as Subscriptions.empty(), so destroy() before any request only unsubscribes an empty
     * subscription. Each call overwrites this field, so destroy() reaches only the request stored
     * here at that moment.
     */
    private var subscription: Subscription = Subscriptions.empty()

    /**
     * The last builder made inside any create block. It is assigned on the io thread just before
     * build(), so with overlapping calls it holds whichever block ran last, not necessarily the
     * last method called.
     */
    internal var request: HttpRequest.Builder?= null
    /**
     * Body of the last failed request. Each call clears it at the start, and the failure callback
     * fills it; `onError` passes the per-call copy of the same reply to the view.
     */
    internal var response: ResponseModel?= null
    /**
     * Passed to appId() on every builder. It is read when the create block runs on the io thread,
     * not when the call method is invoked.
     */
    internal var deviceAppId: String?= null
    /**
     * Every listener and observer callback returns early while this is true. In that case the
     * listener sends no event to the subscriber, so the view gets neither a result nor
     * hideProgress for a request whose progress was already shown. destroy() does not change this
     * flag.
     */
    internal var destroy: Boolean = false

    /**
     * Call this before any request. Replies that arrive while the view is null are dropped
     * silently.
     */
    override fun initView(view: ProfileAddressMVP.View?) {
        this.view = view
    }

    /**
     * Only stored here. It reaches requests whose create block runs after this call.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Unsubscribes whatever subscription the field holds when this runs. The set-default, put,
     * delete and extra observers also call it when they finish, so it can end a newer request if
     * one was started in the meantime.
     */
    override fun destroy() {
        subscription.unsubscribe()
    }

    /**
     * Loads the address list from addressListApi with the given rowKey and flag false, built
     * without an explicit HTTP method. Unlike the write calls, its observer never calls destroy(),
     * so its subscription stays in the field until a later call replaces it or destroy() is
     * called.
     */
    override fun callServiceAddress(urlBzbs: String, tokenBzbs: String, rowKey: String?) {
        // Connectivity is checked before the token, so an offline device gets alertInternet even
        // when the token is empty. Neither early return shows progress.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        // An empty token returns silently, with no alert and no progress. The stored response
        // keeps its earlier value, because it is cleared only after this check. For example,
        // tokenBzbs = "" leaves a previous failure body in place.
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        // Local to this call and captured by both the listener and the observer. Two overlapping
        // calls therefore hand the view their own failure bodies, even though they share the
        // response field.
        var failureBody: ResponseModel? = null
        // Observable.create defers the builder until subscription. subscribeOn(Schedulers.io())
        // runs the block and build() off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) moves the view callbacks back onto it.
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressListApi(urlBzbs, rowKey, false), object : ResponseListener() {
                override fun successfully(response: ResponseModel) {
                    if (destroy) return
                    subscriber?.onNext(response)
                    subscriber?.onCompleted()
                }

                override fun failure(resp: ResponseModel) {
                    // super.failure runs before the destroy check, so the base listener handles
                    // the reply even while this presenter is flagged as destroyed.
                    super.failure(resp)
                    if (destroy) return
                    // This must be stored before `onError` is raised. The observer reads
                    // `failureBody`, because the Throwable carries only the text "failure".
                    this@ProfileAddressPresenterImpl.response = resp
                    failureBody = resp
                    subscriber?.onError(Throwable("failure"))
                }
            }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
            // `builder` is local to this block, so a call that replaces `request` meanwhile does
            // not change which request is built here.
            request = builder
            // The block's value is discarded by Observable.create, so results reach the subscriber
            // only through the listener callbacks.
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            // Nothing to do here, because onNext has already updated the view and hidden progress.
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) return
                // The view gets this call's failure body. It is null only if the failure callback
                // did not run for this call.
                this@ProfileAddressPresenterImpl.view?.failureAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                // The raw reply and the result parsed by ProfileAddressModel.parses go to the view
                // together. Progress is hidden only after the view has them.
                this@ProfileAddressPresenterImpl.view?.successAddress(response, ProfileAddressModel.parses(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Sends a PATCH to the same addressListApi URL the list call uses (rowKey, false), so only the
     * method differs. Every outcome ends with destroy().
     */
    override fun callServiceSetDefaultAddress(urlBzbs: String, tokenBzbs: String, rowKey: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressListApi(urlBzbs, rowKey, false), HttpRequest.HttpMethod.PATCH,
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber?.onNext(response)
                            subscriber?.onCompleted()
                        }

                        override fun failure(resp: ResponseModel) {
                            super.failure(resp)
                            if (destroy) return
                            this@ProfileAddressPresenterImpl.response = resp
                            failureBody = resp
                            subscriber?.onError(Throwable("failure"))
                        }
                    }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            // When this follows onNext, destroy() has already run once; unsubscribing an already
            // unsubscribed subscription has no further effect.
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failureSetDefaultAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                // Failure also ends with destroy(), after the view has been told and progress
                // hidden.
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                // destroy() runs before the view callbacks. The lines below still execute, because
                // unsubscribing does not stop code already running in this method.
                destroy()
                // Set-default uses ProfileAddressModel.parse, where the list calls use parses.
                this@ProfileAddressPresenterImpl.view?.successSetDefaultAddress(response, ProfileAddressModel.parse(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Posts params to addressListApi with a null rowKey and flag true. params is handed straight
     * to the builder, and this method does not check it.
     */
    override fun callServicePutAddress(urlBzbs: String, tokenBzbs: String, params: HttpParams) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressListApi(urlBzbs, null, true), HttpRequest.HttpMethod.POST,
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber?.onNext(response)
                            subscriber?.onCompleted()
                        }

                        override fun failure(resp: ResponseModel) {
                            super.failure(resp)
                            if (destroy) return
                            this@ProfileAddressPresenterImpl.response = resp
                            failureBody = resp
                            subscriber?.onError(Throwable("failure"))
                        }
                    }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
                    .params(params)
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failurePutAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                destroy()
                this@ProfileAddressPresenterImpl.view?.successPutAddress(response, ProfileAddressModel.parse(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Sends DELETE to the same URL as the put call (null rowKey, true). The address to remove
     * travels only in the "key" part, not in the URL.
     */
    override fun callServiceDeleteAddress(urlBzbs: String, tokenBzbs: String, key: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        // Built on the calling thread before progress is shown, and captured by the create block.
        val params = HttpParams()
        // The key goes through ValidateUtils.value and is sent as the part named "key". Nothing
        // here rejects an empty key.
        params.addPart("key", ValidateUtils.value(key))
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressListApi(urlBzbs, null, true), HttpRequest.HttpMethod.DELETE,
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber?.onNext(response)
                            subscriber?.onCompleted()
                        }

                        override fun failure(resp: ResponseModel) {
                            super.failure(resp)
                            if (destroy) return
                            this@ProfileAddressPresenterImpl.response = resp
                            failureBody = resp
                            subscriber?.onError(Throwable("failure"))
                        }
                    }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
                    .params(params)
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failureDeleteAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                destroy()
                // A delete success passes only the raw reply; no model is parsed.
                this@ProfileAddressPresenterImpl.view?.successDeleteAddress(response)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Module overload of the list call: same flow as callServiceAddress above, but the URL comes
     * from addressList(urlBzbs, module, rowKey, false). Like that call, it never calls destroy().
     */
    override fun callServiceAddress(urlBzbs: String, tokenBzbs: String, module: String, rowKey: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressList(urlBzbs, module, rowKey, false), object : ResponseListener() {
                override fun successfully(response: ResponseModel) {
                    if (destroy) return
                    subscriber?.onNext(response)
                    subscriber?.onCompleted()
                }

                override fun failure(resp: ResponseModel) {
                    super.failure(resp)
                    if (destroy) return
                    this@ProfileAddressPresenterImpl.response = resp
                    failureBody = resp
                    subscriber?.onError(Throwable("failure"))
                }
            }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            // Left empty, as in the other list overload, so a finished list load leaves the
            // subscription field unchanged.
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failureAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.successAddress(response, ProfileAddressModel.parses(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Module overload of set-default: a PATCH to addressList(urlBzbs, module, rowKey, false), the
     * same URL the module list call reads.
     */
    override fun callServiceSetDefaultAddress(urlBzbs: String, tokenBzbs: String, module: String, rowKey: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressList(urlBzbs, module, rowKey, false), HttpRequest.HttpMethod.PATCH,
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber?.onNext(response)
                            subscriber?.onCompleted()
                        }

                        override fun failure(resp: ResponseModel) {
                            super.failure(resp)
                            if (destroy) return
                            this@ProfileAddressPresenterImpl.response = resp
                            failureBody = resp
                            subscriber?.onError(Throwable("failure"))
                        }
                    }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failureSetDefaultAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                destroy()
                this@ProfileAddressPresenterImpl.view?.successSetDefaultAddress(response, ProfileAddressModel.parse(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Module overload of put: a POST with params to addressList(urlBzbs, module, null, true), with
     * the same destroy() order as the overload without module.
     */
    override fun callServicePutAddress(urlBzbs: String, tokenBzbs: String, module: String, params: HttpParams) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressList(urlBzbs, module, null, true), HttpRequest.HttpMethod.POST,
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber?.onNext(response)
                            subscriber?.onCompleted()
                        }

                        override fun failure(resp: ResponseModel) {
                            super.failure(resp)
                            if (destroy) return
                            this@ProfileAddressPresenterImpl.response = resp
                            failureBody = resp
                            subscriber?.onError(Throwable("failure"))
                        }
                    }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
                    .params(params)
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failurePutAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                destroy()
                this@ProfileAddressPresenterImpl.view?.successPutAddress(response, ProfileAddressModel.parse(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Module overload of delete: a DELETE to addressList(urlBzbs, module, null, true), with the
     * key sent as a "key" part just as in the overload without module.
     */
    override fun callServiceDeleteAddress(urlBzbs: String, tokenBzbs: String, module: String, key: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        val params = HttpParams()
        params.addPart("key", ValidateUtils.value(key))
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.addressList(urlBzbs, module, null, true), HttpRequest.HttpMethod.DELETE,
                    object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber?.onNext(response)
                            subscriber?.onCompleted()
                        }

                        override fun failure(resp: ResponseModel) {
                            super.failure(resp)
                            if (destroy) return
                            this@ProfileAddressPresenterImpl.response = resp
                            failureBody = resp
                            subscriber?.onError(Throwable("failure"))
                        }
                    }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
                    .params(params)
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failureDeleteAddress(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                destroy()
                this@ProfileAddressPresenterImpl.view?.successDeleteAddress(response)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
            }
        })
    }

    /**
     * Loads extra data from subZone(urlBzbs, moduleAppName, subZone), built without an explicit
     * method, and reports through successAddressExtra or failureAddressExtra. No rowKey or params
     * are sent.
     */
    override fun callServiceGetExtra(urlBzbs: String, tokenBzbs: String, moduleAppName: String, subZone: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        val token = tokenBzbs?: ""
        if (token.isEmpty()) return
        response = null
        view?.showProgress()
        var failureBody: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext,
                    UrlStampWalletBzbs.bzbs.subZone(urlBzbs, moduleAppName, subZone), object : ResponseListener() {
                override fun successfully(response: ResponseModel) {
                    if (destroy) return
                    subscriber?.onNext(response)
                    subscriber?.onCompleted()
                }

                override fun failure(resp: ResponseModel) {
                    super.failure(resp)
                    if (destroy) return
                    this@ProfileAddressPresenterImpl.response = resp
                    failureBody = resp
                    subscriber?.onError(Throwable("failure"))
                }
            }).appId(deviceAppId)
                    .tokenHeader(token)
                    .sslPinning()
            request = builder
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
                destroy()
            }

            override fun onError(e: Throwable) {
                if (destroy) return
                this@ProfileAddressPresenterImpl.view?.failureAddressExtra(failureBody)
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                destroy()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                // The result is parsed with ProfileAddressModel.parseExtra.
                this@ProfileAddressPresenterImpl.view?.successAddressExtra(response, ProfileAddressModel.parseExtra(response?.result))
                this@ProfileAddressPresenterImpl.view?.hideProgress()
                // Here destroy() runs after the view callbacks, whereas the set-default, put and
                // delete observers call it first. Either way, the view receives the same calls.
                destroy()
            }
        })
    }
}
