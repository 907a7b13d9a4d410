/*
 * Declares the shipping address contract that AddressPresenter implements: a postcode lookup
 * returning PostCodeModel items and an address update returning the updated ProfileModel, each
 * with a failure callback holding the raw ResponseModel.
 */
package com.pelleren.libs.kt_lang.shipping

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.profile.PostCodeModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

class AddressMVP {
    interface View : InternetView {
        fun successZipCode(rsp: ResponseModel, data: ArrayList<PostCodeModel>)
        fun failureZipCode(rsp: ResponseModel)
        fun successShippingAddress(rsp: ResponseModel, profile: ProfileModel)
        fun failureShippingAddress(rsp: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceZipCode(urlBzbs: String, tokenBzbs: String, zipCode: String)
        fun callServiceUpdateShippingAddress(urlBzbs: String, tokenBzbs: String, params: HttpParams)
    }

}
