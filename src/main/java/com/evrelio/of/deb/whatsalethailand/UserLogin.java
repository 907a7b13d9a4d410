/*
 * Keeps the app's login session, profile fields, notification settings, flags and small caches in
 * three Android SharedPreferences files, all opened in private mode. Each getter opens its file by
 * name through the given Context and returns the stored value or a fixed default. Each setter
 * writes one key and commits at once, returning whether the write succeeded. Whether a user is
 * logged in comes only from the stored TokenBuzzeBees value: an empty token means no session, and
 * the same token also feeds the profile-image URL and the buy-point token. Logout resets the app
 * icon badge and then wipes the whole UserLogin file, while keys in the UserDevice and
 * UserPromotion files are kept. Admin status is found by matching the stored FacebookUID against a
 * fixed list.
 */
package com.evrelio.of.deb.whatsalethailand;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.evrelio.of.deb.whatsalethailand.util.AppIconNotiUtil;

import java.util.Date;

/**
 * Every member is static and every call reopens the preferences file by name, so the class holds
 * no cached state and two calls always see the latest committed values. The Context must not be
 * null, except in CheckSessionBuzzeBees, getCacheLockScreen and getCacheCalling, which check for
 * null and return a default. Each get/put pair must use the same value type for its key, because
 * SharedPreferences throws ClassCastException when a key is read with a different type than it was
 * written with.
 */
public class UserLogin {

    /**
     * Entries have the form (label){id} and are joined by commas. IS_ADMIN looks only at the ids
     * in braces, so the labels in parentheses play no part in any check here. The field is public,
     * static and not final, and IS_ADMIN reads whatever value it holds at the moment of the call.
     */
    public static String ID_ADMIN = "(Sample App){100000000000001},(user.one){100000000000002},(Alex Brown){100000000000003},(Sam Green){100000000000004},(Chris White){100000000000005},(Pat Black){100000000000006},(user.two){100000000000007},(Kim Gray){100000000000008},(Lee Stone){100000000000009},(Robin Hill){100000000000010},(Jo Lake){100000000000011},(\ufffd\u787a\ufffd\u04b9 \ufffd\ufffd\ufffd){100000000000012},(Dana Field){100000000000013},(Taylor Wood){100000000000014},(Casey Moore){100000000000015},(Jordan Park){100000000000016},(Morgan Reed){100000000000017},(Jamie Ford){100000000000018},(Avery Lane){100000000000019},(Riley Cole){100000000000020},(Quinn Shaw){100000000000021},(Drew Hunt){100000000000022},(Blake Ross){100000000000023},(Sky West){100000000000024},(Reese North){100000000000025},(Cameron Bell){100000000000026},(Sample Concepts){100000000000027},(user.three){100000000000028},(Parker Young){100000000000029},(Rowan King){100000000000030}";
    /**
     * Name of the main preferences file. It holds the session tokens, profile fields, notification
     * settings and caches. It is the only file that ClearPreferencesFromCurrentBuzzeBeesToken
     * wipes, so every key stored under it returns to its getter default after Logout.
     */
    public static String PREF_KEY_USERLOGIN = "UserLogin";
    /**
     * Device-level file. IsTerms, IsPlayingIntro, IsAcceptTerm, KeyboardHeight, FCM_ID and
     * IsCondition are stored here, and the logout clear does not touch them, so they keep their
     * values from one login to the next.
     */
    public static String PREF_KEY_USERDEVICE = "UserDevice";
    /**
     * Separate file for the promotion keys lastDisplay and promotion_page_times. Like the device
     * file, it is left untouched by Logout.
     */
    public static String PREF_KEY_PROMOTION = "UserPromotion";

    /**
     * เช็ค admin
     */
    public static boolean IS_ADMIN(Context context) {
        // Putting the UID in braces makes the substring test match a whole id only. A stored UID
        // of 123 looks for {123}, which does not match an entry {1234}. When no UID is stored the
        // probe is {}, and every entry has digits between its braces, so the result is false.
        if (ID_ADMIN.contains("{" + GetFacebookUID(context) + "}"))
            return true;
        return false;
    }

