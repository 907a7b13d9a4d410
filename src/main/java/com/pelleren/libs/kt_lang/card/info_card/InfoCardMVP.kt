/*
 * Contract for a card info screen with two independent requests: a payment status check and the
 * card info load. Each request has its own success and failure callback, so the view can tell
 * which one finished. The presenter's other methods, such as initView and destroy, come from
 * BasePresenter, and the progress and network alerts come from InternetView.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.card.ResultCheckStatusModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class InfoCardMVP {
    interface View : InternetView {
        fun successCheckPaymentStatus(response: ResponseModel, resultStatus: ResultCheckStatusModel)
        fun failureCheckPaymentStatus(response: ResponseModel)
        fun successInfoCard(response: ResponseModel, infoCard: InfoCardWalletModel)
        fun failureInfoCard(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * tokenWallet is non-null here, like the other card presenters.
         */
        fun callCheckPaymentStatus(urlWallet: String, tokenWallet: String, code: String)
        fun callServiceInfoCard(urlWallet: String, tokenWallet: String, cardId: String, mac_address: String)
    }
}
