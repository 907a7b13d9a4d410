/*
 * Declares the contract for reading and saving PDPA consent. The presenter fetches consent, or
 * sets it, against a base URL. The view has separate success, format-alert and failure callbacks
 * for the get path and for the set path.
 */
package com.pelleren.libs.kt_lang.pdpa

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.papd_consent.PDPAConsentModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class PDPAConsentMVP {
    interface ViewPDPAConsent : InternetView {
        /**
         * pdpaConsentModel is nullable, so a success callback may carry no parsed consent model.
         */
        fun successGetPDPAConsent(response: ResponseModel, pdpaConsentModel: PDPAConsentModel?)
        fun alertFormatGetPDPAConsent()
        fun showFailureGetPDPAConsent(response: ResponseModel)

        fun successSetPDPAConsent(response: ResponseModel, pdpaConsentModel: PDPAConsentModel?)
        fun alertFormatSetPDPAConsent()
        fun showFailureSetPDPAConsent(response: ResponseModel)
    }

    interface PDPAConsentPresenter : BasePresenter<ViewPDPAConsent> {
        fun callServiceGetPDPAConsent(urlBuzz: String)

        fun callServiceSetPDPAConsent(
            urlBuzz: String,
            termAndCondition: String?,
            dataPrivacy: String?,
            marketingOption: String?
        )

        /**
         * Unlike callServiceSetPDPAConsent, this also takes a marketing-message flag; the view
         * declares no callbacks of its own for this variant.
         */
        fun callServiceModuleSetPDPAConsent(
            urlBuzz: String,
            termAndCondition: String?,
            dataPrivacy: String?,
            marketingOption: String?,
            marketingMessage: Boolean
        )

    }
}
