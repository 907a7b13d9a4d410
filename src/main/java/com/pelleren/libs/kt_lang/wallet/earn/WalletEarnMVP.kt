/*
 * Contract between the wallet-earn screen and its presenter, where the view also handles
 * no-internet alerts.
 */
package com.pelleren.libs.kt_lang.wallet.earn

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.wallet.WalletEarnModel
import com.pelleren.libs.v2.common.BasePresenter

interface WalletEarnMVP {

    interface View : InternetView {
        /**
         * The defaults let the failure path pass only the flag and the response, and walletEarn is
         * filled only on success.
         */
        fun successWalletEarn(success: Boolean = false, response: ResponseModel, walletEarn: WalletEarnModel? = null)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceWalletEarn(urlWallet: String, moduleApp: String, tokenWallet: String, code: String, channel: String, amount: String)
    }
}
