package com.pelleren.libs.models.shipping_address

/**
 * The provinces, districts and sub-districts a zip code covers, as ShippingFilter builds them.
 * Each entry keeps its English name, Thai name and code.
 */
data class ShippingAddressModel(
        var zipCode: String?,
        var provinces: ArrayList<Province>,
        var districts: ArrayList<District>,
        var subDistricts: ArrayList<SubDistrict>
) {
    data class Province(val provinceEn: String, val provinceTh: String, val provinceCode: String)

    data class District(val districtEn: String, val districtTh: String, val districtCode: String)

    data class SubDistrict(val subDistrictEn: String, val subDistrictTh: String, val subDistrictCode: String)
}
