/*
 * Acts as a screenless ProfileMVP.View that caches profile-related results in UserPref. Once the
 * profile request finishes, whether it succeeds or fails, it reports the current language to an
 * optional callback. Cart and point results are stored as received, while failures of those calls
 * and the choice and progress events do nothing.
 */
package com.pelleren.libs.utils

import android.content.Context

import com.pelleren.libs.kt_lang.profile.ProfileMVP
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileChoiceModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel

class UpdateLanguageProfileView(private val callbackUpdateLanguage: AuthUtils.Companion.CallbackUpdateLanguage?, private val mContext: Context) : ProfileMVP.View {

    override fun alertInternet() {
    }

    override fun failureVerifyAuthen(response: ResponseModel) {
        throw UnsupportedOperationException("not implemented")
    }

    override fun successVerifyAuthen(response: ResponseModel) {
        throw UnsupportedOperationException("not implemented")
    }

    override fun successMyCountCart(response: ResponseModel, cart: AddCartModel?) {
        UserPref.Put.cart(cart)
    }

    override fun successMyPoint(response: ResponseModel, point: PointModel) {
        UserPref.Put.point(point)
    }

    override fun failureMyCountCart(response: ResponseModel) {
    }

    override fun failureMyPoint(response: ResponseModel) {
    }

    override fun successProfile(response: ResponseModel, profile: ProfileModel) {
        // Only the locale, token and notification setting are copied into the stored profile, so
        // its other fields survive.
        val profilePref = UserPref.Get.profile()
        profilePref.locale = profile.locale
        profilePref.token = profile.token
        profilePref.isNotificationEnable = profile.isNotificationEnable
        // Saving before the callback means anything the callback reads from UserPref already holds
        // the new locale.
        UserPref.Put.profile(profilePref, true)

        callbackUpdateLanguage?.UpdateLanguage(LanguageUtils.getLanguage(mContext))

        Logg.i("  profile.locale  ${profile.locale}")
    }

    override fun responseServiceChoice(isLoad: Boolean, response: ResponseModel, profileChoices: ArrayList<ProfileChoiceModel>?, tag: ProfileMVP.ResponseChoice) {

    }

    override fun failureProfile(response: ResponseModel) {
        // A failed request still reports the language, so the caller continues with whatever
        // language is already in effect.
        callbackUpdateLanguage?.UpdateLanguage(LanguageUtils.getLanguage(mContext))
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }
}
