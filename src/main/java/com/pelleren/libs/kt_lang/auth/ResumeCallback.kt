package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.request.ResponseModel

/**
 * Result of resuming a session.
 */
interface ResumeCallback {
    fun success(result: ResponseModel?)

    fun failure(result: ResponseModel?)
}
