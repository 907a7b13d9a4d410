/*
 * Drives the registration screen. Each service method checks connectivity, clears the last
 * failure, shows progress, builds or takes form parameters, and subscribes to an Observable whose
 * OnSubscribe sends the HTTP request on the io scheduler. A listener writes a failed response into
 * response before signalling onError, and doOnError copies it into a local variable. The
 * main-thread observer then passes that failed response, or the success result, to the view and
 * hides progress. The destroy flag and the stored subscription let destroy() stop further view
 * updates, and initView must supply a view first because several paths use view!!.
 */
package com.pelleren.libs.kt_lang.register

import android.content.Context

import com.pelleren.libs.kt_lang.utils.emptyOrNull
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.register.RegisterModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams

import rx.Subscription

class RegisterPresenter(override val mContext : Context) : RegisterMVP.Presenter {

    /**
     * Set by initView and null until then; the view!! calls throw if it is still null when the
     * network is down or a result arrives.
     */
    private var view : RegisterMVP.View? = null
    /**
     * Holds only the latest call's subscription. Each service method overwrites it, so destroy()
     * unsubscribes just that one.
     */
    private var subscription: Subscription? = null
    /**
     * Read by the listeners and observers to drop results after destroy(); only this class can set
     * it.
     */
    var destroy : Boolean = false
        private set
    /**
     * The last failed response, written by a listener just before onError and cleared to null at
     * the start of each call.
     */
    var response : ResponseModel? = null
    /**
     * Passed as the request's appId by the OnSubscribe classes; it stays null until deviceAppId()
     * is called.
     */
    var deviceAppId : String? = null


    override fun initView(view: RegisterMVP.View?) {
        this.view = view

    }

    override fun callServiceVerifyRegister(urlBzbs : String, email: String, contactNumber: String, nationalId: String?, username: String?, appName : String) {
        // When offline, the view is alerted and no request, progress display or reset happens.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        // Cleared so that a failure from an earlier call is not reported for this one.
        response = null
        view?.showProgress()

        val params : HttpParams = HttpParams()
        params.addPart("email", email)
        params.addPart("contact_number", contactNumber)

        // Optional fields are sent only when non-null. For example, nationalId = null and username
        // = "a" yields the parts email, contact_number and username.
        if(nationalId != null){
            params.addPart("idcard", nationalId)
        }
        if(username != null){
            params.addPart("username", username)
        }

        // Filled by doOnError from response. It stays null if the error did not come through a
        // listener's failure path, and then onError only hides progress.
        var failed: ResponseModel? = null
        // doOnError sits before observeOn, so the copy of response is taken on the emitting thread
        // before the error is handed to the main thread.
        subscription = rx.Observable.create(VerifyRegisterOnSubscribe(this, urlBzbs, appName, params))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        // The view receives the stored response rather than the Throwable, whose
                        // message is only "failure".
                        failed?.let { view!!.failureVerifyRegister(it) }
                        view?.hideProgress()

                    }

