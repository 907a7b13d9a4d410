/*
 * Shows the user's saved marketplace items in a grid that can be pulled to refresh. loadData
 * fetches the saved list with the login token and parses the JSON array with Gson. It passes the
 * items through initAfterCallService to setupWidget, which fills the adapter or builds a new one.
 * onRefreshData, a filter event from the bus, and onResume while isUpdateData is set each reset
 * the shared paging state (isEndSkip, mPages, hasFirst, both lists and the adapter) before loading
 * the first page. Tapping an item opens its detail screen, and the remove action sends a DELETE
 * request and drops the row from the adapter at once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.saved.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventFilterFriend;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter.MarketPlaceListAdapter;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.parceler.Parcels;

public class SavedListFragment extends BaseFragment {
    /**
     * Bundle keys for the item handed to the detail screen. The ads flag key is built from the
     * item key, giving "ItemMarketPlace::Ads::Ins".
     */
    public final static String KEY_DATA_MARKET_PLACE_LIST = "ItemMarketPlace";
    public final static String KEY_DATA_MARKET_TYPE_NOTI = "ItemNotification";
    public final static String KEY_DATA_MARKET_TYPE_ADS_INS = KEY_DATA_MARKET_PLACE_LIST + "::Ads::Ins";

    /**
     * Static, so every instance shares it. When it is true on resume, the list reloads once and
     * the flag is cleared. createLayout also clears it.
     */
    public static boolean isUpdateData;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view_market_place_list)
    RecyclerView recyclerViewMarketPlaceList;

    private GridLayoutManager mLayoutManager;
    private MarketPlaceListAdapter marketPlaceListAdapter;
    /**
     * The adapter shows listMarketPlaceList, and the tap and remove handlers index it by adapter
     * position.
     */
    private ArrayList<MarketPlaceListModel> listMarketPlaceList;
    private ArrayList<MarketPlaceMenuModel> categoryModel;


    @BindView(R.id.root_footer)
    LinearLayout rootFooter;

    /**
     * Filled by the scroll listener with the child count on screen, the adapter item count and the
     * first visible position.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * isEndSkip stops further loads once the server returns a short or empty page or fails with
     * code 0. mPages is an item offset that grows by limitPerRound (25) for each page after the
     * first.
     */
    private boolean isEndSkip = false;
    private int mPages = 0;
    private int limitPerRound = 25;

    /**
     * Set each time a result is applied, and cleared when scrolling reaches the last item.
     */
    private boolean isLoadMore = false;

    private ArrayList<MarketPlaceListModel> listData;
    @BindView(R.id.tv_result)
    TextView tvResult;
    /**
     * Lets only the first first-page request after each reset use the response cache.
     */
    private boolean hasFirst = false;

    public String mKeyword = "";
    /**
     * Passed to every adapter this class creates.
     */
    public long agencyId = 0;

    /**
     * Grid column count. createLayout replaces it with an integer resource, so it can differ by
     * screen configuration.
     */
    int row = 2;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    @Override
    protected int getLayoutResource() {
        // The keyboard stays hidden, and the window resizes around it instead of panning.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_market_place_recycler;
    }

    boolean isShowViewAll = true;

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result-message helper must be bound to flowLayout before loadData shows any empty or
        // error message.
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.hideResultMessage();

        isUpdateData = false;
        row = mActivity.getResources().getInteger(R.integer.row_marketplacelist);

        onStartUI();
    }

    private boolean isStartUI = true;

    public void onStartUI() {
        // Sets 4, 8 and 4 dp of padding on the left, top and right, converted to pixels, with no
        // bottom padding.
        recyclerViewMarketPlaceList.setPadding(((BaseAppCompatActivity) mActivity).GetPixelFromDips(4),
                ((BaseAppCompatActivity) mActivity).GetPixelFromDips(8),
                ((BaseAppCompatActivity) mActivity).GetPixelFromDips(4), 0);

        // The widgets must exist before onRefreshData replaces the adapter and loads the first
        // page.
        setDataUI();
        onRefreshData();
    }


    private void setDataUI() {
        initWidget();
        setupWidget();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isUpdateData) {
            // Clearing the flag before reloading keeps a later resume from loading again.
            isUpdateData = false;
            onRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the list request held in httpRequest. onDestroyView does the same.
        httpRequest.disconnect();
    }

    private void initWidget() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));

        listMarketPlaceList = new ArrayList<>();
        listData = new ArrayList<>();

        // The first adapter starts with no list. onRefreshData soon sets it to null, so
        // setupWidget builds a new one around the loaded data.
        marketPlaceListAdapter = new MarketPlaceListAdapter(mActivity, null,agencyId,"saved_list");
        mLayoutManager = new GridLayoutManager(mActivity, row);
        recyclerViewMarketPlaceList.setLayoutManager(mLayoutManager);
        recyclerViewMarketPlaceList.setAdapter(marketPlaceListAdapter);


        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            if (tvResult != null) {
                // Hides the text result before reloading from the first page.
                tvResult.setVisibility(View.GONE);
            }
            onRefreshData();
        });

        setRecyclerViewOnClick();
    }


    private void setRecyclerViewOnClick() {
        // Both handlers are set again on every setupWidget call, because setupWidget may have
        // built a new adapter.
        marketPlaceListAdapter.setOnTabItemListener((view, position, isAdsIns) -> {
            if (listMarketPlaceList != null && listMarketPlaceList.get(position) != null) {
                Intent i = new Intent(mActivity, MarketPlaceDetailActivity.class);

                // The item is wrapped with Parceler and sent through the bundle field together
                // with the ads flag and show_view_all, which is true here.
                bundle.putParcelable(KEY_DATA_MARKET_PLACE_LIST, Parcels.wrap(listMarketPlaceList.get(position)));
                bundle.putBoolean(KEY_DATA_MARKET_TYPE_ADS_INS, isAdsIns);
                bundle.putBoolean("show_view_all", isShowViewAll);
                i.putExtras(bundle);
                startActivity(i);
                // Zero animation ids turn off the transition animation.
                mActivity.overridePendingTransition(0, 0);

            }
        });


        marketPlaceListAdapter.setOnTabRemovedItemListener((view, position, isAdsIns) -> {
            if (listMarketPlaceList != null && listMarketPlaceList.get(position) != null) {
                // The row is removed locally as soon as the request starts. The server's answer is
                // only logged, so a failed delete does not bring the row back.
                sendRemovedSaved(listMarketPlaceList.get(position).getID());
                /**dismiss Item on recyclerview**/
                marketPlaceListAdapter.removeAt(position);

            }
        });


    }

    private void loadData(boolean isFirst, String keyword) {

        // After the end is reached, no request is sent until a reset clears isEndSkip.
        if (isEndSkip) return;

        loadProgress(true);


        // The first page starts at offset 0 and each later call adds 25, so the third page starts
        // at 50.
        if (isFirst) {
            mPages = 0;

        } else {
            mPages += limitPerRound;

        }

        String MethodName = UrlModel.getUrlFavoriteList();

        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(MethodName)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers header, String result) {

                        Gson gGson = new Gson();
                        // TypeToken keeps the generic element type, so Gson builds
                        // MarketPlaceListModel objects and not maps.
                        Type collectionType = new TypeToken<List<MarketPlaceListModel>>() {
                        }.getType();

                        ArrayList<MarketPlaceListModel> resultListtemp;

                        // A null or empty body becomes a null list, which later counts as an empty
                        // page.
                        if (result != null && !result.equals("")) {


                            resultListtemp = gGson.fromJson(result, collectionType);

                        } else {
                            resultListtemp = null;
                        }

                        loadProgress(false);


                        // The first page replaces listData and shows the empty-state message when
                        // nothing came back.
                        if (isFirst) {

                            listData = resultListtemp;
                            if (listData == null || listData.size() == 0) {
                                flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_MARKETPLACE_DATA);

                            } else {
                                flowLayoutUtil.hideResultMessage();

                            }

                            hideSwipeRefresh();
                            initAfterCallService(listData);

                        } else {
                            // A later page is appended after a 500 ms delay, and an empty later
                            // page marks the end.
                            if (resultListtemp != null && resultListtemp.size() > 0) {
                                if (tvResult != null) {
                                    tvResult.setVisibility(View.GONE);
                                }
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listData.addAll(resultListtemp);
                                        hideSwipeRefresh();
                                        initAfterCallService(listData);

                                    }
                                };
                                handler.postDelayed(runnable, 500);

                            } else {
                                isEndSkip = true;
                            }
                        }


                        // A page shorter than limitPerRound is the last one: 12 items is below 25,
                        // so no further load runs. A null list leaves the flag as it was set
                        // above.
                        if (resultListtemp != null && resultListtemp.size() < limitPerRound) {
                            isEndSkip = true;
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers header, String result) {
                        super.failure(url, code, header, result);
                        loadProgress(false);
                        hideSwipeRefresh();

                        // After 2 s, error handling acts only when nothing is shown yet. If items
                        // are on screen, a failure only stops the spinner.
                        gHandler.postDelayed(() -> {
                            if (listMarketPlaceList == null || listMarketPlaceList.size() <= 0) {
                                // Code 0 marks the end, leaves an empty list and turns off
                                // pull-to-refresh.
                                if (code == 0) {
                                    Logg.i("case Failure := " + result + "  Code := " + code);
                                    isEndSkip = true;
                                    listMarketPlaceList = new ArrayList<>();
                                    setupWidget();
                                    if (mSwipeRefreshLayout == null) return;
                                    mSwipeRefreshLayout.setEnabled(false);
                                    mSwipeRefreshLayout.setRefreshing(false);


                                } else {
                                    // Other codes show the error header, with the parsed message
                                    // when the body is not empty. An empty body hides the message
                                    // area.
                                    if (result != null && !result.equals("")) {

                                        try {
                                            Gson mgGson = new Gson();
                                            // The error body is parsed into ErrorDialogModel for
                                            // the message. If parsing fails, an empty screen
                                            // shows the error header without a message.
                                            ErrorDialogModel dialogModel = mgGson.fromJson(result, ErrorDialogModel.class);
                                            if (listMarketPlaceList != null && listMarketPlaceList.size() > 0) {
                                                flowLayoutUtil.hideResultMessage();

                                            } else {
                                                flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state), mActivity.getString(R.string.result_error_header), ErrorUtils.getErrorMessage(mActivity, dialogModel));

                                            }


                                        } catch (Exception ignored) {
                                            if (listMarketPlaceList == null || listMarketPlaceList.size() <= 0) {
                                                flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state), mActivity.getString(R.string.result_error_header), "");
                                            }
                                        }
                                    } else {
                                        flowLayoutUtil.hideResultMessage();

                                    }
                                }

                            }

                        }, 2000);

                    }
                });


        // onRefreshData and onEventFilter reset hasFirst, so each reset allows one cached first
        // request.
        if (!hasFirst && isFirst) {
            hasFirst = true;
            httpRequest.cache(true);
        }

        // Sends the request. The callbacks above run later.
        httpRequest.build();
    }

    /**
     * First marks that loading may continue, then acts on the result. An empty list sets isEndSkip
     * and returns, and it clears the grid only when a keyword is set and this is the first page. A
     * non-empty list becomes listMarketPlaceList and goes to the adapter.
     */
    private void initAfterCallService(ArrayList<MarketPlaceListModel> listResult) {


        isLoadMore = true;
        if (listResult == null || listResult.size() <= 0) {
            isEndSkip = true;
            // With no keyword, an empty result leaves listMarketPlaceList and the adapter as they
            // were.
            if (mKeyword.length() > 0) {
                if (mPages == 0) {
                    listMarketPlaceList = new ArrayList<>();
                    setupWidget();
                }
            }
        } else {

            isEndSkip = false;
        }
        hideSwipeRefresh();
        if (isEndSkip) return;


        // This is the same list object as listData, so items appended to listData later also reach
        // this field.
        listMarketPlaceList = listResult;
        if (tvResult != null) {
            tvResult.setVisibility(View.GONE);
        }
        setupWidget();


    }

    /**
     * After a reset the adapter is null, so a new one is built around listMarketPlaceList and
     * attached. Otherwise the existing adapter is given the new list.
     */
    private void setupWidget() {
        if (marketPlaceListAdapter == null) {
            marketPlaceListAdapter = new MarketPlaceListAdapter(mActivity, listMarketPlaceList,agencyId,"saved_list");
            if (recyclerViewMarketPlaceList != null) {
                recyclerViewMarketPlaceList.setAdapter(marketPlaceListAdapter);

            }
        } else {
            marketPlaceListAdapter.setDataList(listMarketPlaceList);
        }

        setRecyclerViewOnClick();

        // The recycler view is null after unbinding, and this check keeps the listener from being
        // added then.
        if (recyclerViewMarketPlaceList != null && ((BaseAppCompatActivity) mActivity).isConnectInternet()) {
            // Each call replaces the scroll listener added by the previous call. No listener is
            // added while offline.
            if (mScrollListener != null) {
                recyclerViewMarketPlaceList.removeOnScrollListener(mScrollListener);
            }
            recyclerViewMarketPlaceList.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                    visibleItemCount = recyclerViewMarketPlaceList.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // Pull-to-refresh only while the list is scrolled to the top
                    final int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                    // For example, 4 children on screen starting at position 21 of 25 gives 25 >=
                    // 25, so isLoadMore is cleared at the bottom.
                    if (isLoadMore) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoadMore = false;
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

    private void hideSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Resets paging, both lists and the adapter, then loads page one with the current keyword. The
     * null adapter makes setupWidget build a fresh one.
     */
    public void onRefreshData() {
        marketPlaceListAdapter = null;
        hasFirst = false;
        isEndSkip = false;
        mPages = 0;
        listMarketPlaceList = new ArrayList<>();
        listData = new ArrayList<>();
        loadData(true, mKeyword);

    }


    /**
     * Delivered through the Otto bus only while this fragment is registered on it. Stores the new
     * keyword, then runs the same reset and first-page load as onRefreshData.
     */
    @Subscribe
    public void onEventFilter(EventFilterFriend event) {
        if (event != null) {
            mKeyword = event.getS().toString();
            marketPlaceListAdapter = null;
            hasFirst = false;
            isEndSkip = false;
            mPages = 0;
            listMarketPlaceList = new ArrayList<>();
            listData = new ArrayList<>();
            loadData(true, mKeyword);

        }
    }

    /**
     * Clears the keyword without reloading, so the next reset loads the list unfiltered.
     */
    public void setKeywordDefault() {
        mKeyword = "";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        httpRequest.disconnect();
    }

    /**
     * Shows or hides the pull-to-refresh spinner as the load indicator, and does nothing once the
     * view is unbound.
     */
    private void loadProgress(boolean isProgress) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(isProgress);
        }


    }

    /**
     * Sends a DELETE for one saved item, with the device locale added as a part. The result is
     * only logged. This request is not stored in httpRequest, so destroying the view does not
     * disconnect it.
     */
    public void sendRemovedSaved(String item_id) {

        String MethodName = UrlModel.getUrlFavoriteMarketDetail(item_id);

        HttpParams httpParams = new HttpParams();
        httpParams.addPart("device_locale", UserLogin.GetLocale(mActivity));


        new HttpRequest.Builder()
                .with(mActivity)
                .load(MethodName)
                .params(httpParams)
                .method(HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers header, String result) {
                        Logg.i("ResultSaved:= " + code + ", result:= " + result);
                    }


                    @Override
                    public void failure(String url, int code, Headers header, String result) {
                        super.failure(url, code, header, result);
                        Logg.w("ResultSaved:= " + code + ", result:= " + result);

                    }
                })
                .build();
    }
}
