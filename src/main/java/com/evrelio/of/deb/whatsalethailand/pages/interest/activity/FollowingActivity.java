/*
 * Shows a tabbed pager of interest pages, with a store fragment placed in a separate container,
 * and closes with RESULT_OK and a fade transition when the bottom button or the done button is
 * used, or when back is pressed on the first tab. createLayout reads the following flag from the
 * intent and sets up the toolbar and buttons, then calls initFragment, which connects the adapter
 * to the pager and tab strip.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.interest.adapter.InterestPagerAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.StoreFragment2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FollowingActivity extends BaseAppCompatActivity{

    @BindView(R.id.enabled_view_pager)
    ViewPager enabled_view_pager;
    @BindView(R.id.viewpagertabMain)
    SmartTabLayout viewpagertabMain;

    private InterestPagerAdapter adapter;
    /**
     * Read from the intent extra in createLayout; when true, the home-up arrow is shown and back
     * presses always take the default path.
     */
    boolean isFollowing = false;

    @Override
    public int getLayoutResource() {
        getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_interest;
    }

    @Override
    public void createLayout(@Nullable Bundle savedInstanceState) {

        if (getIntent() != null)
            isFollowing = getIntent().getBooleanExtra("InterestSummaryFragment:Following", false);

        setToolbarShowHome();
        getSupportActionBar().setDisplayHomeAsUpEnabled(isFollowing);
        setToolbarTitle(getString(R.string.more_general_following), true, isFollowing);

        // initFragment runs afterwards and replaces this label with the done string, so the button
        // ends up showing done.
        btnNotificationSubmit.setText(getString(R.string.intro_next));
        hideLayoutPoint(true);

        btnNotificationSubmit.setVisibility(View.VISIBLE);
        initFragment();
        btnNotificationSubmit.setOnClickListener(view -> onClickRight());
            if (btnDone != null)
                btnDone.setOnClickListener(view -> onClickRight());

    }


    private void initFragment() {

        adapter = new InterestPagerAdapter(mActivity, getSupportFragmentManager());

        btnNotificationSubmit.setText(getString(R.string.string_done));
        if (btnDone != null)
            btnDone.setVisibility(View.VISIBLE);
        enabled_view_pager.setAdapter(adapter);
        viewpagertabMain.setViewPager(enabled_view_pager);

        // The store fragment receives an empty argument bundle.
        arguments = new Bundle();

        fragment = new StoreFragment2();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container_following, fragment).commit();
    }


    private void onClickRight() {
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public void onBackPressed() {
        // Example: with the flag false and the pager on tab 0, back finishes with RESULT_OK like
        // the buttons do; on tab 2, or with the flag true, the default back handling runs instead.
        if (isFollowing || enabled_view_pager.getCurrentItem() != 0) {
            super.onBackPressed();
        }else {
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }
}
