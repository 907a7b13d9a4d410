/*
 * Wraps the Hawk encrypted key-value store as the one place where session, profile, device and
 * app-setting values are kept, through two nested static classes: Get reads one key and Put writes
 * one. initial must run once before any other call, because every read and write goes through
 * Hawk. Most Put methods write with Hawk.putObservable and subscribe the one shared observer. A
 * few writers (login, profile, locale, versionNote) fan one model out into several keys. The
 * single-key Get readers catch any exception and return the same fallback used for a missing key,
 * and clear drops the session keys while device and setting keys remain.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelleren.libs.models.card.ItemCard;
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.sticker.StickerListModel;
import com.pelleren.libs.models.sticker.StickerSetModel;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.ArrayList;

import rx.Observer;

/**
 * Holds no instance state: every member is static and every value lives in Hawk under the string
 * key written in each method, so a key must be spelled the same in Get, Put and clear.
 */
public class UserPref {

    /**
     * Fallback that the string getters return for a missing key or a failed read; notUserFunction
     * compares against it to decide that nothing is stored.
     */
    private static final String empty = "";

    /**
     * Every other method here goes through Hawk, so this setup has to be done first. The
     * encryption password is taken from the package name, and LogLevel.FULL makes Hawk log its
     * operations.
     */
    public static void initial(Context context) {
        Hawk.init(context)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.HIGHEST)
                .setPassword(context.getPackageName())
                .setLogLevel(LogLevel.FULL)
                .build();
    }

    /**
     * Removes the login and account keys, from the tokens and profile to the cart, points and
     * version flags. Keys not listed are left in place and keep their values after this call, for
     * example hostname, isDebug, imei, os, carrier, mac_address, device, introPlay, acceptTerm,
     * the sticker keys, notificationUnRead, schemeIntent and profileTest. A new session key must
     * be added to this list too, or it will outlive clear.
     */
    public static void clear() {
        Hawk.remove("login", "facebookId", "profile", "tokenBuzz", "tokenFacebook", "tokenWallet", "cardList","device_account",
                "cardWallet", "locale", "versionNote", "allowUse", "newVersion", "gcmRegisterId", "point", "registerId", "cart",
                "userCode", "joinDate", "LoginType");
    }

    /**
     * Shared subscriber for every putObservable write; the write runs once this is subscribed.
     * onNext discards the Boolean result and onError only prints the stack trace, so no Put caller
     * gets any signal back.
     */
    private static Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(Boolean aBoolean) {

        }
    };

    /**
     * Returns true when no tokenBuzz is stored, and shows a short toast asking the user to log in.
     * False means a token exists and the caller may go on. Get.tokenBuzz turns both a missing key
     * and a failed read into empty, so the user counts as logged out in both cases.
     */
    public static boolean notUserFunction(Context context) {
        if (Get.tokenBuzz().equals(empty)) {
            Toast.makeText(context, "กรุณาล็อคอินเข้าสู่ระบบ", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Writes to a separate profileTest key. clear does not remove that key, and only test() reads
     * it back.
     */
    public static void test(ProfileModel profile) {
        try {
            Hawk.putObservable("profileTest", profile).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns what test(ProfileModel) stored, or a new empty ProfileModel when nothing is stored
     * or the read fails.
     */
    public static ProfileModel test() {
        try {
            return Hawk.get("profileTest", new ProfileModel());
        } catch (Exception e) {
            e.printStackTrace();
            return new ProfileModel();
        }
    }

    /**
     * Readers, one per key. The fallback objects are new instances on each call, so changing one
     * has no effect on what is stored until it is passed back to Put.
     */
    public static class Get {
        /**
         * Reads the value that Put.schemeIntent wrote with a direct Hawk.put; clear does not
         * remove this key.
         */
        public static String schemeIntent() {
            try {
                return Hawk.get("schemeIntent", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }
        /**
         * Defaults to false, so an install that never set the flag reads as non-debug; clear keeps
         * this key.
         */
        public static boolean isDebug() {
            try {
                return Hawk.get("isDebug", false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Returns the built-in default host both when Put.hostname was never called and when the
         * read fails; clear keeps this key.
         */
        public static String hostname() {
            try {
                return Hawk.get("hostname", "apihost.example");
            } catch (Exception e) {
                e.printStackTrace();
                return "apihost.example";
            }
        }

        /**
         * Put.login also splits this model into the tokenBuzz, tokenWallet, locale, versionNote
         * and point keys, so those values can be read without loading the whole model.
         */
        public static LoginFacebookModel login() {
            try {
                return Hawk.get("login", new LoginFacebookModel());
            } catch (Exception e) {
                e.printStackTrace();
                return new LoginFacebookModel();
            }
        }


        /**
         * Defaults to LoginType.Skip, so an install that never stored a type, or one whose key
         * clear removed, reads as Skip.
         */
        public static LoginType loginType() {
            try {
                return Hawk.get("LoginType", LoginType.Skip);
            } catch (Exception e) {
                e.printStackTrace();
                return LoginType.Skip;
            }
        }

        /**
         * Empty until Put.facebookId stores an id; clear removes this key.
         */
        public static String facebookId() {
            try {
                return Hawk.get("facebookId", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Profile stored by Put.profile. Put.locale reads it through this method, changes the
         * locale and writes it back.
         */
        public static ProfileModel profile() {
            try {
                return Hawk.get("profile", new ProfileModel());
            } catch (Exception e) {
                e.printStackTrace();
                return new ProfileModel();
            }
        }

        /**
         * Session token. An empty result is what notUserFunction and tokenBuzzBuyPoint treat as
         * having no token. It is written by Put.login, by Put.profile when reSetToken is true, or
         * directly by Put.tokenBuzz.
         */
        public static String tokenBuzz() {
            try {
                return Hawk.get("tokenBuzz", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Written only by Put.tokenFacebook; Put.login does not touch this key.
         */
        public static String tokenFacebook() {
            try {
                return Hawk.get("tokenFacebook", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Wallet token that Put.login fills from the login detail's e-wallet token, or empty when
         * the login has no detail.
         */
        public static String tokenWallet() {
            try {
                return Hawk.get("tokenWallet", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Set only by Put.cardWallet and removed by clear.
         */
        public static String cardWallet() {
            try {
                return Hawk.get("cardWallet", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Returns the stored card list, or a new empty list when none is stored or the read fails.
         */
        public static ArrayList<ItemCard> cardList() {
            try {
                return Hawk.get("cardList", new ArrayList<>());
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        /**
         * Written only through Put.login and Put.profile, both of which go through the private
         * myLocale. Put.locale updates it indirectly by rewriting the profile.
         */
        public static String locale() {
            try {
                return Hawk.get("locale", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Version info saved by Put.versionNote. Its allow-use and has-new-version values are also
         * copied to the allowUse and newVersion keys read below.
         */
        public static LoginFacebookModel.VersionEntity versionNote() {
            try {
                return Hawk.get("versionNote", new LoginFacebookModel.VersionEntity());
            } catch (Exception e) {
                e.printStackTrace();
                return new LoginFacebookModel.VersionEntity();
            }
        }

        /**
         * Empty until Put.adsId runs; clear keeps this key.
         */
        public static String adsId() {
            try {
                return Hawk.get("adsId", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * False until Put.introPlay stores true; clear keeps this flag.
         */
        public static boolean introPlay() {
            try {
                return Hawk.get("introPlay", false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Same shape as introPlay: false until set, and kept by clear.
         */
        public static boolean acceptTerm() {
            try {
                return Hawk.get("acceptTerm", false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * False until a non-null version note sets it, and false again after clear removes it.
         */
        public static boolean allowUse() {
            try {
                return Hawk.get("allowUse", false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Also fed by Put.versionNote; reads false when no note was ever stored.
         */
        public static boolean newVersion() {
            try {
                return Hawk.get("newVersion", false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public static String gcmRegisterId() {
            try {
                return Hawk.get("gcmRegisterId", "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Points stored by Put.point, or by Put.login and Put.profile when their model carries
         * updated points.
         */
        public static PointModel point() {
            try {
                return Hawk.get("point", new PointModel());
            } catch (Exception e) {
                e.printStackTrace();
                return new PointModel();
            }
        }

        /**
         * Cart model, or a new empty AddCartModel when none is stored; clear removes it.
         */
        public static AddCartModel cart() {
            try {
                return Hawk.get("cart", new AddCartModel());
            } catch (Exception e) {
                e.printStackTrace();
                return new AddCartModel();
            }
        }

        /**
         * Plain string that Put.sticker stores, separate from the stickerSet and stickerList keys.
         */
        public static String sticker() {
            try {
                return Hawk.get("sticker", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Unread count, 0 when never set; clear leaves this key in place.
         */
        public static int notificationUnRead() {
            try {
                return Hawk.get("notificationUnRead", 0);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        public static String device() {
            try {
                return Hawk.get("device", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        /**
         * Returns the %7C-joined string built up by Put.notificationListAppend, or empty when
         * nothing has been appended.
         */
        public static String notificationListAppend() {
            try {
                return Hawk.get("notificationListAppend", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        public static String registerId() {
            try {
                return Hawk.get("registerId", empty);
            } catch (Exception e) {
                e.printStackTrace();
                return empty;
            }
        }

        public static String imei() {
            try {
                return Hawk.get("imei", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        public static String uuid() {
            try {
                return Hawk.get("imei", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        public static String os() {
            try {
                return Hawk.get("os", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        public static String platform() {
            try {
                return Hawk.get("platform", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        public static String carrier() {
            try {
                return Hawk.get("carrier", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        public static String mac_address() {
            try {
                return Hawk.get("mac_address", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        public static String android_id() {
            try {
                return Hawk.get("mac_address", empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return empty;
        }

        /**
         * Returns the session token rearranged when it starts with a dot: the dot is dropped and
         * the last five characters move to the front. Any other token comes back unchanged, and an
         * empty token stays empty. For example, ".abcdefghij" splits into first ".", center
         * "abcde" and last "fghij", which gives "fghijabcde".
         */
        public static String tokenBuzzBuyPoint() {
            String tokenbuzz = tokenBuzz();
            if (tokenbuzz == null || tokenbuzz.equals("")) {
                tokenbuzz = "";
            } else {
                String first = tokenbuzz.substring(0, 1);
                String last = tokenbuzz.substring(tokenbuzz.length() - 5, tokenbuzz.length());
                String center = tokenbuzz.substring(1, tokenbuzz.length() - 5);
                if (first.equals(".")) {
                    tokenbuzz = last + center;
                }
            }

            return tokenbuzz;
        }

        /**
         * Sticker set model, or a new empty one; clear keeps this key.
         */
        public static StickerSetModel stickerSet() {
            try {
                return Hawk.get("stickerSet", new StickerSetModel());
            } catch (Exception e) {
                e.printStackTrace();
                return new StickerSetModel();
            }
        }

        /**
         * Stored sticker list, or a new empty list when none is stored or the read fails.
         */
        public static ArrayList<StickerListModel> stickerList() {
            try {
                return Hawk.get("stickerList", new ArrayList<>());
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        /**
         * SSL flag, false when unset; clear keeps it.
         */
        public static boolean isSSLEnable() {
            try {
                return Hawk.get("isSSLEnable", false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Read under device_account, which clear removes even though the other device fields
         * survive it.
         */
        public static String deviceAccount() {
            try {
                return Hawk.get("device_account", "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Stored under module_name, which is not in clear's list.
         */
        public static String moduleName() {
            try {
                return Hawk.get("module_name", "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        /**
         * Written synchronously by Put.userCode and removed by clear.
         */
        public static String userCode() {
            try {
                return Hawk.get("userCode", "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Boxed Long that reads 0 when the key is absent, which includes after clear has removed
         * it.
         */
        public static Long joinDate() {
            try {
                return Hawk.get("joinDate", 0L);
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }
    }

    /**
     * Writers, one per key or per model. Most of them wrap the write in try/catch and print any
     * failure instead of throwing it. userCode, joinDate and schemeIntent call Hawk.put directly
     * instead of going through the shared observer.
     */
    public static class Put {
        public static void isDebug(boolean isDebug) {
            try {
                Hawk.putObservable("isDebug", isDebug).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void hostname(String hostname) {
            try {
                Hawk.putObservable("hostname", hostname).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Stores the login model and fans it out: tokenBuzz from its token, tokenWallet from the
         * detail's e-wallet token, the locale, the version note and, when present, the points. The
         * fan-out runs outside the try, so it still goes ahead when writing the login key failed.
         */
        public static void login(LoginFacebookModel login) {
            try {
                Hawk.putObservable("login", login).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Computed before the writes, so a login without a detail still stores an empty wallet
            // token and replaces any earlier one.
            String tokenWallet = ValidateUtils.notNull(login.getDetail()) ? ValidateUtils.value(login.getDetail().getEwalletToken()) : "";
            tokenBuzz(login.getToken());
            tokenWallet(tokenWallet);
            myLocale(ValidateUtils.value(login.getLocale()));
            versionNote(login.getVersion());
            // When there are no updated points, the stored point key keeps its earlier value.
            if (login.getUpdated_points() != null) {
                // Round-trips through JSON to turn the login's points object into a PointModel by
                // matching serialized field names; fields that PointModel does not declare are
                // ignored by Gson.
                point(new Gson().fromJson(new Gson().toJson(login.getUpdated_points()), PointModel.class));
            }
        }

        /**
         * Key is "LoginType" with a capital L, the same spelling that Get.loginType and clear use.
         */
        public static void loginType(LoginType loginType) {
            try {
                Hawk.putObservable("LoginType", loginType).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Stored alone; Put.login does not set it.
         */
        public static void facebookId(String id) {
            try {
                Hawk.putObservable("facebookId", id).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void imei(String imei) {
            try {
                Hawk.putObservable("imei", imei).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void uuid(String imei) {
            try {
                Hawk.putObservable("imei", imei).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void os(String os) {
            try {
                Hawk.putObservable("os", os).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void platform(String platform) {
            try {
                Hawk.putObservable("platform", platform).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void carrier(String carrier) {
            try {
                Hawk.putObservable("carrier", carrier).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void mac_address(String mac_address) {
            try {
                Hawk.putObservable("mac_address", mac_address).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void android_id(String android_id) {
            try {
                Hawk.putObservable("mac_address", android_id).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the profile and any points it carries. Only when reSetToken is true does it
         * replace tokenBuzz with the profile's token, while the locale key is always rewritten
         * from the profile. Put.locale passes false so that the stored session token is kept.
         */
        public static void profile(ProfileModel profile, boolean reSetToken) {
            try {
                Hawk.putObservable("profile", profile).subscribe(observer);
                if (profile.getUpdated_points() != null) {
                    // Sits inside the try, so a failure while converting the points is printed and
                    // the token and locale steps still run.
                    point(new Gson().fromJson(new Gson().toJson(profile.getUpdated_points()), PointModel.class));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (reSetToken) {
                tokenBuzz(profile.getToken());
            }
            myLocale(ValidateUtils.value(profile.getLocale()));
        }

        /**
         * Read-modify-write: loads the stored profile, or a new empty one, sets its locale and
         * saves it through profile(), which also updates the locale key. If no profile is stored
         * yet, the result is a saved profile that holds only the locale.
         */
        public static void locale(String locale) {
            ProfileModel temp = Get.profile();
            temp.setLocale(locale);
            profile(temp, false);
        }

        public static void tokenBuzz(String tokenBuzz) {
            try {
                Hawk.putObservable("tokenBuzz", tokenBuzz).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void tokenFacebook(String tokenFacebook) {
            try {
                Hawk.putObservable("tokenFacebook", tokenFacebook).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Also written by Put.login, which stores an empty string when the login has no detail.
         */
        public static void tokenWallet(String tokenWallet) {
            try {
                Hawk.putObservable("tokenWallet", tokenWallet).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void cardWallet(String cardWallet) {
            try {
                Hawk.putObservable("cardWallet", cardWallet).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Replaces the whole stored list; nothing here merges new cards with old ones.
         */
        public static void cardList(ArrayList<ItemCard> list) {
            try {
                Hawk.putObservable("cardList", list).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Private, so outside code changes the locale key only through Put.locale, login or
         * profile.
         */
        private static void myLocale(String locale) {
            try {
                Hawk.putObservable("locale", locale).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A null note is ignored completely, so the stored note and the allowUse and newVersion
         * flags keep their earlier values. Otherwise the two flags are copied out after the note
         * is written, even when that write failed.
         */
        public static void versionNote(LoginFacebookModel.VersionEntity versionNote) {
            if (versionNote == null) return;
            try {
                Hawk.putObservable("versionNote", versionNote).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            allowUse(versionNote.getAllow_use());
            newVersion(versionNote.getHas_new_version());
        }

        public static void adsId(String adsId) {
            try {
                Hawk.putObservable("adsId", adsId).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void introPlay(boolean introPlay) {
            try {
                Hawk.putObservable("introPlay", introPlay).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void acceptTerm(boolean acceptTerm) {
            try {
                Hawk.putObservable("acceptTerm", acceptTerm).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called by versionNote as well as directly; clear resets the key.
         */
        public static void allowUse(boolean allowUse) {
            try {
                Hawk.putObservable("allowUse", allowUse).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void newVersion(boolean newVersion) {
            try {
                Hawk.putObservable("newVersion", newVersion).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Removed by clear, unlike most of the device fields.
         */
        public static void gcmRegisterId(String gcmRegisterId) {
            try {
                Hawk.putObservable("gcmRegisterId", gcmRegisterId).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Overwrites the stored points as a whole; login and profile call this after their Gson
         * conversion.
         */
        public static void point(PointModel point) {
            try {
                Hawk.putObservable("point", point).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the whole cart model; clear removes it.
         */
        public static void cart(AddCartModel cart) {
            try {
                Hawk.putObservable("cart", cart).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void sticker(String sticker) {
            try {
                Hawk.putObservable("sticker", sticker).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Overwrites the count: callers pass the new total, since nothing here adds to the stored
         * value.
         */
        public static void notificationUnRead(int count) {
            Hawk.putObservable("notificationUnRead", count).subscribe(observer);
        }

        /**
         * Asks DeviceHelper for the Android ID and stores an empty string when it returns null, so
         * Get.device yields empty and never null.
         */
        public static void device(Context context) {
            String device = new DeviceHelper(context).getAndroidID();
            if (device == null) {
                device = "";
            }
            try {
                Hawk.putObservable("device", device).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Appends to one stored string instead of a list. The first entry is stored as it is, and
         * later ones are joined with "%7C", the percent-encoded pipe. For example, a stored "a"
         * plus "b" gives "a%7Cb", and a missing or empty stored value plus "b" gives just "b".
         */
        public static void notificationListAppend(String append) {
            // Reads without a default, so a missing key comes back as null, which the check below
            // handles.
            String notificationList = (String) Hawk.get("notificationListAppend");
            if (notificationList == null || notificationList.equals("")) {
                notificationList = append;
            } else {
                notificationList = notificationList + "%7C" + append;
            }

            try {
                Hawk.putObservable("notificationListAppend", notificationList).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stored under registerId, separate from gcmRegisterId; clear removes both.
         */
        public static void registerId(String register_id) {
            try {
                Hawk.putObservable("registerId", register_id).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces the stored sticker set; clear keeps this key.
         */
        public static void stickerSet(StickerSetModel stickerSet) {
            try {
                Hawk.putObservable("stickerSet", stickerSet).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces the whole stored sticker list.
         */
        public static void stickerList(ArrayList<StickerListModel> stickerList) {
            try {
                Hawk.putObservable("stickerList", stickerList).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void isSSLEnable(boolean enable) {
            try {
                Hawk.putObservable("isSSLEnable", enable).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Saves the device account to Hawk.
         */
        public static void deviceAccount(String deviceAccount) {
            // Stored under device_account, the key that Get.deviceAccount reads and clear removes.
            try {
                Hawk.putObservable("device_account", deviceAccount).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Key module_name, which clear does not remove.
         */
        public static void moduleName(String moduleName) {
            try {
                Hawk.putObservable("module_name", moduleName).subscribe(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Writes with Hawk.put directly, bypassing the shared observer; the result of the put is
         * not checked.
         */
        public static void userCode(String userCode) {
            try {
                Hawk.put("userCode", userCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * When this was never called, Get.joinDate returns 0L.
         */
        public static void joinDate(Long joinDate) {
            try {
                Hawk.put("joinDate", joinDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Not among the keys clear removes, so the value stays until it is overwritten.
         */
        public static void schemeIntent(String shceme) {
            try {
                Hawk.put("schemeIntent", shceme);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
