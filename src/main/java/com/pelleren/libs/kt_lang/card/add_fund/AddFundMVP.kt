/*
 * Defines the add-fund contract: a presenter starts a request for a card and amount, and the view
 * gets either the response with its parsed fund model or the failing response.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.AddFundModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class AddFundMVP {

    interface View : InternetView {
        fun successAddFund(response: ResponseModel, addFundModel: AddFundModel)
        fun failureAddFund(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceAddFund(urlWallet: String, tokenWallet: String, cardId: String, amount: String)
    }
}