    /**
     * URL รูปโปรไฟล์ โดยมีวันที่ต่อท้ายใน path
     */
    public static String GetProfileImage(Context context) {
        // java.util.Date fields are read in the device's default time zone. getDay is the day of
        // the week (0 to 6, Sunday is 0), getMonth runs from 0 to 11, and getYear counts years
        // since 1900.
        Date date = new Date();
        // Example: a Friday in the eleventh month with a year offset of 125 gives 5-10-125. The
        // segment changes from one day to the next, so the URL path changes daily as well.
        String datePath = date.getDay() + "-" + date.getMonth() + "-" + date.getYear();
        // No separator is added between the base URL and api/, so the base constant must supply
        // one. The token is appended as-is without URL encoding, and an empty token gives a URL
        // ending in ?token=.
        return AppSetting.API_URL_BUZZEBEES + "api/profile/me/picture/" + datePath + "?token=" + GetTokenBuzzeBees(context);
    }

    /**
     * Like every setter in this class, it opens the file, puts one key on a new Editor and calls
     * commit. commit writes to disk synchronously and returns false if the write failed, so
     * calling it on the main thread blocks that thread for the write.
     */
    public static boolean SetTokenFacebook(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("TokenFacebook", value);
        return editor.commit();
    }

    /**
     * Returns an empty string when nothing has been stored. Every string getter in this class uses
     * the same default, except GetFollowing and GetBadgeMoreNewFunction, which fall back to [].
     */
    public static String GetTokenFacebook(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("TokenFacebook", "");
    }
    /**
     * แสดง Toast ให้ล็อคอิน และคืน true เมื่อยังไม่มี TokenBuzzeBees
     */

    public static boolean getNotUserFunction(Context context){
        // A session exists only when TokenBuzzeBees is non-empty. The result is the inverse of
        // CheckSessionBuzzeBees: true here means the caller should stop because nobody is logged
        // in.
        if (GetTokenBuzzeBees(context).equals("")){
            // Toast.makeText needs a thread with a Looper, normally the main thread, so call this
            // method from UI code. The toast is queued before the method returns true.
            Toast.makeText(context,"กรุณาล็อคอินเข้าสู่ระบบ", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
    /**
     * Read by getNotUserFunction, CheckSessionBuzzeBees, GetProfileImage and
     * GetTokenBuzzeBeesForBuyPoint. The value lives in the UserLogin file, so it reads as empty
     * after Logout: the two session checks then report no session, and the other two work with an
     * empty token.
     */
    public static String GetTokenBuzzeBees(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("TokenBuzzeBees", "");
    }

    /**
     * Storing an empty string has the same effect on the session checks as Logout, but it keeps
     * every other UserLogin key and does not reset the badge.
     */
    public static boolean SetTokenBuzzeBees(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("TokenBuzzeBees", value);
        return editor.commit();
    }

    /**
     * Kept in the UserLogin file, so the saved value is erased on Logout and reads as empty until
     * SetAdsId is called again.
     */
    public static String GetAdsId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("AdsId", "");
    }

    public static boolean SetAdsId(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("AdsId", value);
        return editor.commit();
    }

    /**
     * เก็บ Locale
     */
    public static String GetLocale(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("Locale", "");
    }

    /**
     * Any string is accepted; nothing checks the locale format before it is committed.
     */
    public static boolean SetLocale(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Locale", value);
        return editor.commit();
    }

    /**
     * The key walletToken starts lowercase, unlike most keys around it. Keys are case-sensitive,
     * so getter and setter must spell it exactly the same for a read to see a write.
     */
    public static String getWalletToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("walletToken", "");
    }

    public static boolean setWalletToken(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("walletToken", value);
        return editor.commit();
    }

    /**
     * เช็ค state การแจ้งเตือน follow
     */
    public static boolean GetIsAlertFollow(Context context) {
        // Returns false when the flag was never set, and again after Logout clears the UserLogin
        // file.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        return settings.getBoolean("IsAlertFollow", false);
    }

    public static boolean SetIsAlertFollow(Context context, boolean value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsAlertFollow", value);
        return editor.commit();
    }

    /**
     * IsTerms and IsAcceptTerm are two different keys in the device file, and setting one leaves
     * the other unchanged.
     */
    public static boolean GetIsTerms(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        return settings.getBoolean("IsTerms", false);
    }

    public static boolean SetIsTerms(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsTerms", value);
        return editor.commit();
    }

    /**
     * Defaults to false. The flag lives in the device file, so it keeps its value across Logout.
     */
    public static boolean GetIsPlayingIntro(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        return settings.getBoolean("IsPlayingIntro", false);
    }

    public static boolean SetIsPlayingIntro(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsPlayingIntro", value);
        return editor.commit();
    }

    public static boolean GetIsAcceptTerm(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        return settings.getBoolean("IsAcceptTerm", false);
    }

    public static boolean SetIsAcceptTerm(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsAcceptTerm", value);
        return editor.commit();
    }

    /**
     * เช็ค state ว่า user ได้รับอนุญาตให้เข้าใช้งาน App หรือไม่
     */

    public static boolean GetIsAllowUse(Context context) {
        // Defaults to false, so a fresh install or a cleared UserLogin file reads as not allowed
        // until SetIsAllowUse(true) is committed.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getBoolean("IsAllowUse", false);
    }

    public static boolean SetIsAllowUse(Context context, boolean value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsAllowUse", value);
        return editor.commit();
    }

    /**
     * Defaults to false. It is stored in the UserLogin file, so Logout resets it, together with
     * IsshowDialogHasNewVersion, which lives in the same file.
     */
    public static boolean GetIsHasNewVersion(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getBoolean("IsHasNewVersion", false);
    }

    public static boolean SetIsHasNewVersion(Context context, boolean value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsHasNewVersion", value);
        return editor.commit();
    }

    /**
     * Defaults to false. The flag is part of the file that Logout clears, so it reads false again
     * right after a logout.
     */
    public static boolean GetIsTokenNeedLogout(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getBoolean("IsTokenNeedLogout", false);
    }

    public static boolean SetIsTokenNeedLogout(Context context, boolean value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsTokenNeedLogout", value);
        return editor.commit();
    }

    /**
     * Mode Login
     */
    public static int GetModeLogin(Context context) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        // Returns 1, not 0, when no mode has been stored, including right after Logout, so callers
        // that compare against mode constants get 1 in that case.
        return settings.getInt("ModeLogin", 1);
    }

