/*
 * Contract between the queue presenter and its view. The presenter offers four calls, each taking
 * the service URL and token. The view gets typed callbacks for the list and for the queueing
 * state, and a shared success and failure callback for the rest. Each callback is tagged with the
 * QueueType of the call that made it.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.queue.QueueModel
import com.pelleren.libs.models.queue.QueueingModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.util.ArrayList

class QueueMVP {

    interface Presenter: BasePresenter<View> {
        /**
         * The optional filters default to null and current defaults to false.
         */
        fun callServiceGetQueue(urlBzbs: String, tokenBzbs: String, date: String? = null, skip: Int? = null, top: Int? = null, current: Boolean? = false)
        fun callServiceGetQueueing(urlBzbs: String, tokenBzbs: String)

        fun callServiceAddQueue(urlBzbs: String, tokenBzbs: String, seats: Int)

        fun callServiceCancelQueue(urlBzbs: String, tokenBzbs: String, rowKey: String)
    }

    interface View: InternetView {
        fun successGetQueue(response: ResponseModel, queue: ArrayList<QueueModel>, queueType: QueueType)
        fun successGetQueueing(response: ResponseModel, queue: QueueingModel, queueType: QueueType)

        /**
         * For AddQueue, queue is parsed from the result; for CancelQueue it is null.
         */
        fun successQueue(response: ResponseModel, queue: QueueModel?, queueType: QueueType)
        fun failureQueue(response: ResponseModel, queueType: QueueType)
    }

}
