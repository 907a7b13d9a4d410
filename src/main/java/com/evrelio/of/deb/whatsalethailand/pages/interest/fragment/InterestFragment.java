/*
 * Shows a grid of interest categories loaded from the interested-list endpoint, opens
 * InterestAgencyActivity for a tapped category, and posts the favourite category ids back to the
 * same URL. onResume and swipe-to-refresh both go through initWidget to loadInterested, which
 * fetches the list, refills whatsaleInterestedlist in place and hands it to the adapter, so the
 * fragment and adapter share the same model objects. submitSetting reads the favourite flags from
 * that shared list, joins their ids and calls saveInterested, whose success path casts the host to
 * IntroActivity, so that path needs that host. Every request replaces the shared httpRequest
 * field, and onDestroy disconnects whichever request was assigned last.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentInterestBinding;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleInterestedModel;
import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.InterestAgencyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.interest.adapter.InterestAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;

import okhttp3.Headers;

public class InterestFragment extends BaseFragment {
    FragmentInterestBinding binding;
    InterestAdapter interestAdapter;
    /**
     * Created once in createLayout and passed to the adapter in setupWidget; loadInterested clears
     * and refills it rather than reassigning, so the adapter's reference stays valid.
     */
    protected ArrayList<WhatsaleInterestedModel> whatsaleInterestedlist;
    ProgressDialog gDialog;
    /**
     * Scratch string rebuilt from scratch by both submitSetting and getCategory, so each call
     * overwrites what the other left.
     */
    private String category_id = "";

    public InterestFragment() {
    }

    public static Fragment newInstance() {
        return new InterestFragment();
    }

    @Override
    protected int getLayoutResource() {
        // Runs when the base class asks for the layout, so getActivity() must already be non-null;
        // the keyboard stays hidden on entry and the window resizes when it does show.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_interest;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();

        gDialog = new ProgressDialog(mActivity);
        // Must exist before setupWidget, because the adapter is built around this exact list
        // instance.
        whatsaleInterestedlist = new ArrayList<>();

        setupWidget();
        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        // A pull-to-refresh runs the same load as onResume.
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initWidget();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the request held in httpRequest at this point is disconnected; loadInterested and
        // saveInterested each overwrite the field.
        httpRequest.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means returning from InterestAgencyActivity shows fresh
        // favourite flags and counts.
        initWidget();
    }

    private void initWidget() {
        loadInterested();
    }

    private void setupWidget() {
        interestAdapter = new InterestAdapter(mActivity, whatsaleInterestedlist, false);
        // The column count comes from an integer resource, so it can differ per device
        // configuration.
        GridLayoutManager mGridlayoutMnager = new GridLayoutManager(mActivity, getResources().getInteger(R.integer.row_marketplacelist));
        binding.recyclerViewInterestedList.setLayoutManager(mGridlayoutMnager);
        binding.recyclerViewInterestedList.setAdapter(interestAdapter);
        binding.recyclerViewInterestedList.setHasFixedSize(true);
        binding.recyclerViewInterestedList.setNestedScrollingEnabled(false);

        interestAdapter.setOnTabItemListener((view, position) -> {
            // The position indexes straight into the shared list, so the list must still match
            // what the adapter is showing.
            if (whatsaleInterestedlist != null && whatsaleInterestedlist.get(position) != null) {
                getCategory();
                Intent intent = new Intent(mActivity, InterestAgencyActivity.class);
                // String concatenation turns the id and agencies into text, so a null value is
                // sent as "null".
                intent.putExtra("category", ("" + whatsaleInterestedlist.get(position).getId()));
                intent.putExtra("top", ("" + whatsaleInterestedlist.get(position).getAgencies()));
                intent.putExtra("isFavorite", whatsaleInterestedlist.get(position).isFavourite());
                // When the stored locale equals "1054" the value is built from getName_th,
                // otherwise from getName_en; both branches pass getName as the second argument to
                // ValidateUtils.value.
                if (UserLogin.GetLocale(mActivity).equals("1054")) {
                    intent.putExtra("name", ValidateUtils.value(whatsaleInterestedlist.get(position).getName_th(),
                            whatsaleInterestedlist.get(position).getName()));
                } else
                    intent.putExtra("name", ValidateUtils.value(whatsaleInterestedlist.get(position).getName_en(),
                            whatsaleInterestedlist.get(position).getName()));
                // The nameGA extra is taken from the English name whatever the locale.
                intent.putExtra("nameGA",
                        ValidateUtils.value(whatsaleInterestedlist.get(position).getName_en()));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the host's progress dialog first, so mActivity must be a BaseAppCompatActivity; both
     * callbacks clear it again.
     */
    protected void loadInterested() {
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        final String url = UrlModel.getInterestedListUrl();
        Logg.i(url + ", Token:= " + UserLogin.GetTokenBuzzeBees(mActivity));
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .cache(false)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String TAG, int httpCode, Headers headers, String body) {
                        binding.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);

                        if (binding.mSwipeRefreshLayout != null) {
                            binding.mSwipeRefreshLayout.setRefreshing(false);
                        }

                        Gson gson = new Gson();
                        // Gson parses into a raw ArrayList, so each element is cast to
                        // WhatsaleInterestedModel when read.
                        ArrayList responseLists = gson.fromJson(body, new TypeToken<ArrayList<WhatsaleInterestedModel>>() {
                        }.getType());

                        ArrayList<WhatsaleInterestedModel> _favList = new ArrayList<>();
                        _favList.clear();

                        // Counts favourites for the header; for example 10 categories with 3
                        // favourites gives "(3/10)".
                        for (int i = 0; i < responseLists.size(); i++) {
                            if (((WhatsaleInterestedModel) responseLists.get(i)).isFavourite()) {
                                _favList.add((WhatsaleInterestedModel) responseLists.get(i));
                            }
                        }
                        binding.tvCategoryCount.setText(getString(R.string.follow_category) + " (" + _favList.size() + "/" + responseLists.size() + ")");

                        // Refilled in place so the adapter and the tap handler keep pointing at
                        // the same list.
                        whatsaleInterestedlist.clear();
                        whatsaleInterestedlist.addAll(responseLists);

                        interestAdapter.setDataList(whatsaleInterestedlist);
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

                            // A code of 0 hides the whole swipe layout instead of showing a
                            // message.
                            if (httpCode == 0) {
                                binding.mSwipeRefreshLayout.setVisibility(View.GONE);

                            } else if (body != null && !body.equals("")) {
                                Gson gson = new Gson();
                                // A body that is not an ErrorDialogModel throws; the generic
                                // message is then shown on its own.
                                String message = mActivity.getString(R.string.result_internet_connection_error_message_tab);
                                try {
                                    ErrorDialogModel errorDialogModel = gson.fromJson(body, ErrorDialogModel.class);
                                    message = ErrorUtils.getErrorMessage(mActivity, errorDialogModel) + "\n" + message;
                                } catch (Exception parseError) {
                                    Logg.w("Error body not parsed: " + parseError);
                                }

                                // The message shows the server's error text above the generic
                                // connection line, or the generic line alone when parsing failed.
                                flowLayoutUtil.getResultMessage(
                                        mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                        mActivity.getString(R.string.result_error_header),
                                        message
                                );
                            } else {
                                // A failure with an empty or null body only clears any earlier
                                // message.
                                flowLayoutUtil.hideResultMessage();
                            }
                        } catch (Exception e) {// unused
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

    /**
     * Joins favourite ids with commas and trims the trailing one, e.g. favourites 4 and 9 give
     * "4,9," and then "4,9"; with no favourites it shows an alert instead of saving.
     */
    public void submitSetting() {
        category_id = "";
        for (int i = 0; i < whatsaleInterestedlist.size(); i++) {
            if (whatsaleInterestedlist.get(i).isFavourite()) {
                category_id += whatsaleInterestedlist.get(i).getId() + ",";
                Logg.i("List : [ " + whatsaleInterestedlist.get(i).getName_en() + " ]" + " Favourite :[ " + whatsaleInterestedlist.get(i).isFavourite() + " ]");
            }
        }

        if (!category_id.equals("")) {
            category_id = category_id.substring(0, category_id.length() - 1);
            saveInterested(category_id);
        } else {
            DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.txt_close), "", getString(R.string.please_select_one_interested), "");
        }
    }

    /**
     * Posts the joined id string as a single "ids[]" part to the same URL that loadInterested
     * reads from.
     */
    public void saveInterested(String id) {
        final String url = UrlModel.getInterestedListUrl();
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        HttpParams param = new HttpParams();
        param.addPart("ids[]", id);
        Logg.i(url);
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .load(url)
                .params(param)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String TAG, int httpCode, Headers headers, String body) {
                        // Marks the intro as played before ending the tutorial, and the cast to
                        // IntroActivity means this path only works inside that host.
                        UserLogin.SetIsPlayingIntro(mActivity, true);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        ((IntroActivity) mActivity).endTutorial();
                    }

                    @Override
                    public void failure(String TAG, int httpCode, Headers headers, String body) {
                        // Failure only hides the dialog and logs the body, so the user stays on
                        // this screen with the selection unchanged.
                        super.failure(TAG, httpCode, headers, body);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        Logg.w(body);
                    }
                });
        httpRequest.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the same comma-joined favourite ids as submitSetting without saving them, and
     * overwrites category_id as a side effect.
     */
    public String getCategory() {
        category_id = "";
        for (int i = 0; i < whatsaleInterestedlist.size(); i++) {
            if (whatsaleInterestedlist.get(i).isFavourite()) {
                category_id += whatsaleInterestedlist.get(i).getId() + ",";
                Logg.i("List : [ " + whatsaleInterestedlist.get(i).getName_en() + " ]" + " Favourite :[ " + whatsaleInterestedlist.get(i).isFavourite() + " ]");
            }
        }
        if (!category_id.equals("")) {
            category_id = category_id.substring(0, category_id.length() - 1);
        }
        return category_id;
    }
}
