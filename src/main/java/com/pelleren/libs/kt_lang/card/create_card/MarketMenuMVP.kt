/*
 * Declares the contract for loading a market menu. The view receives a response with its
 * MarketPlaceMenuModel list, or a failure. The presenter exposes callServiceMenu overloads that
 * add a token, a progress flag, or a progress flag plus a location agency id.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

class MarketMenuMVP {
    interface View : InternetView {
        fun successMenu(response: ResponseModel, marketsMenu : ArrayList<MarketPlaceMenuModel>)
        fun failureMenu(response: ResponseModel)
    }
    interface Presenter : BasePresenter<View> {
        fun callServiceMenu(urlBzbs :String
                            , config :String)

        fun callServiceMenu(urlBzbs :String
                            , config :String
                            , tokenBuzz :String?)

        fun callServiceMenu(urlBzbs :String
                            , config :String
                            , isProgress :Boolean)

        /**
         * This differs from the isProgress overload of callServiceMenu by an Int top argument and
         * by its own name.
         */
        fun callServiceMenuWithCampaign(urlBzbs :String
                                        , config :String
                                        , isProgress :Boolean, top : Int)

        fun callServiceMenu(urlBzbs :String
                            , config :String
                            , isProgress :Boolean
                            , locationAgencyId :String)
    }
}
