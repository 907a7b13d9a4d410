/*
 * Shows one interest category's brands in a paged RecyclerView, or the user's followed brands when
 * the category id is 0, and lets the user follow single brands or the whole category. newInstance
 * packs the category as Gson JSON, plus a tab position, into the arguments. createLayout unpacks
 * them; init then builds the adapter and its tap handlers, setup wires the list, scroll paging and
 * swipe refresh, and loadInterested fetches the first page. List loads and single-brand follow
 * calls share the httpRequest field, and a follow call disconnects whatever request that field
 * holds. Follow results update the adapter and the follow tags saved through UserLogin; category
 * changes also post an EventUpdateFavouriteBrand on the bus.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventUpdateFavouriteBrand;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentBrandBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleInterestedModel;
import com.evrelio.of.deb.whatsalethailand.mvp.MainSubscription;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSaleBrandListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity2;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

import java.util.ArrayList;

import okhttp3.Headers;

public class BrandListFragment extends BaseFragment {

    /**
     * Argument key for the category, serialized to JSON by newInstance and parsed back in
     * createLayout.
     */
    public static final String KEY_DATA = "BrandList@Data";
    /**
     * Argument key for the caller's position, which is sent back in EventUpdateFavouriteBrand when
     * the category follow state changes.
     */
    public static final String KEY_POSITION = "BrandList@Position";

    /**
     * Passing the data through arguments keeps the category available if the framework recreates
     * the fragment; the model must therefore round-trip through Gson.
     */
    public static BrandListFragment newInstance(WhatsaleInterestedModel item, int position) {
        BrandListFragment fragment = new BrandListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, new Gson().toJson(item));
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    //region ::::: Variables :::::
    FragmentBrandBinding binding;

    /**
     * Owns the displayed rows; taps on a row or on its heart come back through the two listeners
     * set in init.
     */
    private WhatSaleBrandListAdapter adapter;

    /**
     * Shared by setup and the scroll listener, which reads its item count and first visible
     * position to detect the end of the list.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Holds the last request built, either a list load or a brand follow call;
     * callFollowBrandService disconnects it before replacing it.
     */
    HttpRequest.Builder httpRequest;
    //endregion

    //region Members
    private int pastVisiblesItems;
    /**
     * These three counts are refreshed on every scroll event and only read there.
     */
    private int totalItemCount;
    private int visibleItemCount;
    /**
     * mSkip is the item offset sent to the list url: 0 on refresh, then 25, 50, 75 for each
     * further page.
     */
    private int mSkip = 0;
    /**
     * Never reassigned in this class, so refreshes pass it as top while load-more calls pass an
     * empty string directly.
     */
    private String mTop = "";
    /**
     * Gate for paging. A page response (network or cache) sets it, and the scroll listener clears
     * it as it starts the next page, so each response allows only one next-page request.
     */
    private boolean isLoadMore = false;
    /**
     * True when the last response had no rows; the callbacks then stop after their single
     * setupWidget call.
     */
    private boolean isEndSkip = false;
    //endregion

    //region ::::: Properties :::::
    Fragment fragment;

    /**
     * Category parsed from the arguments. Id 0 switches the fragment to the user's followed
     * brands, which hides the category button and turns off paging and caching.
     */
    private WhatsaleInterestedModel item;
    private int position;
    /**
     * Recomputed on every heart tap and passed on as isFollow: true sends POST, false sends
     * DELETE.
     */
    boolean isFavourite;

    /**
     * Tags of followed brands, read from UserLogin and written back to it as a JSON string array.
     */
    ArrayList<String> itemsFollowing;
    /**
     * Holds only the last page parsed from a response, not the whole list; setupWidget hands it to
     * the adapter.
     */
    private ArrayList<WhatSaleAgencyModel> itemModel;
    //endregion

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        // Bound to the already-inflated root view; this must run first because every later step
        // reaches its views through the binding.
        binding = DataBindingUtil.bind(this.rootView);

        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        // The category must be parsed before init and setup, because both read its id, name and
        // favourite flag.
        item = new Gson().fromJson(getArguments().getString(KEY_DATA), WhatsaleInterestedModel.class);
        itemsFollowing = new Gson().fromJson(UserLogin.GetFollowing(mActivity), new TypeToken<ArrayList<String>>() {
        }.getType());
        position = getArguments().getInt(KEY_POSITION);

        init();
        setup();
        // The first load starts at offset 0; the swipe spinner switched on in setup stays on until
        // a callback stops it.
        loadInterested(true, mTop);

        // This registration is undone in onDestroy.
        BusProvider.getInstance().register(this);
    }

    /*******************************************************************************************************************************
     * SETUP METHODS
     ******************************************************************************************************************************/
    private void init() {
        this.isFavourite = false;

        this.adapter = new WhatSaleBrandListAdapter(mActivity);
        // Row tap logs an analytics event labelled "<agencyId|agencyName>" and opens
        // PromotionListActivity2 with the brand's name, tag, image and favourite flag, plus the
        // category's non-English name.
        this.adapter.setOnTabItemListener(new OnTabIFragmentItemListener() {
            @Override
            public void onTabItemListener(View view, int position, boolean hasInterested) {
                // analytics
                AnalyticsUtils.sendAnalyticsEvent("Brands list", "Click Brands",
                        String.format("<%1$s|%2$s>", adapter.getDataPosition(position).getAgencyID(), adapter.getDataPosition(position).getAgencyName()));

                Bundle bundle = new Bundle();
                bundle.putString("store_name", adapter.getDataPosition(position).getAgencyName());
                bundle.putString("store_key", adapter.getDataPosition(position).getTag());
                bundle.putString("store_image", adapter.getDataPosition(position).getAgencyImageUrl());
                bundle.putBoolean("store_agency", adapter.getDataPosition(position).getIsFavourite());
                bundle.putString("store_cat", item.getName());
                Intent intent = new Intent(mActivity, PromotionListActivity2.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        this.adapter.setOnTabFavouriteListener(new OnTabIFragmentItemListener() {
            @Override
            public void onTabItemListener(View view, int position, boolean hasInterested) {
                // follow only when neither the category nor the brand is followed yet, otherwise unfollow
                isFavourite = !item.isFavourite() && !adapter.getDataPosition(position).getIsFavourite();
                // The agency id goes through Integer.valueOf and ValidateUtils.value to become the
                // string id the follow url needs. The row position is kept so the callback can
                // update that row.
                callFollowBrandService(mActivity, ValidateUtils.value(Integer.valueOf(adapter.getDataPosition(position).getAgencyID())), position, isFavourite);
            }
        });

        layoutManager = new LinearLayoutManager(mActivity);
    }

    private void setup() {
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Paging is attached only for real categories; the id-0 list is loaded once per refresh.
        if ((binding.recyclerView != null) && (item.getId() != 0)) {
            binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();


                    if (isLoadMore) {
                        // Worked example: with 25 rows loaded, 10 children on screen and the first
                        // visible row at position 15, 10 + 15 = 25 reaches the total, so the next
                        // page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // The gate is cleared before the request so further scroll events do
                            // nothing until a response sets it again.
                            isLoadMore = false;
                            loadInterested(false, "");
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        // swipe to refresh
        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        // The spinner is switched on before the first load; success, cache and the delayed failure
        // handler turn it off.
        binding.mSwipeRefreshLayout.setRefreshing(true);
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadInterested(true, mTop);
        });

        // The initial label uses the category's own agencies count; setupWidget later replaces it
        // with the adapter's row count.
        if (item.getId() != 0)
            binding.tvCategory.setText(String.format("%1$s (%2$s)", (LanguageUtils.isEnglish(mActivity) ? item.getName_en() : item.getName()), item.getAgencies()));

        if (item.getId() == 0)
            ViewUtils.gone(binding.btnFavourite);
        else
            ViewUtils.visible(binding.btnFavourite);

        // set btn favourite
        setupFollowBtn();
    }

    private void setupFollowBtn() {
        // The button is filled red with white text and icon when the whole category is followed,
        // and outlined red with primary-colour text otherwise.
        if (item.isFavourite()) {
            binding.btnFavourite.setBackgroundResource(R.drawable.round_red_active);
            binding.tvFavourite.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            binding.imageFavourite.setImageResource(R.drawable.ic_like_inactive_white);
            binding.tvFavourite.setText(getString(R.string.brands_favourited));
        } else {
            binding.btnFavourite.setBackgroundResource(R.drawable.round_red);
            binding.tvFavourite.setTextColor(ContextCompat.getColor(mActivity, R.color.primary));
            binding.imageFavourite.setImageResource(R.drawable.ic_like_active);
            binding.tvFavourite.setText(getString(R.string.brands_favourite_all));
        }
    }

    /**
     * After a refresh the adapter's data is replaced, together with the category's favourite flag
     * so rows can show as followed. After a load-more the page is appended.
     */
    private void setupWidget(boolean isRefresh) {
        if (isRefresh) {
            adapter.setData(itemModel, item.isFavourite());
            // The empty-state message is shown only after a refresh; an empty further page simply
            // appends nothing.
            if ((itemModel == null) || (itemModel.size() == 0)) {
                flowLayoutUtil.getResultMessageCustom(Constant.STATE_EMPTY_BRAND_DATA);
            } else {
                flowLayoutUtil.hideResultMessage();
            }
        } else {
            adapter.addItem(itemModel);
        }

        // for updated label counts
        binding.tvCategory.setText(String.format("%1$s (%2$s)", (LanguageUtils.isEnglish(mActivity) ? item.getName_en() : item.getName()), adapter.getData().size()));
    }

    /**
     * Loads the brand list of the category, or of the user when the category id is 0
     *
     * @param isRefresh reload from the first page instead of the next one
     * @param top       passed on to the list url
     */
    private void loadInterested(boolean isRefresh, String top) {
        // The offset is moved first, so the failure callback can step a failed further page back
        // by 25.
        if (isRefresh)
            mSkip = 0;
        else
            mSkip = mSkip + 25;


        // show dialog
        ((BaseAppCompatActivity) mActivity).getDialog(true, false);

        // Category id 0 selects the user's followed brands; any other id selects that category's
        // list at offset mSkip.
        String url = ((item.getId() == 0) ?
                UrlModel.getInterestedAgencyListByUserUrl()
                :
                UrlModel.getInterestedAgencyListUrl(ValidateUtils.value(Integer.valueOf(item.getId())), "", mSkip, top));

        httpRequest = new HttpRequest.Builder().with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int code, Headers headers, String body) {
                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);

                        // The body is parsed as a JSON array of agency objects; a null or empty
                        // result counts as the end of the list.
                        itemModel = new Gson().fromJson(body, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {
                        }.getType());

                        // hide refresh layout
                        binding.mSwipeRefreshLayout.setRefreshing(false);

                        // This is set for every response, including an empty one, so the next
                        // scroll that reaches the end asks for the following offset again.
                        isLoadMore = true;

                        // set data list
                        if ((itemModel != null) && (itemModel.size() > 0)) {
                            isEndSkip = false;
                        } else {
                            isEndSkip = true;

                            // On a refresh this clears the list and shows the empty message; the
                            // return below keeps setupWidget from running a second time.
                            setupWidget(isRefresh);
                        }
                        if (isEndSkip) return;
                        setupWidget(isRefresh);
                    }

                    @Override
                    public void failure(String tag, int code, Headers headers, String body) {
                        super.failure(tag, code, headers, body);
                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        // A failed further page is asked for again on the next scroll, unless
                        // the cache callback has already shown it.
                        if (!isRefresh && !isLoadMore) {
                            // Example: if the request for offset 50 fails, mSkip falls back to 25,
                            // and the next scroll adds 25 to ask for 50 again.
                            mSkip = mSkip - 25;
                            isLoadMore = true;
                        }
                        // The spinner is stopped after 2000 ms; the delayed task does nothing if
                        // the refresh layout reference is null by then.
                        gHandler.postDelayed(() -> {
                            if (binding.mSwipeRefreshLayout == null)
                                return;
                            binding.mSwipeRefreshLayout.setRefreshing(false);
                        }, 2000);
                    }

                    @Override
                    public void cache(String tag, String cache) {
                        super.cache(tag, cache);

                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);

                        // Same handling as a network success, but fed from the cached body;
                        // caching is switched on below only for real categories.
                        itemModel = new Gson().fromJson(cache, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {
                        }.getType());

                        // hide refresh layout
                        binding.mSwipeRefreshLayout.setRefreshing(false);

                        isLoadMore = true;

                        // set data list
                        if ((itemModel != null) && (itemModel.size() > 0)) {
                            isEndSkip = false;
                        } else {
                            isEndSkip = true;

                            setupWidget(isRefresh);
                        }
                        if (isEndSkip) return;
                        setupWidget(isRefresh);
                    }
                });
        // Cached responses are enabled only for category lists, not for the user's followed
        // brands.
        if (item.getId() != 0)
            httpRequest.cache();

        httpRequest.build();
    }

    /*******************************************************************************************************************************
     * SERVICE METHODS
     ******************************************************************************************************************************/
    private void callFollowBrandService(Context mActivity, String agencyId, int position, boolean isFollow) {
        String url = UrlModel.getUrlFollow(agencyId);

        // show dialog
        ((BaseAppCompatActivity) mActivity).getDialog(true);

        // Stops any running list load or earlier follow call before the field is reused for this
        // request.
        if (httpRequest != null)
            httpRequest.disconnect();


        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int code, Headers headers, String body) {
                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        try {
                            // The row's heart state changes only after the server accepts the
                            // call.
                            adapter.getDataPosition(position).setIsFavourite(isFollow);

                            // If the user unfollows one brand while the whole category is
                            // followed, a category unfollow is sent too; once that succeeds, the
                            // button and rows leave the followed state.
                            if (!isFollow) {
                                // for follow all
                                if (item.isFavourite()) {
                                    callFollowAllService(mActivity, ValidateUtils.value(Integer.valueOf(item.getId())), isFollow);
                                }
                            }

                            if (!isFollow) {
                                // Unfollowing removes only the first tag that matches the brand's
                                // tag ignoring case, then saves the list; following appends the
                                // tag and saves.
                                for (int i = 0; i < itemsFollowing.size(); i++) {
                                    if (adapter.getDataPosition(position).getTag().equalsIgnoreCase(itemsFollowing.get(i))) {
                                        itemsFollowing.remove(i);
                                        UserLogin.SetFollowing(mActivity, new Gson().toJson(itemsFollowing));
                                        break;
                                    }
                                }
                            } else {
                                itemsFollowing.add(adapter.getDataPosition(position).getTag());
                                UserLogin.SetFollowing(mActivity, new Gson().toJson(itemsFollowing));
                            }

                            // The id-0 list shows followed brands, so it is reloaded from the
                            // start to drop or add rows; a category list is only redrawn.
                            if (item.getId() == 0) {
                                loadInterested(true, "");
                            } else {
                                // update adapter
                                adapter.setData(adapter.getData(), item.isFavourite());
                            }

                            // update monitor view
                            MainSubscription.getInstance().updateMonitorView("follow");
                        } catch (Exception e) {
                            // An exception in these updates is printed and the remaining steps are
                            // skipped, so the row flag may already have changed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String tag, int code, Headers headers, String body) {
                        super.failure(tag, code, headers, body);
                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                    }
                }).build();
    }

    /**
     * Follows or unfollows the whole category. Unlike the brand call it builds its own request, so
     * it neither cancels httpRequest nor is cancelled through it.
     */
    private void callFollowAllService(Context mActivity, String categoryId, boolean isFollow) {
        String url = UrlModel.getUrlFollowCategory(categoryId);

        // show dialog
        ((BaseAppCompatActivity) mActivity).getDialog(true, false);

        new HttpRequest.Builder().with(mActivity)
                .load(url)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int code, Headers headers, String body) {
                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        try {
                            // post to update
                            item.setFavourite(isFollow);
                            adapter.setFavourite(item.isFavourite());
                            BusProvider.getInstance().post(new EventUpdateFavouriteBrand(isFollow, position));
                            setupFollowBtn();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String tag, int code, Headers headers, String body) {
                        super.failure(tag, code, headers, body);
                        // dismiss dialog
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                    }
                }).build();
    }

    /*******************************************************************************************************************************
     * VIEW METHODS
     ******************************************************************************************************************************/
    @OnClick(R.id.btn_favourite)
    public void onClickFavourite() {
        // Requests the opposite of the category's current state, so each press toggles it.
        callFollowAllService(mActivity, ValidateUtils.value(Integer.valueOf(item.getId())), !item.isFavourite());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of createLayout.
        BusProvider.getInstance().unregister(this);
    }
}
