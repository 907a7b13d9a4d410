/*
 * Defines the contract between the top-up presenter and its screen. The presenter exposes three
 * request calls, and the view gets a success and a failure callback for each request, with parsed
 * models passed alongside the raw ResponseModel.
 */
package com.pelleren.libs.kt_lang.topup

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.topup.BankTopupModel
import com.pelleren.libs.models.topup.TopupConfigModel
import com.pelleren.libs.v2.common.BasePresenter

class TopupMVP {
    /**
     * initView, destroy and deviceAppId come from BasePresenter, and TopupPresenter overrides
     * them.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * showProgress only decides whether the spinner is shown at the start, since hideProgress
         * is still called at the end.
         */
        fun callServiceBankTopup(urlBzbs:String, showProgress:Boolean)
        fun callServiceTopupMyWallet(urlWallet:String, tokenWallet:String, code:String, cardId:String)
        fun callServiceConfigTopup(urlBzbs: String, tokenBzbs: String, config:String)
    }

    /**
     * alertInternet, showProgress and hideProgress, which the presenter calls, come through
     * InternetView.
     */
    interface View : InternetView {
        fun successTopup(response: ResponseModel)
        fun failureTopup(response: ResponseModel)
        fun successBankTopup(response: ResponseModel, bankTopupModel: ArrayList<BankTopupModel>)
        fun failureBankTopup(response: ResponseModel)
        fun successPurchase(response: ResponseModel, purchases: ArrayList<PurchaseModel>)
        fun successConfigTopup(response: ResponseModel, topupConfig: TopupConfigModel)
        fun failureConfigTopup(response: ResponseModel)
    }
}
