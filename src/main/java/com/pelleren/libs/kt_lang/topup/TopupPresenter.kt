/*
 * Runs the bank list, wallet top-up and top-up config requests for one view. Each call checks
 * connectivity, clears the shared response field and shows progress. It then runs an OnSubscribe
 * on the io scheduler and delivers the result on the Android main thread. On failure the listeners
 * store the failed ResponseModel in response and raise a bare error, which doOnError copies so
 * onError can pass it to the view's failure method. The destroy flag makes both the listeners and
 * the observers ignore late results, and initView must be called before any request.
 */
package com.pelleren.libs.kt_lang.topup

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.topup.BankTopupModel
import com.pelleren.libs.models.topup.TopupConfigModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TopupPresenter(val mContext: Context) : TopupMVP.Presenter {

    /**
     * Only the latest request's subscription is kept, so destroy unsubscribes that one alone.
     */
    private var subscription : Subscription? = null

    /**
     * Set by destroy(). The response listeners and every observer read it to drop results that
     * arrive later.
     */
    var destroy = false

    /**
     * Must be set through initView before a request, because the no-network branch dereferences it
     * without a check.
     */
    private var view: TopupMVP.View? = null

    // Holds the failed response so onError can hand it to the view
    var response: ResponseModel? = null

    var deviceAppId: String? = null

    override fun callServiceConfigTopup(urlBzbs: String, tokenBzbs: String, config:String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        // Cleared so a failure left from an earlier call is not reported for this one.
        response = null

        if(view != null)
            view!!.showProgress()

        // doOnError runs before observeOn switches threads. It copies the response the listener
        // stored just before raising the error, so onError on the main thread still sees this
        // call's failure if another call clears the field.
        var failed: ResponseModel? = null
        subscription = Observable.create(ConfigTopupOnSubscribe(this, tokenBzbs, urlBzbs, config))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // Left empty because progress is hidden in onNext, which the listener emits
                    // before onCompleted.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if(destroy)return
                        // If no failed response was captured, the view gets no failure callback,
                        // but progress is still hidden.
                        failed?.let { view!!.failureConfigTopup(it) }
                        if(view != null)
                            view!!.hideProgress()
                    }

                    // Can run twice, once for cached data and once for the network result, because
                    // the listener emits cache data without completing.
                    override fun onNext(response: ResponseModel) {
                        if(destroy)return
                        // The config model is parsed from the response's result before it is
                        // handed to the view.
                        view!!.successConfigTopup(response, TopupConfigModel.parseTopupConfigModel(response.result))
                        if(view != null)
                            view!!.hideProgress()
                    }

                })
    }

    override fun callServiceTopupMyWallet(urlWallet: String, tokenWallet: String, code: String, cardId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        response = null

        if(view != null)
            view!!.showProgress()

        // The code and card id are sent as the parts code and cardId.
        val params = HttpParams().addPart("code", code).addPart("cardId", cardId)

        var failed: ResponseModel? = null
        subscription = Observable.create(WalletTopupOnSubscribe(this, tokenWallet, urlWallet, params))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if(destroy)return
                        failed?.let { view!!.failureTopup(it) }
                        if(view != null)
                            view!!.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy)return
                        if(view != null)
                            view!!.successTopup(response)
                        if(view != null)
                            view!!.hideProgress()
                    }

                })
    }

    /**
     * showProgess only decides whether the spinner is shown. onError and onNext still call
     * hideProgress either way.
     */
    override fun callServiceBankTopup(urlBzbs: String, showProgess:Boolean) {

        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        response = null

        if(showProgess)
            if(view != null)
                view!!.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(BankTopupOnSubscribe(this, urlBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if(destroy)return
                        failed?.let { view!!.failureBankTopup(it) }
                        if(view != null)
                            view!!.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if(destroy)return
                        if(view != null)
                            // The result is parsed into a list of bank top-up models for the view.
                            view!!.successBankTopup(response, BankTopupModel.arrayBankTopupModelFromData(response.result))
                        if(view != null)
                            view!!.hideProgress()
                    }

                })

    }

    override fun initView(view: TopupMVP.View) {
        this@TopupPresenter.view = view
    }

    /**
     * The flag is set before unsubscribing, so callbacks already under way return early instead of
     * reaching the view.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
