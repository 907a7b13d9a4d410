package com.pelleren.libs.kt_lang.card.my_card

import com.google.gson.reflect.TypeToken
import com.pelleren.libs.models.card.ItemCard

/**
 * The Gson type of a card list answer.
 */
class TestZipAllCards : TypeToken<ArrayList<ItemCard>>()
