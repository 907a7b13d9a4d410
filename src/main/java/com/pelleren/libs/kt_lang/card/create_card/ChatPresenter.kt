/*
 * Runs the chat screen's network calls. Each request path first checks connectivity, then may show
 * progress and builds a URL or form parts. It runs the request on an RxJava io thread and delivers
 * the result to the view on the Android main thread. Most flows hand the work to a Subscribe class
 * whose listener, on failure, writes the body into the shared `response` field before raising
 * onError; doOnError then copies it into a local for that call. The `destroy` flag is checked by
 * the listeners and the observers, and it silences every callback after destroy(). initView must
 * run first, because every view call is a safe call that is skipped while view is null.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.action.BuzzeBeesPointModel
import com.pelleren.libs.models.chat.RequestHelpCodeModel
import com.pelleren.libs.models.chat.ReviewModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.PhoneManagerUtil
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

class ChatPresenter(internal val mContext: Context) : ChatMVP.Presenter {

    internal var view: ChatMVP.View? = null
    /**
     * Only callServiceReplyByUserNotification assigns this, and it keeps the builder of that
     * method's latest request.
     */
    internal var httpRequest: HttpRequest.Builder? = null
    /**
     * The response listeners write the failure body here from the request thread. Each request
     * clears it at start, and doOnError copies it into a local before the switch to the main
     * thread, so a later call that clears it after that point cannot lose an earlier failure.
     */
    internal var response: ResponseModel? = null
    /**
     * The listeners read this through their owner, and the observers here read it too. Only
     * destroy() sets it, and nothing resets it to false.
     */
    internal var destroy: Boolean = false
    /**
     * Each call overwrites this, so it holds only the most recent request's subscription.
     * destroy() unsubscribes that one, and earlier requests are silenced by the destroy flag
     * alone.
     */
    private var subscription: Subscription? = null
    /**
     * Starts true. Most flows read it before showing progress and again when results arrive, so
     * changing it mid-request changes whether hideProgress runs.
     */
    private var progress: Boolean = true
    /**
     * Within this class, only callServiceReplyByUserNotification reads this, passing it to appId.
     */
    internal var deviceAppId : String? =null

    override fun callServiceCode(urlBzbs: String, tokenBzbs: String, prefix: String) {
        // Without a network the view is alerted and nothing else happens: no progress, no request,
        // and `response` is left as it was.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Cleared so that a failure body left by an earlier request cannot be reported for this
        // one.
        response = null

        if (progress)
            view?.showProgress()

        val params = HttpParams()
        params.addPart("platform", Build.MANUFACTURER + " " + Build.MODEL)
        params.addPart("os", "android " + Build.VERSION.RELEASE)
        // If the package lookup fails the version is empty and client_version is just the prefix.
        // For example, prefix "a" with version "2.1" sends "a2.1".
        val versionName = try {
            mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        params.addPart("client_version", prefix + versionName)
        params.addPart("carrier", PhoneManagerUtil.GetSimOperator(mContext))

        var failed: ResponseModel? = null
        // doOnError sits before observeOn, so it runs on the thread that raised the error, right
        // after the listener stored the body, and copies it into this call's local.
        subscription = Observable.create(CallServiceCodeSubscribe(this, urlBzbs, tokenBzbs, params))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    // When no body was stored, failed is null and the view sees only hideProgress.
                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { view?.failureChatCode(it) }
                        if (progress) {
                            view?.hideProgress()
                        }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return

                        view?.successChatCode(response, RequestHelpCodeModel.parseRequestHelpCodeModel(response.result))

                        if (progress) {
                            view?.hideProgress()
                        }
                    }

                })
    }

    /**
     * Unlike the other flows, the failure body goes into a local captured by the closure rather
     * than the shared field, so clearing `response` below has no effect on this flow.
     */
    override fun callServiceReplyByUserNotification(urlBzbs : String,
                                                    tokenBzbs : String,
                                                    keyBuzz : String?,
                                                    module: String?,
                                                    rowkey: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null

        // A module accepted by notNullOrEmpty selects the module URL with the row key; otherwise
        // keyBuzz alone builds the URL.
        val url=
        if (ValidateUtils.notNullOrEmpty(module))
            UrlStampWalletBzbs.bzbs.replyByUserNotificationModule(urlBzbs,module,rowkey)
        else
            UrlStampWalletBzbs.bzbs.replyByUserNotification(urlBzbs, keyBuzz)

        if (progress) {
            view?.showProgress()
        }

        var failureResponse: ResponseModel? = null

        // httpRequest is built inside the OnSubscribe, so the building happens on the io thread
        // chosen by subscribeOn, once per subscription.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            httpRequest = HttpRequest.Builder().with(mContext)
                    .load(url)
                    .sslPinning()
                    .tokenHeader(tokenBzbs)
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()

                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            // Stored for this request before onError because the observer reads
                            // the body from this variable, not from the Throwable.
                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))

                        }
                    })
            httpRequest!!.build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        // Copied to a val so the smart cast holds, because the var is captured and
                        // changed inside a lambda.
                        val failed = failureResponse
                        if (failed != null) {
                            view?.failureReplyByUserNotification(failed)
                        }

                        if (progress) {
                            view?.hideProgress()
                        }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // A single item is parsed here with parseItem, whereas the list flow uses
                        // parseItems.
                        view?.successReplyByUserNotification(response, ReviewModel.parseItem(response.result))
                        if (progress) {
                            view?.hideProgress()
                        }
                    }
                })
    }

    /**
     * With module "m" the URL is requestHelpModule(urlBzbs, "m", rowKey, campaignId) and userId is
     * unused. When module fails notEmptyOrNull, the userId URL is used instead.
     */
    override fun callServiceRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, rowKey: String?, module: String?, campaignId: String?) {
        val url =
                if (module.notEmptyOrNull())
                    UrlStampWalletBzbs.bzbs.requestHelpModule(urlBzbs, module, rowKey, campaignId)
                else
                    UrlStampWalletBzbs.bzbs.requestHelp(urlBzbs, userId, rowKey, campaignId)

        loadList(url, tokenBzbs)
    }


    override fun callServiceReply(urlBzbs: String, tokenBzbs: String, keyBuzz: String?, rowKey: String?, module: String?) {
        // A null keyBuzz drops the call without any view callback unless a module is given.
        if (keyBuzz == null && !module.notEmptyOrNull()) return

        val url =
                if (module.notEmptyOrNull())
                    UrlStampWalletBzbs.bzbs.replyModule(urlBzbs, module, rowKey)
                else
                    UrlStampWalletBzbs.bzbs.reply(urlBzbs, keyBuzz!!, rowKey)

        loadList(url, tokenBzbs)
    }

    override fun callServiceReview(urlBzbs: String, tokenBzbs: String, campaignId: String, rowKey: String?) {
        loadList(UrlStampWalletBzbs.bzbs.review(urlBzbs, campaignId, rowKey), tokenBzbs)
    }

    /**
     * Only plain posts send a sticker. rowKey stays null and no campaignId part is added.
     */
    override fun callServicePost(urlBzbs: String, tokenBzbs: String, campaignId: String, message: String, image: File?, sticker: String?) {
        val url = UrlStampWalletBzbs.bzbs.post(urlBzbs, campaignId)
        post(url, tokenBzbs, message, image, sticker, null)
    }

    /**
     * The campaign id goes through post's default parameter, making this the only caller that
     * sends a campaignId part.
     */
    override fun callServicePostRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, message: String, image: File?, module: String?, campaignId: String?) {
        val url =
                if (module.notEmptyOrNull())
                    UrlStampWalletBzbs.bzbs.postRequestHelpModule(urlBzbs, module)
                else
                    UrlStampWalletBzbs.bzbs.postRequestHelp(urlBzbs, userId)

        post(url, tokenBzbs, message, image, null, null, campaignId)
    }

    override fun callServicePostReply(urlBzbs: String, tokenBzbs: String, buzzKey: String, message: String, module: String?, rowkey: String?) {
        // the row key is only sent along with module based replies
        if (module.notEmptyOrNull())
            post(UrlStampWalletBzbs.bzbs.postReplyModule(urlBzbs, module), tokenBzbs, message, null, null, rowkey)
        else
            post(UrlStampWalletBzbs.bzbs.postReply(urlBzbs, buzzKey), tokenBzbs, message, null, null, null)
    }

    /**
     * Same URL choice as callServicePostReply, with the image also handed on for upload.
     */
    override fun callServicePostReplyWithImage(urlBzbs: String, tokenBzbs: String, buzzKey: String, message: String, image: File?, module: String?, rowkey: String?) {
        if (module.notEmptyOrNull())
            post(UrlStampWalletBzbs.bzbs.postReplyModule(urlBzbs, module), tokenBzbs, message, image, null, rowkey)
        else
            post(UrlStampWalletBzbs.bzbs.postReply(urlBzbs, buzzKey), tokenBzbs, message, image, null, null)
    }

    override fun callServiceLike(urlBzbs: String, tokenBzbs: String, buzzKey: String, isLike: Boolean) {
        like(urlBzbs, tokenBzbs, buzzKey, isLike)
    }

    /**
     * Shared by the request-help, reply and review lists, and all three report through the chat
     * review list callbacks.
     */
    private fun loadList(url: String, tokenBzbs: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null

        if (progress)
            view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(LoadListSubscribe(this, url, tokenBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { view?.failureChatReviewList(it) }

                        // hideProgress is called here whether or not progress is enabled.
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return

                        view?.successChatReviewList(response, ReviewModel.parseItems(response.result))

                        view?.hideProgress()
                    }

                })

    }

    /**
     * No progress indicator is shown or hidden for likes.
     */
    private fun like(urlBzbs: String, tokenBzbs: String, buzzKey: String, isLike: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        response = null

        var failed: ResponseModel? = null
        subscription = Observable.create(LikeSubscribe(this, urlBzbs, buzzKey, isLike, tokenBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // a finished or failed like request leaves the presenter usable
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        failed?.let { view?.failureLike(it) }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // isLike picks which view callback receives the same parsed points model.
                        if (isLike) {
                            view?.successLike(response, BuzzeBeesPointModel.parseItem(response.result))
                        } else {
                            view?.successUnLike(response, BuzzeBeesPointModel.parseItem(response.result))
                        }
                    }
                })

    }

    /**
     * The message part is always sent. rowkey and campaignId are added only when they pass
     * notEmptyOrNull, and sticker only when ValidateUtils.notEmpty accepts it. The image goes to
     * PostSubscribe separately, not as a part.
     */
    private fun post(url: String, tokenBzbs: String, message: String, image: File?, sticker: String?, rowKey: String?,campaignId: String? =null) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        if (progress)
            view?.showProgress()

        val httpParams = HttpParams()
        httpParams.addPart("message", ValidateUtils.value(message))
        if (rowKey.notEmptyOrNull()) {
            httpParams.addPart("rowkey", ValidateUtils.value(rowKey))
        }
        if (campaignId.notEmptyOrNull()) {
            httpParams.addPart("campaignId", ValidateUtils.value(campaignId))
        }
        if (ValidateUtils.notEmpty(sticker)) {
            httpParams.addPart("sticker", sticker)
        }
        response = null
        var failed: ResponseModel? = null
        subscription = Observable.create(PostSubscribe(this, url, tokenBzbs, image, httpParams))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return

                        // Progress is hidden before failurePost, so the view's failure handling
                        // runs after the indicator is gone.
                        if (progress)
                            view?.hideProgress()

                        failed?.let { view?.failurePost(it) }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return

                        if (progress)
                            view?.hideProgress()

                        view?.successPost(response, ReviewModel.parseItem(response.result))
                    }

                })
    }


    override fun disableProgress() {
        progress = false
    }

    override fun enableProgress() {
        progress = true
    }

    override fun destroy() {
        // The flag is set before unsubscribing, so a listener callback already under way sees it
        // and emits nothing.
        destroy = true
        if (subscription != null)
            subscription!!.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId=deviceAppId
    }

    override fun initView(view: ChatMVP.View) {
        this.view = view
    }
}
