/*
 * Gathers static builders for the request addresses the app uses: endpoints on the main API base
 * from AppSetting, a promotion service, the cart host, media and badge files, and Facebook Graph
 * paths with their Bundle parameter sets. Most builders write a template with {key} placeholders,
 * pair each key with a value through Phrase put calls and take the string from commit; the rest
 * simply concatenate. Values come from the caller or, for the rank endpoints, from UserLogin
 * reading the Activity. The static fields are fixed strings, so calls need no order, and each
 * result is only a string or Bundle for a caller to send.
 */
package com.evrelio.of.deb.whatsalethailand.model.url;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.model._enum.StatusFacebook;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.util.Phrase;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every member is static, and the key constants serve both as query parameter names and as
 * placeholder names inside templates.
 */
public class UrlModel {

    /**
     * A template's {name} must match the key passed to put, so a constant used on both sides keeps
     * the placeholder and its filler in step.
     */
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_DEVICE_APP_ID = "device_app_id";
    private static final String KEY_UDID = "udid";
    private static final String KEY_DEVICE_LOCALE = "device_locale";
    private static final String KEY_POST_ID = "post_id";
    private static final String KEY_CAMPAIGN_ID = "campaign_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_PAGE = "page";
    private static final String KEY_PAGE_ID = "page_id";

    private static final String KEY_FACEBOOK_ID = "facebook_id";
    private static final String KEY_STATUS = "status";

    /**
     * KEY_UID and KEY_USER_ID hold the same text, user_id, so either one fills a {user_id}
     * placeholder.
     */
    private static final String KEY_UID = "user_id";
    private static final String KEY_SKIP = "skip";
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_AGENCY_ID = "agency_id";
    private static final String KEY_CATEGORY = "cate";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_ID = "id";
    private static final String KEY_CAMPAIGN = "campaign";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_USER_ID = "user_id";
    /**
     * Placeholder for the row key where a paged buzz list stops; the query name actually sent is
     * lastRowKey.
     */
    private static final String KEY_ROW_KEY = "rowKey";
    private static final String KEY_BUZZ = "keyBuzz";
    private static final String KEY_NOTIFICATION = "notification_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SALEID = "saleid";
    private static final String KEY_AGENCY_ID_MKP = "locationAgencyId";
    private static final String KEY_CATID = "catid";
    private static final String KEY_CAMPAIGNID = "campaignid";
    private static final String KEY_FIELD = "fields";
    private static final String KEY_DATE = "date";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_PRETTY = "pretty";
    private static final String KEY_OBJECT_ID = "object_id";
    private static final String KEY_FAVORITE = "favorite";
    private static final String KEY_AFTER = "after";


