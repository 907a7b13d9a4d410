package com.pelleren.libs.models.shipping_address

/**
 * The first entry of a shipping address list. A shared placeholder wins over the per-language
 * texts.
 */
data class ShippingPlaceholderModel(
        val placeholder: String? = null,
        val placeHolderEn: String? = null,
        val placeHolderTh: String? = null
)
