/*
 * Opens a settings-style content screen. createIntent maps a TYPE_SETTING value to a localized
 * title and stores it in the "type" extra. createLayout reads that title back, shows the progress
 * state and calls initFragment. initFragment compares the title against the same string resources
 * and puts a PrivacyTermsFragment carrying that title into R.id.container_setting. flowLayoutUtil,
 * toolbar, mActivity and fragment come from BaseAppCompatActivity.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.fragment.PrivacyTermsFragment;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;

public class WebConditionActivity extends BaseAppCompatActivity {

    /**
     * The localized title read from the "type" extra. It is set in createLayout before
     * initFragment runs, and every branch there compares against it.
     */
    String type;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    /**
     * The screen kind travels as display text rather than as the enum. For example, ABOUT_US sends
     * an "About Us" analytics screen event and stores getString(menu_settings_item_3). POINTS
     * stores menu_settings_item_6 without sending an event.
     */
    public static Intent createIntent(Context context, TYPE_SETTING type) {
        Intent intent = new Intent(context, WebConditionActivity.class);
        Bundle bundle = new Bundle();
        String typeString = "";
        switch (type) {
            case ABOUT_US:
                AnalyticsUtils.sendAnalyticsScreen("About Us");
                typeString = context.getString(R.string.menu_settings_item_3);
                break;
            case FAQ:
                AnalyticsUtils.sendAnalyticsScreen("FAQ");
                typeString = context.getString(R.string.menu_settings_item_faq);
                break;
            case POINTS:
                typeString = context.getString(R.string.menu_settings_item_6);
                break;
            case PRIVACY_POLICY:
                AnalyticsUtils.sendAnalyticsScreen("Privacy Policy");
                typeString = context.getString(R.string.menu_settings_item_4);
                break;
            case TERM_CONDITION:
                AnalyticsUtils.sendAnalyticsScreen("Terms & Conditions");
                typeString = context.getString(R.string.menu_settings_item_5);
                break;
            case CONTACT_US:
                AnalyticsUtils.sendAnalyticsScreen("Contact Us");
                typeString = context.getString(R.string.menu_drawer_contactus);
                break;
        }
        // The key must stay "type", because createLayout reads the same key back with
        // getStringExtra.
        bundle.putString("type", typeString);

        intent.putExtras(bundle);
        return intent;
    }


    @Override
    public void createLayout(Bundle savedInstanceState) {
        // The flow layout is initialised and switched to its progress view before the network
        // check, so initFragment can replace it with a message or hide it.
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();
        type = getIntent().getStringExtra("type");
        setToolbarTitle("", true);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        hideLayoutPoint(true);
        setToolbarShowHome();
        initFragment();
    }

    private void initFragment() {
        // With no connection, the lost-internet message is shown and the method returns before any
        // fragment transaction, so the container stays empty.
        if (!isConnectInternet()) {
            flowLayoutUtil.getResultMessage(Constant.STATE_INTERNET_LOST);
            return;
        }
        flowLayoutUtil.hideResultMessage();
        // The stored locale and language are applied before the getString calls below. The title
        // in type only matches when both sides resolve in the same language.
        UserLogin.SetLocale(mActivity, UserLogin.GetLocale(mActivity));
        LanguageSetting.SetLanguage(mActivity);
        Logg.i("initFragment()   " + type + "     " + getString(R.string.menu_settings_item_3));
        // Every branch creates a PrivacyTermsFragment and differs only in the "type" argument it
        // receives. For example, an About Us intent gets menu_settings_item_3 here.
        if (type.equals(getString(R.string.menu_settings_item_3))) {
            fragment = putData("type",
                    getString(R.string.menu_settings_item_3),
                    new PrivacyTermsFragment());
        } else if (type.equals(getString(R.string.menu_settings_item_4))) {
            fragment = putData("type",
                    getString(R.string.menu_settings_item_4),
                    new PrivacyTermsFragment());
        } else if (type.equals(getString(R.string.menu_settings_item_5))) {
            fragment = putData("type",
                    getString(R.string.menu_settings_item_5),
                    new PrivacyTermsFragment());
        } else if (type.equals(getString(R.string.menu_settings_item_faq))) {
            fragment = putData("type",
                    getString(R.string.menu_settings_item_faq),
                    new PrivacyTermsFragment());
        } else if (type.equals(getString(R.string.menu_drawer_contactus))) {
            fragment = putData("type",
                    getString(R.string.menu_drawer_contactus),
                    new PrivacyTermsFragment());
        } else {
            // Any title that matches none of the earlier branches, including the POINTS title,
            // lands here with menu_settings_item_6.
            fragment = putData("type",
                    getString(R.string.menu_settings_item_6),
                    new PrivacyTermsFragment());
        }
        // replace swaps out any fragment already in container_setting. commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_setting,
                fragment).commit();

    }

    /**
     * Attaches a one-entry Bundle as the fragment's arguments and returns the same instance, so
     * the call can be written inline in each branch.
     */
    private Fragment putData(String key, String data, Fragment callbackFragment) {
        Bundle original = new Bundle();
        original.putString(key, data);
        callbackFragment.setArguments(original);
        return callbackFragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_setting;
    }


    public enum TYPE_SETTING {
        ABOUT_US,
        PRIVACY_POLICY,
        TERM_CONDITION,
        CONTACT_US,
        FAQ,
        POINTS
    }

}
