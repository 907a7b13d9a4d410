/*
 * Shows a lock screen and keeps a cached promotion list fresh, but only while UserLogin holds a
 * non-empty token. On screen-off, with the lock-screen preference on, it launches
 * LockScreenActivity. On screen-on it starts a self-reposting Handler loop. Each tick fetches
 * promotions from followed stores once the stored next-call time has passed. The response is
 * cached, and nextCallApi stores when the following fetch is due. The context and handler fields
 * are shared across these calls. handlerDataLockScreen filters a JSON list of DashboardModel down
 * to the entries whose date and time windows contain the present moment.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequestWithOutActivity;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.control.lockscreen.LockScreenActivity;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;

import java.util.ArrayList;

import okhttp3.Headers;

public class LockscreenIntentReceiver extends BroadcastReceiver {

    /**
     * Overwritten by every onReceive. The delayed runnable and nextCallApi read it, so scheduled
     * work uses the most recently received context.
     */
    private Context context;
    public final int API_ALLOW_MIN_HOURS = 0;
    public final int API_ALLOW_MAX_HOURS = 23;
    /**
     * Loop period in seconds, scaled by 1000 for Handler delays. It is used whenever the stored
     * default loop is 0.
     */
    public int DEFAULT_LOOP_EVERY = 43200; // 12 hours
    /**
     * 43140 seconds, one minute short of the loop period. nextCallApi uses it when no default loop
     * is stored.
     */
    public int DEFAULT_LOOP_SERVICE = DEFAULT_LOOP_EVERY - 60;
    /**
     * Created once by runTask; while it is non-null, later screen-on events do not start a second
     * loop.
     */
    public Handler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Without a token, neither the lock screen nor the refresh loop is started.
        if (ValidateUtils.empty(UserLogin.GetTokenBuzzeBees(context)))
            return;
        // Screen-on and boot pass this check but do nothing inside it; only screen-off with the
        // preference set shows the lock screen.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) || intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (UserLogin.getPrefLockScreen(context)) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    start_lockscreen(context);
                }
            }
        }
        // Screen-on starts the refresh loop whatever the lock-screen preference is.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            runTask();
        }
    }

    private void start_lockscreen(Context context) {
        Intent showIntent = new Intent(context, LockScreenActivity.class);
        // A receiver's context is not an Activity, and starting an activity from such a context
        // needs FLAG_ACTIVITY_NEW_TASK.
        showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(showIntent);
    }

    /**
     * Requests page 1 of promotions for the followed stores. The cached response and next-call
     * time are updated on both success and failure.
     */
    private void loadPromotionsLockScreen(final Context mContext) {
        Gson gson = new Gson();
        String following = UserLogin.GetFollowing(mContext);
        ArrayList<String> followingList = gson.fromJson(following
                , new TypeToken<ArrayList<String>>() {
                }.getType());
        String ids = "";
        // Joins the stored JSON id array with commas and no trailing comma; for example,
        // ["12","34","56"] becomes "12,34,56".
        for (int i = 0; i < followingList.size(); i++) {
            ids += followingList.get(i);
            if (i < (followingList.size() - 1))
                ids += ",";
        }
        String url = UrlModel.getPromotionFromStoresListUrl(1, ids
                , UserLogin.GetDeviceHelper(context));
        Logg.d("LockUrl: ListPromotion:= " + url);
        new HttpRequestWithOutActivity.Builder()
                .with(mContext)
                .load(url)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String response) {
                        ArrayList<WhatSaleListModel.ItemEntity> data = new ArrayList<>();
                        Gson gson = new Gson();
                        WhatSaleListModel t = gson.fromJson(response, WhatSaleListModel.class);
                        data.addAll(t.getItem());
                        // Both branches reset the stored loop to 0, so execute and nextCallApi
                        // fall back to the 12-hour defaults.
                        if (mContext != null) {
                            if (data.size() == 0)
                                UserLogin.setDefaultLoop(mContext, 0L);
                            else
                                UserLogin.setDefaultLoop(context, 0L);
                        }
                        // The raw JSON is cached for the lock screen, and then the next fetch time
                        // is recorded.
                        UserLogin.setCacheLockScreen(mContext, response);
                        nextCallApi(mContext);
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String response) {
                        super.failure(url, code, headers, response);
                        if (mContext != null) {
                            // On failure "{}" is cached so the cache still parses as an empty
                            // WhatSaleListModel, and the next-call time is still set.
                            UserLogin.setCacheLockScreen(mContext, "{}");
                            UserLogin.setDefaultLoop(mContext, 0L);
                            nextCallApi(mContext);
                        }
                    }
                }).build();
    }

    /**
     * Handler() binds to the calling thread's looper; onReceive runs on the main thread.
     */
    private void runTask() {
        if (handler == null) {
            handler = new Handler();
            // A 1 ms delay runs the first check almost at once.
            execute(1l);
        }
    }

    /**
     * Each run posts the next one, so the loop continues only while the token exists and
     * isShowLockScreen is true. Once it stops, handler stays non-null, so runTask will not start
     * it again.
     */
    private void execute(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ValidateUtils.empty(UserLogin.GetTokenBuzzeBees(context))) {
                    if (UserLogin.isShowLockScreen(context)) {
                        // Fetches when no time is stored (0) or the stored millisecond time is
                        // earlier than now. getCurrentTime is scaled by 1000 to match that unit.
                        if ((UserLogin.getTimeCallLockScreen(context) == 0 || UserLogin.getTimeCallLockScreen(context) < DateUtils.getCurrentTime() * 1000L))
                            loadPromotionsLockScreen(context);
                        // The stored loop is in seconds; with 0 stored, the next delay is 43200 *
                        // 1000 = 43,200,000 ms.
                        if (UserLogin.getDefaultLoop(context) != 0)
                            execute(UserLogin.getDefaultLoop(context) * 1000L);
                        else
                            execute(DEFAULT_LOOP_EVERY * 1000L);
                    }
                }
            }
        }, delay);
    }

    /**
     * With a stored loop of 3600 this stores (3600 - 60) * 1000 = 3,540,000; otherwise it stores
     * nextSecond(43140) scaled to milliseconds.
     */
    private void nextCallApi(Context mContext) {
        if (UserLogin.getDefaultLoop(context) != 0)
            UserLogin.setTimeCallLockScreen(mContext, (UserLogin.getDefaultLoop(context) - 60L) * 1000L);
        else
            UserLogin.setTimeCallLockScreen(mContext, (DateUtils.nextSecond(DEFAULT_LOOP_SERVICE)) * 1000L);
    }

    /**
     * Walks the list backwards so that remove(i) never shifts entries not yet visited. With no
     * dates, both times are required. With both dates, today must be inside the range, and the
     * times are checked only if both are present. Any entry with a single date is removed.
     */
    public static ArrayList<DashboardModel> handlerDataLockScreen(String array) {
        Gson gson = new Gson();
        ArrayList<DashboardModel> lists = gson.fromJson(array
                , new TypeToken<ArrayList<DashboardModel>>() {
                }.getType());
        for (int i = ValidateUtils.sizeOf(lists) - 1; i >= 0; i--) {
            DashboardModel item = lists.get(i);
            if (ValidateUtils.empty(item.getStart_date()) && ValidateUtils.empty(item.getEnd_date())) {
                if (ValidateUtils.notEmpty(item.getStart_time()) && ValidateUtils.notEmpty(item.getEnd_time())) {
                    // Times are compared as HHmmss numbers; for example, "08:30:00" gives 83000,
                    // and 14:05:09 now gives 140509, which lies within 83000..200000.
                    Long resultStartTime = Long.parseLong(splitTime(item.getStart_time()));
                    Long resultEndTime = Long.parseLong(splitTime(item.getEnd_time()));
                    Long currentTime = Long.parseLong(DateUtils.getCurrentHours() + DateUtils.getCurrentMinutes(true) + DateUtils.getCurrentSecond(true));
                    if ((resultEndTime >= currentTime) && (resultStartTime <= currentTime))
                        Log.d("-lockScreen", "resultStartTime = [" + resultStartTime + "], currentTime = [" + currentTime + "], resultEndTime = [" + resultEndTime + "]");
                    else {
                        Log.e("*remove lockScreen", "resultStartTime = [" + resultStartTime + "], currentTime = [" + currentTime + "], resultEndTime = [" + resultEndTime + "]");
                        lists.remove(i);
                    }
                } else {
                    lists.remove(i); // remove ค่าว่าง
                }
            } else if (ValidateUtils.notEmpty(item.getStart_date()) && ValidateUtils.notEmpty(item.getEnd_date())) {
                // Dates are second timestamps turned into yyyyMMdd digits, so numeric comparison
                // follows calendar order.
                Long resultStartDate = Long.parseLong(DateUtils.getDate(item.getStart_date() * 1000l, 7, "yyyyMMdd", false));
                Long resultEndDate = Long.parseLong(DateUtils.getDate(item.getEnd_date() * 1000l, 7, "yyyyMMdd", false));
                Long currentDate = Long.parseLong(DateUtils.getCurrentYear() + DateUtils.getCurrentMonth(true, true) + DateUtils.getCurrentDate(true));
                if ((resultEndDate >= currentDate) && (resultStartDate <= currentDate)) {
                    Log.i("+lockScreen", "resultStartDate = [" + resultStartDate + "], currentDate = [" + currentDate + "], resultEndDate = [" + resultEndDate + "]");

                    // Without both times, an entry that is inside its date range is kept on the
                    // date alone.
                    if (ValidateUtils.notEmpty(item.getStart_time()) && ValidateUtils.notEmpty(item.getEnd_time())) {
                        Long resultStartTime = Long.parseLong(splitTime(item.getStart_time()));
                        Long resultEndTime = Long.parseLong(splitTime(item.getEnd_time()));
                        Long currentTime = Long.parseLong(DateUtils.getCurrentHours() + DateUtils.getCurrentMinutes(true) + DateUtils.getCurrentSecond(true));
                        if ((resultEndTime >= currentTime) && (resultStartTime <= currentTime))
                            Log.w("@lockScreen", "resultStartTime = [" + resultStartTime + "], currentTime = [" + currentTime + "], resultEndTime = [" + resultEndTime + "]");
                        else {
                            Log.e("**remove lockScreen", "resultStartTime = [" + resultStartTime + "], currentTime = [" + currentTime + "], resultEndTime = [" + resultEndTime + "]");
                            lists.remove(i);
                        }
                    }

                } else {
                    Log.e("***remove lockScreen", "resultStartDate = [" + resultStartDate + "], currentDate = [" + currentDate + "], resultEndDate = [" + resultEndDate + "]");
                    lists.remove(i);
                }
            } else {
                Log.e("****remove lockScreen", "end");
                lists.remove(i);
            }
        }
        return lists;
    }

    /**
     * Concatenates the colon-separated parts, so "08:30:00" becomes "083000".
     */
    private static String splitTime(String time) {
        String digits = "";
        for (String s : time.split(":")) {
            digits += s;
        }
        return digits;
    }


}
