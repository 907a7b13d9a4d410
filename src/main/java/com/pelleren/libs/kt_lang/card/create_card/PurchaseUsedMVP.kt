/*
 * Declares the contract between a screen and the presenter that sends the used-purchase request;
 * the presenter reports the outcome back through the view's success or failure callback, and the
 * view also gets the progress and no-internet calls.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class PurchaseUsedMVP {
    public interface View : InternetView {
        fun successPurchaseUsed(response: ResponseModel, confirmRedeem: ConfirmOnDialogRedeemModel, purchase: PurchaseModel?)
        fun failurePurchaseUsed(response: ResponseModel)
    }

    public interface Presenter : BasePresenter<View> {
        /**
         * purchase defaults to null; the presenter passes it unchanged to successPurchaseUsed.
         */
        fun callServicePurchaseUsed(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel? = null)
    }
}
