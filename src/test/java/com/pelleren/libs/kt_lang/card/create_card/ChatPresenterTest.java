package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonParser;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Reviews, replies, likes and request-help through ChatPresenter; the scanner start of ChatActionPresenter. */
public class ChatPresenterTest extends StandInTest {

    /**
     * Each call to presenter() replaces this recorder, so it always belongs to the presenter
     * created most recently.
     */
    private Recorder<ChatMVP.View> calls;

    private ChatPresenter presenter() {
        calls = record(ChatMVP.View.class);
        ChatPresenter presenter = new ChatPresenter(context);
        presenter.initView(calls.view);
        return presenter;
    }

    @Test
    public void reviewIsListedRepliedAndLiked() throws Exception {
        String token = login("chat-device");
        ChatPresenter presenter = presenter();
        presenter.callServicePost(urlBzbs, token, "7001", "Great coffee", null, null);
        ResponseModel posted = (ResponseModel) calls.await("successPost")[0];
        // The BuzzKey of the posted review is the key that the reply, reply-list and like calls
        // below use.
        String key = JsonParser.parseString(posted.getResult()).getAsJsonObject().get("BuzzKey").getAsString();

        presenter.callServicePostReply(urlBzbs, token, key, "Agreed", null, null);
        // A reply also answers through successPost, with the ReviewModel at index 1.
        assertEquals("Agreed", ((ReviewModel) calls.await("successPost")[1]).getMessage());
        presenter.callServiceReply(urlBzbs, token, key, null, null);
        // After one reply, the reply list for the key holds exactly one entry.
        assertEquals(1, ((List<?>) calls.await("successChatReviewList")[1]).size());

        presenter.callServiceLike(urlBzbs, token, key, true);
        calls.await("successLike");
        presenter.callServiceReply(urlBzbs, token, key, null, null);
        calls.await("successChatReviewList");

        // A second presenter with its own recorder reads the campaign's reviews, so only its own
        // answers are awaited.
        ChatPresenter reader = presenter();
        reader.callServiceReview(urlBzbs, token, "7001", null);
        List<ReviewModel> reviews = (List<ReviewModel>) calls.await("successChatReviewList")[1];
        assertEquals(3, reviews.size());
        // The first review listed is the one posted above, now with 1 like and 1 comment from the
        // steps before.
        assertEquals("Great coffee", reviews.get(0).getMessage());
        assertEquals(1, reviews.get(0).getLikes());
        assertEquals(1, reviews.get(0).getCommentCount());
    }

    @Test
    public void requestHelpCodeAndOwnThreadOnly() throws Exception {
        String token = login("help-device");
        String userId = server.store().userByToken(token).id;
        ChatPresenter presenter = presenter();
        presenter.callServiceCode(urlBzbs, token, "wsale");
        // The help code is "H" followed by the digits of the user id, so an id such as "u42" gives
        // "H42".
        assertEquals("H" + userId.replaceAll("\\D", ""), ((RequestHelpCodeModel) calls.await("successChatCode")[1]).getCode());

        presenter.callServicePostRequestHelp(urlBzbs, token, userId, "My voucher does not scan", null, null, null);
        calls.await("successPost");
        presenter.callServiceRequestHelp(urlBzbs, token, userId, null, null, null);
        List<ReviewModel> thread = (List<ReviewModel>) calls.await("successChatReviewList")[1];
        assertEquals("My voucher does not scan", thread.get(0).getMessage());
        assertEquals(1, thread.get(0).getCommentCount());

        // Reading another user's thread is refused with 403 through failureChatReviewList.
        presenter.callServiceRequestHelp(urlBzbs, token, "someone-else", null, null, null);
        assertEquals(403, ((ResponseModel) calls.await("failureChatReviewList")[0]).getCode());
    }

    @Test
    public void scanStartsAndAPickedImageComesBack() throws Exception {
        ChatActionPresenter action = new ChatActionPresenter(context.getApplication());
        Recorder<ChatMVP.ActionView> rec = record(ChatMVP.ActionView.class);
        action.initView(rec.view);
        // Starting a scan without a permission check starts CaptureActivity for a result with
        // request code 8, asking for the QR_CODE format among others.
        action.scanNoPermission(context);
        ShadowActivity.IntentForResult scan = shadowOf(context).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(8, scan.requestCode);
        assertTrue(scan.intent.getStringExtra("SCAN_FORMATS").contains("QR_CODE"));

        action.pickImageNoPermission(context);
        ShadowActivity.IntentForResult pick = shadowOf(context).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A four-byte temp file is handed back as the picked image under the pick's own request
        // code. The result's source must be a file of that same length.
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        action.onActivityResultOriginal(context, pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Object[] result = rec.await("onActionResult");
        // onActionResult carries the action type at index 0, a success flag at index 1 and the
        // ChatMVP.ActionResult at index 2.
        assertEquals(ChatMVP.ActionType.PickImage, result[0]);
        assertEquals(true, result[1]);
        assertEquals(4, new File(((ChatMVP.ActionResult) result[2]).getSource()).length());
    }
}
