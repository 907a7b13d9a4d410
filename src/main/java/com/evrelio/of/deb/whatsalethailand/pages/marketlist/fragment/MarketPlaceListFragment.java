/*
 * Lists campaigns in a grid that loads in pages: createLayout reads the arguments and wires the
 * adapter, pull-to-refresh and scroll listener, and onRefreshData resets paging before loadData
 * sends the first request. Scrolling near the end calls loadData again for the next offset, and
 * the response callback appends that page and marks the end once a page comes back short. mPages,
 * isLoading and isEndSkip are the shared paging state: the scroll listener reads them, and
 * loadData and its callbacks change them. onStartUI may come before the layout exists; it is then
 * deferred until createLayout finishes.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter.MarketPlaceListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.saved.fragment.SavedListFragment;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;

import okhttp3.Headers;

import org.parceler.Parcels;

/**
 * Grid of market place campaigns (api/campaign by config), paged by limitPerRound and filtered by
 * mKeyword. In the pager (KEY_POSITION given) page 0 lists the "get" campaigns and page 1 the
 * "use" ones, loaded when the pager calls onStartUI; for one agency (KEY_AGENCYID) it loads at once.
 */
public class MarketPlaceListFragment extends BaseFragment {
    /**
     * Sent as the config parameter for pager pages 0 and 1; any other position uses the app's menu
     * config.
     */
    private static final String CONFIG_GET = "get";
    private static final String CONFIG_USE = "use";

