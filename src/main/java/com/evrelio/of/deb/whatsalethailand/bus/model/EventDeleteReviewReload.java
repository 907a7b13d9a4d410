/*
 * Carries two independent reload flags, one for reviews and one for replies, so a single object
 * can request either, both or neither.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventDeleteReviewReload {
    /**
     * These false initializers are always overwritten, because the only constructor requires both
     * values.
     */
    boolean isReloadReview = false;
    boolean isReloadReply = false;

    public EventDeleteReviewReload(boolean isReloadReview, boolean isReloadReply) {
        this.isReloadReview = isReloadReview;
        this.isReloadReply = isReloadReply;
    }

    public boolean isReloadReview() {
        return isReloadReview;
    }

    public void setIsReloadReview(boolean isReloadReview) {
        this.isReloadReview = isReloadReview;
    }

    public boolean isReloadReply() {
        return isReloadReply;
    }

    public void setIsReloadReply(boolean isReloadReply) {
        this.isReloadReply = isReloadReply;
    }
}
