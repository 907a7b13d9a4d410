/*
 * Contract between a card-list presenter and its view. The presenter loads all cards, a user's
 * cards with optional filters, or one card's balance. The view gets a single card or a list, or a
 * failure.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

class CardListMVP {
    /**
     * Tags each view callback so one view can tell which load succeeded or failed.
     */
    enum class LoadCardType { All, User }
    interface Presenter : BasePresenter<View> {
        fun callLoadCardBalance(urlWallet: String, tokenWallet: String, cardId: String)
        fun callLoadCard(urlWallet: String, tokenWallet: String)
        fun callLoadCardUser(urlWallet: String, tokenWallet: String, issuer: String?)
        fun callLoadCardUser(urlWallet: String, tokenWallet: String, issuer: String?, mode: String?, cardType: String?)

    }

    interface View : InternetView {
        fun loadCardSuccess(cardType: LoadCardType, cards: ItemCard)

        fun loadCardSuccess(cardType: LoadCardType, cards: ArrayList<ItemCard>)
        fun loadCardFailure(cardType: LoadCardType)
    }
}
