/*
 * Defines the contract for the share and like actions. The presenter starts each request, and the
 * view gets either the raw response with its parsed point model or, on failure, only the response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.LikePointMarketModel
import com.evrelio.of.deb.whatsalethailand.model.marketplace.SharePointMarketModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class ActionMVP {
    interface View : InternetView {
        fun successShared(response: ResponseModel, shared: SharePointMarketModel)
        fun failureShared(response: ResponseModel)
        /**
         * ActionPresenter calls successLike when the request was made with like true, and
         * successUnLike when it was false; both get a LikePointMarketModel parsed from the same
         * result field.
         */
        fun successLike(response: ResponseModel, like: LikePointMarketModel)
        fun successUnLike(response: ResponseModel, unlike: LikePointMarketModel)
        fun failureLike(response: ResponseModel)
    }

    interface Presenter : BasePresenter<ActionMVP.View> {
        /**
         * The view receives failureShared only when a failure body was stored; other errors reach
         * it with no callback.
         */
        fun callServiceShared(urlBzbs: String, tokenBzbs: String, userId: String, campaignId: String)
        fun callServiceLike(urlBzbs: String, tokenBzbs: String, campaignId: String, like: Boolean)
    }
}
