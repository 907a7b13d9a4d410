package com.pelleren.libs.kt_lang.auth

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel

/**
 * Result of a sign-in. failure gets null when the request could not be made.
 */
interface AuthCallback {
    fun success(result: ResponseModel?, login: LoginFacebookModel?)

    fun failure(result: ResponseModel?)
}
