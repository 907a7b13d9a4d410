/*
 * Shows the detail screen for one marketplace item by hosting a fragment built from the launching
 * intent's extras, while keeping the base activity's points and cart display up to date. On
 * creation it first opens the system write-settings page on Android 6.0 and later when that
 * permission is missing, then sets the toolbar and attaches the fragment. Event-bus subscriptions
 * reload points or start sharing. A result from the custom-input web view is parsed and passed to
 * RedeemAction with the same wallet card id the fragment was given.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.pelleren.libs.utils.Logg;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventShare;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.util.OnResumeVersion;
import com.evrelio.of.deb.whatsalethailand.util.RedeemAction;
import com.squareup.otto.Subscribe;

public class MarketPlaceDetailActivity extends BaseAppCompatActivity {

    private boolean isAds = false;

    @Override
    public int getLayoutResource() {
        // Keeps the soft keyboard from opening by itself when this screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_market_place_detail;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Writing system settings needs a separate grant only from API 23 on; without it the
            // settings page for this package opens as a new task, and setup carries on without
            // waiting for the user's answer.
            if (!Settings.System.canWrite(mActivity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }
        }
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.popup_delivery_detail), true);
        hideLayoutPoint(true);
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart count each time the screen returns to the foreground; the second
        // argument is the inverse of isAds.
        callCountCart(false, !isAds);
        OnResumeVersion.onAuthData(mActivity);
    }


    private void initFragment() {
        arguments = new Bundle();
        // The intent must carry extras because getExtras() is read directly; missing keys fall
        // back to true for show_view_all, false for ItemNotification and an empty wallet card id.
        arguments.putParcelable("ItemMarketPlace", getIntent().getExtras().getParcelable("ItemMarketPlace"));
        arguments.putBoolean("show_view_all", getIntent().getExtras().getBoolean("show_view_all", true));
        arguments.putBoolean("ItemNotification", getIntent().getExtras().getBoolean("ItemNotification", false));
        arguments.putString("@:walletCardId", getIntent().getExtras().getString("@:walletCardId", ""));
        fragment = new MarketPlaceDetailFragment();
        // The fragment is told through its arguments which layout to inflate instead of choosing
        // one itself.
        arguments.putInt("BaseMarketDetail::Layout", R.layout.fragment_market_detail);
        textViewTitle.setVisibility(View.VISIBLE);
        fragment.setArguments(arguments);
        // replace removes whatever fragment already sits in R.id.container, so only this detail
        // fragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Subscribe
    @Override
    public void EventPoint(final EventCallPoint eventCallPoint) {
        // Only a non-null event whose isCall() is true clears the point view and fetches the
        // points again.
        if (eventCallPoint != null && eventCallPoint.isCall()) {
            reloadPoint(null);
            getPoints(false);
        }
    }

    @Subscribe
    public void EventShareFacebook(EventShare eventShare) {
        if (eventShare != null)
            onShared(eventShare.getId(), eventShare.getAgencyName(), eventShare.getDescription(), true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RedeemAction.RC_WEBVIEW_CUSTOMINPUT) {

            // A null result intent gives an empty URL, which the check below turns into an early
            // return, so data is non-null after that point.
            String return_url = data != null ? data.getStringExtra("bzbs_buy_return_url") : "";
            Logg.i("onActivityResult:= return_url:= " + return_url);
            if (return_url == null || return_url.trim().equals("")) {
                return;
            }

            // The item detail comes back as JSON text and is rebuilt with Gson; the wallet card id
            // is read again from this activity's own launch extras.
            MarketPlaceDetailModel itemMarketDetail = new Gson().fromJson(data.getStringExtra("itemMarketDetail"), MarketPlaceDetailModel.class);
            RedeemAction.callServiceCondition(mActivity, itemMarketDetail, return_url, getIntent().getExtras().getString("@:walletCardId", ""));
        }
    }
}
