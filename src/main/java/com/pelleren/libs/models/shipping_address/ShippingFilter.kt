/*
 * Turns a list of postcode rows into the province, district and sub-district choice lists of a
 * shipping address form, and maps between those lists, their codes and their display names.
 * filterAddressZipcode builds the whole ShippingAddressModel at once and can put a placeholder
 * entry with code "0" at the head of each list. filterDistinctByProvince and
 * filterSubDistinctByDistrict rebuild a lower list after a higher choice changes. The label
 * methods turn a list into English or Thai strings in the same order, so a position found by the
 * index methods points at the same entry in both. No state is kept between calls.
 */
package com.pelleren.libs.models.shipping_address

import com.evrelio.of.deb.whatsalethailand.model.profile.PostCodeModel
import com.pelleren.libs.utils.ValidateUtils

class ShippingFilter {

    enum class UpdateType {
        District, SubDistrict, None
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun filterAddressZipcode(
            zipcodes: ArrayList<PostCodeModel>? = null,
            provinceHolder: ShippingPlaceholderModel? = null,
            districtHolder: ShippingPlaceholderModel? = null,
            subDistrictHolder: ShippingPlaceholderModel? = null
        ): ShippingAddressModel? {
            // An empty list returns null, but a null list still builds a model that holds only the
            // placeholders and a null zip code. Otherwise the model's zip code comes from the
            // first row.
            if (zipcodes?.size == 0) return null
            val districts = mutableListOf<ShippingAddressModel.District>()
            val sub_districts = arrayListOf<ShippingAddressModel.SubDistrict>()
            val provinces = mutableListOf<ShippingAddressModel.Province>()
            // A holder with a placeholder uses that one text for both languages. Without one, its
            // separate English and Thai texts are used. The code is always "0".
            if (provinceHolder != null) {
                if (provinceHolder.placeholder == null) {
                    provinces.add(
                        ShippingAddressModel.Province(
                            ValidateUtils.value(provinceHolder.placeHolderEn),
                            ValidateUtils.value(provinceHolder.placeHolderTh),
                            "0"
                        )
                    )
                } else {
                    provinces.add(
                        ShippingAddressModel.Province(
                            provinceHolder.placeholder,
                            provinceHolder.placeholder,
                            "0"
                        )
                    )
                }
            }
            if (districtHolder != null) {
                if (districtHolder.placeholder == null) {
                    districts.add(
                        ShippingAddressModel.District(
                            ValidateUtils.value(districtHolder.placeHolderEn),
                            ValidateUtils.value(districtHolder.placeHolderTh),
                            "0"
                        )
                    )
                } else {
                    districts.add(
                        ShippingAddressModel.District(
                            districtHolder.placeholder,
                            districtHolder.placeholder,
                            "0"
                        )
                    )
                }
            }
            if (subDistrictHolder != null) {
                if (subDistrictHolder.placeholder == null) {
                    sub_districts.add(
                        ShippingAddressModel.SubDistrict(
                            ValidateUtils.value(subDistrictHolder.placeHolderEn),
                            ValidateUtils.value(subDistrictHolder.placeHolderTh),
                            "0"
                        )
                    )
                } else {
                    sub_districts.add(
                        ShippingAddressModel.SubDistrict(
                            subDistrictHolder.placeholder,
                            subDistrictHolder.placeholder,
                            "0"
                        )
                    )
                }
            }
            //collecting entries from the zipcodes
            zipcodes?.forEach {
                // Every row adds one entry at each level, so a province shared by many rows
                // appears many times here until the grouping below.
                provinces.add(
                    ShippingAddressModel.Province(
                        ValidateUtils.value(it.provinceName_EN),
                        ValidateUtils.value(it.provinceName),
                        ValidateUtils.value(it.provinceCode)
                    )
                )
                districts.add(
                    ShippingAddressModel.District(
                        ValidateUtils.value(it.districtName_EN),
                        ValidateUtils.value(it.districtName),
                        ValidateUtils.value(it.districtCode)
                    )
                )
                // This list is returned ungrouped, so each row keeps its own sub-district entry,
                // duplicates included.
                sub_districts.add(
                    ShippingAddressModel.SubDistrict(
                        ValidateUtils.value(it.subDistrictName_EN),
                        ValidateUtils.value(it.subDistrictName),
                        ValidateUtils.value(it.subDistrictCode)
                    )
                )
            }
            //filtering distinct
            return ShippingAddressModel(
                zipcodes?.get(0)?.zipCode,
                provinces
                    .groupBy { it.provinceEn }
                    .toList()
                    .map {
                        // groupBy keeps keys in first-seen order, so the placeholder stays at
                        // index 0. Each English name keeps the Thai name and code of its first
                        // row. For example, rows (P1,D1,S1), (P1,D1,S2) and (P1,D2,S3) give
                        // provinces [holder, P1] and districts [holder, D1, D2].
                        ShippingAddressModel.Province(
                            ValidateUtils.value(it.second[0].provinceEn),
                            ValidateUtils.value(it.second[0].provinceTh),
                            ValidateUtils.value(it.second[0].provinceCode)
                        )
                    } as ArrayList<ShippingAddressModel.Province>,
                districts
                    .groupBy { it.districtEn }
                    .toList()
                    .map {
                        // Districts are grouped on the English name only, so two districts sharing
                        // an English name collapse into the first one's code.
                        ShippingAddressModel.District(
                            ValidateUtils.value(it.second[0].districtEn),
                            ValidateUtils.value(it.second[0].districtTh),
                            ValidateUtils.value(it.second[0].districtCode)
                        )
                    } as ArrayList<ShippingAddressModel.District>,
                sub_districts
            )
        }

