/*
 * Shows the promotions of one store in a two-column staggered list, with the store's name,
 * category, image and a like icon in a header. Store data come from intent extras; loadData
 * fetches one page at a time into itemList, which the adapter displays and the tap handler indexes
 * to open a detail screen. Paging state (mPages, isLoadMore, isEndSkip, isRefresh) is shared by
 * the scroll listener, the swipe-to-refresh listener and the request callbacks. Scrolling to the
 * end asks for the next page, and a swipe starts again from page 1; the request is disconnected in
 * onDestroy.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.kogitune.activity_transition.ActivityTransitionLauncher;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSalePromotionListAdapter2;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

import java.util.ArrayList;

import okhttp3.Headers;

import org.parceler.Parcels;

public class PromotionListActivity2 extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.img_agency)
    ImageView imgAgency;
    @BindView(R.id.text_view_agency)
    TextView textViewAgency;
    @BindView(R.id.btn_favourite)
    ImageView btnFavourite;
    @BindView(R.id.text_view_category)
    TextView textViewCategory;
    @BindView(R.id.contentAgency)
    LinearLayout contentAgency;

    private StaggeredGridLayoutManager mLayoutManager;
    private WhatSalePromotionListAdapter2 adpater;

    /**
     * Rows on screen. Each page-1 load replaces this with a new list, and each success hands it to
     * the adapter, so adapter positions index this list.
     */
    ArrayList<WhatSaleListModel.ItemEntity> itemList;
    ArrayList<String> itemsFollowing;
    /**
     * Stays "all" only until initParams runs, which replaces it with the "store_key" extra, or
     * with "" when that extra is absent.
     */
    private String storeId = "all";
    private String storeName = "";
    private String storeImage = "";
    private String storeCategory = "";
    private boolean isFollowing = false;
    /**
     * Refreshed on every scroll event and compared in onScrolled to detect that the end of the
     * list is reached.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    boolean isHaveData = false;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.popup_delivery_detail), true);
        hideLayoutPoint(true);
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();
        isHaveData = false;
        initParams();
        setupWidget();
    }

    private void initParams() {
        if (getIntent() != null) {
            // An absent extra yields "", and loadData then shows the empty-promotion message
            // without making a request.
            storeId = getIntent().getExtras().getString("store_key", "");
            storeName = getIntent().getExtras().getString("store_name", "");
            storeImage = getIntent().getExtras().getString("store_image", "");
            storeCategory = getIntent().getExtras().getString("store_cat", "");
            isFollowing = getIntent().getExtras().getBoolean("store_agency", false);
            // Replaces the toolbar title set in createLayout with the store name.
            setToolbarTitle(storeName, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the header and builds the adapter on itemList. Then wires the refresh, tap and scroll
     * listeners, loads page 1 and sets the like icon from the "store_agency" extra.
     */
    private void setupWidget() {
        textViewAgency.setText(storeName);
        textViewCategory.setText(storeCategory);
        Glide.with(mActivity)
                .load(storeImage)
                .crossFade()
                .placeholder(R.drawable.ic_default_square)
                .into(imgAgency);
        itemList = new ArrayList<WhatSaleListModel.ItemEntity>();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        // Two columns stacked vertically; onScrolled relies on this manager for the item count and
        // the first visible positions.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adpater = new WhatSalePromotionListAdapter2(mActivity, itemList, storeName, storeImage);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adpater);

        // The swipe is disabled and isRefresh held for 5000 ms, so a second swipe in that window
        // only stops the spinner instead of loading again. Resetting isEndSkip and isLoadMore lets
        // paging start over from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setEnabled(false);
            if (!isRefresh) {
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
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        //click show detail promotion
        adpater.setOnTabItemListener((view, position, id) -> {
            // position comes from the adapter and indexes itemList, so the list given to the
            // adapter must be the one kept here.
            Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, itemList.get(position)));
            bundle.putBoolean("show_view_all", false);
            intent.putExtras(bundle);
            ActivityTransitionLauncher.with(mActivity).from(view).launch(intent);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                // Example with 20 items: when the first column's first visible position is 16 and
                // 4 children are attached, 4 + 16 equals 20 and the next page is requested.
                visibleItemCount = view.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();

                int[] firstVisibleItems = null;
                // Passing null lets the manager allocate an array with one entry per span; only
                // the first span's position is used.
                firstVisibleItems = mLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    pastVisiblesItems = firstVisibleItems[0];
                }

                // With no children the top counts as 0, so an empty list still allows
                // swipe-to-refresh.
                int topRowVerticalPosition =
                        (view == null || view.getChildCount() == 0) ?
                                0 : view.getChildAt(0).getTop();

                boolean isEnable = false;

                if (topRowVerticalPosition >= 0) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }

                // Swipe-to-refresh is allowed only while the first attached child's top is at or
                // below the list top, that is, when the list is scrolled to its start.
                mSwipeRefreshLayout.setEnabled(isEnable);

                // isLoadMore is cleared before loading so further scroll events don't fire
                // duplicate requests. A successful page, or a failed next-page load, sets it true
                // again.
                if (isLoadMore) {
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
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

        loadData(true);
        setupFollowBtn(isFollowing);
    }

    /**
     * forceRefresh true starts again from page 1 with a new list; false asks for the page after
     * mPages. No request is made while isEndSkip is true, until a swipe clears it.
     */
    private void loadData(boolean forceRefresh) {
        if (isEndSkip) {
            return;
        }
        if (forceRefresh) {
            mPages = 1;
            itemList = new ArrayList<WhatSaleListModel.ItemEntity>();
            itemList.clear();
        } else {
            mPages++;
        }
        String url = UrlModel.getPromotionFromStoresListUrl(mPages, storeId, UserLogin.GetDeviceHelper(mActivity));

        if (storeId.equals("")) {
            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
            return;
        }

        loadProgress(true);
        // The cache flag follows forceRefresh, so only page-1 loads pass true. Results arrive
        // through one of the three callbacks below.
        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache(forceRefresh)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String results) {
                        Logg.d("successfullyResult:= " + results);

                        loadProgress(false);
                        WhatSaleListModel model = new Gson().fromJson(results, WhatSaleListModel.class);

                        // An empty page stops the spinner and disables swipe. The empty message is
                        // shown only when no rows are already listed, so earlier pages stay on
                        // screen.
                        if (model == null || model.getItem() == null || model.getItem().size() <= 0) {
                            if (itemList == null) {
                                flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                            } else if (itemList.size() <= 0) {
                                flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                            }
                            if (mSwipeRefreshLayout == null) {
                                return;
                            }
                            mSwipeRefreshLayout.setEnabled(false);
                            mSwipeRefreshLayout.setRefreshing(false);
                            return;
                        }

                        if (model != null && model.getItem() != null && model.getItem().size() > 0) {
                            // A non-empty page re-arms scroll loading for the next page.
                            isLoadMore = true;
                        } else {
                            isEndSkip = true;
                        }
                        //send analytics
                        if (model.getItem().size() > 0) {
                            for (int i = 0; i < model.getItem().size(); i++) {
                                // Sends one event per item of this page, labelled "<sale_id|title>".
                                AnalyticsUtils.sendAnalyticsEvent("Favorite brands", "View Your Favorite Brands", String.format("<%1$s|%2$s>", model.getItem().get(i).getSale_id(), model.getItem().get(i).getTitle()));
                            }
                        }
                        // A forced refresh made itemList a new list; later pages add to it. The
                        // adapter receives the same list, which keeps tap positions in step with
                        // what is shown.
                        if (forceRefresh) {
                            itemList.clear();
                        }
                        // Later pages are appended after page 1; for example, two pages of 10 give
                        // 20 rows.
                        itemList.addAll(model.getItem());
                        if (itemList != null && itemList.size() > 0) {
                            flowLayoutUtil.hideResultMessage();
                        } else {
                            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                        }

                        adpater.setDataList(itemList);
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String error) {
                        super.failure(url, code, headers, error);
                        loadProgress(false);
                        // For a next-page load the page number is rolled back and isLoadMore
                        // restored, so the next scroll to the end asks for the same page again.
                        if (!forceRefresh) {
                            mPages--;
                            isLoadMore = true;
                        } else if (itemList.size() <= 0) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_RESULT_ERROR);
                        } else {
                            // Rows kept from the cache are shown.
                            flowLayoutUtil.hideResultMessage();
                        }
                        // Code 0 with no connection clears the adapter and disables
                        // swipe-to-refresh.
                        if (code == 0) {
                            Logg.i("case Failure := " + error + "  Code := " + code);
                            if (!isConnectInternet()) {
                                adpater.setDataList(null);
                                if (mSwipeRefreshLayout == null) {
                                    return;
                                }
                                mSwipeRefreshLayout.setEnabled(false);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void cache(String url, String results) {
                        super.cache(url, results);
                        loadProgress(false);
                        WhatSaleListModel model = new Gson().fromJson(results, WhatSaleListModel.class);
                        if (model != null && model.getItem() != null) {
                            ArrayList<WhatSaleListModel.ItemEntity> cacheData = model.getItem();
                            itemList.clear();
                            itemList.addAll(cacheData);
                            adpater.setDataList(itemList);
                        }
                        if (!isConnectInternet()) {
                            mSwipeRefreshLayout.setEnabled(false);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        httpRequest.build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each loadData call replaces httpRequest, so this stops only the last request started.
        httpRequest.disconnect();
    }

    /**
     * Uses the swipe layout's spinner as the loading indicator; does nothing when that layout is
     * not bound.
     */
    private void loadProgress(boolean status) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(status);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_promotion_list_2;
    }


    /**
     * Paging state. isEndSkip blocks further loads, mPages is the last page requested, isLoadMore
     * lets the scroll listener ask for a page, and isRefresh guards against overlapping swipes.
     */
    private boolean isEndSkip = false;
    private int mPages = 1;
    private boolean isLoadMore = false;
    boolean isRefresh = false;

    /**
     * Builds a full image URL under AppSetting.URL_WHS_IMAGE_CENTER. With name "a.jpg", isIcon
     * true gives that base plus "icon/a.jpg" and false gives "sale_image/a.jpg"; a null or empty
     * name gives "".
     */
    public String FullImageUrlThumb(boolean isIcon, String name) {
        String img_path = "";
        if (name != null && !name.equals("")) {
            if (isIcon) {
                img_path = AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + name;
            } else {
                img_path = AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + name;
            }
        } else {
            img_path = "";
        }
        return img_path;
    }

    /**
     * Shows the active like icon when status is true and the inactive one otherwise; it only sets
     * the image.
     */
    private void setupFollowBtn(boolean status) {
        if (status) {
            btnFavourite.setImageResource(R.drawable.ic_like_active);
        } else {
            btnFavourite.setImageResource(R.drawable.ic_like_inactive);
        }
    }
}
