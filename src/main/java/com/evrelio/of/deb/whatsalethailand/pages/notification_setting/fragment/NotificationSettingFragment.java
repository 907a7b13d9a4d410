/*
 * Lets the user edit notification preferences: switches for notifications, vibrate and badge, a
 * notification sound spinner with a preview, and a link to the following screen. createLayout
 * creates the media player, builds the sound list, shows the host activity's submit button wired
 * to submitSetting, loads saved values from UserLogin into the widgets, and logs a screen view. On
 * submit, the icon badge is cleared if badges are off. If a token exists, the choices are saved
 * through UserLogin and POSTed to the user endpoint, and the server's returned notification flag
 * then overwrites the saved on/off value.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification_setting.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleSoundListModel;
import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.util.AppIconNotiUtil;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class NotificationSettingFragment extends BaseFragment {


    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.switch_vibrate)
    SwitchCompat switchVibrate;
    @BindView(R.id.switch_badge)
    SwitchCompat switchBadge;


    @BindView(R.id.soundSpinner)
    Spinner soundSpinner;
    @BindView(R.id.content_notification_diaplay)
    LinearLayout contentNotificationDiaplay;
    @BindView(R.id.content_following)
    LinearLayout contentFollowing;

    /**
     * Spinner labels, kept index-aligned with soundListModels: index 0 is Mute, 1 is Default, and
     * later entries are the device's notification tones in cursor order.
     */
    protected List<String> soundItemList;
    protected List<WhatSaleSoundListModel> soundListModels;

    /**
     * Player for the sound preview. playDemoSound swaps in a new instance and onDestroy releases
     * the current one; both check for null first.
     */
    MediaPlayer mMediaPlayer;

    ProgressDialog gDialog;

    /**
     * Stays true until the spinner is first touched. Selection callbacks that arrive before the
     * user touches it, including the one caused by restoring the saved sound, therefore play
     * nothing.
     */
    boolean isFirst = true;

    @Override
    protected int getLayoutResource() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_notification_setting;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMediaPlayer = new MediaPlayer();
        listRingtones();
        ((BaseAppCompatActivity) mActivity).btnNotificationSubmit.setVisibility(View.VISIBLE);
        ((BaseAppCompatActivity) mActivity).btnNotificationSubmit.setOnClickListener(v -> submitSetting());

        gDialog = new ProgressDialog(mActivity);
        initWidget();

        AnalyticsUtils.sendAnalyticsScreen("whatsale_android_" + VersionNameUtil.getVersionAppName(mActivity) + "_notification_change");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        httpRequest.disconnect();
    }

    private void initWidget() {
        // Widgets start from the values saved in UserLogin. Nothing is written back until submit.
        switchNotification.setChecked(UserLogin.GetIsNotificationOn(mActivity));
        switchBadge.setChecked(UserLogin.GetNotificationBadge(mActivity));
        switchVibrate.setChecked(UserLogin.GetNotificationVibrate(mActivity));
        // Only the on/off switch affects the layout: turning it off hides the notification display
        // section.
        switchNotification.setOnCheckedChangeListener((buttonView, isChecked) ->
                setVisibleDisplay(isChecked));

        switchBadge.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        // The listener was attached after setChecked ran, so it never saw the initial value. The
        // section's visibility is therefore set once here by hand.
        setVisibleDisplay(switchNotification.isChecked());

        // Opens FollowingActivity with the "InterestSummaryFragment:Following" extra set to true.
        contentFollowing.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, FollowingActivity.class);
            intent.putExtra("InterestSummaryFragment:Following", true);
            startActivity(intent);
        });


    }

    private void setVisibleDisplay(boolean isEnable) {
        if (isEnable) {
            contentNotificationDiaplay.setVisibility(View.VISIBLE);
        } else {
            contentNotificationDiaplay.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two parallel lists behind the sound spinner, restores the saved position, and
     * arms the touch and selection listeners that decide when a preview plays.
     */
    public void listRingtones() {

        soundListModels = new ArrayList<>();

        soundItemList = new ArrayList<>();

        WhatSaleSoundListModel model = new WhatSaleSoundListModel();
        model.setTitle("Mute");
        model.setUrl(null);
        soundListModels.add(model);
        soundItemList.add("Mute");

        model.setTitle("Default");
        model.setUrl(null);
        soundListModels.add(model);
        soundItemList.add("Default");

        // Each cursor row adds its title to the label list and its getRingtoneUri URI, read at the
        // cursor position, to the model list. This keeps label i matched with model i.
        RingtoneManager manager = new RingtoneManager(getActivity());
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = manager.getCursor();

        while (cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            Uri uri = manager.getRingtoneUri(cursor.getPosition());
            WhatSaleSoundListModel listModel = new WhatSaleSoundListModel();
            listModel.setTitle(title);
            listModel.setUrl(uri);
            soundItemList.add(title);
            soundListModels.add(listModel);
        }
        soundSpinner.setGravity(Gravity.RIGHT);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, soundItemList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        soundSpinner.setAdapter(spinnerArrayAdapter);
        // The saved sound is a plain spinner position, so it selects whatever entry now sits at
        // that index in the device's tone list.
        soundSpinner.setSelection(UserLogin.GetNotificationSound(mActivity));
        soundSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch as usual; the touch only
                // clears isFirst.
                isFirst = false;
                return false;
            }
        });
        soundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: opening the screen with saved position 3 fires this callback while
                // isFirst is true, so nothing plays. After the user touches the spinner and picks
                // 4, the tone at index 4 plays.
                if (!isFirst)
                    playDemoSound(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void playDemoSound(int position) {
        // Position 0 is Mute. Nothing plays, and the current player is left untouched.
        if (position == 0) return;
        // Stops and releases the previous sound before the player is replaced.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        // Position 1 plays the system default notification sound. Higher positions play the URI
        // stored for that tone.
        if (position == 1)
            mMediaPlayer = MediaPlayer.create(mActivity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        else
            mMediaPlayer = MediaPlayer.create(mActivity, soundListModels.get(position).getUrl());

        // MediaPlayer.create returns null when the source cannot be prepared. The old player is
        // already released, so the field stays null; the next call and onDestroy both allow for
        // that.
        if (mMediaPlayer == null) {
            return;
        }
        // The preview plays on the music stream and runs once.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setLooping(false); // Set looping
        mMediaPlayer.start();
    }

    public void submitSetting() {
        // Turning badges off resets the app icon badge to 0 straight away. Any exception from
        // setBadge is swallowed so the save still goes ahead.
        if (!switchBadge.isChecked()) {
            try {
                AppIconNotiUtil.setBadge(mActivity, 0);
            } catch (Exception e) {
            }
        }

        setNotification();
    }

    private void setNotification() {
        String url = UrlModel.getUrlUser();
        HttpParams httpParams = new HttpParams();
        String bzbToken = ValidateUtils.value(UserLogin.GetTokenBuzzeBees(mActivity), "");
        // With no token, the method returns before anything is saved, locally or on the server,
        // and shows no message.
        if (bzbToken.equals("")) {
            return;
        }
        // Both request fields carry the same switch value.
        httpParams.addPart("notification", switchNotification.isChecked());
        httpParams.addPart("device_noti_enable", switchNotification.isChecked());

        // Local preferences are written before the request is sent, so they stay saved even if the
        // POST fails.
        UserLogin.SetNotificationSound(mActivity, soundSpinner.getSelectedItemPosition());
        UserLogin.SetIsNotificationOn(mActivity, switchNotification.isChecked());
        UserLogin.SetNotificationVibrate(mActivity, switchVibrate.isChecked());
        UserLogin.SetNotificationBadge(mActivity, switchBadge.isChecked());


        ((BaseAppCompatActivity) mActivity).getDialog(true);
        // The progress dialog opened just before this request is closed in both the success and
        // failure callbacks.
        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .params(httpParams)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers header, String response) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        ProfileModel profileModel = new Gson().fromJson(response, ProfileModel.class);

                        // The server's notification flag replaces the on/off value saved locally a
                        // moment earlier.
                        UserLogin.SetIsNotificationOn(mActivity, profileModel.isNotificationEnable());

                        DialogUtils.getAlertBlurDialog(mActivity
                                , ""
                                , getString(R.string.txt_close)
                                , ""
                                , getString(R.string.notification_setting_save_success)
                                , "");
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers header, String response) {
                        super.failure(url, statusCode, header, response);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        // A status code of 0 closes the progress dialog only; no response body is
                        // parsed and no error dialog is shown.
                        if (statusCode != 0) {
                            ErrorDialogModel errorModel = new Gson().fromJson(response, ErrorDialogModel.class);
                            ErrorUtils.showErrorMessage(mActivity, errorModel);
                            Logg.i(response);
                        }
                    }
                }).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the root view returned by the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