        /**
         * Maps districts to English labels when eng is true, and to Thai labels otherwise, keeping
         * input order. A null list gives an empty list.
         */
        @JvmStatic
        fun filterDistinct(
            districts: ArrayList<ShippingAddressModel.District>?,
            eng: Boolean
        ): ArrayList<String> {
            val district_string = arrayListOf<String>()
            districts?.forEach {
                if (eng) {
                    district_string.add(it.districtEn)
                } else {
                    district_string.add(it.districtTh)
                }
            }
            return district_string
        }

        /**
         * Same mapping for provinces. Positions match the input, so filterProvinceIndex results
         * select the same entry in the labels.
         */
        @JvmStatic
        fun filterProvince(
            provinces: ArrayList<ShippingAddressModel.Province>?,
            eng: Boolean
        ): ArrayList<String> {
            val province_list = arrayListOf<String>()
            provinces?.forEach {
                if (eng) {
                    province_list.add(it.provinceEn)
                } else {
                    province_list.add(it.provinceTh)
                }
            }
            return province_list
        }

        /**
         * Same mapping for sub-districts. The placeholder, if present, becomes the first label.
         */
        @JvmStatic
        fun filterSubDistrict(
            subDistricts: ArrayList<ShippingAddressModel.SubDistrict>?,
            eng: Boolean
        ): ArrayList<String> {
            val sub_district_list = arrayListOf<String>()
            subDistricts?.forEach {
                if (eng) {
                    sub_district_list.add(it.subDistrictEn)
                } else {
                    sub_district_list.add(it.subDistrictTh)
                }
            }
            return sub_district_list
        }

        /**
         * Returns the position of the first district whose code equals districtCode. It returns 0
         * when none matches or the list is null, which is also the placeholder's slot when one was
         * added.
         */
        @JvmStatic
        fun filterDistinctIndex(
            districts: ArrayList<ShippingAddressModel.District>?,
            districtCode: String?
        ): Int {
            districts?.forEachIndexed { index, district ->
                if (district.districtCode == districtCode) return index
            }
            return 0
        }

        /**
         * Same lookup for provinces. A null provinceCode matches only an entry whose code is null.
         */
        @JvmStatic
        fun filterProvinceIndex(
            provinces: ArrayList<ShippingAddressModel.Province>?,
            provinceCode: String?
        ): Int {
            provinces?.forEachIndexed { index, province ->
                if (province.provinceCode == provinceCode) return index
            }
            return 0
        }

        /**
         * Same lookup for sub-districts, with the same fallback to 0.
         */
        @JvmStatic
        fun filterSubDistrinctIndex(
            subDistricts: ArrayList<ShippingAddressModel.SubDistrict>?,
            subDistrictCode: String?
        ): Int {
            subDistricts?.forEachIndexed { index, subDistrict ->
                if (subDistrict.subDistrictCode == subDistrictCode) return index
            }
            return 0
        }

        /**
         * The name is compared with both the Thai and the English name, so either language finds
         * the entry. Without a match, the result falls back to 0 as in the code lookups.
         */
        @JvmStatic
        fun filterDistinctIndexByName(
            districts: ArrayList<ShippingAddressModel.District>?,
            districtName: String?,
            isThai: Boolean
        ): Int {
            districts?.forEachIndexed { index, district ->
                if (district.districtTh == districtName || district.districtEn == districtName) return index
            }
            return 0
        }

        /**
         * Province version of the name lookup. It returns the first entry whose Thai or English
         * name equals provinceName.
         */
        @JvmStatic
        fun filterProvinceIndexByName(
            provinces: ArrayList<ShippingAddressModel.Province>?,
            provinceName: String?,
            isThai: Boolean
        ): Int {
            provinces?.forEachIndexed { index, province ->
                if (province.provinceTh == provinceName || province.provinceEn == provinceName) return index
            }
            return 0
        }

