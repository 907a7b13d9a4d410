/*
 * Starts card list and card balance requests for a view and delivers their results on the main
 * thread. Each call method checks the network, shows progress, builds an Observable from an
 * OnSubscribe that holds this presenter, runs it on the io scheduler and adds its Subscription to
 * mSubscriptions. The listeners inside those requests read destroy and isFilter and write
 * response, so these fields are shared across threads. Three observers map the results to view
 * callbacks by LoadCardType, and destroy() ends delivery.
 */
package com.pelleren.libs.kt_lang.card.my_card

import android.content.Context
import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CardListPresenter(val mContext: Context) : CardListMVP.Presenter {

    /**
     * Set only by destroy(); listeners and observers return early once it is true.
     */
    internal var destroy = false
    private var view: CardListMVP.View? = null
    private val mSubscriptions = CompositeSubscription()
    /**
     * Tells the user-card listeners whether to narrow results to one issuer; written by
     * callLoadCard and by both callLoadCardUser methods before their request starts.
     */
    var isFilter = false

    internal var deviceAppId: String? = null
    /**
     * Holds the last failed response written by a listener; only callLoadCard resets it to null.
     */
    var response: ResponseModel? = null
    /**
     * Handle of the most recently started request. Observers remove it from mSubscriptions
     * once it has already finished.
     */
    private var subscription: Subscription? = null

    private val subscriberUser = object : Observer<ArrayList<ItemCard>> {
        // Checks the handle of the latest started request, which may not be the request that just
        // completed.
        override fun onCompleted() { if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription) }

        override fun onError(e: Throwable) {
            if (destroy) return

            view?.hideProgress()
            view?.loadCardFailure(CardListMVP.LoadCardType.User)
            if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription)
        }

        override fun onNext(cards: ArrayList<ItemCard>) {
            if (destroy) return

            view?.hideProgress()
            view?.loadCardSuccess(CardListMVP.LoadCardType.User, cards)
            if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription)
        }
    }

    private val subscriberAll = object : Observer<ArrayList<ItemCard>> {
        override fun onCompleted() { if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription) }

        override fun onError(e: Throwable) {
            if (destroy) return

            view?.hideProgress()
            view?.loadCardFailure(CardListMVP.LoadCardType.All)
            if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription)
        }

        override fun onNext(cards: ArrayList<ItemCard>) {
            if (destroy) return

            view?.hideProgress()
            view?.loadCardSuccess(CardListMVP.LoadCardType.All, cards)
            if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription)
        }
    }

    /**
     * Balance results reach the view as LoadCardType.User, the same type the user card lists use.
     */
    private val subscriberBalance = object : Observer<ItemCard> {
        override fun onCompleted() { if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription) }

        override fun onError(e: Throwable) {
            if (destroy) return

            view?.hideProgress()
            view?.loadCardFailure(CardListMVP.LoadCardType.User)
            if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription)
        }

        override fun onNext(cards: ItemCard) {
            if (destroy) return

            view?.hideProgress()
            view?.loadCardSuccess(CardListMVP.LoadCardType.User, cards)
            if (subscription?.isUnsubscribed == true) mSubscriptions.remove(subscription)
        }
    }

    override fun callLoadCard(urlWallet: String, tokenWallet: String) {
        // Without a network no request starts and progress is never shown.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        } else {
            isFilter = false
            // Clears any failure left by an earlier request.
            response = null
            view?.showProgress()
            // The OnSubscribe runs on the io scheduler while the observer is called on the Android
            // main thread, so the view is only touched from that thread.
            subscription = Observable.create(CallLoadCardOnSubscribe(this, urlWallet, tokenWallet))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberAll)
            // Tracked so that destroy() can unsubscribe it while it is still running.
            mSubscriptions.add(subscription!!)
        }
    }

    override fun callLoadCardUser(urlWallet: String, tokenWallet: String, issuer: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        } else {
            view?.showProgress()
            isFilter = false
            // For issuer "X" the extra query part becomes "&issuer=X" and filtering is turned on;
            // without an issuer both stay off.
            var ref = ""
            if (issuer != null) {
                ref = "&issuer=$issuer"
                isFilter = true
            }
            subscription = Observable.create(CallLoadCardUserOnSubscribe(this, urlWallet, ref, issuer, tokenWallet))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberUser)
            mSubscriptions.add(subscription!!)
        }

    }

    override fun callLoadCardUser(urlWallet: String, tokenWallet: String, issuer: String?, mode: String?, cardType: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        } else {
            view?.showProgress()
            // Unlike the other overload, the issuer is passed on as it is and no query part is
            // built here.
            isFilter = issuer != null
            subscription = Observable.create(CallLoadCardUserModeOnSubscribe(this, urlWallet, mode, cardType, issuer, tokenWallet))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberUser)
            mSubscriptions.add(subscription!!)
        }
    }

    override fun callLoadCardBalance(urlWallet: String, tokenWallet: String, cardId: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        } else {
            view?.showProgress()
            // Leaves isFilter and response unchanged, so they keep the values set by earlier
            // calls.
            subscription = Observable.create(CallLoadCardBalanceOnSubscribe(this, urlWallet, cardId,tokenWallet))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberBalance)
            mSubscriptions.add(subscription!!)
        }
    }

    private fun testZip() {
        // zip emits a CodePair only after both the user-mode and the all-mode requests have
        // emitted; an error from either one ends it.
        Observable.zip(
                Observable.create(TestZipUserOnSubscribe(this, "api/card?mode=user")),
                Observable.create(TestZipAllOnSubscribe(this, "api/card?mode=all")),
                TestZipCombiner).subscribe(TestZipObserver())
    }

    /**
     * The flag is set first so that in-flight listener callbacks return early. Then every
     * subscription still held is unsubscribed.
     */
    override fun destroy() {
        destroy = true
        mSubscriptions.clear()
    }

    override fun initView(view: CardListMVP.View) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /*** Inner Class */

    class CodePair(var itemCards: ArrayList<ItemCard>?, var itemCards2: ArrayList<ItemCard>?)
}
