package com.pelleren.libs.kt_lang.card.add_fund

import android.content.Context
import com.pelleren.libs.models.card.AddFundModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddFundPresenter(internal val mContext: Context) : AddFundMVP.Presenter {
    var destroy:Boolean = false
    internal var deviceAppId:String? = null
    private var view:AddFundMVP.View? = null
    // Set by the listener on failure and handed to the view in onError
    var response:ResponseModel? = null
    private var subscription: Subscription? = null

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: AddFundMVP.View?) {
        this.view = view
    }

    override fun callServiceAddFund(urlWallet: String, tokenWallet: String,cardId :String,amount :String) {
        // Without a connection no request is made and the progress indicator is never shown.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Cleared before each call so onError never hands the view a failure response left from an
        // earlier request.
        response = null
        // The request runs on the io scheduler and results come back on the main thread so the
        // view can be updated. Only the latest subscription is kept, so destroy() cancels just the
        // most recent call.
        var failure: ResponseModel? = null
        subscription = Observable.create(AddFundOnSubscribe(this,cardId, amount, tokenWallet,urlWallet)).subscribeOn(Schedulers.io()).doOnError { failure = response }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                // Results arriving after destroy() are dropped so a released view is not touched.
                if (destroy) return
                // The listener stores the failure response before signalling the error, and it is
                // captured for this call as the error passes, so it is set by the time this runs.
                view!!.failureAddFund(failure!!)
                view?.hideProgress()
            }

            override fun onNext(result: ResponseModel) {
                if (destroy) return
                view!!.successAddFund(result,AddFundModel.parseAddFundModel(result.result))
                view?.hideProgress()
            }
        })
    }

    /**
     * The flag is set before unsubscribing so callbacks already queued on the main thread still
     * return early.
     */
    override fun destroy(){
        destroy = true
        if(subscription != null) {
            subscription!!.unsubscribe()
        }
    }
}