                    // Success arrives as one onNext followed by onCompleted; progress is hidden
                    // here because onCompleted does nothing.
                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        // The result payload is parsed as an OTP model for the view.
                        view!!.successVerifyRegister(response , ResOTPModel.parse(response.result))
                        view?.hideProgress()

                    }
                })
    }

    /**
     * Same flow as callServiceVerifyRegister, but isFacebook selects both the endpoint and the
     * body.
     */
    fun callServiceVerifyRegisterAuth(urlBzbs : String, email: String, contactNumber: String, appName : String, userName: String?, isFacebook: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        val params : HttpParams = HttpParams()
        params.addPart("contact_number", contactNumber)
        // With isFacebook = true, only contact_number is sent. With false, email is added, plus
        // username when userName is non-null.
        if(!isFacebook){
            params.addPart("email", email)
            if(userName != null){
                params.addPart("username", userName)
            }
        }
        val verifyRegisterAPI : String

        // Both URLs come from UrlStampWalletBzbs.bzbs with the same urlBzbs and appName, so only
        // the flag changes the endpoint.
        if (isFacebook) verifyRegisterAPI = UrlStampWalletBzbs.bzbs.vertifyRegisterFacebookAuth(urlBzbs, appName)
        else verifyRegisterAPI = UrlStampWalletBzbs.bzbs.vertifyRegisterAuth(urlBzbs, appName)

        var failed: ResponseModel? = null
        subscription = rx.Observable.create(VerifyRegisterAuthOnSubscribe(this, verifyRegisterAPI, params))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        failed?.let { view!!.failureVerifyRegister(it) }
                        view?.hideProgress()

                    }

                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        view!!.successVerifyRegister(response , ResOTPModel.parse(response.result))
                        view?.hideProgress()

                    }
                })
    }

    /**
     * Sends every required field under the server's key names, such as confirmpassword, firstname
     * and lastname. It adds otp, refcode and idcard only when they are non-null.
     */
    override fun callServiceRegister(urlBzbs : String, username: String,password: String,confirmPassword: String,appId: String,firstName: String,lastName: String,contactNumber: String,email: String,otp: String?, refcode: String?, idCard: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        val params : HttpParams = HttpParams()
        params.addPart("username", username)
        params.addPart("password", password)
        params.addPart("confirmpassword", confirmPassword)
        params.addPart("app_id", appId)
        params.addPart("firstname", firstName)
        params.addPart("lastname", lastName)
        params.addPart("contact_number", contactNumber)
        params.addPart("email", email)
        if(otp != null){
            params.addPart("otp", otp)
        }
        if(refcode != null){
            params.addPart("refcode", refcode)
        }
        if(idCard != null){
            params.addPart("idcard", idCard)
        }

        var failed: ResponseModel? = null
        subscription = rx.Observable.create(RegisterFieldsOnSubscribe(this, urlBzbs, params))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        failed?.let { view!!.failureRegister(it) }
                        view?.hideProgress()

                    }

                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        // The result payload is parsed into a RegisterModel for the view.
                        view!!.successRegister(response , RegisterModel.parseRegisterModel(response.result))
                        view?.hideProgress()

                    }
                })
    }

    /**
     * Sends caller-built params unchanged through RegisterParamsOnSubscribe; the response handling
     * matches the field-based overload.
     */
    override fun callServiceRegister(urlBzbs : String, params: HttpParams) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = rx.Observable.create(RegisterParamsOnSubscribe(this, urlBzbs, params))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        failed?.let { view!!.failureRegister(it) }
                        view?.hideProgress()

                    }

                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        view!!.successRegister(response , RegisterModel.parseRegisterModel(response.result))
                        view?.hideProgress()

                    }
                })
    }

    /**
     * Like the HttpParams overload, but RegisterModuleOnSubscribe posts to the authRegister URL
     * for moduleAppName.
     */
    override fun callServiceRegister(urlBzbs : String, moduleAppName : String, params: HttpParams) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = rx.Observable.create(RegisterModuleOnSubscribe(this, urlBzbs, moduleAppName, params))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        failed?.let { view!!.failureRegister(it) }
                        view?.hideProgress()

                    }

                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        view!!.successRegister(response , RegisterModel.parseRegisterModel(response.result))
                        view?.hideProgress()

                    }
                })
    }

    /**
     * Maps a RegisterParams object to form parts and posts them to authRegister for its
     * moduleAppName.
     */
    override fun callServiceRegister(urlBzbs : String, params: RegisterParams) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        val modelAppName = params.moduleAppName
        // Without a usable module name the method returns silently, with no progress display, no
        // view callback and no reset of response. This check runs after the network check, so an
        // offline call still alerts.
        if(modelAppName == null || modelAppName.emptyOrNull()){
            return
        }

        // Only non-null fields become parts, some under different keys: contactNo goes as mobile,
        // nationalId as idcard and theOneCard as theonecard. For example, email and contactNo
        // alone give the parts email and mobile.
        val http = HttpParams()
        val email = params.email
        if(email != null){
            http.addPart("email", email)
        }
        val password = params.password
        if(password != null){
            http.addPart("password", password)
        }
        val confirmPassword = params.confirmPassword
        if(confirmPassword != null){
            http.addPart("confirmPassword", confirmPassword)
        }
        val nationalId = params.nationalId
        if(nationalId != null){
            http.addPart("idcard", nationalId)
        }
        val contactNo = params.contactNo
        if(contactNo != null){
            http.addPart("mobile", contactNo)
        }
        val theOneCard = params.theOneCard
        if(theOneCard != null){
            http.addPart("theonecard", theOneCard)
        }

        // The reset and progress display happen only after validation, so an early return leaves
        // the view untouched.
        response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = rx.Observable.create(RegisterRequestOnSubscribe(this, urlBzbs, params, http))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        failed?.let { view!!.failureRegister(it) }
                        view?.hideProgress()

                    }

                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        // The response result is not parsed here; the view gets an empty
                        // RegisterModel alongside the raw response.
                        view!!.successRegister(response , RegisterModel())
                        view?.hideProgress()

                    }
                })
    }

    /**
     * Facebook registration through RegisterFacebookOnSubscribe with caller-built params; like the
     * RegisterParams overload, it hands the view an empty RegisterModel.
     */
    override fun callServiceRegisterAuthFacebook(urlBzbs : String, moduleAppName : String, params: HttpParams) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = rx.Observable.create(RegisterFacebookOnSubscribe(this, urlBzbs, moduleAppName, params))
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnError { failed = response }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object: rx.Observer<ResponseModel> {
                    override fun onCompleted() {


                    }

                    override fun onError(e: Throwable) {
                        if (destroy) { return }

                        failed?.let { view!!.failureRegister(it) }
                        view?.hideProgress()

                    }

                    override fun onNext(response : ResponseModel) {
                        if (destroy) { return }

                        view!!.successRegister(response , RegisterModel())
                        view?.hideProgress()

                    }
                })
    }

    override fun destroy() {
        // Set before unsubscribing so that any callback already in flight sees the flag and stays
        // silent.
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Stored for the OnSubscribe classes, which read it when their request is built.
     */
    override fun deviceAppId(deviceAppId : String?){

        this.deviceAppId = deviceAppId
    }
}
