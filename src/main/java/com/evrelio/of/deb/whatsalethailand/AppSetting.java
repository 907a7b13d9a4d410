package com.evrelio.of.deb.whatsalethailand;

import android.app.Activity;

/**
 * App-wide settings. initialConstant fills the URL fields for a build variant; every base URL
 * comes from the one resource R.string.server_url.
 */
public class AppSetting {

    /** The build variants; BuildConfig.variant holds the one of this build. */
    public enum Variants {
        STAGING, PRODUCTION
    }

    // ---- hosts (set by initialConstant) ----
    public static String API_URL_BUZZEBEES = "";
    public static String API_URL_BUZZEBEES_CART = "";
    public static String API_URL_BZBS_BLOB = "";
    public static String API_URL_FLOOR_PLAN = "";
    public static String API_URL_CONTAIN_NOTI_LINK = "";
    public static String API_URL_BUY_POINT = "";
    public static String URL_WHS_IMAGE_CENTER = "";
    /** The promotion service; UrlModel appends "/?c=sale_controller..." or "/...". */
    public static String URL_PROMO_SERVICE = "";
    /** Brand logos, full size and icon size. */
    public static String URL_MEDIA_FULL_ICON = "";
    public static String URL_MEDIA_ICON = "";
    /** Graph (Facebook) pictures, which UrlModel builds itself. */
    public static String URL_GRAPH_FACEBOOK = "";

    // ---- web pages (set by initialConstant) ----
    public static String URL_TERM_TH = "";
    public static String URL_TERM_EN = "";
    public static String URL_PRIVACY_TH = "";
    public static String URL_PRIVACY_EN = "";
    public static String URL_ABOUT_TH = "";
    public static String URL_ABOUT_EN = "";
    public static String URL_FAQ_TH = "";
    public static String URL_FAQ_EN = "";
    public static String URL_CONTACT_TH = "";
    public static String URL_CONTACT_EN = "";
    public static String URL_POINT_TH = "";
    public static String URL_POINT_EN = "";

    // ---- app ----
    public static String APP_URL_TYPE = "";
    public static String APP_ID_FACEBOOK = "whatsale";
    public static String AUTH_BUZZEBEES_PREFIX = "whatsale_android_";
    public static String PAGE_ID_BUZZEBEES = "whatsalethailand";
    public static String PATH_ROOT_BUZZEBEES = "WhatSale";
    public static String CAT_PRIVILEGE = "privilege";
    public static String CAT_STAMP = "stamp";
    public static String CONFIG_MENU = "campaign_bzbs";
    public static String URI_PLAY_STORE = "com.evrelio.of.deb.whatsalethailand";
    public static String UriPlayStoreBuzzebees = "com.evrelio.of.deb.whatsalethailand";

    /** 1 when the user is signed in with an account, 0 for a device (guest) login. */
    public static int ACCOUNT_USER = 1;
    /** Whether a redeemed campaign is marked used at once. */
    public static boolean isAutoUse = false;
    /** How many pixels more a swipe must move in X than in Y to count as a left swipe. */
    public static int gIntDifferenceInXMoreThanInY = 100;

    /**
     * Sets the hosts and page URLs for the variant, all from R.string.server_url. STAGING marks
     * the version label with its URL type.
     */
    public static void initialConstant(Activity activity, Variants variants) {
        String server = activity.getString(R.string.server_url);
        APP_URL_TYPE = variants == Variants.STAGING ? "staging" : "";
        API_URL_BUZZEBEES = server;
        API_URL_BUZZEBEES_CART = server + "cart/";
        API_URL_BZBS_BLOB = server + "blob/";
        URL_WHS_IMAGE_CENTER = server + "whsimage/";
        API_URL_FLOOR_PLAN = server + "floorplan/page?";
        API_URL_CONTAIN_NOTI_LINK = server;
        API_URL_BUY_POINT = server + "buypoint?id={id}&token={token}";
        URL_PROMO_SERVICE = server + "ciservice/index.php";
        URL_MEDIA_FULL_ICON = server + "media/whatsale/fullicon/";
        URL_MEDIA_ICON = server + "media/whatsale/icon/";
        URL_GRAPH_FACEBOOK = server + "graph/";

        URL_TERM_TH = server + "pages/term_th.html";
        URL_TERM_EN = server + "pages/term_en.html";
        URL_PRIVACY_TH = server + "pages/privacy_th.html";
        URL_PRIVACY_EN = server + "pages/privacy_en.html";
        URL_ABOUT_TH = server + "pages/about_th.html";
        URL_ABOUT_EN = server + "pages/about_en.html";
        URL_FAQ_TH = server + "pages/faq_th.html";
        URL_FAQ_EN = server + "pages/faq_en.html";
        URL_CONTACT_TH = server + "pages/contact_th.html";
        URL_CONTACT_EN = server + "pages/contact_en.html";
        URL_POINT_TH = server + "pages/point_th.html";
        URL_POINT_EN = server + "pages/point_en.html";
    }
}
