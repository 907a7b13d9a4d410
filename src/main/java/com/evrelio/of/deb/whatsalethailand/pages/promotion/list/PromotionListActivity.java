/*
 * Lists promotions in a pull-to-refresh, paging RecyclerView for one store, one category, or all
 * stores the user follows, and lets the user follow or unfollow the shown store. initParams picks
 * the mode from intent extras and sets storeId. setupWidget wires the adapter, refresh, scroll and
 * follow listeners. loadData builds the page URL and fills itemList from the cache or the network.
 * Follow state lives in a JSON list saved through UserLogin: onStatusFollow reads it into
 * itemsFollowing, and callFollowService writes it back after a successful call.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kogitune.activity_transition.ActivityTransitionLauncher;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSalePromotionListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

import okhttp3.Headers;

import org.parceler.Parcels;

public class PromotionListActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The list the adapter shows. loadData and the cache callback may replace it with a new
     * object, and setDataList then passes the new one on.
     */
    ArrayList<WhatSaleListModel.ItemEntity> itemList;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager mLayoutManager;
    private WhatSalePromotionListAdapter adpater;
    /**
     * Set by the scroll listener on each scroll event: children on screen, adapter item count, and
     * first visible position.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;

    /**
     * The store key sent to the server. It is "all" when there is no store_key extra, and in
     * following mode it holds the followed keys joined with commas.
     */
    private String storeId = "all";
    private String storeName = "";
    private String storeImage = "";
    private String storeCategory = "";
    private boolean isFollowing = false;
    boolean isHaveData = false;

    /**
     * When isEndSkip is true, loadData returns at once. isLoadMore is set only after a page
     * arrives with rows and is cleared as soon as the bottom is reached, so one scroll starts one
     * load.
     */
    private boolean isEndSkip = false;
    private int mPages = 1;
    private boolean isLoadMore = false;
    /**
     * Size of the saved following list at the last reload in onResume; it starts at 0.
     */
    private int followCount = 0;
    /**
     * Lets the reload in onResume for an empty saved list ("[]") happen only once.
     */
    boolean isLoadDefaultOnlyFirstTime = true;
    ArrayList<String> itemsFollowing;
    @BindView(R.id.contentAgency)
    LinearLayout contentAgency;
    @BindView(R.id.image_follow_status)
    SparkButton imageFollowStatus;
    @BindView(R.id.img_agency)
    ImageView imgAgency;
    @BindView(R.id.text_view_agency)
    TextView textViewAgency;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_promotion_list;
    }

    /**
     * flowLayoutUtil shows its progress state before anything loads. initParams must run before
     * setupWidget, because setupWidget reads storeName and storeCategory, which initParams sets.
     */
    @Override
    public void createLayout(Bundle savedInstanceState) {
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();
        isHaveData = false;
        hideLayoutPoint(true);
        setToolbarShowHome();
        initParams();
        setupWidget();
    }

    /**
     * Chooses one of three modes from the extras: following (store_agency true), category
     * (non-empty store_cat), or single store. It runs from createLayout and again on every
     * onResume, so the toolbar, the header and storeId are set again each time.
     */
    private void initParams() {
        if (getIntent() != null) {
            storeId = getIntent().getExtras().getString("store_key", "all");
            storeName = getIntent().getExtras().getString("store_name", "");
            storeImage = getIntent().getExtras().getString("store_image", "");
            storeCategory = getIntent().getExtras().getString("store_cat", "");
            isFollowing = getIntent().getExtras().getBoolean("store_agency", false);
            if (isFollowing) {
                AnalyticsUtils.sendAnalyticsScreen("Following promotion list");
                setToolbarTitle(getString(R.string.following_header), true);
                contentAgency.setVisibility(View.GONE);
                // Followed store keys joined with commas
                storeId = "";
                // The saved following list is JSON: ["a","b","c"] gives storeId "a,b,c", and an
                // empty list leaves storeId empty.
                ArrayList<String> followingList = new Gson().fromJson(UserLogin.GetFollowing(mActivity), new TypeToken<ArrayList<String>>() {
                }.getType());
                for (int i = 0; i < followingList.size(); i++) {
                    storeId += followingList.get(i);
                    if (i < followingList.size() - 1) {
                        storeId += ",";
                    }
                }
            } else if (!storeCategory.equals("")) {
                setToolbarTitle(getString(R.string.promotion_detail_relate), true);
                contentAgency.setVisibility(View.GONE);
            } else {
                setToolbarTitle(getString(R.string.icon_tab_2), true);
                contentAgency.setVisibility(View.VISIBLE);
                // Only single-store mode shows the store header, with its name and logo.
                getIntentData();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        initParams();

        // createLayout starts no load, so this delayed block, run a second after resuming, starts
        // the first one. The first time the saved list is "[]", a reset load runs once. Otherwise
        // a reset load runs only when the list's size differs from followCount: with followCount 0
        // and three saved keys it reloads and sets followCount to 3, and a later resume that still
        // finds three keys skips the load.
        gHandler.postDelayed(() -> {
            ArrayList<String> items = new ArrayList<>();
            items.clear();
            items = new Gson().fromJson(UserLogin.GetFollowing(mActivity), new TypeToken<ArrayList<String>>() {
            }.getType());
            if (UserLogin.GetFollowing(mActivity).equals("[]") && isLoadDefaultOnlyFirstTime) {
                loadData(true);
                isLoadDefaultOnlyFirstTime = false;
            } else {
                if (!(followCount == items.size())) {
                    followCount = items.size();
                    itemList.clear();
                    isEndSkip = false;
                    isLoadMore = false;
                    loadData(true);
                }
            }
        }, 1000);

        // isHaveData turns true once onStatusFollow has run, so on every later resume the follow
        // button is checked again against the saved list.
        if (isHaveData) {
            onStatusFollow();
        }
    }


    /**
     * Resets the button to unchecked and isFollowing to false, then sets both to true at the first
     * saved key found in storeId. The parsed list stays in itemsFollowing, which the 50-key limit
     * and callFollowService use later.
     */
    private void onStatusFollow() {
        isHaveData = true;
        isFollowing = false;
        imageFollowStatus.setChecked(false);
        itemsFollowing = new Gson().fromJson(UserLogin.GetFollowing(mActivity), new TypeToken<ArrayList<String>>() {
        }.getType());
        for (int i = 0; i < itemsFollowing.size(); i++) {
            if (itemsFollowing != null && itemsFollowing.get(i) != null) {
                // This is a substring test on the lower-cased storeId and entry. With joined keys
                // such as "abc,def", a followed "def" counts as a match.
                if (storeId.toLowerCase().contains(itemsFollowing.get(i).toLowerCase())) {
                    imageFollowStatus.setChecked(true);
                    isFollowing = true;
                    break;
                }
            }
        }
    }

    private void getIntentData() {
        textViewAgency.setText(storeName);
        Glide.with(mActivity)
                .load(UrlModel.getWhatSaleImageStore(storeImage))
                .crossFade()
                .placeholder(R.drawable.ic_default_square)
                .into(imgAgency);

    }


    /**
     * The adapter receives itemList when it is created; later loads pass their lists through
     * setDataList.
     */
    private void setupWidget() {
        itemList = new ArrayList<>();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        mLayoutManager = new LinearLayoutManager(mActivity);
        adpater = new WhatSalePromotionListAdapter(mActivity, itemList, storeName);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adpater);

        // Pull to refresh clears the list and loads page 1 again. The layout is disabled at once,
        // and isRefresh stays set for five seconds, during which a new pull only stops the
        // spinner. The same delayed task enables the layout again and clears isRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setEnabled(false);
            if (isRefresh) {
                Logg.i(" isRefresh Wait");
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                Logg.i(" isRefresh Success");
                isRefresh = true;
                itemList.clear();
                isEndSkip = false;
                isLoadMore = false;
                loadData(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        isRefresh = false;
                    }
                }, 5000);

            }

        });
        // Opens the detail screen for the tapped row, with the item wrapped by Parceler and
        // show_view_all set to false, using a transition that starts from the tapped view.
        adpater.setOnTabItemListener((view, position, subPosition) -> {
            AnalyticsUtils.sendAnalyticsEvent("related list", "Click related promotion", String.format("<%1$s|%2$s>", itemList.get(position).getSale_id(), itemList.get(position).getTitle()));
            Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, itemList.get(position)));
            bundle.putBoolean("show_view_all", false);
            intent.putExtras(bundle);
            ActivityTransitionLauncher.with(mActivity).from(view).launch(intent);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                visibleItemCount = view.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Refresh is enabled only while the first child's top is at or below the list's
                // top; an empty list counts as being at the top.
                int topRowVerticalPosition =
                        (view == null || view.getChildCount() == 0) ?
                                0 : view.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
                if (isLoadMore) {
                    // The last row is on screen when the first visible position plus the visible
                    // count equals the total, for example 15 + 5 == 20. isLoadMore is cleared
                    // before loading, so further scroll events do not ask for the same page.
                    if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                        isLoadMore = false;
                        Logg.d("Scroll isEndSkip:= " + isEndSkip);
                        if (!isEndSkip) {
                            loadProgress(true);
                            loadData(false);
                        }
                    }
                }
            }
        });
        // The follow controls are set up only when no category is given.
        if (storeCategory.equals("")) {
            onStatusFollow();
            imageFollowStatus.setEventListener((view, isChecked) -> {
                // At most 50 stores can be followed. With 50 saved keys, a tap to follow shows a
                // dialog and unchecks the button after 500 ms. Unfollowing still works at that
                // size.
                if (itemsFollowing.size() >= 50 && !isFollowing) {
                    DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.txt_close), "", getString(R.string.please_select_one_interested), "");
                    new Handler().postDelayed(() -> imageFollowStatus.setChecked(false), 500);
                    return;
                }
                onClickFollow(view);
            });
        }
    }


    boolean isRefresh = false;

    /**
     * Builds the URL for the current mode and page, then sends the request. Reset loads pass true
     * to cache(...), and the cache callback replaces itemList with the cached rows before the
     * network result arrives.
     */
    private void loadData(boolean onReset) {
        if (isEndSkip) {
            return;
        } else {
            String url;
            // A reset starts again at page 1; otherwise the page number rises before the request
            // and is lowered again if the request fails.
            if (onReset) {
                mPages = 1;
                itemList = new ArrayList<>();
                itemList.clear();
            } else {
                mPages++;
            }
            // This is the default URL for the store or "all" mode. Following and category modes
            // replace it below, and if building the replacement throws, the default is built
            // again.
            url = UrlModel.getPromotionFromStoresListUrl(mPages, storeId, UserLogin.GetDeviceHelper(mActivity));
            try {
                if (isFollowing) {
                    // With no followed keys, the literal "{}" is sent in place of the key list.
                    if (ValidateUtils.emptyOrNull(storeId)) {
                        url = UrlModel.getPromotionFromStoresNCateListUrl(mPages, storeCategory, "{}", UserLogin.GetDeviceHelper(mActivity));
                    } else {
                        url = UrlModel.getPromotionFromStoresNCateListUrl(mPages, storeCategory, storeId, UserLogin.GetDeviceHelper(mActivity));
                    }
                } else if (!storeCategory.equals("")) {
                    url = UrlModel.getWhatSaleListUrl(mPages, storeCategory, UserLogin.GetDeviceHelper(mActivity));
                }
            } catch (Exception e) {
                url = UrlModel.getPromotionFromStoresListUrl(mPages, storeId, UserLogin.GetDeviceHelper(mActivity));
            }

            Logg.d("url:= " + url);
            loadProgress(true);
            // The request is kept in httpRequest so that onDestroy can disconnect it.
            httpRequest = new HttpRequest.Builder().with(mActivity)
                    .load(url)
                    .cache(onReset)
                    .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String urlObject, int code, Headers headers, String result) {
                            Logg.d("successfullyResult:= " + result);
                            loadProgress(false);
                            WhatSaleListModel model = new Gson().fromJson(result, WhatSaleListModel.class);
                            // Only a page with rows sets isLoadMore, so that scrolling can ask for
                            // the next page. A page with no rows leaves isLoadMore false, and
                            // scrolling then starts no more loads.
                            if (model != null && model.getItem() != null && model.getItem().size() > 0) {
                                if (model != null && model.getItem() != null && model.getItem().size() > 0) {
                                    isLoadMore = true;
                                } else {
                                    isEndSkip = true;
                                }
                                // A reset made itemList a new list; later pages add to it.
                                if (onReset) itemList.clear();
                                itemList.addAll(model.getItem());
                                if (itemList != null && itemList.size() > 0) {
                                    flowLayoutUtil.hideResultMessage();
                                } else {
                                    flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                                }
                                adpater.setDataList(itemList);
                            } else {
                                // For a page with no rows, the empty message shows only when
                                // itemList holds nothing. The refresh spinner is then stopped and
                                // disabled.
                                if (itemList == null) {
                                    flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                                } else {
                                    if (itemList.size() <= 0) {
                                        flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                                    }
                                }
                                if (mSwipeRefreshLayout == null)
                                    return;
                                mSwipeRefreshLayout.setEnabled(false);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void failure(String urlObject, int code, Headers headers, String result) {
                            super.failure(urlObject, code, headers, result);
                            loadProgress(false);
                            // When a later page fails, the page increase is undone and isLoadMore
                            // is set, so the next scroll to the bottom retries the same page: if
                            // page 3 fails, mPages returns to 2 and the retry asks for 3 again.
                            if (!onReset) {
                                mPages--;
                                isLoadMore = true;
                            } else if (itemList.size() <= 0) {
                                flowLayoutUtil.getResultMessage(Constant.STATE_RESULT_ERROR);
                            } else {
                                // Rows kept from the cache are shown.
                                flowLayoutUtil.hideResultMessage();
                            }
                            // Code 0 with no connection passes null to the adapter and stops the
                            // refresh spinner.
                            if (code == 0) {
                                Logg.i("case Failure := " + result + "  Code := " + code);
                                if (!isConnectInternet()) {
                                    adpater.setDataList(null);
                                    if (mSwipeRefreshLayout == null)
                                        return;
                                    mSwipeRefreshLayout.setEnabled(false);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void cache(String urlObject, String result) {
                            super.cache(urlObject, result);
                            loadProgress(false);
                            WhatSaleListModel model = new Gson().fromJson(result, WhatSaleListModel.class);
                            // Cached rows replace itemList, and a missing item array gives an
                            // empty list. A later successful reset clears and refills this same
                            // list, so the network rows replace the cached ones.
                            itemList = model.getItem() != null ? model.getItem() : new ArrayList<>();
                            adpater.setDataList(itemList);
                            if (!isConnectInternet()) {
                                mSwipeRefreshLayout.setEnabled(false);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
            httpRequest.build();
        }
    }


    /**
     * Disconnects the last list request that loadData started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        httpRequest.disconnect();
    }


    /**
     * Shows or hides the swipe-refresh spinner, if the layout is present.
     */
    private void loadProgress(boolean b) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(b);
    }


    /**
     * After one second, the local follow state is flipped and the button is disabled for 1.5 s,
     * then the server call is sent with the new state. callFollowService puts the button back if
     * the call fails.
     */
    public void onClickFollow(View v) {
        new Handler().postDelayed(() -> {
            imageFollowStatus.setEnabled(false);
            if (isFollowing) {
                imageFollowStatus.setChecked(false);
                isFollowing = false;
            } else {
                imageFollowStatus.setChecked(true);
                isFollowing = true;
            }
            gHandler.postDelayed(() -> imageFollowStatus.setEnabled(true), 1500);
            callFollowService(mActivity, storeId, isFollowing);
        }, 1000);

    }


    /**
     * Prefixes the image-centre base URL with "icon/" or "sale_image/"; a null or empty name gives
     * "". For example, (true, "x.png") gives the base followed by "icon/x.png".
     */
    public String FullImageUrlThumb(boolean isIcon, String url) {
        if (url != null && !url.equals("")) {
            if (isIcon) {
                return AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + url;
            } else {
                return AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + url;
            }
        } else {
            return "";
        }
    }


    /**
     * Sends storeId as tags[] with POST to follow or DELETE to unfollow. isFollow is the state set
     * in onClickFollow, fixed when the call is made. On success, itemsFollowing is changed and
     * saved as JSON through UserLogin.SetFollowing.
     */
    private void callFollowService(Context context, String
            tag, boolean isFollow) {
        String url = UrlModel.getUrlFollowTag();
        HttpParams params = new HttpParams();
        params.addPart("tags[]", tag);

        new HttpRequest.Builder()
                .with(context)
                .load(url)
                .params(params)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(context))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String urlObject, int code, Headers headers, String result) {

                        try {
                            Logg.i("Success ResultFollow:= " + code + ", result:= " + result);
                            if (isFollow) {
                                // The key is added even if it is already present, and the list is
                                // saved at once.
                                itemsFollowing.add(storeId);
                                UserLogin.SetFollowing(context, new Gson().toJson(itemsFollowing));
                            } else {
                                // Removes only the first entry equal to storeId, ignoring case.
                                for (int i = 0; i < itemsFollowing.size(); i++) {
                                    if (storeId.equalsIgnoreCase(itemsFollowing.get(i))) {
                                        itemsFollowing.remove(i);
                                        UserLogin.SetFollowing(context, new Gson().toJson(itemsFollowing));
                                        break;
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // If the list update throws, the button and isFollowing are reset to
                            // not following.
                            e.printStackTrace();
                            isFollowing = false;
                            imageFollowStatus.setChecked(false);
                        }

                    }

                    @Override
                    public void failure(String urlObject, int code, Headers headers, String result) {
                        super.failure(urlObject, code, headers, result);
                        Logg.w("Fail ResultFollow:= " + code + ", result:= " + result);
                        // A failed call restores the button to the state before the toggle.
                        isFollowing = !isFollow;
                        imageFollowStatus.setChecked(!isFollow);
                    }
                }).build();


    }

}
