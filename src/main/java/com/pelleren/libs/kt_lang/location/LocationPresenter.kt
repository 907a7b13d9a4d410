/*
 * Runs each location or map lookup as an Rx Observable that works on the io scheduler and delivers
 * on the main thread, then passes parsed results or the failing response to the view. Every call
 * method follows the same order: clear response, show progress, build the Observable from an
 * OnSubscribe given this presenter, then subscribe an Observer that calls the view and hides
 * progress. The listeners store the failing ResponseModel in response before onError, and
 * doOnError copies it into a local for the Observer. Once destroy() sets the destroy flag,
 * listeners, Observers and the delayed hide all return early.
 */
package com.pelleren.libs.kt_lang.location

import android.content.Context

import com.pelleren.libs.models.MapGoogleDetailModel
import com.pelleren.libs.models.MapGoogleModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.PlaceModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.DeleyUtils
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v3.http.okhttp.HttpRequest

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LocationPresenter(internal val mContext: Context) : LocationMVP.Presenter {

    /**
     * Holds only the most recent call's subscription; each call overwrites it, so destroy()
     * unsubscribes just that one and earlier ones rely on the destroy flag.
     */
    private var subscription: Subscription? = null
    private var view: LocationMVP.View? = null
    /**
     * Written by the listeners with the failing ResponseModel just before onError; every call
     * method resets it to null before starting.
     */
    var response: ResponseModel? = null
    var httpRequest: HttpRequest? = null
    /**
     * Read by listeners, Observers and hideProgress; once true, none of them touches the
     * subscriber or view again. Nothing here sets it back to false.
     */
    var destroy: Boolean = false
    var deviceAppId: String? = null

    /**
     * view is nullable and every use goes through ?., so a request made before this is called
     * still runs but its outcome is dropped.
     */
    override fun initView(view: LocationMVP.View) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }

    override fun callServiceLocation(urlBzbs: String, agencyId: String, latLng: String, distance: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        // Cleared so that failed below takes only a response stored by this request's listener,
        // not one left from an earlier call.
        this.response = null
        view?.showProgress()
        // Each call gets its own local. doOnError writes it on the io side, and onError reads it
        // after observeOn has moved to the main thread.
        var failed: ResponseModel? = null
        // doOnError sits before observeOn, so it reads the field right after the listener's
        // failure() sets it. Here response is the presenter field, while in onNext the parameter
        // shadows it.
        subscription = Observable.create(CallServiceLocationOnSubscribe(this, urlBzbs, agencyId, latLng, distance))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // Empty because progress is hidden in onNext and onError. A listener's cache()
                    // emits without completing, so onNext can run more than once per request, each
                    // time calling the view and hideProgress.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failed is the presenter.response the listener stored right before calling
                        // onError; none when the error did not come from the listener.
                        failed?.let { view?.failureLocation(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // PlaceModel.parseList turns response.result into the list of places shown
                        // by the view.
                        view?.successLocation(response, PlaceModel.parseList(response.result))
                        hideProgress()
                    }
                })
    }

    /**
     * Same flow as callServiceLocation, except that the URL is built here and handed to the
     * OnSubscribe ready-made.
     */
    override fun callServiceLocationSearch(urlBzbs: String?, agencyId: String?, latLng: String?, distance: String?, search: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()

        // A non-empty search selects the placeSearch URL with the term appended. A null or empty
        // search falls back to the plain place URL built from the same other arguments.
        val url = if (ValidateUtils.notEmptyOrNull(search))
            UrlStampWalletBzbs.bzbs.placeSearch(
                    urlBzbs,
                    agencyId,
                    latLng,
                    distance,
                    search)
        else
            UrlStampWalletBzbs.bzbs.place(urlBzbs, agencyId, latLng, distance)

        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceLocationSearchOnSubscribe(this, url))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureLocation(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successLocation(response, PlaceModel.parseList(response.result))
                        hideProgress()
                    }
                })
    }

    /**
     * Carries no override, so it is not an interface member. It adds top and uses
     * CallServiceLocationTopOnSubscribe, and is otherwise identical to the four-argument version.
     */
    fun callServiceLocation(urlBzbs: String, agencyId: String, latLng: String, distance: String, top: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()
        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceLocationTopOnSubscribe(this, urlBzbs, agencyId, latLng, distance, top))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureLocation(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successLocation(response, PlaceModel.parseList(response.result))
                        hideProgress()
                    }
                })
    }

    override fun callServiceLocationById(urlBzbs: String, locationId: String, latLng: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()
        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceLocationByIdOnSubscribe(this, urlBzbs, locationId, latLng))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureLocation(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // A by-id lookup yields a single place, so result is parsed with parseItem
                        // rather than parseList.
                        view?.successLocation(response, PlaceModel.parseItem(response.result))
                        hideProgress()
                    }
                })
    }

    /**
     * Takes configName where the other location calls take agencyId; its flow and list parsing
     * match callServiceLocation.
     */
    override fun callServiceLocationModule(urlBzbs: String, configName: String, latLng: String, distance: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceLocationModuleOnSubscribe(this, urlBzbs, configName, latLng, distance))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureLocation(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successLocation(response, PlaceModel.parseList(response.result))
                        hideProgress()
                    }
                })
    }


    /**
     * Map lookups report to failureMapGoogle and parse map models instead of PlaceModel. This one
     * uses MapGoogleDetailModel and successMapGoogleDetail.
     */
    override fun callServiceMapGoogleLatlngDetail(latlong: String?, key: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceMapGoogleLatlngDetailOnSubscribe(this, latlong, key))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureMapGoogle(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successMapGoogleDetail(response, MapGoogleDetailModel.parse(response.result))
                        hideProgress()
                    }
                })
    }

    /**
     * Sends radius along with latlong and key. Success goes through MapGoogleModel.parse and
     * successMapGoogle.
     */
    override fun callServiceMapGoogleLatlong(latlong: String?, key: String?, radius: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceMapGoogleLatlongOnSubscribe(this, latlong, key, radius))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureMapGoogle(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successMapGoogle(response, MapGoogleModel.parse(response.result))
                        hideProgress()
                    }
                })
    }

    /**
     * Takes location in place of latlong. The parsing and view callbacks are shared with
     * callServiceMapGoogleLatlong.
     */
    override fun callServiceMapGoogle(location: String?, key: String?, radius: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceMapGoogleOnSubscribe(this, location, key, radius))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureMapGoogle(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successMapGoogle(response, MapGoogleModel.parse(response.result))
                        hideProgress()
                    }
                })
    }

    /**
     * Carries no override; it adds latlong and uses CallServiceMapGoogleTopOnSubscribe, and
     * otherwise matches the three-argument callServiceMapGoogle.
     */
    fun callServiceMapGoogle(location: String?, key: String?, radius: String?, latlong: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        this.response = null
        view?.showProgress()

        var failed: ResponseModel? = null
        subscription = Observable.create(CallServiceMapGoogleTopOnSubscribe(this, location, key, radius, latlong))
                .subscribeOn(Schedulers.io()).doOnError { failed = response }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        failed?.let { view?.failureMapGoogle(it) }
                        hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successMapGoogle(response, MapGoogleModel.parse(response.result))
                        hideProgress()
                    }
                })
    }

    // Hides the progress indicator after a short delay.
    private fun hideProgress() {
        DeleyUtils.handler(object : DeleyUtils.CallbackThread {
            override fun onHandler() {
                // The callback runs after the delay, possibly after destroy(), so the flag is
                // checked again before touching the view.
                if (destroy) return
                view?.hideProgress()
            }
        }, 0.2)
    }


    /**
     * Sets the flag before unsubscribing so that a listener or Observer callback already under way
     * returns early. Only the latest subscription is unsubscribed.
     */
    override fun destroy() {
        this.destroy = true
        subscription?.unsubscribe()
    }
}
