/*
 * Runs the account-change calls for a profile screen: changing the mobile number, changing the
 * password, and the forgot-password request and reset. Every service method follows the same path.
 * It checks the network, clears the stored failure, shows progress and builds the request inside
 * an Rx Observable. The request runs on the io scheduler, and the result is delivered to the view
 * on the Android main thread. The listener's success goes to onNext and its failure to onError,
 * with the failed ResponseModel stashed in a field. Callers set the view with initView and the app
 * id with deviceAppId before calling any service, and call destroy last.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.profile.ChangeMobileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds one view, one subscription and one stashed failure shared by all service methods, so each
 * new call overwrites what the previous call left there.
 */
class ChangeProfilePresenter(val mContext: Context) : ChangeProfileMVP.Presenter {
    // Last failed response, handed to the view when a request errors out
    private var response: ResponseModel? = null
    /**
     * Every call on the view is a safe call, so service results that arrive before initView, or
     * after initView(null), are dropped silently.
     */
    private var view: ChangeProfileMVP.View? = null
    /**
     * Replaced by each service call; destroy() unsubscribes only the subscription stored by the
     * most recent call.
     */
    private var subscription: Subscription? = null
    /**
     * Assigned inside each Observable.create block and built right after, so the builder belongs
     * to the call whose block ran last.
     */
    private var request: HttpRequest.Builder? = null
    /**
     * Stays null until deviceAppId() is called, and is passed to appId() on every request as it
     * stands at the moment the request is built.
     */
    private var deviceAppId: String? = null
    // Set once destroyed; late callbacks are then ignored
    private var destroy = false

