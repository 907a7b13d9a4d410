/*
 * Contract for the sticker screen: the presenter fetches a sticker set or sticker list from a base
 * URL, and the view receives each result with a success flag, the raw response and the parsed data
 * or null.
 */
package com.pelleren.libs.kt_lang.sticker

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.sticker.StickerListModel
import com.pelleren.libs.models.sticker.StickerSetModel
import com.pelleren.libs.v2.common.BasePresenter

class StickerMVP {
    interface View : InternetView {
        fun responseStickerSet(success: Boolean, response: ResponseModel, stickerSet: StickerSetModel?)

        fun responseStickerList(success: Boolean, response: ResponseModel, stickerList: ArrayList<StickerListModel>?)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceStickerSet(urlBzbs: String)

        fun callServiceStickerList(urlBzbs: String)
    }
}
