/*
 * Holds one stamp card in full: its name and images, the max and current counts, the price per
 * stamp, the card id and an expiry number. It also holds three lists: rewards tied to stamp
 * counts, other promotions, and further offers that reuse StampModel. No parser lives in this
 * class. The fields of each nested class follow snake_case names such as img_url, while the outer
 * fields are camelCase, so the two levels expect different key styles. Each list is null until it
 * is set, not empty.
 */
package com.pelleren.libs.models.stamp;

import java.util.ArrayList;

/**
 * A stamp card in full: the counts, the rewards per stamp and other offers.
 */
public class StampProfileModel {

    private String name;
    private String imageUrl;
    private String backgroundUrl;
    /**
     * maxQuantity and currentQuantity are plain ints with no bound check here, so currentQuantity
     * may exceed maxQuantity if the data says so.
     */
    private int maxQuantity;
    private int currentQuantity;
    private int pricePerStamp;
    private String cardId;
    /**
     * Kept as a raw long, with no unit conversion or check here.
     */
    private long expireDate;
    /**
     * Each entry pairs an id and an image with a qty, and nothing here sorts or deduplicates the
     * list by qty.
     */
    private ArrayList<Campaigns> campaigns;
    private ArrayList<OtherPromotions> otherPromotions;
    /**
     * This reuses StampModel, so the offers carry the same fields and getters as a stamp list
     * item.
     */
    private ArrayList<StampModel> otherStamps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public int getPricePerStamp() {
        return pricePerStamp;
    }

    public void setPricePerStamp(int pricePerStamp) {
        this.pricePerStamp = pricePerStamp;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public ArrayList<Campaigns> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(ArrayList<Campaigns> campaigns) {
        this.campaigns = campaigns;
    }

    public ArrayList<OtherPromotions> getOtherPromotions() {
        return otherPromotions;
    }

    public void setOtherPromotions(ArrayList<OtherPromotions> otherPromotions) {
        this.otherPromotions = otherPromotions;
    }

    public ArrayList<StampModel> getOtherStamps() {
        return otherStamps;
    }

    public void setOtherStamps(ArrayList<StampModel> otherStamps) {
        this.otherStamps = otherStamps;
    }

    /**
     * The image key here is img_url while OtherPromotions uses image_url, so the two entry types
     * cannot share one key mapping.
     */
    public static class Campaigns {

        private String id;
        private String img_url;
        /**
         * A missing qty reads as 0.
         */
        private int qty;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }

    /**
     * Static, like Campaigns, so it can be built without an enclosing StampProfileModel; line1 is
     * the only text field it carries.
     */
    public static class OtherPromotions {

        private String id;
        private String image_url;
        private String line1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLine1() {
            return line1;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }
    }
}
