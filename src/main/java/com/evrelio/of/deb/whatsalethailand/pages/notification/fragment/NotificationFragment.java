/*
 * Shows the signed-in user's notifications in a pull-to-refresh list and routes each tap to a
 * screen picked by the notification's object type. newInstance parcels the initial list into the
 * arguments, and createLayout unwraps it before wiring the widgets. A pull re-fetches the list
 * over HTTP and replaces items, which both the adapter and the tap handler read. Tapping also
 * posts a read mark for unread rows. The fetch request is disconnected on pause and on view
 * teardown.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.notification.ToolbarNotificationModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification.adapter.NotificationAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.review.activity.ReviewActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.parceler.Parcels;

public class NotificationFragment extends BaseFragment {

    private Fragment myFragment = this;

    /**
     * Bundle key that newInstance writes the parceled list under and createLayout reads it back
     * from.
     */
    public static final String KEY_DATA = "Notification@Data";

    private NotificationAdapter adapter;
    /**
     * Current list backing both the adapter and the position lookup in the tap handler; a refresh
     * swaps in a new list.
     */
    private ArrayList<ToolbarNotificationModel> items;

    @BindView(R.id.textHeaderNotification)
    TextView textHeaderNotification;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notification;
    }

    /**
     * Factory that must be used to create the fragment, because createLayout unwraps KEY_DATA from
     * the arguments it sets.
     */
    public static NotificationFragment newInstance(ArrayList<ToolbarNotificationModel> items) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, Parcels.wrap(items));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on newInstance having set arguments; a fragment built without them has no bundle
        // to read.
        items = Parcels.unwrap(getArguments().getParcelable(KEY_DATA));

        initWidget();
        setupWidget();
    }

    private void initWidget() {
        adapter = new NotificationAdapter(mActivity);
        mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));

        // Pull-to-refresh is only allowed while the list is scrolled to the top
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // With no rows the list counts as at the top (0); otherwise the first visible
                    // child's top offset is used, e.g. -40 when scrolled down, which disables the
                    // swipe.
                    int topRowVerticalPosition =
                            recyclerView.getChildCount() == 0 ? 0 : mLayoutManager.getChildAt(0).getTop();
                    mSwipeRefreshLayout.setEnabled((topRowVerticalPosition >= 0));
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotification();
            }
        });

    }

    /**
     * Fetches the notification list and, on success, hands it to the adapter and stops the refresh
     * spinner; also serves as the pull-to-refresh action.
     */
    public void loadNotification() {

        // Skips the request while the host activity is closing, so no callback touches a dying
        // screen.
        if (mActivity.isFinishing()) return;

        final String url = UrlModel.getUrlNotification();
        Logger.i(url);

        // Kept in the shared httpRequest field so onPause and onDestroyView can disconnect it.
        httpRequest = new HttpRequest.Builder()
                    .with(mActivity)
                    .cache()
                    .load(url)
                    .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String url, int responseCode, Headers headers, String response) {
                            // Parses the JSON array into a new list and reassigns items, so later
                            // taps index into the refreshed data that the adapter also received.
                            items = new Gson().fromJson(response, new TypeToken<List<ToolbarNotificationModel>>() {
                            }.getType());
                            adapter.addListAll(items);
                            hideSwipeRefresh();
                        }
                    });
        httpRequest.build();
    }

    private void hideSwipeRefresh() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Loads the initial items into the adapter and installs the tap routing.
     */
    private void setupWidget() {
        adapter.addListAll(items);

        adapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int position) {
                // Debounce: a tap sets isClick and further taps are ignored until the delayed
                // reset 1000 ms later, which prevents double-opening a screen.
                if (isClick) return;
                isClick = true;

                ToolbarNotificationModel item = items.get(position);
                // Sends the read mark only for unread rows, before navigation.
                if (!item.isIsRead()) sendRead(item.getRowKey());

                if (item.getObjectType().equals("campaign")
                    || item.getObjectType().equals("ads")
                    || item.getObjectType().equals("event")
                    || item.getObjectType().equals("media")){
                    // Object type "5" or "6" sets the ads flag passed to the detail screen; any
                    // other value leaves it false.
                    boolean ads_ins = item.getObject().getType().equals("5") || item.getObject().getType().equals("6");
                    Intent intent = new Intent(mActivity, MarketPlaceDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives only a model with its ID set, as a string built
                    // from the object's ID.
                    MarketPlaceListModel data = new MarketPlaceListModel();
                    data.setID(String.valueOf(item.getObject().getID()));
                    bundle.putParcelable("ItemMarketPlace", Parcels.wrap(data));
                    bundle.putBoolean("ItemMarketPlace::Ads::Ins", ads_ins);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (item.getObjectType().equals("badge")){

                } else if (item.getObjectType().equals("message")){
                    DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.txt_close), getString(R.string.dialog_message), item.getObject().get_message(), "");

                } else if (item.getObjectType().equals("cat")) {
                    Intent intent = new Intent(mActivity, MarketPlaceActivity.class);
                    intent.putExtra("MarketPlace@idDashboard", true).putExtra("MarketPlace@Category", item.getObject().getID());
                    startActivity(intent);

                } else if (item.getObjectType().equals("comment")){
                    Intent intent = new Intent(mActivity, ReviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("GCMIntent@BuzzKey", item.getObject().getBuzzKey());
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (item.getObjectType().equals("link")) {
                    // For URLs containing the API base, "<token>" is replaced with the token plus
                    // return_url and header=false parameters, e.g. "...?t=<token>" becomes
                    // "...?t=abc&return_url=bzbs_buy_return_url&header=false"; other URLs get only
                    // the token.
                    String URL = item.getObject().getUrl().contains(AppSetting.API_URL_BUZZEBEES) ? item.getObject().getUrl()
                            .replace("<token>", UserLogin.GetTokenBuzzeBees(mActivity) +"&return_url=bzbs_buy_return_url&header=false")
                            : item.getObject().getUrl().replace("<token>", UserLogin.GetTokenBuzzeBees(mActivity));

                    Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
                    intent.putExtra("message", item.getObject().getMessage());
                    intent.putExtra("url", URL);
                    startActivity(intent);
                }

                // Runs after every branch, so the debounce always clears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClick = false;
                    }
                }, 1000);
            }
        });
    }
    /**
     * Fire-and-forget POST marking one row as read; it has no callback and is not stored in
     * httpRequest, so the pause and teardown disconnects do not cancel it.
     */
    private void sendRead(String rowKey) {
        final String url = UrlModel.getUrlRead(rowKey);
        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .build();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the list fetch when the fragment leaves the foreground.
        httpRequest.disconnect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        httpRequest.disconnect();
        // Only a MainActivity host is told to hide its notification arrow; other hosts are left
        // alone.
        if (mActivity instanceof MainActivity) ((MainActivity) mActivity).hideArrowNotification(true);
    }
}
