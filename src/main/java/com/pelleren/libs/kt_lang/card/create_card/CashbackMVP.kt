/*
 * Declares the contract for checking an initial top-up: the presenter sends the wallet URL with
 * the device and contact details, and the view gets either the parsed InitialTopupModel or the
 * failed response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.cashback.InitialTopupModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class CashbackMVP {
    interface View : InternetView {
        /**
         * On success the view receives both the raw response and the model built from it.
         */
        fun callValidateInitialTopupSuccess(response: ResponseModel, model: InitialTopupModel)
        /**
         * Failure carries only the response.
         */
        fun callValidateInitialTopupFailure(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * None of urlWallet, imei and contact_number may be null.
         */
        fun callValidateInitialTopup(urlWallet: String, imei:String,contact_number:String)
    }
}