        /**
         * Sub-district version of the name lookup, with the same 0 fallback.
         */
        @JvmStatic
        fun filterSubDistrinctIndexByName(
            subDistricts: ArrayList<ShippingAddressModel.SubDistrict>?,
            subDistrictName: String?,
            isThai: Boolean
        ): Int {
            subDistricts?.forEachIndexed { index, subDistrict ->
                if (subDistrict.subDistrictTh == subDistrictName || subDistrict.subDistrictEn == subDistrictName) return index
            }
            return 0
        }

        /**
         * Finds the first row with this sub-district code and returns its English or Thai name. At
         * least one row must match, since get(0) on an empty filter result throws. A null address
         * list yields the text "null" from toString.
         */
        @JvmStatic
        fun filterSubDistinct(
            code: String,
            address: ArrayList<PostCodeModel>?,
            eng: Boolean
        ): String {
            val subDistrict = address?.filter { it.subDistrictCode == code }?.get(0)
            println(subDistrict)
            return if (eng) subDistrict?.subDistrictName_EN.toString() else subDistrict?.subDistrictName.toString()
        }

        /**
         * District version of the code-to-name lookup, with the same need for a matching row.
         */
        @JvmStatic
        fun filterDistinct(
            code: String,
            address: ArrayList<PostCodeModel>?,
            eng: Boolean
        ): String {
            val district = address?.filter { it.districtCode == code }?.get(0)
            println(district)
            return if (eng) district?.districtName_EN.toString() else district?.districtName.toString()
        }

        /**
         * Province version of the code-to-name lookup. It filters the whole list before taking the
         * first match.
         */
        @JvmStatic
        fun filterProvince(code: String, address: ArrayList<PostCodeModel>?, eng: Boolean): String {
            val province = address?.filter { it.provinceCode == code }?.get(0)
            println(province)
            return if (eng) province?.provinceName_EN.toString() else province?.provinceName.toString()
        }

        /**
         * Rebuilds the sub-district list for a chosen district. An optional placeholder with code
         * "0" comes first, followed by one entry per English sub-district name. Each entry takes
         * the Thai name and code of its first row.
         */
        @JvmStatic
        @JvmOverloads
        fun filterSubDistinctByDistrict(
            zipcodes: ArrayList<PostCodeModel>? = null,
            district: ShippingAddressModel.District,
            subDistrictHolder: ShippingPlaceholderModel? = null
        ): ArrayList<ShippingAddressModel.SubDistrict> {
            val sub_districts = mutableListOf<ShippingAddressModel.SubDistrict>()
            if (subDistrictHolder != null) {
                sub_districts.add(
                    ShippingAddressModel.SubDistrict(
                        subDistrictHolder.placeholder,
                        subDistrictHolder.placeholder,
                        "0"
                    )
                )
            }
            //one entry per sub-district name within the district
            zipcodes?.filter {
                // Rows are matched on the English district name alone, not on code or province.
                it.districtName_EN == district.districtEn
            }?.groupBy {
                // Grouping keeps first-seen order. For example, rows S1, S2, S1 under the district
                // give [holder, S1, S2].
                it.subDistrictName_EN
            }?.toList()?.forEach {
                sub_districts.add(
                    ShippingAddressModel.SubDistrict(
                        ValidateUtils.value(it.second[0].subDistrictName_EN),
                        ValidateUtils.value(it.second[0].subDistrictName),
                        ValidateUtils.value(it.second[0].subDistrictCode)
                    )
                )
            }
            return sub_districts as ArrayList<ShippingAddressModel.SubDistrict>
        }

        /**
         * Rebuilds the district list for a chosen province, in the same way as the sub-district
         * version. An optional placeholder comes first, followed by one entry per English district
         * name, in first-seen order.
         */
        @JvmStatic
        @JvmOverloads
        fun filterDistinctByProvince(
            zipcodes: ArrayList<PostCodeModel>? = null,
            province: ShippingAddressModel.Province,
            districtHolder: ShippingPlaceholderModel? = null
        ): ArrayList<ShippingAddressModel.District> {
            val districts = mutableListOf<ShippingAddressModel.District>()
            if (districtHolder != null) {
                districts.add(
                    ShippingAddressModel.District(
                        districtHolder.placeholder,
                        districtHolder.placeholder,
                        "0"
                    )
                )
            }
            //one entry per district name within the province
            zipcodes?.filter {
                // Rows are matched on the English province name alone, so a province whose English
                // name is empty picks up rows with empty names.
                it.provinceName_EN == province.provinceEn
            }?.groupBy {
                // Each group supplies its first row's Thai name and code. Later rows under the
                // same English district name add nothing.
                it.districtName_EN
            }?.toList()?.forEach {
                districts.add(
                    ShippingAddressModel.District(
                        ValidateUtils.value(it.second[0].districtName_EN),
                        ValidateUtils.value(it.second[0].districtName),
                        ValidateUtils.value(it.second[0].districtCode)
                    )
                )
            }
            return districts as ArrayList<ShippingAddressModel.District>
        }
    }
}
