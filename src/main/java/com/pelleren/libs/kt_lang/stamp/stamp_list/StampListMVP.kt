/*
 * Contract for the stamp list screen: the presenter loads stamps from a wallet URL with a token
 * and filters them by keyword, and the view gets the list, a failure response, or search results.
 */
package com.pelleren.libs.kt_lang.stamp.stamp_list

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.v2.common.BasePresenter

class StampListMVP {
    internal interface View : InternetView {

        fun successStampList(response: ResponseModel, stampLists: ArrayList<StampModel>?)

        fun failureStampList(response: ResponseModel)

        fun search(stampLists: ArrayList<StampModel>?)
    }

    internal interface Presenter : BasePresenter<View> {

        fun callServiceStampList(urlWallet: String, walletToken: String)

        fun search(keyword: String)
    }
}
