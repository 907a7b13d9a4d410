/*
 * Hands merchant login results to an AuthCallback, passing each emitted response with the login
 * model parsed from its result.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class MerchantLoginObserver(private val authCallback: AuthCallback) : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        // Uses the response the listener stored, since the Throwable holds only a fixed text.
        authCallback.failure(AuthUtils.response)
    }

    override fun onNext(responseModel: ResponseModel) {
        authCallback.success(responseModel, LoginFacebookModel.parseLoginModel(responseModel.result))
    }
}
