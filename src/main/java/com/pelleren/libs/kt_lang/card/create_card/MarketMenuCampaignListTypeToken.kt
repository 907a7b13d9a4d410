package com.pelleren.libs.kt_lang.card.create_card

import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel
import com.google.gson.reflect.TypeToken

/**
 * The Gson type of a menu list answer. Use an instance directly: Gson reads the type argument
 * from the direct superclass, so an anonymous subclass of this class has none.
 */
open class MarketMenuCampaignListTypeToken : TypeToken<ArrayList<MarketPlaceMenuModel>>()
