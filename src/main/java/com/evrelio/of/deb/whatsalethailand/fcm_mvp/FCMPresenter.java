/*
 * Turns a received push message (MessageGCM) into a posted Android notification and handles the
 * like button inside it. A caller builds FCMPresenter with a Context, calls setData with the
 * message, and then calls initial. initial records the message and the unread count and, when
 * notifications are enabled, runs setupNotification. setupNotification maps the message's type
 * string to a launch Intent through setIntentMain or setStamp. setBigPictureStyleNotification then
 * builds the custom RemoteViews notification, fetches images, registers the like receiver, applies
 * the sound and vibration settings and posts it. The nested enum and the FcmKey constants name the
 * extras that FCMPresenterUi reads back when a screen is opened.
 */
package com.evrelio.of.deb.whatsalethailand.fcm_mvp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.pelleren.libs.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bean.MessageGCM;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.facebook.FacebookSdk;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.FCMIntentService;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.SplashActivity;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.model._enum.GCMEnum;
import com.evrelio.of.deb.whatsalethailand.model.event.EventStampClick;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.util.AuthLoginAction;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import okhttp3.Headers;

public class FCMPresenter implements FCMMVP.Presenter {

    /**
     * Bundle keys read by FCMPresenterUi.initialIntent; it dispatches only when
     * FcmKey_Notification is true and FcmKey_Type holds an FCMCampaignType.
     */
    public static final String FcmKey_Type = "FCMCampaignType";
    public static final String FcmKey_Id = "id";
    public static final String FcmKey_Message = "message";
    public static final String FcmKey_Url = "url";
    public static final String FcmKey_BuzzKey = "buzzKey";
    public static final String FcmKey_Issuer = "issuer";
    public static final String FcmKey_StampId = "stampId";
    public static final String FcmKey_Stamp = "stamp";
    public static final String FcmKey_Notification = "fcm_notification";

    /**
     * Extra keys written by setStamp; TYPE_STAMP is the boolean flag, and the other two carry the
     * issuer and stamp ids split from object_id.
     */
    public static final String TYPE_STAMP_STAMP_ID = "GCM@@:stampId";
    public static final String TYPE_STAMP_ISSUER = "GCM@@:issuer";
    public static final String TYPE_STAMP = "GCM@@:stamp";
    /**
     * Prefix of the like-button broadcast action; object_id is appended so each message gets its
     * own action, PendingIntent and receiver filter.
     */
    private static final String MyOnClickLike = "myOnClickTagLike";
    /**
     * Plain holder that pairs a launch Intent with its campaign type, with no behaviour beyond its
     * getters and setters.
     */
    public class FCMClass {
        private Intent intent;
        private FCMCampaignType fcmCampaignType;

        public FCMClass() {
        }

        public FCMClass(Intent intent, FCMCampaignType fcmCampaignType) {
            this.intent = intent;
            this.fcmCampaignType = fcmCampaignType;
        }

        public Intent getIntent() {
            return intent;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public FCMCampaignType getFcmCampaignType() {
            return fcmCampaignType;
        }

        public void setFcmCampaignType(FCMCampaignType fcmCampaignType) {
            this.fcmCampaignType = fcmCampaignType;
        }
    }

    /**
     * Campaign kinds that FCMPresenterUi switches on; a value travels in the bundle as a
     * Serializable under FcmKey_Type, so renaming a constant changes what a stored extra maps back
     * to.
     */
    public enum FCMCampaignType {
        Campaign, Event, Media, Ads, //
        Badge, //
        Message, //
        Comment_Reply, Comment_RequestHelp, Comment_Review, //
        Link, Category, //
        Stamp, EwalletPay
    }

    private FCMMVP.View view;

    private Context mContext;
    /**
     * Message being shown; setData must set it before initial, because initial and every later
     * step dereference it, and the like receiver mutates its like flag.
     */
    private MessageGCM messageGCM;
    private String appName;
    /**
     * Player for a custom notification ringtone; notificationSound releases the previous player
     * before creating a new one, so at most one is held.
     */
    MediaPlayer mMediaPlayer;

    public FCMPresenter(Context context) {
        this.mContext = context;
    }

    public void init(FCMMVP.View view) {
        this.view = view;
    }

    @Override
    public void setData(MessageGCM messageGCM) {
        this.messageGCM = messageGCM;
    }

