/*
 * Shows search results in a two-column staggered grid and pages through them. A search action or
 * clearing editSearch calls loadData(true), and scrolling to the end calls loadData(false).
 * Pull-to-refresh empties the query and reloads page one. The loadData callbacks parse the JSON
 * into listItem. initAfterCallService then copies that list into itemsEntity, and setupWidget
 * hands it to the adapter and reinstalls the scroll listener. The flags isLoadMore, isEndSkip and
 * isHaveDataFinal decide whether the next page is requested, and a load-more response is dropped
 * if its query no longer matches search.
 */
package com.evrelio.of.deb.whatsalethailand.pages.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentSearchRecyclerBinding;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model._enum.DrawablePosition;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSaleItemListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.search.activity.SearchActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

import java.util.ArrayList;

import okhttp3.Headers;

import org.parceler.Parcels;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.mSwipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Assumed to be a SearchActivity; it is cast to that type to reach editSearch and to
     * BaseAppCompatActivity to check the connection.
     */
    Activity mActivity;
    private WhatSaleItemListAdapter whatSaleItemListAdapter;
    /**
     * listItem gathers the pages loaded so far, list holds the latest response page, and
     * itemsEntity is the copy shown by the adapter, which item clicks index into.
     */
    private ArrayList<WhatSaleListModel.ItemEntity> itemsEntity, listItem, list;
    private StaggeredGridLayoutManager mLayoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;

    WhatSaleListModel whatSaleListModel;
    boolean isShowAll = false, isHaveDataFinal = false, isLoadDefaultOnlyFirstTime = true;
    /**
     * Set when a response or the copied list is empty. While it is set, the scroll listener
     * requests no more pages.
     */
    private boolean isEndSkip = false;
    /**
     * One-based page number sent in the URL. A refresh resets it to 1, and each load-more raises
     * it before the request is made.
     */
    private int mPages = 1;
    /**
     * Allows one load-more from the scroll listener. It is cleared when a load-more fires and set
     * again after data arrives or after a load-more fails.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * The current query, empty after a refresh. The callbacks compare it with the query captured
     * at request time to notice a change made during the request.
     */
    private String search = "";

    FragmentSearchRecyclerBinding binding;

    public static SearchFragment newInstance(int sectionNumber, String sectionTitle, ArrayList<DashboardDataModel> dashboardDataModelList) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static SearchFragment newInstance(int sectionNumber, String sectionTitle) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the data-binding class to the rootView provided by the base fragment.
        binding = DataBindingUtil.bind(rootView);

        mActivity = getActivity();

        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        // After a delay of 1.0, in units set by DeleyUtils, shows the empty-promotion message as
        // the starting state before any search.
        DeleyUtils.handler(() -> flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_PROMOTION_DATA), 1.0);

        initWidget();
    }

    private void initWidget() {
        listItem = new ArrayList<>();
        // Starts with a null list; setupWidget supplies the data later through setDataList. Stable
        // ids let the RecyclerView keep item views across data changes.
        whatSaleItemListAdapter = new WhatSaleItemListAdapter(mActivity, null, true);
        whatSaleItemListAdapter.setHasStableIds(true);
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerViewList.setLayoutManager(mLayoutManager);
        binding.recyclerViewList.setAdapter(whatSaleItemListAdapter);

        // position indexes itemsEntity. The chosen item is wrapped with Parceler under the key
        // ItemMarketPlace and passed to PromotionDetailActivity.
        whatSaleItemListAdapter.setOnTabItemListener((v, position, isLongClick) -> {
            Intent intent = new Intent(mActivity,PromotionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, itemsEntity.get(position)));
            intent.putExtras(bundle);
            startActivity(intent);
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        ((SearchActivity) mActivity).editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. An empty field still returns true,
            // which consumes the action without loading, while other actions return false so
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if (((SearchActivity) mActivity).editSearch.getText().toString().length() > 0){
                    search = ValidateUtils.value(((SearchActivity) mActivity).editSearch.getText());
                    loadData(true);
                    // Hiding the keyboard is guarded, so an error there is only printed once the
                    // search request has already started.
                    try {
                        ViewUtils.hideKeyboard(mActivity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return true;
                }else
                    return true;
            }
            return false;
        });

        ((SearchActivity) mActivity).editSearch.setDrawableClickListener(target -> {
            // Tapping the right drawable while text is present clears the field and reloads page
            // one with an empty query. With no text it does nothing.
            if (target == DrawablePosition.RIGHT) {
                if (((SearchActivity) mActivity).editSearch.getText().toString().length() != 0){
                    ((SearchActivity) mActivity).editSearch.setText("");
                    search = ValidateUtils.value(((SearchActivity) mActivity).editSearch.getText());
                    loadData(true);
                }
            }
        });
    }

    /**
     * Resets the paging flags and the query, then reloads page one. The text in editSearch is left
     * as it is, so the field can show words that the results no longer match.
     */
    private void onRefreshData() {
        isLoadDefaultOnlyFirstTime = true;
        isHaveDataFinal = false;
        isShowAll = false;
        isEndSkip = false;
        mPages = 1;
        search = "";
        listItem = new ArrayList<>();
        listItem.clear();
        loadData(true);
    }

    public void loadData(boolean isRefresh) {
        isShowAll = true;
        // For example, when mPages is 3, a load-more requests page 4 and a refresh requests page
        // 1.
        if (isRefresh) mPages = 1; else mPages++;

        String url = UrlModel.getWhatsaleSearchList(mPages, search);
        // Captures the query this request was built for, so the callbacks can tell whether search
        // changed in the meantime.
        final String query = search;

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(url)
                .cache(isRefresh)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String response) {
                        // A load-more for an older query is dropped. Refresh responses are always
                        // applied, even if search has changed since.
                        if (!isRefresh && !query.equals(search)) return;
                        list = new ArrayList<>();
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A null model or a null item list marks the end of paging. Only a
                        // non-empty item list sets isHaveDataFinal, which the scroll listener
                        // needs before it loads another page.
                        whatSaleListModel = new Gson().fromJson(response, WhatSaleListModel.class);
                        if (whatSaleListModel == null) {
                            isEndSkip = true;
                            isHaveDataFinal = false;
                            return;
                        }else {
                            if (whatSaleListModel.getItem() != null) {
                                list = whatSaleListModel.getItem();
                                if (whatSaleListModel.getItem().size() == 0){
                                    isHaveDataFinal = false;
                                }else {
                                    isHaveDataFinal = true;
                                }
                            } else {
                                isEndSkip = true;
                                isHaveDataFinal = false;
                            }
                        }

                        // A refresh replaces the list and switches the empty message.
                        // Swipe-to-refresh is disabled while the result is empty.
                        if (isRefresh) {
                            listItem = list;
                            if (list == null || list.size() == 0){
                                flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_PROMOTION_DATA);
                                mSwipeRefreshLayout.setEnabled(false);
                            }else {
                                mSwipeRefreshLayout.setEnabled(true);
                                flowLayoutUtil.hideResultMessage();
                            }
                            initAfterCallService();
                        } else {
                            // A load-more appends to listItem in a posted task. The task checks
                            // the query again because search can change before it runs, and a
                            // delay of 0 still queues it behind the messages already waiting on
                            // the handler's looper.
                            new Handler().postDelayed(() -> {
                                if (!query.equals(search)) return;
                                mSwipeRefreshLayout.setEnabled(true);
                                listItem.addAll(list);
                                initAfterCallService();
                            }, 0);
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String response) {
                        super.failure(url, code, headers, response);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Only a failed load-more for the current query rolls the page back and
                        // re-arms isLoadMore. The next scroll to the end then retries the same
                        // page, while a failed refresh only stops the spinner.
                        if (!isRefresh && query.equals(search)) {
                            mPages--;
                            isLoadMore = true;
                        }
                    }

                    @Override
                    public void cache(String url, String response) {
                        super.cache(url, response);

                        // A cached page replaces listItem and updates the empty message. Parse
                        // errors are logged and not thrown.
                        try {
                            list = new ArrayList<>();
                            whatSaleListModel = new Gson().fromJson(response, WhatSaleListModel.class);
                            if (whatSaleListModel == null) return;
                            else {
                                if (whatSaleListModel.getItem() != null) {
                                    list = whatSaleListModel.getItem();
                                }
                            }
                            listItem = list;

                            if (listItem == null || listItem.size() == 0){
                                flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_PROMOTION_DATA);
                            }else {
                                flowLayoutUtil.hideResultMessage();
                            }

                            initAfterCallService();
                        }catch (Exception e){
                            Logg.w("Exception:= " + e );
                        }
                    }
                });

        httpRequest.build();
    }

    /**
     * Re-arms the scroll listener for the next page and copies listItem into a new list, so
     * itemsEntity is a separate instance from the list that later load-mores append to.
     */
    private void initAfterCallService() {
        isLoadMore = true;
        ArrayList<WhatSaleListModel.ItemEntity> itemsEntityTemp = new ArrayList<>();
        if (listItem != null && listItem.size() > 0)
            for (int i = 0; i < listItem.size(); i++) {
                itemsEntityTemp.add(listItem.get(i));
            }

        itemsEntity = itemsEntityTemp;

        // An empty result sets isEndSkip. On page one it still calls setupWidget so the adapter
        // shows the empty list, and on later pages it returns without touching the adapter.
        if (itemsEntity.size() == 0) {
            isEndSkip = true;
            if (mPages == 1)
                setupWidget();
        } else {
            isEndSkip = false;
        }

        if (isEndSkip) return;

        setupWidget();
    }

    private void setupWidget() {
        // initWidget normally creates the adapter already, so the else branch runs. The first
        // branch builds the adapter and layout manager from itemsEntity if the adapter is missing.
        if (whatSaleItemListAdapter == null) {
            whatSaleItemListAdapter = new WhatSaleItemListAdapter(mActivity, itemsEntity, true);
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.recyclerViewList.setLayoutManager(mLayoutManager);
            binding.recyclerViewList.setAdapter(whatSaleItemListAdapter);

        } else {
            whatSaleItemListAdapter.setDataList(itemsEntity);
        }

        // Each call replaces the listener added by the one before.
        if (binding.recyclerViewList != null && ((BaseAppCompatActivity) mActivity).isConnectInternet()) {
            if (scrollListener != null) binding.recyclerViewList.removeOnScrollListener(scrollListener);
            binding.recyclerViewList.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Counts the attached child views and the adapter's items, then compares them
                    // with the first visible position in the first span.
                    visibleItemCount = binding.recyclerViewList.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();

                    int[] firstVisibleItems = null;
                    // Passing null lets the manager allocate an array with one entry per span.
                    // Only the entry for the first span is used.
                    firstVisibleItems = mLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                    if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                        pastVisiblesItems = firstVisibleItems[0];
                    }

                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                    0 : recyclerView.getChildAt(0).getTop();

                    if (isLoadMore) {
                        // Fires once the sum reaches the total. For example, 6 children with the first
                        // visible at 14 and 20 items gives 20 >= 20.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount - 0) {
                            // Clearing the flag first means repeated onScrolled calls start at
                            // most one load until initAfterCallService or a failed load-more sets
                            // it again.
                            isLoadMore = false;
                            Logg.d("Scroll isEndSkip:= " + isEndSkip);
                            // If the end is reached while isEndSkip is set, or the last response
                            // was empty, the listener is only disarmed and no request is made.
                            if (!isEndSkip && isHaveDataFinal)
                                loadData(false);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_recycler;
    }
}
