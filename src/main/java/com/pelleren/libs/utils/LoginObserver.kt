/*
 * Reports login Rx results to an AuthCallback, parsing the result of each emitted response into a
 * login model.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class LoginObserver(private val authCallback: AuthCallback) : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        // The error's content is ignored; AuthUtils.response supplies the failure details.
        authCallback.failure(AuthUtils.response)
    }

    override fun onNext(responseModel: ResponseModel) {
        authCallback.success(responseModel, LoginFacebookModel.parseLoginModel(responseModel.result))
    }
}
