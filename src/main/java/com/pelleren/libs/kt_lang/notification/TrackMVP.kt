/*
 * Declares a tracking presenter contract whose View has no members to report results to.
 */
package com.pelleren.libs.kt_lang.notification

import com.pelleren.libs.kt_lang.track.TrackParams
import com.pelleren.libs.v2.common.BasePresenter

class TrackMVP {
    interface View

    interface Presenter : BasePresenter<View> {
        fun callServiceTrack(urlBzbs: String, bzbsToken: String, params: TrackParams)
    }
}
