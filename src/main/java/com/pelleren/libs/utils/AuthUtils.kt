/*
 * Provides static entry points for talking to an authentication backend: several kinds of login,
 * session resume, logout, push-token registration and profile language and notification updates.
 * Public methods first check the network or request READ_PHONE_STATE, then delegate to builders
 * (login, loginMerchant, loginContractNumber, callServiceResume, fakeLogin). Each builder fills an
 * HttpParams form with device facts such as uuid, os, platform, carrier and mac_address. The
 * builders can save those facts to UserPref through initPref, some only when an identifier is
 * non-null, and then subscribe an Rx Observable that runs the request on the IO scheduler and
 * reports to an observer on the main thread. The companion's deviceAppId is shared state that
 * several login entry points overwrite.
 */
package com.pelleren.libs.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.kt_lang.auth.AuthLoginCallback
import com.pelleren.libs.kt_lang.auth.ResumeCallback
import com.pelleren.libs.kt_lang.profile.ProfileMVP
import com.pelleren.libs.kt_lang.profile.ProfilePresenter
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.R
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import kotlin.jvm.JvmStatic
import okhttp3.Headers
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AuthUtils {
    companion object {
        lateinit var response: ResponseModel
        private var mResult: String? = null
        private var mCode: Int = 0
        private var mHeaders: Headers? = null
        private var mTag: String? = null
        /**
         * Last application id recorded. It is written by deviceAppId() and by authLogin,
         * authLoginContractNumber, authLoginWithOutImei and authLoginWithSavedImei before their
         * requests start. authLoginWithMerchant and fakeLoginCall leave it unchanged.
         */
        internal var deviceAppId: String? = null

        @JvmStatic
        fun deviceAppId(deviceAppId: String?) {
            this.deviceAppId = deviceAppId
        }

        @JvmStatic
        @JvmOverloads
        @Suppress("deprecation")
        fun authLogin(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, deviceToken: String? = null, customParams: HttpParams? = null, authCallback: AuthCallback) {
            // Without a network the callback fails at once with a ResponseModel built from "login"
            // and 0. No permission is requested and deviceAppId keeps its old value.
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            deviceAppId = appId
            // Requests READ_PHONE_STATE and passes every argument on to AuthLoginPermission as the
            // callback; this method builds no request itself.
            RxPermissionUtils.Builder().with(mContext).permissions(Manifest.permission.READ_PHONE_STATE).denyPermission(R.string.txt_permission_deny).callback(AuthLoginPermission(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, deviceToken, customParams, authCallback)).build()
        }

        /**
         * Contract-number variant with the same network guard and deviceAppId write as authLogin,
         * but no permission request; it goes straight to loginContractNumber and reports to an
         * AuthLoginCallback.
         */
        @JvmStatic
        @Suppress("deprecation")
        fun authLoginContractNumber(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String?, fbToken: String?, contractNumber: String?, uuid: String?, authCallback: AuthLoginCallback) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            deviceAppId = appId
            loginContractNumber(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, contractNumber, uuid, authCallback)
        }

        /**
         * Merchant login runs after the network guard and calls loginMerchant with requireImei
         * false, so the uuid sent is the Android ID.
         */
        @JvmStatic
        @JvmOverloads
        fun authLoginWithMerchant(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, brand: String? = null, terminal: String? = null, branch: String? = null, deviceToken: String? = null, authCallback: AuthCallback) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            loginMerchant(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, brand, terminal, branch, deviceToken, false, authCallback)
        }

        /**
         * Passes requireImei false and savedImei null, so login falls back to the Android ID for
         * uuid. A non-empty lineJsonModel, with no fbToken and no username/password pair, routes
         * to the line_login endpoint.
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("deprecation")
        fun authLoginWithOutImei(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, deviceToken: String? = null, customParams: HttpParams? = null, authCallback: AuthCallback, lineJsonModel : String? = null) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            deviceAppId = appId
            login(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, deviceToken, false, null, customParams, module = null, authCallback = authCallback, lineJsonModel = lineJsonModel)
        }

        /**
         * Like authLoginWithOutImei, but a non-empty savedImei takes precedence as the uuid, and a
         * non-empty module rewrites the api/ path segment into modules/<module>/.
         */
        @JvmStatic
        @JvmOverloads
        fun authLoginWithSavedImei(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, deviceToken: String? = null, savedImei: String? = null, customParams: HttpParams? = null, module: String? = null, authCallback: AuthCallback) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            deviceAppId = appId
            login(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, deviceToken, false, savedImei, customParams, module, authCallback)
        }

        /**
         * Starts the server logout on the IO scheduler and then, without waiting for its result,
         * clears UserPref locally and optionally opens clazz. The result goes to LogoutObserver,
         * so the caller gets no callback.
         */
        @JvmStatic
        fun logout(mActivity: Activity, clazz: Class<*>? = null, buzzUrl: String, tokenBuzz: String, android_id: String) {
            val params = HttpParams()
            // The Android ID is sent under the mac_address key, as in the other requests built
            // here.
            params.addPart("os", "android ${Build.VERSION.RELEASE}")
            params.addPart("mac_address", android_id)

            Observable.create(LogoutObservable<ResponseModel>(mActivity, buzzUrl, params, tokenBuzz))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LogoutObserver())
            logout(mActivity, clazz)
        }

        /**
         * Context counterpart of the Activity overload, using LogoutContextObservable and
         * LogoutContextObserver with the same order: request first, then the local logout.
         */
        @JvmStatic
        fun logout(mContext: Context, clazz: Class<*>? = null, buzzUrl: String, tokenBuzz: String, android_id: String) {
            val params = HttpParams()
            params.addPart("os", "android ${Build.VERSION.RELEASE}")
            params.addPart("mac_address", android_id)

            Observable.create(LogoutContextObservable<ResponseModel>(mContext, buzzUrl, params, tokenBuzz))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LogoutContextObserver())
            logout(mContext, clazz)
        }

        /**
         * Registers a push token for the signed-in user. With an empty tokenBuzz it returns
         * silently and sends nothing. Both notification flags are always sent as true, and the
         * result goes to DeviceGcmObserver with no callback to the caller.
         */
        @JvmStatic
        fun updateDeviceGCM(mContext: Context, buzzUrl: String, tokenBuzz: String, registerId: String, android_id: String) {
            if (!ValidateUtils.notEmpty(tokenBuzz)) return

            val params = HttpParams()
            params.addPart("os", "android ${Build.VERSION.RELEASE}")
            params.addPart("device_token", registerId)
            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)
            params.addPart("mac_address", android_id)

            Observable.create(DeviceGcmObservable<ResponseModel>(mContext, buzzUrl, params, tokenBuzz))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceGcmObserver())
        }

        /**
         * Requests READ_PHONE_STATE and hands every argument to ResumePermission. The two variants
         * below skip the permission and call callServiceResume directly with requireImei false.
         */
        @JvmStatic
        @JvmOverloads
        fun resume(mContext: Context, buzzUrl: String, tokenBuzz: String
                   , prefix: String, notification: Boolean, fbToken: String? = null
                   , deviceToken: String? = "", resumeCallback: ResumeCallback? = null) {
            RxPermissionUtils.Builder().with(mContext).denyPermission(mContext.getString(R.string.txt_permission_deny)).permissions(Manifest.permission.READ_PHONE_STATE).callback(ResumePermission(mContext, buzzUrl, tokenBuzz, prefix, notification, fbToken, deviceToken, resumeCallback)).build()
        }

        @JvmStatic
        @JvmOverloads
        fun resumeWithOutImei(mContext: Context, buzzUrl: String, tokenBuzz: String
                              , prefix: String, notification: Boolean, fbToken: String? = null
                              , deviceToken: String? = "", resumeCallback: ResumeCallback? = null) {
            // With requireImei false and no savedImei, the uuid becomes the Android ID.
            callServiceResume(mContext, buzzUrl, tokenBuzz, prefix, notification, fbToken, deviceToken, false, null, null, resumeCallback)
        }

        @JvmStatic
        @JvmOverloads
        fun resumeWithSavedImei(mContext: Context, buzzUrl: String, tokenBuzz: String
                                , prefix: String, notification: Boolean, fbToken: String? = null
                                , deviceToken: String? = "", savedImei: String? = null, module: String? = null
                                , resumeCallback: ResumeCallback? = null) {
            // A non-empty savedImei is sent as the uuid, and a non-empty module redirects the
            // resume URL to the module path.
            callServiceResume(mContext, buzzUrl, tokenBuzz, prefix, notification, fbToken, deviceToken, false, savedImei, module, resumeCallback)
        }

        /**
         * Builds and sends the session-resume request. With an empty tokenBuzz it sends a GET to
         * the no-token resume URL with an empty form and stores nothing. Otherwise it POSTs device
         * facts to deviceResume and refreshes UserPref through initPref. The uuid is chosen in
         * this order: savedImei, then the IMEI when requireImei is set, then the Android ID.
         */
        internal fun callServiceResume(mContext: Context, buzzUrl: String
                                      , tokenBuzz: String
                                      , prefix: String, notification: Boolean, fbToken: String? = null
                                      , deviceToken: String? = "", requireImei: Boolean
                                      , savedImei: String? = null, module: String? = null
                                      , resumeCallback: ResumeCallback? = null) {
            //Get version name from manifest
            var version = ""
            try {
                // A missing package or a null versionName leaves version empty. Otherwise the
                // prefix and the version are joined directly: prefix "app" with version "3.4.1"
                // gives "app3.4.1".
                version = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                Logg.d("Can't get versionName:" + e.message)
            }

            var mURL: String
            // Declared nullable, but both branches assign a constant method, so the later !!
            // always has a value.
            var mMethod: HttpRequest.HttpMethod? = HttpRequest.HttpMethod.GET
            val params = HttpParams()

            //Default: resume without a user token
            mURL = UrlStampWalletBzbs.bzbs.resumeNoToken(buzzUrl, prefix + version)

            // This check decides between the anonymous GET and the device POST; every param added
            // below is sent only in the token case.
            if (ValidateUtils.notEmpty(tokenBuzz)) {
                //If we have users fb token resume with token
                if (fbToken != null) {
                    params.addPart("access_token", fbToken)
                }
                params.addPart("client_version", prefix + version)

                //Get uuid
                val deviceUtil = DeviceHelper(mContext)
                val imei: String? = if (ValidateUtils.notEmptyOrNull(savedImei)) {
                    savedImei
                } else if (requireImei) {
                    // Any exception from DeviceUtils.getImei falls back to the Android ID instead
                    // of ending the resume.
                    try {
                        DeviceUtils.getImei(mContext)
                    } catch (e: Exception) {
                        deviceUtil.androidID
                    }
                } else {
                    deviceUtil.androidID
                }

                //Check macAddress null
                val macAddress = if (ValidateUtils.notNullOrEmpty(UserPref.Get.mac_address())) {
                    UserPref.Get.mac_address()
                } else {
                    deviceUtil.androidID
                }

                // Values saved by an earlier login or resume take priority over fresh device
                // reads. mac_address falls back to the Android ID, and carrier to the SIM
                // operator, only when the stored value is null or empty.
                val carrier = if (ValidateUtils.notNullOrEmpty(UserPref.Get.carrier())) {
                    UserPref.Get.carrier()
                } else {
                    PhoneManagerUtil.GetSimOperator(mContext)
                }

                params.addPart("carrier", carrier)
                params.addPart("mac_address", ValidateUtils.value(macAddress))
                params.addPart("uuid", imei)
                params.addPart("os", "android ${Build.VERSION.RELEASE}")
                params.addPart("platform", "${Build.MANUFACTURER} ${Build.MODEL}")
                params.addPart("device_token", deviceToken)
                // transfer_points is fixed to manual in every request built in this class.
                params.addPart("transfer_points", "manual")
                params.addPart("device_account", ValidateUtils.value(UserPref.Get.deviceAccount()))

                // The device URL replaces the no-token URL. The module rewrite below replaces
                // every occurrence of api/ in it, not only the first.
                mURL = UrlStampWalletBzbs.bzbs.deviceResume(buzzUrl)
                module.notEmptyOrNull {
                    mURL = mURL.replace("api/", "modules/${ValidateUtils.value(module)}/")
                }
                mMethod = HttpRequest.HttpMethod.POST
                // Stored device facts are overwritten only when a uuid was found; carrier and
                // macAddress may be the stored values written back unchanged.
                imei?.let {
                    val osVersion = "android ${Build.VERSION.RELEASE}"
                    val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
                    initPref(it, osVersion, platform, carrier, macAddress)
                }
            }

            // ResumeObserver receives resumeCallback, which is null when callers omit it.
            Observable.create(ResumeObservable<ResponseModel>(mContext, mURL, params, tokenBuzz, mMethod!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResumeObserver(resumeCallback))
        }

        /**
         * Builds the shared user-login request. Endpoint priority: a non-null fbToken picks
         * auth/login; otherwise non-null username and password pick auth/bzbs_login; otherwise a
         * non-empty lineJsonModel picks auth/line_login; otherwise auth/device_login is used. The
         * fbToken and credential checks test only for null, so an empty fbToken still selects
         * auth/login.
         */
        internal fun login(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String?, deviceToken: String? = null, requireImei: Boolean, savedImei: String? = null, customParams: HttpParams? = null, module: String? = null, authCallback: AuthCallback, lineJsonModel : String? = null) {
            var mURL = "${buzzUrl}api/auth/device_login"
            if (fbToken != null) {
                mURL = "${buzzUrl}api/auth/login"
            } else if (username != null && password != null) {
                mURL = "${buzzUrl}api/auth/bzbs_login"
            } else if (ValidateUtils.notEmptyOrNull(lineJsonModel)) {
                mURL = "${buzzUrl}api/auth/line_login"
            }

            module.notEmptyOrNull {
                // Example: with module "shop", "${buzzUrl}api/auth/login" becomes
                // "${buzzUrl}modules/shop/auth/login". Any api/ inside buzzUrl itself is replaced
                // as well.
                mURL = mURL.replace("api/", "modules/${ValidateUtils.value(module)}/")
            }

            val params = HttpParams()
            params.addPart("app_id", appId)
            val versionName = try {
                mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            params.addPart("client_version", prefix + versionName)

            val deviceUtil = DeviceHelper(mContext)
            // Unlike callServiceResume, an exception from DeviceUtils.getImei on the requireImei
            // path propagates out of login before any prefs are written or any request is sent.
            val imei = if (ValidateUtils.notEmptyOrNull(savedImei)) {
                savedImei
            } else if (requireImei) {
                DeviceUtils.getImei(mContext)
            } else {
                deviceUtil.androidID
            }
            params.addPart("uuid", imei)
            val osVersion = Build.VERSION.RELEASE
            params.addPart("os", "android $osVersion")
            val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
            params.addPart("platform", platform)
            // Optional values are added only when non-null, so each key is either present with its
            // value or absent.
            sponsorId?.let { params.addPart("sponsorId", sponsorId) }
            fbToken?.let { params.addPart("access_token", fbToken) }
            username?.let { params.addPart("username", username) }
            password?.let { params.addPart("password", password) }
            deviceToken?.let { params.addPart("device_token", deviceToken) }

            // The line_access_token part is added whenever lineJsonModel is non-empty, even if
            // fbToken or credentials already chose another endpoint.
            if (ValidateUtils.notEmptyOrNull(lineJsonModel)) {
                params.addPart("line_access_token", lineJsonModel)
            }

            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)
            params.addPart("device_account", ValidateUtils.value(UserPref.Get.deviceAccount()))

            // The live Android ID is sent and saved as mac_address; the stored value that resume
            // prefers is not read here.
            val macAddress = deviceUtil.androidID
            params.addPart("mac_address", macAddress)

            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart("carrier", carrier)

            // If reading the phone number throws, contact_number is left out and the login
            // continues.
            try {
                params.addPart("contact_number", ValidateUtils.value(deviceUtil.phoneNumber))
            } catch (e: Exception) {
            }

            params.addPart("transfer_points", "manual")
            // The locale comes from the app language, not from the stored UserPref locale that the
            // merchant, contract-number and fakeLogin builders check first.
            params.addPart("device_locale", LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)))
            // customParams are appended after all built-in parts. Whether a repeated key replaces
            // or duplicates an earlier one depends on HttpParams.addPart.
            customParams?.keyValueModels?.forEach {
                run { params.addPart(it.key, it.value) }
            }

            val osVer = "android $osVersion"
            // Device facts are saved before the request starts, so they stay in UserPref even if
            // the login fails. The !! throws when the chosen uuid source returned null.
            initPref(imei!!, osVer, platform, carrier, macAddress)
            Observable.create(LoginSubscribe(mContext, mURL, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginObserver(authCallback))
        }

        /**
         * Merchant login posts to api/merchant/login with no app_id part; appId goes to
         * LoginMerchantSubscribe instead. requireImei selects DeviceHelper.deviceId over the
         * Android ID, and the one caller shown passes false.
         */
        private fun loginMerchant(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String?, brand: String?, terminal: String?, branch: String?, deviceToken: String? = null, requireImei: Boolean, authCallback: AuthCallback) {
            var mURL = "${buzzUrl}api/merchant/login"
            val params = HttpParams()
            val versionName = try {
                mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            params.addPart("client_version", prefix + versionName)

            val deviceUtil = DeviceHelper(mContext)

            val imei = if (requireImei) {
                deviceUtil.deviceId
            } else {
                deviceUtil.androidID
            }

            params.addPart("uuid", imei)
            val osVersion = Build.VERSION.RELEASE
            params.addPart("os", "android $osVersion")
            val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
            params.addPart("platform", platform)
            sponsorId?.let { params.addPart("sponsorId", sponsorId) }
            fbToken?.let { params.addPart("access_token", fbToken) }
            username?.let { params.addPart("username", username) }
            password?.let { params.addPart("password", password) }
            brand?.let { params.addPart("brandId", it) }
            // terminalId and branchId are added even when null, whereas brandId is skipped when
            // null.
            params.addPart("terminalId", terminal)
            params.addPart("branchId", branch)
            deviceToken?.let { params.addPart("device_token", deviceToken) }
            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)

            val macAddress = deviceUtil.androidID
            params.addPart("mac_address", macAddress)

            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart("carrier", carrier)

            try {
                params.addPart("contact_number", ValidateUtils.value(deviceUtil.phoneNumber))
            } catch (e: Exception) {
            }
            params.addPart("transfer_points", "manual")
            // Uses the stored UserPref locale when it is set, otherwise the app language; the same
            // app language is also passed to value as its fallback.
            params.addPart("device_locale", if (ValidateUtils.emptyOrNull(UserPref.Get.locale())) LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)) else ValidateUtils.value(UserPref.Get.locale(), LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext))))

            // initPref runs only with a non-null uuid, so a null ID leaves earlier stored device
            // facts untouched.
            if (imei != null) {
                val osVer = "android $osVersion"
                initPref(imei, osVer, platform, carrier, macAddress)
            }

            Observable.create(LoginMerchantSubscribe(mContext, mURL, params, appId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MerchantLoginObserver(authCallback))
        }

        /**
         * Contract-number login posts to auth/device_login. The uuid is taken from the caller
         * rather than read from the device, and contractNumber is sent as contact_number.
         */
        private fun loginContractNumber(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, contractNumber: String? = null, uuid: String?, authCallback: AuthLoginCallback) {
            var mURL = "${buzzUrl}api/auth/device_login"
            val params = HttpParams()
            params.addPart("app_id", appId)
            val versionName = try {
                mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            params.addPart("client_version", prefix + versionName)

            val deviceUtil = DeviceHelper(mContext)
            params.addPart("uuid", uuid)
            val osVersion = Build.VERSION.RELEASE
            params.addPart("os", "android $osVersion")
            val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
            params.addPart("platform", platform)
            fbToken?.let { params.addPart("device_token", fbToken) }
            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)

            val macAddress = deviceUtil.androidID
            params.addPart("mac_address", macAddress)

            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart("carrier", carrier)

            try {
                params.addPart("contact_number", ValidateUtils.value(contractNumber))
            } catch (e: Exception) {
            }
            params.addPart("transfer_points", "manual")
            params.addPart("device_locale", if (ValidateUtils.emptyOrNull(UserPref.Get.locale())) LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)) else ValidateUtils.value(UserPref.Get.locale(), LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext))))

            // The Android ID is stored as both the imei and the mac_address preference, while the
            // request's uuid is the caller's value.
            if (macAddress != null) {
                val osVer = "android $osVersion"
                initPref(macAddress, osVer, platform, carrier, macAddress)
            }

            Observable.create(LoginContractNumberSubscribe(mContext, mURL, params, appId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContractNumberObserver(authCallback))
        }

        /**
         * Writes five device facts to UserPref. callServiceResume later reads mac_address and
         * carrier back in preference to live values, so what is stored here shapes later resume
         * requests.
         */
        private fun initPref(imei: String, os: String, platform: String, carrier: String, macAddress: String) {
            UserPref.Put.imei(imei)
            UserPref.Put.os(os)
            UserPref.Put.platform(platform)
            UserPref.Put.carrier(carrier)
            UserPref.Put.mac_address(macAddress)
        }

        /**
         * Clears all UserPref data first, then, only if clazz is given, starts it with the intent
         * returned by AndroidUtils.clearActivity. A null clazz only clears prefs.
         */
        @JvmStatic
        fun logout(mActivity: Activity, clazz: Class<*>? = null) {
            UserPref.clear()
            if (ValidateUtils.notEmptyOrNull(clazz)) {
                AndroidUtils.clearActivity(Intent(mActivity, clazz)).apply {
                    mActivity.startActivity(this)
                }
            }
        }

        /**
         * Context counterpart of the local logout, with the same order: clear first, then
         * navigate.
         */
        @JvmStatic
        fun logout(mContext: Context, clazz: Class<*>? = null) {
            UserPref.clear()
            if (ValidateUtils.notEmptyOrNull(clazz)) {
                AndroidUtils.clearActivity(Intent(mContext, clazz)).apply {
                    mContext.startActivity(this)
                }
            }
        }

        /**
         * Receives the app language: directly when no token is given, otherwise through the
         * profile view wrapper it is handed to.
         */
        interface CallbackUpdateLanguage {
            fun UpdateLanguage(language: LanguageUtils.LANGUAGE)
        }

        /**
         * Applies any given language locally at once, then, with a token, sends locale and
         * notification settings to the profile service. Without a token no request is made and the
         * callback, if any, receives the current language. Example: with a token, language LAOS
         * and notification false, the form holds device_noti_enable=false, notification=false and
         * locale 1108.
         */
        @JvmStatic
        @JvmOverloads
        fun updateLanguageAndNotification(mContext: Context, urlBzbs: String, tokenBzbs: String? = null, notification: Boolean? = null, language: LanguageUtils.LANGUAGE? = null, callbackUpdateLanguage: CallbackUpdateLanguage? = null) {
            val mProfilePresenter = ProfilePresenter(mContext)
            mProfilePresenter.initView(UpdateLanguageProfileView(callbackUpdateLanguage, mContext))

            val params = HttpParams()
            // Runs before the token check, so the language changes even when nothing is sent, and
            // the fallback below reads the new value.
            if (language != null) {
                LanguageUtils.setLanguage(mContext, language)
            }
            if (notification != null) {
                params.addPart("device_noti_enable", notification)
                params.addPart("notification", notification)
            }

            if (ValidateUtils.nullOrEmpty(tokenBzbs)) {
                callbackUpdateLanguage?.let {
                    it.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                }
            } else {
                // A null language uses the current app language. Any language other than EN or LAOS sends "1054".
                params.addPart("locale", when (language ?: LanguageUtils.getLanguage(mContext)) { LanguageUtils.LANGUAGE.EN -> "1033"; LanguageUtils.LANGUAGE.LAOS -> "1108"; else -> "1054" })
                // A stored module name routes the update to the module-specific profile call, with
                // the same params.
                if (ValidateUtils.notNullOrEmpty(UserPref.Get.moduleName())) {
                    mProfilePresenter.callServiceProfileModule(urlBzbs, tokenBzbs, UserPref.Get.moduleName(), params)
                } else {
                    mProfilePresenter.callServiceProfile(urlBzbs, tokenBzbs, params)
                }
            }
        }

        /**
         * Same flow as the overload above, but using UpdateLanguageWithParamsProfileView, with
         * customParams added after the notification flags and before locale.
         */
        @JvmStatic
        @JvmOverloads
        fun updateLanguageAndNotification(mContext: Context, urlBzbs: String, tokenBzbs: String? = null, notification: Boolean? = null, language: LanguageUtils.LANGUAGE? = null, customParams: HttpParams?, callbackUpdateLanguage: CallbackUpdateLanguage? = null) {
            val mProfilePresenter = ProfilePresenter(mContext)
            mProfilePresenter.initView(UpdateLanguageWithParamsProfileView(callbackUpdateLanguage, mContext))

            val params = HttpParams()
            if (language != null) {
                LanguageUtils.setLanguage(mContext, language)
            }
            if (notification != null) {
                params.addPart("device_noti_enable", notification)
                params.addPart("notification", notification)
            }

            customParams?.keyValueModels?.forEach { run { params.addPart(it.key, it.value) } }

            if (ValidateUtils.nullOrEmpty(tokenBzbs)) {
                callbackUpdateLanguage?.let {
                    it.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                }
            } else {
                params.addPart("locale", when (language ?: LanguageUtils.getLanguage(mContext)) { LanguageUtils.LANGUAGE.EN -> "1033"; LanguageUtils.LANGUAGE.LAOS -> "1108"; else -> "1054" })
                if (ValidateUtils.notNullOrEmpty(UserPref.Get.moduleName())) {
                    mProfilePresenter.callServiceProfileModule(urlBzbs, tokenBzbs, UserPref.Get.moduleName(), params)
                } else {
                    mProfilePresenter.callServiceProfile(urlBzbs, tokenBzbs, params)
                }
            }
        }

        /**
         * Requests READ_PHONE_STATE through RxPermissionUtils.request and passes every argument to
         * FakeLoginCallPermission.
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("deprecation")
        fun fakeLoginCall(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, appVersion: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, authCallback: AuthCallback) {
            RxPermissionUtils.request(mContext, FakeLoginCallPermission(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, appVersion, authCallback), Manifest.permission.READ_PHONE_STATE)
        }

        /**
         * Builds a device_login request like login, with four differences: it always reads the
         * IMEI with no fallback, switches to auth/login only when fbToken is non-null, takes
         * client_version from appVersion when given, and does not wrap the phone-number read in a
         * try, so a failure there stops the call before prefs are saved.
         */
        fun fakeLogin(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String?, appVersion: String? = null, authCallback: AuthCallback) {
            var mURL = "${buzzUrl}api/auth/device_login"
            val params = HttpParams()
            params.addPart("app_id", appId)
            // Example: prefix "app" with appVersion "9.9" sends "app9.9" without querying the
            // package manager.
            val versionName = appVersion ?: try {
                mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            params.addPart("client_version", prefix + versionName)

            val deviceUtil = DeviceHelper(mContext)
            val imei = DeviceUtils.getImei(mContext)
            params.addPart("uuid", imei)
            val osVersion = Build.VERSION.RELEASE
            params.addPart("os", "android $osVersion")
            val platform = "${Build.MANUFACTURER} ${Build.MODEL}"
            params.addPart("platform", platform)
            sponsorId?.let { params.addPart("sponsorId", sponsorId) }
            // Only fbToken changes the endpoint here; username and password are sent but never
            // select bzbs_login on this path.
            fbToken?.let {
                mURL = "${buzzUrl}api/auth/login"
                params.addPart("access_token", fbToken)
            }
            username?.let { params.addPart("username", username) }
            password?.let { params.addPart("password", password) }

            val macAddress = deviceUtil.androidID
            params.addPart("mac_address", macAddress)

            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart("carrier", carrier)

            params.addPart("contact_number", ValidateUtils.value(deviceUtil.phoneNumber))
            params.addPart("transfer_points", "manual")
            params.addPart("device_locale", if (ValidateUtils.emptyOrNull(UserPref.Get.locale())) LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)) else ValidateUtils.value(UserPref.Get.locale(), LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext))))

            val osVer = "android $osVersion"
            // initPref runs before subscribing, so these values stay stored even if the request
            // fails.
            initPref(imei, osVer, platform, carrier, macAddress)
            Observable.create(FakeLoginSubscribe(mContext, mURL, params, appId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FakeLoginObserver(authCallback))
        }
    }
}
