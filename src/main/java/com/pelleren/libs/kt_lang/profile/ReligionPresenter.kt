/*
 * Fetches religion data from a remote service for a view, and reports either success or failure
 * back to that view on the main thread. callServiceReligion first checks the network and shows
 * progress. It then wraps an HttpRequest callback in an RxJava 1 Observable that runs on the io
 * scheduler. initView and deviceAppId should be called before it, because the callbacks use the
 * stored view and the request sends the stored app id. destroy sets a flag that every callback
 * checks, and it unsubscribes, so late results never reach the view.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context
import com.pelleren.libs.models.profile.ReligionModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ReligionPresenter(val mContext: Context) : ReligionMVP.Presenter
{
    private var view: ReligionMVP.View? = null
    private var destroy: Boolean = false
    // Holds only the response from the last failure, so that onError can pass it to the view.
    private var response: ResponseModel? = null
    private var request: HttpRequest.Builder? = null
    private var deviceAppId: String? = null
    private var subscription: Subscription? = null

    override fun callServiceReligion(urlBuzz: String)
    {
        // With no network the view gets alertInternet and no progress is shown, so there is
        // nothing to hide afterwards.
        if (NetUtil.isNotNetworkAvailable(mContext))
        {
            this.view?.alertInternet()
            return
        }
        // Cleared on every call so that a later error cannot report a failure left over from an
        // earlier request.
        this.response = null
        this.view?.showProgress()

        // The block runs on subscription, which the subscribeOn call below moves onto an io
        // thread.
        val observable: Observable<ResponseModel> = Observable.create({ subscriber ->

            this.request = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.religions(urlBuzz), object : ResponseListener()
            {
                override fun successfully(entityResponse: ResponseModel)
                {
                    // After destroy nothing is emitted, so the subscriber neither completes nor
                    // errors.
                    if (destroy)
                    {
                        return
                    }
                    subscriber.onNext(entityResponse)
                    subscriber.onCompleted()
                }

                override fun failure(entityResponse: ResponseModel)
                {
                    super.failure(entityResponse)
                    if (destroy)
                    {
                        return
                    }
                    // Kept so that onError can hand the failed response to the view
                    response = entityResponse
                    // The Throwable only signals the error path; the failed data itself travels
                    // through the response field.
                    val error = Throwable("failure")
                    subscriber.onError(error)
                }
            }).appId(deviceAppId).sslPinning()
            request!!.build()
        })

        // Results are observed on the main thread, so every view call below runs there.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel>
                {
                    override fun onCompleted()
                    {
                    }

                    override fun onError(e: Throwable)
                    {
                        if (destroy)
                        {
                            return
                        }
                        // If onError arrives while response is still null, failureReligion is
                        // skipped but the progress is still hidden.
                        response?.let { view?.failureReligion(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel)
                    {
                        if (destroy)
                        {
                            return
                        }
                        // Passes both the raw response and the list parsed from its result field.
                        view?.successReligion(response, ReligionModel.parses(response.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun initView(view: ReligionMVP.View?)
    {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?)
    {
        this.deviceAppId = deviceAppId
    }

    override fun destroy()
    {
        // Set before unsubscribing, so a callback already in flight sees the flag and returns
        // early.
        destroy = true
        subscription?.unsubscribe()
    }
}
