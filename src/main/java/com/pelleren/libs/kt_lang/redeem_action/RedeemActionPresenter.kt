/*
 * Runs redeem and shipping-address requests for one view. Each call checks the network, clears the
 * shared response field, shows progress and builds request parts. It then hands the request to an
 * RxJava Observable that works on the io scheduler and delivers results on the main thread. A
 * success goes to the view's matching success method, often with a model parsed from
 * response.result. A failure is stored in the response field by the request callback before
 * onError, and doOnError copies it into a per-call variable for the view. initView must come
 * first, deviceAppId must be set before the redeem-media call if an id is to be sent, and
 * destroy() cancels the latest request and sets the flag that the callbacks check.
 */
package com.pelleren.libs.kt_lang.redeem_action

import android.content.Context
import android.net.Uri

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.profile.ProfileModel
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.evrelio.of.deb.whatsalethailand.model.SplitUrlQueryModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import java.util.ArrayList

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds one view and one shared response slot. initView must be called before any service method,
 * because the network check and the result callbacks reach the view through view!!.
 */
class RedeemActionPresenter(
        internal val mContext: Context
) : RedeemActionMVP.Presenter{

    /**
     * Set only by destroy(). It is internal so the listener classes can read it through
     * parent.presenter and stop emitting once the presenter is destroyed.
     */
    internal var destroy = false
    private var view: RedeemActionMVP.View? = null
    /**
     * Holds only the most recent call's subscription, because each service method overwrites it.
     * destroy() can unsubscribe just that one, and earlier calls are held back only by the destroy
     * flag.
     */
    private var subscription: Subscription? = null
    /**
     * Shared failure slot: request failure callbacks write the failed ResponseModel here right
     * before onError, and each call's doOnError reads it. It is reset to null at the start of
     * every call.
     */
    internal var response: ResponseModel? = null
    /**
     * Passed as the request app id by callServiceRedeemWithRedeemMedia, and stays null until
     * deviceAppId() is called.
     */
    internal var deviceAppId:String? = null

    override fun initView(view: RedeemActionMVP.View) {this.view = view}

    override fun callServiceRedeem(urlBzbs: String,
                                   tokenBzbs: String,
                                   market: MarketPlaceDetailModel,
                                   shippingFirstName: String?,
                                   shippingLastName: String?) {
        // With no network the method returns at once: no progress is shown, response keeps its old
        // value and no request starts.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        // Cleared so that if this call errors without a failure callback storing a response,
        // failed stays null and an earlier failure is not reported again.
        response = null
        if (view != null)view!!.showProgress()

        val params = HttpParams()
        params.addPart("address", ValidateUtils.value(market.shippingAddress))
        params.addPart("zipcode", ValidateUtils.value(market.shippingZipcode))
        params.addPart("shippingFirstName",ValidateUtils.value(shippingFirstName))
        params.addPart("shippingLastName",ValidateUtils.value(shippingLastName))
        // The wallet card comes from UserPref rather than from a parameter, and the part is left
        // out when that value is empty or null.
        if(ValidateUtils.notEmptyOrNull(UserPref.Get.cardWallet())){
            params.addPart("walletcard",UserPref.Get.cardWallet())
        }

        // Per-call copy of the failure response. doOnError copies the shared field before
        // observeOn moves the error to the main thread, and the observer then reports that copy.
        var failed: ResponseModel? = null
        // The request is subscribed on the io scheduler and results are observed on the main
        // thread, so the view methods below run on the UI thread.
        subscription = Observable.create(RedeemSubscribe(this,tokenBzbs,urlBzbs,market,params))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        // After destroy() no view method runs, even for an event already queued
                        // for the main thread.
                        if(destroy) return
                        // When failed is null, for example for an error not raised by a failure
                        // callback, the view only gets hideProgress and no failure message.
                        failed?.let { view!!.failureRedeem(it) }
                        if (view != null)view!!.hideProgress()
                    }
                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        // The view gets both the raw response and a ConfirmOnDialogRedeemModel
                        // parsed from response.result.
                        view!!.successRedeem(response, ConfirmOnDialogRedeemModel.parse(response.result))
                        if (view != null)view!!.hideProgress()
                    }
                })
    }


    override fun callServiceRedeemWithRedeemMedia(urlBzbs: String,
                                                  tokenBzbs: String,
                                                  market: MarketPlaceDetailModel,
                                                  campaignId: String?,
                                                  shippingFirstName: String?,
                                                  shippingLastName: String?,
                                                  walletCard: String?,
                                                  redeem_media: String?,
                                                  customParams: HttpParams?){

        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        // A base URL containing "modules" gets the campaign path appended directly, so
        // "x/modules/" becomes "x/modules/campaign/redeem?campaignId=42", and a null campaignId
        // becomes the text "null". Any other base is built by UrlStampWalletBzbs from market.id.
        val url: String = if (urlBzbs.contains("modules")){
            urlBzbs + "campaign/redeem?campaignId=" + campaignId
        }else{
            UrlStampWalletBzbs.bzbs.redeem(urlBzbs,market.id)
        }
        response = null
        if (view != null)view!!.showProgress()

        var params = HttpParams()
        params.addPart("address", ValidateUtils.value(market.shippingAddress))
        params.addPart("zipcode", ValidateUtils.value(market.shippingZipcode))
        params.addPart("shippingFirstName",ValidateUtils.value(shippingFirstName))
        params.addPart("shippingLastName",ValidateUtils.value(shippingLastName))

        // Caller-supplied parts are appended in their own order, after the four shipping parts and
        // before the wallet parts.
        if (customParams != null && customParams.keyValueModels != null && customParams.keyValueModels!!.size > 0){
            customParams.keyValueModels!!.forEach {params.addPart(it.key,it.value)}
        }

        // redeem_media is sent only together with a non-empty walletCard; without a wallet card
        // neither part is added.
        if(ValidateUtils.notEmptyOrNull(walletCard)){
            params.addPart("walletcard", walletCard)
            params.addPart("redeem_media", redeem_media)
        }

        var failed: ResponseModel? = null
        // Same flow as the listener classes, written inline: a POST to the chosen url with the
        // token header, SSL pinning, the stored deviceAppId and the params built above.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel>{
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                HttpRequest.Builder()
                        .with(mContext)
                        .tokenHeader(tokenBzbs)
                        .method(HttpRequest.HttpMethod.POST)
                        .load(url)
                        .sslPinning()
                        .appId(deviceAppId)
                        .params(params)
                        .callback(object : ResponseListener() {
                            override fun successfully(response: ResponseModel) {
                                // If the presenter was destroyed before the reply, nothing is
                                // emitted and the stream never completes.
                                if(this@RedeemActionPresenter.destroy)return
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(resp: ResponseModel) {
                                // The base failure handling runs before the destroy check, so it
                                // still runs after destroy().
                                super.failure(resp)
                                if(this@RedeemActionPresenter.destroy)return
                                // Must be set before onError, because doOnError takes it from
                                // here for the observer to report the failure.
                                this@RedeemActionPresenter.response = resp
                                // The Throwable's message is not used downstream; the failure
                                // details travel through the response field.
                                subscriber.onError(Throwable("failure"))
                            }

                            // There is no destroy check and no onCompleted here. A cached response
                            // reaches onNext, and a later successfully call can emit a second
                            // result to the view.
                            override fun cache(response: ResponseModel) {
                                subscriber.onNext(response)
                            }
                        })
                        .build()
            }

        })
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        failed?.let { view!!.failureRedeem(it) }
                        if (view != null)view!!.hideProgress()
                    }
                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view!!.successRedeem(response, ConfirmOnDialogRedeemModel.parse(response.result))
                        if (view != null)view!!.hideProgress()
                    }
                })
    }

    override fun callServiceRedeemInstall(urlBzbs: String, tokenBzbs: String, info1: String, info2: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        if (view != null)view!!.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(RedeemInstallSubscribe(this,tokenBzbs,urlBzbs,campaignId,info1,info2))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        failed?.let { view!!.failureRedeem(it) }
                        if (view != null)view!!.hideProgress()
                    }
                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        // Install redemption reports only the raw response, with no dialog model
                        // parsed.
                        view!!.successRedeemInstall(response)
                        if (view != null)view!!.hideProgress()
                    }
                })
    }

    override fun callServiceRedeemType7(urlBzbs: String,
                                        tokenBzbs: String,
                                        info: String,
                                        campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        if (view != null)view!!.showProgress()

        val params = HttpParams()
        // info arrives URL-encoded: "a%3D1%26b%3D2" decodes to "a=1&b=2", which splitParams turns
        // into the parts a=1 and b=2.
        val strCustomInput: String = Uri.decode(info)
        val arrParams = splitParams(strCustomInput)
        for (j in arrParams.indices) {
            params.addPart(arrParams[j].header, arrParams[j].values)
        }

        var failed: ResponseModel? = null
        subscription = Observable.create(RedeemType7Subscribe(this,tokenBzbs,params,urlBzbs,campaignId))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        failed?.let { view!!.failureRedeem(it) }
                        if (view != null)view!!.hideProgress()
                    }
                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view!!.successRedeem(response, ConfirmOnDialogRedeemModel.parse(response.result))
                        if (view != null)view!!.hideProgress()
                    }
                })
    }

    override fun callServiceRedeemMemberCard(urlBzbs: String,
                                             tokenBzbs: String,
                                             redeem_media: String,
                                             campaignId: String,
                                             walletCard: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        if (view != null)view!!.showProgress()
        val params = HttpParams()
        // This call sends the wallet part under the key "walletCard", and only when the argument
        // is non-empty; redeem_media is always sent.
        if(ValidateUtils.notEmptyOrNull(walletCard)) params.addPart("walletCard",walletCard)
        params.addPart("redeem_media", redeem_media)

        var failed: ResponseModel? = null
        subscription = Observable.create(RedeemMemberCardSubscribe(this,tokenBzbs,params,urlBzbs,campaignId))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        failed?.let { view!!.failureRedeem(it) }
                        if (view != null)view!!.hideProgress()
                    }
                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view!!.successRedeem(response, ConfirmOnDialogRedeemModel.parse(response.result))
                        if (view != null)view!!.hideProgress()
                    }
                })
    }

    override fun callServiceUpdateShippingAddress(urlBzbs: String,
                                                  tokenBzbs: String,
                                                  params: HttpParams) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        response = null
        if (view != null)view!!.showProgress()

        var failed: ResponseModel? = null
        // The caller supplies the full params, so no parts are added here.
        subscription = Observable.create(UpdateShippingAddressSubscribe(this,tokenBzbs,params,urlBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if(destroy) return
                        // Failures of this call go to failureShippingAddress, and success parses
                        // response.result into a ProfileModel.
                        failed?.let { view!!.failureShippingAddress(it) }
                        if (view != null)view!!.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy) return
                        view!!.successShippingAddress(response,ProfileModel.parseProfile(response.result))
                        if (view != null)view!!.hideProgress()
                    }
                })
    }

    // Splits "key=value&key=value" into header/value pairs; any further "=" parts are joined onto the value.
    fun splitParams(strCustomInput: String): ArrayList<SplitUrlQueryModel> {
        // dropLastWhile removes only trailing empty pieces. "x=1&" gives one pair, but "x=1&&y"
        // still gives a middle pair with header "" and value "", and an empty input gives an empty
        // list.
        val arrCustomInput = strCustomInput.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var keyValueParts: Array<String>
        var strHeader: String?
        var strVelues: String?
        val arrParams = ArrayList<SplitUrlQueryModel>()
        var splitUrlQuery: SplitUrlQueryModel
        if (arrCustomInput.isNotEmpty()) {
            for (i in arrCustomInput.indices) {
                splitUrlQuery = SplitUrlQueryModel()
                // Example: "a=b=c" gives header "a" and value "b=c", keeping the inner "=".
                // "a" alone gives value "".
                keyValueParts = arrCustomInput[i].split("=".toRegex()).toTypedArray()
                // When the piece is "" or "=", the header becomes "".
                strHeader = if (keyValueParts.isNotEmpty()) keyValueParts[0] else ""
                // Starting at "" keeps the !! below from throwing.
                strVelues = ""
                if (keyValueParts.isNotEmpty()){
                    for (x in 1 until keyValueParts.size){
                        if (x > 1) strVelues += "="
                        strVelues += keyValueParts[x]
                    }
                }
                splitUrlQuery.header = strHeader
                splitUrlQuery.setVelues(strVelues!!)
                arrParams.add(splitUrlQuery)
            }
        }
        return arrParams
    }

    /**
     * Unsubscribes first, then sets the flag that the callbacks check; only the latest
     * subscription is cancelled.
     */
    override fun destroy() {
        if(subscription != null) subscription!!.unsubscribe()
        destroy = true
    }

    /**
     * Must be called before callServiceRedeemWithRedeemMedia for the id to go into that request's
     * appId.
     */
    override fun deviceAppId(deviceAppId:String){
        this@RedeemActionPresenter.deviceAppId = deviceAppId
    }
}
