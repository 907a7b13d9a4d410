/*
 * Drives reviews, replies and the request-help chat through the app, from the tap on a view to the
 * server's copy of the thread. Each test starts the local server with StartApp and brings a
 * returning user to the main screen, then moves between screens with the host's taps and waits.
 * The helpers row, item and click always read the list of whichever screen is on top, so they
 * follow the test from the review screen to the reply screen. Results are checked twice: on
 * screen, through visible texts and toasts, and at the server, through plain HTTP requests
 * carrying the user's token. Tests that stop the server check that the app reports a connection
 * error instead.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.reply.activity.ReplyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.reply.adapter.ReplyAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.request_help.activity.RequestHelpActivity;
import com.evrelio.of.deb.whatsalethailand.pages.review.activity.ReviewActivity;
import com.evrelio.of.deb.whatsalethailand.pages.review.adapter.ReviewAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.who_like.activity.WhoLikeThisActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reviews and the request-help chat, through the app with the stand-in server. */
public class ChatJobsTest extends JobTest {

    @Test
    public void j19HelpShowsTheCodeAndAPostedMessageJoinsTheThread() throws Exception {
        openMain();
        host.tap(R.id.content_request_help);
        // Waiting only for the activity is not enough; the condition also waits until the code
        // text is filled in.
        RequestHelpActivity help = (RequestHelpActivity) host.runUntil(a -> a instanceof RequestHelpActivity
                && ((TextView) a.findViewById(R.id.tv_code)).length() > 0, 10000);
        String code = ((TextView) help.findViewById(R.id.tv_code)).getText().toString();
        // The code is passed as the message, so a failure shows the text that was actually on
        // screen.
        assertTrue(code, code.startsWith("CODE: H"));
        // A user with no help requests yet is told so.
        host.runUntil(a -> host.visibleTexts().contains(app.getString(R.string.msg_result)), 10000);

        ((EditText) help.findViewById(R.id.edtTextComment)).setText("My points are missing");
        host.tap(R.id.btnPost);
        // The field is emptied once the post is accepted; the thread is then reloaded from the server.
        host.runUntil(a -> ((EditText) help.findViewById(R.id.edtTextComment)).length() == 0
                && host.visibleTexts().stream().anyMatch(t -> t.startsWith("My points are missing")), 10000);
        // Asks the server directly, so this check does not rest on what the screen shows.
        assertTrue(get("api/buzz/f-" + user().id + "/list?format=json").contains("My points are missing"));

        // The message's thread opens in the reply screen with the team's answer.
        click(row("My points are missing"), R.id.layout_comment);
        // The answer is matched by its start, because the visible text may hold more than this
        // prefix.
        host.runUntil(a -> a instanceof ReplyActivity && host.visibleTexts().stream().anyMatch(t -> t.startsWith("Thank you, we received")), 10000);
    }

    @Test
    public void j18AReviewAndAReplyToItShowAfterAReload() throws Exception {
        ReviewActivity review = openReviews();
        post("Great coffee");
        assertTrue(get("api/campaign/7001/buzz?format=json").contains("Great coffee"));
        click(row("Great coffee"), R.id.layout_comment);
        ReplyActivity reply = host.runUntil(ReplyActivity.class, 10000);
        post("Which branch?");
        click(row("Great coffee"), R.id.btnLike);
        // item(0) reads the top screen's list, here the reply screen's list. Its first item
        // carries the key under which the server holds the thread's comments and likes, as the two
        // requests below show.
        String key = item(0).getBuzzKey();
        assertTrue(get("api/buzz/" + key + "/comments?format=json").contains("Which branch?"));
        assertTrue(get("api/buzz/" + key + "/likes").contains(user().id));

        // Reload: both screens closed, the campaign's reviews opened again from its comment icon.
        reply.finish();
        review.finish();
        host.runUntil(MarketPlaceDetailActivity.class, 10000);
        reviewsFromDetail();
        // The comment count of "1" shows that the reply is counted after the reload.
        assertEquals("1", ((TextView) row("Great coffee").findViewById(R.id.text_view_comment)).getText().toString());
        click(row("Great coffee"), R.id.layout_comment);
        // a != reply makes the wait need a new reply screen, not the one finished above.
        host.runUntil(a -> a instanceof ReplyActivity && a != reply && host.visibleTexts().contains("Which branch?"), 10000);
    }

