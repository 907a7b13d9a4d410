/*
 * Builds request URL strings by joining a caller-supplied base URL with fixed paths and query
 * parameters, grouped into three nested static classes: stamp cards, wallets, and everything else
 * under bzbs. No method sends a request, and the only stored value is googleBase, which the Google
 * map builders use in place of a base argument. Many builders choose between a "modules/..." and
 * an "api/..." path by checking whether the base contains "modules". Paths carry no leading '/',
 * so each relies on the base to supply the separator. Values go in as given unless wrapped in
 * ValidateUtils.value or Uri.encode, and a few image builders add the current time so each call
 * yields a distinct URL.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs.url;

import android.content.Context;
import android.net.Uri;

import com.pelleren.libs.models.survey.info1.LatLngModel;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;

/**
 * Every builder is a static method that only concatenates strings. Nothing but googleBase is kept
 * between calls, so builders can be called in any order.
 */
public class UrlStampWalletBzbs {
    /** Host of the Google Maps and Places calls; a caller may point it elsewhere (ending in '/'). */
    public static String googleBase = "https://maps.googleapis.com/";

    /**
     * Stamp-card endpoints. The two paycode builders here share their path with wallet.cardInfo,
     * and one of them adds an optional mode.
     */
    public static class stamp {
        /**
         * list has no "api/" segment while listStamp does: with base B they give B + "stamp" and B
         * + "api/stamp".
         */
        public static String list(String baseUrl) {
            return baseUrl + "stamp";
        }

        public static String listStamp(String baseUrl) {
            return baseUrl + "api/stamp";
        }

        public static String stampProfile(String baseUrl, String stampId, String cardId) {
            // Neither id is encoded. With stampId "7" and cardId "c1" the tail is
            // "stamp/7/profile?cardId=c1".
            return baseUrl + "stamp/" + stampId + "/profile?cardId=" + cardId;
        }

        public static String createCard(String baseUrl) {
            return baseUrl + "stamp/create";
        }

        public static String cardInfo(String baseUrl, String cardId, String macAddress) {
            // Same path as wallet.cardInfo. Both values are joined by plain string concatenation,
            // so a null macAddress prints as "null".
            return baseUrl + "wallet/paycode?cardId=" + cardId + "&mac_address=" + macAddress;
        }

        public static String cardInfo(String baseUrl, String cardId, String macAddress, String mode) {
            String url = baseUrl + "wallet/paycode?cardId=" + cardId + "&mac_address=" + macAddress;
            // mode is appended only when ValidateUtils.notEmptyOrNull(mode) is true. Otherwise the
            // result equals the three-argument overload's.
            if(ValidateUtils.notEmptyOrNull(mode)) {
                url += "&mode="+mode;
            }
            return url;
        }

        public static String statusCardInfo(String baseUrl,String code){
            // Same path as wallet.statusCardInfo; code is appended unchanged.
            return baseUrl + "wallet/pay_status?code=" + code;
        }
        public static String renew(String baseUrl, String cardId){
            // Here cardId is a path segment: "c1" gives "stamp/c1/renew".
            return baseUrl + "stamp/" + cardId + "/renew";
        }


    }

    /**
     * Wallet and member-card endpoints. cardInfo and statusCardInfo build the same strings as
     * their namesakes in stamp.
     */
    public static class wallet {
        public static String validateInitialTopup(String baseUrl) {
            return baseUrl + "wallet/validate_initial_topup";
        }

        public static String verifyAuthenCard(String baseUrl) {
            return baseUrl + "membercard/verify_authen";
        }

        public static String getMemberCard(String baseUrl, String mode, String cardType, String issuer, String token) {
            // The four numbered %s slots are filled in order. mode, cardType and issuer pass
            // through ValidateUtils.value, but token goes in directly, and String.format prints a
            // null token as "null". For example, mode "m", cardType "t", issuer "i" and token "k"
            // give "api/card?mode=m&cardtype=t&issuer=i&token=k", provided ValidateUtils.value
            // returns those strings unchanged.
            return String.format(baseUrl + "api/card?mode=%1$s&cardtype=%2$s&issuer=%3$s&token=%4$s",
                    ValidateUtils.value(mode),
                    ValidateUtils.value(cardType),
                    ValidateUtils.value(issuer),
                    token
            );
        }

        public static String createCard(String baseUrl) {
            return baseUrl + "wallet/create";
        }

        public static String topup(String baseUrl, String campaignId) {
            // Unlike the other wallet paths, this one sits under "api/campaign/" and is keyed by
            // campaignId.
            return baseUrl + "api/campaign/" + campaignId + "/topup";
        }

        public static String cardTransactionHistory(String baseUrl, String cardId) {
            // History is addressed by card id alone, e.g. "card/c1". inActivateCard extends the
            // same path with "/inactive".
            return baseUrl + "card/" + cardId;
        }

        public static String payWithQR(String baseUrl) {
            return baseUrl + "wallet/pay_qr";
        }

        public static String cardInfo(String baseUrl, String cardId, String macAddress) {
            return baseUrl + "wallet/paycode?cardId=" + cardId + "&mac_address=" + macAddress;
        }

        public static String statusCardInfo(String baseUrl,String code){
            return baseUrl + "wallet/pay_status?code=" + code;
        }

        public static String addFund(String baseUrl) {
            return baseUrl + "wallet/addfund";
        }

        public static String topupMyWallet(String baseUrl) {
            return baseUrl + "wallet/topup";
        }

        public static String inActivateCard(String baseUrl, String cardId) {
            // cardId passes through ValidateUtils.value before it is placed between "card/" and
            // "/inactive".
            return baseUrl + "card/" + ValidateUtils.value(cardId) + "/inactive";
        }

