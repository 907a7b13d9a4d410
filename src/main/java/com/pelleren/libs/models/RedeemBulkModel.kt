/*
 * Turns a JSON response holding a "result" array of redeemed items into Kotlin objects with Gson.
 * Each entry carries points, prices, quantity, redeem keys and serials, plus a nested
 * updated_points object. Callers get data by calling parse on any instance, since that method
 * builds a new object instead of filling the one it is called on.
 */
package com.pelleren.libs.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin provides a no-argument constructor, so
 * keys missing from the JSON keep these defaults.
 */
data class RedeemBulkModel(

    @SerializedName("result")
    var result: ArrayList<Result> = arrayListOf()
) {
    /**
     * Ignores the receiver's fields and returns a new instance. A null or empty input gives null,
     * and malformed JSON makes Gson throw.
     */
    fun parse(json: String?): RedeemBulkModel? {
        return Gson().fromJson(json, RedeemBulkModel::class.java)
    }

    /**
     * Fields typed Any? accept whatever JSON shape arrives, such as a string, a number or a nested
     * object.
     */
    data class Result(
        @SerializedName("PointPerUnit")
        var pointPerUnit: Double = 0.0,
        @SerializedName("FullImageUrl")
        var fullImageUrl: String = "",
        @SerializedName("AgencyId")
        var agencyId: Int = 0,
        @SerializedName("CampaignId")
        var campaignId: Int = 0,
        @SerializedName("CatId")
        var catId: Int = 0,
        @SerializedName("ConditionAlert")
        var conditionAlert: Any? = Any(),
        @SerializedName("CurrentDate")
        var currentDate: Int = 0,
        @SerializedName("ExpireIn")
        var expireIn: Any? = Any(),
        @SerializedName("InterfaceDisplay")
        var interfaceDisplay: Any? = Any(),
        @SerializedName("IsConditionPass")
        var isConditionPass: Boolean = false,
        @SerializedName("IsNotAutoUse")
        var isNotAutoUse: Boolean = false,
        @SerializedName("ItemNumber")
        var itemNumber: Int = 0,
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("NextRedeemDate")
        var nextRedeemDate: Any? = Any(),
        @SerializedName("PointType")
        var pointType: Any? = Any(),
        @SerializedName("Points")
        var points: Int = 0,
        @SerializedName("PricePerUnit")
        var pricePerUnit: Double = 0.0,
        @SerializedName("PrivilegeMessage")
        var privilegeMessage: Any? = Any(),
        @SerializedName("PrivilegeMessageEN")
        var privilegeMessageEN: Any? = Any(),
        @SerializedName("PrivilegeMessageFormat")
        var privilegeMessageFormat: Any? = Any(),
        @SerializedName("Qty")
        var qty: Double = 0.0,
        @SerializedName("RedeemCount")
        var redeemCount: Int = 0,
        @SerializedName("RedeemDate")
        var redeemDate: Int = 0,
        @SerializedName("RedeemKey")
        var redeemKey: String = "",
        @SerializedName("Serial")
        var serial: String = "",
        @SerializedName("updated_points")
        var updatedPoints: UpdatedPoints = UpdatedPoints(),
        @SerializedName("UseCount")
        var useCount: Int = 0
    ){
        // Unlike the PascalCase keys of Result, this object reads the lowercase keys "points" and
        // "time".
        data class UpdatedPoints(
            @SerializedName("points")
            var points: Int = 0,
            @SerializedName("time")
            var time: Int = 0
        )
    }
}