    @Override
    public void initial(String appName) {
        // The appName argument is stored, but setupNotification replaces it with the app_name
        // resource or the message subject.
        this.appName = appName;
        Logg.i(" FCMPresenter initial()");
        // save notification list
        UserLogin.SetNotificationListAppend(mContext, messageGCM.toString());
        // The unread count goes up by one for every received message, even when notifications are
        // switched off; for example, 4 stored becomes 5.
        int unRead = UserLogin.GetNotificationUnReadCount(mContext);
        unRead++;
        UserLogin.SetNotificationUnReadCount(mContext, unRead);

        // The notification is built and posted only when the stored on/off setting is true, and
        // the badge call comes after the post.
        if (UserLogin.GetIsNotificationOn(mContext)) {
            setupNotification();
            FCMIntentService.BadgeApp(mContext, false);
        }
    }

    private void setupNotification() {
        // Any exception in the switch is only logged, and then no notification is posted; examples
        // are a null type, a non-numeric stamp count or a stamp object_id without '|'.
        try {
            appName = mContext.getString(R.string.app_name);
            // A non-empty subject overrides the app name as the notification title; a null or ""
            // subject keeps app_name.
            if (messageGCM.subject != null && !messageGCM.subject.equals("")) {
                appName = messageGCM.subject;
            }
            Notification notification = new Notification(R.drawable.ic_noti,
                    appName, System.currentTimeMillis());
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            Intent intent;

            // The switch on the type string picks the target screen (GCMEnum) and the big picture.
            // Campaign, event, media and ads use the campaign's large picture URL built from
            // object_id, and every other case uses messageGCM.url.
            switch (messageGCM.type) {
                case "campaign":
                case "event":
                case "media":
                    intent = setIntentMain(mContext, messageGCM.object_id, "", "", "", false, false, GCMEnum.MARKET_DETAIL);
                    setBigPictureStyleNotification(mContext, FullImageUrlLarge(messageGCM.object_id), messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "ads":
                    // Ads differ from campaigns only by the ads flag set to true and by
                    // MARKET_DETAIL_ADS.
                    intent = setIntentMain(mContext, messageGCM.object_id, "", "", "", true, false, GCMEnum.MARKET_DETAIL_ADS);
                    setBigPictureStyleNotification(mContext, FullImageUrlLarge(messageGCM.object_id), messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "badge":
                    intent = setIntentMain(mContext, messageGCM.object_id, "", "", "", false, false, GCMEnum.BADGE);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "message":
                    intent = setIntentMain(mContext, "", messageGCM.alert, "", "", false, false, GCMEnum.MESSAGE_DIALOG);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "comment":
                    String campaignId = "";
                    // A comment's object_id is cut at the first '|'. For example, "123|f-9" gives
                    // campaignId "123" and, because "f-" appears anywhere in object_id,
                    // REQUEST_HELP, while "123|r-9" gives REPLY_REVIEW. Without '|' no id is
                    // passed and REQUEST_HELP is used.
                    int index = messageGCM.object_id.indexOf("|");
                    if (index > -1) {
                        campaignId = messageGCM.object_id.substring(0, index);
                        if (messageGCM.object_id.contains("f-"))
                            intent = setIntentMain(mContext, "", "", campaignId, "", false, false, GCMEnum.REQUEST_HELP);
                        else
                            intent = setIntentMain(mContext, "", "", campaignId, "", false, false, GCMEnum.REPLY_REVIEW);
                    } else {
                        intent = setIntentMain(mContext, "", "", "", "", false, false, GCMEnum.REQUEST_HELP);
                    }
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "link":
                    // <token> in the URL is replaced with the stored token for the launch intent
                    // only; the raw URL still goes to setBigPictureStyleNotification as the
                    // picture URL.
                    intent = setIntentMain(mContext, messageGCM.object_id, messageGCM.alert, "", messageGCM.url.replace("<token>", UserLogin.GetTokenBuzzeBees(mContext)), false, true, GCMEnum.WEB_VIEW_NOTIFICATION);
                    // isWebsite is false when the URL carried the <token> placeholder and true
                    // otherwise; only the plain-website case also adds the alert as "message".
                    if (messageGCM.url.contains("<token>")) {
                        intent.putExtra("isWebsite", false);
                    } else {
                        intent.putExtra("isWebsite", true);
                        intent.putExtra("message", messageGCM.alert);
                    }
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);

                    break;
                case "cat":
                    intent = setIntentMain(mContext, messageGCM.object_id, "", "", "", false, true, GCMEnum.CATEGORY);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "marketplace":
                    intent = setIntentMain(mContext, messageGCM.object_id, messageGCM.alert, "", "", false, true, GCMEnum.MARKET_PLACE);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "whatsale":
                    intent = setIntentMain(mContext, messageGCM.object_id, "", "", "", false, false, GCMEnum.MARKET_DETAIL_PROMOTION);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "stamp":

                    // The alert holds the stamp count as text, so "3" gives 3. ValidateUtils.value
                    // gets "0" as its fallback, and a non-numeric value makes parseInt throw into
                    // the catch below.
                    int values = Integer.parseInt(ValidateUtils.value(messageGCM.alert, "0", true));

                    // The EventStampClick with the count is posted on the shared bus between
                    // registering and unregistering this presenter, so the presenter is not left
                    // registered afterwards.
                    BusProvider.getInstance().register(this);
                    BusProvider.getInstance().post(new EventStampClick(values, EventStampClick.TypeStampAction.Notification));
                    BusProvider.getInstance().unregister(this);
                    // The alert is rewritten after the event, so the notification reads e.g.
                    // "<txt_you_earn> 3 <txt_stamps>" while the bus received the bare number.
                    messageGCM.alert = mContext.getString(R.string.txt_you_earn) + " " + messageGCM.alert + " " + mContext.getString(R.string.txt_stamps);

                    intent = setStamp(mContext, messageGCM, GCMEnum.STAMP_DETAIL);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                case "ewallet_pay":
                    intent = setIntentMain(mContext, "", messageGCM.alert, "", "", false, false, GCMEnum.EWALLET_PAY);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
                default:
                    // Unknown types replace the alert with a fixed text and open the app with
                    // GCMEnum.NOTHING; a null url throws at replace and falls into the catch.
                    messageGCM.alert = "กรุณาเปิดแอพพลิเคชั่นเพื่อพบกับโปรโมชั่นใหม่ๆ";
                    intent = setIntentMain(mContext, "", "", "", messageGCM.url.replace("<token>", UserLogin.GetTokenBuzzeBees(mContext)), false, false, GCMEnum.NOTHING);
                    setBigPictureStyleNotification(mContext, messageGCM.url, messageGCM, appName, messageGCM.agency_id, intent);
                    break;
            }
        } catch (Exception e) {
            Logg.e(e.getMessage());
        }
    }

    /**
     * Builds the launch intent for a stamp with the issuer and stamp ids as extras. It targets
     * MainActivity when AuthLoginAction.checkAuthSuccess passes and SplashActivity otherwise.
     */
    private Intent setStamp(Context context, MessageGCM messageGCM, GCMEnum notiEnum) {
        Intent i;
        if (AuthLoginAction.checkAuthSuccess(context))
            i = new Intent(context, MainActivity.class);
        else
            i = new Intent(context, SplashActivity.class);

        // object_id must look like "issuer|stamp", so "7|15" gives issuer "7" and stamp "15".
        // Pattern.quote is needed because split takes a regex, and a bare '|' matches the empty
        // string. With no '|', s[1] throws ArrayIndexOutOfBoundsException.
        String[] s = messageGCM.object_id.split(Pattern.quote("|"));
        String issuerId = "";
        String stampId = "";

        issuerId = ValidateUtils.value(s[0]);
        stampId = ValidateUtils.value(s[1]);

        // The action ends in the current time so each intent differs under Intent.filterEquals.
        // Otherwise PendingIntent.getActivity, with request code 0 and FLAG_CANCEL_CURRENT, would
        // cancel the earlier notification's intent.
        i.setAction("com.evrelio.of.deb.whatsalethailand.service" + System.currentTimeMillis());
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // with it drops the existing task so the target starts fresh.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle extras = new Bundle();
        extras.putBoolean(TYPE_STAMP, true);
        extras.putString(TYPE_STAMP_ISSUER, issuerId);
        extras.putString(TYPE_STAMP_STAMP_ID, stampId);
        extras.putSerializable("GCMIntent@Enum", notiEnum);
        i.putExtras(extras);
        return i;
    }

    /**
     * Shared launch-intent builder for every non-stamp type. It targets MainActivity only when
     * both the stored token and the wallet token are non-null and non-empty, and SplashActivity
     * otherwise. Every argument goes into extras under "GCMIntent@..." keys, with empty strings
     * for the fields a type does not use.
     */
    private Intent setIntentMain(Context mContext, String id, String msg, String buzzKey, String website, boolean ads, boolean showInWeb, GCMEnum notiEnum) {
        Intent i;
        if (!(UserLogin.GetTokenBuzzeBees(mContext) == null || UserLogin.GetTokenBuzzeBees(mContext).equals("")) &&
                !(UserLogin.getWalletToken(mContext) == null || UserLogin.getWalletToken(mContext).equals(""))) {
            i = new Intent(mContext, MainActivity.class);
        } else {
            i = new Intent(mContext, SplashActivity.class);
        }
        // Same time-based action as in setStamp, which keeps each notification's PendingIntent
        // distinct.
        i.setAction("com.evrelio.of.deb.whatsalethailand.service" + System.currentTimeMillis());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle extras = new Bundle();
        extras.putSerializable("GCMIntent@Enum", notiEnum);
        extras.putString("GCMIntent@Id", id);
        extras.putString("GCMIntent@Message", msg);
        extras.putString("GCMIntent@BuzzKey", buzzKey);
        extras.putBoolean("GCMIntent@Ads", ads);
        extras.putString("GCMIntent@Url", website);
        extras.putBoolean("GCMIntent@Noti", showInWeb);

        i.putExtras(extras);
        return i;
    }


    /*
     * BigPictureStyle Notification
     */
    private void setBigPictureStyleNotification(Context context, String bigPictureImgUrl, MessageGCM messageGCM, String appName, String brandId, Intent i) {
        // permitAll lifts StrictMode's thread checks on this thread, so the synchronous picture
        // download below is not stopped by the network check if this runs on the main thread.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Bitmap imgThumbIcon = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_launcher);
        // The setting is checked again here, so nothing is posted when notifications are off, even
        // if this method is called directly.
        if (UserLogin.GetIsNotificationOn(context)) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The current time, truncated to int, is the notification id, so each message gets its
            // own notification instead of replacing one; the cast wraps and can give a negative
            // id.
            final int NOTIFY_ID = (int) System.currentTimeMillis(); // ID of notification
            Notification notification;
            NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
            notiStyle.setBigContentTitle(appName);
            notiStyle.setSummaryText(messageGCM.alert);
            Logg.i(bigPictureImgUrl);
            Bitmap bitmap = null;
            // The picture is fetched synchronously from the URL, and inScaled false keeps the
            // decoded size unscaled. An IOException or a null decode leaves bitmap null.
            if (bigPictureImgUrl != null && !bigPictureImgUrl.equals("")) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    URL url = new URL(bigPictureImgUrl);
                    try (InputStream in = (InputStream) url.getContent()) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // With no bitmap, the big-picture style is skipped and the plain builder below is
            // used.
            if (bitmap != null && !bigPictureImgUrl.equals("")) {
                notiStyle.bigPicture(bitmap);
            }
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String strDate = simpleDateFormat.format(new Date());

            // Custom layout used as both the collapsed and the expanded view. img_agency shows the
            // launcher icon until Glide replaces it, and the time shows as HH:mm, e.g. 14:05.
            final RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.inc_notification_push);
            remoteView.setImageViewBitmap(R.id.img_agency, imgThumbIcon);
            remoteView.setTextViewText(R.id.text_view_title, appName);
            remoteView.setTextViewText(R.id.text_view_description, messageGCM.alert);
            remoteView.setTextViewText(R.id.text_view_time, strDate);


            // Tapping imgLike sends a broadcast whose action is the prefix plus object_id. The
            // receiver below uses the same string, so messages with the same object_id share one
            // action and PendingIntent.
            Intent onTagLikeClick = new Intent(MyOnClickLike + messageGCM.object_id);
            PendingIntent onTagLikeClickPending = PendingIntent.getBroadcast(context, 0, onTagLikeClick, 0);
            remoteView.setOnClickPendingIntent(R.id.imgLike, onTagLikeClickPending);

            // The two builders differ only in the BigPictureStyle and the wearable background,
            // which both need the downloaded bitmap.
            if (bitmap != null && !bigPictureImgUrl.equals("")) {
                notification = new NotificationCompat.Builder(mContext)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(imgThumbIcon)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(mContext, R.color.primary_dark))
                        .setContentIntent(contentIntent)
                        .setChannelId("fcm_default_chanel")
                        .setContentTitle(appName)
                        .setContentText(messageGCM.alert)
                        .setVibrate(new long[]{0L})
                        .setStyle(notiStyle)
                        .extend(new NotificationCompat.WearableExtender().setBackground(bitmap))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContent(remoteView)
                        .build();
            } else {
                notification = new NotificationCompat.Builder(mContext)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(imgThumbIcon)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(mContext, R.color.primary_dark))
                        .setContentIntent(contentIntent)
                        .setChannelId("fcm_default_chanel")
                        .setContentTitle(appName)
                        .setVibrate(new long[]{0L})
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContent(remoteView)
                        .setContentText(messageGCM.alert)
                        .build();
            }

