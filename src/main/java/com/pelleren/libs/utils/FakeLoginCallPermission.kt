/*
 * Runs AuthUtils.fakeLogin from a permission result, forwarding the stored credentials, appVersion
 * and authCallback.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.listener.AddOnPermissions

internal class FakeLoginCallPermission constructor(
    private val context: Context,
    private val buzzUrl: String,
    private val appId: String,
    private val prefix: String,
    private val sponsorId: String?,
    private val fbToken: String?,
    private val username: String?,
    private val password: String?,
    private val appVersion: String?,
    private val authCallback: AuthCallback
) : AddOnPermissions() {
    override fun isGranted(isPermissionGranted: Boolean) {
        super.isGranted(isPermissionGranted)
        // fakeLogin is called whether or not permission was granted; isPermissionGranted is only
        // passed on to the superclass.
        AuthUtils.fakeLogin(
            context, buzzUrl, appId, prefix, sponsorId,
            fbToken, username, password, appVersion, authCallback
        )
    }

    override fun Error() {
        super.Error()
        // A permission error becomes a ResponseModel built from the text error permission and 0.
        // It is stored in AuthUtils.response before being handed to authCallback.
        AuthUtils.response = ResponseModel("error permission", 0, null, null)
        authCallback.failure(AuthUtils.response)
    }
}
