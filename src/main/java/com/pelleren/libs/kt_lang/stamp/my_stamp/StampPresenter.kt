/*
 * Drives a stamp-card screen behind StampMVP.View: init records tokens and device details, shows
 * the passed stamp count and starts checkActivate. Each network call wraps an OnSubscribe in an Rx
 * Observable that runs on the io scheduler and is observed on the main thread, and Gson parses
 * response.result into a model field. A successful activation check chains into callStampProfile,
 * which refreshes the shared stamp and picks the Renew or Get Stamp button. The destroy flag, read
 * here and by the response listeners, silences callbacks after destroy(), and getPagingStampCard
 * turns a profile or stamp into ten-slot pages with staggered animation delays.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import android.content.Context
import android.os.Build

import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampAnimModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.models.stamp.StampPagingModel
import com.pelleren.libs.models.stamp.StampProfileModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.google.gson.Gson

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * initView must run before init or any action method, because every view access is a non-null
 * assertion.
 */
class StampPresenter(internal val mContext: Context) : StampMVP.Presenter {
    private var imei: String? = null
    private var os: String? = null
    private var platform: String? = null
    private var carrier: String? = null
    private var mobileNumber: String? = null
    /**
     * Shared with the response listeners and checked in every observer callback; once set, results
     * and errors are dropped instead of reaching the view.
     */
    internal var destroy = false
    private var view: StampMVP.View? = null
    internal var stamp: StampModel? = null
    /**
     * Null until a check finds an existing card; while null, a stamp click goes to phone entry and
     * the Get Stamp button is not shown.
     */
    internal var createCardModel: CreateCardModel? = null
    private var infoCardWalletModel: InfoCardWalletModel? = null
    private var stampProfileModel: StampProfileModel? = null
    private var stampPagers: ArrayList<StampPagingModel>? = null
    private var listStampAnim: ArrayList<StampAnimModel>? = null
    internal var tokenWallet: String? = null
    private var tokenBuzz: String? = null
    internal var urlWallet: String? = null
    private var urlBuzz: String? = null
    internal var deviceAppId: String? = null
    internal var mac_address: String? = null
    private var issuer: String? = null
    /**
     * Holds the failure payload a response listener stores; each call clears it first, so it
     * reflects only the latest request.
     */
    internal var response: ResponseModel? = null
    internal var request: HttpRequest? = null
    /**
     * currentStamp, updateStamp and isAnimationFirstLaunch together decide which pager slots get
     * staggered delays in getPagingStampCard.
     */
    private var currentStamp: Int = 0
    private var updateStamp: Int = 0
    private var isAnimationFirstLaunch: Boolean = false
    /**
     * Running animation delay handed to each StampAnimModel; it is reset at the start of each
     * pager build and raised by 0.3 for each animated slot.
     */
    private var sec: Double = 0.0

    override fun initView(view: StampMVP.View) {
        this.view = view
    }

    override fun init(stamp: StampModel, tokenWallet: String, tokenBuzz: String, urlWallet: String, urlBuzz: String, issuer: String) {
        this.stamp = stamp
        this.tokenWallet = tokenWallet
        this.tokenBuzz = tokenBuzz
        this.urlWallet = urlWallet
        this.urlBuzz = urlBuzz
        this.issuer = issuer

        // dataBind must come before checkActivate, whose request parameters read the device fields
        // it fills.
        dataBind()
        // Shows the count from the passed model right away; callStampProfile later replaces it
        // with the server's value.
        val currentStamp: String = ValidateUtils.value(stamp.currentQuantity, 0)
        view!!.totalStamp(currentStamp)
        checkActivate()
    }

    private fun dataBind() {
        imei = UserPref.Get.imei()
        os = "android " + Build.VERSION.RELEASE
        platform = Build.MANUFACTURER + " " + Build.MODEL
        carrier = UserPref.Get.carrier()
        mac_address = UserPref.Get.mac_address()
        // A missing stored MAC address is replaced so readers after init do not get null.
        if (mac_address == null)
            mac_address = ""
    }

