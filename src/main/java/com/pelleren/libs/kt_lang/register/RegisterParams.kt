package com.pelleren.libs.kt_lang.register

/**
 * The register form as fields, for RegisterMVP.Presenter.callServiceRegister(urlBzbs, params). A
 * null or empty moduleAppName makes the presenter send nothing; other null fields are left out.
 */
class RegisterParams {
    var moduleAppName: String? = null
    var email: String? = null
    var password: String? = null
    var confirmPassword: String? = null
    var nationalId: String? = null
    var contactNo: String? = null
    var theOneCard: String? = null
}
