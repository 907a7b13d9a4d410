/*
 * Checks that, once AppSetting.initialConstant has run, every URL constant it sets is the
 * server_url resource followed by a fixed path. A bare Activity is built only to reach the app's
 * resources, and the first assertion pins the base URL.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every base URL the app uses comes from the one setting R.string.server_url. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    /**
     * Must equal R.string.server_url in the test resources, trailing slash included, because every
     * expected URL below is this text plus a path.
     */
    private static final String SERVER = "http://127.0.0.1:8089/";

    @Test
    public void initialConstantTakesEveryUrlFromTheServerSetting() {
        // get() without create() runs no lifecycle; only a Context for getString and
        // initialConstant is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Checked first, so a changed resource fails here rather than at every URL below.
        assertEquals(SERVER, activity.getString(R.string.server_url));
        // The constants are static fields written by this call, so they are read only after it
        // returns.
        AppSetting.initialConstant(activity, BuildConfig.variant);

        assertEquals(SERVER, AppSetting.API_URL_BUZZEBEES);
        assertEquals(SERVER + "cart/", AppSetting.API_URL_BUZZEBEES_CART);
        assertEquals(SERVER + "blob/", AppSetting.API_URL_BZBS_BLOB);
        assertEquals(SERVER + "whsimage/", AppSetting.URL_WHS_IMAGE_CENTER);
        assertEquals(SERVER + "floorplan/page?", AppSetting.API_URL_FLOOR_PLAN);
        assertEquals(SERVER, AppSetting.API_URL_CONTAIN_NOTI_LINK);
        // The {id} and {token} placeholders are kept as literal text in the constant.
        assertEquals(SERVER + "buypoint?id={id}&token={token}", AppSetting.API_URL_BUY_POINT);
        assertEquals(SERVER + "ciservice/index.php", AppSetting.URL_PROMO_SERVICE);
        assertEquals(SERVER + "media/whatsale/fullicon/", AppSetting.URL_MEDIA_FULL_ICON);
        assertEquals(SERVER + "media/whatsale/icon/", AppSetting.URL_MEDIA_ICON);
        assertEquals(SERVER + "graph/", AppSetting.URL_GRAPH_FACEBOOK);

        String[][] pages = {
                {AppSetting.URL_TERM_TH, "term_th"}, {AppSetting.URL_TERM_EN, "term_en"},
                {AppSetting.URL_PRIVACY_TH, "privacy_th"}, {AppSetting.URL_PRIVACY_EN, "privacy_en"},
                {AppSetting.URL_ABOUT_TH, "about_th"}, {AppSetting.URL_ABOUT_EN, "about_en"},
                {AppSetting.URL_FAQ_TH, "faq_th"}, {AppSetting.URL_FAQ_EN, "faq_en"},
                {AppSetting.URL_CONTACT_TH, "contact_th"}, {AppSetting.URL_CONTACT_EN, "contact_en"},
                {AppSetting.URL_POINT_TH, "point_th"}, {AppSetting.URL_POINT_EN, "point_en"}};
        for (String[] page : pages) {
            assertEquals(SERVER + "pages/" + page[1] + ".html", page[0]);
        }
    }
}
