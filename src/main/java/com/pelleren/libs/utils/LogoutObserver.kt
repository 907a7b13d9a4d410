/*
 * Observes logout results without acting on them; every handler has an empty body.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class LogoutObserver : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

    }

    override fun onNext(responseModel: ResponseModel) {

    }
}
