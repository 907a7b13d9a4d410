/*
 * Shows the agencies the user follows in a searchable single-column list fetched from the per-user
 * agency endpoint. createLayout creates the list and adapter, then loads; on success onsetData
 * pushes the list to the adapter, installs the search watcher, updates the "(n/50)" count and
 * stores the agency tags as JSON through UserLogin.SetFollowing. onResume schedules
 * loadDataHandler after 500 ms, which reads that stored JSON back and reloads when its size
 * differs from followCount. Typing in the search field filters the list by a case-insensitive
 * substring of the agency name.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentInterestSummaryBinding;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;
import com.evrelio.of.deb.whatsalethailand.pages.interest.adapter.InterestAgencyAdapter;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;

import okhttp3.Headers;

public class InterestSummaryFragment extends BaseFragment {
    FragmentInterestSummaryBinding binding;
    /**
     * Argument key for the following flag; newInstance always writes it together with the
     * position.
     */
    public static final String KEY_FOLLOWING = "InterestSummaryFragment:Following";
    private static final String KEY_POSITION = "InterestSummaryFragment:Position";

    private InterestAgencyAdapter interestAdapter;
    protected ArrayList<WhatSaleAgencyModel> whatsaleInterestedlist;
    GridLayoutManager mLayoutManager;

    /**
     * Size of the stored following list at the last resume check; it starts at 0 and changes only
     * in loadDataHandler.
     */
    private int followCount = 0;
    private boolean isFirstTime = true;
    /**
     * Kept so onsetData can remove its previous watcher before adding a new one.
     */
    private TextWatcher searchWatcher;

    public static InterestSummaryFragment newInstance(int position, boolean isFollowing) {
        InterestSummaryFragment fragment = new InterestSummaryFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FOLLOWING, isFollowing);
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_interest_summary;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        // setWidget creates the list and adapter that loadInterested and onsetData use, and it
        // runs only when arguments exist; newInstance always supplies them.
        if (getArguments() != null) {
            setWidget();
        }

        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> loadInterested());

        // First load happens here, and onResume may trigger a second one through loadDataHandler.
        loadInterested();
    }

    /**
     * Reloads only when the number of stored following tags changed; for example, after a first
     * load writes 5 tags, the first resume sees 5 against followCount 0, sets it to 5 and reloads,
     * while later resumes with 5 tags skip the reload.
     */
    private void loadDataHandler() {
        try {
            ArrayList<String> follows = new ArrayList<>();
            follows.clear();
            Gson gson = new Gson();
            follows = gson.fromJson(UserLogin.GetFollowing(mActivity), new TypeToken<ArrayList<String>>() {}.getType());


            if (followCount != follows.size()) {
                followCount = follows.size();
                loadInterested();
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The 500 ms delay runs loadDataHandler on the base class's handler after the resume has
        // finished.
        gHandler.postDelayed(() -> loadDataHandler(), 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setWidget() {
        whatsaleInterestedlist = new ArrayList<>();

        // The adapter is handed the count view, so it can update that text itself.
        interestAdapter = new InterestAgencyAdapter(mActivity, binding.tvBrandsCount);
        // A span count of 1 makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        binding.recyclerViewInterestedList.setLayoutManager(mLayoutManager);
        binding.recyclerViewInterestedList.setAdapter(interestAdapter);
        binding.recyclerViewInterestedList.setHasFixedSize(true);
        binding.recyclerViewInterestedList.setNestedScrollingEnabled(false);
    }

    public void loadInterested() {
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        final String url = UrlModel.getInterestedAgencyListByUserUrl();
        Logg.i(url + ", Token:= " + UserLogin.GetTokenBuzzeBees(mActivity));
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String TAG, int httpCode, Headers headers, String body) {
                        binding.contentInterest.setVisibility(View.VISIBLE);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);

                        if (binding.mSwipeRefreshLayout != null) {
                            binding.mSwipeRefreshLayout.setRefreshing(false);
                        }

                        Logg.i("result:= " + body);
                        // Cleared and refilled in place so the filter and adapter keep the same
                        // list reference.
                        whatsaleInterestedlist.clear();
                        Gson gson = new Gson();
                        ArrayList responseLists = gson.fromJson(body, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {}.getType());

                        whatsaleInterestedlist.addAll(responseLists);

                        // Returns before onsetData when the empty-state view is missing, so the
                        // adapter is not updated in that case.
                        if (binding.tvBrandsEmpty == null) return;

                        // An empty result shows the "follow brands" empty text rather than the
                        // search not-found text.
                        if (whatsaleInterestedlist != null && whatsaleInterestedlist.size() > 0) {
                            binding.tvBrandsEmpty.setVisibility(View.GONE);
                        } else {
                            binding.tvBrandsEmpty.setText(getString(R.string.follow_brands_empty));
                            binding.tvBrandsEmpty.setVisibility(View.VISIBLE);
                        }

                        onsetData();

                    }

                    @Override
                    public void failure(String TAG, int httpCode, Headers headers, String body) {
                        super.failure(TAG, httpCode, headers, body);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);

                        Logg.w("Code:= " + httpCode + ", result:= " + body);

                        try {
                            if (binding.mSwipeRefreshLayout != null) {
                                binding.mSwipeRefreshLayout.setRefreshing(false);
                            }

                            // A code of 0 hides the whole content area instead of showing a
                            // message.
                            if (httpCode == 0) {
                                binding.contentInterest.setVisibility(View.GONE);

                            } else if (body != null && !body.equals("")) {
                                Gson gson = new Gson();
                                ErrorDialogModel errorDialogModel = gson.fromJson(body, ErrorDialogModel.class);

                                flowLayoutUtil.getResultMessage(
                                        mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                        mActivity.getString(R.string.result_error_header),
                                        (ErrorUtils.getErrorMessage(mActivity, errorDialogModel) + "\n" + mActivity.getString(R.string.result_internet_connection_error_message_tab))
                                );
                            } else {
                                flowLayoutUtil.hideResultMessage();
                            }
                        } catch (Exception e) {
                            Logg.w("Exception:= " + e);
                            flowLayoutUtil.getResultMessage(
                                    mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                    mActivity.getString(R.string.result_error_header),
                                    mActivity.getString(R.string.result_internet_connection_error_message_tab)
                            );
                        }

                        // The empty state follows whatever the list still holds, so data from an
                        // earlier successful load keeps it hidden after a failure.
                        if (whatsaleInterestedlist != null && whatsaleInterestedlist.size() > 0) {
                            binding.tvBrandsEmpty.setVisibility(View.GONE);
                        } else {
                            binding.tvBrandsEmpty.setVisibility(View.VISIBLE);
                        }

                        // Re-arms the result area on each failure so tapping it retries the load.
                        if (resultContain != null) {
                            resultContain.setOnClickListener(v -> {
                                loadInterested();
                            });
                        }
                    }
                })
                .build();
    }

    private void onsetData() {

        // Passes the whole list, while the visible subset is set afterwards by onSearch.
        interestAdapter.addItem(whatsaleInterestedlist);

        interestAdapter.setOnTabItemListener((view, position) -> {
            if (whatsaleInterestedlist != null && whatsaleInterestedlist.get(position) == null) {

            }
        });
        if (binding.editSearch != null && binding.tvBrandsCount != null) {
            // Each call to onsetData replaces the previous watcher on the field.
            binding.editSearch.removeTextChangedListener(searchWatcher);
            // Each text change filters again against the full list.
            binding.editSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onSearch(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Shows the followed count against a fixed "/50", e.g. 12 agencies give "(12/50)".
            binding.tvBrandsCount.setText(getString(R.string.follow_brands) + " (" + whatsaleInterestedlist.size() + "/50)");

            // The tags are stored as a JSON array, and this stored array is what loadDataHandler
            // counts against followCount.
            ArrayList<String> arrayList = new ArrayList<>();

            for (int i = 0; i < whatsaleInterestedlist.size(); i++) {
                arrayList.add(whatsaleInterestedlist.get(i).getTag());
            }
            Gson gson = new Gson();
            UserLogin.SetFollowing(mActivity, gson.toJson(arrayList));
            // Reapplies the current search text so the refreshed data shows the same filtered
            // view.
            onSearch(binding.editSearch.getText().toString());
        }
    }

    /**
     * Filters, replaces the adapter contents and scrolls to the top; the not-found text is set
     * only when the full list has entries, so an empty full list keeps the message set by
     * loadInterested.
     */
    public void onSearch(String search) {
        ArrayList<WhatSaleAgencyModel> animeList = filter(whatsaleInterestedlist, search);
        interestAdapter.animateTo(animeList);
        binding.recyclerViewInterestedList.scrollToPosition(0);

        if (whatsaleInterestedlist != null && whatsaleInterestedlist.size() > 0 && animeList != null) {
            if (animeList.size() > 0) {
                binding.tvBrandsEmpty.setVisibility(View.GONE);
            } else {
                binding.tvBrandsEmpty.setVisibility(View.VISIBLE);
                binding.tvBrandsEmpty.setText(getString(R.string.result_brand_not_found_header));
            }
        }
    }

    /**
     * Lowercases both query and names and keeps names containing the query, so "Shop" matches "The
     * shop" and an empty query keeps every entry.
     */
    private ArrayList<WhatSaleAgencyModel> filter(ArrayList<WhatSaleAgencyModel> data, String searchTerm) {
        final String lowerCaseQuery = searchTerm.toLowerCase();
        final ArrayList<WhatSaleAgencyModel> filteredModelList = new ArrayList<>();

        for (WhatSaleAgencyModel model : data) {
            final String text = model.getAgencyName().toLowerCase();
            if (text.contains(lowerCaseQuery.toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
