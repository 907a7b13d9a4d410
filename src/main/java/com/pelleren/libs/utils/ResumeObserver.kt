/*
 * Forwards resume results to an optional ResumeCallback: success gets the emitted response, and
 * errors report AuthUtils.response.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.kt_lang.auth.ResumeCallback
import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class ResumeObserver(private val resumeCallback: ResumeCallback?) : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        // With a null callback, both outcomes are silently dropped.
        resumeCallback?.failure(AuthUtils.response)
    }

    override fun onNext(responseModel: ResponseModel) {
        resumeCallback?.success(responseModel)
    }
}
