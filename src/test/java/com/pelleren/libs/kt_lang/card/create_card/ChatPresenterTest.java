package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** L11: reviews, replies, likes and request-help through ChatPresenter; the scanner start of ChatActionPresenter. */
public class ChatPresenterTest extends StandInTest {

    private Calls<ChatMVP.View> calls;

    private ChatPresenter presenter() {
        calls = view(ChatMVP.View.class);
        ChatPresenter presenter = new ChatPresenter(context);
        presenter.initView(calls.view);
        return presenter;
    }

    @Test
    public void reviewIsListedRepliedAndLiked() throws Exception {
        String token = login("chat-device");
        ChatPresenter presenter = presenter();
        presenter.callServicePost(base, token, "7001", "Great coffee", null, null);
        ResponseModel posted = (ResponseModel) calls.await("successPost")[1];
        String key = JsonParser.parseString(posted.getResult()).getAsJsonObject().get("BuzzKey").getAsString();

        presenter.callServicePostReply(base, token, key, "Agreed", null, null);
        assertEquals("Agreed", ((ReviewModel) calls.await("successPost")[2]).getMessage());
        presenter.callServiceReply(base, token, key, null, null);
        assertEquals(1, ((List<?>) calls.await("successChatReviewList")[2]).size());

        presenter.callServiceLike(base, token, key, true);
        calls.await("successLike");

        ChatPresenter reader = presenter();
        reader.callServiceReview(base, token, "7001", null);
        List<ReviewModel> reviews = (List<ReviewModel>) calls.await("successChatReviewList")[2];
        assertEquals(3, reviews.size());
        assertEquals("Great coffee", reviews.get(0).getMessage());
        assertEquals(1, reviews.get(0).getLikes());
        assertEquals(1, reviews.get(0).getCommentCount());
    }

    @Test
    public void requestHelpCodeAndOwnThreadOnly() throws Exception {
        String token = login("help-device");
        String userId = server.store().userByToken(token).id;
        ChatPresenter presenter = presenter();
        presenter.callServiceCode(base, token, "wsale");
        assertEquals("H" + userId.replaceAll("\\D", ""), ((RequestHelpCodeModel) calls.await("successChatCode")[2]).getCode());

        presenter.callServicePostRequestHelp(base, token, userId, "My voucher does not scan", null, null, null);
        calls.await("successPost");
        presenter.callServiceRequestHelp(base, token, userId, null, null, null);
        List<ReviewModel> thread = (List<ReviewModel>) calls.await("successChatReviewList")[2];
        assertEquals("My voucher does not scan", thread.get(0).getMessage());
        assertEquals(1, thread.get(0).getCommentCount());

        presenter.callServiceRequestHelp(base, token, "someone-else", null, null, null);
        assertEquals(403, ((ResponseModel) calls.await("failureChatReviewList")[1]).getCode());
    }

    @Test
    public void scanStartsTheCaptureScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ChatActionPresenter((Application) context).scanNoPermission(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(8, started.requestCode);
        assertTrue(started.intent.getStringExtra("SCAN_FORMATS").contains("QR_CODE"));
    }
}
