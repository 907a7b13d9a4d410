/*
 * Starts the resume service call once permission is granted. It passes the stored settings, the
 * value of DeviceUtils.getImei and resumeCallback to AuthUtils.callServiceResume.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.libs.kt_lang.auth.ResumeCallback
import com.pelleren.libs.v2.listener.AddOnPermissions

internal class ResumePermission constructor(
    private val context: Context,
    private val buzzUrl: String,
    private val tokenBuzz: String,
    private val prefix: String,
    private val notification: Boolean,
    private val fbToken: String?,
    private val deviceToken: String?,
    private val resumeCallback: ResumeCallback?
) : AddOnPermissions() {
    override fun isGranted(isPermissionGranted: Boolean) {
        super.isGranted(isPermissionGranted)
        // On denial nothing is called, so resumeCallback receives neither success nor failure.
        if (isPermissionGranted) {
            AuthUtils.callServiceResume(
                context, buzzUrl, tokenBuzz, prefix, notification,
                fbToken, deviceToken, true, DeviceUtils.getImei(context), resumeCallback = resumeCallback
            )
        }
    }
}
