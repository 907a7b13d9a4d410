/*
 * Shows the user's followed promotions as a list that loads more pages as the user scrolls.
 * createLayout binds the views, sets up refresh, row clicks and scrolling through initWidget,
 * loads page one, and subscribes to the MainSubscription stream so that a "follow" event reloads
 * from the start. loadData builds the list URL from the page number and the stored device and
 * following values. Its callback replaces or extends itemsEntity, and setupWidget then passes
 * those rows to the adapter and updates the following badge on MainActivity. A generation counter
 * drops replies from loads that a later refresh has replaced.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentFollowingBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.mvp.MainSubscription;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSaleFollowingListAdapter2;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

import java.util.ArrayList;

import okhttp3.Headers;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowingFragment extends BaseFragment {

    /**
     * itemsEntity holds every row fetched since the last refresh and is the list the adapter is
     * given.
     */
    ArrayList<WhatSaleListModel.ItemEntity> list,itemsEntity;

    private WhatSaleFollowingListAdapter2 followingListAdapter;
    private int followingSize = 0;
    boolean isShowAll = false;
    private int followCount = 0;

    FragmentFollowingBinding binding;

    Activity mActivity;

    /**
     * True when the last reply held a full page of 20 or more items; the scroll listener asks for
     * another page only while it is true.
     */
    boolean isHaveDataFinal = false;
    boolean isLoadDefaultOnlyFirstTime = true;
    private boolean isEndSkip = false;
    private boolean isEndSkipFollowing = false;
    private LinearLayoutManager mLayoutManager;
    private Subscription mainSubscription;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    private int mTotal = 0;
    /**
     * Page number sent in the list URL: 1 on a refresh, one higher for each further page, and
     * lowered again if that page fails.
     */
    private int mPages = 1;
    private int mPagesFollowing = 1;
    /**
     * Stops a second page load from starting while one is pending; a reply or onRefreshData sets
     * it back to true.
     */
    private boolean isLoadMore = true;
    /**
     * Raised on each refresh; a reply whose captured generation differs from it belongs to an
     * older load and is ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_following;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept for building requests, starting intents and reaching the
        // MainActivity badge.
        mActivity = getActivity();

        binding = DataBindingUtil.bind(rootView);

        flowLayoutUtil.init(mActivity,binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));

        initWidget();

        loadData(true,false);

        // Reload the list whenever a "follow" event is published
        mainSubscription = MainSubscription.getInstance().getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events arrive as plain objects; only the string "follow" causes a reload,
                    // and paging state is reset first so the load starts at page 1.
                    if (event instanceof String){
                        if (event.equals("follow"))
                        {
                            onRefreshData();
                            loadData(true,false);
                        }
                    }
                });
    }

    private void initWidget() {

        mLayoutManager = new LinearLayoutManager(mActivity);
        // Pull-to-refresh resets the paging state and then loads page 1 as a new generation.
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
            loadData(true,false);

        });

        // The adapter starts with no data; rows reach it through setDataList in setupWidget.
        followingListAdapter = new WhatSaleFollowingListAdapter2(mActivity, null);

        followingListAdapter.setOnTabItemListener(new OnTabIFragmentItemListener() {
            @Override
            public void onTabItemListener(View v, int position, boolean isFollow) {
                // Logs the sale id and the row, then opens the detail screen with the row wrapped
                // by Parceler under "ItemMarketPlace".
                AnalyticsUtils.sendAnalyticsEvent("favorite", "Click promotion",
                        String.format("<%1$s|%2$s>", followingListAdapter.getDataList(position).getSale_id(),
                                followingListAdapter.getDataList(position)));
                Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class,followingListAdapter.getDataList(position)));
                intent.putExtras(b);

                startActivity(intent);
            }
        });

        binding.recyclerViewList.setLayoutManager(mLayoutManager);
        binding.recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = binding.recyclerViewList.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();

                // Load the next page once the end of the list is reached
                if (isLoadMore) {
                    // Example: 5 visible children starting at position 15 in a list of 20 items
                    // gives 5 + 15 == 20, so the end has been reached.
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // The flag is cleared before the request so that repeated onScrolled calls
                        // at the end do not start extra loads. A finished load or onRefreshData
                        // sets it back to true.
                        isLoadMore = false;
                        Logg.d("Scroll isEndSkip:= " + isEndSkip);
                        if (!isEndSkip)
                        {
                            // If the last page held fewer than 20 items, no request is made and
                            // isLoadMore stays false until the next refresh.
                            if (isHaveDataFinal) {
                                loadProgress(true);
                                loadData(false,false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * Only resets the paging state and flags; callers follow it with loadData(true,false) to fetch
     * page 1.
     */
    private void onRefreshData() {
        isLoadMore = true;
        isLoadDefaultOnlyFirstTime = true;
        isHaveDataFinal = false;
        isShowAll = false;
        isEndSkip = false;
        isEndSkipFollowing = false;
        mPages = 1;
        mPagesFollowing = 1;
        followingSize = 0;
        followCount = 0;

    }

    //region <<<< Rest Service Transaction
    WhatSaleListModel whatSaleListModel;


    /**
     * With isRefresh, the load starts over with a new empty list and a new generation. With only
     * isSkipLoading, it goes back to page 1 but keeps the generation. Otherwise it fetches the
     * next page, so page 2 follows page 1.
     */
    public void loadData(boolean isRefresh,boolean isSkipLoading) {

        loadProgress(true);

        isShowAll = true;

        if (isRefresh) {
            mLoadGeneration++;
            itemsEntity = new ArrayList<>();
            mPages = 1;
        } else {
            if (isSkipLoading) {
                mPages = 1;
            } else {
                mPages += 1;
            }
        }

        // Captured so the callbacks can tell whether a refresh began after this request was sent.
        final int loadGeneration = mLoadGeneration;
        String urlWhatSaleWithFollowing = UrlModel.getWhatSaleListWithFavUrl(mPages, "all", UserLogin.GetDeviceHelper(mActivity), UserLogin.GetFollowing(mActivity));
        Logg.i("Following loadData " + urlWhatSaleWithFollowing);
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(urlWhatSaleWithFollowing).callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers responseHeaders, String content) {
                // A stale reply leaves the spinner and the list to the newer load.
                if (loadGeneration != mLoadGeneration) return;
                loadProgress(false);

                whatSaleListModel =
                        new Gson().fromJson(content, WhatSaleListModel.class);

                // A full page of 20 items means more may follow
                if (whatSaleListModel.getFavorite_item().size() >= 20)
                {
                    isHaveDataFinal = true;
                }else
                {
                    isHaveDataFinal = false;
                }

                // Page 1 replaces the rows and later pages add to them; setupWidget gives the
                // adapter every row held.
                if (mPages == 1) itemsEntity = whatSaleListModel.getFavorite_item();
                else itemsEntity.addAll(whatSaleListModel.getFavorite_item());

                setupWidget();
                // Reopens scroll loading only after the new rows are in place.
                isLoadMore = true;
            }

            @Override
            public void failure(String url, int statusCode, Headers responseHeaders, String content) {
                // The base failure handling runs before the generation check, so it also runs for
                // stale replies.
                super.failure(url, statusCode, responseHeaders, content);
                if (loadGeneration != mLoadGeneration) return;
                loadProgress(false);
                // A failed further page is asked for again on the next scroll.
                if (!isRefresh) {
                    // Example: if page 2 fails, mPages goes back to 1, so the next scroll asks for
                    // page 2 again.
                    mPages--;
                    isLoadMore = true;
                }

                // Redraws with the rows already held; after a failed refresh the list is empty, so
                // the empty-state message appears.
                setupWidget();
            }
        });

        httpRequest.build();

    }

    /**
     * Reads itemsEntity and mPages. A count of 12 rows shows "9+" on the badge, and 4 rows show 4.
     */
    private void setupWidget() {

        if (mActivity instanceof MainActivity)
        {
            // An empty first page shows the empty-state message and hides the badge; the adapter
            // below is then emptied too. The badge counts the rows held.
            if ((itemsEntity == null || itemsEntity.size() <= 0) && mPages == 1) {
                flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_PROMOTION_DATA);
                ViewUtils.gone(((MainActivity)mActivity).textViewFollowing);
            } else {
                flowLayoutUtil.hideResultMessage();
                ViewUtils.visible(((MainActivity)mActivity).textViewFollowing);
                ((MainActivity)mActivity).textViewFollowing.setText(ValidateUtils.value(itemsEntity.size() > 9 ? "9+" : itemsEntity.size()));
            }
        }

        if (mActivity.isFinishing() || mActivity == null) {
            return;
        }

        if (followingListAdapter == null) return;
        // The adapter is given the whole itemsEntity list and set on the RecyclerView again after
        // every load, whether it succeeded or failed.
        followingListAdapter.setDataList(itemsEntity);
        binding.recyclerViewList.setAdapter(followingListAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Ends the "follow" subscription so events no longer reach a fragment whose views are
        // gone.
        if (mainSubscription != null && !mainSubscription.isUnsubscribed()) {
            mainSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * The swipe layout's spinner is the only loading indicator, used for both refreshes and page
     * loads.
     */
    private void loadProgress(boolean isLoading) {
        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    /**
     * Has the same effect as loadProgress(false).
     */
    private void hideSwipeRefresh() {
        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setRefreshing(false);
        }
    }



}
//end region
