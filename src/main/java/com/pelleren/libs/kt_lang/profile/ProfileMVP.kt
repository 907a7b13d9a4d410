/*
 * Contract between a profile screen and its presenter: reading and updating the profile, loading
 * the choice lists for profile fields, and fetching points, the cart count and an authentication
 * check. Each request reports through its own View success and failure pair, except the six choice
 * lists, which share responseServiceChoice. Profile calls come in plain and module-name variants,
 * each also taking optional params and an image key and file.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileChoiceModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

import java.util.ArrayList

class ProfileMVP {
    /**
     * Tags which list a responseServiceChoice call carries, with one value for each choice-list
     * request declared in Presenter.
     */
    enum class ResponseChoice {
        Nationalities, Educations, Occupations, IncomePerMonth, Interest, VisitingPurpose
    }

    interface Presenter: BasePresenter<View> {
        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?)
        /**
         * The overloads grow by arguments: this one adds params, and the next one also adds an
         * image key and file.
         */
        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?)
        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?, keyImage: String?, fileImage: String?)

        fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?)
        fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?)
        fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?, keyImage: String?, fileImage: String?)

        fun callServiceVisitingPurpose(urlBuzz: String, tokenBuzz: String?)
        fun callServiceNationalities(urlBuzz: String, tokenBuzz: String?)
        fun callServiceOccupations(urlBuzz: String, tokenBuzz: String?)
        fun callServiceEducations(urlBuzz: String, tokenBuzz: String?)
        fun callServiceIncomePerMonth(urlBuzz: String, tokenBuzz: String?)
        fun callServiceInterest(urlBuzz: String, tokenBuzz: String?)
        fun callServiceMyPoint(urlBuzz: String, tokenBuzz: String?)
        fun callServiceMyCountCart(urlBuzz: String, tokenBuzz: String?)
        fun callServiceVerifyAuthen(urlBuzz: String, tokenBuzz: String?)
    }

    interface View: InternetView {
        fun successProfile(response: ResponseModel, profile: ProfileModel)
        fun failureProfile(response: ResponseModel)

        /**
         * One callback serves every choice list: the tag tells them apart and profileChoices may
         * be null, so a handler has to check both success and tag.
         */
        fun responseServiceChoice(success: Boolean, response: ResponseModel, profileChoices: ArrayList<ProfileChoiceModel>?, tag: ResponseChoice)

        fun successMyPoint(response: ResponseModel, point: PointModel)
        fun failureMyPoint(response: ResponseModel)

        fun successMyCountCart(response: ResponseModel, cart: AddCartModel?)
        fun failureMyCountCart(response: ResponseModel)

        fun successVerifyAuthen(response: ResponseModel)
        fun failureVerifyAuthen(response: ResponseModel)
    }
}
