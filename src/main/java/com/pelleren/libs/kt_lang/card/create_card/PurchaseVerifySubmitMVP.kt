/*
 * Declares the contract for three purchase-verification requests: automatic verification,
 * verification by purchase id, and app-install verification, each reporting back through the view.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class PurchaseVerifySubmitMVP {
    public interface View : InternetView {
        fun successPurchaseVerify(response: ResponseModel)
        fun failurePurchaseVerify(response: ResponseModel)
        /**
         * success is true when the app-install call emitted a response, and false when it failed
         * with a response stored by its listener.
         */
        fun responsePurchaseAppInstall(success: Boolean, response: ResponseModel)
    }

    public interface Presenter : BasePresenter<View> {
        fun callServicePurchaseVerifyAuto(urlBzbs: String, tokenBzbs: String, encrypt: String? = null)
        fun callServicePurchaseVerify(urlBzbs: String, tokenBzbs: String, purchaseId: String? = null)
        fun callServicePurchaseAppInstall(urlBzbs: String, tokenBzbs: String)
    }
}
