/*
 * Fetches a sticker set or a sticker list and reports each result to the view with a success flag.
 * Each call runs a StickerSetOnSubscribe or StickerListOnSubscribe, built with this presenter, on
 * the io thread. The response listeners reach this presenter through onSubscribe.presenter to read
 * destroy and to set response, so those fields are shared with them. onNext parses the result and
 * passes it with true; onError passes the stored failure body with false and null. Both calls use
 * the same response and subscription fields.
 */
package com.pelleren.libs.kt_lang.sticker

import android.content.Context

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.sticker.StickerListModel
import com.pelleren.libs.models.sticker.StickerSetModel
import com.pelleren.libs.utils.NetUtil

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class StickerPresenter(internal var mContext: Context) : StickerMVP.Presenter {
    private var view: StickerMVP.View? = null

    var deviceAppId: String? = null
    var response: ResponseModel? = null
    var destroy = false
    private var subscription: Subscription? = null

    override fun callServiceStickerSet(urlBzbs: String) {
        // Without a network the call returns silently: there is no alert and no progress change,
        // and the view is not called.
        if (!NetUtil.isNetworkAvailable(mContext)) return

        // Reset so that doOnError picks up only a failure stored during this call.
        response = null

        // Set on the io thread by doOnError; if it stays null, the error carried no stored
        // response and the view only has its progress hidden.
        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(StickerSetOnSubscribe(this, urlBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // StickerSetResponseListener stores the failure response on this presenter
                        // before raising onError, and doOnError keeps it in failed for this call.
                        failed?.let { view!!.responseStickerSet(false, it, null) }
                        view?.hideProgress()
                    }

                    // Also runs for a cached response, which the listener emits without
                    // completing.
                    override fun onNext(responseModel: ResponseModel) {
                        if (destroy) return
                        view!!.responseStickerSet(true, responseModel,
                                StickerSetModel.parseData(responseModel.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun callServiceStickerList(urlBzbs: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) return

        response = null

        var failed: ResponseModel? = null
        subscription = Observable.create<ResponseModel>(StickerListOnSubscribe(this, urlBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failed is filled from StickerListResponseListener's response just as
                        // onError is raised.
                        failed?.let { view!!.responseStickerList(false, it, null) }
                        view?.hideProgress()

                    }

                    override fun onNext(responseModel: ResponseModel) {
                        if (destroy) return
                        view!!.responseStickerList(true, responseModel,
                                StickerListModel.parseList(responseModel.result))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Unsubscribes only the most recent call, since both service calls overwrite subscription.
     */
    override fun destroy() {
        if (subscription != null) subscription!!.unsubscribe()
    }

    override fun initView(view: StickerMVP.View) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }

}
