/*
 * Pairs a presenter that requests religions from a given URL with a view exposing a failure
 * callback and a success callback whose response and list are both nullable.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.ReligionModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class ReligionMVP {

    interface View: InternetView {
        fun failureReligion(response: ResponseModel)
        fun successReligion(response: ResponseModel?, religionModels: ArrayList<ReligionModel>?)
    }

    interface Presenter: BasePresenter<View> {
        fun callServiceReligion(urlBuzz: String)
    }

}
