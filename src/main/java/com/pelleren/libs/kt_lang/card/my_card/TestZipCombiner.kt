/*
 * Pairs the user-mode and all-mode card lists from a zip into one CodePair, in that order; either
 * list may be null.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import rx.functions.Func2

object TestZipCombiner : Func2<ArrayList<ItemCard>?, ArrayList<ItemCard>?, Any> {

    override fun call(userCards: ArrayList<ItemCard>?, allCards: ArrayList<ItemCard>?): CardListPresenter.CodePair {
        return CardListPresenter.CodePair(userCards, allCards)
    }
}
