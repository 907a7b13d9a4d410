package com.pelleren.libs.kt_lang.auth

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.login.LoginType
import com.pelleren.libs.models.request.ResponseModel

/**
 * Result of a sign-in, with the way the user signed in.
 */
interface AuthLoginCallback {
    fun success(result: ResponseModel?, login: LoginFacebookModel?, loginType: LoginType?)

    fun failure(result: ResponseModel?)
}
