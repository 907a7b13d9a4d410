package com.pelleren.libs.models.market_place.market_detail

class MarketStyleFilter {
    companion object {
        @JvmStatic
        fun filterSizeByColor(valColor: String, styles: ArrayList<Style>): List<Subitem> {
            val filterStyle = styles.filter {
                it.value == valColor
            }
            // Only the first matching style's subitems are returned; no match throws
            // IndexOutOfBoundsException.
            return ArrayList<Style>(filterStyle)[0].subitems
        }
    }
}
