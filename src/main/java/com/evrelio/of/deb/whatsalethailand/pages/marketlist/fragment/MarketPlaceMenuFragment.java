/*
 * Loads the marketplace category menu over HTTP, shows it in a vertical list, and tells the rest
 * of the screen which category is active by posting EventMarketPlaceChangeCategory on the bus. The
 * request may answer twice, first from cache and then from the network, and each answer replaces
 * the list and reruns setupData. In dashboard mode, a category passed in the arguments is
 * preselected, scrolled to and announced, but only for network data. Otherwise the first category
 * is announced with a null id. Tapping a row hides the keyboard, logs an analytics event and
 * announces that category.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventMarketPlaceChangeCategory;
import com.evrelio.of.deb.whatsalethailand.control.FullyLinearLayoutManager;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter.MarketPlaceMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class MarketPlaceMenuFragment extends BaseFragment {

    @BindView(R.id.recycler_view_market_place_list)
    RecyclerView recyclerViewMarketPlaceList;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MarketPlaceMenuAdapter marketPlaceMenuAdapter;
    private ArrayList<MarketPlaceMenuModel> listMarketPlaceMenu;
    private boolean isDashboard = false;

    @Override
    protected int getLayoutResource() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.fragment_market_place_menu_recycler;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here; when the flag is missing, non-dashboard mode is
        // used.
        isDashboard = getArguments().getBoolean(MarketPlaceActivity.KEY_IS_DASHBOARD, false);

        // Pull-to-refresh is switched off, so the swipe layout never triggers a reload.
        mSwipeRefreshLayout.setEnabled(false);

        // The adapter starts with a null list and reports zero rows until loadData delivers data.
        marketPlaceMenuAdapter = new MarketPlaceMenuAdapter(mActivity, null);
        recyclerViewMarketPlaceList.setLayoutManager(new FullyLinearLayoutManager(mActivity));
        recyclerViewMarketPlaceList.setAdapter(marketPlaceMenuAdapter);

        loadData();

    }

    private void loadData() {
        String url = UrlModel.getUrlMarketPlaceMenu(AppSetting.CONFIG_MENU, AppSetting.APP_ID_FACEBOOK);
        // onDestroy disconnects this request, so it must be built before the fragment is
        // destroyed.
        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache()
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String responseString) {
                        // The body is parsed as a JSON array of MarketPlaceMenuModel and replaces
                        // any list that came from cache.
                        listMarketPlaceMenu = new Gson().fromJson(responseString, new TypeToken<List<MarketPlaceMenuModel>>() {}.getType());
                        setupData(false);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String errorString) {
                        super.failure(url, statusCode, headers, errorString);
                        // On failure only the status code is logged, and the list stays as it was.
                        Logg.e(String.valueOf(statusCode));
                    }

                    @Override
                    public void cache(String url, String cacheString) {
                        super.cache(url, cacheString);
                        listMarketPlaceMenu = new Gson().fromJson(cacheString, new TypeToken<List<MarketPlaceMenuModel>>() {}.getType());
                        setupData(true);
                    }
                });
        httpRequest.build();
    }

    private void setupData(boolean is_chache) {
        if (isDashboard) {
            String cate = getArguments().getString(MarketPlaceActivity.KEY_CATE);
            // Cached data, or a missing category, takes the plain path: no row is preselected and
            // no event is posted, so preselection waits for the network answer.
            if (cate == null||is_chache) {
                marketPlaceMenuAdapter.setDataList(listMarketPlaceMenu);
            } else {
                marketPlaceMenuAdapter.setDataList(listMarketPlaceMenu, cate);
                // Finds the first row whose id equals the lowercased category. For cate "Food" and
                // ids ["deal","food"], it scrolls to index 1 and announces that row. If no row
                // matches, nothing is scrolled or posted.
                for (int i = 0; i < listMarketPlaceMenu.size(); i++) {
                    if (cate.toLowerCase().equals(listMarketPlaceMenu.get(i).getId())) {
                        recyclerViewMarketPlaceList.smoothScrollToPosition(i);
                        initBusPushData(i, false);
                        break;
                    }
                }
            }
        } else {
            // Announces row 0 with firstTime true, so the event carries a null id. The event reads
            // the list 100 ms later, so calling this before setDataList does not matter.
            initBusPushData(0, true);
            marketPlaceMenuAdapter.setDataList(listMarketPlaceMenu);
        }
        marketPlaceMenuAdapter.notifyDataSetChanged();

        // Each data delivery replaces the previous listener. Rows pick up the new one when they
        // are rebound after the notify above.
        marketPlaceMenuAdapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int position) {
                // Check if no view has focus:
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusView = getActivity().getCurrentFocus();
                if (focusView != null) {
                    inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
                // The analytics label joins the row id and the name from getName_en with "|".
                AnalyticsUtils.sendAnalyticsEvent(MarketPlaceActivity.SCREEN, "Click BZB Category", listMarketPlaceMenu.get(position).getId()+"|"+listMarketPlaceMenu.get(position).getName_en());
                initBusPushData(position, false);
            }
        });
    }

    private void initBusPushData(final int position, final boolean firstTime) {
        // The event is posted 100 ms later on the main thread and reads listMarketPlaceMenu at
        // that moment, so if the list is replaced in between, the newer list is used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An index past the end posts nothing, and that includes index 0 of an
                        // empty list.
                        if (position >= listMarketPlaceMenu.size()) {
                            return;
                        }
                        // firstTime sends a null id instead of the row's id; the other event
                        // fields still come from that row.
                        String id = (firstTime) ? null : listMarketPlaceMenu.get(position).getId();
                        BusProvider.getInstance().post(new EventMarketPlaceChangeCategory(id,
                                listMarketPlaceMenu.get(position).getList_config(),
                                listMarketPlaceMenu.get(position).getImage_url(),
                                listMarketPlaceMenu.get(position).getName_en())
                        );
                    }
                });
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The menu request is disconnected when the fragment is destroyed, which ties the
        // request's lifetime to the fragment's.
        httpRequest.disconnect();
    }
}
