/*
 * Shows a list of malls, either one handed in through the fragment arguments or one fetched from
 * the server for the device's GPS position, and opens FloorplanActivity when an entry is tapped.
 * createLayout reads the arguments, init builds the argument-backed LocationAdapter, and setup
 * attaches it and calls loadList unless the arguments supplied a list. loadList's response
 * callbacks swap in a MallListAdapter over listMallList, and onSearch narrows that list into
 * filteredModelList, which the tap handlers read first. Inside MainActivity the fragment also
 * reads the activity's search box and offers pull-to-refresh; in other hosts refresh starts
 * disabled.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.control.recyclerview.GridSpacingItemDecoration;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.LocationModel;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.MallListModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.MallListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.LocationAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.FloorplanActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.parceler.Parcels;

public class MallFragment extends BaseFragment {
    /**
     * Promotion payload from the "ItemMarketPlace" argument, forwarded under the same key to every
     * FloorplanActivity launched here.
     */
    String dataPromotion = "";
    /**
     * Set from "key_data_center" and passed to the LocationAdapter; loadList builds its own GPS
     * string and does not use this field.
     */
    String center = "";
    /**
     * Malls parsed from the "key_data" JSON argument; it stays empty when that argument is absent,
     * and the LocationAdapter tap handler indexes straight into it.
     */
    private ArrayList<LocationModel> listMallViaAgency;
    // widget
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // variable
    private LocationAdapter adapterLocation;
    private GridLayoutManager layoutManager;
    /**
     * One column, so the grid behaves as a vertical list; the same count goes to the spacing
     * decoration so the two agree.
     */
    private int SPAN_COUNT = 1;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    /**
     * Full server or cached result, replaced on each successful or cached response and used by
     * onSearch as the source to filter.
     */
    private ArrayList<MallListModel> listMallList;
    /**
     * What the adapter shows after the last search; the tap handlers read it whenever it is
     * non-empty so a tapped position matches the visible row.
     */
    private ArrayList<MallListModel> filteredModelList;
    private MallListAdapter adapterMallList;
    @BindView(R.id.layout_mall_count)
    LinearLayout layoutMallCount;
    @BindView(R.id.tv_mall_count)
    TextView tvMallCount;

    /**
     * True only when a list came in through the arguments, which stops setup from calling
     * loadList.
     */
    boolean isShowFloor = false;
    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsUtils.sendAnalyticsScreen("Pro@mall");
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.hideResultMessage();
        listMallViaAgency = new ArrayList<>();
        if (getArguments() != null) {
            // A missing or empty "key_data" leaves the list empty, isShowFloor false and center
            // and dataPromotion at "", so the server list is loaded instead.
            if (!getArguments().getString("key_data", "").equals("")) {
                listMallViaAgency = new Gson().fromJson(getArguments().getString("key_data", ""), new TypeToken<List<LocationModel>>() {
                }.getType());
                isShowFloor = true;
                center = getArguments().getString("key_data_center", "");
                dataPromotion = getArguments().getString("ItemMarketPlace","");

            }
        } else {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).editSearch.setText("");
            }
        }
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).editSearch.setText("");
        }//clear & reset data at new search all page
        init();
        setup();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mall_list;
    }

    private void init() {
        // Built after argument parsing so it receives the parsed list and center; init must run
        // before setup, which attaches this adapter and layoutManager.
        adapterLocation = new LocationAdapter(mActivity, listMallViaAgency, true, false, center);

        layoutManager = new GridLayoutManager(mActivity, SPAN_COUNT);
    }

    private void setup() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, ScreenUtils.pixelToDips(mActivity, 16f), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterLocation);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        if (mActivity instanceof MainActivity) {
            // Pull-to-refresh exists only inside MainActivity; the handler disables the control
            // during the reload so a second pull cannot start another request, and the response
            // callbacks enable it again.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mSwipeRefreshLayout.setRefreshing(true);
                mSwipeRefreshLayout.setEnabled(false);
                loadList();
            });
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Taps on the argument-backed list open the floor plan for listMallViaAgency at that
        // position; once loadList installs a MallListAdapter, this listener is no longer on the
        // adapter attached to the RecyclerView.
        adapterLocation.setOnTabItemListener((view, position) -> {
            Intent intent = new Intent(mActivity, FloorplanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_data_location", Parcels.wrap(LocationModel.class, listMallViaAgency.get(position)));
            bundle.putString("ItemMarketPlace",dataPromotion);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        if (!isShowFloor)
            loadList();
    }

    private void loadList() {
        GPSTracker gpsTracker = new GPSTracker(mActivity);
        // Exactly 0,0 is treated as no position fix and the host is asked for GPS access; the
        // request below is still sent with that position.
        if ((gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0)) {//if Lat Lon = 0
            ((BaseAppCompatActivity) mActivity).onAccessGPS();
        }
        // This local shadows the center field; a fix of 13.75, 100.5 gives "13.75,100.5", and no
        // fix gives "0.0,0.0".
        String center = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
        mSwipeRefreshLayout.setRefreshing(true);
        String endpoint = UrlModel.getUrlLocationList(center);
        Logg.i(endpoint);
        // The listener gets cache() for a cached copy of this endpoint plus successfully() or
        // failure() for the network result, and each handler rebuilds the view on its own.
        new HttpRequest.Builder()
                .with(mActivity)
                .load(endpoint)
                .cache()
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int code, Headers headers, String response) {
                        // unbind in MallFragment_ViewBinding sets the bound views to null, so a
                        // null here means the view is gone and the response is dropped.
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        listMallList = new Gson().fromJson(response, new TypeToken<List<MallListModel>>() {
                        }.getType());
                        if (mActivity instanceof MainActivity) {
                            if (listMallList != null && listMallList.size() > 0) {
                                ViewUtils.visible(layoutMallCount);
                                // The header is the count, two spaces, then the plural chosen for
                                // that count, e.g. 3 malls give "3  " followed by the plural
                                // string picked for 3.
                                tvMallCount.setText(listMallList.size() + "  " + mActivity.getResources().getQuantityString(R.plurals.mall_header_stores, listMallList.size()));
                            } else {
                                ViewUtils.gone(layoutMallCount);
                            }
                        }
                        // The empty state applies in any host, while the count header above is
                        // only managed in MainActivity.
                        if (listMallList == null || listMallList.size() == 0) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_BRAND_DATA);
                        } else {
                            flowLayoutUtil.hideResultMessage();
                            // Each response installs a fresh adapter in place of adapterLocation,
                            // passing the GPS string built in loadList.
                            adapterMallList = new MallListAdapter(mActivity, center);
                            recyclerView.setAdapter(adapterMallList);
                            adapterMallList.addItem(listMallList);
                            adapterMallList.setOnTabItemListener((view, position) -> {
                                // The position is relative to what the adapter shows, so a
                                // non-empty filtered list is read first; the analytics label has
                                // the form <mall|branch>.
                                MallListModel tappedMall = (filteredModelList != null && filteredModelList.size() > 0) ? filteredModelList.get(position) : listMallList.get(position);
                                AnalyticsUtils.sendAnalyticsEvent("Mall list", "Click mall", String.format("<%1$s|%2$s>", ValidateUtils.value(tappedMall.getMallName()), ValidateUtils.value(tappedMall.getBranchName())));
                                // Only mall and branch identity are copied, with a blank floor
                                // name and distance 0, so FloorplanActivity gets the same key and
                                // type as the argument-backed path.
                                LocationModel locationModel = new LocationModel();
                                locationModel.setFloorName("");
                                Logg.i(new Gson().toJson(filteredModelList));
                                if (filteredModelList != null && filteredModelList.size() > 0) {
                                    locationModel.setBranchID(filteredModelList.get(position).getBranchID());
                                    locationModel.setBranchName(filteredModelList.get(position).getBranchName());
                                    locationModel.setDistance(0);
                                    locationModel.setMallID(filteredModelList.get(position).getMallID());
                                    locationModel.setMallName(filteredModelList.get(position).getMallName());
                                } else {
                                    locationModel.setBranchID(listMallList.get(position).getBranchID());
                                    locationModel.setBranchName(listMallList.get(position).getBranchName());
                                    locationModel.setDistance(0);
                                    locationModel.setMallID(listMallList.get(position).getMallID());
                                    locationModel.setMallName(listMallList.get(position).getMallName());
                                }
                                Intent intent = new Intent(mActivity, FloorplanActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_data_location", Parcels.wrap(LocationModel.class, locationModel));
                                bundle.putString("ItemMarketPlace",dataPromotion);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            });
                        }
                        if (mActivity instanceof MainActivity) {
                            // Reapplies the current search text so the new adapter keeps the
                            // active filter rather than showing the whole list.
                            MallFragment.this.onSearch(((MainActivity) mActivity).editSearch.getText().toString());
                        }

                    }

                    @Override
                    public void failure(String tag, int code, Headers headers, String response) {
                        super.failure(tag, code, headers, response);
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        // All failure handling waits 2 s. Code 0 stops the spinner, enables
                        // refresh again inside MainActivity, and passes null to the location adapter. Any other
                        // code parses the body as an error model.
                        gHandler.postDelayed(() -> {
                            if (code == 0) {
                                if (mSwipeRefreshLayout == null)
                                    return;
                                if (mSwipeRefreshLayout != null) {
                                    // Refresh is enabled again only in MainActivity, matching what
                                    // setup allows.
                                    mSwipeRefreshLayout.setEnabled(mActivity instanceof MainActivity);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                adapterLocation.addItem(null);
                            } else {
                                flowLayoutUtil.hideResultMessage();
                                // Null when the body is not valid JSON; ErrorUtils.getErrorMessage
                                // receives that value as it is.
                                ErrorDialogModel errorDialogModel = parseErrorDialog(response);
                                mSwipeRefreshLayout.setEnabled(true);
                                mSwipeRefreshLayout.setRefreshing(false);
                                gHandler.postDelayed(() -> {
                                    // Runs about 3 s after the failure; if cache() already filled
                                    // listMallList, the cached rows stay and no error state is
                                    // shown.
                                    if (listMallList == null || listMallList.size() <= 0) {
                                        flowLayoutUtil.getResultMessage(
                                                mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                                mActivity.getString(R.string.result_error_header),
                                                ErrorUtils.getErrorMessage(mActivity, errorDialogModel));
                                    } else {
                                        flowLayoutUtil.hideResultMessage();
                                    }
                                }, 1000);
                            }
                        }, 2000);

                    }

                    @Override
                    public void cache(String endpoint, String response) {
                        super.cache(endpoint, response);
                        // Any exception while parsing or binding, such as malformed cached JSON,
                        // is caught below and logged, leaving the view as it was.
                        try {
                            listMallList = new Gson().fromJson(response, new TypeToken<List<MallListModel>>() {
                            }.getType());
                            if (listMallList != null && listMallList.size() > 0) {
                                flowLayoutUtil.hideResultMessage();
                            }
                            if (mActivity instanceof MainActivity) {
                                if (listMallList.size() > 0) {
                                    ViewUtils.visible(layoutMallCount);
                                    tvMallCount.setText(listMallList.size() + "  " + mActivity.getResources().getQuantityString(R.plurals.mall_header_stores, listMallList.size()));
                                } else {
                                    ViewUtils.gone(layoutMallCount);
                                }
                            }
                            // Refresh stays disabled after showing cached data until
                            // successfully() or failure() enables it.
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setEnabled(false);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            adapterMallList = new MallListAdapter(mActivity, center);
                            recyclerView.setAdapter(adapterMallList);
                            adapterMallList.addItem(listMallList);
                            // Same navigation as the network handler, but no analytics event is
                            // sent.
                            adapterMallList.setOnTabItemListener((view, position) -> {
                                LocationModel locationModel = new LocationModel();
                                locationModel.setFloorName("");
                                Logg.i(new Gson().toJson(filteredModelList));
                                if (filteredModelList != null && filteredModelList.size() > 0) {
                                    locationModel.setBranchID(filteredModelList.get(position).getBranchID());
                                    locationModel.setBranchName(filteredModelList.get(position).getBranchName());
                                    locationModel.setDistance(0);
                                    locationModel.setMallID(filteredModelList.get(position).getMallID());
                                    locationModel.setMallName(filteredModelList.get(position).getMallName());
                                } else {
                                    locationModel.setBranchID(listMallList.get(position).getBranchID());
                                    locationModel.setBranchName(listMallList.get(position).getBranchName());
                                    locationModel.setDistance(0);
                                    locationModel.setMallID(listMallList.get(position).getMallID());
                                    locationModel.setMallName(listMallList.get(position).getMallName());
                                }
                                Intent intent = new Intent(mActivity, FloorplanActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_data_location", Parcels.wrap(LocationModel.class, locationModel));
                                bundle.putString("ItemMarketPlace",dataPromotion);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            });

                            if (mActivity instanceof MainActivity) {
                                MallFragment.this.onSearch(((MainActivity) mActivity).editSearch.getText().toString());
                            }
                        } catch (Exception e) {
                            Logg.w("Exception:= " + e);
                        }
                    }
                })
                .build();
    }

    public void onSearch(String word) {
        // There is nothing to filter until a response has filled listMallList, so calls such as
        // the one from onResume do nothing before data arrive.
        if (listMallList == null || listMallList.size() <= 0)
            return;
        // filter also stores its result in filteredModelList, so this assignment and the field set
        // inside filter hold the same list.
        filteredModelList = filter(listMallList, word);
        adapterMallList.animateTo(filteredModelList);
        recyclerView.scrollToPosition(0);
        if (filteredModelList != null) {
            if (filteredModelList.size() > 0) {
                ViewUtils.visible(layoutMallCount);
                tvMallCount.setText(filteredModelList.size() + "  " + mActivity.getResources().getQuantityString(R.plurals.mall_header_stores, filteredModelList.size()));
                flowLayoutUtil.hideResultMessage();
            } else {
                ViewUtils.gone(layoutMallCount);
                // No match hides the count and shows the not-found state with an empty body text.
                flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_brand_state), mActivity.getString(R.string.floorplan_notfound_mall), "");
            }
        }
    }

    private ArrayList<MallListModel> filter(ArrayList<MallListModel> listMallList, String word) {
        // Matching is a case-insensitive substring search over the mall name joined directly to
        // the branch name with no separator, so "Central" + "World" matches "alwo"; an empty word
        // matches every entry and restores the full list.
        word = word.toLowerCase();
        filteredModelList = new ArrayList<>();
        for (MallListModel model : listMallList) {
            final String text = model.getMallName().toLowerCase() + model.getBranchName().toLowerCase();
            if (text.contains(word.toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    private ErrorDialogModel parseErrorDialog(String response) {
        try {
            // Gson's JsonSyntaxException is a JsonParseException, so malformed bodies fall into
            // the catch and yield null.
            return new Gson().fromJson(ValidateUtils.value(response, ""), ErrorDialogModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen clears the search box and resets the adapter to the full list,
        // once a list is loaded.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).editSearch.setText("");
            MallFragment.this.onSearch("");
        }
    }
}