    /**
     * The network check comes before the token check, so with no network the view gets
     * alertInternet even when the token is empty. An empty token returns before showProgress, so
     * no progress indicator is left showing.
     */
    override fun callServiceChangeMobileNumber(urlBzbs: String, tokenBzbs: String, contact_number: String, otp: String, idCard: String, refcode: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBzbs.isEmpty()) {
            return
        }
        // Cleared so that onError never reports a failure left over from an earlier request.
        response = null
        view?.showProgress()
        val params = HttpParams().apply {
            addPart("contact_number", contact_number)
            addPart("otp", otp)
            addPart("refcode", refcode)
            // The idcard part is added only when notEmptyOrNull() is true. For example, an empty
            // idCard produces a form with only contact_number, otp and refcode.
            if (idCard.notEmptyOrNull()) {
                addPart("idcard", idCard)
            }
        }
        // The request is built inside create, so it runs only when subscribe() is called below.
        // Because of subscribeOn(Schedulers.io()), that happens on an io thread, and observeOn
        // moves the view callbacks to the main thread.
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.changeMobileNumber(urlBzbs), HttpRequest.HttpMethod.POST, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    // After destroy() the listener pushes nothing, so the Observer never fires for
                    // this request.
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    // The base failure handling runs before the destroy check, so it still runs
                    // after the presenter is destroyed.
                    super.failure(resp)
                    if(destroy) return
                    // The parameter is named resp, so response here is the presenter field.
                    // onError only receives a plain Throwable, and the Observer reads the failed
                    // body back from this field.
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBzbs).sslPinning().params(params)
            // The builder was assigned on the previous statement in this same block, which is why
            // the non-null assertion holds here.
            request!!.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // Passes the stashed failure, which can be null if the listener supplied none,
                    // and hides progress after the view has been told.
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        view?.failureChangeMobileNumber(response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        // The view receives both the raw response and a ChangeMobileModel parsed
                        // from its result field.
                        view?.successChangeMobileNumber(response, ChangeMobileModel.parse(response.result))
                        view?.hideProgress()
                    }

                    // Left empty because onNext already hides progress on success.
                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Builds the URL from app_name with moduleChangePassword. The form carries the current and new
     * password as the current and change parts, and the call is sent with the bearer token header.
     */
    override fun callServiceModuleChangePassword(urlBzbs: String, tokenBzbs: String, currentPwd: String, newPwd: String, app_name: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBzbs.isEmpty()) {
            return
        }
        response = null
        view?.showProgress()
        val params = HttpParams().apply {
            addPart("current", currentPwd)
            addPart("change", newPwd)
        }
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.moduleChangePassword(urlBzbs, app_name), HttpRequest.HttpMethod.POST, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy) return
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBzbs).sslPinning().params(params)
            request!!.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        // Reports through the same view methods as the overload without app_name,
                        // so the view cannot tell which overload ran.
                        view?.failureChangePassword(response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view?.successChangePassword(response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Same flow as the overload above, except that the URL comes from changePassword without an
     * app name.
     */
    override fun callServiceModuleChangePassword(urlBzbs: String, tokenBzbs: String, currentPwd: String, newPwd: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBzbs.isEmpty()) {
            return
        }
        response = null
        view?.showProgress()
        val params = HttpParams().apply {
            addPart("current", currentPwd)
            addPart("change", newPwd)
        }
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.changePassword(urlBzbs), HttpRequest.HttpMethod.POST, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy) return
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBzbs).sslPinning().params(params)
            request!!.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        view?.failureChangePassword(response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view?.successChangePassword(response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * No token check and no token header: the reset is identified by the email placed in the URL
     * and the refcode in the form. It uses the same URL builder as the module
     * callServiceForgotPwd, but with POST and a form body instead of GET.
     */
    override fun callServiceChangePasswordByForgotPassword(urlBzbs: String, moduleAppName: String, email: String, password: String, refcode: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        val params = HttpParams().apply {
            addPart("refcode", refcode)
            addPart("change", password)
        }
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.moduleForgotPassword(urlBzbs, moduleAppName, email), HttpRequest.HttpMethod.POST, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy) return
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).sslPinning().params(params)
            request!!.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        view?.failureChangePasswordByForgotPassword(response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view?.successChangePasswordByForgotPassword(response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Same flow as the module reset above, except that the URL comes from
     * changePasswordForgot(urlBzbs, email).
     */
    override fun callServiceChangePasswordByForgotPassword(urlBzbs: String, email: String, password: String, refcode: String)
    {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        val params = HttpParams().apply {
            addPart("refcode", refcode)
            addPart("change", password)
        }
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.changePasswordForgot(urlBzbs, email), HttpRequest.HttpMethod.POST, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy) return
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).sslPinning().params(params)
            request!!.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        view?.failureChangePasswordByForgotPassword(response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view?.successChangePasswordByForgotPassword(response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Sends a GET with no form body; the email travels only in the URL built by forgotPassword.
     */
    override fun callServiceForgotPwd(urlBzbs: String, email: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        // Both outcomes go to the single view method responseForgotPwd, and the boolean tells
        // success from failure.
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.forgotPassword(urlBzbs, email), HttpRequest.HttpMethod.GET, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy) return
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).sslPinning()
            request!!.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        // On failure the view gets false and the stashed response, which may be
                        // null.
                        view?.responseForgotPwd(false, response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view?.responseForgotPwd(true, response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Same as the GET forgot-password call above, but the URL comes from moduleForgotPassword with
     * the module app name.
     */
    override fun callServiceForgotPwd(urlBzbs: String, moduleAppName: String, email: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        view?.showProgress()
        subscription = Observable.create<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.moduleForgotPassword(urlBzbs,moduleAppName, email), HttpRequest.HttpMethod.GET, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if(destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if(destroy) return
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).sslPinning()
            request!!.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        view?.responseForgotPwd(false, response)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view?.responseForgotPwd(true, response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Passing null detaches the view. Later results are then dropped, while requests already in
     * flight keep running.
     */
    override fun initView(view: ChangeProfileMVP.View?) {
        this.view = view
    }

    /**
     * Only affects requests built after this call, because appId() reads the field when each
     * builder is created.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * The flag is set before unsubscribing, so callbacks already queued on the main thread or
     * still coming from the listener see destroy and return. The view reference is kept, and
     * earlier subscriptions replaced by later calls are not unsubscribed here.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

}
