/*
 * Returns the subitems of the style whose value equals a given color, through one static method
 * that Java callers can reach.
 */
package com.pelleren.libs.models.market_place.market_detail

import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Style
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Subitem

class MarketStyleFilter {
    companion object {
        @JvmStatic
        fun filterSizeByColor(valColor: String, styles: ArrayList<Style>): List<Subitem> {
            val filterStyle = styles.filter {
                it.value == valColor
            }
            // At least one style must match valColor, and only the first match's subitems are
            // returned.
            return ArrayList<Style>(filterStyle)[0].subitems
        }
    }
}
