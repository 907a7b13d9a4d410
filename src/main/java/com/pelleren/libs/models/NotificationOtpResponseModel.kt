/*
 * Holds one mutable, nullable refcode string that defaults to empty.
 */
package com.pelleren.libs.models

data class NotificationOtpResponseModel(
        var refcode: String? = ""
)
