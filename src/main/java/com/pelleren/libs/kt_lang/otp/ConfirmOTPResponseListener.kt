/*
 * Turns the confirmation HTTP callbacks into Rx events. Success parses the result into the
 * presenter's confirmOTPModel before onNext, and failure saves the body in presenter.response
 * before onError. Both return early once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.otp

import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Subscriber

internal class ConfirmOTPResponseListener(private val wrapper: ConfirmOTPOnSubscribe,
                                              private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(responseModel: ResponseModel?) {
        if (wrapper.presenter.destroy) return

        // Assigned before onNext so that the presenter's onNext, which runs later on the main
        // thread, reads the parsed model.
        wrapper.presenter.confirmOTPModel = Gson().fromJson<ConfirmOTPModel>(responseModel?.result,
            ConfirmOTPModel::class.java)

        subscriber.onNext(responseModel)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)

        if (wrapper.presenter.destroy) return

        wrapper.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
