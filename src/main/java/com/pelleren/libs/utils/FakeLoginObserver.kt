/*
 * Passes Rx results to an AuthCallback. Each emitted response is reported as success together with
 * the login model parsed from its result.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class FakeLoginObserver(private val authCallback: AuthCallback) : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        // Reports the response stored by the failing listener, not the Throwable.
        authCallback.failure(AuthUtils.response)
    }

    override fun onNext(responseModel: ResponseModel) {
        authCallback.success(responseModel, LoginFacebookModel.parseLoginModel(responseModel.result))
    }
}
