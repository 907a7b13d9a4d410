/*
 * Maps between three UI languages, their numeric code strings and Android locales. setLanguage
 * writes a locale both as the JVM default and into the context's resource configuration. The
 * getters and is* checks read that configuration back using substring tests on the locale's string
 * form, so a later read on the same resources sees the locale that was set.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageUtils {

    /**
     * These code strings are converted by getLanguage(Context, String) and getLanguage(LANGUAGE).
     */
    public static final String LANGUAGE_LAOS = "1108";
    public static final String LANGUAGE_TH = "1054";
    public static final String LANGUAGE_EN = "1033";

    public enum LANGUAGE {
        TH, EN, LAOS
    }

    /**
     * Set Local
     *
     * @param mContext, language
     */
    public static LANGUAGE setLanguage(Context mContext, LANGUAGE language) {
        // Any value other than TH or LAOS, null included, takes the English branch. The enum
        // returned is the one actually applied.
        if (language == LANGUAGE.TH) {
            Locale locale = new Locale("th");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            mContext.getResources().updateConfiguration(config, null);
            return LANGUAGE.TH;
        } else if (language == LANGUAGE.LAOS) {
            Locale locale = new Locale("lo");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            mContext.getResources().updateConfiguration(config, null);
            return LANGUAGE.LAOS;
        } else {
            Locale locale = new Locale("en_US");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            mContext.getResources().updateConfiguration(config, null);
            return LANGUAGE.EN;
        }
    }

    /**
     * String Language > LANGUAGE TH, EN Or LAOS
     */
    public static LANGUAGE getLanguage(Context context, String language) {
        // An absent code falls back to the locale read from the context. Otherwise "1054" gives
        // TH, "1033" gives EN, and every other string, both "1108" and unknown codes, gives LAOS.
        if(ValidateUtils.nullOrEmpty(language)){
            return getLanguage(context);
        }else {
            return language.equalsIgnoreCase(LANGUAGE_TH)
                    ? LANGUAGE.TH :
                    language.equalsIgnoreCase(LANGUAGE_EN) ? LANGUAGE.EN : LANGUAGE.LAOS;
        }
    }

    /**
     * LANGUAGE TH, EN Or LAOS > String Language
     */
    public static String getLanguage(LANGUAGE language) {
        // Reverses getLanguage(Context, String) for the three enum values; a null argument returns
        // an empty string.
        if (language == LANGUAGE.TH) {
            return LANGUAGE_TH;
        } else if (language == LANGUAGE.EN) {
            return LANGUAGE_EN;
        } else if (language == LANGUAGE.LAOS) {
            return LANGUAGE_LAOS;
        } else {
            return "";
        }
    }

    /**
     * Show LANGUAGE TH, EN Or LAOS
     */
    public static LANGUAGE getLanguage(Context mContext) {
        Locale locale = mContext.getResources().getConfiguration().locale;
        // Both tests are substring checks on toString(), and "th" is tested before "lo". "th_TH"
        // gives TH, "lo_LA" gives LAOS, and anything else, such as "fr_FR", falls back to EN.
        if (locale.toString().toLowerCase().contains("th")) {
            return LANGUAGE.TH;
        } else if (locale.toString().toLowerCase().contains("lo")) {
            return LANGUAGE.LAOS;
        } else {
            return LANGUAGE.EN;
        }
    }

    /**
     * Show LANGUAGE TH, EN Or LAOS
     */
    public static LANGUAGE getDefaultSettingLanguage(String language) {
        // Applies the same substring rules as getLanguage(Context) to a plain string, which must
        // be non-null.
        if (language.toString().toLowerCase().contains("th")) {
            return LANGUAGE.TH;
        } else if (language.toString().toLowerCase().contains("lo")) {
            return LANGUAGE.LAOS;
        } else {
            return LANGUAGE.EN;
        }
    }

    /**
     * อังกฤษ ?
     */
    public static boolean isEnglish(Context mContext) {
        Locale locale = mContext.getResources().getConfiguration().locale;
        // Unlike getLanguage(Context), which treats every unmatched locale as EN, this returns
        // false for a locale such as "fr_FR".
        return locale.toString().toLowerCase().contains("en")
                || locale.toString().toLowerCase().contains("us");
    }

    /**
     * ลาว ?
     */
    public static boolean isLaos(Context mContext) {
        Locale locale = mContext.getResources().getConfiguration().locale;
        return locale.toString().toLowerCase().contains("lo");
    }

    /**
     * Thai ?
     */
    public static boolean isThai(Context mContext) {
        Locale locale = mContext.getResources().getConfiguration().locale;
        return locale.toString().toLowerCase().contains("th");
    }


}
