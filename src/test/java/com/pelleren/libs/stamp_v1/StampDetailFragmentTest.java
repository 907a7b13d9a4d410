/*
 * Drives the stamp detail fragment inside a minimal AppCompat host activity under Robolectric,
 * covering activation by phone and OTP, reopening from the back stack, and renewing a full card.
 * Each test fetches a stamp entry over HTTP with stamp() and hands its JSON to open(). open() adds
 * the fragment with a fresh recording CallbackStamp, so the test can wait on callback.await for
 * named callbacks. Dialogs, server answers and view changes arrive later, so awaitView,
 * awaitDialog and shown idle the main looper and sleep until their condition holds or ten seconds
 * pass. Card state is checked and edited through server.store() and the base class's user() and
 * card() helpers.
 */
package com.pelleren.libs.stamp_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.kt_lang.WalletStandInTest;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.stamp.CreateCardParams;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.stamp_v1.fragment.StampDetailFragment;
import com.pelleren.libs.stamp_v1.listener.CallbackStamp;
import com.pelleren.libs.v2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The stamp card screen as a host app shows it, with its activation and renew dialogs. */
public class StampDetailFragmentTest extends WalletStandInTest {

    /** A host screen for the fragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be in place before super.onCreate, since AppCompat views and dialogs
            // need a Theme.AppCompat descendant.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            // open() adds the fragment to android.R.id.content, the area this FrameLayout sits
            // inside.
            setContentView(new android.widget.FrameLayout(this));
        }
    }

    /**
     * Replaced on every open(), so await only sees callbacks from the fragment made last.
     */
    private Recorder<CallbackStamp> callback;
    /**
     * Kept so a test can reach the fragment's manager and read its view again after that view is
     * rebuilt.
     */
    private androidx.fragment.app.Fragment fragment;

    @Test
    public void activatingByPhoneAndOtpMakesTheCardAndShowsItsStamps() throws Exception {
        View root = open(stamp("st1").toString());
        TextView button = root.findViewById(R.id.btn_active_card);
        // The not-activated label shows while the user holds no card, which the next line confirms
        // on the server side.
        awaitView(root, R.id.tv_no_activate_card, View.VISIBLE);
        assertEquals(0, user().cards.size());

        button.performClick();
        Dialog phone = awaitDialog(R.id.edt_mobile_number);
        ((EditText) phone.findViewById(R.id.edt_mobile_number)).setText("12345");
        phone.findViewById(R.id.btn_send_otp).performClick();   // too short: no request
        // Idling lets any reaction to the click run first, so a dialog still showing means the
        // short number was refused.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phone.isShowing());
        ((EditText) phone.findViewById(R.id.edt_mobile_number)).setText(MOBILE);
        phone.findViewById(R.id.btn_send_otp).performClick();

        // The OTP dialog is found by its OTP field rather than by being the newest dialog alone.
        Dialog otp = awaitDialog(R.id.edt_otp);
        // Non-digits are stripped from the shown reference text, so only its digits are compared
        // with the refcode the server is waiting for.
        assertEquals(user().pendingRefcode, ((TextView) otp.findViewById(R.id.tv_ref_code)).getText().toString().replaceAll("\\D", ""));
        ((EditText) otp.findViewById(R.id.edt_otp)).setText("654321");   // mistyped: refused, and the dialog says so
        otp.findViewById(R.id.btn_active).performClick();
        // The error label lives in the dialog, so the dialog's decor view is searched rather than
        // the fragment root.
        awaitView(otp.getWindow().getDecorView(), R.id.tv_error, View.VISIBLE);
        assertEquals(context.getString(R.string.error_incorrect_otp), ((TextView) otp.findViewById(R.id.tv_error)).getText().toString());
        ((EditText) otp.findViewById(R.id.edt_otp)).setText("123456");
        otp.findViewById(R.id.btn_active).performClick();

        // The first argument of CallOTPSuccess is the confirmation model, and its wallet token
        // must match the one given to newInstance.
        ConfirmOTPModel confirmed = (ConfirmOTPModel) callback.await("CallOTPSuccess")[0];
        assertEquals(walletToken, confirmed.getEwallet_token());
        assertEquals(MOBILE, user().get("Contact_Number"));
        // Card creation follows the confirmation asynchronously, so the card count is polled until
        // it reaches one.
        until(() -> user().cards.size() == 1);
        awaitView(root, R.id.tv_label_paging, View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_activate_card).getVisibility());
        assertEquals("Bean Corner coffee card", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());