            // bigContentView exists from Jelly Bean; setting it makes the expanded notification
            // show the same custom layout.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = remoteView;
            }

            String imageUrl = "";
            // For whatsale messages with a logo_name, the logo URL is the image-center icon path,
            // e.g. logo_name "a.png" gives URL_WHS_IMAGE_CENTER + "icon/a.png". Otherwise it is
            // the agency image for a non-empty brandId, and with neither it stays empty.
            if (messageGCM.type.equals("whatsale") && (messageGCM.logo_name != null && !messageGCM.logo_name.equals(""))) {
                imageUrl = AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + messageGCM.logo_name;
            } else if (brandId != null && !brandId.equals("")) {
                imageUrl = UrlModel.getAgencyImage(brandId);
            }
            final String urlLogo = imageUrl;
            // Glide loads into a NotificationTarget must start on the main thread, so they are
            // posted there. When an image arrives, its target puts it into remoteView and
            // re-notifies NOTIFY_ID with the same notification.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    NotificationTarget notificationTarget = new NotificationTarget(context, remoteView, R.id.img_agency, notification, NOTIFY_ID);
                    Glide.with(context).load(urlLogo).asBitmap()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(notificationTarget);

                    // The cover image is loaded into img_cover only for a non-empty picture URL,
                    // and errors while starting that load are only printed.
                    if (bigPictureImgUrl != null && !bigPictureImgUrl.equals("")) {
                        try {
                            NotificationTarget notificationTargetCover = new NotificationTarget(context, remoteView, R.id.img_cover, notification, NOTIFY_ID);
                            Glide.with(context).load(bigPictureImgUrl).asBitmap().into(notificationTargetCover);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // img_app is shown for every type except link, message, comment and cat.
            if (!messageGCM.type.equals("link") && !messageGCM.type.equals("message")
                    && !messageGCM.type.equals("comment") && !messageGCM.type.equals("cat")) {
                remoteView.setViewVisibility(R.id.img_app, View.VISIBLE);
            } else {
                remoteView.setViewVisibility(R.id.img_app, View.GONE);
            }

            // Target for the like icon; the receiver below uses it to redraw imgLike and re-notify
            // the same id.
            NotificationTarget notificationTargetLike = new NotificationTarget(context, remoteView, R.id.imgLike, notification, NOTIFY_ID);

            BroadcastReceiver myReceiver;

            // Each like tap flips messageGCM's like flag, swaps the thumb icon to active or
            // inactive, and calls callLikeService with the new state. For example, going from
            // false to true sends POST, and from true to false sends DELETE.
            myReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {

                    Logg.d("isLike:= " + messageGCM.isLike());
                    int img = 0;
                    if (messageGCM.isLike()) {
                        messageGCM.setLike(false);
                        img = R.drawable.ic_like_thumb_inactive;
                    } else {
                        messageGCM.setLike(true);
                        img = R.drawable.ic_like_thumb_active;
                    }
                    Glide.with(context).load(img).asBitmap().into(notificationTargetLike);
                    callLikeService(context, messageGCM.object_id, messageGCM.isLike());
                }
            };
            // Registered on the passed context with the same action string that the like
            // PendingIntent broadcasts.
            context.registerReceiver(myReceiver, new IntentFilter(MyOnClickLike + messageGCM.object_id));


            // Lights are always on, and vibration is added only when the stored vibrate setting is
            // on.
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            if (UserLogin.GetNotificationVibrate(FacebookSdk.getApplicationContext())) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;

            }
            // Sound setting 0 means silent, and nothing plays either while the notification stream
            // volume is 0. Setting 1 uses the default sound, and n ≥ 2 plays the device
            // notification ringtone at list position n-2, so 4 plays the third one.
            if (UserLogin.GetNotificationSound(FacebookSdk.getApplicationContext()) != 0) {

                AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                if (currentVolume <= 0) {

                } else if (UserLogin.GetNotificationSound(FacebookSdk.getApplicationContext()) == 1) {
                    notification.defaults |= Notification.DEFAULT_SOUND;
                } else {
                    notificationSound(UserLogin.GetNotificationSound(FacebookSdk.getApplicationContext()) - 2);
                }
            }
            // ONLY_ALERT_ONCE stops the later re-notifies with the same NOTIFY_ID, from the Glide
            // targets and the like receiver, from sounding or vibrating again.
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            // From Android O a notification needs an existing channel; this one has the same id
            // that the builders set, with high importance.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("fcm_default_chanel", "fcm_default_chanel", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
            }
            notificationManager.notify(NOTIFY_ID, notification);
        }
    }

    private void setBigPicture(Intent i) {
    }

    /**
     * Sends the like state for image_id to the like URL with the stored token, using POST when
     * liked and DELETE when unliked. Success and failure are only logged, and the notification's
     * icon is not changed back on failure.
     */
    private void callLikeService(Context context, String image_id, final boolean isLike) {
        String apiLike = UrlModel.getUrlLikePushNotification(image_id);

        new HttpRequest.Builder().with(context)
                .load(apiLike)
                .method(isLike ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(context))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int status, Headers responseHeaders, String response) {
                        try {
                            Logg.i("Success ResultLike:= " + status + ", result:= " + response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String url, int status, Headers responseHeaders, String response) {
                        super.failure(url, status, responseHeaders, response);
                        Logg.w("Fail ResultLike:= " + status + ", result:= " + response);
                    }
                })
                .build();

    }

    /**
     * Plays the device notification ringtone at the given cursor position once; a position past
     * the end leaves sound null, so nothing plays.
     */
    private void notificationSound(int position) {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        RingtoneManager manager = new RingtoneManager(FacebookSdk.getApplicationContext());
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = manager.getCursor();
        Uri sound = null;
        // Walks the whole ringtone cursor and keeps the URI of the row whose position matches.
        while (cursor.moveToNext()) {
            if (cursor.getPosition() == position) {
                sound = manager.getRingtoneUri(cursor.getPosition());
            }
        }
        if (sound != null) {
            mMediaPlayer = MediaPlayer.create(FacebookSdk.getApplicationContext(), sound);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }
    }

    /**
     * From Lollipop the status bar draws small icons as a white mask, so the monochrome icon is
     * used; earlier versions get the launcher icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_noti_b_w : R.mipmap.ic_launcher;
    }

    /**
     * Large picture URL for a campaign, used by campaign, event, media and ads notifications; for
     * example, "42" gives API_URL_BUZZEBEES + "api/campaign/42/picture?type=large".
     */
    public String FullImageUrlLarge(String campaignId) {

        return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + campaignId + "/" + "picture?type=large";
    }


    /**
     * The big-picture step run on the main thread: loads the brand logo and the big picture into
     * the notification's views. BigPictureNotificationRunnable calls it.
     */
    static void loadNotificationImages(Context context, RemoteViews remoteView, Notification notification, int notifyId, String urlLogo, String bigPictureImgUrl) {
        Glide.with(context).load(urlLogo).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .into(new NotificationTarget(context, remoteView, R.id.img_agency, notification, notifyId));
        // Unlike the logo, the cover load has no placeholder or error image, and it is skipped for
        // a null or empty URL.
        if (bigPictureImgUrl != null && !bigPictureImgUrl.equals("")) {
            Glide.with(context).load(bigPictureImgUrl).asBitmap()
                    .into(new NotificationTarget(context, remoteView, R.id.img_cover, notification, notifyId));
        }
    }
}
