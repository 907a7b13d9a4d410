/*
 * Maps each OTP channel to the value sent as its channel query parameter.
 */
package com.pelleren.libs.kt_lang.market_place.otp

enum class Channel(val value: String) {
    REGISTER("register"),
    REDEEM("redeem"),
    LOGIN_FB("login"),
    LOGIN_DEVICE("device_login"),
    LOGIN_BZBS("bzbs_login"),
    NON("");
}
