/*
 * Receives Firebase Cloud Messaging data messages, copies their payload fields into a MessageGCM
 * and passes it to a lazily created FCMPresenter, unless the message's object id already appears
 * in the stored notification list. The service registers itself as the presenter's FCMMVP.View,
 * and its setIntentWithOutClass points any intent it is given at MainActivity. A static helper
 * refreshes the launcher icon badge from the stored unread count, and can reset that count to zero
 * first.
 */
package com.evrelio.of.deb.whatsalethailand;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.evrelio.of.deb.whatsalethailand.bean.MessageGCM;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrelio.of.deb.whatsalethailand.fcm_mvp.FCMMVP;
import com.evrelio.of.deb.whatsalethailand.fcm_mvp.FCMPresenter;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;

public class FCMIntentService extends FirebaseMessagingService implements FCMMVP.View {

    private static final String MyOnClickLike = "myOnClickTagLike";
    public static final String KEY_MESSAGE = "GCMIntent@Message";
    public static final String KEY_URL = "GCMIntent@Url";
    public static final String KEY_ENUM_TYPE = "GCMIntent@Enum";
    public static final String KEY_ID = "GCMIntent@Id";
    public static final String KEY_NOTI = "GCMIntent@Noti";
    public static final String KEY_ADS = "GCMIntent@Ads";
    public static final String KEY_BUZZ_KEY = "GCMIntent@BuzzKey";
    public static final String TYPE_STAMP = "GCM@@:stamp";
    public static final String TYPE_STAMP_STAMP_ID = "GCM@@:stampId";
    public static final String TYPE_STAMP_ISSUER = "GCM@@:issuer";
    private static long gLastTimePlaySound = -1;
    private String empty = "";
    private FCMPresenter presenter;
    /**
     * Released in onDestroy, so this player must not be used after the service is destroyed.
     */
    MediaPlayer mMediaPlayer = new MediaPlayer();

    /**
     * Creates the presenter on the first call and returns that same one afterwards, so the Context
     * passed on later calls is ignored.
     */
    public FCMPresenter getInstance(Context context) {
        if (presenter == null) {
            presenter = new FCMPresenter(context);
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Context context = FCMIntentService.this.getApplicationContext();
        Logg.i("onMessageReceived()");
        if (message == null)
            return;

        // Each payload key is read from the data map by name, so a key the sender omits reaches
        // ValidateUtils.value as null.
        MessageGCM messageGCM = new MessageGCM();
        messageGCM.collapse_key = ValidateUtils.value(message.getData().get("collapse_key"));
        messageGCM.from = ValidateUtils.value(message.getData().get("from"));
        messageGCM.type = ValidateUtils.value(message.getData().get("type"));
        messageGCM.alert = ValidateUtils.value(message.getData().get("alert"));
        messageGCM.object_id = ValidateUtils.value(message.getData().get("object_id"));
        messageGCM.subject = ValidateUtils.value(message.getData().get("subject"));
        messageGCM.agency_id = ValidateUtils.value(message.getData().get("agency_id"));
        messageGCM.url = ValidateUtils.value(message.getData().get("url"));
        // Previously received notifications are kept as one string, and duplicates are found by a
        // substring search in it.
        String listObjectId = UserLogin.GetNotificationList(context);

        // Skip notifications whose object id was already received
        boolean isReturn = false;
        // A message counts as already received only when object_id is non-empty and the text
        // object_id=<id> occurs in the stored list at an index above 0; an empty id never blocks
        // delivery.
        if (!messageGCM.object_id.equals("") && listObjectId.indexOf("object_id=" + messageGCM.object_id) > 0) {
            isReturn = true;
        }
        if (!isReturn) {
            // The calls run in this order: init registers this service as the view, setData hands
            // over the parsed message, and initial is called last with the app name.
            FCMIntentService.this.getInstance(context).init(FCMIntentService.this);
            FCMIntentService.this.getInstance(context).setData(messageGCM);
            FCMIntentService.this.getInstance(context).initial(context.getString(R.string.app_name));
        }

    }

    @Override
    public Intent setIntentWithOutClass(Context context, Intent intent, FCMPresenter.FCMCampaignType type) {
        intent.setClass(context, MainActivity.class);
        return intent;
    }

    /**
     * Static, so it can be called without a running service; when isReSetCount is true the stored
     * unread count is set to 0 before it is read back, so the badge shows 0.
     */
    public static void BadgeApp(Context context, boolean isReSetCount) {
        if (isReSetCount)
            UserLogin.SetNotificationUnReadCount(context, 0);
        try {
            // Any exception from setting the badge is printed and swallowed, so callers never see
            // a badge failure.
            com.pelleren.libs.utils.AppIconNotiUtil.setBadge(context, UserLogin.GetNotificationUnReadCount(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
