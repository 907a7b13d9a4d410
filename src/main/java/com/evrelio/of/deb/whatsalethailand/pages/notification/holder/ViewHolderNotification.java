/*
 * Drives a notification panel shown inside an EasyDialog: it binds the panel's views, fetches the
 * notification list over HTTP into a RecyclerView adapter, and swaps in an image-and-text result
 * block when the list is empty or the load fails. The constructor binds views and picks the first
 * visible state, and onBind then builds the adapter and the tap listener and schedules the first
 * load. Each load callback replaces the shared items list, and the tap listener indexes into that
 * list at tap time. A tap marks the item read, lowers the stored unread count, closes the dialog
 * and routes by the item's object type. The isClick flag drops taps that arrive within one second
 * of an accepted tap.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.notification.ToolbarNotificationModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification.adapter.NotificationAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.notification_setting.acitivity.NotificationSettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.reply.activity.ReplyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.michael.easydialog.EasyDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.parceler.Parcels;

public class ViewHolderNotification {

    @BindView(R.id.content_root)
    RelativeLayout contentRoot;
    @BindView(R.id.textHeaderNotification)
    TextView textHeaderNotification;

    @BindView(R.id.textSettingNotification)
    TextView textSettingNotification;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Container for the result state (image, header, message), shown in place of the list for
     * empty, offline and error cases.
     */
    @BindView(R.id.inc_result_contain)
    LinearLayout resultContain;
    @BindView(R.id.imageViewResult)
    ImageView imageViewResult;
    @BindView(R.id.textViewHeaderResult)
    TextView textViewHeaderResult;
    @BindView(R.id.textViewMessageResult)
    TextView textViewMessageResult;

    private View view;
    private Activity mActivity;
    private EasyDialog easyDialog;

    private NotificationAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Shared between the load callbacks, which replace it, and the tap listener, which reads
     * items.get(index) from whatever list it holds when the tap happens.
     */
    private ArrayList<ToolbarNotificationModel> items;

    /**
     * Tap guard: set on an accepted tap and cleared by a delayed task one second later.
     */
    private boolean isClick;

    /**
     * Views are bound before anything else so the result-message helpers below can reach them. The
     * list argument only decides whether the empty-notification message starts visible; items
     * always starts as a new empty list.
     */
    public ViewHolderNotification(View mView, Activity mActivity, ArrayList<ToolbarNotificationModel> list, EasyDialog easyDialog) {
        this.isClick = false;
        ButterKnife.bind(this, mView);
        this.view = mView;
        this.items = new ArrayList<>();
        this.mActivity = mActivity;
        this.easyDialog = easyDialog;
        if (list == null || list.size() == 0) {
            getResultMessage(
                    this.mActivity
                            .getResources()
                            .getDrawable(R.drawable.ic_notification_state),
                    getString(R.string.result_notification_header),
                    getString(R.string.result_notification_message),
                    true
            );
            // No load is running yet, so any refresh spinner is turned off along with showing the
            // empty state.
            hideSwipeRefresh();
        } else {
            hideResultMessage();
        }
    }

    /**
     * initWidget must run first because setupWidget uses the adapter that initWidget creates.
     */
    public void onBind() {
        this.initWidget();
        this.setupWidget();
    }

    private void initWidget() {
        AnalyticsUtils.sendAnalyticsScreen("Notification");

        // Sizes the panel to the stored screen height minus GetPixelFromDips(120.0F), which needs
        // the host activity to be a BaseAppCompatActivity for the cast to succeed.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, BaseAppCompatActivity.gScreenHeight-((BaseAppCompatActivity)this.mActivity).GetPixelFromDips(120.0F));

        this.contentRoot.setLayoutParams(params);

        this.adapter = new NotificationAdapter(this.mActivity);
        this.mLayoutManager = new LinearLayoutManager(this.mActivity);
        this.recyclerView.setLayoutManager(this.mLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        if (mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setColorSchemeColors(this.mActivity.getResources().getColor(R.color.white));
            this.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.mActivity.getResources().getColor(R.color.primary));
        }
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Pull-to-refresh is enabled only when the first child's top is at or below
                    // the list's top edge, meaning the list is scrolled to the start. An empty
                    // list counts as top, so it can still be refreshed.
                    int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : mLayoutManager.getChildAt(0).getTop();
                    mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The first load is posted 500 ms later on a Handler bound to the calling thread's looper;
        // pull-to-refresh reuses the same loader.
        new Handler().postDelayed(() -> loadNotification(),500);
        this.mSwipeRefreshLayout.setOnRefreshListener(() -> loadNotification());
        //widget event
        this.textSettingNotification.setOnClickListener(view -> {
            // Opens the notification settings screen and closes the dialog that hosts this panel.
            startActivity(new Intent(this.mActivity, NotificationSettingActivity.class));
            this.easyDialog.dismiss();
        });
    }

    /**
     * Maps a state constant to an image and two strings, then defers to the drawable overload. For
     * example, STATE_INTERNET_LOST gives the internet-lost image and connection-error texts; any
     * constant not listed gets the generic error image and texts.
     */
    public void getResultMessage(int state, boolean isVisible){
        Drawable state_image;
        String header_title;
        String message_title;
        if (state == Constant.STATE_INTERNET_LOST) {
            //Internet Lost
            state_image = this.mActivity.getResources().getDrawable(R.drawable.ic_internetlost_state);
            header_title = getString(R.string.result_internet_connection_error_header);
            message_title = getString(R.string.result_internet_connection_error_message);
        } else if (state == Constant.STATE_EMPTY_MARKETPLACE_DATA) {
            //MarketPlace Page
            state_image = this.mActivity.getResources().getDrawable(R.drawable.ic_marketplace_state);
            header_title = getString(R.string.result_product_not_found_header);
            message_title = getString(R.string.result_product_not_found_message);
        } else if (state == Constant.STATE_EMPTY_BRAND_DATA) {
            //Brand Page
            state_image = this.mActivity.getResources().getDrawable(R.drawable.ic_brand_state);
            header_title = getString(R.string.result_brand_not_found_header);
            message_title = getString(R.string.result_brand_not_found_message);
        } else if (state == Constant.STATE_EMPTY_PROMOTION_DATA) {
            //Promotion Page
            state_image = this.mActivity.getResources().getDrawable(R.drawable.ic_promotion_state);
            header_title = getString(R.string.result_promotion_not_found_header);
            message_title = getString(R.string.result_promotion_not_found_message);
        } else {
            //Error Page
            state_image = this.mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state);
            header_title = getString(R.string.result_error_header);
            message_title = getString(R.string.result_error_message);
        }

        getResultMessage(state_image, header_title, message_title, isVisible);
    }

    public void getResultMessage(Drawable mDrawableImage, String mHeader, String mMessage, boolean isVisible) {
        // Nothing is changed unless the image and both text views are bound.
        if(this.imageViewResult != null && this.textViewHeaderResult != null && this.textViewMessageResult != null) {
            this.resultContain.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            this.imageViewResult.setImageDrawable(mDrawableImage);
            this.textViewHeaderResult.setText(mHeader);
            this.textViewMessageResult.setText(mMessage);
        }
    }

    public void hideResultMessage(){
        if(this.resultContain!=null)
             this.resultContain.setVisibility(View.GONE);
    }

    /**
     * Hides any result message and shows the spinner before the request, so each callback must
     * clear the spinner itself. The request carries the stored login token as a header and reports
     * through success, failure or cache callbacks.
     */
    public void loadNotification(){
        this.hideResultMessage();
        this.mSwipeRefreshLayout.setRefreshing(true);
        Logg.i(UrlModel.getUrlNotification());
        new HttpRequest.Builder()
                .with(this.mActivity)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                .load(UrlModel.getUrlNotification())
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String content) {
                        // Gson parses the body into a list of notifications. A null or empty
                        // result shows the empty-notification state instead of the list.
                        items = new Gson().fromJson(content, new TypeToken<List<ToolbarNotificationModel>>() {
                        }.getType());
                        Logg.i(content);
                        if (items == null || items.size() == 0) {
                            getResultMessage(
                                    mActivity
                                            .getResources()
                                            .getDrawable(R.drawable.ic_notification_state),
                                    getString(R.string.result_notification_header),
                                    getString(R.string.result_notification_message),
                                    true
                            );
                        } else {
                            hideResultMessage();
                        }
                        adapter.addListAll(items);
                        hideSwipeRefresh();
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String content) {
                        super.failure(url, code, headers, content);
                        hideSwipeRefresh();

                        // Code 0 is treated as no HTTP response. If the device is also offline,
                        // items is reset to an empty list and rebound, and pull-to-refresh is
                        // disabled so the offline message stays put; the early return skips error
                        // parsing. With code 0 while online, the flow falls through to the
                        // error-body handling.
                        if (code == 0) {
                            Logg.i("case Failure := " + content + "  Code := " + code);
                            if (!((BaseAppCompatActivity) mActivity).isConnectInternet()) {
                                getResultMessage(Constant.STATE_INTERNET_LOST, true);
                                items = new ArrayList<>();
                                setupWidget();
                                mSwipeRefreshLayout.setEnabled(false);
                                mSwipeRefreshLayout.setRefreshing(false);

                                return;
                            }
                        } else {
                            hideResultMessage();
                        }


                        // The error body is parsed into ErrorDialogModel. A list that already
                        // holds entries, for example from an earlier load or the cache callback,
                        // stays visible; otherwise the generic error image is shown with the
                        // message ErrorUtils derives from the model.
                        if (content != null) {
                            ErrorDialogModel model = new Gson().fromJson(content, ErrorDialogModel.class);
                            if (items != null && items.size() > 0) {
                                hideResultMessage();
                            } else {
                                getResultMessage(
                                        mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                        mActivity.getString(R.string.result_error_header),
                                        ErrorUtils.getErrorMessage(mActivity, model),
                                        true
                                );
                            }
                        }
                    }

                    @Override
                    public void cache(String url, String content) {
                        super.cache(url, content);
                        Logg.i(content);
                        items = new Gson().fromJson(content, new TypeToken<List<ToolbarNotificationModel>>() {
                        }.getType());
                        if (items == null || items.size() == 0) {
                            getResultMessage(
                                    mActivity
                                            .getResources()
                                            .getDrawable(R.drawable.ic_notification_state),
                                    getString(R.string.result_notification_header),
                                    getString(R.string.result_notification_message),
                                    true
                            );
                        } else {
                            hideResultMessage();
                        }
                        adapter.addListAll(items);
                        hideSwipeRefresh();

                    }
                })
                .build();
    }



    /**
     * Null-safe so it can run after the views are unbound.
     */
    private void hideSwipeRefresh(){
        if (this.mSwipeRefreshLayout != null)
            this.mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Pushes the current items into the adapter and installs the tap listener. The failure path
     * calls this again after resetting items, which replaces the listener.
     */
    private void setupWidget() {
        this.adapter.addListAll(this.items);
        this.adapter.setOnTabItemListener((view, index) -> {
            // Accepts one tap and ignores the rest until the reset at the end of this block fires
            // one second later; the reset is scheduled for every object type, including badges.
            if(!isClick) {
                isClick = true;
                ToolbarNotificationModel itemModel = this.items.get(index);
                // to read notification
                if(!itemModel.isIsRead()){

                    // The read request is sent with no callback set on it here, so the local count
                    // below drops whatever the request's outcome.
                    this.sendRead(itemModel.getRowKey());

                   // Lowers the stored unread count by one and clamps it at zero: a stored 3
                   // becomes 2, and a stored 0 stays 0. The badge is then shown only while the new
                   // count is above zero.
                   int totalUnRead =  UserLogin.GetNotificationUnReadCount(this.mActivity) > 0 ? (UserLogin.GetNotificationUnReadCount(this.mActivity) - 1) : 0;

                    UserLogin.SetNotificationUnReadCount(this.mActivity, totalUnRead);

                    // update the unread badge
                    ((BaseAppCompatActivity) this.mActivity).setBadgeNotification(totalUnRead, totalUnRead > 0);

                }

                // The dialog is closed before routing, whatever the object type.
                this.easyDialog.dismiss();

                boolean isAds;
                if (itemModel.getObjectType().equals("campaign")) {
                    // Object types "5" and "6" flag the campaign as an ad. The detail screen
                    // receives a MarketPlaceListModel holding only the ID, wrapped with Parceler.
                    isAds = itemModel.getObject().getType().equals("5") || itemModel.getObject().getType().equals("6");
                    Intent intent = new Intent(this.mActivity, MarketPlaceDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    MarketPlaceListModel item = new MarketPlaceListModel();
                    item.setID(String.valueOf(itemModel.getObject().getID()));
                    mBundle.putParcelable("ItemMarketPlace", Parcels.wrap(item));
                    mBundle.putBoolean("ItemMarketPlace::Ads::Ins", isAds);
                    intent.putExtras(mBundle);
                    this.startActivity(intent);
                } else if (itemModel.getObjectType().equals("badge")) {
                    // badges open nothing
                } else if (itemModel.getObjectType().equals("message")) {
                    DialogUtils.getAlertBlurDialog(
                            this.mActivity,
                            "",
                            getString(R.string.txt_close),
                            getString(R.string.dialog_message),
                            itemModel.getObject().get_message(),
                            ""
                    );
                } else if (itemModel.getObjectType().equals("cat")) {
                    // This branch casts the host to MainActivity, so the host must be one or a
                    // ClassCastException is thrown. A category ID equal to CAT_STAMP scrolls the
                    // main pager to page 3; any other ID filters the marketplace by that category.
                    if (ValidateUtils.value(itemModel.getObject().getID()).equals(AppSetting.CAT_STAMP)) {
                        ((MainActivity) mActivity).scrollToViewPager(3);
                    } else {
                        ((MainActivity) mActivity).onFilterCatMarketplaceBzbs(
                                itemModel.getObject().getID(),
                                true
                        );
                    }
                } else if (itemModel.getObjectType().equals("comment")) {
                    Intent intent = new Intent(this.mActivity, ReplyActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("GCMIntent@BuzzKey", itemModel.getObject().getBuzzKey());

                    // The request-help flag is true when the buzz key contains "f-" anywhere, not
                    // only at the start.
                    if(itemModel.getObject().getBuzzKey().contains("f-")){
                        mBundle.putBoolean("ReplyIsRequestHelp", true);
                    } else {
                        mBundle.putBoolean("ReplyIsRequestHelp", false);
                    }

                    intent.putExtras(mBundle);
                    this.startActivity(intent);
                } else if (itemModel.getObjectType().equals("link")) {
                    Intent intent = new Intent(this.mActivity, WebViewBuyProductActivity.class);

                    // A URL with a "<token>" placeholder is opened with isWebsite false; any other
                    // URL is opened with isWebsite true.
                    if(itemModel.getObject().getUrl().contains("<token>")){
                        intent.putExtra("isWebsite", false);
                    }else {
                        intent.putExtra("isWebsite", true);
                    }
                    // Replaces "<token>" with the login token followed by
                    // "&header=false&return_url=", the app scheme and "//views/index?id=". For
                    // example, "page?t=<token>" becomes
                    // "page?t=TOKEN&header=false&return_url=SCHEME//views/index?id=". A URL
                    // without the placeholder passes through unchanged.
                    String url = itemModel.getObject().getUrl().contains(AppSetting.API_URL_CONTAIN_NOTI_LINK) ?
                            itemModel.getObject().getUrl().replace("<token>", UserLogin.GetTokenBuzzeBees(this.mActivity) + "&header=false&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=") :
                            itemModel.getObject().getUrl().replace("<token>", UserLogin.GetTokenBuzzeBees(this.mActivity) + "&header=false&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=");

                    intent.putExtra("message",itemModel.getObject().get_message());
                    intent.putExtra("url", url);

                    this.startActivity(intent);
                }

                new Handler().postDelayed(() -> isClick = false, 1000);
            }
        });
    }

    /**
     * Starts screens from the host activity, because this holder is not a Context itself.
     */
    private void startActivity(Intent intent) {
        this.mActivity.startActivity(intent);
    }


    private String getString(int mTextId) {
        return this.mActivity.getString(mTextId);
    }

    /**
     * Sends a POST to the read URL for the given row key with the token header; the response is
     * not handled.
     */
    private void sendRead(String rowKey){
        String url = UrlModel.getUrlRead(rowKey);
        new HttpRequest.Builder()
                .with(this.mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .build();
    }


}
