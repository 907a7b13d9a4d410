/*
 * Declares the dashboard contract. The View receives either a DashboardModel list with the raw
 * response or just the failed response, and the Presenter offers plain and custom dashboard calls.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.dashboard.DashboardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

class DashboardMVP {
    interface View : InternetView {
        fun successDashboard(response: ResponseModel, dashboards: ArrayList<DashboardModel>)
        fun failureDashboard(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceDashboard(urlBzbs: String, appName: String)
        /**
         * Each call has an overload without a locale, and the locale is nullable. Only the custom
         * call has a variant that skips the cache.
         */
        fun callServiceDashboard(urlBzbs: String, appName: String, locale: String?)
        fun callServiceDashboardCustom(urlBzbs: String, appName: String)
        fun callServiceDashboardCustom(urlBzbs: String, appName: String, locale: String?)
        fun callServiceDashboardCustomWithOutCache(urlBzbs: String, appName: String, locale: String?)
    }
}
