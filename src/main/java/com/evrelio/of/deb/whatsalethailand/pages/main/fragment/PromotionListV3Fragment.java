/*
 * Builds the home promotion screen from two chained network requests. After the view is bound, the
 * dashboard list is requested, and each parsed response, from the cache callback or the success
 * callback, goes to setViewPagerBase. That method regroups the entries into display rows and then
 * requests the category list. The category response reaches updateAdapter, which builds the
 * ViewPager and its tabs from both results. Because of this, listDashboardData must be filled
 * before categoryModel is used, and binding must be set before any callback runs.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionList3Binding;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.model.ImpleMentAdsModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleDashboardCategoryModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.DashboardAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSaleItemListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.main.pager.PromotionCategoryPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class PromotionListV3Fragment extends BaseFragment {

    private int pastVisiblesItems, visibleItemCount, totalItemCount;

    ArrayList<WhatSaleListModel.ItemEntity> itemsEntity;

    private WhatSaleItemListAdapter whatSaleItemListAdapter;
    private DashboardAdapter dashboardAdapter;
    private LinearLayoutManager mLayoutManager;
    private PromotionCategoryPagerAdapter pagerAdapter;

    FragmentPromotionList3Binding binding;
    Activity mActivity;

    ArrayList<WhatSaleListModel.ItemEntity> list;

    ArrayList<WhatSaleListModel.ItemEntity> listPromotions;

    ArrayList<ImpleMentAdsModel> impleMentAdsModels;

    private WhatSaleDashboardCategoryModel categoryModel;

    private int followingSize = 0;
    boolean isShowAll = false;

    private int followCount = 0;

    boolean isHaveDataFinal = false;
    boolean isLoadDefaultOnlyFirstTime = true;
    private boolean isEndSkip = false;
    private boolean isEndSkipFollowing = false;
    private int mTotal = 0;
    private int mPages = 1;
    private int mPagesFollowing = 1;
    private boolean isLoadMore = false;

    public int DEFAULT_LOOP_EVERY = 43200;
    public int DEFAULT_LOOP_SERVICE = 43200 - 60;


    ArrayList<WhatSaleListModel.ItemEntity> listItem;

    ArrayList<DashboardModel> listDashboard;

    WhatSaleListModel whatSaleListModel;

    /**
     * Puts the string into the arguments Bundle under the key "MarketPlace@Category", so the value
     * stays with the fragment when the framework re-creates it.
     */
    public static PromotionListV3Fragment newInstance(String data) {

        PromotionListV3Fragment fragment = new PromotionListV3Fragment();

        Bundle args = new Bundle();
        args.putString("MarketPlace@Category", data);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotion_list_3;
    }

    /**
     * The binding and mActivity are set before loadRecomendData starts the request chain, because
     * its callbacks later use binding.viewpager and pass mActivity as the context for further
     * requests.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        AnalyticsUtils.sendAnalyticsScreen("Home");

        binding = DataBindingUtil.bind(rootView);

        mActivity = getActivity();

        initWidget();

        loadRecomendData();
    }

    /**
     * Parses the response as a JSON array of ImpleMentAdsModel and passes it to the item adapter
     * only when that adapter already exists; otherwise the parsed list just stays in
     * impleMentAdsModels. The cache callback only logs, so a cached copy never reaches the
     * adapter.
     */
    private void loadImplementAds() {

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load("http://farm-th.plista.com/recommendation/?publickey=YOUR_PUBLIC_KEY&widgetname=app_android")
                .cache()
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        Logg.d("loadImplementAds():= " + code + ", result:= " + result);

                        impleMentAdsModels = new Gson().fromJson(result, new TypeToken<List<ImpleMentAdsModel>>() {
                        }.getType());

                        if (whatSaleItemListAdapter != null) {

                            whatSaleItemListAdapter.addImplementAdsList(impleMentAdsModels);

                        }


                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        Logg.w("loadImplementAds():= " + code + ", result:= " + result);
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);
                        Logg.d("loadImplementAds():= " + result);
                    }
                });
        httpRequest.build();
    }


    private void initWidget() {

        listItem = new ArrayList<>();

    }


    /**
     * Puts every paging flag and counter back to its starting value (page 1, no end reached, zero
     * following), and replaces listItem with a new empty list.
     */
    private void onRefreshData() {

        isLoadDefaultOnlyFirstTime = true;
        isHaveDataFinal = false;
        isShowAll = false;
        isEndSkip = false;
        isEndSkipFollowing = false;
        mPages = 1;
        mPagesFollowing = 1;
        followingSize = 0;

        followCount = 0;

        listItem = new ArrayList<>();
        listItem.clear();

    }


    /**
     * Both the cache callback and the success callback parse the same JSON array and call
     * setViewPagerBase, so when both fire, the pager is built once per callback. The failure path
     * only logs, so after a failure the request chain stops and no pager appears.
     */
    private void loadRecomendData() {

        String url = UrlModel.getUrlDashboardCustom("whatsale_dashboard");

        Logg.i(url);

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(url)
                .cache(true)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {

                        Logg.d("Dashboardcode:= " + code + ", result:= " + result);

                        listDashboard = new ArrayList<>();

                        listDashboard = new Gson().fromJson(result, new TypeToken<List<DashboardModel>>() {
                        }.getType());

                        setViewPagerBase();


                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        Logg.w("Dashboardcode:= " + code + ", result:= " + result);
                        Logg.i(result);

                        Logg.json(new Gson().toJson(result));


                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);
                        Logg.d("Dashboardcache:= " + result);


                        try {

                            listDashboard = new ArrayList<>();
                            listDashboard = new Gson().fromJson(result, new TypeToken<List<DashboardModel>>() {
                            }.getType());

                            setViewPagerBase();

                        } catch (Exception ex) {
                            Logg.w("Dashboard Exception:= " + ex.getMessage());
                        }


                    }
                });
        httpRequest.build();


    }


    private ArrayList<DashboardDataModel> listDashboardData;

    /**
     * Groups the flat dashboard list into rows and builds each row as a JSON object string of
     * DashboardDataModel. The strings are joined into one JSON array and parsed back into
     * listDashboardData. One dashData instance is reused for every row; this works because toJson
     * copies the current list into text at once. An entry with subcampaign details gets a row of
     * its own. Entries whose size is neither big nor medium are paired two to a row, and big or
     * medium entries stand alone.
     */
    public void setViewPagerBase() {

        if (listDashboard == null)
            return;

        DashboardDataModel dashData = new DashboardDataModel();
        ArrayList<DashboardModel> listDash = new ArrayList<>();
        int preSize = 0;
        // Each element is one row's JSON text ending in a comma, framed by the "[" and "]"
        // elements.
        ArrayList<String> arrString = new ArrayList<>();

        arrString.add("[");
        // An empty list skips the loop below, so the array is closed here, giving no rows.
        if (listDashboard.isEmpty())
            arrString.add("]");

        for (int i = 0; i < listDashboard.size(); i++) {

            DashboardModel dash = listDashboard.get(i);


            if (dash.getSubcampaigndetails() != null) {


                // Any pending small entry is written as its own row first, so the subcampaign
                // entry never shares a row.
                if (listDash.size() != 0) {

                    dashData.setListDashboard(listDash);
                    arrString.add(new Gson().toJson(dashData) + ",");
                    listDash = new ArrayList<>();


                }

                listDash.add(dash);
                dashData.setListDashboard(listDash);

                arrString.add(new Gson().toJson(dashData) + ",");

                listDash = new ArrayList<>();


                preSize = 0;
            } else {

                boolean isAppend = false;

                // getSize() must not be null for entries without subcampaign details, or
                // equalsIgnoreCase throws here. The check is case-insensitive, so "Big" and
                // "MEDIUM" also count as full-width entries.
                if (!dash.getSize().equalsIgnoreCase("big") && !dash.getSize().equalsIgnoreCase("medium")) {
                    preSize++;
                    isAppend = true;
                } else {
                    isAppend = false;
                }

                if (isAppend) {

                    listDash.add(dash);

                    // Worked example for sizes small, small, small, big. Index 0 sets preSize to
                    // 1. Index 1 sets it to 2 and writes row [s0,s1]. Index 2 sets it to 1,
                    // leaving s2 pending. Index 3 is big, so s2 is written alone and then [big] is
                    // written. The final rows are [s0,s1], [s2], [big].
                    if (preSize == 2) {

                        dashData.setListDashboard(listDash);

                        arrString.add(new Gson().toJson(dashData) + ",");

                        listDash = new ArrayList<>();
                        preSize = 0;


                    }

                } else {

                    // A single small entry waiting for a partner is written alone before the big
                    // or medium entry. After any flush, preSize is 0 and listDash is empty, so
                    // there is nothing else to write.
                    if (preSize == 1) {

                        dashData.setListDashboard(listDash);

                        arrString.add(new Gson().toJson(dashData) + ",");

                        listDash = new ArrayList<>();

                    }

                    listDash.add(dash);

                    dashData.setListDashboard(listDash);

                    arrString.add(new Gson().toJson(dashData) + ",");

                    listDash = new ArrayList<>();
                    preSize = 0;

                }
            }

            // Only the last iteration closes the array. By this point every entry, including a
            // trailing small one written just below, has been added as a row ending in a comma. So
            // the last element always has a comma to strip.
            if (i == listDashboard.size() - 1) {

                if (listDash.size() != 0) {
                    dashData.setListDashboard(listDash);
                    arrString.add(new Gson().toJson(dashData) + ",");
                    listDash = new ArrayList<>();
                    preSize = 0;

                }

                // drop the trailing comma of the last entry before closing the JSON array
                String last = arrString.get(arrString.size() - 1);

                arrString.set(arrString.size() - 1, last.substring(0, last.length() - 1));

                arrString.add("]");

            }


        }

        StringBuilder viewJson = new StringBuilder();

        for (int k = 0; k < arrString.size(); k++) {

            viewJson.append(arrString.get(k));


        }


        // The joined string parses to a list with one DashboardDataModel per row. For an empty
        // dashboard it is "[]", which gives an empty list.
        listDashboardData = new Gson().fromJson(viewJson.toString(), new TypeToken<List<DashboardDataModel>>() {
        }.getType());

        // The category request starts only after listDashboardData is set, because updateAdapter
        // passes both to the pager adapter.
        loadCategory();

    }

    /**
     * The URL is built from the device helper value. In the success callback, any exception from
     * parsing or from building the tabs is caught and ignored, while the cache callback catches
     * nothing. A failure only reaches the superclass handler, so no pager is built.
     */
    private void loadCategory() {

        String url = UrlModel.getWhatSaleCategory(UserLogin.GetDeviceHelper(mActivity));

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache()
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        try {

                            categoryModel = new Gson().fromJson(result, WhatSaleDashboardCategoryModel.class);


                            updateAdapter();

                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);


                        categoryModel = new Gson().fromJson(result, WhatSaleDashboardCategoryModel.class);

                        updateAdapter();

                    }
                })
                .build();
    }

    /**
     * Needs categoryModel with a non-null item list and a bound view. A synthetic "all" entry goes
     * in at index 0, so tab i matches category_item.get(i), and the first tab shows every
     * category. The offscreen page limit of 1 keeps one page on each side of the current one
     * alive.
     */
    private void updateAdapter() {

        hideSwipeRefresh();

        final WhatSaleDashboardCategoryModel.ItemEntity catAll = new WhatSaleDashboardCategoryModel.ItemEntity();

        catAll.setCate_id("all");
        catAll.setThai_name("ทั้งหมด");
        catAll.setEng_name("All categories");

        final ArrayList<WhatSaleDashboardCategoryModel.ItemEntity> category_item
                = new ArrayList<>();

        category_item.add(catAll);
        category_item.addAll(categoryModel.getItem());

        pagerAdapter = new PromotionCategoryPagerAdapter(mActivity, getChildFragmentManager(), category_item, listDashboardData);

        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setOffscreenPageLimit(1);

        binding.viewpagertabMain.setViewPager(binding.viewpager);


        // This always holds, because the "all" entry makes the list at least one long.
        if (category_item.size() > 0) {
            for (int i = 0; i < category_item.size(); i++) {

                View tab = binding.viewpagertabMain.getTabAt(i);
                TextView tv = (TextView) tab.findViewById(R.id.custom_text);
                final ImageView icon = (ImageView) tab.findViewById(R.id.custom_icon);

                tv.setText(pagerAdapter.getPageTitle(i));

                AnalyticsUtils.sendAnalyticsEvent("what's new", "View category", String.format("<%1$s|%2$s>", category_item.get(i).getCate_id(), category_item.get(i).getEng_name()));

                // The "all" tab shows a bundled drawable. Every other tab loads a remote icon
                // whose URL is built from its cate_id.
                if (!ValidateUtils.value(category_item.get(i).getCate_id()).equals("all")) {
                    Glide.with(mActivity).load(FullImageUrlThumb(category_item.get(i).getCate_id())).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);
                } else {
                    Glide.with(mActivity).load(R.drawable.ic_cat_all).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);
                }

                // Every icon starts grey. After the loop, only tab 0 is set back to its default
                // colour, which matches the pager opening on its first page.
                BitmapUtils.setGrayColor(icon);

                AnalyticsUtils.sendAnalyticsEvent("what's new", "View category tab", String.format("<%1$s|%2$s>", category_item.get(i).getCate_id(), category_item.get(i).getEng_name()));
            }


            ImageView icon = (ImageView) binding.viewpagertabMain.getTabAt(0).findViewById(R.id.custom_icon);

            BitmapUtils.setDefaultColor(icon);

        }


        // On each selection, the icon at the selected index gets its default colour and every
        // other icon is made grey. The analytics label reads category_item at the same position
        // because the pager adapter was given this same list.
        binding.viewpagertabMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                AnalyticsUtils.sendAnalyticsEvent("what's new", "Click category tab", String.format("<%1$s|%2$s>", category_item.get(position).getCate_id(), category_item.get(position).getEng_name()));


                if (category_item.size() > 0) {
                    for (int i = 0; i < category_item.size(); i++) {

                        ImageView icon = (ImageView) binding.viewpagertabMain.getTabAt(i).findViewById(R.id.custom_icon);


                        if (position == i) {


                            BitmapUtils.setDefaultColor(icon);

                        } else {
                            BitmapUtils.setGrayColor(icon);

                        }

                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds BLOB base + "campaigncat/ws" + path + "_active?time=" + the current epoch seconds.
     * For path "12" at 1000 seconds, the URL ends "ws12_active?time=1000". Glide keys its cache by
     * URL, so the time parameter gives a new key each second, and a cached icon is reused only for
     * a load that falls in the same second.
     */
    public String FullImageUrlThumb(String path) {

        Long tsLong = System.currentTimeMillis() / 1000;

        return AppSetting.API_URL_BZBS_BLOB + "campaigncat/ws" + path + "_active?time=" + tsLong.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void hideSwipeRefresh() {
    }

}
