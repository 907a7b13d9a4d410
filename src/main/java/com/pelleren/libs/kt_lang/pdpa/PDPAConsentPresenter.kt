/*
 * Fetches and submits PDPA consent over HTTP and reports the outcome to an attached view. A caller
 * first passes a view to initView, then calls one of the three callService methods. Each method
 * checks the network, shows progress and sends the request from inside an Observable on the io
 * scheduler. On success it parses the result with Gson into a model field and delivers the result
 * to the view on the main thread. On failure it hands over the stored failure response instead.
 * The destroy flag, the last failure response and the current subscription are shared by all
 * calls, and destroy() stops delivery.
 */
package com.pelleren.libs.kt_lang.pdpa

import android.content.Context

import com.pelleren.libs.models.papd_consent.PDPAConsentModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PDPAConsentPresenter(private val mContext: Context) : PDPAConsentMVP.PDPAConsentPresenter {

    private var request: HttpRequest? = null
    /**
     * Set by destroy(); every HTTP callback checks it first and returns without emitting, so
     * nothing reaches the subscriber once the presenter is torn down.
     */
    internal var destroy = false
    private var view: PDPAConsentMVP.ViewPDPAConsent? = null
    /**
     * Holds the failure response from the HTTP callback, because the Throwable passed to onError
     * carries only a text message. It is cleared at the start of each call.
     */
    private var response: ResponseModel? = null
    /**
     * Each call overwrites this, so destroy() unsubscribes only the most recently started request.
     */
    private var subscription: Subscription? = null
    /**
     * Filled by the GET call and passed to the view alongside the raw response.
     */
    internal var pdpaGetConsentModel: PDPAConsentModel? = null
    /**
     * Filled by both POST calls, so whichever of them finished last decides its content.
     */
    internal var pdpaSetConsentModel: PDPAConsentModel? = null
    private var deviceAppId: String? = null

    /**
     * The flag is raised before unsubscribing, so a callback racing with teardown sees it and
     * skips emitting.
     */
    override fun destroy() {
        request?.disconnect()
        destroy = true
        subscription?.unsubscribe()
    }

    override fun callServiceGetPDPAConsent(urlBuzz: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Clearing this keeps a failure left over from an earlier call from being reported for
        // this one.
        response = null
        val uri = "api/consent"
        val url = urlBuzz + uri
        // A local copy taken in doOnError, so the main-thread observer reads the failure that
        // belongs to this subscription.
        var failed: ResponseModel? = null
        // The request is built inside OnSubscribe, so it is only sent once subscribe() runs, and
        // subscribeOn moves that work to an io thread.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext).load(url).tokenHeader(UserPref.Get.tokenBuzz()).callback(object : ResponseListener(){
                override fun successfully(resp: ResponseModel?) {
                    if(destroy){
                        return
                    }
                    // The result string is parsed before onNext, so the model is ready when the
                    // observer passes it to the view.
                    pdpaGetConsentModel = Gson().fromJson(resp?.result ,PDPAConsentModel::class.java)
                    subscriber.onNext(resp)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy){
                        return
                    }
                    response = resp
                    // Only this path stores a response before erroring. The observer reports
                    // failure only when a stored response exists.
                    subscriber.onError(Throwable("failure"))
                }
            }).sslPinning().build()
        })
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // If failed is null, for example when the error did not come from the HTTP
                        // failure callback, the view only has its progress hidden.
                        failed?.let { view!!.showFailureGetPDPAConsent(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(t: ResponseModel) {
                        view!!.successGetPDPAConsent(t,pdpaGetConsentModel)
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Posts to the module consent endpoint as multipart parts. The three strings are sent only
     * when non-null, while marketingmessage is always sent.
     */
    override fun callServiceModuleSetPDPAConsent(urlBuzz: String, termAndCondition: String?, dataPrivacy: String?, marketingOption: String?, marketingMessage: Boolean) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        response = null
        val uri = "modules/mbk/main/consent"
        val url = urlBuzz + uri
        val params = HttpParams().apply {
            // A null argument adds no part at all. If dataPrivacy is null, for example, the
            // request has no dataprivacy field, rather than an empty one.
            termAndCondition?.let { addPart("termandcondition", it) }
            dataPrivacy?.let { addPart("dataprivacy", it) }
            marketingOption?.let { addPart("marketingoption", it) }
            addPart("marketingmessage",marketingMessage)
        }
        var failed: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext).load(url).tokenHeader(UserPref.Get.tokenBuzz()).method(HttpRequest.HttpMethod.POST).params(params).callback(object : ResponseListener(){
                override fun successfully(resp: ResponseModel?) {
                    if(destroy){
                        return
                    }
                    // This writes the same field that callServiceSetPDPAConsent writes, and the
                    // view receives it through the same set-consent callbacks.
                    pdpaSetConsentModel = Gson().fromJson(resp?.result ,PDPAConsentModel::class.java)
                    subscriber.onNext(resp)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy){
                        return
                    }
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).sslPinning().build()
        })
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        failed?.let { view!!.showFailureSetPDPAConsent(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(t: ResponseModel) {
                        view!!.successSetPDPAConsent(t,pdpaSetConsentModel)
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Uses the same "api/consent" path as the GET call but with POST, and it sends no
     * marketingmessage part.
     */
    override fun callServiceSetPDPAConsent(urlBuzz: String, termAndCondition: String?, dataPrivacy: String?, marketingOption: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        response = null
        val uri = "api/consent"
        val url = urlBuzz + uri
        val params = HttpParams().apply {
            termAndCondition?.let { addPart("termandcondition", it) }
            dataPrivacy?.let { addPart("dataprivacy", it) }
            marketingOption?.let { addPart("marketingoption", it) }
        }
        var failed: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext).load(url).tokenHeader(UserPref.Get.tokenBuzz()).method(HttpRequest.HttpMethod.POST).params(params).callback(object : ResponseListener(){
                override fun successfully(resp: ResponseModel?) {
                    if(destroy){
                        return
                    }
                    pdpaSetConsentModel = Gson().fromJson(resp?.result ,PDPAConsentModel::class.java)
                    subscriber.onNext(resp)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy){
                        return
                    }
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).sslPinning().build()
        })
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        failed?.let { view!!.showFailureSetPDPAConsent(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(t: ResponseModel) {
                        view!!.successSetPDPAConsent(t,pdpaSetConsentModel)
                        view?.hideProgress()
                    }
                })
    }

    /**
     * The view is nullable and stored as given. Calls made before this only reach the view through
     * the ?. calls, which then do nothing.
     */
    override fun initView(view: PDPAConsentMVP.ViewPDPAConsent?) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
