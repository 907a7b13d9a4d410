package com.evrelio.of.deb.whatsalethailand.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.evrelio.of.deb.whatsalethailand.UserLogin;

import java.util.Locale;

/**
 * Applies the user's language, stored by UserLogin.SetLocale as a locale id ("1033" English,
 * "1054" Thai), to the app's resources.
 */
public class LanguageSetting {

    /** The locale of the stored language: English for "1033", Thai otherwise. */
    public static Locale GetLocale(Context context) {
        return "1033".equals(UserLogin.GetLocale(context)) ? Locale.ENGLISH : new Locale("th");
    }

    /** Makes the stored language the default locale and that of the context's resources. */
    @SuppressWarnings("deprecation")
    public static void SetLanguage(Context context) {
        Locale locale = GetLocale(context);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            update(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
