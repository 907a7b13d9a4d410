/*
 * Hosts either the privacy-terms fragment or the settings fragment in one container, chosen by the
 * "isPoint" intent extra. Without a connection it shows the lost-internet message and adds no
 * fragment.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.fragment.PrivacyTermsFragment;
import com.evrelio.of.deb.whatsalethailand.pages.setting.fragment.SettingFragment;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

public class SettingActivity extends BaseAppCompatActivity {

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    boolean isPoint = false;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        isPoint = getIntent().getBooleanExtra("isPoint", false);

        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();
        hideLayoutPoint(true);
        setToolbarShowHome();
        // With a restored state the fragment manager puts back the earlier fragment, so only the
        // privacy title is set again.
        if (savedInstanceState == null) {
            initFragment();
        } else if (isPoint) {
            setToolbarTitle(getString(R.string.menu_settings_item_6), true);
        }
    }

    private void initFragment() {
        // Returns before the message is hidden, leaving the lost-internet message on screen and no
        // fragment in the container.
        if (!isConnectInternet()) {
            flowLayoutUtil.getResultMessage(Constant.STATE_INTERNET_LOST);
            return;
        }
        flowLayoutUtil.hideResultMessage();
        if (isPoint) {
            arguments = new Bundle();
            // PrivacyTermsFragment gets its type through the "type" string, which is the same text
            // shown as the toolbar title.
            arguments.putString("type", getString(R.string.menu_settings_item_6));
            fragment = new PrivacyTermsFragment();
            fragment.setArguments(arguments);
            setToolbarTitle(getString(R.string.menu_settings_item_6), true);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_setting, fragment).commit();
        } else {
            arguments = new Bundle();
            fragment = new SettingFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_setting, fragment).commit();
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_setting;
    }
}
