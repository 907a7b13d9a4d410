/*
 * Runs profile-related network requests for an MVP view and reports each result back to it. Every
 * public request method checks connectivity and a non-empty token, shows progress, then wraps an
 * HttpRequest in an RxJava Observable that is subscribed on the io scheduler and observed on the
 * Android main thread. The request's ResponseListener turns success into onNext plus onCompleted,
 * and failure into onError after storing the failure body in a per-call local. The observer then
 * parses the result and calls the matching view method. The calls share the view, the device app
 * id, the latest subscription and the destroy flag, so initView and deviceAppId belong before any
 * request, and destroy ends delivery for good.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileChoiceModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import java.io.File

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each request reuses the shared subscription field, so a new call overwrites the previous call's
 * subscription; its request and failure body are held per call.
 */
class ProfilePresenter(val mContext: Context) : ProfileMVP.Presenter {

    /**
     * Holds only the subscription of the most recent request, because every request method assigns
     * it. destroy unsubscribes that one, while any earlier request still in flight is silenced
     * only by the destroy flag.
     */
    private var subscription: Subscription? = null
    /**
     * Stays null until initView is called. Every callback goes through a safe call, so requests
     * made before then still run but report nothing to a view.
     */
    private var view: ProfileMVP.View? = null
    /**
     * Passed to appId on every request builder. It is null until deviceAppId is called.
     */
    private var deviceAppId: String? = null
    /**
     * Set by destroy and never cleared, so after destroy no later request delivers anything to the
     * view. It is checked both in the listener and in the main-thread observer.
     */
    private var destroy = false

