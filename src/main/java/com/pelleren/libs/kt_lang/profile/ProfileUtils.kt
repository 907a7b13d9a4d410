/*
 * Builds the request parameters for a profile update from optional fields, adding a part only for
 * each value the caller actually supplied. A single static factory creates a fresh HttpParams,
 * appends one named part per present field in a fixed order and returns it, and keeps no state
 * between calls.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.utils.GenderUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams

class ProfileUtils {

    companion object {
        /**
         * Java callers get overloads that drop trailing parameters, so inserting a new parameter
         * anywhere but the end changes which argument each existing Java call fills.
         */
        @JvmStatic
        @JvmOverloads
        fun paramsUpdateProfile(
            contact_number: String? = null,
            firstName: String? = null,
            lastName: String?= null,
            shippingFirstName: String?= null,
            shippingLastName: String? = null,
            gender: GenderUtils.GenderType? = null,
            idCard: String? = null,
            address: String? = null,
            zipcode: String? = null,
            subDistrictCode: String? = null,
            subDistrictName: String? = null,
            districtCode: String? = null,
            districtName: String? = null,
            provinceCode: String? = null,
            provinceName: String? = null,
            notification: Boolean? = null,
            birthdateNoMultiply: Long? = null
        ): HttpParams{
            val params = HttpParams()

            // Null and empty strings are treated alike: each string field is added only when
            // non-empty, so passing "" has the same effect as omitting it.
            contact_number?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("contact_number", it)
            }

            firstName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("FirstName", it)
            }

            lastName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("LastName", it)
            }

            shippingFirstName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("ShippingFirstName", it)
            }

            shippingLastName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("ShippingLastName", it)
            }

            // Only Female maps to "female"; every other GenderType value falls through to "male",
            // so a new enum constant would be sent as male unless it gets its own branch.
            gender?.let { genderType ->
                when (genderType) {
                    GenderUtils.GenderType.Female -> {
                        params.addPart("gender", "female")
                    }
                    else -> {
                        params.addPart("gender", "male")
                    }
                }
            }

            idCard?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("idcard", it)
            }

            address?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("address", address)
            }


            zipcode?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("Zipcode", zipcode)
            }

            subDistrictCode?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("subdistrict_code", subDistrictCode)
            }

            subDistrictName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("subdistrict_name", subDistrictName)
            }

            districtCode?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("district_code", districtCode)
            }

            districtName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("district_name", districtName)
            }

            provinceCode?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("province_code", provinceCode)
            }

            provinceName?.takeIf { it.isNotEmpty() }?.let {
                params.addPart("province_name", provinceName)
            }


            // Sent even when null
            params.addPart("notification", notification)

            // The Long goes out as its decimal text with no range check, for example 0 becomes "0"
            // and -5 becomes "-5"; null skips the part.
            birthdateNoMultiply?.let {
                params.addPart("birthdate", it.toString())
            }

            return params
        }
    }
}
