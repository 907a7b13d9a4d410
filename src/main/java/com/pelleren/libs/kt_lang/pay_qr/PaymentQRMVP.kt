/*
 * Contract between the QR payment presenter and its view: the presenter sends a payment to a
 * wallet service, and the view gets the response body on success or failure.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class PaymentQRMVP {

    interface Presenter: BasePresenter<View> {
        fun callServicePayment(urlWallet: String, tokenWallet: String, code: String, cardId: String, mac_address: String, amount: String? = null)
    }

    interface View: InternetView {
        fun successPayment(response: ResponseModel)
        fun failurePayment(response: ResponseModel)
    }

}
