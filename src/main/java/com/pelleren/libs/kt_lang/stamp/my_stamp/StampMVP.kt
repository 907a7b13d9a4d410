/*
 * Defines the contract between a stamp card screen and its presenter, and holds no logic of its
 * own. init hands the presenter a stamp, the wallet and buzz tokens, their URLs and an issuer. The
 * presenter then drives the screen through View calls: info card results or failure, OTP and phone
 * entry prompts, stamp profile updates, which action button to show, and the stamp pager contents.
 * Token refreshes, stamp notification counts and data clearing reach the presenter through their
 * own calls. BasePresenter adds initView, deviceAppId and destroy, as the other presenters'
 * overrides show.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.models.stamp.StampPagingModel
import com.pelleren.libs.models.stamp.StampProfileModel
import com.pelleren.libs.v2.common.BasePresenter

class StampMVP {

    interface View {

        fun showInfoCard(infoCardWalletModel: InfoCardWalletModel, purchaseModel: PurchaseModel, confirmDialogDeals: ConfirmOnDialogRedeemModel)

        fun failureInfoCard()

        fun loadInfoCard()

        fun totalStamp(totalStamp: String)

        fun showEnterOTP(mobileNumber: String, resOTPModel: ResOTPModel)

        fun showEnterPhone()

        fun updateStampProfile(stampProfileModel: StampProfileModel, stampModel: StampModel)

        fun updateStampProfileFailure()

        fun alertInternet()

        fun enabledButton(enabled: Boolean)

        fun showButtonRenew()

        fun showButtonGetStamp()

        fun showButtonActivate()

        fun showRenew(stamp: StampModel)

        fun initialStampPager(stampPagers: ArrayList<StampPagingModel>, stampProfileModel: StampProfileModel)

        fun updateStampPager(stampPagers: ArrayList<StampPagingModel>, stampProfileModel: StampProfileModel, currentPage: Int)
    }

    internal interface Presenter : BasePresenter<View> {

        fun init(stamp: StampModel, tokenWallet: String, tokenBuzz: String, urlWallet: String, urlBuzz: String, issuer: String)

        fun callInfoCardWallet()

        fun dialogPhoneSuccess(mobileNumber: String, resOTPModel: ResOTPModel)

        fun checkActivate()

        fun clickButtonStamp()

        /**
         * obj is untyped, so an implementation must check what it receives before using it.
         */
        fun getPagingStampCard(obj: Any?)

        fun clearData()

        fun updateToken(tokenWallet: String, tokenBuzz: String)

        fun updateStampNotification(stampUpdateCount: Int)
    }
}
