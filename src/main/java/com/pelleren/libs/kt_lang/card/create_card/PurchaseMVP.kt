/*
 * Defines the contract between the purchase screens and PurchasePresenter. For each of the two
 * requests, the view gets either a parsed list or the raw failed body, and the presenter starts
 * the requests.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.models.purchase.PurchasePointLogModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class PurchaseMVP {

    interface View : InternetView {
        fun failurePurchase(response: ResponseModel)
        fun successPurchase(response: ResponseModel, purchases: ArrayList<PurchaseModel>)
        fun failurePurchasePointLog(response: ResponseModel)
        fun successPurchasePointLog(response: ResponseModel, purchases: ArrayList<PurchasePointLogModel>)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * PurchasePresenter's override inherits this default of "0", because Kotlin overrides
         * cannot declare their own default values.
         */
        fun callServicePurchase(urlBzbs: String, tokenBzbs: String, config: String, skip: String? = "0")

        fun callServicePurchasePointLog(urlBzbs: String, tokenBzbs: String, month: String, type: String, lastRowKey: String?)
    }
}