        /**
         * The path is appended directly, so a base ending in '/' gives "/modules/".
         */
        public static String walletEarn(String baseUrl, String moduleId) {
            // moduleId "m1" gives "modules/m1/wallet/earn" if ValidateUtils.value returns it
            // unchanged.
            return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/wallet/earn";
        }

        public static String walletBalance(String baseUrl, String cardId) {
            // Unlike inActivateCard, cardId is appended without ValidateUtils.value.
            return baseUrl + "wallet/balance?cardId="+cardId;
        }

        public static String bankTopup(String baseUrl) {
            // This path sits under "api/main/", alongside the lookup lists in bzbs.
            return baseUrl + "api/main/bank_topup";
        }
    }

    /**
     * Profile, auth, campaign, cart, notification, buzz, place, image and lookup endpoints. The
     * "modules" checks below use String.contains, which matches the text anywhere in the base,
     * including the host.
     */
    public static class bzbs {

        public static String nfc(String baseUrl) {
            return baseUrl + "api/nfc";
        }

        public static String moduleForgotPassword(String baseUrl, String moduleId, String mobileNumber) {
            // moduleId and mobileNumber become path segments with no encoding.
            return baseUrl + "modules/" + moduleId + "/profile/" + mobileNumber + "/forget_password";
        }

        public static String forgotPassword(String baseUrl, String mobileNumber) {
            // Builds the same string as changePasswordForgot; the two differ only in the
            // parameter's name.
            return baseUrl + "api/profile/" + mobileNumber + "/forget_password";
        }

        public static String moduleChangePassword(String baseUrl, String moduleId) {
            // The literal "me" segment stands in for a profile id; only moduleId varies.
            return baseUrl + "modules/" + moduleId + "/profile/me/change_password";
        }

        public static String changePassword(String baseUrl) {
            return baseUrl + "api/profile/me/change_password";
        }

        public static String changePasswordForgot(String baseUrl, String username) {
            return baseUrl + "api/profile/" + username + "/forget_password";
        }

        public static String moduleGetQueueing(String baseUrl) {
            // Built on baseModuleQueue with no query string: base B gives B +
            // "modules/queue/user/queuing".
            return baseModuleQueue(baseUrl) + "/queuing";
        }

        /**
         * statusList is sent as the date parameter. skip and top are Integers that pass through
         * ValidateUtils.value before formatting.
         */
        public static String moduleGetQueue(String baseUrl, String statusList, Integer skip, Integer top, boolean followCurrentAgency) {
            // As in getMemberCard, the base is part of the format pattern and must hold no '%'.
            // The boolean prints as "true" or "false", giving for example "...&current=true".
            return String.format(baseModuleQueue(baseUrl) + "?date=%1$s&skip=%2$s&top=%3$s&current=%4$s",
                    ValidateUtils.value(statusList), ValidateUtils.value(skip), ValidateUtils.value(top), followCurrentAgency);
        }

        public static String baseModuleQueue(String baseUrl) {
            // This is the shared prefix of both queue builders, so changing it moves both
            // endpoints.
            return baseUrl + "modules/queue/user";
        }

        public static String changeMobileNumber(String baseUrl) {
            // The mobile number change goes to the auth endpoint "change_authen", not to a profile
            // path.
            return baseUrl + "api/auth/change_authen";
        }

        public static String requestHelpCode(String baseUrl) {
            return baseUrl + "api/profile/me/help";
        }

        public static String cart(String baseUrl, String token, String returnUrl) {
            // returnUrl is followed by the fixed, unencoded text "//views/index?id=&header=false".
            // Token "t" and returnUrl "R" give
            // "Cart.aspx?token=t&return_url=R//views/index?id=&header=false". Under usual form
            // parsing, return_url takes "R//views/index?id=" and header=false becomes a separate
            // parameter.
            return baseUrl + "Cart.aspx?token=" + ValidateUtils.value(token)
                    + "&return_url=" + ValidateUtils.value(returnUrl) + "//views/index?id=&header=false";
        }

        public static String cart(String baseUrl, String returnUrl) {
            // Same as the overload above but without a token, so return_url is the first query
            // parameter.
            return baseUrl + "Cart.aspx?return_url=" + ValidateUtils.value(returnUrl) + "//views/index?id=&header=false";
        }

        public static String cartWithID(String baseUrl, String token, String returnUrl, String cartID) {
            // Targets AddItem.aspx with cartID first and unchecked. Its suffix is
            // "//views/index&header=false", without cart's "?id=".
            return baseUrl + "AddItem.aspx?id=" + cartID + "&token=" + ValidateUtils.value(token)
                    + "&return_url=" + ValidateUtils.value(returnUrl) + "//views/index&header=false";
        }

        public static String cartMc(String baseUrl, String token, String editAddressUrl, String returnUrl) {
            // editAddressUrl is inserted as given, without ValidateUtils.value or encoding,
            // between token and return_url.
            return baseUrl + "Cart.aspx?token=" + ValidateUtils.value(token) + "&edit_address_url=" + editAddressUrl
                    + "&return_url=" + ValidateUtils.value(returnUrl) + "//views/index?id=&header=false";
        }

        public static String register(String baseUrl) {
            return baseUrl + "api/auth/register";
        }

        public static String vertifyRegister(String baseUrl, String moduleId) {
            // moduleId passes through ValidateUtils.value, and the path ends in
            // "main/verify_register".
            return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/main/verify_register";
        }

        public static String vertifyAuthen(String baseUrl) {
            // This is the only verify call with a fixed path under "api/auth/" and no module id.
            return baseUrl + "api/auth/verify_authen";
        }

        public static String vertifyRegisterAuth(String baseUrl, String moduleId) {
            // Shares the "modules/{moduleId}/auth/" prefix with vertifyRegisterFacebookAuth; they
            // differ only in the last segment.
            return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/auth/validate_register";
        }