    @BindView(R.id.recycler_view_market_place_list)
    RecyclerView recyclerViewMarketPlaceList;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.root_footer)
    LinearLayout rootFooter;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.expanded_image)
    ImageView expandedImage;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Read on every loadData, so a new keyword only takes effect on the next request, usually via
     * onRefreshData, which restarts from offset 0.
     */
    public String mKeyword = "";

    private long agencyId = 0;
    private String cate = "";
    /**
     * -1 means the fragment is not inside the pager; createLayout then starts loading without
     * waiting for onStartUI.
     */
    private int position = -1;
    private boolean isShowViewAll = true;

    private GridLayoutManager mLayoutManager;
    private MarketPlaceListAdapter marketPlaceListAdapter;
    private ArrayList<MarketPlaceListModel> listMarketPlaceList = new ArrayList<>();

    /** Offset of the last page asked for (0, 25, 50...); isEndSkip once a short page came. */
    private int mPages = 0;
    private final int limitPerRound = 25;
    private boolean isEndSkip = false;
    private boolean isLoading = false;
    /** createLayout has run; onStartUI before that is remembered in isStartWanted. */
    private boolean isCreated = false;
    private boolean isStartWanted = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_place_list;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments are treated as an empty bundle, so every value falls back to its
        // default: agency 0, empty category, position -1, view-all shown.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        agencyId = args.getLong(MarketPlaceActivity.KEY_AGENCYID, 0);
        cate = args.getString(MarketPlaceActivity.KEY_CATE, "");
        position = args.getInt(MarketPlaceActivity.KEY_POSITION, -1);
        isShowViewAll = args.getBoolean("show_view_all", true);

        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.hideResultMessage();
        spinner.setVisibility(View.GONE);
        initWidget();
        isCreated = true;
        // Starts loading when the pager already asked for it, or at once when the fragment is not
        // in the pager.
        if (isStartWanted || position < 0) {
            onStartUI();
        }
    }

    /** Loads the first page, once the layout is set up. */
    public void onStartUI() {
        // Before createLayout the adapter and views are not ready, so the request is only
        // remembered and replayed at the end of createLayout.
        if (!isCreated) {
            isStartWanted = true;
            return;
        }
        isStartWanted = false;
        onRefreshData();
    }

    private void initWidget() {
        // The number of grid columns comes from a resource, so it can differ by screen
        // configuration.
        int row = mActivity.getResources().getInteger(R.integer.row_marketplacelist);
        mLayoutManager = new GridLayoutManager(mActivity, row);
        recyclerViewMarketPlaceList.setLayoutManager(mLayoutManager);
        marketPlaceListAdapter = new MarketPlaceListAdapter(mActivity, listMarketPlaceList, agencyId,
                MarketPlaceListAdapter.MAIN_LIST, position == 0);
        recyclerViewMarketPlaceList.setAdapter(marketPlaceListAdapter);
        // pos indexes listMarketPlaceList, the same list the adapter was given.
        marketPlaceListAdapter.setOnTabItemListener((view, pos, isAdsIns) -> openDetail(pos, isAdsIns));

        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        recyclerViewMarketPlaceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Next page when the last child is on screen: with 6 children visible, first
                // visible 20 and 25 items, 6 + 20 = 26 >= 25, so it loads; dy > 0 restricts this
                // to downward scrolls.
                int visible = recyclerView.getChildCount();
                int total = mLayoutManager.getItemCount();
                int first = mLayoutManager.findFirstVisibleItemPosition();
                // isLoading stops a second request while one is in flight, and isEndSkip stops
                // them after the last page.
                if (dy > 0 && !isLoading && !isEndSkip && visible + first >= total) {
                    loadData(false);
                }
            }
        });
    }

    private void openDetail(int pos, boolean isAdsIns) {
        // Ignores a stale position that no longer fits the list, which can happen after a refresh
        // has cleared it.
        if (pos < 0 || pos >= listMarketPlaceList.size()) {
            return;
        }
        Intent intent = new Intent(mActivity, MarketPlaceDetailActivity.class);
        // The chosen campaign is wrapped with Parceler, and the ad flag and view-all setting ride
        // along in the same bundle to the detail screen.
        bundle.putParcelable(SavedListFragment.KEY_DATA_MARKET_PLACE_LIST, Parcels.wrap(listMarketPlaceList.get(pos)));
        bundle.putBoolean(SavedListFragment.KEY_DATA_MARKET_TYPE_ADS_INS, isAdsIns);
        bundle.putBoolean("show_view_all", isShowViewAll);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Drops the loaded pages and loads the first one again with the current keyword. */
    public void onRefreshData() {
        if (!isCreated) {
            return;
        }
        // Resets paging so the next request asks for offset 0 and scroll loading is allowed again.
        mPages = 0;
        isEndSkip = false;
        listMarketPlaceList.clear();
        // The adapter is emptied at once, so the old items are gone before the new first page
        // arrives.
        marketPlaceListAdapter.setDataList(listMarketPlaceList);
        loadData(true);
    }

    private String getConfig() {
        if (position == 0) {
            return CONFIG_GET;
        }
        if (position == 1) {
            return CONFIG_USE;
        }
        return AppSetting.CONFIG_MENU;
    }

    private void loadData(final boolean isFirst) {
        // Offsets grow by limitPerRound for each later page: 0, then 25, then 50; a first load
        // keeps the offset that onRefreshData reset to 0.
        if (!isFirst) {
            mPages += limitPerRound;
        }
        // Captured so the failure callback can tell whether mPages has moved on since this request
        // went out.
        final int offset = mPages;
        isLoading = true;
        mSwipeRefreshLayout.setRefreshing(true);
        String url = UrlModel.getUrlMarketPlaceList(AppSetting.APP_ID_FACEBOOK, cate, getConfig(),
                String.valueOf(mPages), mKeyword, agencyId);
        // Each call replaces the stored request with a new one built for the current offset,
        // keyword, category and agency.
        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers header, String result) {
                        isLoading = false;
                        // The response can arrive after the bound views are gone; isLoading is
                        // reset first, so paging is not left blocked.
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        ArrayList<MarketPlaceListModel> page = null;
                        if (result != null && !result.isEmpty()) {
                            page = new Gson().fromJson(result, new TypeToken<ArrayList<MarketPlaceListModel>>() {
                            }.getType());
                        }
                        if (page == null) {
                            page = new ArrayList<>();
                        }
                        // A first page replaces whatever the list holds; later pages are appended.
                        if (isFirst) {
                            listMarketPlaceList.clear();
                        }
                        listMarketPlaceList.addAll(page);
                        // A short page marks the end: 25 items leave paging open, 12 or 0 stop
                        // further scroll loads until the next refresh.
                        isEndSkip = page.size() < limitPerRound;
                        marketPlaceListAdapter.setDataList(listMarketPlaceList);
                        tvResult.setVisibility(View.GONE);
                        // The empty-data message only shows when nothing at all has loaded;
                        // otherwise any earlier message is hidden.
                        if (listMarketPlaceList.isEmpty()) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_MARKETPLACE_DATA);
                        } else {
                            flowLayoutUtil.hideResultMessage();
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers header, String result) {
                        super.failure(url, code, header, result);
                        isLoading = false;
                        // Rolls back a failed later page so the same offset is asked for again on
                        // the next scroll: 25 goes back to 0 and the next attempt asks for 25. The
                        // equality check skips this if a refresh has reset mPages in the meantime.
                        if (!isFirst && mPages == offset) {
                            mPages -= limitPerRound;
                        }
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        // When items are already on screen, a failure leaves them as they are and
                        // shows no message.
                        if (!listMarketPlaceList.isEmpty()) {
                            return;
                        }
                        // A zero code or an empty body is shown as a lost connection, since there
                        // is no error payload to read.
                        if (code == 0 || result == null || result.isEmpty()) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_INTERNET_LOST);
                            return;
                        }
                        // Tries to read the error body as an error model for its message; any
                        // parse problem falls back to the generic error state.
                        try {
                            ErrorDialogModel dialogModel = new Gson().fromJson(result, ErrorDialogModel.class);
                            flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                    mActivity.getString(R.string.result_error_header), ErrorUtils.getErrorMessage(mActivity, dialogModel));
                        } catch (Exception ignored) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_RESULT_ERROR);
                        }
                    }
                });
        // Only the first page request has caching turned on; later pages always go to the network.
        if (isFirst) {
            httpRequest.cache(true);
        }
        httpRequest.build();
    }
}
