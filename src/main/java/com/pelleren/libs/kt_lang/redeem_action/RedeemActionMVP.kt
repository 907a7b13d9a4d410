/*
 * Declares the contract between a redeem screen and its presenter. The View receives outcome
 * callbacks for redeeming a market item, redeeming an install campaign and updating the shipping
 * address. The Presenter exposes the service calls that trigger them, and RedeemActionMVP only
 * groups the two interfaces.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.profile.ProfileModel
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

class RedeemActionMVP {
    /**
     * Only successRedeem carries a ConfirmOnDialogRedeemModel and successShippingAddress a
     * ProfileModel; the failure callbacks get just the raw ResponseModel.
     */
    interface View : InternetView {
        fun successRedeem(rsp: ResponseModel, data: ConfirmOnDialogRedeemModel)
        fun failureRedeem(rsp: ResponseModel)
        fun successRedeemInstall(rsp: ResponseModel)
        fun failureShippingAddress(rsp: ResponseModel)
        fun successShippingAddress(rsp: ResponseModel, profile: ProfileModel)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Defaults on interface parameters pass to every implementation, which may not redeclare
         * them, so callers can leave the shipping names (and in the media variant the wallet card,
         * redeem media and custom params) out as null.
         */
        fun callServiceRedeem(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel, shippingFirstName: String? = null, shippingLastName: String? = null)

        fun callServiceRedeemInstall(urlBzbs: String, tokenBzbs: String, info1: String, info2: String, campaignId: String)

        fun callServiceRedeemWithRedeemMedia(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel, campaignId: String?, shippingFirstName: String? = null, shippingLastName: String? = null, walletCard: String? = null, redeem_media: String? = null, customParams: HttpParams? = null)

        fun callServiceUpdateShippingAddress(urlBzbs: String, tokenBzbs: String, params: HttpParams)

        fun callServiceRedeemMemberCard(urlBzbs: String, tokenBzbs: String, redeem_media: String, campaignId: String, walletCard: String? = null)

        fun callServiceRedeemType7(urlBzbs: String, tokenBzbs: String, info: String, campaignId: String)
    }

}