    /**
     * The rank endpoints use the Activity only to read the value for device_app_id through
     * UserLogin.GetUserId and the locale through UserLogin.GetLocale.
     */
    public static String getUrlHighScore(Activity obj) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/rank/global?" +
                KEY_DEVICE_APP_ID + "={" + KEY_DEVICE_APP_ID + "}&"
                + KEY_DEVICE_LOCALE + "={" + KEY_DEVICE_LOCALE + "}")
                .put(KEY_DEVICE_APP_ID, UserLogin.GetUserId(obj))
                .put(KEY_DEVICE_LOCALE, UserLogin.GetLocale(obj))
                .commit();
    }

    /**
     * Adds fixed friend filters to the global rank pair: %24 is the percent-encoded dollar sign,
     * so the server receives $skip=0, and q is sent with no value.
     */
    public static String getUrlFriendScore(Activity obj) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/rank/friends?" +
                KEY_DEVICE_APP_ID + "={" + KEY_DEVICE_APP_ID + "}&"
                + KEY_DEVICE_LOCALE + "={" + KEY_DEVICE_LOCALE + "}"
                + "&isBuzzeBeeFriends=true" + "&%24skip=0&q")
                .put(KEY_DEVICE_APP_ID, UserLogin.GetUserId(obj))
                .put(KEY_DEVICE_LOCALE, UserLogin.GetLocale(obj))
                .commit();
    }

    public static String getUrlRankMe(android.app.Activity obj) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/rank/me?" +
                KEY_DEVICE_APP_ID + "={" + KEY_DEVICE_APP_ID + "}&"
                + KEY_DEVICE_LOCALE + "={" + KEY_DEVICE_LOCALE + "}")
                .put(KEY_DEVICE_APP_ID, UserLogin.GetUserId(obj))
                .put(KEY_DEVICE_LOCALE, UserLogin.GetLocale(obj))
                .commit();
    }

    /**
     * acc becomes q only when it is non-null, and neither it nor keyBuzz is encoded; a null acc
     * gives the bare likes path.
     */
    public static String getUrlWhoLike(Activity activity, String keyBuzz, String acc) {

        String str = AppSetting.API_URL_BUZZEBEES + "api/buzz/" + keyBuzz + "/likes";

        if (acc != null) {
            str = str + "?q=" + acc;
        }
        return str;
    }



    public static String getUrlWinner(android.app.Activity obj) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/rank/winners")
                .commit();
    }

    public static String getUrlImageProfile(String uid) {
        // Date.getDay is the weekday 0 to 6, getMonth is zero-based and getYear counts from 1900,
        // so weekday 3, month index 2 and year value 124 give 3-2-124. The segment differs between
        // consecutive days but repeats on the same weekday within a month.
        Date cal = new Date(System.currentTimeMillis());
        String date = cal.getDay() + "-" + cal.getMonth() + "-" + cal.getYear();
        return Phrase.init(
                AppSetting.API_URL_BUZZEBEES + "api/profile/{" + KEY_UID + "}/picture/{" + KEY_DATE +
                        "}?type=large")
                .put(KEY_UID, uid)
                .put(KEY_DATE, date)
                .commit();
    }

    /**
     * user_token fills the token parameter; return_url is the app scheme followed by a fixed
     * views/index path and is appended with no further encoding.
     */
    public static String getUrlBasketToolbar(String user_token) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES_CART + "Cart.aspx?" +
                KEY_TOKEN + "={" + KEY_TOKEN + "}&return_url=" +
                WebViewBuyProductActivity.getAppScheme() + "//views/index?id=&header=false")
                .put(KEY_TOKEN, user_token)
                .commit();
    }

    public static String getUrlNotification() {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/noti" +
                "?format=json")
                .commit();
    }

    public static String getUrlUser() {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/me/")
                .commit();
    }

    public static String getUrlDashboard(String app_name) {
        // The query opens with ?& so its first pair is empty; app_name fills the one placeholder.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/main/dashboard?&"
                + KEY_APP_NAME + "={" + KEY_APP_NAME + "}")
                .put(KEY_APP_NAME, app_name)
                .commit();
    }

    public static String getUrlDashboardCustom(String app_name) {
        // app_name is concatenated straight into the path as its last segment.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/dashboard/" + app_name)
                .put(KEY_APP_NAME, app_name)
                .commit();
    }

    public static String getUrlCode() {
        return AppSetting.API_URL_BUZZEBEES + "api/profile/me/help";
    }

    /**
     * The whole template comes from AppSetting.API_URL_BUY_POINT; udid is paired with the id key
     * and token with the token key, so that setting must contain {id} and {token} for them to be
     * filled.
     */
    public static String getUrlBuyPoint(String udid, String token) {
        return Phrase.init(AppSetting.API_URL_BUY_POINT)
                .put(KEY_ID, udid)
                .put(KEY_TOKEN, token)
                .commit();
    }

    /**
     * cate must be non-null because equals is called on it, and an empty cate leaves the cat
     * parameter out. page becomes the $skip value.
     */
    public static String getUrlMarketPlaceList(String from, String cate, String config, String page, String key, long agencyId) {


        // The & plus $ prefix makes the parameter name $skip, and q is always present even when
        // the keyword turns out empty.
        String str = AppSetting.API_URL_BUZZEBEES + "api/campaign" + "?byConfig=true&" +
                KEY_CONFIG + "={" + KEY_CONFIG + "}" + "&$" +
                KEY_SKIP + "={" + KEY_SKIP + "}&q={" + KEY_KEYWORD + "}";


        if (!cate.equals("")) {
            str = str + "&cat={" + KEY_CATEGORY + "}";
        }

        // A null keyword is sent as an empty q. The keyword is percent-encoded, with spaces as
        // %20.
        if (key == null) {
            key = "";
        }
        key = Uri.encode(key);

        // agencyId 0 means no location filter: 0 returns the URL without locationAgencyId, while
        // 42 appends &locationAgencyId=42 after the other parameters.
        if (agencyId == 0) {

            return Phrase.init(str)
                    .put(KEY_CATEGORY, cate)
                    .put(KEY_CONFIG, config)
                    .put(KEY_SKIP, page)
                    .put(KEY_KEYWORD, key.replace(" ", "%20"))
                    .commit();
        }
        str = str + "&locationAgencyId={" + KEY_AGENCY_ID_MKP + "}";

        return Phrase.init(str)
                .put(KEY_CATEGORY, cate)
                .put(KEY_CONFIG, config)
                .put(KEY_SKIP, page)
                .put(KEY_KEYWORD, key.replace(" ", "%20"))
                .put(KEY_AGENCY_ID_MKP, String.valueOf(agencyId))
                .commit();
    }

    public static String getUrlMarketPlaceMenu(String from, String config) {
        // config fills the only placeholder of the category menu request.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/campaigncat/menu?" +
                KEY_CONFIG + "={" + KEY_CONFIG + "}")
                .put(KEY_CONFIG, config)
                .commit();
    }

    public static String getUrlMarketPlaceDetail(String campagin_id) {
        return getUrlMarketPlaceDetail(campagin_id, false);
    }

    /**
     * fordetail true appends with_relate=true after the fixed json format and full type; the
     * one-argument overload passes false.
     */
    public static String getUrlMarketPlaceDetail(String campagin_id, boolean fordetail) {
        String str = AppSetting.API_URL_BUZZEBEES + "api/campaign/{" + KEY_CAMPAIGN + "}?format=json&type=full";
        return Phrase.init(str + (fordetail ? "&with_relate=true" : ""))
                .put(KEY_CAMPAIGN, campagin_id)
                .commit();
    }

    public static String getUrlLikeMarketDetail(String campagin_id) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/campaign/{" + KEY_CAMPAIGN + "}/likes")
                .put(KEY_CAMPAIGN, campagin_id)
                .commit();
    }

    public static String getUrlLikePushNotification(String saleid) {
        // Sale notification likes live under the modules path and are keyed by saleid, not by
        // campaign.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "modules/whatsale/notification/{" + KEY_SALEID + "}/likes")
                .put(KEY_SALEID, saleid)
                .commit();
    }

    public static String getUrlFollow(String agency_id) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/agency/{" + KEY_AGENCY_ID + "}/favourite")
                .put(KEY_AGENCY_ID, agency_id)
                .commit();
    }


    public static String getUrlFollowAll(String agency_id) {
        // agency_id goes straight into the path with no placeholder step; getUrlFollowCategory
        // builds the same path but ends in favourite instead of favourite_agency.
        return AppSetting.API_URL_BUZZEBEES + "modules/whatsale/campaigncat/" + agency_id + "/favourite_agency";
    }

    public static String getUrlFollowCategory(String agency_id) {
        return AppSetting.API_URL_BUZZEBEES + "modules/whatsale/campaigncat/" + agency_id + "/favourite";
    }

    public static String getUrlFollowTag() {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "modules/whatsale/agency/favourite")
                .commit();
    }

    public static String getUrlFavoriteMarketDetail(String id) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/campaign/{" + KEY_CAMPAIGN + "}/favourite")
                .put(KEY_CAMPAIGN, id)
                .commit();
    }

    public static String getUrlFavoriteList() {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/me/favourite_campaign")
                .commit();
    }

    public static String getUrlShared() {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/facebook/dialog/feed")
                .commit();
    }

    /**
     * The query name is skip but its placeholder is {page}, filled with i: config abc and i 20
     * give config=abc&byConfig=true&skip=20.
     */
    public static String getUrlPurchase(String config, int i) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/redeem?" +
                KEY_CONFIG + "={" + KEY_CONFIG + "}" + "&byConfig=true&" +
                KEY_SKIP + "={" + KEY_PAGE + "}")
                .put(KEY_CONFIG, config)
                .put(KEY_PAGE, String.valueOf(i))
                .commit();
    }

    public static String getUrlReviewUser(String buzzKey) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/buzz/{" + KEY_BUZZ + "}?" +
                "format=json")
                .put(KEY_BUZZ, buzzKey)
                .commit();
    }

    /**
     * lastRowKey is added only for a non-null row, e.g. row r9 gives
     * comments?format=json&lastRowKey=r9; a null row gives the first page, and an empty string is
     * still put for the row key.
     */
    public static String getUrlReply(String buzzKey, String row) {
        String url = (AppSetting.API_URL_BUZZEBEES + "api/buzz/{" + KEY_BUZZ + "}/comments?" +
                "format=json");
        if (row != null)
            url += "&lastRowKey={" + KEY_ROW_KEY + "}";

        return Phrase.init(url)
                .put(KEY_BUZZ, buzzKey)
                .put(KEY_ROW_KEY, row == null ? "" : row)
                .commit();
    }

    /**
     * Same paging rule as getUrlReply: a null rows value asks for the first page, a row key
     * continues after it.
     */
    public static String getUrlReview(String id, String rows) {
        String url = AppSetting.API_URL_BUZZEBEES + "api/campaign/{" + KEY_ID + "}/buzz?format=json";

        if (rows != null)
            url += "&lastRowKey={" + KEY_ROW_KEY + "}";

        return Phrase.init(url)
                .put(KEY_ID, id)
                .put(KEY_ROW_KEY, rows == null ? "" : rows)
                .commit();
    }

    public static String getUrlRequestHelp(String uid, String rows) {
        // The user id follows a literal f- prefix in the path, e.g. uid 55 gives
        // api/buzz/f-55/list?format=json; paging works as in getUrlReply.
        String url = AppSetting.API_URL_BUZZEBEES + "api/buzz/f-{" + KEY_USER_ID +
                "}/list?format=json";

        if (rows != null)
            url += "&lastRowKey={" + KEY_ROW_KEY + "}";


        return Phrase.init(url)
                .put(KEY_USER_ID, uid)
                .put(KEY_ROW_KEY, rows == null ? "" : rows)
                .commit();
    }

    public static String getUrlPoint() {
        // Without an id the path uses me for the signed-in profile; the overload below puts the
        // given uid in that place.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/me/updated_points")
                .commit();
    }

    public static String getUrlPoint(String uid) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/{" + KEY_USER_ID + "}" +
                "/updated_points")
                .put(KEY_USER_ID, uid)
                .commit();
    }

    public static String getUrlShare(String userId, String post_id) {
        // Builds a single post_id of the form "<userId>_<post_id>": userId = "111" and post_id =
        // "222" give post_id=111_222.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/facebook/share?post_id={" +
                KEY_POST_ID + "}_{" + KEY_CAMPAIGN_ID + "}")
                .put(KEY_POST_ID, userId)
                .put(KEY_CAMPAIGN_ID, post_id)
                .commit();
    }

    public static String getUrlProfile() {
        // Profile request for the signed-in user with type=large; the overload below uses the
        // given uid instead of me.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/me/?type=large")
                .commit();
    }

    public static String getUrlProfile(String uid) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/{" + KEY_USER_ID +
                "}/?type=large")
                .put(KEY_USER_ID, uid)
                .commit();
    }

    public static String getUrlImageBadge(String image) {
        // image is appended directly to the blob base under badges/, so it must already be a file
        // name the blob store knows.
        return AppSetting.API_URL_BZBS_BLOB + "badges/" + image;
    }

    public static String getUrlAddCart(String campaign_id) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/cart/{" + KEY_CAMPAIGN_ID + "}/add")
                .put(KEY_CAMPAIGN_ID, campaign_id)
                .commit();
    }

    public static String getUrlCountCart() {
        // Plain concatenation with no parameters; the cart count is read for the signed-in user.
        return AppSetting.API_URL_BUZZEBEES + "api/cart/count";
    }

    public static String getImageProfile(String token) {
        Date cal = new Date(System.currentTimeMillis());
        String time = "";
        // The token travels in the query string, and time is sent with an empty value.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/me/picture?" +
                "time=" + time + "&type=large&token={" + KEY_TOKEN + "}")
                .put(KEY_TOKEN, token)
                .commit();
    }

    public static String getImageFacebook(String fuid) {
        // Graph API profile picture of a Facebook user id in large size.
        return Phrase.init(AppSetting.URL_GRAPH_FACEBOOK + "{" + KEY_FACEBOOK_ID + "}/picture?type=large")
                .put(KEY_FACEBOOK_ID, fuid)
                .commit();
    }

    public static String getUrlRead(String notificationId) {
        // notificationId fills the ids parameter as one value, followed by format=json.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/noti/read?" +
                "ids={" + KEY_NOTIFICATION + "}" +
                "&format=json")
                .put(KEY_NOTIFICATION, notificationId)
                .commit();
    }

    public static String getUrlBadgeProfile(String user_id) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/profile/{" + KEY_USER_ID + "}/badges")
                .put(KEY_USER_ID, user_id)
                .commit();
    }

    /**
     * 0 picks login and 1 picks device_login; any other value returns the bare api/auth/ path.
     */
    public static String getUrlAuthLogin(int i) {
        String url = AppSetting.API_URL_BUZZEBEES + "api/auth/";
        if (i == 0)
            url += "login";
        else if (i == 1)
            url += "device_login";

        return url;
    }

    public static String getFeedGraphPath(String pageId) {
        // Returns a Graph path rather than a full URL; KEY_PAGE_ID's text is page_id, so pageId
        // 123 gives /123/feed.
        return Phrase.init("/{page_id}/feed")
                .put(KEY_PAGE_ID, pageId)
                .commit();
    }

    /**
     * The listed post fields are always requested, with comments.summary(true) and
     * likes.summary(true) asking for totals on each post. Paging is added only when old and newv
     * are both non-null: limit 25, old under the caller-chosen valueKey and newv under key.
     */
    public static Bundle getFeedGraphParams(String old, String newv, String valueKey, String key) {
        Bundle params = new Bundle();
        params.putString(KEY_FIELD, "full_picture,message,from,created_time,id,actions," +
                "object_id,link," +
                "comments.summary(true)," +
                "likes.summary(true)," +
                "attachments{media,url,title,description}");
        if (old != null && newv != null) {
            String LIMIT = String.valueOf(25);
            params.putString(KEY_LIMIT, LIMIT);
            params.putString(valueKey, old);
            params.putString(key, newv);
        }
        return params;
    }

    /**
     * With a non-null lastFetch the after cursor, limit 25 and pretty 0 are added; with null only
     * the fields are requested and no limit is set.
     */
    public static Bundle getFeedGraphCommentParams(String time, String date, String lastFetch) {
        Bundle param = new Bundle();
        param.putString(KEY_FIELD, "created_time,user_likes,like_count,can_like,from,id,message");
        if (lastFetch != null) {
            param.putString(KEY_AFTER, lastFetch);
            String LIMIT = String.valueOf(25);
            param.putString(KEY_LIMIT, LIMIT);
            String PRETTY = String.valueOf(0);
            param.putString(KEY_PRETTY, PRETTY);
        }
        return param;
    }

    public static String getProfileGraphPath(String pageId) {
        // Graph path of the page object itself; pageId 123 gives /123, read with the fields from
        // getProfileGraphParams.
        return Phrase.init("/{page_id}")
                .put(KEY_PAGE_ID, pageId)
                .commit();
    }

    public static Bundle getProfileGraphParams() {
        Bundle params = new Bundle();
        params.putString(KEY_FIELD, "cover,name,about,category,description,picture");
        return params;
    }

    public static String getCommentGraphPath(String objectId, StatusFacebook status) {
        // A null objectId becomes an empty segment, giving "//<status>". status must not be null
        // because toString() is called on it.
        return Phrase.init("/{" + KEY_OBJECT_ID + "}/{" + KEY_STATUS + "}")
                .put(KEY_OBJECT_ID, objectId == null ? "" : objectId)
                .put(KEY_STATUS, status.toString())
                .commit();
    }

    /**
     * post is stored under message and the bundle holds nothing else.
     */
    public static Bundle getCommentGraphParams(String post) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, post);
        return bundle;
    }

    public static String getUrlAuthVersion(String client_version) {
        // client_version is appended unencoded as the only query parameter.
        return AppSetting.API_URL_BUZZEBEES + "api/auth/version" + "?client_version=" + client_version;
    }


    public static String getUrlReadNotiWhatSale(String saleid) {
        // Marks a sale notification as read; saleid fills the path segment before read.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "modules/whatsale/notification/{" + KEY_SALEID + "}/read")
                .put(KEY_SALEID, saleid)
                .commit();
    }

    public static String getUrlViewSale() {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "modules/whatsale/sales/view")
                .commit();
    }

    public static String getUrlReadNotiBuzeeBees(String campaignid) {
        // The pushnoti read endpoints differ only in the last segment: campaign for a campaign id,
        // cat for a category id.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/pushnoti/{" + KEY_CAMPAIGNID + "}/campaign")
                .put(KEY_CAMPAIGNID, campaignid)
                .commit();
    }

    public static String getUrlReadNotiCategory(String catid) {
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/pushnoti/{" + KEY_CATID + "}/cat")
                .put(KEY_CATID, catid)
                .commit();
    }

    public static String getUrlLocationListByAgency(String tagid, String agencyid, String latlong) {
        // All parameters are joined as given; latlong goes in unchanged as center, and within_area
        // is fixed to false.
        return AppSetting.API_URL_BUZZEBEES + "modules/floorplan/main/shopfloors" + "?tagId=" + tagid + "&agencyId=" + agencyid + "&within_area=false&center=" + latlong;
    }

    public static String getUrlSearchLocationListByAgency(long mainlocation, long sublocation, String filter) {
        // shopid is always sent empty, the two long ids print in decimal and filter is appended
        // unencoded.
        return AppSetting.API_URL_BUZZEBEES + "modules/floorplan/main/branchshops?shopid=&mallId=" + mainlocation + "&branchId=" + sublocation + "&name=" + filter;
    }

    public static String getUrlLocationList(String latlong) {
        // latlong becomes the center value unchanged, and within_area is fixed to false.
        return AppSetting.API_URL_BUZZEBEES + "modules/floorplan/main/malls?center=" + latlong + "&within_area=false";
    }

    public static String getUrlFloorplanList(long mainid, long branchid) {
        return AppSetting.API_URL_BUZZEBEES + "modules/floorplan/main/floors?mallId=" + mainid + "&branchId=" + branchid;
    }


    /**
     * Each optional parameter enters the template only when ValidateUtils.value with an empty
     * default does not return an empty string, while every put is still issued afterwards.
     */
    public static String getWhatSaleListUrl(int page, String cate, String udid) {
        String base = AppSetting.URL_PROMO_SERVICE + "/" +
                "?c=sale_controller&m=v2sale_list_page" +
                "&device=android";

        if (!ValidateUtils.value(page, "").equals(""))
            base = base + "&page={page}";

        if (!ValidateUtils.value(cate, "").equals(""))
            base = base + "&cate={cate}";

        if (!ValidateUtils.value(udid, "").equals(""))
            base = base + "&udid={udid}";

        return Phrase.init(base)
                .put(KEY_PAGE, page)
                .put(KEY_CATEGORY, cate)
                .put(KEY_UDID, udid)
                .commit();
    }


    /**
     * The search placeholder is filled with the literal key search, since no constant holds that
     * name.
     */
    public static String getWhatsaleSearchList(int page, String query) {
        String base = AppSetting.URL_PROMO_SERVICE + "/" +
                "?c=sale_controller" +
                "&m=v2sale_search_list_page" +
                "&device=android";

        if (!ValidateUtils.value(page, "").equals(""))
            base = base + "&page={page}";

        if (!ValidateUtils.value(query, "").equals(""))
            base = base + "&search={search}";

        return Phrase.init(base)
                .put(KEY_PAGE, page)
                .put("search", query)
                .commit();

    }

    /**
     * Builds the same list request as getWhatSaleListUrl, then adds a comma-joined favorite list.
     */
    public static String getWhatSaleListWithFavUrl(int page, String cate, String udid, String strFavorite) {
        String base = AppSetting.URL_PROMO_SERVICE + "/" +
                "?c=sale_controller&m=v2sale_list_page" +
                "&device=android";

        if (!ValidateUtils.value(page, "").equals(""))
            base = base + "&page={page}";

        if (!ValidateUtils.value(cate, "").equals(""))
            base = base + "&cate={cate}";

        if (!ValidateUtils.value(udid, "").equals(""))
            base = base + "&udid={udid}";

        // strFavorite must be a JSON array of strings; the loop joins the items with commas and no
        // trailing comma, e.g. ["4","9","12"] gives 4,9,12, and [] gives an empty string, so no
        // favorite parameter is added.
        ArrayList<String> Favorite = new Gson().fromJson(strFavorite, new TypeToken<ArrayList<String>>() {
        }.getType());
        String fav = "";
        for (int i = 0; i < Favorite.size(); i++) {
            fav = fav + Favorite.get(i);
            if (i < Favorite.size() - 1) {
                fav = fav + ",";
            }
        }
        if (!ValidateUtils.value(fav, "").equals(""))
            base = base + "&favorite={favorite}";

        return Phrase.init(base)
                .put(KEY_PAGE, page)
                .put(KEY_CATEGORY, cate)
                .put(KEY_UDID, udid)
                .put("favorite", fav)
                .commit();
    }

    public static String getPromotionFromStoresNCateListUrl(int pageId, String catId, String tagId,String udid) {
        // The cate and udid placeholders are always in the template and tagId is concatenated
        // directly; only page is conditional.
        String base = AppSetting.URL_PROMO_SERVICE + "/?c=sale_controller"
                + "&m=sale_list_page_cate_and_tag" +
                "&cate={cate}&tag=" + tagId + "&udid={udid}";

        if (!ValidateUtils.value(pageId, "").equals(""))
            base += "&page={page}";

        return Phrase.init(base)
                .put(KEY_PAGE, pageId)
                .put(KEY_CATEGORY, catId)
                .put(KEY_UDID, udid)
                .commit();

    }


    public static String getPromotionFromStoresListUrl(int pageId, String catId, String udid) {

        // Uses the same sale_list_page_tag method as getWhatSaleTagUrl, but cate and udid are
        // always in the template even when empty.
        String base = AppSetting.URL_PROMO_SERVICE + "/?c=sale_controller&m=sale_list_page_tag&device=android"
                + "&cate={cate}&udid={udid}";

        if (!ValidateUtils.value(pageId, "").equals(""))
            base = base + "&page={page}";

        return Phrase.init(base)
                .put(KEY_PAGE, pageId)
                .put(KEY_CATEGORY, catId)
                .put(KEY_UDID, udid)
                .commit();

    }

    public static String getInterestedListUrl() {
        return AppSetting.API_URL_BUZZEBEES + "modules/whatsale/campaigncat/list";
    }

    public static String getIntroDashboard() {
        return AppSetting.API_URL_BUZZEBEES + "api/dashboard/whatsale_welcome";
    }

    /**
     * query and top must be non-null because trim is called; each is added only when it has
     * non-blank text, but untrimmed. cate 7, a blank query, skip 20 and top 10 give
     * .../campaigncat/7/agency?skip=20&top=10.
     */
    public static String getInterestedAgencyListUrl(String cate, String query, int skip, String top) {
        String strUrl = AppSetting.API_URL_BUZZEBEES + "modules/whatsale/campaigncat/"
                + cate + "/agency?skip=" + skip;
        if (query.trim().length() > 0) {
            strUrl += "&q=" + query;
        }
        if (top.trim().length() > 0) {
            strUrl += "&top=" + top;
        }
        return strUrl;
    }

    public static String getInterestedAgencyListByUserUrl() {
        return AppSetting.API_URL_BUZZEBEES + "modules/whatsale/agency/favourite";
    }

    public static String getAgencyImage(String id) {
        // The literal key agency_id matches the placeholder text and equals KEY_AGENCY_ID.
        return Phrase.init(AppSetting.API_URL_BUZZEBEES + "api/agency/{agency_id}/picture/")
                .put("agency_id", id)
                .commit();
    }

    public static String getWhatSaleTagUrl(int page, String catId,String udid) {

        // page, cate and udid are each added only when their ValidateUtils value is not empty, as
        // in getWhatSaleListUrl.
        String base = AppSetting.URL_PROMO_SERVICE + "/?c=sale_controller"
                + "&m=sale_list_page_tag" +
                "&device=android";

        if (!ValidateUtils.value(page, "").equals(""))
            base = base + "&page={page}";

        if (!ValidateUtils.value(catId, "").equals(""))
            base = base + "&cate={cate}";

        if (!ValidateUtils.value(udid, "").equals(""))
            base = base + "&udid={udid}";

        return Phrase.init(base).put(KEY_PAGE, page)
                .put(KEY_CATEGORY, catId)
                .put(KEY_UDID, udid)
                .commit();




    }

    public static String getIconFullSizeUrl(String image) {
        // image is appended to the configured media base with no separator added, so the base must
        // end where the file name begins.
        return AppSetting.URL_MEDIA_FULL_ICON + image;
    }

    public static String getIconUrl(String image) {
        return AppSetting.URL_MEDIA_ICON + image;
    }

    public static String getWhatSaleStoreCategoryByTypeCate(String type) {
        // type is appended unencoded as the only variable part of the tag list request.
        return AppSetting.URL_PROMO_SERVICE + "/?c=sale_controller&m=tag_list&type=" + type;
    }

    public static String getWhatSaleStoreAllCategory(String udid) {
        // udid is concatenated directly after the fixed group category method and device=android.
        return AppSetting.URL_PROMO_SERVICE + "/" +
                "?c=sale_controller&m=groupcate_list" +
                "&device=android" + "&udid=" + udid;
    }

    public static String getWhatSaleCategory(String udid) {
        return AppSetting.URL_PROMO_SERVICE + "/" +
                "?c=sale_controller&m=cate_list" +
                "&device=android" + "&udid=" + udid;
    }

    public static String getWhatSaleImageStore(String image) {
        return AppSetting.URL_MEDIA_FULL_ICON + image;
    }


    public static String getPromotionDetailUrl(String saleid, String udid) {

        return AppSetting.URL_PROMO_SERVICE +
                "/?c=sale_controller&m=sale_detail&saleid=" + saleid +
                "&udid=" + udid +
                "&device=android";
    }
}