    override fun updateToken(tokenWallet: String, tokenBuzz: String) {
        this.tokenBuzz = tokenBuzz
        this.tokenWallet = tokenWallet
    }

    override fun clearData() {
        // Without a card model, the next stamp click goes back to phone entry until checkActivate
        // runs again.
        createCardModel = null
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun checkActivate() {
        // When offline, the button is disabled and no request starts, so no profile refresh
        // follows either.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.enabledButton(false)
            view!!.alertInternet()
            return
        }

        response = null
        view!!.enabledButton(true)
        val params: HttpParams = HttpParams().addPart("imei", imei)
                .addPart("issuer", issuer)
                .addPart("os", os)
                .addPart("platform", platform)
                .addPart("carrier", carrier)
        Observable.create(CheckActivateOnSubscribe(this, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view!!.showButtonActivate()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        // A null parse of the result means no card exists yet, so the Activate
                        // button is shown.
                        createCardModel = Gson().fromJson(response.result, CreateCardModel::class.java)
                        if (createCardModel == null)
                            view!!.showButtonActivate()
                        else {
                            if (isRenewStamp())
                                view!!.showButtonRenew()
                            else
                                view!!.showButtonGetStamp()
                        }
                        // The profile is fetched after every successful check, with or without a
                        // card, so the stamp totals refresh either way.
                        callStampProfile()
                    }
                })
    }

    override fun callInfoCardWallet() {
        response = null
        Observable.create(CallInfoCardWalletOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view!!.failureInfoCard()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        // The lines below assert stampProfileModel, so a profile must already be
                        // held from callStampProfile or a StampModel pager build.
                        infoCardWalletModel = Gson().fromJson(response.result, InfoCardWalletModel::class.java)
                        val purchase = PurchaseModel().apply {
                            name = ValidateUtils.value(stampProfileModel!!.name)
                            fullImageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)
                        }
                        val confirm = ConfirmOnDialogRedeemModel().apply {
                            // expirein is widened to Long for the redeem dialog's expireIn.
                            expireIn = infoCardWalletModel!!.expirein.toLong()
                            serial = ValidateUtils.value(infoCardWalletModel!!.code)
                        }
                        view!!.showInfoCard(infoCardWalletModel!!, purchase, confirm)
                    }
                })
    }

    /**
     * Refreshes the profile for the card and copies its fields onto the shared stamp model.
     */
    fun callStampProfile() {
        response = null
        Observable.create(CallStampProfileOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view!!.updateStampProfileFailure()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        stampProfileModel = Gson().fromJson(response.result, StampProfileModel::class.java)
                        // Mutates the same StampModel passed to init, so later isRenewStamp and
                        // showRenew calls see the server quantities.
                        stamp!!.apply {
                            imageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)
                            maxQuantity = stampProfileModel!!.maxQuantity
                            currentQuantity = stampProfileModel!!.currentQuantity
                            pricePerStamp = stampProfileModel!!.pricePerStamp
                            name = ValidateUtils.value(stampProfileModel!!.name)
                            cardId = ValidateUtils.value(stampProfileModel!!.cardId)
                        }
                        val currentStamp: String = ValidateUtils.value(stamp!!.currentQuantity, 0)
                        view!!.totalStamp(currentStamp)
                        view!!.updateStampProfile(stampProfileModel!!, stamp!!)
                        // A full card shows Renew; otherwise Get Stamp appears only if a card
                        // exists, and with no card the button set by checkActivate is left as it
                        // is.
                        if (isRenewStamp())
                            view!!.showButtonRenew()
                        else if (createCardModel != null)
                            view!!.showButtonGetStamp()
                    }
                })
    }

    /**
     * Same refresh as callStampProfile(), but it requests a specific stamp and card through
     * CallStampProfileWithIdsOnSubscribe; the result handling is identical.
     */
    fun callStampProfile(stampId: String, cardId: String) {
        response = null
        Observable.create(CallStampProfileWithIdsOnSubscribe(this, stampId, cardId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view!!.updateStampProfileFailure()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        stampProfileModel = Gson().fromJson(response.result, StampProfileModel::class.java)
                        stamp!!.apply {
                            imageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)
                            maxQuantity = stampProfileModel!!.maxQuantity
                            currentQuantity = stampProfileModel!!.currentQuantity
                            pricePerStamp = stampProfileModel!!.pricePerStamp
                            name = ValidateUtils.value(stampProfileModel!!.name)
                            this.cardId = ValidateUtils.value(stampProfileModel!!.cardId)
                        }
                        val currentStamp: String = ValidateUtils.value(stamp!!.currentQuantity, 0)
                        view!!.totalStamp(currentStamp)
                        view!!.updateStampProfile(stampProfileModel!!, stamp!!)
                        if (isRenewStamp())
                            view!!.showButtonRenew()
                        else if (createCardModel != null)
                            view!!.showButtonGetStamp()
                    }
                })
    }

    /**
     * Renew is due once the current count reaches the maximum: 10 of 10 or 11 of 10 gives true, 9
     * of 10 gives false, and a null stamp gives false.
     */
    private fun isRenewStamp(): Boolean {
        stamp?.run {
            if (currentQuantity >= maxQuantity)
                return true
        }
        return false
    }

    /**
     * Routes the click: offline raises an alert, no card asks for a phone number, a full card
     * opens renewal, and otherwise the info card is loaded.
     */
    override fun clickButtonStamp() {
        if (NetUtil.isNetworkAvailable(mContext)) {
            if (createCardModel == null)
                view!!.showEnterPhone()
            else {
                if (isRenewStamp())
                    view!!.showRenew(stamp!!)
                else {
                    view!!.loadInfoCard()
                    callInfoCardWallet()
                }
            }
        } else
            view!!.alertInternet()
    }

    override fun dialogPhoneSuccess(mobileNumber: String, resOTPModel: ResOTPModel) {
        this.mobileNumber = mobileNumber
        view!!.showEnterOTP(mobileNumber, resOTPModel)
    }

    /**
     * Setting the flag first makes listener and observer callbacks that arrive afterwards return
     * early; any held request is then disconnected.
     */
    override fun destroy() {
        destroy = true
        if (request != null)
            request!!.disconnect()
    }

    // Splits the stamps into pages of ten and builds the animation entries for the pager
    override fun getPagingStampCard(obj: Any?) {
        // Nothing is built for a null input or after destroy; a StampProfileModel builds filled
        // pages, a StampModel builds placeholder pages, and any other type builds nothing.
        if (obj == null) return

        if (destroy) return

        stampPagers = ArrayList()
        sec = 0.0
        var currentPage = 0
        var index = 0
        if (obj is StampProfileModel) {
            currentStamp = obj.currentQuantity
            // Page count rounds up by tens: maxQuantity 12 gives ceil(1.2) = 2 pages, and 0 gives
            // none.
            val allPage = Math.ceil(obj.maxQuantity.toString().toDouble() / 10.0).toInt()
            // Zero-based page of the last filled stamp: currentQuantity 5 gives ceil(0.5) - 1 = 0,
            // 15 gives 1, and 0 gives -1, which matches no page.
            currentPage = Math.ceil(obj.currentQuantity.toString().toDouble() / 10.0).toInt() - 1

            loop@ for (i in 0..allPage - 1) {
                listStampAnim = ArrayList()
                var a = 0
                while (a <= 9) {
                    // At the tenth slot the list is added to the pager before its last entry; the
                    // list is shared by reference, so that entry still lands on this page. With
                    // max 12 this yields pages of 10 and 2; with max 9 the loop stops here after
                    // nine.
                    if (a == 9) {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        if (index == obj.maxQuantity)
                            break@loop
                    }

                    // Slots below currentQuantity are filled; campaign slots take the campaign id
                    // and image, and the others take the profile image and no id.
                    if (index < obj.maxQuantity) {

                        if (obj.currentQuantity != 0) {
                            if (index < obj.currentQuantity)
                                listStampAnim!!.add(StampAnimModel(getIdCampaignStamp(index, obj), true, getImageCampaignStamp(index, obj), obj.currentQuantity, sec))
                            else
                                listStampAnim!!.add(StampAnimModel(getIdCampaignStamp(index, obj), false, getImageCampaignStamp(index, obj), obj.currentQuantity, sec))
                        } else
                            listStampAnim!!.add(StampAnimModel(getIdCampaignStamp(index, obj), false, getImageCampaignStamp(index, obj), obj.currentQuantity, sec))

                        // After an update, every slot from the last old stamp on raises the delay:
                        // current 5 with update 2 gives threshold 2, so slots 0 to 2 get 0.0, slot
                        // 3 gets 0.3 and slot 4 gets 0.6. Without an update, only the current page
                        // staggers, and only on the first build.
                        if (updateStamp != 0) {
                            if (index >= (currentStamp - updateStamp) - 1)
                                sec += 0.3
                        } else if (i == currentPage && !isAnimationFirstLaunch)
                            sec += 0.3
                        index++
                    } else {
                        // Past maxQuantity the partial page is closed; this is the last pass
                        // because the page count was rounded up.
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        break
                    }
                    a++
                }
            }
            // Later builds without an update no longer stagger the current page, and the update
            // count is consumed here.
            isAnimationFirstLaunch = true
            updateStamp = 0
            if (destroy) return
            // Passes the stampProfileModel field, not obj, along with the page that holds the last
            // filled stamp.
            view!!.updateStampPager(stampPagers!!, stampProfileModel!!, currentPage)
        } else if (obj is StampModel) {
            // The page count is reduced by one because the range below is inclusive, which gives
            // the same number of pages as the profile branch.
            val allPage = Math.ceil(obj.maxQuantity.toString().toDouble() / 10.0).toInt() - 1
            loop@ for (i in 0..allPage) {
                listStampAnim = ArrayList()
                var a = 0
                page@ while (a <= 9) {
                    if (a == 9) {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        if (index == obj.maxQuantity)
                            break@loop
                    }

                    if (index < obj.maxQuantity) {
                        // Placeholder slots have no id, are unfilled, use the stamp's image with
                        // quantity 0, and each starts 0.3 later than the one before.
                        listStampAnim!!.add(StampAnimModel("", false, obj.imageUrl, 0, sec))
                        sec += 0.3
                    } else {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        break@page
                    }
                    a++
                    index++
                }
            }
            if (destroy) return
            // Replaces any fetched profile with one carrying only the stamp's name;
            // callInfoCardWallet later reads whatever profile is held here.
            stampProfileModel = StampProfileModel().apply { name = obj.name }
            view!!.initialStampPager(stampPagers!!, stampProfileModel!!)
        }
        updateStamp = 0
    }

    /**
     * Records how many stamps just arrived and reruns the check, which refreshes the profile; the
     * next pager build uses the count to stagger the new stamps and then resets it.
     */
    override fun updateStampNotification(stampUpdateCount: Int) {
        updateStamp = stampUpdateCount
        checkActivate()
    }

    /**
     * Campaign qty is one-based and index is zero-based, so a campaign with qty 5 decorates slot
     * 4; the first matching campaign wins, and otherwise the profile image is used.
     */
    private fun getImageCampaignStamp(index: Int, stampPro: StampProfileModel): String {
        for (campaigns in stampPro.campaigns)
            if (index == campaigns.qty - 1)
                return ValidateUtils.value(campaigns.img_url)
        return ValidateUtils.value(stampPro.imageUrl)
    }

    /**
     * Uses the same match as the image lookup; slots with no campaign get an empty id.
     */
    private fun getIdCampaignStamp(index: Int, stampPro: StampProfileModel): String {
        for (campaigns in stampPro.campaigns)
            if (index == campaigns.qty - 1)
                return ValidateUtils.value(campaigns.id)
        return ""
    }
}
