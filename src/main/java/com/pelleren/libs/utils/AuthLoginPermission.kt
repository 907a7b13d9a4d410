/*
 * Bridges a permission result to the login call. After the AddOnPermissions superclass is told of
 * the result, a grant forwards the stored credentials and options unchanged to AuthUtils.login
 * along with authCallback, and a denial ends the attempt by reporting failure instead.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v2.listener.AddOnPermissions

class AuthLoginPermission internal constructor(
    private val context: Context,
    private val buzzUrl: String,
    private val appId: String,
    private val prefix: String,
    private val sponsorId: String?,
    private val fbToken: String?,
    private val username: String?,
    private val password: String?,
    private val deviceToken: String?,
    private val customParams: HttpParams?,
    private val authCallback: AuthCallback
) : AddOnPermissions() {

    override fun isGranted(isPermissionGranted: Boolean) {
        super.isGranted(isPermissionGranted)
        if (isPermissionGranted) {
            AuthUtils.login(
                context, buzzUrl, appId, prefix,
                sponsorId, fbToken, username, password,
                deviceToken, true,
                null, customParams, authCallback = authCallback
            )
        } else {
            // A denial passes null rather than a ResponseModel, so failure handlers must accept a
            // missing response.
            authCallback.failure(null)
        }
    }
}
