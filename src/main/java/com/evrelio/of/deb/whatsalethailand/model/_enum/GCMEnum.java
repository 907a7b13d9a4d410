/*
 * Thirteen plain constants with no data; inserting or reordering them shifts each one's ordinal().
 */
package com.evrelio.of.deb.whatsalethailand.model._enum;

public enum GCMEnum {
    BADGE, MARKET_DETAIL, MARKET_DETAIL_ADS, MESSAGE_DIALOG, CATEGORY, REQUEST_HELP
    , REPLY_REVIEW, WEB_VIEW_NOTIFICATION, MARKET_DETAIL_PROMOTION, NOTHING, STAMP_DETAIL, EWALLET_PAY, MARKET_PLACE
}
