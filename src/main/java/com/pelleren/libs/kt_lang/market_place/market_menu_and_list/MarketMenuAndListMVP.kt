/*
 * Sets out the contract between the marketplace screen and its presenter for loading the menu and
 * list together. The presenter's single call takes the endpoint, token, one config value per
 * request, and optional category and top filters. The view gets both parsed lists plus the paired
 * raw responses, or the stored failure response.
 */
package com.pelleren.libs.kt_lang.market_place.market_menu_and_list

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.util.ArrayList

class MarketMenuAndListMVP {
    interface View : InternetView {
        fun successMenuAndList(response: MarketMenuAndListPresenter.ResponseService?,
                               marketsMenu: ArrayList<MarketPlaceMenuModel>,
                               marketsList: ArrayList<MarketPlaceListModel>)
        /**
         * The presenter passes the response that a failing listener stored.
         */
        fun failureMenuAndList(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceMenuAndList(urlBzbs: String
                                   , tokenBzbs: String
                                   , configMenu: String
                                   , configList: String
                                   , categoryListId: String?
                                   , top: String?
                                   , cache: Boolean = false)
    }
}
