/*
 * Defines the contract between a notification screen and its presenter. The presenter makes the
 * network calls and reports the results back through the View. Because the View extends
 * InternetView, it also receives the offline alert and the progress show and hide calls.
 */
package com.pelleren.libs.kt_lang.notification

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.notification.ToolbarNotificationModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class NotificationMVP {
    interface View : InternetView {
        /**
         * Receives the raw response together with the toolbar notification list parsed from its
         * result.
         */
        fun successNotification(response: ResponseModel, notification: ArrayList<ToolbarNotificationModel>)
        fun failureNotification(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceNotification(url: String)
        /**
         * Overload that builds the URL from a base URL and uses the given token instead of the
         * stored user token.
         */
        fun callServiceNotification(urlBzbs: String, tokenBzbs: String)
        fun callServiceReadNotification(urlBzbs: String, notificationId: String)
        fun callServiceTrackerNotification(urlBzbs: String, tokenBzbs: String, id: String, type: String)
        fun callServiceTrackerReceiveNotification(urlBzbs: String, tokenBzbs: String, id: String, type: String,
                                                  msg: String? = null)
    }
}
