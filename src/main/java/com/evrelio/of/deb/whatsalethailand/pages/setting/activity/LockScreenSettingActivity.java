/*
 * Holds two lock-screen switches whose states are saved through UserLogin. The first switch only
 * saves its state. Turning the second on builds and posts a custom notification for one sale read
 * from the cached lock-screen JSON, with Back, Next and Close buttons that send broadcasts to
 * receivers this activity registers. Back moves the shared position and posts again under a new
 * id; Close cancels the notification and turns the switch off. intNumberNotification and position
 * persist across posts, each post first releases the receivers of the last one, and onDestroy
 * releases the final set.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.RemoteViews;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.service.NotificationOnClick;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class LockScreenSettingActivity extends BaseAppCompatActivity {

    @BindView(R.id.switch_lockscreen)
    SwitchCompat switchLockscreen;
    @BindView(R.id.switch_lockscreen_small)
    SwitchCompat switchLockscreenSmall;


    // The receivers of the notification posted last: the next post and onDestroy release them.
    BroadcastReceiver mReceiverBack, mReceiver, mReceiverClose;
    /**
     * These action strings are used both for the broadcast intents on the buttons and for the
     * receivers' filters, so each pair must stay equal or taps reach no receiver.
     */
    private final static String MyOnClickClose = "myOnClickTagClose";
    private final static String MyOnClickBack = "myOnClickTagBack";
    private final static String MyOnClickNext = "myOnClickTagNext";
    /**
     * Id of the notification posted last, also passed as its badge number and to the Glide
     * targets; cancel calls use its current value.
     */
    int intNumberNotification = 0;
    /**
     * Index of the sale shown, kept between posts so Back can step from it.
     */
    int position = 0;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.more_setting_lockscreen), true);
        hideLayoutPoint(true);
        onSetUI();
    }

    private void onSetUI() {
        switchLockscreen.setChecked(UserLogin.getPrefLockScreen(mActivity));
        // This switch only saves the preference; nothing else in this class reads it.
        switchLockscreen.setOnCheckedChangeListener((buttonView, isChecked) -> UserLogin.setPrefLockScreen(mActivity, isChecked));

        switchLockscreenSmall.setChecked(UserLogin.getPrefWidgetLockScreen(mActivity));
        // Turning the small switch on posts the notification at once. Turning it off cancels the id it was posted under.
        switchLockscreenSmall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserLogin.setPrefWidgetLockScreen(mActivity, isChecked);
            if (isChecked) {
                showNotification();
            } else {
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(intNumberNotification);
            }
        });
    }


    private void showNotification() {
        final String strPushTitle = getString(R.string.app_name);

        // The id goes up before any early return, so a call that posts nothing still uses a
        // number. Starting from 0, the first post is id 1, and one Back later the post is id 2.
        intNumberNotification++;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            // Permits every operation on this thread, including the blocking URL read below.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The launcher bitmap serves as the large icon and as the first image in the agency slot,
        // until Glide's load replaces that slot with the agency icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        String strJsonGetContent = UserLogin.getCacheLockScreen(mActivity);
        final ArrayList<WhatSaleListModel.ItemEntity> listDashboards = new ArrayList<>();
        WhatSaleListModel mWhatSaleListModel = new Gson().fromJson(strJsonGetContent, WhatSaleListModel.class);
        // Favourite items are preferred; if there are none the general item list is used. With
        // neither, or with no cached JSON (Gson then returns null), nothing is posted.
        if (mWhatSaleListModel != null && ValidateUtils.sizeOf(mWhatSaleListModel.getFavorite_item()) > 0) {
            listDashboards.addAll(mWhatSaleListModel.getFavorite_item());
        } else if (mWhatSaleListModel != null && ValidateUtils.sizeOf(mWhatSaleListModel.getItem()) > 0) {
            listDashboards.addAll(mWhatSaleListModel.getItem());
        } else {
            return;
        }

        if (listDashboards.size() == 0) {
            ArrayList<WhatSaleListModel.ItemEntity> itemEntities = new ArrayList<>();
            itemEntities.add(new WhatSaleListModel.ItemEntity());
            listDashboards.add(itemEntities.get(0));
            return;
        }

        // With notifications turned off in UserLogin, nothing is posted and the receivers of any
        // earlier post stay registered.
        if (UserLogin.GetIsNotificationOn(mActivity)) {
            NotificationManager notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;

            NotificationCompat.BigPictureStyle detailStyle = new NotificationCompat.BigPictureStyle();
            detailStyle.setBigContentTitle(strPushTitle);
            // position indexes listDashboards and starts at 0. It must stay below the list size, so
            // one left from a longer list starts over at 0.
            if (position >= listDashboards.size()) {
                position = 0;
            }
            detailStyle.setSummaryText(listDashboards.get(position).getTitle());

            // Both URLs are the image host plus a folder and the current item's file name; the
            // icon one is loaded only through Glide below.
            String strUrlAgencyIconImage = AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + listDashboards.get(position).getLogo_name();
            String strUrlDashBoardDetailImage = AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + listDashboards.get(position).getSale_image_name();

            Bitmap myBitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false; //disable scale for imageview
            if (strUrlDashBoardDetailImage != null && !strUrlDashBoardDetailImage.equals("")) {
                try {
                    // The big picture is downloaded here on the calling thread. An IOException
                    // leaves myBitmap null, which picks the builder without the big-picture style
                    // below.
                    try (InputStream in = (InputStream) new URL(strUrlDashBoardDetailImage).getContent()) {
                        myBitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (myBitmap != null && !strUrlDashBoardDetailImage.equals("")) {
                detailStyle.bigPicture(myBitmap);
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);

            Intent _Intent = new Intent(MyOnClickClose);
            // FLAG_RECEIVER_FOREGROUND, available from Jelly Bean, lets the close broadcast be
            // delivered at foreground priority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                _Intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
            }

            RemoteViews mV16RemoteViews = new RemoteViews(mActivity.getPackageName(), R.layout.inc_notification_push_always);
            mV16RemoteViews.setImageViewBitmap(R.id.img_agency, largeIcon);
            mV16RemoteViews.setTextViewText(R.id.text_view_title, listDashboards.get(position).getTitle());
            mV16RemoteViews.setTextViewText(R.id.text_view_description, listDashboards.get(position).getLocation());

            PendingIntent pendingIntent1, pendingIntent2, pendingIntent3;
            // The three broadcasts share request code 0 but differ in action, so Android keeps
            // them as three separate PendingIntents.
            pendingIntent1 = PendingIntent.getBroadcast(mActivity, 0, new Intent(MyOnClickBack), 0);
            pendingIntent2 = PendingIntent.getBroadcast(mActivity, 0, new Intent(MyOnClickNext), 0);
            pendingIntent3 = PendingIntent.getBroadcast(mActivity, 0, _Intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mV16RemoteViews.setOnClickPendingIntent(R.id.imgBack, pendingIntent1);
            mV16RemoteViews.setOnClickPendingIntent(R.id.imgNext, pendingIntent2);
            mV16RemoteViews.setOnClickPendingIntent(R.id.imgClose, pendingIntent3);

            // Only with a decoded picture does the notification get the big-picture style and the
            // wearable background; both branches use the same custom view.
            if (myBitmap != null && !strUrlDashBoardDetailImage.equals("")) {
                notification = new NotificationCompat.Builder(mActivity)
                        .setNumber(intNumberNotification)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(largeIcon)// Right of title icon
                        .setAutoCancel(true)
                        .setColor(getResources().getColor(R.color.primary_dark))
                        .setContentIntent(pendingIntent)
                        .setContentTitle("Title test 2")
                        .setContentText("test notification text 2")
                        .setVibrate(new long[]{0})
                        .setStyle(detailStyle)
                        .extend(new NotificationCompat.WearableExtender().setBackground(myBitmap))
                        .setContent(mV16RemoteViews)
                        .build();
            } else {
                notification = new NotificationCompat.Builder(mActivity)
                        .setNumber(intNumberNotification)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(largeIcon)// Right of title icon
                        .setAutoCancel(true)
                        .setColor(getResources().getColor(R.color.primary_dark))
                        .setContentIntent(pendingIntent)
                        .setContentTitle("Title test 3")
                        .setContentText("test notification text 3")
                        .setVibrate(new long[]{0})
                        .setContent(mV16RemoteViews)
                        .build();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Setting the expanded view to the same RemoteViews keeps the Back, Next and Close
                // buttons in the expanded notification too.
                notification.bigContentView = mV16RemoteViews;
            }

            // Glide's NotificationTarget writes the loaded bitmap into the view and notifies again
            // under the given id, so the id must be the one this notification is posted with.
            NotificationTarget notificationTarget = new NotificationTarget(
                    mActivity,
                    mV16RemoteViews,
                    R.id.img_agency,
                    notification,
                    intNumberNotification);

            Glide.with(mActivity).load(strUrlAgencyIconImage).asBitmap().into(notificationTarget);

            if (strUrlDashBoardDetailImage != null && !strUrlDashBoardDetailImage.equals("")) {
                try {
                    NotificationTarget notificationTarget1 = new NotificationTarget(
                            mActivity,
                            mV16RemoteViews,
                            R.id.img_cover,
                            notification,
                            intNumberNotification);

                    // The sale picture is loaded again through Glide into the cover view of the
                    // custom layout; any exception here is printed and the notification is still
                    // posted.
                    Glide.with(mActivity).load(strUrlDashBoardDetailImage).asBitmap().into(notificationTarget1);

                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }

            // The receivers of the notification posted before are released first, so a tap is
            // handled once.
            unregisterReceivers();
            mReceiverBack = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Back wraps around: with 5 items, 0 becomes 4, and 3 becomes 2. The
                    // notification is then posted again at the new position.
                    if (position == 0) {
                        position = listDashboards.size() - 1;
                    } else {
                        position = position - 1;
                    }
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intNumberNotification);
                    showNotification();
                }
            };
            mActivity.registerReceiver(mReceiverBack, new IntentFilter(MyOnClickBack));

            // Next taps go to NotificationOnClick, which is handed the icon target.
            mReceiver = new NotificationOnClick(notificationTarget);
            mActivity.registerReceiver(mReceiver, new IntentFilter(MyOnClickNext));

            mReceiverClose = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Close cancels the current id and turns the preference and the switch on
                    // screen off.
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(intNumberNotification);
                    UserLogin.setPrefWidgetLockScreen(mActivity, false);
                    // Unchecking the switch also fires its listener, which saves false and cancels
                    // the same id again.
                    switchLockscreenSmall.setChecked(false);
                }
            };
            mActivity.registerReceiver(mReceiverClose, new IntentFilter(MyOnClickClose));

            notification.defaults |= Notification.DEFAULT_LIGHTS;
            // Only-alert-once keeps the reposts by the Glide targets under the same id from
            // alerting again.
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            // The notification is posted after the receivers are registered, so a tap on the new
            // buttons already has a handler.
            notificationManager.notify(intNumberNotification, notification);
        }
    }

    private void unregisterReceivers() {
        // The three receivers are registered together, so mReceiver alone marks whether they are
        // live; nulling it makes a second call do nothing.
        if (mReceiver != null) {
            unregisterReceiver(mReceiverBack);
            unregisterReceiver(mReceiver);
            unregisterReceiver(mReceiverClose);
            mReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The receivers are released before super.onDestroy, so none stays registered with the
        // destroyed activity.
        unregisterReceivers();
        super.onDestroy();
    }

    private int getNotificationIcon() {
        // From Lollipop on, the monochrome drawable is the small icon; older versions get the
        // launcher icon.
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_noti_b_w : R.mipmap.ic_launcher;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lockscreen_setting;
    }
}