        awaitView(root, R.id.layout_other_card, View.VISIBLE);
        // shown() returns the row layout holding the text, which is the view that takes the click.
        View otherCard = shown(root.findViewById(R.id.recycler_view_other_cards), R.id.tv_name_stamp, "Noodle House bowl card");
        otherCard.performClick();
        // ClickOtherCardItem receives the tapped card's StampModel as its first argument.
        assertEquals("st2", ((StampModel) callback.await("ClickOtherCardItem")[0]).getStampId());
        View promotion = shown(root.findViewById(R.id.view_pager), R.id.tv_name_promotion, "Free coffee voucher");
        promotion.performClick();
        assertEquals("7001", ((StampProfileModel.OtherPromotions) callback.await("ClickOtherPromotionItem")[0]).getId());
    }

    @Test
    public void theScreenBackFromTheBackStackStillStartsActivation() throws Exception {
        open(stamp("st1").toString());
        androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
        // Replacing with a back-stack entry tears down the stamp fragment's view, and popping
        // rebuilds one, so the view is read again from fragment.getView().
        manager.beginTransaction().replace(android.R.id.content, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        manager.popBackStackImmediate();
        View root = fragment.getView();
        awaitView(root, R.id.tv_no_activate_card, View.VISIBLE);

        // The button on the rebuilt view must still open the phone dialog.
        root.findViewById(R.id.btn_active_card).performClick();
        awaitDialog(R.id.edt_mobile_number);
    }

    @Test
    public void aFullCardIsRenewedToNoStamps() throws Exception {
        confirmMobile();
        // The card is created straight through the server API once the mobile number is confirmed,
        // and its id is read from the JSON reply.
        String cardId = post("stamp/create?token=" + walletToken, "issuer", "beancorner").get("cardId").getAsString();
        // The write holds the store's monitor so it cannot interleave with other code locking the
        // same object.
        synchronized (server.store()) {
            card(cardId).addProperty("currentQuantity", 10);
        }
        JsonObject full = stamp("st1");
        // The stamp list must already report the edited quantity before the screen opens with it.
        assertEquals(10, full.get("currentQuantity").getAsInt());
        View root = open(full.toString());
        TextView button = root.findViewById(R.id.btn_active_card);
        awaitView(root, R.id.tv_label_paging, View.VISIBLE);
        // The button label switches to the renew text only once the full card has loaded.
        until(() -> button.getText().toString().equals(context.getString(R.string.stamp_txt_renew_card)));

        button.performClick();
        // The renew dialog is recognized by its btn_send_otp view, which here is the confirming
        // button.
        Dialog renew = awaitDialog(R.id.btn_send_otp);
        renew.findViewById(R.id.btn_close).performClick();   // "No" only closes
        assertTrue(!renew.isShowing());
        // An unchanged quantity shows that closing the dialog sent nothing to the server.
        assertEquals(10, card(cardId).get("currentQuantity").getAsInt());

        button.performClick();
        renew = awaitDialog(R.id.btn_send_otp);
        renew.findViewById(R.id.btn_send_otp).performClick();
        // Confirming resets the card's stamp count to zero on the server.
        until(() -> card(cardId).get("currentQuantity").getAsInt() == 0);
    }

    /** The stamp as the stamp list hands it to the screen. */
    private JsonObject stamp(String stampId) throws Exception {
        // Fetches the stamp list synchronously on the test thread and returns the entry whose
        // stampId matches; its JSON string is what open() passes as stampItem.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(
                new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(urlBzbs + "api/stamp?token=" + token).build())
                        .execute().body().string()).getAsJsonArray()) {
            if (e.getAsJsonObject().get("stampId").getAsString().equals(stampId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no stamp " + stampId);
    }

    private View open(String stampItem) {
        callback = record(CallbackStamp.class);
        CreateCardParams params = new CreateCardParams();
        params.setImei("imei-1");
        params.setMac_address("mac-1");
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed at once.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The host app starts the library's tracker, as the app's Buzzebees does.
        AnalyticsUtils.getDefaultTracker(host.getApplicationContext(), AnalyticsUtils.TARGET.STAGING);
        // The same base URL is passed for both URL parameters.
        fragment = StampDetailFragment.newInstance(stampItem, urlBzbs, urlBzbs,
                "lib-test-device", "app", walletToken, token, params, false, callback.view);
        // commitNow runs the transaction synchronously, so getView() below already returns the
        // inflated root.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The clickable row inside the list that shows the given text, once laid out. */
    private static View shown(View list, int textId, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The fixed 1080 by 1920 pass is needed because list and pager children are only
            // created and bound during layout, which nothing else triggers here.
            list.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.getRootView().layout(0, 0, 1080, 1920);
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches views whose text contains the string, ignoring case, so
            // the id check below narrows the matches.
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.getId() != textId) continue;
                // Walks up from the text view until it meets the row's layout_item; if the list
                // itself is reached first, the next match is tried.
                for (View p = v; p != list; p = (View) p.getParent()) if (p.getId() == R.id.layout_item) return p;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the list never showed " + text);
    }

    private static Dialog awaitDialog(int viewId) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the newest dialog is examined, so an older one still on screen is never
            // returned.
            Dialog d = ShadowDialog.getLatestDialog();
            // Checking for the view tells the phone, OTP and renew dialogs apart.
            if (d != null && d.isShowing() && d.findViewById(viewId) != null) return d;
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog with the view showed");
    }

    private static void awaitView(View root, int viewId, int visibility) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The view is looked up once, so a missing id fails at once instead of waiting out the
        // deadline.
        View v = root.findViewById(viewId);
        assertNotNull(v);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (v.getVisibility() == visibility) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the view never reached visibility " + visibility);
    }
}
