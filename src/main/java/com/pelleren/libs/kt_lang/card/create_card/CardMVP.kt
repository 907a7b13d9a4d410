/*
 * Declares the member-card screen contract: the presenter verifies authentication or creates a
 * card against a wallet URL, and the view receives success or failure with the raw response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class CardMVP {

    interface View : InternetView {
        fun verifyAuthenCardSuccess(response: ResponseModel)
        fun verifyAuthenCardFailure(response: ResponseModel)
        /**
         * card is parsed with Gson from response.result before this is called.
         */
        fun createCardSuccess(response: ResponseModel, card:CreateCardModel)
        fun createCardFailure(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callVerifyAuthenMemberCard(urlWallet: String)
        fun callCreateCard(urlWallet: String, issuer:String)
    }
}
