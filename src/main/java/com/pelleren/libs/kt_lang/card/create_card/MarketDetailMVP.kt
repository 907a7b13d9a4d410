/*
 * Declares the contract between a market detail screen and its presenter. The presenter has
 * detail-loading methods whose names and parameters differ by relate, cache, type, walletcard and
 * redeem_media options, and the view receives a MarketPlaceDetailModel with its response, or a
 * failure.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class MarketDetailMVP {
    interface View : InternetView {
        fun successDetail(response: ResponseModel, markets: MarketPlaceDetailModel)
        /**
         * The default null lets a failure be reported even when there is no response body.
         */
        fun failureDetail(response: ResponseModel? = null)
    }
    interface Presenter : BasePresenter<View> {
        fun callServiceDetail(urlBzbs: String, campaignId: String)
        fun callServiceDetailRelate(urlBzbs: String, campaignId: String)
        fun callServiceDetailRelateWithOutCache(urlBzbs: String, campaignId: String)
        fun callServiceDetailRelateWithOutCache(urlBzbs: String, campaignId: String, type:String)
        fun callServiceDetailRelateWithOutCacheWithRedeemMedia(urlBzbs: String, campaignId: String, walletcard: String? = "", redeem_media: String? = "")
        fun callServiceDetailRelateWithRedeemMedia(urlBzbs: String, campaignId: String, walletcard: String? = "", redeem_media: String? = "")
    }
}
