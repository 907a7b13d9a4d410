/*
 * Hosts the notification settings screen. It hides the soft keyboard, shows the toolbar home
 * button and the notification title, and calls hideLayoutPoint(true). It then places a new
 * NotificationSettingFragment, with an empty argument Bundle, into R.id.container.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification_setting.acitivity;

import android.os.Bundle;
import android.view.WindowManager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification_setting.fragment.NotificationSettingFragment;

public class NotificationSettingActivity extends BaseAppCompatActivity {

    @Override
    public int getLayoutResource() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_notification_setting;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        setToolbarShowHome();
        setToolbarTitle(getString(R.string.notification_header), true);
        hideLayoutPoint(true);
        initFragment();
    }

    private void initFragment() {
        arguments = new Bundle();
        fragment = new NotificationSettingFragment();
        fragment.setArguments(arguments);
        // replace removes whatever fragment the container already holds before adding this one, so
        // repeated calls never stack fragments on top of each other.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

}
