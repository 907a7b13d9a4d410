/*
 * Runs the favourite and unfavourite calls and the favourite-list fetch as Rx streams, subscribed
 * on the io scheduler and observed on the Android main thread, and hands their results to the
 * attached view. When offline, each call asks the view to show an internet alert instead of
 * sending the request. On failure a listener stores the server body in the shared response field;
 * doOnError copies it into a local, and onError passes that local to failureFavourite. Without
 * initView, every result is dropped because each callback checks view for null.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FavouritePresenter(internal val mContext: Context) : FavouriteMVP.Presenter {

    /**
     * This holds only the latest request, because each call overwrites it, so destroy()
     * unsubscribes just that one.
     */
    private var subscription: Subscription? = null
    private var view: FavouriteMVP.View? = null
    var httpRequest: HttpRequest? = null
    /**
     * The listeners and subscriber callbacks check this flag, and while it is true they ignore
     * both results and errors.
     */
    var destroy: Boolean = false
    /**
     * The listener writes the failure body here on the io thread, and doOnError reads it. It is
     * cleared at the start of each call.
     */
    var response: ResponseModel? = null

    @JvmField
    var deviceAppId: String? = null

    override fun initView(view: FavouriteMVP.View) {
        this.view = view
    }

    override fun destroy() {
        if (subscription != null) subscription!!.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    //if favourite is true do favourite, otherwise cancel favourite
    override fun callServiceDoFavourite(urlBzbs: String, tokenBzbs: String, campaignId: String, favourite: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
            return
        }
        // Clearing it here stops a failure body left over from an earlier call being reported for
        // this one.
        response = null
        var failed: ResponseModel? = null
        subscription = Observable.create(DoFavouriteSubscribe(this, urlBzbs, campaignId, favourite, tokenBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if (view != null) failed?.let { view!!.failureFavourite(it) }
                        unsubscribe()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return

                        // The favourite flag picks the callback: true calls successFavourite and
                        // false calls successUnFavourite.
                        if (favourite) {
                            if (view != null) view!!.successFavourite(response!!)
                        } else {
                            if (view != null) view!!.successUnFavourite(response!!)
                        }
                    }
                })
    }

    override fun callServiceGetFavourite(urlBzbs: String, tokenBzbs: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            if (view != null) view!!.alertInternet()
            return
        }
        response = null
        var failed: ResponseModel? = null
        subscription = Observable.create(GetFavouriteSubscribe(this, urlBzbs, tokenBzbs))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if (view != null) failed?.let { view!!.failureFavourite(it) }
                        unsubscribe()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        if (view != null) {
                            failed = response
                            // Gson parses response.result as a JSON array of MarketPlaceListModel,
                            // and the anonymous TypeToken keeps the generic element type that
                            // erasure would otherwise lose.
                            val typeToken = object : TypeToken<ArrayList<MarketPlaceListModel>>() {}.type
                            val favouritesData = Gson().fromJson<ArrayList<MarketPlaceListModel>>(response.result, typeToken)
                            view!!.successList(response, favouritesData)
                        }
                    }
                })
    }
}
