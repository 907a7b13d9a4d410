/*
 * Subscribes to an rx stream of ResponseModel results and takes no action on any event.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel

import rx.Observer

class DeviceGcmObserver : Observer<ResponseModel> {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

    }

    override fun onNext(response: ResponseModel) {

    }

}
