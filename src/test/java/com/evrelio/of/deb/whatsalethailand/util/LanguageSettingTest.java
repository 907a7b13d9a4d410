/*
 * Stores a language code through UserLogin, applies it with LanguageSetting.SetLanguage, then
 * checks that three places agree: the locale LanguageSetting reports, the first locale of the
 * application's resource configuration, and the JVM default Locale. Switching to English and then
 * to Thai in one test shows that the second call replaces the first.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evrelio.of.deb.whatsalethailand.UserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The stored language ("1033" English, "1054" Thai) becomes the locale of the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    @Test
    public void switchesBetweenEnglishAndThai() {
        Context context = RuntimeEnvironment.getApplication();

        UserLogin.SetLocale(context, "1033");
        LanguageSetting.SetLanguage(context);
        assertEquals("en", LanguageSetting.GetLocale(context).getLanguage());
        assertEquals("en", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());

        UserLogin.SetLocale(context, "1054");
        LanguageSetting.SetLanguage(context);
        assertEquals("th", LanguageSetting.GetLocale(context).getLanguage());
        assertEquals("th", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("th", Locale.getDefault().getLanguage());
    }
}
