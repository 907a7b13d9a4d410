package com.pelleren.libs.kt_lang.auth

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.login.LoginType
import com.pelleren.libs.models.request.ResponseModel
import org.json.JSONObject

/**
 * Result of a Facebook or LINE sign-in, with the profile object the provider returned.
 */
interface AuthLoginFacebookCallback {
    fun success(result: ResponseModel?, login: LoginFacebookModel?, loginType: LoginType?, jsonObject: JSONObject?)

    fun failure(result: ResponseModel?, jsonObject: JSONObject?)
}
