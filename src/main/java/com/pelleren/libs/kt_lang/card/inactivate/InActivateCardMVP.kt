/*
 * Contract for inactivating a card: the presenter runs the request for a card id, and the view
 * receives a parsed ResultModel on success or the raw ResponseModel on failure.
 */
package com.pelleren.libs.kt_lang.card.inactivate

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.ResultModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class InActivateCardMVP {
    interface View : InternetView {
        fun successInActivateCard(response: ResponseModel, result: ResultModel)

        fun failureInActivateCard(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceInActivateCard(urlWallet: String,tokenWallet: String, cardId: String)
    }
}
