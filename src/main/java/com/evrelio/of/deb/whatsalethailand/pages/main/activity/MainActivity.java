/*
 * Runs the app's main screen: a content container that swaps between a promotion list, a store
 * list and a market place pager, a two-button bottom bar that acts as the tab switch, a side
 * drawer filled with a MoreFragment, and a toolbar with a category spinner, search bar, basket and
 * notification widgets. createLayout stores the push token, requests the cart count, notifications
 * and categories, asks for terms acceptance, installs the default fragment and wires the tab
 * buttons. getDataNotification then routes push extras from the launch intent to detail screens,
 * web pages or the market place. Every swap writes the shared fragment field from the base class.
 * The canBack and doubleBackToExitPressedOnce flags gate the back button while a delayed swap is
 * pending or an exit is being confirmed. Search input goes to whichever fragment sits in the
 * container, chosen by its runtime type.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.facebook.login.LoginManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventAfterUpdateProfile;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.model.StatusAlertDialog;
import com.evrelio.of.deb.whatsalethailand.model._enum.DrawablePosition;
import com.evrelio.of.deb.whatsalethailand.model._enum.GCMEnum;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleDashboardCategoryModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.MallFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.MoreFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.PromotionFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.StoreFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.StoreFragment2;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlacePagerFragment;
import com.evrelio.of.deb.whatsalethailand.pages.notification_dialog.BlankActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.reply.activity.ReplyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.search.activity.SearchActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.util.AppIconNotiUtil;
import com.evrelio.of.deb.whatsalethailand.util.DeviceHelper;
import com.evrelio.of.deb.whatsalethailand.util.OnResumeVersion;
import com.evrelio.of.deb.whatsalethailand.util.RedeemAction;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Headers;

import org.parceler.Parcels;

public class MainActivity extends BaseAppCompatActivity {

    /**
     * Besides returning the layout id, this sets the base class flag isMainActivity as a side
     * effect, so the flag is set whenever the base asks for the layout.
     */
    @Override public int getLayoutResource() {
        isMainActivity = true;
        return R.layout.activity_main;
    }

    @BindView(R.id.container) FrameLayout container;
    @BindView(R.id.drawerLayout) public DrawerLayout drawerLayout;
    @BindView(R.id.menu) public LinearLayout menu;
    @BindView(R.id.main_content) CoordinatorLayout mainContent;
    @BindView(R.id.editSearch) public CustomEditText editSearch;
    @BindView(R.id.vShadowBottom) View vShadowBottom;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.viewpagertabMain) public SmartTabLayout viewpagertabMain;
    /**
     * Defaults to "all", the same ID that updateAdapter puts at index 0 of its ID list for the
     * "All" spinner entry.
     */
    public String category = "all";

    /**
     * The selected state of containHomeButton and containBrandButton is the only record of which
     * tab is active; the tab listeners, the search button and EventAfterUpdateProfile all read it.
     */
    @BindView(R.id.text_view_following_main) public TextView textViewFollowing;
    @BindView(R.id.contain_bottom_button) public LinearLayout containBottomButton;
    @BindView(R.id.tv_button_home) public TextView tvButtonHome;
    @BindView(R.id.tv_button_brand) public TextView tvButtonBrand;
    @BindView(R.id.contain_home_button) LinearLayout containHomeButton;
    @BindView(R.id.contain_brand_button) LinearLayout containBrandButton;

    /**
     * Goes through performClick, so the brand listener's early returns still apply: nothing
     * happens if the brand tab is already selected or the app bar has no behaviour yet.
     */
    public void openBrandPage(){
        containBrandButton.performClick();
    }

    @BindView(R.id.recycler_view_dashboard) public RecyclerView recyclerViewDashboard;

    @BindView(R.id.btn_search) ImageView btnSearch;
    @BindView(R.id.layout_basket) RelativeLayout layoutBasket;
    @BindView(R.id.txt_basket_count) TextView txtBasketCount;

    @BindView(R.id.btn_notification) ImageView btnNotification;
    @BindView(R.id.image_notification_arrow) ImageView imageNotificationArrow;
    @BindView(R.id.text_notification) TextView textNotification;
    @BindView(R.id.layout_notification) RelativeLayout layoutNotification;

    @BindView(R.id.layout_basket_right) RelativeLayout layoutBasketRight;
    @BindView(R.id.img_basket_right) ImageView imgBasketRight;
    /**
     * Chooses between the web basket and the market place. The URL is built from the buy-point
     * token before branching, even on the path that does not use it.
     */
    @OnClick({R.id.layout_basket, R.id.layout_basket_right, R.id.img_basket_right}) public void onClickBasket(View view) {
        String url = UrlModel.getUrlBasketToolbar(UserLogin.GetTokenBuzzeBeesForBuyPoint(mActivity));
        // findFragmentById returns whatever currently occupies the container, so the check follows
        // the live screen, not the tab state.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PromotionFragment) {
            // Example: on the promotion screen with the right basket count visible, the tap opens
            // the web basket; with the count hidden it opens the unfiltered market place after the
            // 1000 ms delay in onFilterCatMarketplaceBzbs.
            if(txtBasketRightCount.getVisibility() == View.VISIBLE) {
                Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                onFilterCatMarketplaceBzbs("", false);
            }

        } else {
            Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
            intent.putExtra("url", url);

            startActivity(intent);
        }
    }

    @BindView(R.id.content_search_bar) LinearLayout contentSearchBar;
    /**
     * Created in initInstances; onPostCreate, onConfigurationChanged and onOptionsItemSelected all
     * dereference it, so initInstances must run inside createLayout before those callbacks fire.
     */
    ActionBarDrawerToggle drawerToggle;
    @BindView(R.id.text_view_cancel) TextView textViewCancel;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.spinner) MaterialSpinner spinner;

    /**
     * Shown by the home tab and hidden by the brand tab.
     */
    @BindView(R.id.viewpager_contain) public LinearLayout viewPagetContain;

    /**
     * The steps run in this order: store the push token, set up the toolbar and start the async
     * loads, show terms if needed, install the default fragment, handle launch extras, then wire
     * the drawer and tab buttons.
     */
    @Override public void createLayout(Bundle savedInstanceState) {
        // getToken can return null before a token has been generated; the value is stored as is,
        // while initialNotification below checks for null or empty before saving it to UserPref.
        final String token = FirebaseInstanceId.getInstance().getToken();

        UserLogin.SetFCM_ID(Buzzebees.mContext, token);

/* ------------------------- Set default page action bar  -------------------------*/
        setToolbarShowHome();
        // callCountCart, loadNotification and loadCategory start requests whose results arrive
        // later; loadCategory fills the spinner through updateAdapter only when its response
        // arrives.
        setBtnNotification(true);
        callCountCart(false, true);
        hideLayoutPoint(true);
        loadNotification();
        loadCategory();

/* ------------------------- Show dialog  -------------------------*/

        if (!UserLogin.GetIsAcceptTerm(mActivity)) {
            // The dialog cannot be cancelled, so the user must accept or log out before using the
            // screen.
            showDialogTermCondition();
        }

/* ------------------------- Fragment default  -------------------------*/
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            fragment = new PromotionFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        }

        // The notification layout starts hidden. The spinner is styled with a transparent
        // background, centred text and a white arrow until the category list arrives.
        layoutNotification.setVisibility(View.GONE);
        setToolbarTitle(getString(R.string.title_tab_1));
        spinner.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
        spinner.setGravity(Gravity.CENTER);
        spinner.setArrowColor(ContextCompat.getColor(mActivity, R.color.white));
        // With the home tab selected the search icon opens SearchActivity; otherwise it slides
        // down the in-place search bar. After a switch to the market place, home is deselected, so
        // the bar is used.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(MainActivity.this.containHomeButton.isSelected()) {
                        startActivity(SearchActivity.createIntent(mActivity));
                    }
                else{
                    dialogSearch(mActivity);
                }
            }
        });

        getDataNotification();
        // A keyTab extra of 2 opens the market place; -1 is the default when the extra is absent
        // and matches no case.
        if (getIntent().getIntExtra(keyTab, -1) == 2){
            onFilterCatMarketplaceBzbs("", false);
        }
        gHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

        // Runs after the default fragment transaction, so the menu fragment that onSetMenu
        // installs is committed after PromotionFragment.
        initInstances();
        initialNotification();

        // Brings the bottom bar to the front so it draws above the container and the coordinator
        // content.
        containBottomButton.bringToFront();
        // The initial tab state; tab listeners use these flags to ignore taps on the already
        // active tab.
        containHomeButton.setSelected(true);
        containBrandButton.setSelected(false);
        // Home tab: returns at once when already selected so repeated taps do not rebuild the
        // list, otherwise restores the pager area and search icon and puts a fresh
        // PromotionFragment in the container.
        containHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(containHomeButton.isSelected()) return;
                containHomeButton.setSelected(true);
                containBrandButton.setSelected(false);
                setToolbarTitle(getString(R.string.title_tab_1));
                viewPagetContain.setVisibility(View.VISIBLE);
                onSetVISIBLELayout(View.GONE);
                btnSearch.setVisibility(View.VISIBLE);
                    fragment = new PromotionFragment();
                if (fragment != null) {
                    // A commit after the activity state is saved throws IllegalStateException; the
                    // empty catch lets the tap do nothing instead of crashing.
                    try {
                        fragment.setArguments(arguments);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Brand tab: needs the app bar's AppBarLayout.Behavior to reset the scroll position, and
        // leaves the tab state untouched if no behaviour is attached yet.
        containBrandButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(containBrandButton.isSelected()) return;
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) getAppbar().getLayoutParams()).getBehavior();
                if (behavior == null) return;

                containBrandButton.setSelected(true);
                containHomeButton.setSelected(false);

                viewPagetContain.setVisibility(View.GONE);
                int topBar = 0;
                // An offset of 0 puts the app bar at its fully expanded position. The following
                // call hands the behaviour a pre-scroll of dy 1 through the coordinator layout,
                // with a fresh two-element consumed array.
                behavior.setTopAndBottomOffset(topBar);
                behavior.onNestedPreScroll(mainContent, getAppbar(), null, 0, 1, new int[]{0, 0});

                // Both tabs use the first tab's title string.
                setToolbarTitle(getString(R.string.title_tab_1));
                fragment = new StoreFragment2();
                onSetVISIBLELayout(View.GONE);
                // StoreFragment2 gets the same base class arguments bundle as the home tab, and
                // failed commits are swallowed the same way.
                if (fragment != null) {
                    try {
                        fragment.setArguments(arguments);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Saves the push registration id only when a login token exists and Firebase already has a
     * non-empty token; otherwise UserPref is left unchanged.
     */
    private void initialNotification() {
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            if (ValidateUtils.notEmptyOrNull(FirebaseInstanceId.getInstance().getToken())) {
                UserPref.Put.gcmRegisterId(FirebaseInstanceId.getInstance().getToken());
            }
        }
    }

    /**
     * Sets up the navigation drawer and the side menu.
     */
    private void initInstances() {

        // Both the open and close descriptions use the same string resource.
        drawerToggle = new ActionBarDrawerToggle(mActivity, drawerLayout, R.string.hello_world, R.string.hello_world);
        // setDrawerListener makes the toggle the drawer's listener; addDrawerListener then adds a
        // second listener next to it whose callbacks are empty.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // onSetMenu writes the shared fragment field, so when createLayout finishes that field
        // holds the menu fragment, not the container's fragment; onBackPressed reads this field.
        onSetMenu();

        // Zero elevation removes the action bar's own shadow.
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes configuration changes on so the toggle can redraw its indicator.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The toggle gets first chance at the item so the home icon opens and closes the drawer;
     * android.R.id.home is otherwise consumed without action, and other items go to the
     * superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @BindView(R.id.layout_point) LinearLayout layoutPoint;
    @BindView(R.id.layout_add_view_point) LinearLayout layoutAddViewPoint;
    @BindView(R.id.txt_point) TextView txtPoint;

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses the spinner when the activity leaves the foreground. The null check covers a
        // call to onPause before the views are bound.
        if (spinner != null) spinner.collapse();
    }

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * finishes the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    private String SCREEN = "Home";
    /**
     * Set to false while a market place swap is pending and by the EWALLET_PAY push route;
     * onBackPressed ignores presses while it is false.
     */
    boolean canBack = true;

    /**
     * Null until the first category response parses; EventAfterUpdateProfile checks for null
     * before rebuilding the spinner.
     */
    private WhatSaleDashboardCategoryModel categoryModel;
    /**
     * Both the cache callback and the success callback parse the body and rebuild the spinner, so
     * whichever arrives first fills it and a later one rebuilds it. Parse errors are only logged.
     * Gson returns null for an empty body, and updateAdapter then fails on the null model inside
     * the same try.
     */
    private void loadCategory() {
        final String url = UrlModel.getWhatSaleCategory(UserLogin.GetDeviceHelper(mActivity));
        new HttpRequest.Builder().with(mActivity).load(url).cache().callback(new ResponseListener() {
            @Override public void successfully(String url, int code, Headers headers, String result) {
                try {
                    categoryModel = new Gson().fromJson(result, WhatSaleDashboardCategoryModel.class);
                    updateAdapter();
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            }

            @Override public void failure(String url, int code, Headers headers, String result) {
                super.failure(url, code, headers, result);
            }

            @Override public void cache(String url, String result) {
                super.cache(url, result);
                try {
                    categoryModel = new Gson().fromJson(result, WhatSaleDashboardCategoryModel.class);
                    updateAdapter();
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            }
        }).build();
    }

    /**
     * Builds three parallel lists in which index 0 is the "All" entry, display text with value "0"
     * and ID "all", followed by one entry per category. Example: two categories from the server
     * give three entries in each list. Only the display list goes to the spinner.
     */
    private void updateAdapter() {
        setSpinnerColor();

        ArrayList<String> dataset = new ArrayList<>();
        ArrayList<String> datasetValue = new ArrayList<>();
        ArrayList<String> datasetID = new ArrayList<>();

        dataset.add(getString(R.string.category_all));

        datasetValue.add("0");
        datasetID.add("all");

        for (WhatSaleDashboardCategoryModel.ItemEntity itemEntity : categoryModel.getItem()) {
            // The locale code stored in UserLogin picks the label: the first code takes the Thai
            // name and the second the English name.
            if (UserLogin.GetLocale(mActivity).equals("1054")) {
                dataset.add(itemEntity.getThai_name());
            } else if (UserLogin.GetLocale(mActivity).equals("1033")) {
                dataset.add(itemEntity.getEng_name());
            }
            // The category id is passed through ValidateUtils.value with "0" as the fallback, the
            // same value used for "All".
            datasetValue.add(ValidateUtils.value(itemEntity.getCate_id(), "0"));
            // IDs always use the English name, whatever the display language.
            datasetID.add(itemEntity.getEng_name());
        }

/* Configure Drop Down spinner. */
        spinner.setItems(dataset);
        // While the dropdown is open the spinner gets a white background with dark text; if the
        // user closes it without choosing, the transparent background and white text come back.
        spinner.setOnClickListener(view -> {
            spinner.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            spinner.setTextColor(Color.parseColor("#373737"));
        });

        spinner.setOnNothingSelectedListener(spinner1 -> {
            spinner1.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
            spinner1.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        });
        // setSpinnerColor sets the primary text colour first; 500 ms later the text is forced back
        // to white to match the toolbar.
        gHandler.postDelayed(() -> spinner.setTextColor(ContextCompat.getColor(mActivity, R.color.white)), 500);
    }

    /*Set visibility for the toolbar widgets*/
    private void onSetVISIBLELayout(int visibility) {

        vShadowBottom.setVisibility(visibility);
        spinner.setVisibility(visibility);

        layoutNotification.setVisibility(visibility);
        layoutBasketRight.setVisibility(visibility);
        btnSearch.setVisibility(visibility);
        layoutBasketRight.setAlpha(1);

        contentSearchBar.setVisibility(visibility);
        layoutNotification.setVisibility(visibility);
        contentPointBar.setVisibility(visibility);
        try {
            ViewUtils.hideKeyboard(mActivity);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Order of checks: a pending swap blocks back; a hidden shared fragment lets back pass
     * straight through; otherwise back must be pressed twice within 2000 ms. Example: first press
     * shows the toast, second press after 1.5 s exits, second press after 3 s only shows the toast
     * again.
     */
    @Override
    public void onBackPressed() {
        if(!canBack) return;
        if (fragment != null && fragment.isHidden()) {
            super.onBackPressed();
            return;
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.toast_alert_again_exit), Toast.LENGTH_SHORT).show();
        // Handler created on the main thread, so the reset runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override protected void onResume() {
        super.onResume();
        // Calls OnResumeVersion.onAuthData with this activity each time the screen returns to the
        // foreground.
        OnResumeVersion.onAuthData(mActivity);
    }

    /**
     * Reads the "GCMIntent@" extras from the launch intent. With no extras or no enum it returns
     * without effect. Each enum value starts at most one screen or one tab change.
     */
    private void getDataNotification() {
        Bundle dataInfo = getIntent().getExtras();
        if (dataInfo != null) {
            GCMEnum gcmEnum = (GCMEnum) dataInfo.getSerializable("GCMIntent@Enum");
            if (gcmEnum == null) {
                return;
            }

            String id = dataInfo.getString("GCMIntent@Id");
            String message = dataInfo.getString("GCMIntent@Message");
            String buzzKey = dataInfo.getString("GCMIntent@BuzzKey");
            String url = dataInfo.getString("GCMIntent@Url");
            dataInfo.getBoolean("GCMIntent@Noti");
            boolean isAds = dataInfo.getBoolean("GCMIntent@Ads", false);

            Bundle bundle = new Bundle();

            switch (gcmEnum) {
                case MARKET_PLACE: {
                    // Position 2 is the only value scrollToViewPager handles; it opens the
                    // unfiltered market place.
                    scrollToViewPager(2);
                }

                break;

                case MARKET_DETAIL:
                // Both detail types go to the same screen; the ads flag comes from "GCMIntent@Ads"
                // and is false when that extra is absent.
                case MARKET_DETAIL_ADS: {
                    intentMarketPlace(id, isAds);
                }
                break;

                case MARKET_DETAIL_PROMOTION: {
                    intentMarketPlacePromotion(id);
                }
                break;

                case MESSAGE_DIALOG: {
                    startActivity(new Intent(mActivity, BlankActivity.class).putExtra("GCMIntent@Message", message));
                }
                break;

                case CATEGORY: {
                    // An id equal to AppSetting.CAT_STAMP is sent to scrollToViewPager(3) and
                    // returns early, so no read-notification request is made. Any other id opens
                    // the market place filtered by that id and marks the category read.
                    if(ValidateUtils.value(id, "").equals(AppSetting.CAT_STAMP)) {
                        scrollToViewPager(3);
                        return;
                    }
                    onFilterCatMarketplaceBzbs(id, true);
                }
                break;

                case REQUEST_HELP: {
                    // The two reply routes share ReplyActivity and differ only in the
                    // "ReplyIsRequestHelp" flag.
                    bundle.putString("GCMIntent@BuzzKey", buzzKey);
                    bundle.putBoolean("ReplyIsRequestHelp", true);

                    startActivity(new Intent(mActivity, ReplyActivity.class).putExtras(bundle));
                }
                break;

                case REPLY_REVIEW: {
                    bundle.putString("GCMIntent@BuzzKey", buzzKey);
                    bundle.putBoolean("ReplyIsRequestHelp", false);

                    startActivity(new Intent(mActivity, ReplyActivity.class).putExtras(bundle));
                }
                break;

                case WEB_VIEW_NOTIFICATION: {

                    // With no URL the push is ignored.
                    if(url == null) {
                        return;
                    }

                    String sUrl;
                    // Chooses the separator so the extra query parameters are valid. Example: a
                    // URL with no query gets "?header=false&return_url=…", while one that already
                    // has "?a=1" gets "&header=false&return_url=…" appended.
                    if (url.contains("?")) {
                        sUrl = url + "&header=false&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=";
                    } else {
                        sUrl = url + "?header=false&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=";
                    }
                    Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
                    intent.putExtra("message", message);
                    intent.putExtra("url", sUrl);

                    // A URL that holds the "<token>" placeholder or the current token opens with
                    // isWebsite false; any other URL opens with isWebsite true.
                    if (sUrl.contains("<token>") || sUrl.contains(UserLogin.GetTokenBuzzeBees(mActivity))) {
                        intent.putExtra("isWebsite", false);
                    } else {
                        intent.putExtra("isWebsite", true);
                    }
                    startActivity(intent);
                }
                break;

                case EWALLET_PAY: {
                    // After 1000 ms canBack becomes false. Only the delayed swap in
                    // onFilterCatMarketplaceBzbs sets it back to true.
                    gHandler.postDelayed(()->{
                        try {
                            canBack = false;
                        } catch (Exception e){
                            Logg.e("EWALLET_PAY Exception:= " + e.toString());
                        }
                    }, 1000);
                    break;
                }
            }
        }
    }

    /**
     * Builds a list model that holds only the id. "ItemNotification" marks the detail screen as
     * opened from a push, and the ads flag is passed under its own key.
     */
    private void intentMarketPlace(String id, boolean isAds){
        Intent intent = new Intent(mActivity, MarketPlaceDetailActivity.class);
        MarketPlaceListModel model = new MarketPlaceListModel();
        model.setID(id);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ItemNotification", true);
        bundle.putParcelable("ItemMarketPlace", Parcels.wrap(model));
        bundle.putBoolean("ItemMarketPlace::Ads::Ins", isAds);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The promotion item carries only the sale id; date, location, category and logo name are set
     * to empty strings, not left unset. The model is wrapped with its explicit class.
     */
    private void intentMarketPlacePromotion(String id){
        Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
        WhatSaleListModel.ItemEntity model = new WhatSaleListModel.ItemEntity();
        model.setSale_id(id);
        model.setDate("");
        model.setLocation("");
        model.setCategory("");
        model.setLogo_name("");
        Bundle bundle = new Bundle();
        bundle.putBoolean("ItemNotification", true);
        bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, model));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the terms page in a translucent full-screen dialog. Any exception while building it is
     * printed and no dialog appears, so the user is not asked again until the next createLayout.
     */
    private void showDialogTermCondition() {
        try {
            final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            dialog.setContentView(R.layout.dialog_term);

            final WebView webView = (WebView) dialog.findViewById(R.id.webView1);
            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            ImageView imgAccept = (ImageView) dialog.findViewById(R.id.imgAccept);
            TextView tvAccept = (TextView) dialog.findViewById(R.id.tvAccept);

            try {
                WebSettings webSettings = webView.getSettings();
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                webSettings.setSupportMultipleWindows(false);
                webSettings.setSupportZoom(true);
                // 1024 * 1024 * 5 gives a 5,242,880-byte app cache, stored in the activity's cache
                // directory.
                webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
                webSettings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
                webSettings.setAllowFileAccess(true);
                webSettings.setAppCacheEnabled(true);
                // Online the normal cache rules apply; offline the WebView uses cached pages and
                // goes to the network only when nothing is cached.
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                ConnectionDetector cd = new ConnectionDetector(mActivity);
                if (!cd.isConnectingToInternet()) {
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                // Enables pinch zoom without the on-screen zoom buttons on API levels from
                // HONEYCOMB up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                }
                webSettings.setDefaultTextEncodingName("UTF-8");

                webView.setWebChromeClient(new WebChromeClient() {
                    @Override public void onProgressChanged(WebView view, int newProgress) {

                    }
                });

                webView.setWebViewClient(new WebViewClient() {
                    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        Logg.d("shouldInterceptRequest WebResourceResponse:url" + url);
                        return super.shouldInterceptRequest(view, url);
                    }
                });

                // The first locale code loads the Thai terms URL; any other locale loads the
                // English one.
                String url = UserLogin.GetLocale(mActivity).equals("1054") ? AppSetting.URL_TERM_TH : AppSetting.URL_TERM_EN;

                // getDialog(true) runs when a page starts, and getDialog(false) runs when it
                // finishes or reports an error, so a failed load also reaches the false call.
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        getDialog(true);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        getDialog(false);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                                                String description, String failingUrl) {
                        getDialog(false);
                    }
                });

                webView.loadUrl(url);
            } catch (Exception e) {
            }
            // Declining closes the dialog, logs the user out and finishes this activity.
            imgCancel.setOnClickListener(v -> {
                dialog.dismiss();
                Logout(mActivity, true);
            });
            // Accepting saves the flag so createLayout skips the dialog next time. If newbie badge
            // data is pending, the first badge is shown and the data cleared so it appears only
            // once; this requires a non-empty badge list.
            imgAccept.setOnClickListener(v -> {

                dialog.dismiss();

                UserLogin.SetIsAcceptTerm(mActivity, true);
                if (Buzzebees.buzzebeesNewbie != null) {
                    DialogUtils.getDialogBadgeMission(mActivity, Buzzebees.buzzebeesNewbie.getBadges().get(0).getId(), Buzzebees.buzzebeesNewbie.getBadges().get(0).getPoints(), Buzzebees.buzzebeesNewbie.getBadges().get(0).getName(), Buzzebees.buzzebeesNewbie.getBadges().get(0).getDescription(), StatusAlertDialog.BADGE);
                    Buzzebees.buzzebeesNewbie = null;
                }


            });


            // Centres the dialog window before showing it.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in two passes over the lower-cased type: first an analytics event, then navigation.
     * getType must not be null. Example: "BZBS_CAMPAIGN_ADS" logs "Click campaign bzbs" and then
     * opens the market place detail with the ads flag set, because the type contains "ads".
     */
    public void onEventDashboardClickItem(DashboardModel dashboardModel) {
        if (dashboardModel == null) return;
        if (dashboardModel.getType().toLowerCase().equals("campaign")) {
            AnalyticsUtils.sendAnalyticsEvent("what's new", "Click promotion", dashboardModel.getGa_label());
        } else if (dashboardModel.getType().toLowerCase().equals("bzbs_campaign")
                || dashboardModel.getType().toLowerCase().equals("event")
                || dashboardModel.getType().toLowerCase().equals("bzbs_campaign_ads")) {
            AnalyticsUtils.sendAnalyticsEvent("what's new", "Click campaign bzbs", dashboardModel.getGa_label());
        } else if (dashboardModel.getType().toLowerCase().equals("cat")) {
            AnalyticsUtils.sendAnalyticsEvent("what's new", "Click category", dashboardModel.getGa_label());
        } else if (dashboardModel.getType().toLowerCase().equals("bzbs_cat")) {
            AnalyticsUtils.sendAnalyticsEvent("what's new", "Click category", dashboardModel.getGa_label());
        } else if (dashboardModel.getType().toLowerCase().equals("link")) {
            AnalyticsUtils.sendAnalyticsEvent("what's new", "Click promotion", dashboardModel.getGa_label());
        } else if (dashboardModel.getType().toLowerCase().equals("none")) {
            AnalyticsUtils.sendAnalyticsEvent("what's new", "Click promotion", dashboardModel.getGa_label());
            Locale.getDefault().getDisplayLanguage();
        }

        if (dashboardModel.getType().toLowerCase().equals("campaign")) {
           intentMarketPlacePromotion(dashboardModel.getId());
        } else if (dashboardModel.getType().toLowerCase().equals("bzbs_campaign")
                || dashboardModel.getType().toLowerCase().equals("bzbs_campaign_ads")
                || dashboardModel.getType().toLowerCase().equals("event")) {
            nextActivityMarketPlaceDetail(dashboardModel);
        } else if (dashboardModel.getType().toLowerCase().equals("cat")) {
            // category items need no navigation here
        } else if (dashboardModel.getType().toLowerCase().equals("bzbs_cat")) {
            // A bzbs_cat item opens the market place filtered by the item's category, without the
            // read-notification request.
            onFilterCatMarketplaceBzbs(dashboardModel.getCat(), false);
        } else if (dashboardModel.getType().toLowerCase().equals("none")) {
            // nothing to open
        } else if (dashboardModel.getType().toLowerCase().equals("link")) {
            // Links with "<token>", "<deviceId>" or "<uid>" placeholders go through RedeemAction
            // with the static isWebsite flag set true; plain links open in an external viewer
            // through ACTION_VIEW.
            if (dashboardModel.getUrl().contains("<token>") || dashboardModel.getUrl().contains("<deviceId>") || dashboardModel.getUrl().contains("<uid>")) {
                MarketPlaceDetailModel marketPlaceDetailModel = new MarketPlaceDetailModel();
                marketPlaceDetailModel.setWebsite(dashboardModel.getUrl());
                RedeemAction.isWebsite = true;
                RedeemAction.sendBuy(mActivity, marketPlaceDetailModel, "", "", "");
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dashboardModel.getUrl())));
            }

        } else if (dashboardModel.getType().toLowerCase().equals("openapp")) {
            try {
                // getLaunchIntentForPackage returns null when the app is not installed, and
                // startActivity then throws. The catch opens the market: page for the package, and
                // if no store app handles that, the web store page.
                startActivity(getPackageManager().getLaunchIntentForPackage(dashboardModel.getAnd_ns()));
            } catch (Exception e) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + dashboardModel.getAnd_ns())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + dashboardModel.getAnd_ns())));
                }
            }

        } else if (dashboardModel.getType().toLowerCase().equals("menu")) {

            // These menu names, and "checkins" below, are accepted without action; "marketplace"
            // opens the market place; any other name shows an alert holding the menu name.
            if (dashboardModel.getMenu().toLowerCase().equals("newsfeeds")
                    || dashboardModel.getMenu().toLowerCase().equals("activities")
                    || dashboardModel.getMenu().toLowerCase().equals("friends")
                    || dashboardModel.getMenu().toLowerCase().equals("bzbs_fanpage")
                    || dashboardModel.getMenu().toLowerCase().equals("badges")) {
                // these menus are ignored
            } else if (dashboardModel.getMenu().toLowerCase().equals("marketplace")) {
                onFilterCatMarketplaceBzbs("", false);
            } else if (dashboardModel.getMenu().toLowerCase().equals("checkins")) {
                // ignored
            } else {
                DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "", dashboardModel.getMenu(), "");
            }
        } else if (dashboardModel.getType().toLowerCase().equals("highlight_campaign")) {
        } else if (dashboardModel.getType().toLowerCase().equals("highlight_cat")) {
        } else if (dashboardModel.getType().toLowerCase().equals("highlight_event")) {
        } else if (dashboardModel.getType().toLowerCase().equals("hashtag")) {
        } else if (dashboardModel.getType().toLowerCase().equals("campaign_all")) {
        } else {
            // Types that match no branch are only logged.
            Logger.d("Invalid dashboard type:" + dashboardModel.getType() + "!");
        }
    }

    /**
     * Opens the market place detail for a dashboard item. The ads flag is true when line2 equals
     * "ads" ignoring case, or when the type contains "ads". Example: type "event" with line2 "Ads"
     * gives true; type "event" with a null line2 gives false.
     */
    private void nextActivityMarketPlaceDetail(DashboardModel dashboardModel) {
        Intent intent = new Intent(mActivity, MarketPlaceDetailActivity.class);
        Bundle bundle = new Bundle();
        MarketPlaceListModel model = new MarketPlaceListModel();
        model.setID(dashboardModel.getId());
        bundle.putParcelable("ItemMarketPlace", Parcels.wrap(MarketPlaceListModel.class, model));
        bundle.putBoolean("ItemMarketPlace::Ads::Ins", (dashboardModel.getLine2() != null && dashboardModel.getLine2().toLowerCase().equals("ads")) || dashboardModel.getType().toLowerCase().contains("ads"));
        intent.putExtras(bundle);
        nextActivity(intent);
    }

    private void nextActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Intent extra key read in createLayout; a value of 2 opens the market place.
     */
    public static String keyTab = "main_tab";
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the server logout first, because callLogout reads the stored token and skips the
     * request once SetTokenBuzzeBees has cleared it. It then clears the profile fields, logs out
     * of Facebook, resets the unread count and app icon badge, runs UserLogin.Logout, and finishes
     * the activity when asked.
     */
    public static void Logout(Activity mActivity, boolean isBackToLogout) {

        callLogout(mActivity);
        UserLogin.SetDisplayName(mActivity, "");
        UserLogin.SetAddress(mActivity, "");
        UserLogin.SetLastName(mActivity, "");
        UserLogin.SetFirstName(mActivity, "");
        UserLogin.SetName(mActivity, "");
        UserLogin.SetTokenBuzzeBees(mActivity, "");
        UserLogin.SetUserId(mActivity, "");
        LoginManager.getInstance().logOut();

        UserLogin.SetNotificationUnReadCount(mActivity, 0);
        try {
            // The badge update's exceptions are swallowed so the logout steps after it still run.
            AppIconNotiUtil.setBadge(mActivity, UserLogin.GetNotificationUnReadCount(mActivity));
        } catch (Exception e) {
        }

        UserLogin.Logout(mActivity);

        if (isBackToLogout) {
            mActivity.finish();
        }
    }

    /**
     * Posts the OS release and Android id to the logout endpoint, only when a non-empty token is
     * stored; the response is not used.
     */
    public static void callLogout(Activity activity) {
        String mToken, mUrl;
        HttpParams params = new HttpParams();
        mToken = UserLogin.GetTokenBuzzeBees(activity);
        if (mToken != null && !mToken.equals("")) {
            mUrl = AppSetting.API_URL_BUZZEBEES + "api/auth/logout";
            DeviceHelper deviceHelper = new DeviceHelper(activity);
            params.addPart("os", "android " + Build.VERSION.RELEASE);
            params.addPart("mac_address", deviceHelper.getAndroidID());

            new HttpRequest.Builder().with(activity).load(mUrl).params(params).tokenHeader(UserLogin.GetTokenBuzzeBees(activity)).method(HttpRequest.HttpMethod.POST).callback(new ResponseListener() {
                @Override
                public void successfully(String URL, int responseCode, Headers headers, String response) {
                }

                @Override
                public void failure(String URL, int responseCode, Headers headers, String response) {
                    super.failure(URL, responseCode, headers, response);
                }
            }).build();
        }
    }

    /**
     * Used by the brand tab to get the app bar's scroll behaviour.
     */
    public AppBarLayout getAppbar() {
        return appbar;
    }

    /**
     * Only position 2 is handled, as the unfiltered market place; other positions do nothing.
     */
    public void scrollToViewPager(int position) {
        if (position == 2) {
            onFilterCatMarketplaceBzbs("", false);
        }
    }

    /**
     * Slides the search bar in over 100 ms and shows the keyboard when the slide ends. It also
     * installs the cancel, clear, submit and text listeners that pass the query to the fragment in
     * the container.
     */
    public void dialogSearch(Activity mActivity) {
        Animation slide_from_top = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
        Animation slide_to_top = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);

        slide_from_top.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation endAnimation) {
                contentSearchBar.setVisibility(View.VISIBLE);
                ViewUtils.showKeyboard(mActivity, editSearch);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        slide_to_top.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation endAnimation) {
                contentSearchBar.setVisibility(View.INVISIBLE);
                ViewUtils.hideKeyboard(mActivity);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        slide_from_top.setDuration(100);
        slide_to_top.setDuration(100);
        contentSearchBar.startAnimation(slide_from_top);

        // Cancel slides the bar out and clears the text. The store and mall fragments then search
        // with the empty string, and the market place pager gets onSearchCancel.
        textViewCancel.setOnClickListener(v -> {
            contentSearchBar.startAnimation(slide_to_top);
            editSearch.setText("");
            FragmentManager fm = getSupportFragmentManager();
            if (fm.findFragmentById(R.id.container) instanceof StoreFragment) {
                ((StoreFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
            } else if(fm.findFragmentById(R.id.container) instanceof MarketPlacePagerFragment) {
                ((MarketPlacePagerFragment) fm.findFragmentById(R.id.container)).onSearchCancel();
            } else if(fm.findFragmentById(R.id.container) instanceof MallFragment) {
                ((MallFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
            }
        });

        // The right-hand drawable clears a non-empty query and repeats the search with the empty
        // string; tapping it with no text does nothing.
        editSearch.setDrawableClickListener(target -> {
            if (target == DrawablePosition.RIGHT) {
                if (editSearch.getText().toString().length() != 0) {
                    editSearch.setText("");
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.findFragmentById(R.id.container) instanceof StoreFragment) {
                        ((StoreFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                    } else if(fm.findFragmentById(R.id.container) instanceof MarketPlacePagerFragment) {
                        ((MarketPlacePagerFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                    } else if(fm.findFragmentById(R.id.container) instanceof MallFragment) {
                        ((MallFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                    }
                }
            }
        });

        // The search key passes a non-empty query and hides the keyboard. It reports the action as
        // handled even when the text is empty, so the keyboard's default action does not run.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {

            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (editSearch.getText().toString().length() > 0) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.findFragmentById(R.id.container) instanceof StoreFragment) {
                        ((StoreFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                    } else if(fm.findFragmentById(R.id.container) instanceof MarketPlacePagerFragment) {
                        ((MarketPlacePagerFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                    } else if(fm.findFragmentById(R.id.container) instanceof MallFragment) {
                        ((MallFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                    }
                    ViewUtils.hideKeyboard(mActivity);
                }
                handled = true;
            }
            return handled;
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            // Each keystroke filters the store and mall fragments live; the market place pager
            // only searches on submit or clear.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                FragmentManager fm = getSupportFragmentManager();
                if (fm.findFragmentById(R.id.container) instanceof StoreFragment) {
                    ((StoreFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                } else if(fm.findFragmentById(R.id.container) instanceof MallFragment) {
                    ((MallFragment) fm.findFragmentById(R.id.container)).onSearch(editSearch.getText().toString());
                }
            }
        });

    }

    /**
     * Otto subscriber; the work is posted to the UI thread so the views can be updated. It reloads
     * localized strings, rebuilds the spinner if categories are loaded, rebuilds the menu,
     * relabels the tabs and recreates the current tab's fragment.
     */
    @Subscribe
    public void EventAfterUpdateProfile(EventAfterUpdateProfile event) {
        if (event != null) {
            mActivity.runOnUiThread(() -> {
                textViewCancel.setText(getString(R.string.cancel_label));
                editSearch.setHint(getString(R.string.market_search_hint));
                if (categoryModel != null) updateAdapter();
                onSetMenu();

                tvButtonHome.setText(R.string.icon_tab_1);
                tvButtonBrand.setText(R.string.icon_tab_2);

                // The tab fragment is chosen from the home button's selected state, so after a
                // market place swap (home deselected) a StoreFragment2 is installed.
                if (containHomeButton.isSelected())
                    fragment = new PromotionFragment();
                else
                    fragment = new StoreFragment2();

                fragment.setArguments(arguments);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            });
        }
    }

    /**
     * Resets the spinner to primary-coloured text on a transparent background with a white arrow
     * before updateAdapter sets its items.
     */
    private void setSpinnerColor() {
        spinner.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_text));
        spinner.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
        spinner.setGravity(Gravity.CENTER);
        spinner.setArrowColor(ContextCompat.getColor(mActivity, R.color.white));
    }

    /**
     * Puts a fresh MoreFragment in the drawer's content_menu container and stores it in the shared
     * fragment field.
     */
    private void onSetMenu() {
        fragment = new MoreFragment();
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content_menu, fragment).commit();
    }

    /**
     * Blocks back at once, then after 1000 ms re-enables it and replaces the container with a
     * MarketPlacePagerFragment for the given category; an empty string gives the unfiltered list.
     * For push categories it also POSTs the read request right away. Exceptions are swallowed.
     */
    public void onFilterCatMarketplaceBzbs(String cat, boolean isNotificationCat){
        try {
            canBack = false;
            gHandler.postDelayed(()->{
                canBack = true;
                // The market place is neither tab, so a tap on Home brings the home screen back.
                containHomeButton.setSelected(false);
                Bundle bundle = new Bundle();
                fragment = new MarketPlacePagerFragment();
                bundle.putString("MarketPlace@Category", cat);

                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // commitAllowingStateLoss is used because the delayed commit may run after the
                // activity state has been saved, when a plain commit would throw.
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            }, 1000);

            if(isNotificationCat) {
                // The read request is sent with the login token and empty params; its result is
                // only logged.
                final String url = UrlModel.getUrlReadNotiCategory(cat);
                HttpParams params = new HttpParams();
                new HttpRequest.Builder().with(mActivity).load(url).params(params).tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity)).method(HttpRequest.HttpMethod.POST).callback(new ResponseListener() {
                    @Override public void successfully(String url, int code, Headers headers, String result) {
                        Logg.d("Code:= " + code + ", result:= " + result);
                    }

                    @Override public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        Logg.w("Code:= " + code + ", result:= " + result);
                    }
                }).build();
            }
        } catch (Exception ex){ ex.getMessage(); }
    }
}
