/*
 * Declares the contract for the purchase-winner request; the purchase is not nullable here, and
 * the success callback gets it together with a PostWinnerModel.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.dialog.PostWinnerModel
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class PurchaseWinnerMVP {
    public interface View : InternetView {
        fun successPurchaseWinner(response: ResponseModel, postWinner: PostWinnerModel, purchase: PurchaseModel)
        fun failurePurchaseWinner(response: ResponseModel)
    }

    public interface Presenter : BasePresenter<View> {
        /**
         * Unlike callServicePurchaseUsed, purchase has no default and must be given.
         */
        fun callServicePurchaseWinner(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel)
    }
}
