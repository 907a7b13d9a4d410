/*
 * Full-screen activity shown over the keyguard with a clock, a date and an ad pager whose current
 * item title shimmers in a text view. Items come from a JSON cache parsed with Gson. A glow-pad
 * target either opens the app on the selected item or just closes the screen. A static flag and a
 * static instance tell other code whether it is running. A time-tick receiver keeps the clock
 * current while the activity is started, and a ringing call closes it.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.fima.glowpadview.GlowPadView;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.SplashActivity;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment.AdsFragment;
import com.evrelio.of.deb.whatsalethailand.model._enum.GCMEnum;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LockScreenActivity extends BaseAppCompatActivity {

    /**
     * Set to this in createLayout and cleared in onDestroy; onTrigger uses it as the Context for
     * the launch intent.
     */
    public static LockScreenActivity lockScreenActivity;
    /**
     * Starts true, is set to false in createLayout and back to true in onDestroy; read through
     * isLockScreenNotRunning().
     */
    private static boolean isLockScreenNotRunning = true;

    /**
     * These view fields are filled by LockScreenActivity_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.drag_view)
    LinearLayout dragView;
    @BindView(R.id.glow_pad_view)
    com.fima.glowpadview.GlowPadView mGlowPadView;
    @BindView(R.id.text_view_time)
    TextView textViewTime;
    @BindView(R.id.text_view_date)
    TextView textViewDate;
    @BindView(R.id.stv_swipe)
    ShimmerTextView stvSwipe;
    /**
     * Restarted after each page change so the sweep plays over the new title.
     */
    Shimmer shimmer;
    private StateListener phoneStateListener;

    /**
     * 24-hour hours and minutes, e.g. 09:05 or 21:30; the tick receiver reuses this one instance.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("HH:mm");

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lockscreen_main;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Lets the window appear above the lock screen and dismiss a keyguard that needs no
        // credentials.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // On API 19 to 20 the status bar is made translucent with a window flag; from Lollipop
        // that flag is cleared and a transparent bar colour is set instead, while the layout flags
        // let content draw under the bar on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        isLockScreenNotRunning = false;
        // init reads textViewTime, stvSwipe and mGlowPadView, so those views must already be bound
        // at this point.
        init();
        lockScreenActivity = this;

        // Any failure while registering is printed and swallowed, and the screen then stays open
        // during incoming calls.
        try {
            phoneStateListener = new StateListener();
            TelephonyManager telephonyManager =
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the item list, sets the clock, title and shimmer, wires the glow pad, adds
     * AdsFragment and, one second later, hooks its pager.
     */
    private void init() {
        // A null cache string makes Gson return null, which leads to the placeholder branch below.
        WhatSaleListModel dashboardsModel = new Gson().fromJson(UserLogin.getCacheLockScreen(mActivity), WhatSaleListModel.class);
        final ArrayList<WhatSaleListModel.ItemEntity> finalListDashboards = new ArrayList<>();
        // Favorite items take precedence over plain items; if neither has entries, one placeholder
        // with an empty title, image name and sale id keeps index 0 valid for the title and for
        // the onTrigger lookup.
        if (dashboardsModel != null && ValidateUtils.sizeOf(dashboardsModel.getFavorite_item()) > 0)
            finalListDashboards.addAll(dashboardsModel.getFavorite_item());
        else if (dashboardsModel != null && ValidateUtils.sizeOf(dashboardsModel.getItem()) > 0)
            finalListDashboards.addAll(dashboardsModel.getItem());
        else {
            final ArrayList<WhatSaleListModel.ItemEntity> list = new ArrayList<>();
            final WhatSaleListModel.ItemEntity item = new WhatSaleListModel.ItemEntity();
            item.setTitle("");
            item.setSale_image_name("");
            item.setSale_id("");
            list.add(item);
            finalListDashboards.addAll(list);
        }

        if (finalListDashboards.size() == 0)
            finalListDashboards.add(new WhatSaleListModel.ItemEntity());

        try {
            // If the font asset cannot be loaded, the error is ignored and the default typeface
            // stays.
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "Fonts/sukhumvitset-thin-webfont.ttf");
            textViewTime.setTypeface(typeFace);
        } catch (Exception ignored) {
        }

        setDateTime();
        // Starts with the first item's title; onPageSelected replaces it when the page changes.
        stvSwipe.setText(finalListDashboards.get(0).getTitle());
        shimmer = new Shimmer();
        shimmer.start(stvSwipe);

        mGlowPadView.setOnTriggerListener(new GlowPadView.OnTriggerListener() {
            @Override
            public void onFinishFinalAnimation() {
            }

            @Override
            public void onGrabbed(View v, int handle) {
            }

            @Override
            public void onGrabbedStateChange(View v, int handle) {
            }

            @Override
            public void onReleased(View v, int handle) {
                // When the handle is released, the GlowPadView starts
                // pinging drawables.
                mGlowPadView.ping();
            }

            @Override
            public void onTrigger(View v, int target) {
                // Only two target drawables act: info opens the app on the current item, and lock
                // just closes the screen; any other target does nothing.
                switch (mGlowPadView.getResourceIdForTarget(target)) {
                    case R.drawable.selector_image_info:
                        final AdsFragment adsFragment = ((AdsFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.container));
                        // The pager position is used as an index into finalListDashboards, so the
                        // pager is expected to show the same items in the same order.
                        final int position = adsFragment.viewPager.getCurrentItem();
                        final String id = finalListDashboards.get(position).getSale_id();
                        final String message = finalListDashboards.get(position).getTitle();
                        // An item with no sale id, such as the placeholder with "", sends NOTHING
                        // instead of the promotion detail.
                        GCMEnum gcmIntent = GCMEnum.MARKET_DETAIL_PROMOTION;
                        if (finalListDashboards == null
                                || finalListDashboards.get(position) == null
                                || finalListDashboards.get(position).getSale_id() == null
                                || finalListDashboards.get(position).getSale_id().equals(""))
                            gcmIntent = GCMEnum.NOTHING;

                        Intent i;
                        // With a non-empty stored token the main screen opens directly; otherwise
                        // the splash screen opens.
                        if (UserLogin.GetTokenBuzzeBees(lockScreenActivity) != null && !UserLogin.GetTokenBuzzeBees(lockScreenActivity).equals(""))
                            i = new Intent(lockScreenActivity, MainActivity.class);
                        else
                            i = new Intent(lockScreenActivity, SplashActivity.class);

                        // Appends the current time in milliseconds, so no two launches carry the
                        // same action string.
                        i.setAction("com.evrelio.of.deb.whatsalethailand.service" + System.currentTimeMillis());

                        // Starts a new task and clears any earlier activities in it, so the opened
                        // screen becomes the only one in that task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Only the enum, id and message carry item data; the other GCMIntent@
                        // extras are empty strings or false.
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("GCMIntent@Enum", gcmIntent);
                        mBundle.putString("GCMIntent@Id", id);
                        mBundle.putString("GCMIntent@Message", message);
                        mBundle.putString("GCMIntent@BuzzKey", "");
                        mBundle.putBoolean("GCMIntent@Ads", false);
                        mBundle.putString("GCMIntent@Url", "");
                        mBundle.putBoolean("GCMIntent@Noti", false);
                        i.putExtras(mBundle);
                        startActivity(i);
                        // Sets the animation for the activity just started, and then this screen
                        // finishes.
                        overridePendingTransition(R.anim.animation_zoom_in, R.anim.slide_out_left);
                        LockScreenActivity.this.finish();

                        break;
                    case R.drawable.selector_image_lock:
                        LockScreenActivity.this.finish();
                        overridePendingTransition(R.anim.animation_zoom_in, R.anim.slide_out_right);
                        break;
                }
            }
        });

        // The fragment gets an empty arguments bundle and goes into R.id.container, where
        // onTrigger and the delayed task find it again by id.
        final Bundle args = new Bundle();
        final AdsFragment adsFragment = new AdsFragment();
        adsFragment.setArguments(args);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, adsFragment)
                .commit();


        // The commit is asynchronous, so the fragment and its viewPager may not exist yet. After
        // 1000 ms a null viewPager skips the listener, and any exception, such as a null fragment,
        // is swallowed, leaving the title on the first item.
        gHandler.postDelayed(() -> {
            try {
                final AdsFragment adsFragment1 = ((AdsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.container));
                if (adsFragment1.viewPager != null)
                    adsFragment1.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Shows the selected item's title and restarts the shimmer 500 ms
                            // later, after the text has changed.
                            if (stvSwipe != null && finalListDashboards.size() > 0) {
                                stvSwipe.setText(finalListDashboards.get(adsFragment1.viewPager.getCurrentItem()).getTitle());
                                gHandler.postDelayed(() -> {
                                    shimmer.cancel();
                                    shimmer.start(stvSwipe);
                                }, 500);
                            }
                            // The background pager follows the same position, and the fragment's
                            // timer is cancelled before countDownTimer is called again for the new
                            // page.
                            adsFragment1.vpMainBG.setCurrentItem(position);
                            adsFragment1.cancelTimer();
                            adsFragment1.countDownTimer();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
            } catch (Exception ignored) {
            }
        }, 1000);
    }

    /**
     * Stops call-state callbacks with LISTEN_NONE, marks the screen as not running and clears the
     * static instance so it no longer points at this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (phoneStateListener != null) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        isLockScreenNotRunning = true;
        this.finish();
        this.overridePendingTransition(0, 0);
        lockScreenActivity = null;
    }

    /**
     * True except between createLayout and onDestroy of an instance.
     */
    public static boolean isLockScreenNotRunning() {
        return isLockScreenNotRunning;
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS and leaves the other window flags as they are;
     * below KitKat it does nothing.
     */
    private void setTranslucentStatusFlag(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * Created and registered in onStart, registered again in onResume, and unregistered in onStop
     * when non-null.
     */
    BroadcastReceiver _broadcastReceiver;

    @Override
    public void onStart() {
        super.onStart();
        // ACTION_TIME_TICK is sent once a minute to receivers registered in code, so the clock and
        // date refresh each minute while the activity is started.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    final SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE, dd MMMM");
                    final Calendar calendar = Calendar.getInstance();
                    final Date now = calendar.getTime();
                    final String currentDay = sdfDate.format(now);
                    textViewTime.setText(_sdfWatchTime.format(new Date()));
                    // The date reads as weekday, day and month followed by the year part from
                    // DateUtils.getDate; the last argument is false only when the stored locale
                    // equals "1033".
                    textViewDate.setText(currentDay + DateUtils.getDate(new Date().getTime(), "0", " yyyy",
                            UserLogin.GetLocale(mActivity) != null && UserLogin.GetLocale(mActivity).equals("1033") ? false : true));
                }
            }
        };
        registerReceiver(_broadcastReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDateTime();
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }

    /**
     * Produces the same clock and date text as the tick receiver; it runs on create and on resume
     * so the screen is correct before the next minute tick.
     */
    private void setDateTime() {
        final SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE, dd MMMM");
        final Calendar calendar = Calendar.getInstance();
        final Date now = calendar.getTime();
        final String currentDay = sdfDate.format(now);
        textViewTime.setText(DateUtils.getCurrentTime("HH:mm"));
        textViewDate.setText(currentDay + DateUtils.getDate(new Date().getTime(), "0", " yyyy",
                UserLogin.GetLocale(mActivity) != null && UserLogin.GetLocale(mActivity).equals("1033") ? false : true));
    }

    /**
     * Finishes the activity as soon as the phone starts ringing; it ignores the other call states.
     */
    private class StateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    LockScreenActivity.this.finish();
                    break;
            }
        }
    }

    /**
     * Empty, so the back button does not close the screen; the glow pad or a ringing call closes
     * it instead.
     */
    @Override
    public void onBackPressed() {
    }
}
