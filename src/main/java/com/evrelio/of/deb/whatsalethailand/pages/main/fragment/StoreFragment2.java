/*
 * Shows brand categories, with a favourite-brands entry on top, and opens a full-screen right-side
 * drawer holding a brand list for the tapped category. On creation it fetches the user's followed
 * agencies, and that response's callbacks then fetch the category list. setupWidget combines the
 * two by prepending a pseudo entry whose agency count is the size of the followed list, then hands
 * the result to the adapter. The field itemModel is shared state: once setupWidget has run, its
 * indices match adapter positions, and the tap, follow and event-bus handlers all index it by
 * those positions. Follow toggles go to the server as POST or DELETE, and the list changes only on
 * success.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.DelayUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventUpdateFavouriteBrand;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentStore2Binding;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleInterestedModel;
import com.evrelio.of.deb.whatsalethailand.mvp.MainSubscription;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.StoreCategoryAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import okhttp3.Headers;

public class StoreFragment2 extends BaseFragment {

    private StoreCategoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Bound in createLayout to the root view that BaseFragment inflates from getLayoutResource.
     */
    FragmentStore2Binding binding;
    FragmentManager fragmentManager;
    /**
     * These two fields and brandListFragment are reassigned on every tap that opens the drawer.
     */
    FragmentTransaction fragmentTransaction;
    Fragment brandListFragment;
    // 99 means no category drawer is open
    private int current_position = 99;

    /**
     * Holds the raw server list between parsing and setupWidget, then the displayed list whose
     * index 0 is the favourites entry and whose index i+1 is server category i.
     */
    private ArrayList<WhatsaleInterestedModel> itemModel;

    /**
     * Followed agencies from the first request; this class only reads its size, as the favourites
     * entry's agency count.
     */
    private ArrayList<WhatsaleInterestedModel> interestedModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store2;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AnalyticsUtils.sendAnalyticsScreen("Brands");

        binding = DataBindingUtil.bind(rootView);

        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        // init must run before setup, because setup attaches the adapter and layout manager that
        // init creates.
        init();
        setup();

        // Starts the request chain: followed agencies first, then categories.
        loadInterested();

    }

    private void init() {

        adapter = new StoreCategoryAdapter(mActivity);
        layoutManager = new LinearLayoutManager(mActivity);
    }

    private void setup() {
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));//refresh bar color

        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));//background color

        binding.mSwipeRefreshLayout.setRefreshing(false); //visable false

        // Pull-to-refresh reruns the whole chain, so the favourites count and the category list
        // are both fetched again.
        binding.mSwipeRefreshLayout.setOnRefreshListener(this::loadInterested);

        adapter.setOnTabItemListener((view, position, item) -> {
            // A second tap on the category whose drawer is open acts as a close. For example,
            // tapping position 3 opens it and tapping 3 again closes the drawer and clears the
            // marker.
            if (current_position == position) {
                binding.drawerLayout2.closeDrawer(Gravity.RIGHT);
                current_position = 99;

                return;
            }


            // Id 0 can only be the pseudo entry built in setupWidget, so it gets its own analytics
            // event.
            if (itemModel.get(position).getId() == 0) {
                AnalyticsUtils.sendAnalyticsEvent("Favorite brands", "Click Your Favorite Brands");
            } else {
                // The label joins id and name, so id 12 named Shoes gives "<12|Shoes>".
                AnalyticsUtils.sendAnalyticsEvent("Category list", "Click category", String.format("<%1$s|%2$s>", itemModel.get(position).getId(), itemModel.get(position).getName()));
            }

            current_position = position;
            fragmentManager = getFragmentManager();

            fragmentTransaction = fragmentManager.beginTransaction();
            // Passes the chosen category and its adapter position to the new brand list.
            brandListFragment = BrandListFragment.newInstance(itemModel.get(position), position);
            // The brand list replaces any earlier one in the container for every tap that opens the drawer.
            fragmentTransaction.replace(R.id.content_menu_store, brandListFragment);
            fragmentTransaction.commit();

            binding.drawerLayout2.openDrawer(Gravity.RIGHT);

            // The adapter learns the selected position only after a short delay, once the drawer
            // has started opening.
            DelayUtils.handler(() -> adapter.setOnCurrentPosition(position, itemModel), .5);

        });

        // Sends the opposite of the row's current flag: a favourited category is unfollowed, and
        // any other is followed. The id is converted to a string for the URL.
        adapter.setOnTabFollowListener((view, position, item) -> callFollowAllService(mActivity
                , ValidateUtils.value(itemModel.get(position).getId()), position, !itemModel.get(position).isFavourite()));

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                mActivity,
                binding.drawerLayout2,
                R.string.hello_world,
                R.string.hello_world
        );
        // The toggle is registered as the drawer listener; a second listener is added further
        // down.
        binding.drawerLayout2.setDrawerListener(toggle);
        binding.drawerLayout2.setScrimColor(Color.TRANSPARENT);
        // Locked closed, so the user cannot swipe the drawer open; only the openDrawer and
        // closeDrawer calls in the tap listener move it.
        binding.drawerLayout2.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) binding.menuStore.getLayoutParams();
        // The drawer panel is as wide as the screen, so with the transparent scrim the brand list
        // fully covers the category list.
        params.width = ScreenUtils.getScreenWidth(mActivity);
        binding.menuStore.setLayoutParams(params);

        binding.drawerLayout2.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Lets the adapter clear its selected state whenever the drawer finishes closing.
                adapter.setOnDrawerClosed(itemModel);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    private void setupWidget() {

        // Called from network callbacks, so the host activity may already be gone or finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        // Pseudo category with id 0 for the user's favourite brands, shown first
        WhatsaleInterestedModel modelFollow = new WhatsaleInterestedModel();
        modelFollow.setId(0);
        modelFollow.setName(mActivity.getString(R.string.brands_your_favourite_brands));
        modelFollow.setName_en(mActivity.getString(R.string.brands_your_favourite_brands));
        modelFollow.setName_th(mActivity.getString(R.string.brands_your_favourite_brands));
        // The favourites row shows how many agencies the user follows; five followed agencies
        // gives a count of 5.
        modelFollow.setAgencies(interestedModel.size());

        ArrayList<WhatsaleInterestedModel> item = new ArrayList<>();
        item.add(modelFollow);

        // Copies each server category after the pseudo entry, logs a view event for it, and logs
        // an extra event when it is already favourited.
        for (int i = 0; i < itemModel.size(); i++) {
            item.add(itemModel.get(i));

            AnalyticsUtils.sendAnalyticsEvent("Category list", "View category"
                    , String.format("<%1$s|%2$s>", itemModel.get(i).getId(), itemModel.get(i).getName()));

            if (itemModel.get(i).isFavourite())
                AnalyticsUtils.sendAnalyticsEvent("Category list"
                        , "View Favorite all"
                        , String.format("<%1$s|%2$s>", itemModel.get(i).getId()
                                , itemModel.get(i).getName()));

        }

        // From here on, itemModel and the adapter share indexing, which the tap, follow and event
        // handlers rely on.
        itemModel = item;
        adapter.addItem(item);

    }

    private void loadInterested() {
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        final String url = UrlModel.getInterestedAgencyListByUserUrl();

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache()
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String body) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        interestedModel = new Gson().fromJson(body, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {
                        }.getType());

                        binding.mSwipeRefreshLayout.setRefreshing(false);

                        // Categories are requested only after this list arrives, because
                        // setupWidget reads its size.
                        loadCategory();

                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String body) {
                        super.failure(url, code, headers, body);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        // Stops the refresh indicator after 2000 ms. The null check skips this if
                        // the layout no longer has the view.
                        gHandler.postDelayed(() -> {
                            if (binding.mSwipeRefreshLayout == null) return;

                            binding.mSwipeRefreshLayout.setRefreshing(false);
                        }, 2000);
                    }

                    @Override
                    public void cache(String url, String body) {
                        // A cached body takes the same path as a network response, including
                        // starting the category request.
                        super.cache(url, body);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        interestedModel = new Gson().fromJson(body, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {
                        }.getType());

                        binding.mSwipeRefreshLayout.setRefreshing(false);

                        loadCategory();
                    }
                }).build();
    }

    private void loadCategory() {

        final String url = UrlModel.getInterestedListUrl();
        Logg.i(url);

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .cache()
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String body) {
                        // Replaces itemModel with the raw list, dropping any earlier favourites
                        // entry; setupWidget adds it back.
                        itemModel = new Gson().fromJson(body, new TypeToken<ArrayList<WhatsaleInterestedModel>>() {
                        }.getType());

                        binding.mSwipeRefreshLayout.setRefreshing(false);

                        // The network response rebuilds the list with the favourites entry.
                        setupWidget();
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String body) {
                        super.failure(url, code, headers, body);
                        gHandler.postDelayed(() -> {
                            if (binding.mSwipeRefreshLayout == null) return;

                            binding.mSwipeRefreshLayout.setRefreshing(false);
                        }, 2000);
                    }

                    @Override
                    public void cache(String url, String body) {
                        super.cache(url, body);
                        binding.mSwipeRefreshLayout.setRefreshing(false);
                        // A cached body that fails to parse is logged instead of being thrown, and
                        // setupWidget is skipped for it.
                        try {
                            itemModel = new Gson().fromJson(body, new TypeToken<ArrayList<WhatsaleInterestedModel>>() {
                            }.getType());
                            setupWidget();
                        } catch (Exception e) {
                            Logg.w("Exception:= " + e);
                        }

                    }
                }).build();
    }

    /**
     * The mActivity parameter shadows the field. Position indexes itemModel in the adapter's
     * indexing.
     */
    private void callFollowAllService(Context mActivity, String id, int position, boolean isFollow) {
        final String url = UrlModel.getUrlFollowCategory(id);

        ((BaseAppCompatActivity) mActivity).getDialog(true);

        // The action label depends on direction: following logs "Click Favorited", and unfollowing
        // logs "View Favorited".
        AnalyticsUtils.sendAnalyticsEvent("Category list", isFollow ? "Click Favorited" : "View Favorited", String.format("<%1$s|%2$s>", itemModel.get(position).getId(), itemModel.get(position).getName()));

        if (isFollow)
            AnalyticsUtils.sendAnalyticsEvent("Category list"
                    , "Click Favorite all"
                    , String.format("<%1$s|%2$s>", itemModel.get(position).getId()
                            , itemModel.get(position).getName()));

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String body) {
                        try {
                            ((BaseAppCompatActivity) mActivity).getDialog(false);
                            // The flag changes only after the server accepts the request, so the
                            // row shows only confirmed state. Any exception while updating is
                            // printed, not thrown.
                            itemModel.get(position).setFavourite(isFollow);
                            adapter.setItem(itemModel);
                            // Tells other subscribers that a follow changed, so their views can
                            // refresh.
                            MainSubscription.getInstance().updateMonitorView("follow");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String body) {
                        super.failure(url, code, headers, body);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                    }
                })
                .build();
    }

    /**
     * Otto subscriber. The event position indexes itemModel directly, so it must use the adapter's
     * indexing, where the favourites entry is at 0. A null event is ignored.
     */
    @Subscribe
    public void EventUpdateFavouriteBrand(EventUpdateFavouriteBrand event) {

        if (event == null) return;

        itemModel.get(event.getPosition()).setFavourite(event.isFavourite());

        adapter.setItem(itemModel);

    }

}
