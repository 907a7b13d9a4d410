/*
 * Runs badge requests for a user, with or without a group, on the IO scheduler and delivers the
 * results on the Android main thread. Each call checks connectivity, shows progress, clears the
 * shared response field and replaces the stored subscription. On failure the listeners write the
 * failing response into that field before signalling an error, and the error handler passes it to
 * the view if it is still set. After destroy, results are ignored and the latest subscription is
 * unsubscribed.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import android.content.Context
import com.evrelio.of.deb.whatsalethailand.model.BadgeModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BadgePresenter(internal val mContext: Context) : BadgeMVP.Presenter {
    /**
     * Same flow as the three-argument overload, except that the request is built with the group.
     */
    override fun callServiceBadge(urlBzbs: String, tokenBuzz: String, userId: String, group: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Cleared so an earlier failure is not shown; if no listener sets it again, onError only
        // hides progress.
        response = null
        subscription = Observable.create(BadgeGroupSubscribe(this,tokenBuzz,urlBzbs,userId,group)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) return
                // Set by the listener just before it signals the error; an overlapping call may have cleared it.
                response?.let { view!!.failureBadge(it) }
                view?.hideProgress()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                view!!.successBadge(response,BadgeModel.parseList(response.result))
                view?.hideProgress()
            }
        })
    }


    /**
     * Checked by the listeners and observers so that callbacks arriving after destroy do nothing.
     */
    var destroy:Boolean = false
    internal var deviceAppId:String? = null
    private var view:BadgeMVP.View? = null
    // Set by the listener on failure and handed to the view in onError
    var response:ResponseModel? = null
    private var subscription: Subscription? = null

    override fun initView(view: BadgeMVP.View?) {
        this.view = view
    }

    override fun callServiceBadge(urlBzbs: String, tokenBuzz: String, userId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        response = null
        subscription = Observable.create(BadgeSubscribe(this,tokenBuzz,urlBzbs,userId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) return
                response?.let { view!!.failureBadge(it) }
                view?.hideProgress()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                view!!.successBadge(response,BadgeModel.parseList(response.result))
                view?.hideProgress()
            }
        })
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Only the most recent subscription is held, so this cancels that one alone.
     */
    override fun destroy(){
        destroy = true
        if(subscription != null) {
            subscription!!.unsubscribe()
        }
    }
}
