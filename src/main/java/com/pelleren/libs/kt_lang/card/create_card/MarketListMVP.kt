/*
 * Declares the contract for a market list screen. Its presenter offers many callServiceList
 * overloads that differ in filters such as category, sponsor, keyword, date, sort, points range,
 * hashtag and location. The view gets either a response with its MarketPlaceListModel list or a
 * failure response. Kotlin default values let callers leave out trailing filters, and skip
 * defaults to "0". The NewThread and agency location variants repeat the same parameter shapes
 * under separate names.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

class MarketListMVP {

    interface View : InternetView {
        /**
         * Success hands over both the raw ResponseModel and its list of items together.
         */
        fun successList(response: ResponseModel,markets : ArrayList<MarketPlaceListModel>)
        /**
         * Unlike failureDetail in MarketDetailMVP, this response is non-null and has no default.
         */
        fun failureList(response: ResponseModel)
    }
    interface Presenter : BasePresenter<View> {
        /**
         * This simplest form takes only a URL. The cache parameter is nullable with a default of
         * false, so implementations have to handle null as well.
         */
        fun callServiceList(url: String, cache: Boolean? = false)

        /**
         * Here config is String?, while the later overloads take a sponsorId and a non-null String
         * config.
         */
        fun callServiceList(urlBzbs :String
                            ,tokenBzbs :String
                            ,categoryId :String?
                            ,config :String?
                            ,skip :String? = "0"
                            ,keyword :String? = ""
                            ,date :String? = ""
                            ,top :String? = ""
                            ,cache :Boolean? = false)

        /**
         * Several overloads share this leading parameter list, so naming trailing arguments such
         * as sort, hashtag or maxpoints makes it clear which overload is meant.
         */
        fun callServiceList(urlBzbs :String
                            ,tokenBzbs :String
                            ,categoryId :String?
                            ,sponsorId :String?
                            ,config :String
                            ,skip :String? = "0"
                            ,keyword :String? = ""
                            ,date :String? = ""
                            ,top :String? = ""
                            ,cache :Boolean? = false)

        /**
         * Adds sort and hashtag, both defaulting to null rather than to an empty string like
         * keyword and date.
         */
        fun callServiceList(urlBzbs :String
                            ,tokenBzbs :String
                            ,categoryId :String?
                            ,sponsorId :String?
                            ,config :String
                            ,skip :String? = "0"
                            ,keyword :String? = ""
                            ,date :String? = ""
                            ,top :String? = ""
                            ,sort :String? = null
                            ,hashtag :String? = null
                            ,cache :Boolean? = false)

        /**
         * Adds maxpoints and minpoints, in that order, between sort and hashtag. Both are strings
         * defaulting to null, so positional callers must keep maximum before minimum.
         */
        fun callServiceList(urlBzbs :String
                            ,tokenBzbs :String
                            ,categoryId :String?
                            ,sponsorId :String?
                            ,config :String
                            ,skip :String? = "0"
                            ,keyword :String? = ""
                            ,date :String? = ""
                            ,top :String? = ""
                            ,sort :String? = null
                            ,maxpoints :String? = null
                            ,minpoints :String? = null
                            ,hashtag :String? = null
                            ,cache :Boolean? = false)

        /**
         * Adds latlng and locatinid after cache. The locatinid parameter defaults to an empty
         * string, while latlng defaults to null.
         */
        fun callServiceList(urlBzbs :String
                            ,tokenBzbs :String
                            ,categoryId :String?
                            ,sponsorId :String?
                            ,config :String
                            ,skip :String? = "0"
                            ,keyword :String? = ""
                            ,date :String? = ""
                            ,top :String? = ""
                            ,sort :String? = null
                            ,hashtag :String? = null
                            ,cache :Boolean? = false
                            ,latlng :String? = null, locatinid:String? = "")

        /**
         * This takes the same parameters as the sponsor overload of callServiceList, under its own
         * name.
         */
        fun callServiceListAgencyLoactionId(urlBzbs :String
                                             ,tokenBzbs :String
                                             ,categoryId :String?
                                             ,sponsorId :String?
                                             ,config :String
                                             ,skip :String? = "0"
                                             ,keyword :String? = ""
                                             ,date :String? = ""
                                             ,top :String? = ""
                                             ,cache :Boolean? = false)

        /**
         * These mirror the first three callServiceList shapes under a separate name.
         */
        fun callServiceListNewThread(url: String, cache: Boolean? = false)

        fun callServiceListNewThread(urlBzbs :String
                                     ,tokenBzbs :String
                                     ,categoryId :String?
                                     ,config :String?
                                     ,skip :String? = "0"
                                     ,keyword :String? = ""
                                     ,date :String? = ""
                                     ,top :String? = ""
                                     ,cache :Boolean? = false)

        fun callServiceListNewThread(urlBzbs :String
                                     ,tokenBzbs :String
                                     ,categoryId :String?
                                     ,sponsorId :String?
                                     ,config :String
                                     ,skip :String? = "0"
                                     ,keyword :String? = ""
                                     ,date :String? = ""
                                     ,top :String? = ""
                                     ,cache :Boolean? = false)
    }
}
