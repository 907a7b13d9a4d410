/*
 * Defines the badge contract: the presenter fetches a user's badges, with an optional group, and
 * the view receives the response with its parsed badge list or the failing response.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.BadgeModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class BadgeMVP {

    interface View : InternetView {
        fun successBadge(response: ResponseModel, badges: ArrayList<BadgeModel>)
        fun failureBadge(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceBadge(urlBzbs: String, tokenBuzz: String, userId: String)
        fun callServiceBadge(urlBzbs: String, tokenBuzz: String, userId: String, group: String)
    }
}
