/*
 * Relays a post request's outcome to an RxJava subscriber and ignores results after destroy. A
 * failure body is stored in the presenter's `response` before onError so that ChatPresenter.post
 * can capture it. It also forwards upload progress to the view.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

internal class PostListener(private val owner: PostSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    public override fun successfully(response: ResponseModel) {
        if(owner.presenter.destroy) return
        this.subscriber.onNext(response)
        this.subscriber.onCompleted()
    }

    public override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(owner.presenter.destroy) return

        owner.presenter.response = resp
        this.subscriber.onError(Throwable("failure"))
    }

    override fun progress(uploadSize: Long, totalUploadSize: Long, progress: Float) {
        super.progress(uploadSize, totalUploadSize, progress)
        // upload progress is only reported when an image is attached
        if (ValidateUtils.notEmpty(owner.image)) {
            // The view is read at each callback, so progress is dropped while the presenter has no
            // view.
            owner.presenter.view?.progressPost(uploadSize, totalUploadSize, progress)
        }
    }

}
