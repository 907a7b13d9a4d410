/*
 * Contract for loading the marital-status options: the presenter takes a base URL, and the view
 * receives either the parsed list or the failed response.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.MaritalModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

class MaritalMVP {
    interface View: InternetView {
        fun successMarital(response: ResponseModel, maritalModels: ArrayList<MaritalModel>)
        fun failureMarital(response: ResponseModel)
    }

    interface Presenter: BasePresenter<View> {
        fun callServiceMarital(urlBuzz: String)
    }
}
