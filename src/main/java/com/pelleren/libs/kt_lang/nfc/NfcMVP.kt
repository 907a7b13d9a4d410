/*
 * Declares the contract for resolving a scanned NFC code. The Presenter posts the code and answers
 * through one View callback per plan type, and NFCCampaignType tells which kind failed.
 */
package com.pelleren.libs.kt_lang.nfc

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class NfcMVP {
    enum class NFCCampaignType {
        None,
        Campaign,
        Ads,
        Redeem,
        linkOrVideo,
        Share,
        Post,
        OpenApp,
        CheckIn
    }

    interface View : InternetView {
        /**
         * Defaults to None, which is used when no model could be parsed or the plan type is
         * unknown.
         */
        fun responseFailureNFC(response: ResponseModel?, type: NFCCampaignType = NFCCampaignType.None)
        fun responseRedeemNFC(response: ResponseModel?, campaignId: String, nfcInfo: String?, locationId: String?)
        fun responseCampaignNFC(response: ResponseModel?, campaignId: String)
        fun responseAdsNFC(response: ResponseModel?)
        fun responseLinkOrVideoNFC(response: ResponseModel?, url: String)
        fun responseShareNFC(response: ResponseModel?)
        fun responsePostNFC(response: ResponseModel?)
        fun responseOpenAppNFC(response: ResponseModel?)
        fun responseCheckinNFC(response: ResponseModel?)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * NfcPresenter sends code as the nfc_token part of a POST to urlBzbs.
         */
        fun callServiceNFC(urlBzbs: String, tokenBzbs: String, code: String)
    }
}
