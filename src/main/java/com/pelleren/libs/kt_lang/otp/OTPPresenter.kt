/*
 * Drives the OTP and stamp-renew flows behind the OTPMVP contract. Each request method checks its
 * input and connectivity, clears the saved failure and shows progress. It then wraps an HTTP call
 * in an Observable that builds the request on an io thread and delivers results to the view on the
 * main thread. Listeners write parsed models and failure bodies into shared fields before
 * emitting, and the observers read those fields afterwards. initView or initViewRenew must come
 * first, because several branches dereference the view with !!.
 */
package com.pelleren.libs.kt_lang.otp

import android.content.Context
import com.pelleren.libs.kt_lang.market_place.otp.Channel
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OTPPresenter(internal val mContext: Context) : OTPMVP.OTPPresenter{

    /**
     * Failure body saved by the listeners. Each call keeps it in doOnError because the Throwable
     * passed through Rx carries only the text "failure".
     */
    internal var response: ResponseModel? = null
    /**
     * Set by destroy(); every listener checks it before touching presenter state or emitting.
     */
    internal var destroy = false
    private var view: OTPMVP.ViewOTP? = null
    /**
     * Receives renewStamp results; it is set through initViewRenew, not initView.
     */
    private var viewRenew: OTPMVP.ViewRenewStamp? = null
    /**
     * Only renewStamp uses this, passing it to the builder's appId().
     */
    private var deviceAppId:String?=null

    /**
     * Filled by the requestOTP listener and read in its observer's onNext; reset to null at the
     * start of each request.
     */
    internal var resOtpModel: ResOTPModel? = null
    internal var confirmOTPModel: ConfirmOTPModel? = null
    internal var mobileNumber:String?=null

    /**
     * Holds the chain from the latest request method. Each call replaces it, and destroy()
     * unsubscribes only that chain.
     */
    private var subscription: Subscription? = null
    /**
     * Assigned on the confirmOTP and renewStamp paths so destroy() can disconnect the live call;
     * requestOTP does not store its request here.
     */
    internal var request: HttpRequest? = null

    override fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String) {
        requestOTP(urlBuzz, appId, udid, mobileNumber, Channel.NON)
    }

    override fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String, channel: Channel) {
        // Network is checked before format, so an offline user sees alertInternet even for a
        // malformed number.
        if (NetUtil.isNotNetworkAvailable(mContext)){
            view?.alertInternet()
            return
        }

        // The length check runs before validatePhone: a 9-character input such as 123456789 gets
        // alertFormatMobileNumber and goes no further.
        if (mobileNumber.length != 10){
            view!!.alertFormatMobileNumber()
            return
        }

        if (!ValidateUtils.validatePhone(mobileNumber)){
            view!!.alertInvalidMobileNumber()
            return
        }

        view?.showProgress()

        // Cleared so that a failure from an earlier call is not reported for this one.
        response = null
        resOtpModel = null

        val channelValue = channel.value
        var url = UrlStampWalletBzbs.bzbs.getOtp(urlBuzz, appId, udid, mobileNumber)
        // Only a non-empty channel value is appended as an extra query parameter; otherwise the
        // URL is unchanged.
        if (channelValue.notEmptyOrNull()) {
            url += "&channel=${channelValue}"
        }

        // Local copy of the failure body. doOnError fills it on the emitting thread before
        // observeOn moves the error to the main thread.
        var failed: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                .with(mContext)
                .load(url)
                .tokenHeader(UserPref.Get.tokenBuzz())
                .callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (destroy) return

                        this@OTPPresenter.resOtpModel = Gson().fromJson<ResOTPModel>(
                            response?.result,
                            ResOTPModel::class.java
                        )

                        this@OTPPresenter.mobileNumber=mobileNumber

                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)

                        if (destroy) return

                        // Saved before onError so that doOnError can copy it into failed.
                        this@OTPPresenter.response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                .sslPinning()
                .build()
        })
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                // If failed was never set, the progress is hidden and no failure is shown.
                override fun onError(e: Throwable) {
                    failed?.let { view!!.showFailureOTP(it) }
                    view?.hideProgress()
                }

                override fun onNext(responseModel: ResponseModel) {
                    // mobileNumber here is the method parameter, not the field set by the
                    // listener.
                    view!!.successOTP(responseModel,resOtpModel,mobileNumber)
                    view?.hideProgress()
                }
            })
    }

    override fun confirmOTP(
        urlBuzz: String,
        resOTPModel: ResOTPModel,
        enterOtp: String,
        mobileNumber: String,
        tokenBuzz: String
    ) {
        // The OTP length is checked before connectivity, the reverse of requestOTP; for example,
        // "12345" gets alertFormatOTP even when offline.
        if (enterOtp.length != 6){
            view!!.alertFormatOTP()
            return
        }

        if (NetUtil.isNotNetworkAvailable(mContext)){
            view?.alertInternet()
            return
        }

        response =null
        confirmOTPModel=null
        view?.showProgress()

        val url=UrlStampWalletBzbs.bzbs.authOTP(urlBuzz)
        val params= HttpParams()
            .addPart("contact_number",mobileNumber)
            .addPart("otp",enterOtp)
            .addPart("refcode",ValidateUtils.value(resOTPModel.refcode))

        var failed: ResponseModel? = null
        // ConfirmOTPOnSubscribe and its listener set request, confirmOTPModel and response on this
        // presenter.
        subscription=Observable.create(ConfirmOTPOnSubscribe(this, url, params, tokenBuzz))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    // Unlike requestOTP's observer, this one checks destroy before touching the
                    // view.
                    if (destroy) return

                    failed?.let { view!!.showFailureConfirmOTP(it) }
                    view?.hideProgress()
                }

                override fun onNext(responseModel: ResponseModel) {
                    if (destroy) return

                    if (confirmOTPModel != null){
                        view!!.successConfirmOTP(responseModel,confirmOTPModel!!)
                    }else{
                        view!!.successConfirmOTP(responseModel,null)
                    }

                    view?.hideProgress()
                }
            })
    }

    override fun renewStamp(urlWallet: String, stampId: String, cardId: String, walletToken: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            viewRenew?.alertInternet()
            return
        }

        response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        this.subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            request = HttpRequest.Builder(
                mContext, UrlStampWalletBzbs.stamp.renew(urlWallet, stampId),
                HttpRequest.HttpMethod.POST,
                object : ResponseListener() {
                    override fun successfully(responseModel: ResponseModel?) {
                        if (destroy)
                            return

                        // Success emits the raw response; renew parses no model.
                        subscriber.onNext(responseModel)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)

                        if (destroy)
                            return

                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                }
            )
                .params(HttpParams().addPart("cardId", cardId))
                .tokenHeader(walletToken)
                .appId(deviceAppId)
                .sslPinning()
                .build()
        })
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return

                        // The failure goes to viewRenew, but progress is hidden on view, which
                        // renew never shows as a separate view.
                        failed?.let { viewRenew!!.failureRenew(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return

                        viewRenew!!.successRenew(response)
                        view?.hideProgress()
                    }
                }
            )
    }

    override fun destroy() {
        // Disconnects first, then sets destroy so that any callback still in flight returns early,
        // then unsubscribes the latest chain.
        request?.disconnect()
        destroy = true
        subscription?.unsubscribe()
    }

    override fun initView(view: OTPMVP.ViewOTP?) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Must be called before renewStamp gets a result, because its observer uses viewRenew!!.
     */
    fun initViewRenew(view: OTPMVP.ViewRenewStamp) {
        this.viewRenew = view
    }
}