    @Test
    public void j18LikingShowsTheUserInWhoLikedAndDeletingOwnReviewRemovesIt() throws Exception {
        openReviews();
        post("Mine to delete");
        click(row("Mine to delete"), R.id.btnLike);
        // Key and name are read now because the row is deleted below.
        String key = item(0).getBuzzKey(), name = item(0).getName();
        // A tap on the post brings up the views tapped next: who liked it, and delete.
        click(row("Mine to delete"), R.id.content_view);
        host.tap(R.id.tv_who_like);
        host.runUntil(a -> a instanceof WhoLikeThisActivity && host.visibleTexts().contains(name), 10000).finish();

        host.runUntil(ReviewActivity.class, 10000);
        click(row("Mine to delete"), R.id.content_view);
        host.tap(R.id.tv_delete);
        host.tap(R.id.btn_confirm);
        // The seeded review must still be visible while our row is gone; this shows the list was
        // reloaded and not just emptied.
        host.runUntil(a -> host.visibleTexts().contains("Got my latte, thanks!") && row("Mine to delete") == null, 10000);
        assertFalse(get("api/campaign/7001/buzz?format=json").contains(key));
    }

    @Test
    public void j18DeletingOwnReviewAfterTurningTheDeviceRemovesIt() throws Exception {
        openReviews();
        post("Mine to delete");
        String key = item(0).getBuzzKey();
        click(row("Mine to delete"), R.id.content_view);
        // Turning here checks that the post's options and the delete action still work on the
        // recreated screen.
        host.turn();
        host.tap(R.id.tv_delete);
        host.tap(R.id.btn_confirm);
        host.runUntil(a -> host.visibleTexts().contains("Got my latte, thanks!") && row("Mine to delete") == null, 10000);
        assertFalse(get("api/campaign/7001/buzz?format=json").contains(key));
    }

    @Test
    public void j18AnEmptyMessageIsRefused() throws Exception {
        openReviews();
        String before = get("api/campaign/7001/buzz?format=json");
        // The field is still empty; tap has already settled, so the toast is there to read.
        host.tap(R.id.btnPost);
        assertEquals(app.getString(R.string.toast_alert_comment), ShadowToast.getTextOfLatestToast());
        // The whole response body is compared, so any added review would show.
        assertEquals(before, get("api/campaign/7001/buzz?format=json"));

        click(row("Got my latte, thanks!"), R.id.layout_comment);
        host.runUntil(ReplyActivity.class, 10000);
        ((EditText) host.find(R.id.edtTextComment)).setText("   ");
        host.tap(R.id.btnPost);
        assertTrue(host.visibleTexts().contains(app.getString(R.string.post_label_textbox_post)));
        assertTrue(host.visibleTexts().contains(app.getString(R.string.txt_close)));
        // The thread's comment list at the server is still exactly empty.
        assertEquals("[]", get("api/buzz/" + item(0).getBuzzKey() + "/comments?format=json"));
    }

    @Test
    public void j18AReplyAndAReviewThatDoNotReachTheServerAreReported() throws Exception {
        openReviews();
        click(row("Got my latte, thanks!"), R.id.layout_comment);
        ReplyActivity reply = host.runUntil(ReplyActivity.class, 10000);
        // The server is stopped only after the reply screen has loaded, so only the post fails.
        server.stop();
        postUnreached("Which branch?");
        host.runUntil(a -> a.getString(R.string.message_error_connection).equals(ShadowToast.getTextOfLatestToast()), 10000);
        reply.finish();
        host.runUntil(ReviewActivity.class, 10000);
        postUnreached("Lost on the way");
        // The failed review must also not appear as a row in the list.
        host.runUntil(a -> a.getString(R.string.message_error_connection).equals(ShadowToast.getTextOfLatestToast()) && row("Lost on the way") == null, 10000);
    }

