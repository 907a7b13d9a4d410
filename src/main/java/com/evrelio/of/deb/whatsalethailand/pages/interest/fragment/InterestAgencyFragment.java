/*
 * Shows a single-column list of agencies for one category, loaded with a token header from a paged
 * URL, and lets the user filter it by name and follow or unfollow the whole category. createLayout
 * reads the fragment arguments, builds the letter strip and starts the first load. Each successful
 * response is parsed with Gson into whatsaleInterestedlist. setupWidget then hands that list to
 * the adapter and wires the follow toggle and the search box. Typing filters the already-loaded
 * list in memory without a new request. Load errors are shown through flowLayoutUtil, and a failed
 * follow request reverts the toggle.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;
import com.evrelio.of.deb.whatsalethailand.pages.interest.adapter.InterestAgencyAdapter;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class InterestAgencyFragment extends BaseFragment {
    @BindView(R.id.recycler_view_interested_list)
    FastScrollRecyclerView recyclerViewInterestedList;
    @BindView(R.id.editSearch)
    public CustomEditText editSearch;
    @BindView(R.id.content_follow_status)
    LinearLayout contentFollowStatus;
    @BindView(R.id.tv_follow_status)
    TextView tvFollowStatus;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tv_brands_count)
    TextView tvBrandsCount;
    @BindView(R.id.itemAgency)
    TextView itemAgency;
    @BindView(R.id.content_atoz)
    LinearLayout contentAtoZ;
    /**
     * Holds the agencies loaded since the last refresh. It is the list given to the adapter and
     * the source for the in-memory search filter.
     */
    protected ArrayList<WhatSaleAgencyModel> whatsaleInterestedlist;
    private InterestAgencyAdapter interestAdapter;
    GridLayoutManager mLayoutManager;
    ProgressDialog gDialog;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;


    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    private int mSkip = 0;
    private boolean isLoadMore = false;
    private boolean isEndSkip = false;
    private String mCategory = "";
    private String nameGA = "";
    /**
     * Arrives as the "top" argument. It is sent in the list URL and also parsed as an integer for
     * the brand count label.
     */
    private String mTop = "";
    /**
     * Latest search box text. It is also sent in the list URL, so a reload after typing asks the
     * server with the same keyword.
     */
    private String keyword = "";
    /**
     * Current follow state of the category. The toggle flips it before its request is sent, and
     * the follow failure callback sets it back to the opposite of what was requested.
     */
    private boolean isFavorite = false;

    /**
     * Packs the arguments under the keys createLayout reads back. cnt must be a decimal integer
     * string, because createLayout parses it with Integer.valueOf, which throws
     * NumberFormatException on anything else. name is only shown as the heading text.
     */
    public static Fragment newInstance(String ctgrId, String cnt, String name,String gaName, boolean favorite) {
        Fragment fragment = new InterestAgencyFragment();
        Bundle b = new Bundle();
        b.putString("category", ctgrId);
        b.putString("top", cnt);
        b.putString("name", name);
        b.putBoolean("isFavorite", favorite);
        b.putString("nameGA", gaName);

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        // Runs as a side effect of supplying the layout id. The soft keyboard starts hidden, and
        // the window resizes when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_interest_agency;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Attaches flowLayoutUtil to this fragment's FlowLayout before the first load below,
        // because loadInterested and its callbacks show and hide result messages through it.
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();

        gDialog = new ProgressDialog(mActivity);
        whatsaleInterestedlist = new ArrayList<>();
        interestAdapter = new InterestAgencyAdapter(mActivity);
        // A span count of 1 makes the grid a single column.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        recyclerViewInterestedList.setLayoutManager(mLayoutManager);
        recyclerViewInterestedList.setAdapter(interestAdapter);
        recyclerViewInterestedList.setHasFixedSize(true);
        // MATCH_PARENT with weight 1.0 gives each letter view an equal share of contentAtoZ, so
        // with N letters each gets 1/N of the strip.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f);

        String[] AtoZ = getResources().getStringArray(R.array.atoz);

        for (int i = 0; i < AtoZ.length; i++) {
            // Only the inner TextView is added to contentAtoZ. addView throws if a view already
            // has a parent, so tv_charecter must be the root view of inc_text_charecter.
            View view = mActivity.getLayoutInflater().inflate(R.layout.inc_text_charecter, null);
            final TextView txtView = (TextView) view.findViewById(R.id.tv_charecter);
            txtView.setLayoutParams(p1);
            txtView.setText(AtoZ[i]);
            contentAtoZ.addView(txtView);
        }

        // The arguments are read and the first load is started only when a bundle was set. Without
        // one, no load is started here and the count and heading are left unset.
        if (getArguments() != null) {
            mCategory = getArguments().getString("category", "");
            // If no count was passed, mTop becomes "0", so the label reads "0" followed by the
            // singular form.
            mTop = getArguments().getString("top", "0");
            isFavorite = getArguments().getBoolean("isFavorite", false);
            nameGA = getArguments().getString("nameGA", "");
            intentCategoty(mCategory, mTop);
            // The plural is chosen only above 1. With top "3" the label is "3 " plus
            // summary_brands. With "1" or "0", replace removes every lowercase s from that string,
            // not only a trailing one.
            tvBrandsCount.setText(mTop + " " + (Integer.valueOf(mTop) > 1 ? getString(R.string.summary_brands) : getString(R.string.summary_brands).replace("s", "")));
            itemAgency.setText(getArguments().getString("name", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the builder held in httpRequest, which loadInterested replaces on each load,
        // so only the latest list request is reached. Follow requests use their own builder and
        // are not disconnected here.
        httpRequest.disconnect();
    }

    /**
     * Stores the category and count, empties the loaded list, then reloads from offset 0 with the
     * current keyword.
     */
    public void intentCategoty(String category, String cnt) {
        mCategory = category;
        mTop = cnt;
        whatsaleInterestedlist.clear();
        loadInterested(true, mCategory, cnt);
    }

    /**
     * Runs after every successful load. It passes the loaded list to the adapter, sets the follow
     * toggle's label and selected state from isFavorite, and attaches the click and text
     * listeners.
     */
    private void setupWidget() {

        isLoadMore = true;
        interestAdapter.addItem(whatsaleInterestedlist);
        interestAdapter.setOnTabItemListener((v, position) -> {
            if (whatsaleInterestedlist != null && whatsaleInterestedlist.get(position) == null) {
            }
        });

        // The label starts as the unfollow text and switches to the follow text when the category
        // is not followed, so the toggle always offers the opposite of the current state.
        tvFollowStatus.setText(getString(R.string.follow_category_un_all));
        contentFollowStatus.setSelected(isFavorite);

        if (!isFavorite) {
            tvFollowStatus.setText(getString(R.string.follow_category_all));
        }

        // The state and label flip before the request is sent, and the failure callback rolls
        // them back. true sends POST, false sends DELETE.
        contentFollowStatus.setOnClickListener(view -> {

            if (isFavorite) {
                isFavorite = false;
                tvFollowStatus.setText(getString(R.string.follow_category_all));
            } else {
                isFavorite = true;
                tvFollowStatus.setText(getString(R.string.follow_category_un_all));
            }
            contentFollowStatus.setSelected(isFavorite);
            callFollowAllService(mActivity, mCategory, isFavorite);
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke stores the keyword and filters the loaded rows at once. The
                // stored keyword is also sent with the next reload.
                keyword = charSequence.toString();
                onSearch(keyword);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * mSkip is an offset, not a page number. A refresh resets it to 0, and each later page adds
     * 25, so the third page requests offset 50.
     */
    protected void loadInterested(boolean isRefresh, String category, String top) {
        if (isRefresh)
            this.mSkip = 0;
        else
            this.mSkip += 25;

        ((BaseAppCompatActivity) mActivity).getDialog(true);

        // Category, keyword, skip offset and top all go into the request, so a retry keeps the
        // current search and count.
        String url = UrlModel.getInterestedAgencyListUrl(category, keyword, mSkip, top);
        Logg.i(url);

        // Clears any earlier empty or error message before the new request goes out.
        flowLayoutUtil.hideResultMessage();

        // A fresh builder is stored in httpRequest on each call, so onDestroy reaches the most
        // recent one.
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String reqUrl, int code, Headers headers, String result) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        Logg.i("result:= " + result);

                        // On refresh, the rows held so far are dropped here, once the response has
                        // arrived. Otherwise the new page is appended after them.
                        if (isRefresh)
                            whatsaleInterestedlist.clear();

                        // The body is parsed as a JSON array of WhatSaleAgencyModel, and the
                        // parsed page is appended to the shared list.
                        ArrayList<WhatSaleAgencyModel> templist = new Gson().fromJson(result, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {
                        }.getType());
                        whatsaleInterestedlist.addAll(templist);
                        setupWidget();
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        Logg.w("Code:= " + code + ", result:= " + result);

                        try {
                            // Code 0 is treated as a lost connection. The lost-internet state is
                            // shown, and the return skips the retry tap attached at the end.
                            if (code == 0) {
                                flowLayoutUtil.getResultMessage(Constant.STATE_INTERNET_LOST);
                                return;
                            }
                            // An empty body leaves the message area unchanged. A body that is not
                            // valid ErrorDialogModel JSON falls to the catch below, which shows a
                            // generic error message.
                            if (result != null && !result.equals("")) {
                                ErrorDialogModel errorModel = new Gson().fromJson(result, ErrorDialogModel.class);
                                flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                        mActivity.getString(R.string.result_error_header),
                                        ErrorUtils.getErrorMessage(mActivity, errorModel) + "\n" + mActivity.getString(R.string.result_internet_connection_error_message_tab));
                            }
                        } catch (Exception e) {
                            flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                    mActivity.getString(R.string.result_error_header),
                                    mActivity.getString(R.string.result_internet_connection_error_message_tab));
                        }

                        // resultContain comes from the base class. Tapping it reloads from offset
                        // 0 with the current category, top and keyword.
                        if (resultContain != null)
                            resultContain.setOnClickListener(v -> loadInterested(true, mCategory, mTop));
                    }
                }).build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Filters only what is already loaded, hands the result to the adapter's animateTo and scrolls
     * to the top. A non-empty result hides the message, and an empty one shows the empty-brand
     * state.
     */
    public void onSearch(String key) {
        ArrayList<WhatSaleAgencyModel> filteredModelList = filter(whatsaleInterestedlist, key);
        interestAdapter.animateTo(filteredModelList);
        recyclerViewInterestedList.scrollToPosition(0);

        if (filteredModelList != null)
            if (filteredModelList.size() > 0)
                flowLayoutUtil.hideResultMessage();
            else
                flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_BRAND_DATA);
    }


    /**
     * Matches case-insensitively on a substring of the agency name. For example, the query "sia"
     * keeps "Siam Agency" because "siam agency" contains "sia". An empty query matches every
     * agency, so clearing the box restores the full loaded list.
     */
    private ArrayList<WhatSaleAgencyModel> filter(ArrayList<WhatSaleAgencyModel> models, String query) {
        query = query.toLowerCase();

        final ArrayList<WhatSaleAgencyModel> filteredModelList = new ArrayList<>();


        for (final WhatSaleAgencyModel model : models) {

            final String text = model.getAgencyName().toLowerCase();

            if (text.contains(query.toLowerCase())) {
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }

    /**
     * Follows the category with POST or unfollows it with DELETE on the same URL. The caller has
     * already flipped isFavorite and the label. Success only hides the dialog and logs. Failure
     * sets isFavorite to !isFollow, so a failed follow (isFollow true) returns to not following,
     * and the label and selection are reset to match.
     */
    private void callFollowAllService(final Context context, String ctgrId, final boolean isFollow) {

        String url = UrlModel.getUrlFollowCategory(ctgrId);
        ((BaseAppCompatActivity) context).getDialog(true);
        new HttpRequest.Builder()
                .with(context)
                .load(url)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(context))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        // Any exception while hiding the dialog or logging is caught and printed,
                        // so this success callback does not throw.
                        try {
                            ((BaseAppCompatActivity) context).getDialog(false);
                            Logg.i("Success ResultFollow:= " + code + ", result:= " + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        ((BaseAppCompatActivity) context).getDialog(false);
                        Logg.w("Fail ResultFollow:= " + code + ", result:= " + result);
                        isFavorite = !isFollow;
                        tvFollowStatus.setText(context.getString(isFavorite ? R.string.follow_category_un_all : R.string.follow_category_all));
                        contentFollowStatus.setSelected(isFavorite);
                    }
                }).build();
    }
}