        public static String vertifyRegisterFacebookAuth(String baseUrl, String moduleId) {
            return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/auth/validate_facebook";
        }

        public static String marketDetailFull(String baseUrl, String campaignId) {
            // type=list2 and mode=all are fixed, and campaignId goes in unencoded.
            return baseUrl + "api/redeem?campaignId=" + campaignId + "&type=list2&mode=all";
        }

        public static String marketDetail(Context ctx,String baseUrl, String campaignId) {
            // Starts empty and is always replaced by one of the two branches.
            String url = "";
            // A base containing "modules" uses "campaign/detail" with the id as a parameter; any
            // other base puts the id in the path under "api/campaign/". With campaignId "5" these
            // give "campaign/detail?campaignId=5&format=json..." and
            // "api/campaign/5?format=json...". The locale comes from LanguageUtils.getLanguage
            // applied to the Context and then again to that result.
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign/detail?campaignId=" + campaignId + "&format=json&type=full&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
            } else {
                url = baseUrl + "api/campaign/" + campaignId + "?format=json&type=full&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
            }
            return url;
        }

        public static String marketDetailRelate(Context ctx,String baseUrl, String campaignId, String walletCard, String redeemMedia) {
            String url = "";
            // Same branching as marketDetail, with with_relate=true placed before device_locale.
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign/detail?campaignId=" + campaignId + "&format=json&type=full&with_relate=true&device_locale="+LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
            } else {
                url = baseUrl + "api/campaign/" + campaignId + "?format=json&type=full&with_relate=true&device_locale="+LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
            }