    /**
     * Delegates with null params, so the request gets no params and no POST method is set here.
     */
    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?) {
        callServiceProfile(urlBuzz, tokenBuzz, null)
    }

    /**
     * Delegates with null image key and file, so no image is posted.
     */
    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?) {
        callServiceProfile(urlBuzz, tokenBuzz, params, null, null)
    }

    /**
     * The guards run in order. With no network, alertInternet is called and nothing else happens.
     * With a null or empty token, for example "", the method returns with no view callback at all
     * and progress is never shown.
     */
    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?, keyImage: String?, fileImage: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return

        // Held per call so that onError reports only this call's failure body.
        var failureResponse: ResponseModel? = null
        // Progress is shown before subscribing, and both observer paths hide it unless destroy has
        // been set.
        view?.showProgress()
        // Because of subscribeOn, the OnSubscribe body runs on an io thread, and subscribe at the
        // end starts it straight away. Only the listener callbacks below feed the subscriber.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.profile(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    // Returning here skips both onNext and onCompleted, so a response that arrives
                    // after destroy never reaches the observer.
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    // Must be stored before onError is emitted, since the main-thread observer
                    // reads the variable and not the Throwable.
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBuzz).sslPinning()
            // Params switch the request to POST with those params. Without them the method is left
            // as the builder sets it.
            if (params != null) {
                request!!.params(params)
                request!!.method(HttpRequest.HttpMethod.POST)
            }
            // An image is attached only when both the key and the path are non-empty. For example,
            // a key with an empty path posts no image, and the !! assertions rely on these checks.
            if (ValidateUtils.notEmptyOrNull(keyImage) && ValidateUtils.notEmptyOrNull(fileImage)) {
                request!!.postImage(keyImage!!, File(fileImage!!))
            }
            // build comes last so that params, method and image are already on the builder.
            request!!.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // All success handling lives in onNext, so completion needs no work.
                    override fun onCompleted() {
                    }

                    // The Throwable carries only the fixed text "failure" and is ignored. The real
                    // error detail is the failureResponse captured by the listener.
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // If the listener received a null body, failureProfile is skipped and only
                        // hideProgress runs.
                        failureResponse?.let { view?.failureProfile(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        // The raw response and the ProfileModel parsed from its result are both
                        // passed to successProfile, after progress is hidden.
                        val model = ProfileModel.parseProfile(response.result)
                        view?.hideProgress()
                        view?.successProfile(response, model)
                    }
                })
    }

    override fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?) {
        callServiceProfileModule(urlBuzz, tokenBuzz, moduleName, null)
    }

    override fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?) {
        callServiceProfileModule(urlBuzz, tokenBuzz, moduleName, params, null, null)
    }

    /**
     * Works the same as callServiceProfile and reports to the same view methods. The only
     * difference is that the URL comes from profileModule with moduleName.
     */
    override fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?, keyImage: String?, fileImage: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return

        var failureResponse: ResponseModel? = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.profileModule(urlBuzz, moduleName), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    // Stored before onError for the same reason as in callServiceProfile.
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBuzz).sslPinning()
            if (params != null) {
                request!!.params(params)
                request!!.method(HttpRequest.HttpMethod.POST)
            }
            if (ValidateUtils.notEmptyOrNull(keyImage) && ValidateUtils.notEmptyOrNull(fileImage)) {
                request!!.postImage(keyImage!!, File(fileImage!!))
            }
            request!!.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        failureResponse?.let { view?.failureProfile(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        val model = ProfileModel.parseProfile(response.result)
                        view?.hideProgress()
                        view?.successProfile(response, model)
                    }
                })
    }

    /**
     * Each choice wrapper builds one list URL and tags it with a ResponseChoice value, so the
     * single responseServiceChoice callback can tell which list came back.
     */
    override fun callServiceNationalities(urlBuzz: String, tokenBuzz: String?) {
        val url = UrlStampWalletBzbs.bzbs.nationalities(urlBuzz)
        callServiceChoice(url, tokenBuzz, ProfileMVP.ResponseChoice.Nationalities)
    }

    override fun callServiceEducations(urlBuzz: String, tokenBuzz: String?) {
        val url = UrlStampWalletBzbs.bzbs.educations(urlBuzz)
        callServiceChoice(url, tokenBuzz, ProfileMVP.ResponseChoice.Educations)
    }

    override fun callServiceOccupations(urlBuzz: String, tokenBuzz: String?) {
        val url = UrlStampWalletBzbs.bzbs.occupations(urlBuzz)
        callServiceChoice(url, tokenBuzz, ProfileMVP.ResponseChoice.Occupations)
    }

    override fun callServiceIncomePerMonth(urlBuzz: String, tokenBuzz: String?) {
        val url = UrlStampWalletBzbs.bzbs.incomePerMonth(urlBuzz)
        callServiceChoice(url, tokenBuzz, ProfileMVP.ResponseChoice.IncomePerMonth)
    }

    override fun callServiceInterest(urlBuzz: String, tokenBuzz: String?) {
        val url = UrlStampWalletBzbs.bzbs.interests(urlBuzz)
        callServiceChoice(url, tokenBuzz, ProfileMVP.ResponseChoice.Interest)
    }

    override fun callServiceVisitingPurpose(urlBuzz: String, tokenBuzz: String?) {
        val url = UrlStampWalletBzbs.bzbs.visitingPurposes(urlBuzz)
        callServiceChoice(url, tokenBuzz, ProfileMVP.ResponseChoice.VisitingPurpose)
    }

    /**
     * Shared by the six choice wrappers. It never adds params, a method or an image, and both
     * outcomes go to responseServiceChoice with a success flag and the tag passed in.
     */
    private fun callServiceChoice(url: String, tokenBuzz: String?, tag: ProfileMVP.ResponseChoice) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return

        var failureResponse: ResponseModel? = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(mContext, url, object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBuzz).sslPinning()
            request!!.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // Here progress is hidden before the view is notified. On failure the
                        // parsed list argument is null and the flag is false.
                        view?.hideProgress()
                        failureResponse?.let { view?.responseServiceChoice(false, it, null, tag) }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        view?.hideProgress()
                        // Success passes true, the raw response, the list parsed by
                        // ProfileChoiceModel.parses and the same tag.
                        view?.responseServiceChoice(true, response, ProfileChoiceModel.parses(response.result), tag)
                    }
                })
    }

    /**
     * Follows the same guard and Rx flow as the other requests against the myPoints URL. It also
     * stores the parsed points on success.
     */
    override fun callServiceMyPoint(urlBuzz: String, tokenBuzz: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return

        var failureResponse: ResponseModel? = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.myPoints(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBuzz).sslPinning()
            request!!.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        view?.hideProgress()
                        // The view gets failureMyPoint only when a failure body was captured.
                        // Progress is hidden either way.
                        failureResponse?.let { view?.failureMyPoint(it) }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        // The parsed PointModel is saved through UserPref.Put.point before the
                        // view is told. The stored value is updated even if no view is attached.
                        val model = PointModel.parseItem(response.result)
                        UserPref.Put.point(model)
                        view?.hideProgress()
                        view?.successMyPoint(response, model)
                    }
                })
    }

    /**
     * Fetches the cart count with the same flow. Unlike the profile calls, on success the view is
     * notified before progress is hidden.
     */
    override fun callServiceMyCountCart(urlBuzz: String, tokenBuzz: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return

        var failureResponse: ResponseModel? = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.myCountCart(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBuzz).sslPinning()
            request!!.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        failureResponse?.let { view?.failureMyCountCart(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        // The result is parsed with AddCartModel.parseItem and passed along with
                        // the raw response.
                        view?.successMyCountCart(response, AddCartModel.parseItem(response.result))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Sends the verification request with no params, using the vertifyAuthen URL as spelled by
     * UrlStampWalletBzbs.
     */
    override fun callServiceVerifyAuthen(urlBuzz: String, tokenBuzz: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return

        var failureResponse: ResponseModel? = null
        view?.showProgress()
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.vertifyAuthen(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }
            }).appId(deviceAppId).tokenHeader(tokenBuzz).sslPinning()
            // The method is always set to POST here, whereas the profile calls set POST only when
            // params are given.
            request!!.method(HttpRequest.HttpMethod.POST)
            request!!.build()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        failureResponse?.let { view?.failureVerifyAuthen(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        view?.hideProgress()
                        // Success passes only the raw response, without parsing its result.
                        view?.successVerifyAuthen(response)
                    }
                })
    }

    /**
     * The flag is set before unsubscribing, so any listener or observer callback that still runs
     * afterwards returns early. This covers requests whose subscriptions were overwritten, since
     * only the latest subscription is unsubscribed.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Takes effect only for requests started after this call, because the value is read when each
     * builder is created.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Replaces any earlier view, and all later callbacks from any request in flight go to the new
     * one.
     */
    override fun initView(view: ProfileMVP.View) {
        this.view = view
    }

}
