/*
 * Builds one POST for each subscription with the caller's form params and an optional image, and
 * leaves delivery to PostListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import java.io.File
import rx.Observable
import rx.Subscriber

/**
 * POSTs a buzz to the URL the presenter built; with an image the form goes multipart, the file as
 * "source".
 */
class PostSubscribe(val presenter: ChatPresenter,
                    private val url: String,
                    private val tokenBzbs: String,
                    val image: File?,
                    private val httpParams: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        val builder = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .method(HttpRequest.HttpMethod.POST)
                .params(httpParams)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
        // The image part has to be added before build, which is the last step. A null image leaves
        // the form as httpParams alone.
        if (image != null) builder.postImage("source", image)
        // The builder is stored on the presenter before the callback is attached and build is
        // called, so presenter.httpRequest refers to the same builder object used on the next
        // line.
        presenter.httpRequest = builder
        builder.callback(PostListener(this, subscriber)).build()
    }
}
