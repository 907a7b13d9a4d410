package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.MapGoogleDetailModel
import com.pelleren.libs.models.MapGoogleModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.PlaceModel
import com.pelleren.libs.v2.common.BasePresenter

/**
 * Contract for place lookups on the Buzzebees server and on Google Places and Geocoding. A list
 * lookup and a lookup by id both end in successLocation, with a list or with one place.
 */
class LocationMVP {
    interface View : InternetView {
        fun successLocation(response: ResponseModel, places: ArrayList<PlaceModel>)
        fun successLocation(response: ResponseModel, place: PlaceModel)
        fun failureLocation(response: ResponseModel)
        fun successMapGoogle(response: ResponseModel, map: MapGoogleModel)
        fun successMapGoogleDetail(response: ResponseModel, detail: MapGoogleDetailModel)
        fun failureMapGoogle(response: ResponseModel)
    }

    interface Presenter : BasePresenter<LocationMVP.View> {
        fun callServiceLocation(urlBzbs: String, agencyId: String, latLng: String, distance: String)
        fun callServiceLocationSearch(urlBzbs: String?, agencyId: String?, latLng: String?, distance: String?, search: String?)
        fun callServiceLocationById(urlBzbs: String, locationId: String, latLng: String)
        fun callServiceLocationModule(urlBzbs: String, configName: String, latLng: String, distance: String)
        fun callServiceMapGoogleLatlngDetail(latlong: String?, key: String?)
        fun callServiceMapGoogleLatlong(latlong: String?, key: String?, radius: String?)
        fun callServiceMapGoogle(location: String?, key: String?, radius: String?)
    }
}
