/*
 * Resolves a scanned NFC code by posting it to the server on an IO thread and turning the first
 * returned plan into a View callback on the main thread. callServiceNFC wraps the HTTP request in
 * an Observable whose NfcPresenterCallServiceListener feeds the subscriber. onNext parses the
 * body, onError uses the response the listener stored, and both go through handlerNFC. initView
 * must be called first, because every view call is null-safe and is skipped when there is no view.
 * destroy sets the flag the listener checks and unsubscribes.
 */
package com.pelleren.libs.kt_lang.nfc

import android.content.Context
import com.pelleren.libs.models.nfc.NFCModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NfcPresenter(val mContext: Context) : Any(), NfcMVP.Presenter {

    private var view: NfcMVP.View? = null
    var httpRequest: HttpRequest.Builder? = null
    private var subscription: Subscription? = null
    var response: ResponseModel? = null
    /**
     * Read by NfcPresenterCallServiceListener; once this is true, replies are dropped.
     */
    var destroy: Boolean = false
    var deviceAppId: String? = null

    override fun callServiceNFC(urlBzbs: String, tokenBzbs: String, code: String) {
        // alertInternet only warns; the request is still sent.
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()
        // Cleared so that onError cannot report a failure body left over from an earlier call.
        response = null

        val httpParams = HttpParams()
        httpParams.addPart("nfc_token", code)

        view?.showProgress()
        subscription = Observable
            .create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                httpRequest = HttpRequest.Builder()
                    .with(mContext)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(urlBzbs)
                    .tokenHeader(tokenBzbs)
                    .params(httpParams)
                    .callback(NfcPresenterCallServiceListener(this@NfcPresenter, subscriber))
                httpRequest?.build()
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {

                override fun onCompleted() {
                    if (subscription != null) subscription?.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    // response holds the failed reply the listener stored, or null.
                    handlerNFC(response, null)
                }

                // Runs on the main thread because of observeOn.
                override fun onNext(res: ResponseModel) {
                    val nfcModel = NFCModel.parse(res.result)
                    handlerNFC(res, nfcModel)
                }

            })
    }

    private fun handlerNFC(res: ResponseModel?, nfcModel: NFCModel?) {
        view?.hideProgress()

        if (nfcModel != null) {
            val mPlans = nfcModel.plans
            val nfcInfo = nfcModel.nfc_info
            val locationId = nfcModel.location_id

            // Only the first plan is used. A parsed model with no plans, or a first plan with a
            // null type, calls no view method except hideProgress.
            if (mPlans != null && ValidateUtils.sizeOf(mPlans) > 0) {
                val m = mPlans[0]
                // A plan without a type is ignored
                if (m.type != null) when (m.type) {
                    "redeem" -> {
                        if (ValidateUtils.notEmptyOrNull(m.campaignId)) {
                            view?.responseRedeemNFC(res, m.campaignId, nfcInfo, locationId)
                        } else view?.responseFailureNFC(res, NfcMVP.NFCCampaignType.Redeem)
                    }
                    "campaign" -> {
                        if (ValidateUtils.notEmptyOrNull(m.campaignId)) {
                            view?.responseCampaignNFC(res, m.campaignId)
                        } else view?.responseFailureNFC(res, NfcMVP.NFCCampaignType.Campaign)
                    }
                    "ads" -> {
                        view?.responseAdsNFC(res)
                    }
                    "link", "video" -> {
                        // For example, type "video" with url "u" gives responseLinkOrVideoNFC(res,
                        // "u"), while an empty url reports a linkOrVideo failure.
                        if (ValidateUtils.notEmptyOrNull(m.url)) {
                            view?.responseLinkOrVideoNFC(res, m.url)
                        } else view?.responseFailureNFC(res, NfcMVP.NFCCampaignType.linkOrVideo)
                    }
                    "share" -> {
                        view?.responseShareNFC(res)
                    }
                    "post" -> {
                        view?.responsePostNFC(res)
                    }
                    "openapp" -> {
                        view?.responseOpenAppNFC(res)
                    }
                    "checkin" -> {
                        view?.responseCheckinNFC(res)
                    }
                    else -> view?.responseFailureNFC(res)
                }
            }
        }

        // Reached after a failed request, or when parsing gave no model.
        if (nfcModel == null)
            view?.responseFailureNFC(res, NfcMVP.NFCCampaignType.None)
    }

    override fun destroy() {
        // Set before unsubscribing so that a reply already in flight is dropped by the listener.
        destroy = true
        if (subscription != null) subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(v: NfcMVP.View) {
        this.view = v
    }

}
