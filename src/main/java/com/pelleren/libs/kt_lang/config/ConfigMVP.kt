/*
 * Declares the view/presenter contract for loading config: the view receives a success flag with
 * the ResponseModel, and the presenter offers three fetch variants plus a switch for the
 * connectivity check.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class ConfigMVP {
    interface View : InternetView {
        fun result(success: Boolean, response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callConfig(urlBzbs: String, configName: String)

        fun callConfigBlobAPI(urlBzbs: String, configName: String)

        fun callConfigWithOutCache(urlBzbs: String, configName: String)

        fun setAlertInternet(isCheckInternet: Boolean)

    }
}
