package com.pelleren.libs.models.shipping_address;

/**
 * The first entry of a shipping address list. A shared placeholder wins over the per-language
 * texts; each may be null.
 */
public class ShippingPlaceholderModel {

    private String placeholder;
    private String placeHolderEn;
    private String placeHolderTh;

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceHolderEn() {
        return placeHolderEn;
    }

    public void setPlaceHolderEn(String placeHolderEn) {
        this.placeHolderEn = placeHolderEn;
    }

    public String getPlaceHolderTh() {
        return placeHolderTh;
    }

    public void setPlaceHolderTh(String placeHolderTh) {
        this.placeHolderTh = placeHolderTh;
    }
}
