/*
 * Routes Rx results to an AuthLoginCallback and tags each success as LoginType.Device.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.kt_lang.auth.AuthLoginCallback
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.login.LoginType
import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class ContractNumberObserver(private val authCallback: AuthLoginCallback) : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        // Ignores the Throwable and reports whatever AuthUtils.response holds, which a failing
        // listener writes just before it signals the error.
        authCallback.failure(AuthUtils.response)
    }

    override fun onNext(responseModel: ResponseModel) {
        authCallback.success(responseModel, LoginFacebookModel.parseLoginModel(responseModel.result), LoginType.Device)

    }
}
