/*
 * Shows the installed app's version name, prefixed with "Version ", in a text view. The lookup
 * runs once when the base fragment calls createLayout, going straight to setupData.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.pages.setting.adapter.SettingAdapter;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.textViewVersion)
    TextView textViewVersion;

    private SettingAdapter settingAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting_about_us;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupData();
    }

    private void setupData() {
        // The prefix is built first so that if the lookup fails the label still reads "Version "
        // with nothing after it.
        String version = "Version ";

        try {
            PackageInfo pinfo = null;
            // Flag 0 requests only the basic package info, which is enough for versionName.
            pinfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            version += pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {}

        textViewVersion.setText(version);
    }
}
