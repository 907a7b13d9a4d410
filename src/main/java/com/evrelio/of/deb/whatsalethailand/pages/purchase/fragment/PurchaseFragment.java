/*
 * Shows one tab of the user's purchased items as a paged list fetched from the API, picking the
 * filter from the tab index in its arguments. Pages of 25 are requested at offset mPages. The
 * scroll listener asks for the next page once the last row is on screen, and a swipe refresh
 * resets the offset, list and adapter. Tapping a row runs a flow chosen by the item's type:
 * posting a use, verifying or offering an app install, posting a winner, or opening a confirm
 * dialog. Each resume also checks items waiting on an app install, posts a verification for those
 * now installed and reloads the list.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventUpdateIsUse;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPurchaseBinding;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.InstallAppModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.LikePointMarketModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.ProfileActivity;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.adapter.PurchaseAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.service.PostUsedAsynctask;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.service.PostWinnerAsynctask;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.service.VerifySubmitAsynctask;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class PurchaseFragment extends BaseFragment {

    private final String TAG = PurchaseFragment.class.getName();

    /**
     * Backing list for the adapter. It is replaced on refresh and appended to on load-more, and
     * setupWidget hands it to the adapter again each time.
     */
    private ArrayList<PurchaseModel> listPurchase;
    private PurchaseAdapter purchaseAdapter;

    /**
     * Filter names passed to UrlModel.getUrlPurchase. initParams maps tab 0 to CONFIG_ALL, 1 to
     * CONFIG_NOT_USE and 2 to CONFIG_USED.
     */
    private final String CONFIG_ALL = "purchase";
    private final String CONFIG_USED = "purchase_used";
    private final String CONFIG_NOT_USE = "purchase_not_use";
    FragmentPurchaseBinding binding;
    /**
     * Set once a page comes back empty. While it is true, loadData returns at once, and only
     * onRefreshData clears it.
     */
    private boolean isEndSkip = false;
    /**
     * Item offset of the current page, not a page number: 0, 25, 50 and so on as load-more steps
     * by limitPerRound.
     */
    private int mPages = 0;
    private int limitPerRound = 25;
    /**
     * Refreshed on every scroll from the layout manager to decide whether the last row is visible.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Gate for the scroll listener. A response opens it and a load-more closes it, so a burst of
     * scroll events starts at most one request until the next response.
     */
    private boolean isLoadMore = false;
    private LinearLayoutManager mLayoutManager;
    /**
     * Row whose confirm dialog is pending, or -1 for none. onEventUpdateIsUse writes the updated
     * item back at this index.
     */
    private int positionClick = -1;
    private String config = CONFIG_ALL;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil.bind attaches the binding to the existing rootView rather than inflating
        // a new layout.
        binding = DataBindingUtil.bind(rootView);
        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();
        initParams();
        initWidget();

        // The first load and the scroll listener are set up half a second after layout, through
        // the inherited gHandler.
        gHandler.postDelayed(() -> {
            loadData(true);
            setupWidget();
        }, 500);


    }

    /**
     * With no arguments, config keeps its CONFIG_ALL default. Any index other than 1 or 2 also
     * falls back to CONFIG_ALL.
     */
    private void initParams() {
        if (getArguments() != null) {
            int tabPosition = getArguments().getInt("tabPosition", 0);
            switch (tabPosition) {
                case 0:
                    setConfig(CONFIG_ALL);
                    break;
                case 1:
                    setConfig(CONFIG_NOT_USE);
                    break;
                case 2:
                    setConfig(CONFIG_USED);
                    break;
                default:
                    setConfig(CONFIG_ALL);
                    break;
            }
        }
    }

    private void initWidget() {

        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        // The adapter starts with an empty list, so the recycler view has an adapter before the
        // first response arrives.
        listPurchase = new ArrayList<>();
        purchaseAdapter = new PurchaseAdapter(mActivity, listPurchase);
        mLayoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(purchaseAdapter);


        binding.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });

        setRecyclerViewOnClick();
    }

    /**
     * Also called from setupWidget, because that method may build a new adapter after
     * onRefreshData set the old one to null.
     */
    private void setRecyclerViewOnClick() {
        if (purchaseAdapter != null) {
            purchaseAdapter.setOnTabItemListener(new OnTabItemListener() {
                @Override
                public void onTabItemListener(View v, int position) {
                    // The inherited isClick flag debounces taps. The first tap sets it and a new
                    // Handler clears it 1000 ms later, so other taps in that second are ignored.
                    if (!isClick) {
                        isClick = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClick = false;
                            }
                        }, 1000);
                        // A position past the end of the current list is ignored. For example,
                        // with 3 items, position 3 returns here.
                        if (position > listPurchase.size() - 1) {
                            return;
                        }
                        // The tapped item is kept in a field because the install dialog and
                        // onEventUpdateIsUse read it later.
                        itemPurchasing = listPurchase.get(position);
                        onClickItemPurchase(position);
                    }
                }
            });
        }
    }

    /**
     * Offline, this only hides the result message. Once the end has been reached it does nothing.
     * Otherwise it shows the spinner and requests the page at the computed offset.
     */
    private void loadData(boolean isRefresh) {
        if (!((BaseAppCompatActivity) mActivity).isConnectInternet()) {
            flowLayoutUtil.hideResultMessage();
            return;
        }

        if (isEndSkip) {
            return;
        }

        // For example, a refresh sets mPages to 0, and two later load-mores make it 25, then 50.
        if (isRefresh) {
            mPages = 0;
        } else {
            mPages += limitPerRound;
        }

        isShowSwipeRefresh(true);

        String url = UrlModel.getUrlPurchase(getConfig(), mPages);
        Logg.i(url);
        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String body) {

                        // Gson reads the body as a JSON array of PurchaseModel.
                        ArrayList<PurchaseModel> list = new Gson().fromJson(body, new TypeToken<List<PurchaseModel>>() {
                        }.getType());

                        // The scroll gate reopens even for an empty page; isEndSkip then stops
                        // further loads.
                        isLoadMore = true;
                        if (list.size() == 0) {
                            isEndSkip = true;
                        }

                        isShowSwipeRefresh(false);
                        // On refresh, a non-empty page replaces the list and an empty one shows
                        // the empty-state message, leaving listPurchase as it was. Load-more
                        // appends the page instead.
                        if (isRefresh) {
                            if (list != null && list.size() > 0) {
                                listPurchase = list;
                            } else {
                                flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_marketplace_state),
                                        mActivity.getString(R.string.result_product_not_found_header2),
                                        mActivity.getString(R.string.result_product_not_found_message2));
                            }
                        } else {
                            listPurchase.addAll(list);
                        }

                        // When the end is reached, setupWidget is skipped, so the adapter is not
                        // handed this response's list.
                        if (isEndSkip) {
                            return;
                        }

                        setupWidget();
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String body) {
                        super.failure(url, code, headers, body);
                        if (binding.mSwipeRefreshLayout == null) {
                            return;
                        }
                        isShowSwipeRefresh(false);
                        // The error body is parsed into ErrorDialogModel and shown both by
                        // ErrorUtils and as the flow layout's error state with its message.
                        ErrorDialogModel data = new Gson().fromJson(ValidateUtils.value(body, ""), ErrorDialogModel.class);
                        ErrorUtils.showErrorMessage(mActivity, data);
                        flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                mActivity.getString(R.string.result_error_header),
                                ErrorUtils.getErrorMessage(mActivity, data));
                    }
                });
        // The request stays in the inherited httpRequest field, which onDestroyView disconnects.
        httpRequest.build();

    }

    /**
     * Hands listPurchase to the adapter, creating one if onRefreshData cleared it. It then
     * re-attaches the tap listener and replaces the scroll listener.
     */
    private void setupWidget() {
        if (purchaseAdapter == null) {
            purchaseAdapter = new PurchaseAdapter(mActivity, listPurchase);
            binding.recyclerView.setAdapter(purchaseAdapter);
        } else {
            purchaseAdapter.setDataList(listPurchase);
        }
        setRecyclerViewOnClick();

        if (binding.recyclerView != null) {
            binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (isLoadMore) {
                        // Loads more when the first visible position plus the visible row count
                        // reaches the item count. For example, with 25 items, first visible 19 and
                        // 6 rows showing, 19 + 6 = 25 >= 25.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoadMore = false;
                            loadData(false);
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

    private void isShowSwipeRefresh(boolean isShow) {
        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setRefreshing(isShow);
        }
    }

    /**
     * Resets paging and end state and drops the adapter, so that setupWidget builds a fresh one
     * around the new empty list.
     */
    private void onRefreshData() {
        purchaseAdapter = null;
        isEndSkip = false;
        mPages = 0;
        listPurchase = new ArrayList<PurchaseModel>();
        loadData(true);
    }

    /**
     * Chooses a flow by getType(). Types 8, 6 and 0 have their own branches; every other type
     * falls to the last branch. A null itemPurchasing returns at once.
     */
    public void onClickItemPurchase(int position) {
        if (itemPurchasing == null) {
            return;
        }

        // Type 8 builds the use URL from the redeem key. Web-display or "get" items post a use
        // only when the point type is "use". Other used items post a use, and unused ones open the
        // confirm dialog and remember the row.
        if (itemPurchasing.getType() == 8) {
            String urlPost = AppSetting.API_URL_BUZZEBEES + "api/redeem/" + itemPurchasing.getRedeemKey() + "/use?return_url=bzbs_buy_return_url&header=false";
            if (itemPurchasing.getInterfaceDisplay().equals("web") || itemPurchasing.getPointType().equals("get")) {
                if (itemPurchasing.getPointType().equals("use")) {
                    new PostUsedAsynctask(mActivity, urlPost, itemPurchasing).excute();
                }
            } else if (itemPurchasing.isUsed()) {
                new PostUsedAsynctask(mActivity, urlPost, itemPurchasing).excute();
            } else {
                this.positionClick = position;
                MarketPlaceDetailModel itemDetail = new MarketPlaceDetailModel();
                itemDetail.setID(String.valueOf(itemPurchasing.getID()));
                itemDetail.setAgencyName(String.valueOf(itemPurchasing.getAgencyName()));
                itemDetail.setName(String.valueOf(itemPurchasing.getName()));

                // The dialog gets only the id, agency name and product name (each passed through
                // String.valueOf), plus the redeem date.
                DialogUtils.getDialogConfirmDealsGet(mActivity, itemDetail, itemPurchasing.getRedeemDate());
            }
        } else if (itemPurchasing.getType() == 6) {
            // Only items not already marked installed are handled. A null or empty package name
            // counts as not installed.
            if (!itemPurchasing.isInstalledApp()) {
                if (itemPurchasing.getInstallPackageName() != null && !itemPurchasing.getInstallPackageName().equals(""))
                    hasApp = appInstalledOrNot(itemPurchasing.getInstallPackageName());
                else
                    hasApp = false;

                // If the app is now on the device, a manual verify is posted for the campaign;
                // otherwise the user is asked to install it.
                if (hasApp) {
                    String url = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + itemPurchasing.getID() + "/verify?type=manual";
                    Logg.d("verify url=" + url);
                    new VerifySubmitAsynctask(mActivity, url, itemPurchasing).excute();

                } else {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
                    alertDialogBuilder.setTitle(getString(R.string.app_name));
                    alertDialogBuilder
                            .setMessage(getString(R.string.purchasing_proceed_to_install)).setCancelable(false)
                            .setPositiveButton(getString(R.string.string_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton(getString(R.string.string_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    try {
                                        // {token} in the install URL is replaced with the user's
                                        // token before the link is opened with ACTION_VIEW. Any
                                        // exception, such as no activity able to open the link,
                                        // shows a toast.
                                        String url = itemPurchasing.getInstallAppUrl().replace("{token}", UserLogin.GetTokenBuzzeBees(mActivity));
                                        Logg.d("(url install)=" + itemPurchasing.getInstallAppUrl());
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    } catch (Exception e) {
                                        showToast(mActivity, "Error while install application!");
                                    }
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        } else if (itemPurchasing.getType() == 0) {
            // Type 0 posts to the campaign's winner endpoint.
            String url = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + itemPurchasing.getID() + "/winner";
            new PostWinnerAsynctask(mActivity, url, itemPurchasing).excute();
        } else {
            // A delivered item with an empty saved address sends the user to the profile screen
            // first. Used items, and unused items flagged not-auto-use, post a use only while
            // getExpireIn() is 0 or more. The rest open the confirm dialog, which also gets the
            // barcode.
            boolean intent_profile = false;
            if (itemPurchasing.isDelivered() && UserLogin.GetAddress(mActivity).equals("")) {
                intent_profile = true;
            }
            if (intent_profile) {
                startActivity(new Intent(mActivity, ProfileActivity.class));
            } else if (itemPurchasing.isUsed()) {

                if (itemPurchasing.getExpireIn() >= 0) {
                    actionDialogDealsGet(itemPurchasing);
                }

            } else if (!itemPurchasing.isUsed() && itemPurchasing.isIsNotAutoUse()) {

                if (itemPurchasing.getExpireIn() >= 0) {
                    actionDialogDealsGet(itemPurchasing);
                }

            } else {
                this.positionClick = position;
                MarketPlaceDetailModel itemDetail = new MarketPlaceDetailModel();
                itemDetail.setID(String.valueOf(itemPurchasing.getID()));
                itemDetail.setAgencyName(String.valueOf(itemPurchasing.getAgencyName()));
                itemDetail.setName(String.valueOf(itemPurchasing.getName()));
                itemDetail.setBarcode(itemPurchasing.getBarcode());
                Logg.i(itemPurchasing.getRedeemDate() + "   ");
                DialogUtils.getDialogConfirmDealsGet(mActivity, itemDetail, itemPurchasing.getRedeemDate());
            }

        }


    }

    /**
     * Result of the last install check in the type 6 branch. getVerify uses its own local variable
     * of the same name.
     */
    private boolean hasApp = false;

    /**
     * Posts the use request for the item's redeem key. Unlike the type 8 URL, this one adds no
     * query string.
     */
    public void actionDialogDealsGet(PurchaseModel itemPurchasing) {
        String url = AppSetting.API_URL_BUZZEBEES + "api/redeem/" + itemPurchasing.getRedeemKey() + "/use";
        new PostUsedAsynctask(mActivity, url, itemPurchasing).excute();
    }

    private PurchaseModel itemPurchasing;

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Bus handler. It acts only when a row is pending and the event reports the item used: the
     * stored item is marked used and written back at positionClick, the marker is cleared and the
     * adapter redrawn. A false isUse leaves positionClick set.
     */
    @Subscribe
    public void onEventUpdateIsUse(EventUpdateIsUse event) {
        if (event == null) {
            return;
        }
        if (positionClick != -1) {
            if (event.isUse()) {
                itemPurchasing.setIsUsed(event.isUse());
                listPurchase.set(positionClick, itemPurchasing);
                Logger.json(new Gson().toJson(listPurchase));
                positionClick = -1;
                purchaseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from an app install leads to its verification.
        getVerify();
    }

    /**
     * Returns when there is no token. Otherwise it fetches the items waiting on an app install,
     * and for each whose package is now installed it posts a verification. Each successful post
     * shows the points returned and reloads the list from the first page.
     */
    public void getVerify() {
        String accessToken = UserLogin.GetTokenBuzzeBees(mActivity);
        if (accessToken == null || accessToken.equals(""))
            return;

        String url = AppSetting.API_URL_BUZZEBEES + "api/redeem?mode=uninstall&format=json&type=list2";
        Logg.i(url);

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String body) {
                        ArrayList<InstallAppModel> list = new Gson().fromJson(body, new TypeToken<List<InstallAppModel>>() {
                        }.getType());
                        for (InstallAppModel item : list) {
                            Logg.i(new Gson().toJson(item));
                            boolean hasApp = false;
                            if (item.getInstallPackageName() != null && !item.getInstallPackageName().equals(""))
                                hasApp = appInstalledOrNot(item.getInstallPackageName());
                            else
                                hasApp = false;
                            if (hasApp) {
                                String urlPostLog = "";
                                HttpParams params = new HttpParams();
                                // Items with verify type "manual" post to the campaign verify URL
                                // with no params. Any other type posts to log_verify with an
                                // encoded "encrypt" part.
                                if (item.getVerifyTypeAndroid().equals("manual")) {
                                    urlPostLog = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + item.getID() + "/verify";
                                } else {
                                    // JSON text holding the campaign id as a bare value and the
                                    // token as a string.
                                    String strAuth = "{\"campaign_id\":" + item.getID() + ",\"token\":\"" + UserLogin.GetTokenBuzzeBees(mActivity) + "\"}";

                                    String encrypted = "";
                                    try {
                                        // Base64.DEFAULT wraps long output and ends it with a
                                        // newline, so those characters count toward the five moved
                                        // below. trim removes whitespace only at the ends.
                                        encrypted = Base64.encodeToString((strAuth.trim()).getBytes("UTF-8"), Base64.DEFAULT);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // move the last 5 characters of the encoded text to the front
                                    encrypted = encrypted.substring(encrypted.length() - 5, encrypted.length()) + encrypted.substring(0, encrypted.length() - 5);
                                    urlPostLog = AppSetting.API_URL_BUZZEBEES + "api/main/log_verify";
                                    params.addPart("encrypt", (encrypted.trim()).replace(" ", ""));
                                }
                                Logg.d(urlPostLog);

                                new HttpRequest.Builder()
                                        .with(mActivity)
                                        .load(urlPostLog)
                                        .params(params)
                                        .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                                        .method(HttpRequest.HttpMethod.POST)
                                        .callback(new ResponseListener() {
                                            @Override
                                            public void successfully(String url, int code, Headers headers, String body) {
                                                try {
                                                    // The body is read as LikePointMarketModel, its
                                                    // points are shown as an animated toast, and
                                                    // EventCallPoint is posted on the bus. A parse
                                                    // failure is only printed, and the list reloads
                                                    // either way.
                                                    LikePointMarketModel model = new Gson().fromJson(body, LikePointMarketModel.class);
                                                    PointsBlinkToast.showAnimation(mActivity, model.getBuzzebees().getPoints());
                                                    BusProvider.getInstance().post(new EventCallPoint(true));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                loadData(true);
                                            }
                                        }).build();
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * Returns true when PackageManager finds the package name. NameNotFoundException means it is
     * not installed.
     */
    private boolean appInstalledOrNot(String uri) {
        Logg.d("appInstalledOrNot= " + uri);
        PackageManager pm = mActivity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("errorAppInstalledOrNot= " + e);
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disconnects the request stored in httpRequest, which holds the latest list request from
        // loadData.
        httpRequest.disconnect();
    }
}
