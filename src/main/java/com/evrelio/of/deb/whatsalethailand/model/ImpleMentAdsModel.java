package com.evrelio.of.deb.whatsalethailand.model;

/**
 * One recommended article shown as an ad row ([{title, text, img, brand, url}]).
 */
public class ImpleMentAdsModel {
    String title;
    String text;
    String img;
    String brand;
    String url;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getBrand() {
        return brand;
    }

    public String getUrl() {
        return url;
    }
}
