/*
 * Shows a grid of stores for the category chosen in a spinner. It first loads the category list
 * over HTTP, then loads the stores of one category, and also uses cached responses. createLayout
 * binds the view, builds the grid and pull-to-refresh, then calls loadCategory. Its result fills
 * the spinner through updateAdapter and starts loadListByCategory with the first category's type.
 * Each store list is then re-filtered by the activity's search text through onSearch and filter.
 * The fields type, categoryModel and categoryByTypeModel carry state between these callbacks, and
 * tapping a store opens PromotionListActivity.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.control.recyclerview.GridSpacingItemDecoration;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentStoreBinding;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleCategoryByTypeModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleCategoryModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.StoreAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class StoreFragment extends BaseFragment {
    FragmentStoreBinding binding;
    private WhatSaleCategoryModel categoryModel;
    private WhatSaleCategoryByTypeModel categoryByTypeModel;
    /**
     * Category type last requested. It starts empty, is set by the category callbacks and by
     * spinner selection, and is reloaded by pull-to-refresh.
     */
    String type = "";
    private StoreAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * The default of 4 only holds until init replaces it with the integer resource.
     */
    private int SPAN_COUNT = 4;

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();
        ((MainActivity) mActivity).editSearch.setText("");

        // init must run before setup, because setup attaches the layout manager and adapter that
        // init creates. loadCategory runs last because its callbacks use both.
        init();
        setup();

        loadCategory();
    }

    private void init() {
        // The same span count feeds the grid manager and the spacing decoration, so the columns
        // and gaps agree.
        SPAN_COUNT = getResources().getInteger(R.integer.row_agency);
        adapter = new StoreAdapter(mActivity);
        layoutManager = new GridLayoutManager(mActivity, SPAN_COUNT);
    }

    private void setup() {
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, ScreenUtils.pixelToDips(mActivity, 16.0f), false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        // The spinner is shown at once because loadCategory starts right after setup returns.
        binding.mSwipeRefreshLayout.setRefreshing(true);
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            binding.mSwipeRefreshLayout.setRefreshing(true);
            // Refresh is disabled while the request runs. The successful list response turns it
            // back on, as does the non-zero-code failure branch.
            binding.mSwipeRefreshLayout.setEnabled(false);
            loadListByCategory(type);
        });


        adapter.setOnTabItemListener((view, position, postid) -> {
            // A tap on a position with no data is ignored. Otherwise the store's name, tag id and
            // image name are passed as extras to the promotion list.
            if (adapter.getDataPosition(position) == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("store_name", adapter.getDataPosition(position).getBrand_name());
            bundle.putString("store_key", adapter.getDataPosition(position).getTag_id());
            bundle.putString("store_image", adapter.getDataPosition(position).getImagename());
            Intent i = new Intent(mActivity, PromotionListActivity.class);
            i.putExtras(bundle);
            startActivity(i);
        });
    }


    /**
     * Requests every category for this device. Because of cache(), the listener can also get a
     * cached body. Both the cache and successful handlers store categoryModel and request the
     * first category's stores, so receiving both leads to two list requests.
     */
    private void loadCategory() {
        String url = UrlModel.getWhatSaleStoreAllCategory(UserLogin.GetDeviceHelper(mActivity));

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache()
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int responseCode, Headers responseHeaders, String responseBody) {
                        categoryModel = new Gson().fromJson(responseBody, WhatSaleCategoryModel.class);
                        // updateAdapter runs before the empty check so that an empty category list
                        // still hides the spinner.
                        updateAdapter();
                        // With no categories (a null parse or an empty list), the spinner stops
                        // and no store list is requested.
                        if (categoryModel == null || categoryModel.getItem() == null || categoryModel.getItem().size() <= 0) {
                            if (binding.mSwipeRefreshLayout != null) binding.mSwipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        type = categoryModel.getItem().get(0).getType();
                        loadListByCategory(type);
                    }

                    @Override
                    public void failure(String url, int responseCode, Headers responseHeaders, String responseBody) {
                        super.failure(url, responseCode, responseHeaders, responseBody);
                        // Runs two seconds later. The null check covers the case where the view is
                        // gone by then.
                        gHandler.postDelayed(() -> {
                            if (binding.mSwipeRefreshLayout == null) return;
                            binding.mSwipeRefreshLayout.setRefreshing(false);
                            if (categoryModel == null || categoryModel.getItem() == null || categoryModel.getItem().size() <= 0) {
                                // When no categories are held and the response code is 0, the
                                // store list is requested with an empty type and refresh is
                                // disabled.
                                if (responseCode == 0) {
                                    loadListByCategory("");
                                    binding.mSwipeRefreshLayout.setEnabled(false);
                                } else {
                                    if (!flowLayoutUtil.IsResultVisible())
                                        flowLayoutUtil.hideResultMessage();
                                }
                            }
                        }, 2000);
                    }

                    @Override
                    public void cache(String url, String responseBody) {
                        super.cache(url, responseBody);
                        // A null model or an empty item list makes get(0) throw. The exception is
                        // only logged, and the fields keep what they held before.
                        try {
                            categoryModel = new Gson().fromJson(responseBody, WhatSaleCategoryModel.class);
                            updateAdapter();
                            type = categoryModel.getItem().get(0).getType();
                            loadListByCategory(type);
                        } catch (Exception e) {
                            Logg.w("Exception:= " + e);
                        }
                    }
                })
                .build();
    }

    private void loadListByCategory(String type) {
        // Offline, the spinner stops and no request is made, so the grid keeps its current items.
        if (!((BaseAppCompatActivity) mActivity).isConnectInternet()) {
            binding.mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        String url = UrlModel.getWhatSaleStoreCategoryByTypeCate(type);
        Logg.i(url);

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache()
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int responseCode, Headers responseHeaders, String responseBody) {
                        if (binding.mSwipeRefreshLayout == null) return;
                        binding.mSwipeRefreshLayout.setEnabled(true);
                        binding.mSwipeRefreshLayout.setRefreshing(false);
                        // A null parse shows the empty-brand message. Otherwise the parsed items
                        // go to the adapter.
                        categoryByTypeModel = new Gson().fromJson(responseBody, WhatSaleCategoryByTypeModel.class);
                        if (categoryByTypeModel == null) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_BRAND_DATA);
                        } else {
                            if (!flowLayoutUtil.IsResultVisible()) flowLayoutUtil.hideResultMessage();
                            adapter.addItem(categoryByTypeModel.getItem());
                        }
                        // Re-applies the current search text so that a newly loaded list respects
                        // the active query.
                        onSearch(((MainActivity) mActivity).editSearch.getText().toString());
                    }

                    @Override
                    public void failure(String url, int responseCode, Headers responseHeaders, String responseBody) {
                        super.failure(url, responseCode, responseHeaders, responseBody);
                        if (binding.mSwipeRefreshLayout == null) return;
                        gHandler.postDelayed(() -> {
                            // Failure handling only acts when no store list is held yet. Data from
                            // an earlier load or from the cache stays on screen.
                            if (categoryByTypeModel == null || categoryByTypeModel.getItem() == null || categoryByTypeModel.getItem().size() <= 0) {
                                if (responseCode == 0) {
                                    if (binding.mSwipeRefreshLayout == null) return;
                                    if (binding.mSwipeRefreshLayout != null) {
                                        binding.mSwipeRefreshLayout.setEnabled(false);
                                        binding.mSwipeRefreshLayout.setRefreshing(false);
                                    }
                                    adapter.addItem(null);
                                } else {
                                    if (!flowLayoutUtil.IsResultVisible())
                                        flowLayoutUtil.hideResultMessage();
                                    // The error body is parsed into ErrorDialogModel so that
                                    // ErrorUtils can build the message shown below.
                                    ErrorDialogModel errorDialogModel = new Gson().fromJson(ValidateUtils.value(responseBody, ""), ErrorDialogModel.class);
                                    binding.mSwipeRefreshLayout.setEnabled(true);
                                    binding.mSwipeRefreshLayout.setRefreshing(false);
                                    // After one more second (three seconds after the failure), the
                                    // list is checked again, because a cached or later response
                                    // may have filled it. The error state appears only if the list
                                    // is still empty.
                                    gHandler.postDelayed(() -> {
                                        if (categoryByTypeModel == null || categoryByTypeModel.getItem() == null || categoryByTypeModel.getItem().size() <= 0) {
                                            flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state), mActivity.getString(R.string.result_error_header), ErrorUtils.getErrorMessage(mActivity, errorDialogModel));
                                        } else {
                                            if (!flowLayoutUtil.IsResultVisible())
                                                flowLayoutUtil.hideResultMessage();
                                        }
                                    }, 1000);
                                }
                            }
                        }, 2000);
                    }

                    @Override
                    public void cache(String url, String responseBody) {
                        super.cache(url, responseBody);
                        try {
                            // A body that parses to null makes updateDataAdapter throw. The catch
                            // logs it, so the spinner and search steps below are skipped.
                            updateDataAdapter(responseBody);
                            if (binding.mSwipeRefreshLayout != null) {
                                // Refresh stays disabled after cached data is shown, until a
                                // successful network response enables it again.
                                binding.mSwipeRefreshLayout.setEnabled(false);
                                binding.mSwipeRefreshLayout.setRefreshing(false);
                            }
                            onSearch(((MainActivity) mActivity).editSearch.getText().toString());
                        } catch (Exception e) {
                            Logg.w("Exception:= " + e);
                        }
                    }
                })
                .build();
    }

    private void updateAdapter() {
        // Returns without changing anything when the spinner is null.
        if (binding.spinner == null) return;
        if (categoryModel == null || categoryModel.getItem() == null || categoryModel.getItem().size() <= 0) {
            binding.spinner.setVisibility(View.GONE);
            return;
        }
        List<String> categoryList_en = new ArrayList<>();
        List<String> categoryList = new ArrayList<>();
        for (WhatSaleCategoryModel.ItemBean itemBean : categoryModel.getItem()) {
            // Only locale codes "1054" and "1033" add titles. For any other locale, categoryList
            // stays empty and the return below leaves the spinner as it was.
            if (UserLogin.GetLocale(mActivity).equals("1054")) categoryList.add(itemBean.getTitle_th());
            else if (UserLogin.GetLocale(mActivity).equals("1033"))
                categoryList.add(itemBean.getTitle_eng());
            categoryList_en.add(itemBean.getTitle_eng());
        }

        if (categoryList.size() == 0)
            return;

        binding.spinner.setVisibility(View.VISIBLE);
        binding.spinner.setItems(categoryList);
        // The spinner position is used as an index into categoryModel's items. This matches
        // because one title was added per item, in the same order.
        binding.spinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            binding.mSwipeRefreshLayout.setRefreshing(true);
            type = categoryModel.getItem().get(position).getType();
            loadListByCategory(type);
        });
    }

    /**
     * Parses the body and hands its items to the adapter. A null parse throws here, which the
     * caller's try block catches.
     */
    private void updateDataAdapter(String responseBody) {
        categoryByTypeModel = new Gson().fromJson(responseBody, WhatSaleCategoryByTypeModel.class);
        adapter.addItem(categoryByTypeModel.getItem());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store;
    }

    /**
     * Called from outside. layoutManager is null until init has run, in which case nothing
     * happens.
     */
    public void onScrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Does nothing until a store list has been loaded. Otherwise it animates the adapter to the
     * matching stores and scrolls to the first row.
     */
    public void onSearch(String search) {
        if (categoryByTypeModel == null || categoryByTypeModel.getItem() == null) return;

        ArrayList<WhatSaleCategoryByTypeModel.ItemBean> newItem = filter(categoryByTypeModel.getItem(), search);
        adapter.animateTo(newItem);
        binding.recyclerView.scrollToPosition(0);

        if (newItem != null) {
            if (newItem.size() > 0) {
                if (!flowLayoutUtil.IsResultVisible())
                    flowLayoutUtil.hideResultMessage();
            } else {
                // No store matched the query, so the empty-brand message is shown.
                flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_BRAND_DATA);
            }
        }
    }

    /**
     * Case-insensitive substring match on brand name. For example, the query "SHOP" becomes "shop"
     * and keeps a brand named "Blue Shop". An empty query keeps every store, and the input list is
     * not changed.
     */
    private ArrayList<WhatSaleCategoryByTypeModel.ItemBean> filter(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> models, String query) {
        query = query.toLowerCase();

        final ArrayList<WhatSaleCategoryByTypeModel.ItemBean> filteredModelList = new ArrayList<>();
        for (WhatSaleCategoryByTypeModel.ItemBean model : models) {
            final String text = model.getBrand_name().toLowerCase();
            if (text.contains(query.toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