            // walletcard and redeem_media are added together only when both pass notEmptyOrNull.
            // If either fails, neither appears.
            if(ValidateUtils.notEmptyOrNull(walletCard) && ValidateUtils.notEmptyOrNull(redeemMedia)) {
                url += "&walletcard=" + walletCard + "&redeem_media=" + redeemMedia;
            }
            return url;
        }

        public static String marketDetailRelate(Context ctx,String baseUrl, String campaignId, String walletCard, String redeemMedia, String type) {
            String url = "";
            // type takes the place of the fixed "full" used by the five-argument overload. It is
            // not checked, so a null type prints "type=null".
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign/detail?campaignId=" + campaignId + "&format=json&type=" + type + "&with_relate=true&device_locale="+LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
            } else {
                url = baseUrl + "api/campaign/" + campaignId + "?format=json&type=" + type + "&with_relate=true&device_locale="+LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
            }

            // Same pairing rule as the overload above: both values or neither.
            if(ValidateUtils.notEmptyOrNull(walletCard) && ValidateUtils.notEmptyOrNull(redeemMedia)) {
                url += "&walletcard=" + walletCard + "&redeem_media=" + redeemMedia;
            }
            return url;
        }

        public static String menuMarketList(Context ctx, String baseUrl, String modelId, String agencyId) {
            // agencyId is appended last and unchecked. The three-argument overload leaves out
            // locationAgencyId entirely.
            return baseUrl + "api/campaigncat/menu?config=" + ValidateUtils.value(modelId) + "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx)) + "&locationAgencyId=" + agencyId;
        }

        public static String menuMarketList(Context ctx, String baseUrl, String modelId) {
            return baseUrl + "api/campaigncat/menu?config=" + ValidateUtils.value(modelId) + "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
        }

        public static String menuMarketListWithCampaign(Context ctx, String baseUrl, String modelId) {
            // Differs from menuMarketList only in the "menu_campaigns" path.
            return baseUrl + "api/campaigncat/menu_campaigns?config=" + ValidateUtils.value(modelId) + "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
        }

        public static String notification(String baseUrl) {
            // Sorting is fixed to createdate_desc; the method takes no paging arguments.
            return baseUrl + "api/noti?format=json&sortby=createdate_desc";
        }

        public static String readNotification(String baseUrl, String id) {
            // id is sent as the ids parameter exactly as given.
            return baseUrl + "api/noti/read?ids=" + id + "&format=json";
        }

        public static String trackNotification(String baseUrl, String ids, String action) {
            // action becomes the last path segment: ids "9" and action "open" give
            // "api/pushnoti/9/open".
            return baseUrl + "api/pushnoti/" + ids + "/" + action;
        }

        public static String trackReceiveNotification(String baseUrl, String ids, String notiType, String device_locale) {
            // The device_locale argument goes out as the message parameter, wrapped in
            // ValidateUtils.value. notiType is sent unchecked.
            return baseUrl + "api/pushnoti/" + ids + "/receive?notitype=" + notiType + "&message=" + ValidateUtils.value(device_locale);
        }

        public static String topupConfig(String baseUrl, String configId) {
            return baseUrl + "api/config/" + configId;
        }

        public static String topupConfigIcon(String baseUrl, String packageName, String fileName) {
            // No fixed segment is added, so the base must carry the whole prefix before
            // packageName.
            return baseUrl + packageName + "/" + fileName;
        }

        public static String apiBlobConfig(String baseUrl, String configId) {
            // Adds "/blob" under "api/config/". blobConfig below uses "config/" with no "api/".
            return baseUrl + "api/config/" + configId + "/blob";
        }

        public static String blobConfig(String baseUrl, String configId) {
            return baseUrl + "config/" + configId;
        }


        public static String marketList(Context ctx,String baseUrl, String categoryId, String modelId,
                                        String offset, String query, String startDate, String limit) {
            String url = "";
            // A base containing "modules" uses "campaign", any other "api/campaign". byConfig,
            // config and skip are always present, and modelId is unchecked, so a null prints as
            // "config=null".
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            } else {
                url = baseUrl + "api/campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            }
            // cat is added only when ValidateUtils.value(categoryId) is not the empty string. The
            // same test gates startdate and top below.
            if (!ValidateUtils.value(categoryId).equals("")) {
                url += "&cat=" + ValidateUtils.value(categoryId);
            }
            // The q parameter is always sent, as "&q=" when there is no query. The query is
            // percent-encoded, so spaces become %20 and characters such as '&', '#' and '=' are
            // escaped. For example, "red shoe" gives "&q=red%20shoe".
            if (query == null) {
                url += "&q=";
            } else {
                url += "&q=" + Uri.encode(query);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                url += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(limit).equals(""))
                url += "&top=" + ValidateUtils.value(limit);

            // device_locale is always appended last; none of the configList variants below add it.
            url += "&device_locale="+LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));

            return url;
        }

        /**
         * Same builder as marketList without device_locale, plus an optional sponsorId. Parameter
         * order is byConfig, config, skip, sponsorId, cat, q, startdate, top.
         */
        public static String configList(String baseUrl, String categoryId, String sponSorCamId, String modelId,
                                        String offset, String query, String startDate, String limit) {
            String url = "";
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            } else {
                url = baseUrl + "api/campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            }
            // sponsorId comes before cat and follows the same empty test.
            if (!ValidateUtils.value(sponSorCamId).equals("")) {
                url += "&sponsorId=" + ValidateUtils.value(sponSorCamId);
            }
            if (!ValidateUtils.value(categoryId).equals("")) {
                url += "&cat=" + ValidateUtils.value(categoryId);
            }
            // As in marketList, q is always present and percent-encoded when given.
            if (query == null) {
                url += "&q=";
            } else {
                url += "&q=" + Uri.encode(query);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                url += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(limit).equals(""))
                url += "&top=" + ValidateUtils.value(limit);
            return url;
        }

        /**
         * configList without a sponsor id.
         */
        public static String configList(String baseUrl, String categoryId, String modelId,
                                        String offset, String query, String startDate, String limit) {
            // Passes null as sponSorCamId, which is then left out only if
            // ValidateUtils.value(null) returns the empty string.
            return configList(baseUrl, categoryId, null, modelId, offset, query, startDate, limit);
        }

        /**
         * Same as configList, with locationAgencyId in sponsorId's place before cat.
         */
        public static String configListLocationAgencyId(String baseUrl, String categoryId, String agencyId, String modelId,
                                                        String offset, String query, String startDate, String limit) {
            String url = "";
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            } else {
                url = baseUrl + "api/campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            }
            // agencyId is dropped when ValidateUtils.value gives the empty string.
            if (!ValidateUtils.value(agencyId).equals("")) {
                url += "&locationAgencyId=" + ValidateUtils.value(agencyId);
            }
            if (!ValidateUtils.value(categoryId).equals("")) {
                url += "&cat=" + ValidateUtils.value(categoryId);
            }
            if (query == null) {
                url += "&q=";
            } else {
                url += "&q=" + Uri.encode(query);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                url += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(limit).equals(""))
                url += "&top=" + ValidateUtils.value(limit);
            return url;
        }

        /**
         * Extends configList with sortby and tags after top.
         */
        public static String configListBySort(String baseUrl, String categoryId, String sponSorCamId, String modelId,
                                              String offset, String query, String startDate, String limit, String sortBy, String tags) {
            String url = "";
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            } else {
                url = baseUrl + "api/campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            }
            if (!ValidateUtils.value(sponSorCamId).equals("")) {
                url += "&sponsorId=" + ValidateUtils.value(sponSorCamId);
            }
            if (!ValidateUtils.value(categoryId).equals("")) {
                url += "&cat=" + ValidateUtils.value(categoryId);
            }
            if (query == null) {
                url += "&q=";
            } else {
                url += "&q=" + Uri.encode(query);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                url += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(limit).equals(""))
                url += "&top=" + ValidateUtils.value(limit);
            // sortBy and tags are tested with != null rather than for emptiness, so an empty
            // sortBy still adds "&sortby=" followed by whatever ValidateUtils.value returns.
            if (sortBy != null)
                url += "&sortby=" + ValidateUtils.value(sortBy);
            if (tags != null) {
                url += "&tags=" + ValidateUtils.value(tags);
            }
            return url;
        }

        /**
         * Every optional filter here, sortBy included, is dropped when empty.
         */
        public static String configListBySort(String baseUrl, String categoryId, String sponSorCamId, String modelId,
                                              String offset, String query, String startDate, String limit, String sortBy, String maxPoints, String minPoints, String tags) {
            String url = "";
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            } else {
                url = baseUrl + "api/campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            }
            if (!ValidateUtils.value(sponSorCamId).equals("")) {
                url += "&sponsorId=" + ValidateUtils.value(sponSorCamId);
            }
            if (!ValidateUtils.value(categoryId).equals("")) {
                url += "&cat=" + ValidateUtils.value(categoryId);
            }
            if (query == null) {
                url += "&q=";
            } else {
                url += "&q=" + Uri.encode(query);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                url += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(limit).equals(""))
                url += "&top=" + ValidateUtils.value(limit);
            if (!ValidateUtils.value(sortBy).equals("")) {
                url += "&sortby=" + ValidateUtils.value(sortBy);
            }
            // maxpoints and then minpoints follow sortby, each dropped when ValidateUtils.value
            // gives "". tags still uses the != null test, so an empty tags string adds "&tags=".
            if (!ValidateUtils.value(maxPoints).equals("")) {
                url += "&maxpoints=" + ValidateUtils.value(maxPoints);
            }
            if (!ValidateUtils.value(minPoints).equals("")) {
                url += "&minpoints=" + ValidateUtils.value(minPoints);
            }
            if (tags != null) {
                url += "&tags=" + ValidateUtils.value(tags);
            }
            return url;
        }

        /**
         * Extends the first configListBySort, keeping its null test for sortBy and adding center
         * and location after sortby.
         */
        public static String configListBySortLatlng(String baseUrl, String categoryId, String sponSorCamId, String modelId,
                                                    String offset, String query, String startDate, String limit, String sortBy, String radius, String latlng, String googlePlaceId) {
            String url = "";
            if (baseUrl.contains("modules")) {
                url = baseUrl + "campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            } else {
                url = baseUrl + "api/campaign" + "?byConfig=true&config=" + modelId + "&skip=" + ValidateUtils.value(offset);
            }
            if (!ValidateUtils.value(sponSorCamId).equals("")) {
                url += "&sponsorId=" + ValidateUtils.value(sponSorCamId);
            }
            if (!ValidateUtils.value(categoryId).equals("")) {
                url += "&cat=" + ValidateUtils.value(categoryId);
            }
            if (query == null) {
                url += "&q=";
            } else {
                url += "&q=" + Uri.encode(query);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                url += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(limit).equals(""))
                url += "&top=" + ValidateUtils.value(limit);
            if (sortBy != null)
                url += "&sortby=" + ValidateUtils.value(sortBy);
            // center carries latlng and location carries googlePlaceId. Each is added only when
            // notEmptyOrNull accepts it, independently of the other.
            if (ValidateUtils.notEmptyOrNull(latlng))
                url += "&center=" + ValidateUtils.value(latlng);
            if (ValidateUtils.notEmptyOrNull(googlePlaceId))
                url += "&location=" + ValidateUtils.value(googlePlaceId);
            return url;
        }

        public static String imageMenu(String baseUrl, String menuId, String defaultImage, boolean isActive) {
            String url = "";
            // An empty or null menuId returns the default image value itself, not a server URL.
            if (ValidateUtils.emptyOrNull(menuId)) return ValidateUtils.value(defaultImage);
            // The active state is folded into the id segment: menuId "3" gives
            // "api/campaigncat/3_active/picture" or "3_inactive/picture".
            if (isActive) url = baseUrl + "api/campaigncat/" + menuId + "_active/picture";
            else url = baseUrl + "api/campaigncat/" + menuId + "_inactive/picture";
            return url;
        }

        public static String detail(Context ctx, String baseUrl, String campaignId) {
            // Always the "api/campaign" form with type=full; unlike marketDetail, it never checks
            // for "modules".
            return baseUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "?format=json&type=full&device_locale="+LanguageUtils.getLanguage(LanguageUtils.getLanguage(ctx));
        }

        public static String like(String baseUrl, String campaignId) {
            return baseUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/likes";
        }

        public static String shared(String baseUrl, String page_id, String post_id) {
            // post_id joins the page id and post id with '_': page "p" and post "q" give
            // "post_id=p_q".
            return baseUrl + "api/facebook/share?post_id=" + ValidateUtils.value(page_id) + "_" + ValidateUtils.value(post_id);
        }

        public static String myPoints(String baseUrl) {
            return baseUrl + "api/profile/me/updated_points";
        }

        /**
         * A base URL containing "modules" drops the "api/" prefix.
         */
        public static String pointLog(String baseUrl, String month, String lastRowKey, String type) {
            // month, lastRowKey and type pass through ValidateUtils.value and are always present
            // in both forms.
            if (baseUrl.contains("modules"))
                return baseUrl + "log/points?month=" + ValidateUtils.value(month) + "&lastRowKey=" + ValidateUtils.value(lastRowKey) + "&type=" + ValidateUtils.value(type);
            else
                return baseUrl + "api/log/points?month=" + ValidateUtils.value(month) + "&lastRowKey=" + ValidateUtils.value(lastRowKey) + "&type=" + ValidateUtils.value(type);
        }


        public static String myCountCart(String baseUrl) {
            return baseUrl + "api/cart/count";
        }

        public static String addCart(String baseUrl, String campaignId) {
            // campaignId is a path segment here; addCarts below posts to a fixed path instead.
            return baseUrl + "api/cart/" + campaignId + "/add";
        }

        public static String addCarts(String baseUrl) {
            return baseUrl + "api/cart/adds";
        }

        public static String review(String baseUrl, String campaignId, String rowkey) {
            // rowkey is sent under the name lastRowKey.
            return baseUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/buzz?format=json&lastRowKey=" + ValidateUtils.value(rowkey);
        }

        public static String replyByUserNotification(String baseUrl, String rowKey) {
            return baseUrl + "api/buzz/" + ValidateUtils.value(rowKey) + "?format=json";
        }

        public static String replyByUserNotificationModule(String baseUrl, String moduleId, String rowKey) {
            // The module form sends rowKey as an unchecked query parameter instead of a path
            // segment.
            return baseUrl + "modules/" + moduleId + "/buzz?format=json&rowkey=" + rowKey;
        }

        /**
         * The logged string is identical to the returned one.
         */
        public static String reply(String baseUrl, String rowKey, String lastRowKey) {
            // Logg.i runs on every call before the value is returned.
            Logg.i(baseUrl + "api/buzz/" + ValidateUtils.value(rowKey) + "/comments?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey));
            return baseUrl + "api/buzz/" + ValidateUtils.value(rowKey) + "/comments?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey);
        }

        public static String replyModule(String baseUrl, String moduleId, String rowkey) {
            // Module form: rowkey goes in the rowkey parameter rather than the path.
            return baseUrl + "modules/" + moduleId + "/buzz/comments?format=json&rowkey=" + ValidateUtils.value(rowkey);
        }

        public static String requestHelp(String baseUrl, String code, String rowkey) {
            // code is prefixed with "f-": code "7" gives "api/buzz/f-7/list".
            return baseUrl + "api/buzz/f-" + ValidateUtils.value(code) + "/list?format=json&lastRowKey=" + ValidateUtils.value(rowkey);
        }

        public static String requestHelp(String baseUrl, String code, String rowkey, String campaignId) {
            // campaignId is always appended, unchecked, so a null prints "campaignId=null".
            return baseUrl + "api/buzz/f-" + ValidateUtils.value(code) + "/list?format=json&lastRowKey=" + ValidateUtils.value(rowkey) + "&campaignId=" + campaignId;
        }

        public static String requestHelpModule(String baseUrl, String moduleId, String rowkey, String campaignId) {
            String url = baseUrl + "modules/" + moduleId + "/buzz/list?format=json&lastRowKey=" + ValidateUtils.value(rowkey);

            // Here campaignId is added only when notEmptyOrNull accepts it.
            if (ValidateUtils.notEmptyOrNull(campaignId))
                url += "&campaignId=" + campaignId;

            return url;
        }

        public static String postRequestHelp(String baseUrl, String code) {
            // Uses the same "f-" prefix as requestHelp, but code is not wrapped.
            return baseUrl + "api/buzz/f-" + code + "/buzz";
        }

        public static String postRequestHelpModule(String baseUrl, String moduleId) {
            // "buzz/buzz" is the literal path: the segment is repeated.
            return baseUrl + "modules/" + moduleId + "/buzz/buzz";
        }

        public static String post(String baseUrl, String campaignId) {
            return baseUrl + "api/campaign/" + campaignId + "/buzz";
        }

        public static String postReply(String baseUrl, String code) {
            return baseUrl + "api/buzz/" + code + "/comments";
        }

        public static String postReplyModule(String baseUrl, String moduleId) {
            return baseUrl + "modules/" + moduleId + "/buzz/comments";
        }

        public static String likeComment(String baseUrl, String code, boolean isLike) {
            String url = "";
            // Unliking reuses the likes path and adds method=delete.
            if (isLike) url = baseUrl + "api/buzz/" + code + "/likes";
            else url = baseUrl + "api/buzz/" + code + "/likes?method=delete";
            return url;
        }

        public static String redeem(String baseUrl, String campaignId) {
            return baseUrl + "api/campaign/" + campaignId + "/redeem";
        }

        public static String updateShippingAddress(String baseUrl) {
            // Unlike the other paths, this one ends with '/'.
            return baseUrl + "api/profile/me/shipping/";
        }

        public static String zipcode(String baseUrl, String zipCode) {
            return baseUrl + "api/main/postcode?zip_code=" + zipCode;
        }

        public static String purchase(String baseUrl, String config, String offset) {
            // config and offset pass through ValidateUtils.value, with byConfig=true between them.
            return baseUrl + "api/redeem?config=" + ValidateUtils.value(config) + "&byConfig=true&skip=" + ValidateUtils.value(offset);
        }

        public static String purchaseUsed(String baseUrl, String purchaseId) {
            // purchaseId passes through ValidateUtils.value, and header=false is fixed.
            return baseUrl + "api/redeem/" + ValidateUtils.value(purchaseId) + "/use?header=false";
        }

        public static String purchaseGetAppInstall(String baseUrl) {
            return baseUrl + "api/redeem?mode=uninstall&format=json&type=list2";
        }

        public static String purchaseVerify(String baseUrl, String campaignId) {
            return baseUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/verify?type=manual";
        }

        public static String nationalities(String baseUrl) {
            return baseUrl + "api/main/nationalities";
        }

        public static String educations(String baseUrl) {
            return baseUrl + "api/main/educations";
        }

        public static String occupations(String baseUrl) {
            return baseUrl + "api/main/occupations";
        }

        public static String incomePerMonth(String baseUrl) {
            return baseUrl + "api/main/income_per_month";
        }

        public static String interests(String baseUrl) {
            return baseUrl + "api/main/interests";
        }

        public static String visitingPurposes(String baseUrl) {
            return baseUrl + "api/main/visiting_purposes";
        }

        public static String purchaseVerifyAuto(String baseUrl) {
            return baseUrl + "api/main/log_verify";
        }

        public static String purchaseWinner(String baseUrl, String campaignId) {
            return baseUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/winner";
        }

        public static String detailOffice(String baseUrl, String campaignId) {
            return baseUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "?format=json&type=office";
        }

        public static String getImageProfile(String baseUrl, String authToken) {
            // System.currentTimeMillis() goes in as the time parameter, so each call yields a
            // different URL for the same picture. authToken is appended last, as given.
            return baseUrl + "api/profile/me/picture?time=" + System.currentTimeMillis() + "&type=large&token=" + authToken;
        }

        public static String getImageById(String baseUrl, String id) {
            // Here the timestamp is a path segment rather than a parameter.
            return baseUrl + "api/profile/" + ValidateUtils.value(id) + "/picture/" + System.currentTimeMillis() + "?type=large";
        }

        public static String getImageFacebook(String fbId) {
            // Uses the Facebook Graph host directly and takes no base URL.
            return "https://graph.facebook.com/" + fbId + "/picture?type=large";
        }

        public static String getOtp(String baseUrl, String appId, String uuid, String contactNumber) {
            // Parameters appear in the order contact_number, app_id, uuid, each wrapped in
            // ValidateUtils.value.
            return baseUrl + "api/auth/otp?contact_number=" + ValidateUtils.value(contactNumber) + "&app_id=" + ValidateUtils.value(appId) + "&uuid=" + ValidateUtils.value(uuid);
        }

        public static String authOTP(String baseUrl) {
            return baseUrl + "api/auth/bzbs_authen";
        }

        public static String profile(String baseUrl) {
            return baseUrl + "api/profile/me";
        }

        public static String profileModule(String baseUrl, String moduleId) {
            return baseUrl + "modules/" + moduleId + "/profile";
        }

        public static String place(String baseUrl, String agencyId, String latlng, String radius) {
            // require_campaign=false and mode=nearby are fixed. radius is sent as distance,
            // unchecked.
            return baseUrl + "api/place?agencyId=" + ValidateUtils.value(agencyId) + "&require_campaign=false&mode=nearby&center="
                    + ValidateUtils.value(latlng) + "&distance=" + radius;
        }

        public static String placeSearch(String baseUrl, String agencyId, String latlng, String radius, String query) {
            // query goes to Uri.encode directly, without ValidateUtils.value.
            return baseUrl + "api/place?agencyId=" + ValidateUtils.value(agencyId) + "&require_campaign=false&mode=nearby&center="
                    + ValidateUtils.value(latlng) + "&distance=" + radius + "&q=" + Uri.encode(query);
        }

        public static String place(String baseUrl, String agencyId, String latlng, String radius, String limit) {
            // Same nearby search with limit added as top, unchecked.
            return baseUrl + "api/place?agencyId=" + ValidateUtils.value(agencyId) + "&require_campaign=false&mode=nearby&center="
                    + ValidateUtils.value(latlng) + "&distance=" + radius + "&top=" + limit;
        }

        public static String placeByLocationId(String baseUrl, String locationId, String latlng) {
            // locationId is a path segment and latlng is the center parameter.
            return baseUrl + "api/place/" + ValidateUtils.value(locationId) + "?center=" + ValidateUtils.value(latlng);
        }

        public static String placeModule(String baseUrl, String agencyId, String latlng, String radius) {
            // agencyId is a path segment followed by "/config", and radius is sent as distance.
            return baseUrl + "api/place/" + ValidateUtils.value(agencyId) + "/config?center=" + ValidateUtils.value(latlng) + "&distance=" + radius;
        }

        /**
         * The radius parameter is added only when it is non-empty. key and radius go in as given,
         * and only address passes through ValidateUtils.value and is percent-encoded.
         */
        public static String mapGoogle(String address, String key, String radius) {
            if (ValidateUtils.notEmptyOrNull(radius)) {
                return googleBase + "maps/api/place/textsearch/json?key=" + key + "&query=" + Uri.encode(ValidateUtils.value(address)) + "&radius=" + radius;
            } else
                return googleBase + "maps/api/place/textsearch/json?key=" + key + "&query=" + Uri.encode(ValidateUtils.value(address));
        }

        public static String mapGoogle(String address, String key, String radius, String latlng) {
            if (ValidateUtils.notEmptyOrNull(radius)) {
                // latlng goes in as location, unencoded and unchecked, in both radius branches.
                return googleBase + "maps/api/place/textsearch/json?key=" + key + "&query=" + Uri.encode(ValidateUtils.value(address)) + "&radius=" + radius + "&location=" + latlng;
            } else
                return googleBase + "maps/api/place/textsearch/json?key=" + key + "&query=" + Uri.encode(ValidateUtils.value(address)) + "&location=" + latlng;
        }

        public static String mapGoogleNearby(String latlng, String key, String radius) {
            if (ValidateUtils.notEmptyOrNull(radius)) {
                // Nearby search keys on location instead of a text query, with the same optional
                // radius rule.
                return googleBase + "maps/api/place/nearbysearch/json?key=" + key + "&location=" + ValidateUtils.value(latlng) + "&radius=" + radius;
            } else
                return googleBase + "maps/api/place/nearbysearch/json?key=" + key + "&location=" + ValidateUtils.value(latlng);
        }

        public static String mapGoogleDetail(String latlng, String key) {
            // Geocode lookup by latlng, with key appended last.
            return googleBase + "maps/api/geocode/json?latlng=" + ValidateUtils.value(latlng) + "&key=" + key;
        }

        public static String transferPoints(String baseUrl) {
            // Points transfer goes under "api/auth/", while transferCoins below uses
            // "api/profile/me/".
            return baseUrl + "api/auth/transfer";
        }

        public static String transferCoins(String baseUrl) {
            return baseUrl + "api/profile/me/transfer";
        }

        public static String fullImage(String baseUrl, String fullImage, String leafletId) {
            // A non-empty fullImage is rewritten, not rebuilt: "-large" is inserted before every
            // '?', so "P?x=1" becomes "P-large?x=1", and a value with no '?' comes back unchanged.
            // Otherwise the URL is built from leafletId.
            if (ValidateUtils.notEmpty(ValidateUtils.value(fullImage)))
                return ValidateUtils.value(fullImage).replace("?", "-large?");
            else
                return baseUrl + "api/campaign/" + ValidateUtils.value(leafletId) + "/picture?type=large";
        }

        public static String fullImageBlob(String baseUrl, String leafletUuid) {
            // leafletUuid is followed by "-large" and a millisecond time parameter, so repeated
            // calls never give the same string.
            return baseUrl + "campaigns/" + leafletUuid + "-large?time=" + System.currentTimeMillis();
        }

        public static String fullImageOriginal(String baseUrl, String fullImage, String leafletId) {
            // Same rewrite as fullImage, with "-original" in place of "-large" and type=original
            // in the fallback.
            if (ValidateUtils.notEmpty(ValidateUtils.value(fullImage)))
                return ValidateUtils.value(fullImage).replace("?", "-original?");
            else
                return baseUrl + "api/campaign/" + ValidateUtils.value(leafletId) + "/picture?type=original";
        }

        public static String imageBadge(String baseUrl, String code, boolean isDisable) {
            String url = baseUrl + "api/badge/" + ValidateUtils.value(code) + "/picture?type=large";
            // disable=true is appended only for the disabled picture.
            if (isDisable) {
                url += "&disable=true";
            }
            return url;
        }

        public static String imageBadgeUnlock(String baseUrl, String location, boolean isBadge) {
            String url = "";
            // isBadge selects the "badges/" folder and false selects "missions/". location is
            // appended as given.
            if (isBadge) return baseUrl + "badges/" + location;
            else url = baseUrl + "missions/" + location;
            return url;
        }

        public static String badge(String baseUrl, String id) {
            return baseUrl + "api/profile/" + id + "/badges";
        }

        public static String badge(String baseUrl, String id, String campaignGroup) {
            // campaignGroup is sent as the group parameter, unchecked.
            return baseUrl + "api/profile/" + id + "/badges?group=" + campaignGroup;
        }

        public static String logistic(String baseUrl, String code) {
            return baseUrl + "logistic/status.html?code=" + code;
        }

        public static String deviceUpdate(String baseUrl) {
            return baseUrl + "api/auth/update_device";
        }

        public static String resumeNoToken(String baseUrl, String version) {
            // client_version is the only parameter.
            return baseUrl + "api/auth/version?client_version=" + version;
        }

        public static String deviceResume(String baseUrl) {
            return baseUrl + "api/auth/device_resume";
        }

        public static String campaignNoFull(String baseUrl, String id) {
            return baseUrl + "api/campaign/" + id;
        }

        public static String dashboard(String baseUrl, String packageName, String locale) {
            // locale is added only when notNullOrEmpty accepts it; packageName is always sent as
            // app_name.
            if (ValidateUtils.notNullOrEmpty(locale)) {
                return baseUrl + "api/main/dashboard?app_name=" + packageName + "&locale=" + locale;
            } else
                return baseUrl + "api/main/dashboard?app_name=" + packageName;
        }

        public static String dashboardCustom(String baseUrl, String dashboardId, String locale) {
            // There are four cases: module or api path, each with or without locale. For example,
            // a non-module base, id "d" and locale "en" give "api/dashboard/d?locale=en".
            if (baseUrl.contains("modules")) {
                if (ValidateUtils.notNullOrEmpty(locale)) {
                    return baseUrl + "dashboard/" + dashboardId + "?locale=" + locale;
                } else
                    return baseUrl + "dashboard/" + dashboardId;
            } else {
                if (ValidateUtils.notNullOrEmpty(locale)) {
                    return baseUrl + "api/dashboard/" + dashboardId + "?locale=" + locale;
                } else
                    return baseUrl + "api/dashboard/" + dashboardId;
            }
        }

        public static String shared(String baseUrl) {
            return baseUrl + "api/facebook/dialog/feed";
        }

        public static String imageMapGoogle(LatLngModel latLng, String zoom, String width, String height) {
            // latLng must be non-null, since its getters supply both the center and the marker.
            // zoom, width and height go through two-argument ValidateUtils.value with 17, 640 and
            // 280 as second arguments. "%7C" is the percent-encoded '|' separating the marker
            // colour from its position.
            return googleBase + "maps/api/staticmap?"
                    + "center=" + latLng.getLatitude() + "," + latLng.getLongitude() + "&zoom="
                    + ValidateUtils.value(zoom, 17) + "&size=" + ValidateUtils.value(width, 640) + "" +
                    "x" + ValidateUtils.value(height, 280) + "&markers=color:red%7C"
                    + latLng.getLatitude() + "," + latLng.getLongitude();
        }

        public static String addressList(String baseUrl, String moduleId, String id, boolean get1Id) {
            // A non-empty id selects one address by key whatever get1Id is. Otherwise get1Id
            // chooses the singular "address" path over "addresses".
            if (ValidateUtils.notEmptyOrNull(id))
                return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/profile/me/address" + "?key=" + ValidateUtils.value(id);
            else {
                if (get1Id) {
                    return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/profile/me/address";
                } else {
                    return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/profile/me/addresses";
                }
            }
        }

        public static String addressListApi(String baseUrl, String id, boolean get1Id) {
            // Same three-way choice as addressList, under "api/profile/me" without a module.
            if (ValidateUtils.notEmptyOrNull(id))
                return baseUrl + "api/profile/me/address" + "?key=" + ValidateUtils.value(id);
            else {
                if (get1Id) {
                    return baseUrl + "api/profile/me/address";
                } else {
                    return baseUrl + "api/profile/me/addresses";
                }
            }
        }

        public static String subZone(String baseUrl, String moduleId, String subzoneId) {
            // moduleId and subzoneId both pass through ValidateUtils.value.
            return baseUrl + "modules/" + ValidateUtils.value(moduleId) + "/branch?subzoneId=" + ValidateUtils.value(subzoneId);
        }

        public static String authFacebook(String baseUrl, String moduleId) {
            // moduleId goes in unwrapped, as in authRegister below.
            return baseUrl + "modules/" + moduleId + "/auth/facebook";
        }

        public static String authRegister(String baseUrl, String moduleId) {
            return baseUrl + "modules/" + moduleId + "/auth/register";
        }

        public static String doFavourtie(String baseUrl, String campaignId) {
            // Same "favourite" path serves any method the caller uses; campaignId is unchecked.
            return baseUrl + "api/campaign/" + campaignId + "/favourite";
        }

        public static String stickerSet(String baseUrl) {
            return baseUrl + "api/config/buzzebees";
        }

        public static String stickerList(String baseUrl) {
            return baseUrl + "api/stickerset";
        }

        public static String marital(String baseUrl) {
            return baseUrl + "api/main/marital_status";
        }

        public static String religions(String baseUrl) {
            return baseUrl + "api/main/religions";
        }

        public static String getFavourtie(String baseUrl) {
            return baseUrl + "api/profile/me/favourite_campaign";
        }

        public static String consentOption(String baseUrl, String moduleId) {
            // consent sits under the module's "main" path; moduleId is unchecked.
            return baseUrl + "modules/" + moduleId + "/main/consent";
        }
    }



}
