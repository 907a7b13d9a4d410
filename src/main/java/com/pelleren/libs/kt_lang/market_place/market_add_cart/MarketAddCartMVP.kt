/*
 * Defines the add-to-cart screen contract: the presenter sends a single item id or a JSON batch,
 * and reports each outcome through the matching View callback.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class MarketAddCartMVP{
    interface View : InternetView {
        /**
         * The presenter passes markets, parsed from the result, only on success.
         */
        fun responseAddCart(success : Boolean, response : ResponseModel, markets : AddCartModel? = null)
        fun responseAddCarts(success : Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceAddCart(urlBuzz : String, tokenBuzz : String, id : String)
        fun callServiceAddCarts(urlBuzz : String, tokenBuzz : String, json: String)
    }
}
