/*
 * Subscribes to logout results and discards them: completion, errors and emitted responses all
 * have empty handlers.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import rx.Observer

internal class LogoutContextObserver : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

    }

    override fun onNext(responseModel: ResponseModel) {

    }
}