    public static boolean SetModeLogin(Context context, int value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("ModeLogin", value);
        return editor.commit();
    }

    /**
     * ตะกร้าสินค้าจำนวนที่เลือกมา
     */
    public static int GetShoppingBasketCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Also returns 1 rather than 0 when unset, so an empty or cleared store reports a count of
        // one, not zero.
        return settings.getInt("ShoppingBasketCount", 1);
    }

    public static boolean SetShoppingBasketCount(Context context, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("ShoppingBasketCount", value);
        return editor.commit();
    }

    /**
     * ความสูง ของ keyboard
     */
    public static int GetKeyboardHeight(Context context) {
        // Returns 0 when no height has been stored. The value sits in the device file and survives
        // Logout.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE,
                Context.MODE_PRIVATE);
        return settings.getInt("KeyboardHeight", 0);
    }

    public static boolean SetKeyboardHeight(Context context, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("KeyboardHeight", value);
        return editor.commit();
    }

    /**
     * logic_facebook_photo_url
     */
    public static String Get_logic_facebook_photo_url(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Returns the stored text unchanged. Nothing here parses it or checks its content.
        return settings.getString("logic_facebook_photo_url", "");
    }

    public static boolean Set_logic_facebook_photo_url(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("logic_facebook_photo_url", value);
        return editor.commit();
    }

    /**
     * logic_facebook_newsfeed
     */
    public static String Get_logic_facebook_newsfeed(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Same pattern as the photo URL accessor, under its own key in the UserLogin file. Empty
        // means nothing has been saved or the file was cleared.
        return settings.getString("logic_facebook_newsfeed", "");
    }

    public static boolean Set_logic_facebook_newsfeed(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("logic_facebook_newsfeed", value);
        return editor.commit();
    }

    /**
     * FacebookUID
     */
    public static String GetFacebookUID(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // IS_ADMIN reads this value and looks for {uid}, so the stored text must be exactly the
        // id, with no spaces or extra characters, for the admin check to match.
        return settings.getString("FacebookUID", "");
    }

    /**
     * IS_ADMIN keeps no cached result, so a new UID changes what it returns on its next call.
     */
    public static boolean SetFacebookUID(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("FacebookUID", value);
        return editor.commit();
    }

    /**
     * FacebookName
     */
    public static String GetFacebookName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Separate from the Name, DisplayName, FirstName and LastName keys; nothing here copies
        // one into another.
        return settings.getString("FacebookName", "");
    }

    public static boolean SetFacebookName(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("FacebookName", value);
        return editor.commit();
    }
    /**
     * InstagramToken
     */
    public static String GetInstagramToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // The InstagramToken, InstagramUserID, InstagramUserName, InstagramName and
        // InstagramPicture accessors each use their own key and do not depend on each other.
        // Changing one leaves the rest as they are, and only the logout clear resets them all
        // together.
        return settings.getString("InstagramToken", "");
    }

    public static boolean SetInstagramToken(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("InstagramToken", value);
        return editor.commit();
    }
    /**
     * InstagramUserID
     */
    public static String GetInstagramUserID(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Stored as a string, even if the value looks numeric, so callers must convert it
        // themselves.
        return settings.getString("InstagramUserID", "");
    }

    public static boolean SetInstagramUserID(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("InstagramUserID", value);
        return editor.commit();
    }
    /**
     * InstagramUserName
     */
    public static String GetInstagramUserName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("InstagramUserName", "");
    }

    public static boolean SetInstagramUserName(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("InstagramUserName", value);
        return editor.commit();
    }
    /**
     * InstagramName
     */
    public static String GetInstagramName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("InstagramName", "");
    }

    public static boolean SetInstagramName(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("InstagramName", value);
        return editor.commit();
    }
    /**
     * InstagramPicture
     */
    public static String GetInstagramPicture(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("InstagramPicture", "");
    }

    public static boolean SetInstagramPicture(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("InstagramPicture", value);
        return editor.commit();
    }

    /**
     * เก็บ Name
     */
    public static String GetName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Name, DisplayName, FirstName and LastName are four separate keys. Nothing here builds
        // one from the others, so each must be set on its own.
        return settings.getString("Name", "");
    }

    public static boolean SetName(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Name", value);
        return editor.commit();
    }

    /**
     * เช็คประเภท user
     */
    public static String GetUserType(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Returned as free text. No set of allowed user types is enforced here, and an empty
        // result means the type is unknown.
        return settings.getString("UserType", "");
    }

    public static boolean SetUserType(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("UserType", value);
        return editor.commit();
    }

    /**
     * เก็บ Display ชื่อ ผู้ใช้
     */
    public static String GetDisplayName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Empty after Logout, like every other profile field in the UserLogin file.
        return settings.getString("DisplayName", "");
    }

    public static boolean SetDisplayName(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("DisplayName", value);
        return editor.commit();
    }

    /**
     * เก็บ FirstName
     */
    public static String GetFirstName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("FirstName", "");
    }

    public static boolean SetFirstName(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("FirstName", value);
        return editor.commit();
    }

    /**
     * เก็บ LastName
     */
    public static String GetLastName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        return settings.getString("LastName", "");
    }

    public static boolean SetLastName(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LastName", value);
        return editor.commit();
    }

    /**
     * เก็บ Birthday
     */
    public static String GetBirthday(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Stored as plain text. No date parsing or format check happens on read or write.
        return settings.getString("Birthday", "");
    }

    public static boolean SetBirthday(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Birthday", value);
        return editor.commit();
    }

    /**
     * เก็บ Gender
     */
    public static String GetGender(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Free text with an empty default. No fixed set of values is enforced here.
        return settings.getString("Gender", "");
    }

    public static boolean SetGender(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Gender", value);
        return editor.commit();
    }

    /**
     * เก็บ Address
     */
    public static String GetAddress(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // trim runs on read only, so the stored value keeps its spaces: a value saved as " street
        // " is returned as "street". The result is never null, because the default "" is trimmed
        // too.
        return settings.getString("Address", "").trim();
    }

    public static boolean SetAddress(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Address", value);
        return editor.commit();
    }

    /**
     * เก็บ Points
     */
    public static long GetPoints(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Stored as a long with default 0. Reading this key with getInt, or writing it with putInt
        // elsewhere, would make the typed getter throw ClassCastException.
        return settings.getLong("Points", 0);
    }

    /**
     * The value is written as given. Nothing stops it from being negative or checks it against a
     * previous total.
     */
    public static boolean SetPoints(Context context, long value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("Points", value);
        return editor.commit();
    }

    /**
     * เก็บ Rank
     */
    public static String GetRank(Context context) {
        // Rank is kept as text, not as a number, and an empty string means no rank has been
        // stored.
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        return settings.getString("Rank", "");
    }

    public static boolean SetRank(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Rank", value);
        return editor.commit();
    }

    /**
     * เก็บ lastResumeTime ช่วงเวลา
     */
    public static long GetLastResumeTime(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Returns 0 when no time has been recorded. No unit conversion happens here; the value
        // comes back exactly as the caller stored it.
        return settings.getLong("LastResumeTime", 0);
    }

    public static boolean SetLastResumeTime(Context context, long value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("LastResumeTime", value);
        return editor.commit();
    }

    /**
     * เก็บ LastNotiTime ช่วงเวลา
     */
    public static long GetLastNotiTime(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Same contract as the last resume time, under its own key, so the two timestamps are
        // tracked separately.
        return settings.getLong("LastNotiTime", 0);
    }

    public static boolean SetLastNotiTime(Context context, long value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("LastNotiTime", value);
        return editor.commit();
    }

    /**
     * เก็บ FCM_ID
     */
    public static String GetFCM_ID(Context context) {
        // Kept in the device file, so FCM_ID survives Logout and is still there for the next
        // login.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE,
                Context.MODE_PRIVATE);
        return settings.getString("FCM_ID", "");
    }

    /**
     * Writes to the device file rather than the UserLogin file, which is why the logout clear
     * leaves this value alone.
     */
    public static boolean SetFCM_ID(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERDEVICE,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("FCM_ID", value);
        return editor.commit();
    }

    /**
     * DeviceHelper
     */
    public static String GetDeviceHelper(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Stored in the UserLogin file, so it is erased on Logout even though the name suggests
        // device data.
        return settings.getString("DeviceHelper", "");
    }

    public static boolean SetDeviceHelper(Context context, String value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("DeviceHelper", value);
        return editor.commit();
    }

    /**
     * เช็ค status สิทธิ์แลก ว่ายังทำได้หรือไม่?
     */
    public static boolean GetCanRedeem(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to false, so redeeming counts as not allowed until true is committed, and again
        // after Logout.
        return settings.getBoolean("canRedeem", false);
    }

    public static boolean SetCanRedeem(Context context, boolean value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("canRedeem", value);
        return editor.commit();
    }

    /**
     * เก็บ หมายเลขสตั๊กเก้อ
     */
    public static String GetStickerOrder(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // The key is sticker_order, in lowercase with an underscore. It is a string with an empty
        // default.
        return settings.getString("sticker_order", "");
    }

    public static boolean SetStickerOrder(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("sticker_order", value);
        return editor.commit();
    }

    /**
     * เช็ค status push Noti
     */

    public static boolean GetIsNotificationOn(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to true, so notifications read as on for a fresh install and again after Logout
        // clears the saved choice.
        return settings.getBoolean("IsNotificationOn", true);
    }

    public static boolean SetIsNotificationOn(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsNotificationOn", value);
        return editor.commit();
    }

    /**
     * จำนวนการแจ้งเตือนที่ยังไม่อ่าน
     */

    public static int GetNotificationUnReadCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // A negative stored value is reported as 0, so callers never see a count below zero.
        int count = settings.getInt("NotificationUnReadCount", 0);
        if (count < 0)
            count = 0;
        return count;
    }

    public static boolean SetNotificationUnReadCount(Context context, int value) {
        // Clamping before the write means a decrement past zero stores 0:
        // SetNotificationUnReadCount(ctx, -1) commits 0.
        if (value < 0)
            value = 0;

        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("NotificationUnReadCount", value);
        return editor.commit();
    }
    /*WHAT SALE*/
    public static int GetNotificationWhatSaleUnReadCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Same clamping as the general unread count but under its own key, so the two counters are
        // independent of each other.
        int count = settings.getInt("NotificationWhatSaleUnReadCount", 0);
        if (count < 0)
            count = 0;
        return count;
    }

    public static boolean SetNotificationWhatSaleUnReadCount(Context context, int value) {
        // A value of -5 is stored as 0; positive values are stored unchanged, with no upper limit.
        if (value < 0)
            value = 0;

        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("NotificationWhatSaleUnReadCount", value);
        return editor.commit();
    }

    public static String GetNotificationList(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Entries are joined by the literal text %7C, the percent-encoded form of |, so a reader
        // must split on that three-character sequence rather than on a bare |.
        return settings.getString("NotificationList", "");
    }

    public static boolean SetNotificationListAppend(Context context, String notificationListStringParam) {
        String currentNotificationList = "";
        currentNotificationList = GetNotificationList(context);
        String notificationListString = notificationListStringParam;

        // No separator goes before the first entry: on an empty list, appending a gives a, and
        // appending b then gives a%7Cb. The appended text is not checked, so a value that itself
        // contains %7C splits into extra entries when read.
        if (currentNotificationList != null && !currentNotificationList.equals(""))
            notificationListString = currentNotificationList + "%7C" + notificationListStringParam;

        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The whole joined string is rewritten on each append, so the stored value grows until
        // Logout clears the file. This class has no method that removes a single entry.
        editor.putString("NotificationList", notificationListString);
        return editor.commit();
    }


    /**
     * LastUpdateDevice
     */
    public static String GetLastUpdateDevice(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // A string with an empty default. No time format is checked or parsed here.
        return settings.getString("LastUpdateDevice", "");
    }

    public static boolean SetLastUpdateDevice(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LastUpdateDevice", value);
        return editor.commit();
    }

    /**
     * userId
     */
    public static String GetUserId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // The key userId starts lowercase. It is separate from FacebookUID and InstagramUserID,
        // and all three are erased by Logout.
        return settings.getString("userId", "");
    }
    public static boolean SetUserId(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userId", value);
        return editor.commit();
    }


    /**
     * Token BuzzeBees สำหรับซื้อ Point:
     * ถ้าขึ้นต้นด้วย '.' จะย้าย 5 ตัวท้ายมาไว้ข้างหน้าและตัด '.' ออก
     */
    public static String GetTokenBuzzeBeesForBuyPoint(Context context) {
        String currentToken = GetTokenBuzzeBees(context);
        String token = "";
        // A null or empty token returns an empty result before any substring call. This is the
        // only guard ahead of the index arithmetic below.
        if (currentToken == null || currentToken.equals(""))
            token = "";
        else {
            String firstChar = currentToken.substring(0, 1);//get first char
            // All three pieces are computed before the '.' test, so a non-empty token must be at
            // least 6 characters long: a 5-character token makes substring(1, 0) throw, and a
            // shorter one gives a negative begin index.
            String last5Char = currentToken.substring(currentToken.length() - 5, currentToken.length());//get last 5 char
            String bodyChar = currentToken.substring(1, currentToken.length() - 5);//get chars between first and last 5
            // Example: .abcdefVWXYZ splits into first character '.', body abcdef and last five
            // VWXYZ, and comes out as VWXYZabcdef, one character shorter. A token such as abc12345
            // has no leading dot and is returned unchanged.
            if (firstChar.equals(".")) {
                token = last5Char + bodyChar;
            } else {
                token = currentToken;
            }
        }
        return token;
    }

    /**
     * แสดง dialog เวอร์ชั่นใหม่
     */

    public static boolean GetIsshowDialogHasNewVersion(Context context) {
        // Defaults to false. It is kept in the UserLogin file, so it resets on Logout.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        return settings.getBoolean("IsshowDialogHasNewVersion", false);
    }

    public static boolean SetIsshowDialogHasNewVersion(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsshowDialogHasNewVersion", value);
        return editor.commit();
    }

    /**
     * แสดง dialog ขอ publish permission
     */
    public static boolean GetIsshowDialogAskPublishPermission(Context context) {
        // Defaults to false. Like the new-version dialog flag, it is cleared together with the
        // rest of the UserLogin file on logout.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        return settings.getBoolean("IsshowDialogAskPublishPermission", false);
    }

    public static boolean SetIsshowDialogAskPublishPermission(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsshowDialogAskPublishPermission", value);
        return editor.commit();
    }

    /*
     * show ตะกร้าสินค้า
     */
    public static boolean GetIsShowShoppingBasket(Context context) {
        // Defaults to false, so the basket counts as hidden until true is committed or after
        // Logout clears the flag.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        return settings.getBoolean("IsShowShoppingBasket", false);
    }

    public static boolean SetIsShowShoppingBasket(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsShowShoppingBasket", value);
        return editor.commit();
    }
    public static boolean CheckSessionBuzzeBees(Context context) {
        // The null check lets this run where no Context is at hand and return false. Unlike
        // getNotUserFunction it shows no toast, and it returns true when a session exists.
        if (context == null)
            return false;

        String currentToken = GetTokenBuzzeBees(context);
        if (currentToken == null || currentToken.equals(""))
            return false;
        else
            return true;
    }

    public static void ClearPreferencesFromCurrentBuzzeBeesToken(Context context) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // clear removes every key in the UserLogin file, not only the token, so every getter for
        // that file falls back to its default afterwards (for example, IsNotificationOn goes back
        // to true and ModeLogin to 1). The UserDevice and UserPromotion files are left alone, and
        // the result of commit is ignored.
        editor.clear();
        editor.commit();
    }

    /*
    FOR logout
     */
    public static void Logout(Activity activity) {
        // The badge reset is in its own try block, so any exception from AppIconNotiUtil is
        // discarded and cannot stop the preferences from being cleared below.
        try {
            AppIconNotiUtil.setBadge(activity, 0);
        } catch (Exception e) {
        }

        // The application Context opens the same named preferences file the Activity would, so the
        // clear has the same effect, and the activity must not be null.
        UserLogin.ClearPreferencesFromCurrentBuzzeBeesToken(activity.getApplicationContext());
    }



    public static boolean GetNotificationVibrate(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to true. Like the other notification flags, it goes back to its default after
        // Logout.
        return settings.getBoolean("NotificationVibrate",true);
    }

    public static boolean SetNotificationVibrate(Context context, boolean value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("NotificationVibrate",value);
        return editor.commit();
    }

    public static boolean GetNotificationBadge (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to true. This flag is only stored here; nothing in this class reads it when
        // Logout resets the badge.
        return settings.getBoolean("NotificationBadge",true);
    }

    public static boolean SetNotificationBadge(Context context, boolean value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("NotificationBadge",value);
        return editor.commit();
    }

    public static int GetNotificationSound (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to 1 when unset, not 0, so a cleared store reports sound option 1.
        return settings.getInt("NotificationSound",1);
    }

    public static boolean SetNotificationSound(Context context, int value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("NotificationSound",value);
        return editor.commit();
    }

    /***
     * is check  Show LockScreen Setting Or Not
     */
    public static boolean getPrefLockScreen (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to false, so the lock screen setting reads as off for a fresh install and after
        // Logout.
        return settings.getBoolean("PrefLockScreen",false);
    }

    public static boolean setPrefLockScreen(Context context, boolean value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("PrefLockScreen",value);
        return editor.commit();
    }

    public static boolean getPrefWidgetLockScreen (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Separate from PrefLockScreen and is_show_lockscreen; each of the three lock screen flags
        // is stored and read on its own.
        return settings.getBoolean("PrefWidgetLockScreen",false);
    }

    public static boolean setPrefWidgetLockScreen(Context context, boolean value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("PrefWidgetLockScreen",value);
        return editor.commit();
    }

    public static boolean getPrefCaller (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Defaults to false and resets on Logout, like the lock screen flags.
        return settings.getBoolean("PrefCaller",false);
    }

    public static boolean setPrefCaller(Context context, boolean value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("PrefCaller",value);
        return editor.commit();
    }

    public static long getTimeCallLockScreen (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // Returns 0L when unset. The long is stored as given, with no unit conversion.
        return settings.getLong("TimeCallLockScreen",0L);
    }

    public static boolean setTimeCallLockScreen(Context context, long value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("TimeCallLockScreen",value);
        return editor.commit();
    }

    public static long getDefaultLoop (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // The key defaultLoop is camel-case. It defaults to 0L and is erased together with the
        // rest of the UserLogin file.
        return settings.getLong("defaultLoop",0L);
    }

    public static boolean setDefaultLoop(Context context, long value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("defaultLoop",value);
        return editor.commit();
    }

    public static boolean isShowLockScreen (Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // The key is is_show_lockscreen, in snake case, unlike the Pref-prefixed lock screen keys.
        // The accessor names and the key differ, so search by key when tracing where it is used.
        return settings.getBoolean("is_show_lockscreen",false);
    }

    public static boolean setShowLockScreen(Context context, boolean value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("is_show_lockscreen",value);
        return editor.commit();
    }

    public static boolean GetHilight(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        // The key is IsCondition in the device file, although the accessor names say Hilight, so
        // code that reads the key directly must use IsCondition. The value survives Logout.
        return settings.getBoolean("IsCondition", false);
    }

    public static boolean SetHilight(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERDEVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsCondition", value);
        return editor.commit();
    }

    /**
     * Unlike getCacheLockScreen, this setter has no null check and throws if the Context is null.
     */
    public static boolean setCacheLockScreen(Context context, String value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("cacheLockScreen",value);
        return editor.commit();
    }

    public static String getCacheLockScreen(Context context){
        // With a null Context this returns an empty string instead of throwing, so it can run in
        // callbacks where no Context is available.
        if (context!=null){
            SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                    Context.MODE_PRIVATE);
            return settings.getString("cacheLockScreen","");
        }else
            return "";
    }

    public static boolean setCacheCalling(Context context, String value){
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("cacheCalling",value);
        return editor.commit();
    }

    public static String getCacheCalling(Context context){
        // Same null check as getCacheLockScreen, under key cacheCalling. An empty result means
        // either no cache or no Context.
        if (context!=null){
            SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                    Context.MODE_PRIVATE);
            return settings.getString("cacheCalling","");
        }else
            return "";
    }

    /**
     * cache Following
     */
    public static String GetFollowing(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // The default covers a missing key. The check below also maps an explicitly stored empty
        // string to [], so callers never get empty text.
        String userFollowing=settings.getString("Following", "[]");

        //if empty
        if (!userFollowing.equals("")){}
        else
            userFollowing="[]";

        // The empty if branch does nothing; only the else branch assigns, and only when the stored
        // value was exactly an empty string.
        return userFollowing;
    }

    /**
     * The value is stored as given. Nothing checks that it is an array, so malformed text is
     * handed back unchanged by GetFollowing.
     */
    public static boolean SetFollowing(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Following", value);
        return editor.commit();
    }

    /**
     * มี function Follow  ใหม่
     */
    public static boolean GetIsShowNewFeatureFollow(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // Defaults to true, so the new-feature hint counts as pending on a fresh install and again
        // after Logout clears the flag.
        return settings.getBoolean("IsShowNewFeatureFollow", true);
    }

    public static boolean SetIsShowNewFeatureFollow(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsShowNewFeatureFollow", value);
        return editor.commit();
    }

    /**
     * จำ state การติดตาม
     */
    public static boolean GetIsFollowing(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // Defaults to false. It is separate from the cached Following list, so one can change
        // without the other.
        return settings.getBoolean("IsFollowing", false);
    }

    public static boolean SetIsFollowing(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsFollowing", value);
        return editor.commit();
    }
    /**
     * BadgesMore GetNewFunction
     */
    public static String GetBadgeMoreNewFunction(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // Same empty-to-[] rule as GetFollowing, under key BadgeMoreNewFunction. The local
        // variable name is reused, but it holds this key's value, not the follow list.
        String userFollowing=   settings.getString("BadgeMoreNewFunction", "[]");

        //if empty
        if (!userFollowing.equals("")){}
        else
            userFollowing="[]";

        return userFollowing;
    }

    public static boolean SetBadgeMoreNewFunction(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("BadgeMoreNewFunction", value);
        return editor.commit();
    }

    public static boolean GetBadgeNewFunctionTabStamp(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // Defaults to false and resets on Logout, independent of the mall badge flag.
        return settings.getBoolean("BadgeNewFunctionTabStamp", false);
    }

    public static boolean SetBadgeNewFunctionTabStamp(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("BadgeNewFunctionTabStamp", value);
        return editor.commit();
    }

    public static boolean GetBadgeNewFunctionTabMall(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        // Defaults to false and has its own key, so setting the stamp badge leaves this one
        // unchanged.
        return settings.getBoolean("BadgeNewFunctionTabMall", false);
    }

    public static boolean SetBadgeNewFunctionTabMall(Context context, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("BadgeNewFunctionTabMall", value);
        return editor.commit();
    }

    /**
     * gps
     */
    public static boolean GetIsAcceptsGPS(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_USERLOGIN,
                Context.MODE_PRIVATE);
        // The key is IsAccepts in the UserLogin file, default false, so location acceptance reads
        // as not given again after Logout.
        return settings.getBoolean("IsAccepts", false);
    }

    public static boolean SetIsAcceptsGPS(Context context, boolean value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_USERLOGIN,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsAccepts", value);
        return editor.commit();
    }

    /**
     * lastDisplayPromotion for promotion
     */
    public static long GetLastDisplayPromotion(Context context) {
        // Uses the promotion file and key lastDisplay. Returns 0 when nothing has been recorded,
        // and the value survives Logout.
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_PROMOTION,
                Context.MODE_PRIVATE);
        return settings.getLong("lastDisplay", 0);
    }

    public static boolean SetLastDisplayPromotion(Context context, long value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_PROMOTION,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("lastDisplay", value);
        return editor.commit();
    }

    /**
     * promotion_page_times for promotion
     */
    public static int GetPromotionPageTime(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_KEY_PROMOTION,
                Context.MODE_PRIVATE);
        // Defaults to 1 when unset. It is kept in the promotion file, so Logout does not reset it.
        return settings.getInt("promotion_page_times", 1);
    }

    public static boolean SetPromotionPageTime(Context context, int value) {
        SharedPreferences settings = context
                .getSharedPreferences(PREF_KEY_PROMOTION,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("promotion_page_times", value);
        return editor.commit();
    }
}
