/*
 * Contract for managing a user's saved addresses: listing them, saving one, deleting one, marking
 * one as the default, and fetching an extra address entry for a sub-zone. Each action has its own
 * success and failure pair on the View, and most Presenter calls come as two overloads, one of
 * which adds a module name.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.ProfileAddressModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

import java.util.ArrayList

class ProfileAddressMVP {
    interface View: InternetView {
        fun successAddress(response: ResponseModel?, listProfileAddress: ArrayList<ProfileAddressModel>?)
        fun failureAddress(response: ResponseModel?)
        fun successPutAddress(response: ResponseModel?, profileAddress: ProfileAddressModel?)
        fun failurePutAddress(response: ResponseModel?)
        fun successDeleteAddress(response: ResponseModel?)
        fun failureDeleteAddress(response: ResponseModel?)
        fun successSetDefaultAddress(response: ResponseModel?, profileAddress: ProfileAddressModel?)
        fun failureSetDefaultAddress(response: ResponseModel?)
        fun successAddressExtra(response: ResponseModel?, profileAddress: ProfileAddressModel?)
        fun failureAddressExtra(response: ResponseModel?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Kotlin prefers the overload that needs no default value, so callServiceAddress(url,
         * token, "x") binds "x" to rowKey; passing a module without a row key takes four arguments
         * or a named argument.
         */
        fun callServiceAddress(urlBzbs: String, tokenBzbs: String, rowKey: String? = null)
        fun callServiceAddress(urlBzbs: String, tokenBzbs: String, module: String, rowKey: String? = null)
        fun callServicePutAddress(urlBzbs: String, tokenBzbs: String, params: HttpParams)
        fun callServicePutAddress(urlBzbs: String, tokenBzbs: String, module: String, params: HttpParams)
        fun callServiceDeleteAddress(urlBzbs: String, tokenBzbs: String, key: String)
        fun callServiceDeleteAddress(urlBzbs: String, tokenBzbs: String, module: String, key: String)
        fun callServiceSetDefaultAddress(urlBzbs: String, tokenBzbs: String, rowKey: String)
        fun callServiceSetDefaultAddress(urlBzbs: String, tokenBzbs: String, module: String, rowKey: String)
        /**
         * Only exists in a form with a module app name, and its result arrives through
         * successAddressExtra or failureAddressExtra.
         */
        fun callServiceGetExtra(urlBzbs: String, tokenBzbs: String, moduleAppName: String, subZone: String)
    }
}
