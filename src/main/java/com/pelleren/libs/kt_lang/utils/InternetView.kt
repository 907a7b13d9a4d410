package com.pelleren.libs.kt_lang.utils

/**
 * What every MVP view shows while a presenter works: no internet, and the progress indicator.
 */
interface InternetView {
    fun alertInternet()

    fun showProgress()

    fun hideProgress()
}
