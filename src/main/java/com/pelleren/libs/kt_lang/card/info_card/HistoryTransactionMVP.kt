/*
 * Contract for a card's transaction history. One call loads a single PaymentTransactionModel, and
 * the overload that takes a type loads a list of History entries. Both report failures through the
 * same failureTransactionHistory callback.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.history_payment.PaymentTransactionModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

class HistoryTransactionMVP {
    interface View : InternetView {
        fun successTransactionHistory(response: ResponseModel, transactionModel: PaymentTransactionModel)
        /**
         * Reached only from the overload that takes a type.
         */
        fun successTransactionHistoryList(response: ResponseModel, transactionModel: ArrayList<PaymentTransactionModel.History>)
        fun failureTransactionHistory(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceTransactionHistory(urlWallet:String,cardId: String, tokenWallet: String)
        fun callServiceTransactionHistory(urlWallet: String,cardId: String, tokenWallet: String,type:String)
    }
}
