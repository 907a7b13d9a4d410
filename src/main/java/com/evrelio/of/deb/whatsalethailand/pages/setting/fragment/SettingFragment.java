/*
 * Shows the settings menu as a list backed by SettingAdapter. createLayout builds the widgets and
 * adapter first, then attaches the tap listener. A tapped item that has a fragment opens
 * WebConditionActivity with the item's title under "type". Items without a fragment are handled by
 * position: the last one sends the sales email, the second-to-last calls clearCache, and any
 * others are ignored.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.control.FullyLinearLayoutManager;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.SettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.WebConditionActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.adapter.SettingAdapter;

/*
    Fragment รายการเมนูตั้งค่า
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.recycler_view_market_place_list)
    RecyclerView recyclerViewMarketPlaceList;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SettingAdapter settingAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_place_recycler;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWidget();
        // Must run after initWidget, because setupData sets the listener on the adapter created
        // there.
        setupData();

        // The toolbar title is set only when the host is a SettingActivity.
        if(mActivity instanceof SettingActivity)
            ((SettingActivity)mActivity).setToolbarTitle(getString(R.string.menu_drawer_setting), true);

    }

    private void initWidget() {

        // Swipe-to-refresh is turned off because the menu has nothing to reload.
        mSwipeRefreshLayout.setEnabled(false);

        if(mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_main_color);

        settingAdapter = new SettingAdapter(mActivity);

        recyclerViewMarketPlaceList.setLayoutManager(new FullyLinearLayoutManager(mActivity));
        recyclerViewMarketPlaceList.setAdapter(settingAdapter);
    }

    private void setupData() {
        settingAdapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View v, int position) {
                // Rows without a fragment are action rows picked by position. With 8 items,
                // position 7 sends the email, position 6 calls clearCache, and position 2 does
                // nothing.
                if(settingAdapter.getItem(position).getFragment() == null){
                    if(position == settingAdapter.getItemCount()-1) // join Marketplace
                         joinBzbsMarketplace();
                    else if(position == settingAdapter.getItemCount()-2) // clear cache
                        clearCache();

                    return;
                }

                Logg.e(settingAdapter.getItem(position).getTitle());
                Intent intent = new Intent(mActivity, WebConditionActivity.class);
                // bundle is not declared in this class, so the same object is reused across taps.
                // The title goes under "type", the key PrivacyTermsFragment reads to choose its
                // page.
                bundle.putString("type", settingAdapter.getItem(position).getTitle());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void joinBzbsMarketplace(){

        String subject = getString(R.string.menu_slide_main_email_sent_to_sales);

        // Each body line ends with CRLF, so the four lines stay separate in the mail client.
        String message = getString(R.string.vendor_email_01)+"\r\n";
        message += getString(R.string.vendor_email_02)+"\r\n";
        message += getString(R.string.vendor_email_03)+"\r\n";
        message += getString(R.string.vendor_email_04)+"\r\n";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"sales@vendor.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // This MIME type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    private void clearCache(){

    }
}
