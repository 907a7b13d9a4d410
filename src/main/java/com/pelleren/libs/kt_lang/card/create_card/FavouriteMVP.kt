/*
 * Declares the contract between a favourites screen and its presenter. The presenter fetches the
 * favourites list and sets or clears the favourite state of a campaign, given a URL and token. The
 * view receives the parsed marketplace list, the outcome of each favourite change, or the failing
 * ResponseModel.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class FavouriteMVP {
    interface View : InternetView {
        fun successList(response: ResponseModel, markets: ArrayList<MarketPlaceListModel>)

        fun failureFavourite(response: ResponseModel)

        fun successFavourite(response: ResponseModel)

        fun successUnFavourite(response: ResponseModel)

    }

    interface Presenter : BasePresenter<FavouriteMVP.View> {
        fun callServiceGetFavourite(urlBzbs: String, tokenBzbs: String)

        /**
         * The favourite flag tells the call which state to apply to the campaign, and the view
         * reports it through successFavourite or successUnFavourite.
         */
        fun callServiceDoFavourite(urlBzbs: String, tokenBzbs: String, campaignId: String, favourite: Boolean)
    }
}