    @Test
    public void j19AHelpMessageThatDoesNotReachTheServerIsReported() throws Exception {
        openMain();
        host.tap(R.id.content_request_help);
        host.runUntil(a -> a instanceof RequestHelpActivity && host.visibleTexts().contains(app.getString(R.string.msg_result)), 10000);
        server.stop();
        postUnreached("My points are missing");
        // The help screen shows the error as text on the screen, so the wait reads visible texts
        // instead of the toast.
        host.runUntil(a -> host.visibleTexts().contains(a.getString(R.string.message_error_connection)), 10000);
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private MainActivity openMain() throws Exception {
        server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }

    /** The market-place campaign 7001 opened from main, then its reviews from its comment icon. */
    private ReviewActivity openReviews() throws Exception {
        openCampaignDetail(openMain(), "7001", "Free coffee voucher");
        return reviewsFromDetail();
    }

    /** The reviews, from the comment icon of the campaign's detail on top. */
    private ReviewActivity reviewsFromDetail() {
        host.tap(R.id.layout_comment);
        // Waiting for the seeded review's row ensures the list has loaded before the caller reads
        // it.
        return (ReviewActivity) host.runUntil(a -> a instanceof ReviewActivity && row("Got my latte, thanks!") != null, 10000);
    }

    /** Types the message and posts it; the field is emptied once the post is accepted. */
    private void post(String message) {
        // The field is kept in a variable, so the wait checks this field even if the top screen
        // changes.
        EditText field = (EditText) host.find(R.id.edtTextComment);
        field.setText(message);
        host.tap(R.id.btnPost);
        // Both conditions are needed: the field empties when the post is accepted, and the row
        // appears after the reload.
        host.runUntil(a -> field.length() == 0 && row(message) != null, 20000);
    }

    /** Types the message and posts it with the server stopped. */
    private void postUnreached(String message) {
        // Clearing the toasts keeps an earlier toast from satisfying the caller's wait.
        ShadowToast.reset();
        ((EditText) host.find(R.id.edtTextComment)).setText(message);
        host.tap(R.id.btnPost);
    }

    /** The row of the top screen's list whose post starts with this text, or null. */
    private View row(String text) {
        RecyclerView list = host.top().findViewById(R.id.recycler_view);
        // A screen with no such list, or a list with no laid-out rows, gives null; only the rows
        // currently attached are searched.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView post = list.getChildAt(i).findViewById(R.id.textPost);
            // Rows without a textPost view, such as headers, are skipped.
            if (post != null && post.getText().toString().startsWith(text)) return list.getChildAt(i);
        }
        return null;
    }

    private void click(View row, int id) {
        row.findViewById(id).performClick();
        // Settles after the click, so the caller sees the screen the click led to.
        host.settle();
    }

    /** The item at this position of the top screen's review or reply list. */
    private ReviewModel item(int position) {
        RecyclerView.Adapter<?> a = ((RecyclerView) host.top().findViewById(R.id.recycler_view)).getAdapter();
        // Works on the review list or the reply list; any other adapter fails the cast.
        return a instanceof ReviewAdapter ? ((ReviewAdapter) a).getItem(position) : ((ReplyAdapter) a).getItem(position);
    }

    /** The thread as the server holds it, asked for with the user's token. */
    private String get(String path) throws Exception {
        // Uses the port the running server reports, with the same token the app holds for the
        // user.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestProperty("Authorization", "token " + UserLogin.GetTokenBuzzeBees(app));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
