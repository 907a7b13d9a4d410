/*
 * Builds the purchase history screen. getLayoutResource names the layout for
 * BaseAppCompatActivity, and the @BindView fields receive the tab strip and pager from
 * PurchaseActivity_ViewBinding. createLayout then reports the screen to analytics, sets up a
 * toolbar with a home button and title, and attaches a tabbed pager. The tab titles come from a
 * string array resource and go to PurchaseListPagerAdapter, which supplies the pages.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.adapter.pager.PurchaseListPagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PurchaseActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewpagertabMain)
    SmartTabLayout vptMain;
    @BindView(R.id.vpMain)
    ViewPager vpMain;
    PurchaseListPagerAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_purchase;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        AnalyticsUtils.sendAnalyticsScreen("History");
        hideLayoutPoint(true);
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.more_general_history), true);
        initFragment();
    }

    private void initFragment() {
        String[] tab_text = getResources().getStringArray(R.array.tab_purchase_text);
        int[] tab_image = getResources().getIntArray(R.array.tab_purchase_image);
        // The adapter gets one title per entry of the tab_purchase_text array, and the fragment
        // manager it uses to create and hold the tab pages.
        adapter = new PurchaseListPagerAdapter(mActivity, getSupportFragmentManager(), tab_text);
        vpMain.setAdapter(adapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so this call must follow
        // setAdapter.
        vptMain.setViewPager(vpMain);
    }
}
