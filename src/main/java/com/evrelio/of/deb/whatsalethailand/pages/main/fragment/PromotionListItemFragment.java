/*
 * Shows one category's promotions as a two-column staggered grid that loads page after page from a
 * web service, driven by scrolling. createLayout reads the category and dashboard JSON from the
 * arguments, builds the empty adapter through initWidget, then calls loadData for page one. Each
 * response is parsed into listItem (replaced on the first page, appended on later ones), and
 * initAfterCallService copies it into itemsEntity and hands it to setupWidget. setupWidget pushes
 * the data to the adapter and attaches a scroll listener that calls loadData again near the
 * bottom. The flags isLoadMore, isEndSkip and isHaveDataFinal, together with mPages, are shared by
 * these steps and decide whether another page may be requested.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionListItemBinding;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.ImpleMentAdsModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSaleItemListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

import java.util.ArrayList;

import okhttp3.Headers;

import org.parceler.Parcels;

public class PromotionListItemFragment extends BaseFragment {

    FragmentPromotionListItemBinding binding;

    /**
     * Argument key for the category string, which loadData puts into the list URL.
     */
    public static final String KEY_DATA = "PromotionListItemFragment:data";
    private static final String KEY_POSITION = "PromotionListItemFragment:Position";
    /**
     * Argument key for the dashboard list, stored as a Gson JSON string because the Bundle does
     * not hold the model list directly.
     */
    private static final String KEY_DATA_DASHBOARD = "PromotionListItemFragment:DashboardData";

    /**
     * Dashboard entries given to the adapter on every data update; null when the fragment came
     * from the overload without dashboard data, because Gson returns null for an empty string.
     */
    ArrayList<DashboardDataModel> listDashboard;

    /**
     * Snapshot of the loaded items that the adapter shows; the click handler indexes into it with
     * the adapter position.
     */
    ArrayList<WhatSaleListModel.ItemEntity> itemsEntity;
    WhatSaleListModel whatSaleListModel;
    ArrayList<WhatSaleListModel.ItemEntity> list;
    /**
     * Items gathered over all pages so far: replaced by a first-page or cached response, extended
     * by each later page.
     */
    ArrayList<WhatSaleListModel.ItemEntity> listItem;
    private WhatSaleItemListAdapter whatSaleItemListAdapter;
    private int followingSize =0;
    boolean isShowAll = false;
    private int followCount = 0;
    boolean isHaveDataFinal = false;
    boolean isLoadDefaultOnlyFirstTime = true;

    private StaggeredGridLayoutManager mLayoutManager;
    ArrayList<ImpleMentAdsModel> impleMentAdsModels;
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;

    Activity mActivity;
    /**
     * Set when a response is missing, unparsable or leaves nothing to show; the scroll listener
     * requests no further page while it is true.
     */
    private boolean isEndSkip =false;
    private boolean isEndSkipFollowing =false;
    /**
     * Number of the page last requested, starting at 1; loadData moves it and failure rolls it
     * back.
     */
    private int mPages =1;
    private int mPagesFollowing =1;
    /**
     * Gate for the scroll listener, so one request at a time: cleared when a load starts, set
     * again by initAfterCallService or failure.
     */
    private boolean isLoadMore=false;
    private RecyclerView.OnScrollListener scrollListener;
    String category ="";

    public static PromotionListItemFragment newInstance(int position, String data , ArrayList<DashboardDataModel> dashboardData) {
        final PromotionListItemFragment f = new PromotionListItemFragment();
        final Bundle args = new Bundle();
        args.putString(KEY_DATA, data);
        args.putString(KEY_DATA_DASHBOARD,new Gson().toJson(dashboardData));
        args.putInt(KEY_POSITION, position);
        f.setArguments(args);
        return f;
    }

    public static PromotionListItemFragment newInstance(int position, String data ) {
        final PromotionListItemFragment f = new PromotionListItemFragment();
        final Bundle args = new Bundle();
        args.putString(KEY_DATA, data);
        args.putInt(KEY_POSITION, position);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotion_list_item;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds the generated binding class to rootView so the layout's widgets are reached as
        // fields.
        binding = DataBindingUtil.bind(rootView);

        category = getArguments().getString(KEY_DATA,"");
        String json = getArguments().getString(KEY_DATA_DASHBOARD,"");

        // With no dashboard argument the JSON is "", which Gson parses to null, so listDashboard
        // may be null.
        listDashboard = new Gson().fromJson(json, new TypeToken<ArrayList<DashboardDataModel>>() {}.getType());

        mActivity =getActivity();
        flowLayoutUtil.init(mActivity,binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        initWidget();
        loadData(true,false);
    }

    private void initWidget()
    {
        listItem =new ArrayList<>();
        // The adapter starts with a null list; setupWidget later supplies the items through
        // setDataList.
        whatSaleItemListAdapter = new WhatSaleItemListAdapter(mActivity, null,true);
        whatSaleItemListAdapter.setHasStableIds(true);
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerViewList.setLayoutManager(mLayoutManager);
        binding.recyclerViewList.setAdapter(whatSaleItemListAdapter);

        whatSaleItemListAdapter.setOnTabItemListener((view, position, isAd) -> {

            if(isAd)
            {
                // Ads are picked by position modulo the ad count, so with 3 ads a tap at position
                // 7 opens ad 1.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(impleMentAdsModels.get(position%impleMentAdsModels.size()).getUrl())));
            }else {
                Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
                Bundle bundle = new Bundle();
                // Uses the tapped position directly as the index into itemsEntity, so adapter
                // positions must match that list.
                bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, itemsEntity.get(position)));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Puts paging and every flag back to the first-load state and empties the gathered items.
     */
    private void onRefreshData() {
        isLoadDefaultOnlyFirstTime = true;
        isHaveDataFinal = false;
        isShowAll  = false;
        isEndSkip = false;
        isEndSkipFollowing = false;
        mPages = 1;
        mPagesFollowing = 1;
        followingSize = 0;
        followCount = 0;
        listItem = new ArrayList<>();
        listItem.clear();
    }

    public void loadData(boolean showProgress,final boolean isReset) {

        //getUrl List
        isShowAll =true;
        // Page choice: a first load or a reset asks for page 1, and a scroll load goes to the next
        // page, e.g. from 2 to 3.
        if(showProgress) mPages=1;
        else if(isReset) mPages=1;
        else mPages++;

        String callService = UrlModel.getWhatSaleListUrl(mPages,category,UserLogin.GetDeviceHelper(mActivity));

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(callService)
                .cache(showProgress)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int httpStatusCode, Headers headers, String response) {

                        list = new ArrayList<>();
                        try {
                            whatSaleListModel = new Gson().fromJson(response, WhatSaleListModel.class);
                        } catch (Exception e) {
                            whatSaleListModel = null;
                        }

                        // An unparsable response ends paging without touching the list or the
                        // screen.
                        if(whatSaleListModel ==null)
                        {
                            isEndSkip= true;
                            isHaveDataFinal =false;
                            return;
                        }

                        if(whatSaleListModel.getItem() !=null)
                        {
                            list = PromotionListItemFragment.this.whatSaleListModel.getItem();
                            // An empty page clears isHaveDataFinal, which stops the scroll
                            // listener from asking for more.
                            if (PromotionListItemFragment.this.whatSaleListModel.getItem().size() == 0) {
                                isHaveDataFinal =false;
                            }else {
                                isHaveDataFinal =true;
                            }
                        }else {
                            isEndSkip= true;
                            isHaveDataFinal =false;
                        }

                        // A first-page load replaces the items and shows or hides the empty
                        // message; a later page is appended.
                        if (showProgress) {

                            listItem = list;

                            if (list == null || list.size() == 0) {
                                flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_PROMOTION_DATA);
                            } else {
                                flowLayoutUtil.hideResultMessage();
                            }

                            initAfterCallService();

                        } else {

                            Handler handlerFragment = new Handler();
                            // Posting with zero delay runs the append and refresh on a later pass
                            // of this thread's looper instead of inside the callback.
                            handlerFragment.postDelayed(() -> {
                                listItem.addAll(list);
                                initAfterCallService();
                            }, 0);

                        }
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);

                        try {

                            list = new ArrayList<>();
                            whatSaleListModel = new Gson().fromJson(result, WhatSaleListModel.class);

                            if (whatSaleListModel == null) {
                                return;
                            }
                            if (whatSaleListModel.getItem() != null) {
                                list = whatSaleListModel.getItem();
                            }

                            // Cached data replaces the gathered items as a first page does, and
                            // any error is only logged so the list stays as it was.
                            listItem = list;

                            if (listItem == null || listItem.size() == 0) {
                                flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_PROMOTION_DATA);
                            } else {
                                flowLayoutUtil.hideResultMessage();
                            }

                            initAfterCallService();
                        }catch (Exception e)
                        {
                            Logg.w("Exception:= "+e);
                        }
                    }

                    @Override
                    public void failure(String url, int httpStatusCode, Headers headers, String result) {
                        super.failure(url, httpStatusCode, headers, result);
                        // Only a scroll load moved the page forward, so only it is rolled back,
                        // e.g. a failed page 3 returns mPages to 2 for the next try; reopening the
                        // gate lets scrolling retry.
                        if (!showProgress && !isReset) mPages--;
                        isLoadMore = true;
                    }
                });

        httpRequest.build();

    }

    /**
     * Reopens the scroll gate, then shows the gathered items unless the response left nothing to
     * show.
     */
    private void initAfterCallService()
    {
        isLoadMore=true;
        // Copying into a new list keeps the adapter's list separate from listItem, which later
        // pages extend.
        ArrayList<WhatSaleListModel.ItemEntity> templist = new ArrayList<>();
        if(listItem!=null && listItem.size()>0)
        {
            for (int i = 0; i < listItem.size(); i++) {
                templist.add(listItem.get(i));
            }
        }
        itemsEntity = templist;
        // An empty result ends paging; only on page 1 is the widget still refreshed, so an empty
        // first page clears the grid while an empty later page leaves the shown items alone.
        if(itemsEntity.size() ==0){isEndSkip=true;if(mPages==1) setupWidget();}else {isEndSkip=false;}
        if(isEndSkip){
            return;
        }
        setupWidget();
    }

    private void setupWidget()
    {

        // initWidget has already created the adapter before loadData runs, so in this flow the
        // update branch is the one normally taken.
        if(whatSaleItemListAdapter==null) {
            whatSaleItemListAdapter = new WhatSaleItemListAdapter(mActivity, itemsEntity,true);
            whatSaleItemListAdapter.addListDashboard(listDashboard);
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.recyclerViewList.setLayoutManager(mLayoutManager);
            binding.recyclerViewList.setAdapter(whatSaleItemListAdapter);
        }else {
            whatSaleItemListAdapter.setDataList(itemsEntity);
            whatSaleItemListAdapter.addListDashboard(listDashboard);
        }

        if (binding.recyclerViewList != null) {
            // Requires the host activity to be a BaseAppCompatActivity; when it reports no
            // connection no new scroll listener is attached.
            boolean isInternet = ((BaseAppCompatActivity)mActivity).isConnectInternet();
            if ( isInternet) {

                // Removes the earlier listener first so each setupWidget call leaves one listener,
                // not a growing stack that would start several loads.
                if (scrollListener != null) binding.recyclerViewList.removeOnScrollListener(scrollListener);
                binding.recyclerViewList.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                        visibleItemCount = binding.recyclerViewList.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        int[] firstVisibleItems = mLayoutManager.findFirstVisibleItemPositions(null);
                        if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                            // In a staggered grid each span has its own first visible position;
                            // only the first span's is used.
                            pastVisiblesItems = firstVisibleItems[0];
                        }

                        int topRowVerticalPosition;
                        if (recyclerView == null || recyclerView.getChildCount() == 0)
                            topRowVerticalPosition = 0;
                        else
                            topRowVerticalPosition = recyclerView.getChildAt(0).getTop();

                        if (isLoadMore) {
                            // Fires at the bottom: with 20 items, first visible position 14 and 6
                            // child views shown, 6 + 14 >= 20 starts the next page.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 0) {
                                // Closing the gate before deciding stops later scroll events from
                                // starting a second request; it stays closed until a response or
                                // failure reopens it.
                                isLoadMore =false;
                                Logg.d("Scroll isEndSkip:= " + isEndSkip);
                                if (!isEndSkip && isHaveDataFinal) {
                                    loadData(false, false);
                                }
                            }
                        }
					
                    }

                });
            }
        }

    }
    
	 @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The dashboard header's auto-advance stops with the view it scrolls.
        if (whatSaleItemListAdapter != null) whatSaleItemListAdapter.onDestroy();
        super.onDestroyView();
    }
}
