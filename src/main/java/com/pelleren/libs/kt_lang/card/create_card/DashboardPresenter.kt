/*
 * Drives the dashboard requests for a view. Each callService variant shows progress, clears the
 * shared response field, and builds an Observable from a Subscribe object. That Observable runs on
 * the io scheduler and delivers on the main thread. On success the result is parsed into
 * DashboardModel items and passed to the view. On failure the listener stores the failed
 * ResponseModel in the response field before signalling an error, and doOnError copies it into a
 * local for the main-thread observer. The destroy flag, set by destroy(), makes the listeners and
 * observers drop every later callback.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.dashboard.DashboardDataModel
import com.pelleren.libs.models.dashboard.DashboardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DashboardPresenter(internal val mContext: Context) : DashboardMVP.Presenter {

    private var view: DashboardMVP.View? = null
    /**
     * Read by the listeners and by each observer, so no view method runs after destroy().
     */
    internal var destroy: Boolean = false
    internal var deviceAppId: String? = null
    /**
     * Written by a listener's failure() just before onError, and reset to null when each call
     * starts, so a failure left from an earlier request is not reported.
     */
    internal var response: ResponseModel? = null
    internal var httpRequest: HttpRequest? = null
    /**
     * Holds only the latest request, because each call overwrites it, so destroy() unsubscribes
     * only that one.
     */
    private var subscription: Subscription? = null

    override fun initView(view: DashboardMVP.View) {
        this.view = view
    }

    override fun callServiceDashboard(urlBzbs: String, appName: String) {
        this.callServiceDashboard(urlBzbs, appName, null)
    }

    override fun callServiceDashboard(urlBzbs: String, appName: String, locale: String?) {
        // Without a network the view is only alerted, and the request still goes ahead.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        view?.showProgress()
        response = null
        var failed: ResponseModel? = null
        // doOnError sits before observeOn, so it copies the presenter's response on the emitting
        // thread at the moment of the error, before the result is handed to the main thread.
        subscription = Observable.create(CallServiceDashboardSubscribe(this, urlBzbs, appName, locale))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (destroy) {
                        return
                    }
                    // If no listener stored a response (failed is null), the view only has its
                    // progress hidden and gets no failureDashboard call.
                    failed?.let { view?.failureDashboard(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    // Success and cached emissions both come through here, so the view can get
                    // successDashboard more than once per request.
                    val dashboards = DashboardModel.parseDashboards(response.result)
                    view?.successDashboard(response, dashboards)
                    view?.hideProgress()
                }
            })
    }

    override fun callServiceDashboardCustom(urlBzbs: String, appName: String) {
        this.callServiceDashboardCustom(urlBzbs, appName, null)
    }

    override fun callServiceDashboardCustom(urlBzbs: String, appName: String, locale: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        view?.showProgress()
        response = null
        var failed: ResponseModel? = null
        // Same flow as callServiceDashboard; only the Subscribe class that performs the request
        // differs.
        subscription = Observable.create(CallServiceDashboardCustomSubscribe(this, urlBzbs, appName, locale))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (destroy) {
                        return
                    }
                    failed?.let { view?.failureDashboard(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    val dashboards = DashboardModel.parseDashboards(response.result)
                    view?.successDashboard(response, dashboards)
                    view?.hideProgress()
                }
            })
    }


    override fun callServiceDashboardCustomWithOutCache(urlBzbs: String, appName: String, locale: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        view?.showProgress()
        response = null
        var failed: ResponseModel? = null
        // Its listener does not override cache, so on success onNext fires once and is then
        // followed by completion.
        subscription = Observable.create(CallServiceDashboardCustomWithOutCacheSubscribe(this, urlBzbs, appName, locale))
            .subscribeOn(Schedulers.io()).doOnError { failed = response }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (destroy) {
                        return
                    }
                    failed?.let { view?.failureDashboard(it) }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    val dashboards = DashboardModel.parseDashboards(response.result)
                    view?.successDashboard(response, dashboards)
                    view?.hideProgress()
                }
            })
    }

    /**
     * Groups dashboards into rows by writing each group as a JSON object and parsing the whole
     * array back. Items with subcampaigndetails, and items of size big or medium, each take a row
     * alone. Other items are paired in twos. For example, sizes [small, small, big, small] give
     * [[small, small], [big], [small]].
     */
    private fun parseDataDashboard(dashboards: ArrayList<DashboardModel>): ArrayList<DashboardDataModel> {
        // One model is reused for every group, which works because each group is serialized at
        // once, before listDashboard is replaced.
        val dashboardDataModel = DashboardDataModel()
        var lisDashboards = ArrayList<DashboardModel>()
        val jsonSplit = ArrayList<String>()
        jsonSplit.add("[")
        // Counts the small items waiting in lisDashboards, 0 or 1 between flushes.
        var count = 0
        for ((index, model) in dashboards.withIndex()) {
            if (model.subcampaigndetails != null) {
                // Any pending small item is written out as its own row first, so the subcampaign
                // item stands alone.
                if (lisDashboards.size != 0) {
                    dashboardDataModel.listDashboard = lisDashboards
                    jsonSplit.add(Gson().toJson(dashboardDataModel) + ",")
                    lisDashboards = ArrayList<DashboardModel>()
                }
                lisDashboards.add(model)
                dashboardDataModel.listDashboard = lisDashboards
                jsonSplit.add(Gson().toJson(dashboardDataModel) + ",")
                lisDashboards = ArrayList<DashboardModel>()
                count = 0
            } else if (model.size.equals("big", ignoreCase = true) || model.size.equals("medium", ignoreCase = true)) {
                // A single waiting small item is flushed alone rather than joined to the big or
                // medium one.
                if (count == 1) {
                    dashboardDataModel.listDashboard = lisDashboards
                    jsonSplit.add(Gson().toJson(dashboardDataModel) + ",")
                    lisDashboards = ArrayList<DashboardModel>()
                }
                lisDashboards.add(model)
                dashboardDataModel.listDashboard = lisDashboards
                jsonSplit.add(Gson().toJson(dashboardDataModel) + ",")
                lisDashboards = ArrayList<DashboardModel>()
                count = 0
            } else {
                count++
                lisDashboards.add(model)
                if (count == 2) {
                    dashboardDataModel.listDashboard = lisDashboards
                    jsonSplit.add(Gson().toJson(dashboardDataModel) + ",")
                    lisDashboards = ArrayList<DashboardModel>()
                    count = 0
                }
            }
            // The array is closed only on the last iteration, so for an empty list jsonString
            // stays just "[".
            if (index == dashboards.size - 1) {

                if (lisDashboards.size != 0) {
                    dashboardDataModel.listDashboard = lisDashboards
                    jsonSplit.add(Gson().toJson(dashboardDataModel) + ",")
                    lisDashboards = ArrayList<DashboardModel>()
                    count = 0
                }
                // drop the trailing comma of the last entry before closing the array
                val posEdit = jsonSplit.size - 1
                val data = jsonSplit[jsonSplit.size - 1]
                jsonSplit[posEdit] = data.substring(0, jsonSplit[jsonSplit.size - 1].length - 1)
                jsonSplit.add("]")
            }
        }
        var data = StringBuilder()
        var jsonString = ""
        for (i in jsonSplit) {
            data.append(i)
        }
        jsonString = data.toString()

        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // DashboardDataModel objects and not maps.
        return Gson().fromJson<ArrayList<DashboardDataModel>>(jsonString, object : TypeToken<ArrayList<DashboardDataModel>>() {}.type)
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }


    override fun destroy() {
        // The flag is set before unsubscribing so that callbacks already running on the io thread
        // see it and return.
        destroy = true
        subscription?.unsubscribe()
    }
}
