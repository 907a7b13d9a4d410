/*
 * Declares the contract for a consent-option screen: the presenter posts one module's term,
 * privacy and marketing choices, and the view receives the success or failure response, plus the
 * internet and progress calls inherited from InternetView.
 */
package com.pelleren.libs.kt_lang.pdpa

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class ConsentOptionMVP {
    interface ViewConsentOption : InternetView {
        fun successConsentOption(response: ResponseModel)
        fun showFailureConsentOption(response: ResponseModel)
    }

    interface ConsentOptionPresenter : BasePresenter<ViewConsentOption> {
        fun callServiceConsentOption(
            urlBuzz: String,
            moduleName: String,
            termAndCondition: String,
            dataPrivacy: String,
            marketingOption: String,
            marketingMessage: Boolean
        )

    }
}
