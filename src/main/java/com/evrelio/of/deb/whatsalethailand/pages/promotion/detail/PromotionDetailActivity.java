/*
 * Shows one promotion. It reads a list item from the launching Intent and fills the header from it
 * at once, then after a short delay fetches the full detail and a separate hot-sale list. When the
 * detail arrives, setWidgetDetail builds the image pager, the hashtag-linked text and the brand
 * row, posts a view-score request, checks the stored follow list, and starts the related-promotion
 * and location requests, which need the detail's category and first group. The follow button
 * toggles that group's tag through callFollowService, which keeps the stored follow list in step
 * with the server. The share, report and source buttons read the loaded itemDetail and return
 * early while it is missing.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevan.flowlayout.FlowLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.plus.PlusShare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kogitune.activity_transition.ExitActivityTransition;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.LocationModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.PromotionDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.mvp.MainSubscription;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSaleItemListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.map.activity.MapListActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter.MarketPlaceListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.ImagePagerAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.LocationAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.ImageFullPagerActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity;
import com.evrelio.of.deb.whatsalethailand.pages.request_help.activity.RequestHelpActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Headers;

import org.parceler.Parcels;

import rx_activity_result.RxActivityResult;

/**
 * The scroll callbacks are registered in createLayout. Only onScrollChanged does any work: it
 * moves the image block for a parallax effect.
 */
public class PromotionDetailActivity extends BaseAppCompatActivity implements ObservableScrollViewCallbacks {

    @BindView(R.id.layout_profile)
    LinearLayout layoutProfile;
    @BindView(R.id.content_ads_facebook)
    LinearLayout contentAdsFacebook;
    @BindView(R.id.contentViewAll)
    LinearLayout contentViewAll;
    @BindView(R.id.contentAgency)
    LinearLayout contentAgency;
    @BindView(R.id.content_location)
    LinearLayout contentLocation;
    @BindView(R.id.content_new_feature)
    LinearLayout contentNewFeature;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scroll)
    ObservableScrollView mScrollView;
    @BindView(R.id.textViewDetail)
    TextView textViewDetail;
    @BindView(R.id.indicator_view_pager)
    CircleIndicator indicatorViewPager;
    @BindView(R.id.text_view_title_promotions)
    TextView textViewTitlePromotions;
    @BindView(R.id.text_view_date)
    TextView textViewDate;
    @BindView(R.id.text_view_location)
    TextView textViewLocation;
    @BindView(R.id.text_view_agency)
    TextView textViewAgency;

    @BindView(R.id.recycler_view_promotion_by_cat)
    RecyclerView recyclerViewPromotionByCat;
    @BindView(R.id.recycler_view_location_list)
    RecyclerView recyclerViewLocationList;

    @BindView(R.id.img_agency)
    ImageView imgAgency;
    @BindView(R.id.img_zoomin)
    ImageView imgZoomin;

    @BindView(R.id.text_view_views)
    TextView textViewViews;
    @BindView(R.id.image_follow_status)
    SparkButton imageFollowStatus;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_header_location_all)
    TextView tvHeaderLocationAll;

    @BindView(R.id.content_image)
    FrameLayout contentImage;
    @BindView(R.id.content_promotion_detail)
    FrameLayout contentPromotionDetail;

    private ExitActivityTransition exitTransition;
    /**
     * Created in createLayout. Its current coordinates become the latlng string sent with the
     * location request and handed to the location list.
     */
    GPSTracker gpsTracker;

    @BindView(R.id.viewPagerRelated)
    RecyclerViewPager viewPagerRelated;
    @BindView(R.id.tv_header_promotion_relate)
    TextView tvHeaderPromotionRelate;
    @BindView(R.id.tv_header_hotsale)
    TextView tvHeaderHotsale;

    /**
     * The image pager's auto-advance timer. cancelTimer stops the previous timer before
     * countDownTimer creates a new one, so only the latest timer is kept here.
     */
    protected CountDownTimer gCountDownTimer;

    /**
     * Set to true only inside onStatusFollow, that is once a detail has been shown. onResume uses
     * it so the follow state is re-read only after itemDetail exists, because onStatusFollow reads
     * it.
     */
    boolean isHaveData = false;
    /**
     * Follow state of the first group's tag. It is set from the stored list, flipped in
     * onClickFollow before the request runs, and set back by callFollowService when the request
     * fails.
     */
    boolean isFollowing = false;
    /**
     * One Picture per comma-separated image name of the detail. It feeds both the pager and the
     * full-screen viewer. It stays null until the detail is parsed, which onFullImage checks.
     */
    ArrayList<Picture> listPicture;
    /**
     * Tags the user follows, parsed from the JSON kept by UserLogin. callFollowService adds and
     * removes entries here and then writes the whole list back.
     */
    ArrayList<String> itemsFollowing;
    /**
     * Set by the cache and success callbacks of loadData. Every method that runs after the header
     * is built reads getItem().get(0) from it.
     */
    PromotionDetailModel itemDetail;
    /**
     * The list entry passed in the Intent under ItemMarketPlace. It supplies the sale id for
     * loadData and the placeholder header shown before the detail arrives.
     */
    WhatSaleListModel.ItemEntity item;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Order matters here: the Intent item must be unwrapped before setWidgetBasic reads it,
        // and loadData needs that item's sale id.
        AnalyticsUtils.sendAnalyticsScreen("Promotion detail");
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();
        gpsTracker = new GPSTracker(mActivity);
        // Zero for both coordinates is taken to mean there is no location fix yet, and that case
        // leads to onAccessGPS.
        if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {
            onAccessGPS();
        }
        isHaveData = false;
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.popup_delivery_detail), true);
        hideLayoutPoint(true);
        mScrollView.setScrollViewCallbacks(this);

        // Gives the image block a height equal to the screen width, so the pager area is square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, gScreenWidth);
        contentImage.setLayoutParams(layoutParams);

        inintParams();
        setWidgetBasic();

        // Both requests start together half a second after setup. The hot-sale list does not
        // depend on the detail, but the category and location requests wait for it inside
        // setWidgetDetail.
        gHandler.postDelayed(() -> {
            loadData();
            loadDataHotSale();
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the follow button when the screen comes back so that it matches the stored
        // list. It is skipped before the first detail is shown, since onStatusFollow dereferences
        // itemDetail.
        if (isHaveData) {
            onStatusFollow();
        }
    }

    /**
     * Starts from the unfollowed state every time, then checks the button only if the stored list
     * holds the first group's tag. A null or empty stored list, or a detail without groups, leaves
     * it unfollowed. itemsFollowing is replaced on every call.
     */
    private void onStatusFollow() {
        isHaveData = true;
        isFollowing = false;
        imageFollowStatus.setChecked(false);

        Gson gson = new Gson();
        String jsonInString = UserLogin.GetFollowing(mActivity);
        // Gson returns null for a null JSON string, so itemsFollowing can be null here; the check
        // that follows covers that case.
        ArrayList<String> items = gson.fromJson(jsonInString, new TypeToken<ArrayList<String>>() {
        }.getType());
        itemsFollowing = items;
        if (itemsFollowing != null && itemsFollowing.size() > 0) {
            for (int i = 0; i < itemsFollowing.size(); i++) {
                // The match ignores case: the tag_id of the first group must equal the stored
                // entry. Only the first group is compared.
                if (itemsFollowing != null && itemsFollowing.get(i) != null && itemDetail.getItem().get(0).getGroup() != null && itemDetail.getItem().get(0).getGroup().size() > 0 && itemDetail.getItem().get(0).getGroup().get(0).getTag_id().equalsIgnoreCase(itemsFollowing.get(i))) {
                    imageFollowStatus.setChecked(true);
                    isFollowing = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void inintParams() {
        // The ItemMarketPlace parcel must be present in the extras. item is used later without any
        // null check.
        item = Parcels.unwrap(getIntent().getExtras().getParcelable("ItemMarketPlace"));
    }

    private void setWidgetBasic() {
        // Fills the header from the list item straight away so the page shows content before the
        // detail arrives. setWidgetDetail later overwrites the title, date and location with the
        // detail's values.
        if (item.getLogo_name() != null && !item.getLogo_name().equals("")) {
            String imageoUrl = FullImageUrlThumb(true, item.getLogo_name());
            Picasso.with(mActivity).load(imageoUrl).placeholder(R.drawable.ic_default_square).into(imgAgency);
        }

        textViewTitlePromotions.setText(item.getTitle() + "");
        textViewDate.setText(item.getDate() + "");
        textViewLocation.setText(item.getLocation() + "");
    }

    /**
     * Fills the page from the loaded detail. If the detail, its first item or its image list is
     * missing, it shows the empty state and stops. Everything below reads getItem().get(0).
     */
    private void setWidgetDetail() {
        if (itemDetail == null || itemDetail.getItem() == null || itemDetail.getItem().size() == 0 || itemDetail.getItem().get(0) == null || itemDetail.getItem().get(0).getList_sale_image_name() == null) {
            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
            return;
        }

        // The analytics label takes the form <saleId|title>; for example, sale 12 titled Summer
        // gives <12|Summer>.
        AnalyticsUtils.sendAnalyticsEvent("Promotion detail"
                , "view promotion"
                , String.format("<%1$s|%2$s>"
                        , itemDetail.getItem().get(0).getSale_id()
                        , itemDetail.getItem().get(0).getTitle()));

        // Strips curly braces from the category before sending it, so {3,7} becomes 3,7. The tag
        // is sent unchanged.
        onCallScore(itemDetail.getItem().get(0).getCategory().replace("{", "").replace("}", ""), itemDetail.getItem().get(0).getTag());

        // Splits the names on commas with any whitespace around them, so "a.jpg , b.jpg" gives two
        // names. Each name becomes the ID of one Picture.
        List<String> items = Arrays.asList(itemDetail.getItem().get(0).getList_sale_image_name().split("\\s*,\\s*"));
        listPicture = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Picture picture = new Picture();
            picture.setID(items.get(i));
            listPicture.add(picture);
        }

        final ImagePagerAdapter imagePagePromotionAdapter = new ImagePagerAdapter(getSupportFragmentManager(), listPicture);
        // Stops before any binding if the pager view is gone or the activity is finishing. An
        // exception from the finishing check is handled the same way.
        if (viewPager == null) {
            return;
        }
        try {
            boolean b = mActivity.isFinishing();
            if (b) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        viewPager.setAdapter(imagePagePromotionAdapter);
        indicatorViewPager.setViewPager(viewPager);

        // Restarts auto-advance 100 ms later. The old timer is cancelled first, so a second call
        // of this method does not leave two timers moving the pager.
        new Handler().postDelayed(() -> {
            cancelTimer();
            countDownTimer(viewPager);
        }, 100);

        // A single image needs no page dots. INVISIBLE keeps the space the dots take in the
        // layout.
        if (listPicture.size() == 1) {
            indicatorViewPager.setVisibility(View.INVISIBLE);
        }

        textViewTitlePromotions.setText(itemDetail.getItem().get(0).getTitle());
        textViewDate.setText(itemDetail.getItem().get(0).getDate());
        textViewLocation.setText(itemDetail.getItem().get(0).getLocation());
        // The view-all row appears only when the launcher did not pass show_view_all as false (the
        // default is true) and the detail has a group to list.
        if (getIntent().getExtras().getBoolean("show_view_all", true)) {
            if (itemDetail.getItem().get(0).getGroup() != null && itemDetail.getItem().get(0).getGroup().size() > 0) {
                contentViewAll.setVisibility(View.VISIBLE);
            }
        }

        if (itemDetail.getItem().get(0).getGroup() != null && itemDetail.getItem().get(0).getGroup().size() > 0)
            textViewAgency.setText(itemDetail.getItem().get(0).getGroup().get(0).getBrand_name());

        //imgAgency
        String imageoUrl = FullImageUrlThumb(true,itemDetail.getItem().get(0).getLogo_name());
        // Loads the logo thumbnail into the same view that setWidgetBasic gave a placeholder. An
        // empty logo name produces an empty URL. Any Glide exception is only logged.
        try {
            Glide.with(mActivity).load(imageoUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgAgency);
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }

        textViewDetail.setText(itemDetail.getItem().get(0).getDetail());
        textViewDetail.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the plain text just set with the hashtag-linked version. A null detail is
        // passed as empty text.
        setTags(textViewDetail, itemDetail.getItem().get(0).getDetail() != null ? itemDetail.getItem().get(0).getDetail() : "");

        // Opens the brand's own promotion list with its name, tag id and logo. It does nothing
        // without a group or when show_view_all is false, which is the same rule that shows the
        // view-all row.
        contentAgency.setOnClickListener(view -> {
            if (itemDetail.getItem().get(0).getGroup() == null) {
                return;
            }
            if (itemDetail.getItem().get(0).getGroup().size() == 0) {
                return;
            }
            if (!getIntent().getExtras().getBoolean("show_view_all", true)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("store_name", itemDetail.getItem().get(0).getGroup().get(0).getBrand_name());
            bundle.putString("store_key", itemDetail.getItem().get(0).getGroup().get(0).getTag_id());
            bundle.putString("store_image", itemDetail.getItem().get(0).getLogo_name());
            Intent intent = new Intent(mActivity, PromotionListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Runs here as well as in onResume because the detail has only just arrived. It also sets
        // isHaveData, so later resumes refresh the button.
        onStatusFollow();

        // Both follow-up requests need the detail: the related list needs the category, and the
        // location list needs the first group's tag, so the location request is skipped when there
        // is no group.
        loadDataListByCat();
        if (itemDetail.getItem().get(0).getGroup() != null && itemDetail.getItem().get(0).getGroup().size() > 0)
            loadDataLocation();

        // Caps the follow list at 50 tags. A new follow beyond that limit shows a dialog, unchecks
        // the button after 500 ms and re-enables it after 1500 ms. The button is disabled on every
        // event, and one of these delays turns it back on.
        imageFollowStatus.setEventListener((button, buttonState) -> {
            imageFollowStatus.setEnabled(false);
            if (itemsFollowing.size() >= 50 && !isFollowing) {
                DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.txt_close), "", getString(R.string.please_select_one_interested), "");
                gHandler.postDelayed(() -> imageFollowStatus.setChecked(false), 500);
                gHandler.postDelayed(() -> imageFollowStatus.setEnabled(true), 1500);
            } else {
                onClickFollow(button);
            }
        });
    }

    /**
     * Shows the hot-sale strip from the loadDataHotSale results. It returns without showing
     * anything for a null or empty list, or once the views are gone. Tapping any card returns to
     * MainActivity on tab 2, clearing the activities above it, and closes this screen.
     */
    private void initRelelatedWidget(ArrayList<MarketPlaceListModel> items) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }
        if (tvHeaderHotsale == null) {
            return;
        }
        tvHeaderHotsale.setVisibility(View.VISIBLE);
        viewPagerRelated.setVisibility(View.VISIBLE);

        MarketPlaceListAdapter searchGridRecyclerAdapter = new MarketPlaceListAdapter(mActivity, items, 0, "relate_main_list");

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        if (viewPagerRelated == null) {
            return;
        }

        // Pads 8 dp on the left and half the screen width on the right, for example 540 px on a
        // 1080 px wide screen.
        int mPagePadding = GetPixelFromDips(8);
        int mLeftRightRemainder = gScreenWidth / 2;
        viewPagerRelated.setPadding(mPagePadding, 0, mLeftRightRemainder, 0);
        viewPagerRelated.setLayoutManager(mLayoutManager);
        viewPagerRelated.setAdapter(searchGridRecyclerAdapter);
        viewPagerRelated.setHasFixedSize(true);
        viewPagerRelated.setLongClickable(true);
        searchGridRecyclerAdapter.setOnTabItemListener((view, position, isLongClick) -> {
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra(MainActivity.keyTab, 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Shows up to three same-category promotions chosen at random. The incoming list is shuffled
     * in place and its first entries are copied: five items give three picks, two items give both.
     */
    private void initRelelatedPromotionsWidget(ArrayList<WhatSaleListModel.ItemEntity> items) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }

        ArrayList<WhatSaleListModel.ItemEntity> arrayList = new ArrayList<>();

        long seed = System.nanoTime();
        // The seed comes from nanoTime, so the order differs on each load, including between the
        // cache and network results of the same request.
        Collections.shuffle(items, new Random(seed));

        int i=3;
        if(items.size()<=3){
            i = items.size();
        }

        for (int j = 0; j < i; j++) {
            arrayList.add(items.get(j));
        }

        // The adapter receives the brand name currently shown, which is empty when the detail has
        // no group.
        final WhatSaleItemListAdapter searchGridRecyclerAdapter = new WhatSaleItemListAdapter(mActivity, arrayList, textViewAgency.getText().toString(), false);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        if (viewPagerRelated == null) {
            return;
        }
        recyclerViewPromotionByCat.setLayoutManager(mLayoutManager);
        recyclerViewPromotionByCat.setNestedScrollingEnabled(false);
        recyclerViewPromotionByCat.setAdapter(searchGridRecyclerAdapter);
        recyclerViewPromotionByCat.setHasFixedSize(true);
        searchGridRecyclerAdapter.setOnTabItemListener((view, position, isLongClick) -> {
            Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
            Bundle bundle = new Bundle();
            // items.get(position) matches the tapped row because the adapter's list copies the
            // first entries of the shuffled items in the same order. The chosen item opens a new
            // detail screen on top of this one.
            bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, items.get(position)));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Lists at most three branches from the location response, each given the device latlng. The
     * view-all header appears only when there are more than three, and it hands the full list to
     * MapListActivity.
     */
    private void initLocationWidget(ArrayList<LocationModel> items, String latlng) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }

        // Caps the count at three: five locations give 3, two give 2.
        int i=3;
        if(items.size()>3){
            i = 3;
        }else{
            i = items.size();
        }

        ArrayList<LocationModel> arrayList = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            arrayList.add(items.get(j));
        }

        final LocationAdapter searchGridRecyclerAdapter = new LocationAdapter(mActivity, arrayList, true, false, latlng);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        if (recyclerViewLocationList == null) {
            return;
        }
        recyclerViewLocationList.setLayoutManager(mLayoutManager);
        recyclerViewLocationList.setNestedScrollingEnabled(false);
        recyclerViewLocationList.setAdapter(searchGridRecyclerAdapter);
        recyclerViewLocationList.setHasFixedSize(true);
        searchGridRecyclerAdapter.setOnTabItemListener((view, position) -> {
            // The analytics label is <mall|branch> for the tapped row.
            AnalyticsUtils.sendAnalyticsEvent("promotion detail-floor plan"
                    , "Click mall-floor plan"
                    , String.format("<%1$s|%2$s>"
                            , arrayList.get(position).getMallName()
                            , arrayList.get(position).getBranchName()));

            Intent intent = new Intent(mActivity, FloorplanActivity.class);
            Bundle bundle = new Bundle();
            // items.get(position) is the same entry as arrayList.get(position), since arrayList
            // copies the leading items in order. The detail itself is sent as Gson JSON rather
            // than as a parcel.
            bundle.putParcelable("key_data_location", Parcels.wrap(LocationModel.class, items.get(position)));
            bundle.putString("ItemMarketPlace", new Gson().toJson(itemDetail));
            intent.putExtras(bundle);
            startActivity(intent);
        });

        if (items.size() > 3) {
            tvHeaderLocationAll.setVisibility(View.VISIBLE);
        } else {
            tvHeaderLocationAll.setVisibility(View.GONE);
        }
        tvHeaderLocationAll.setOnClickListener(view -> {
            AnalyticsUtils.sendAnalyticsEvent("promotion detail-floor plan"
                    , "Click view-all floor plan");

            Intent intent = new Intent(mActivity, MapListActivity.class);
            // The whole unfiltered location list, the detail and the center position are all sent
            // as strings.
            intent.putExtra("key_data", new Gson().toJson(items));
            intent.putExtra("ItemMarketPlace", new Gson().toJson(itemDetail));
            intent.putExtra("key_data_center", latlng);
            startActivity(intent);
        });
    }

    /**
     * Builds an image URL under the image-center base: the icon/ path for thumbnails and the
     * sale_image/ path otherwise. For example, (true, logo.png) gives the base followed by
     * icon/logo.png. A null or empty name returns an empty string.
     */
    public String FullImageUrlThumb(boolean isThumb, String img) {
        String url = "";
        if (img != null) {
            if (!img.equals("")) {
                if (isThumb) {
                    url = AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + img;
                } else {
                    url = AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + img;
                }
                return url;
            }
        }
        return "";
    }

    private void loadData() {
        // Fetches the detail for the list item's sale id with caching enabled. The cache and
        // success callbacks both parse the body and call setWidgetDetail, so when both run the
        // page is built twice, the second time from the network result.
        String URL = UrlModel.getPromotionDetailUrl(item.getSale_id(), UserLogin.GetDeviceHelper(mActivity));
        Logg.i(URL);

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .cache()
                .load(URL)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String result) {
                        // Hides the progress or message layout before filling the page.
                        // setWidgetDetail shows the empty state itself if the parsed body lacks an
                        // item or its image list.
                        itemDetail = new Gson().fromJson(result, PromotionDetailModel.class);
                        flowLayoutUtil.hideResultMessage();
                        setWidgetDetail();
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String result) {
                        super.failure(url, statusCode, headers, result);

                        // After one second, the error state is shown only when no detail was
                        // parsed at all and the body is not null. The body is then read as an
                        // ErrorDialogModel to choose the message. An empty detail from the cache
                        // only hides the message layout.
                        gHandler.postDelayed(() -> {
                            flowLayoutUtil.hideResultMessage();
                            if (itemDetail == null || itemDetail.getItem() == null || itemDetail.getItem().size() <= 0) {
                                if (result != null) {
                                    ErrorDialogModel error = new Gson().fromJson(result, ErrorDialogModel.class);
                                    if (itemDetail != null) {
                                        flowLayoutUtil.hideResultMessage();
                                    } else {
                                        flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state)
                                                , mActivity.getString(R.string.result_error_header)
                                                , ErrorUtils.getErrorMessage(mActivity, error));
                                    }
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);

                        // A null parse shows the empty state here, and setWidgetDetail shows it
                        // again when it sees the null detail.
                        itemDetail = new Gson().fromJson(result, PromotionDetailModel.class);
                        if (itemDetail == null) {
                            flowLayoutUtil.getResultMessage(Constant.STATE_EMPTY_PROMOTION_DATA);
                        }
                        setWidgetDetail();
                    }
                });
        httpRequest.build();
    }

    private void loadDataHotSale() {
        // Requests the campaign list from the marketplace endpoint. The request does not depend on
        // the detail, which is why it starts alongside loadData.
        String URL = UrlModel.getUrlMarketPlaceList(AppSetting.APP_ID_FACEBOOK, "", "campaign_bzbs", "0", "", 0);
        Logg.i(URL);

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .cache()
                .load(URL)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String result) {
                        // Gson builds an ArrayList for a List type token, which lets the result be
                        // assigned to an ArrayList. A null body yields null, which
                        // initRelelatedWidget ignores.
                        ArrayList<MarketPlaceListModel> items = new Gson().fromJson(result, new TypeToken<List<MarketPlaceListModel>>() {
                        }.getType());
                        initRelelatedWidget(items);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String result) {
                        // Failures change nothing on screen; only the cache and success callbacks
                        // can reveal the strip.
                        super.failure(url, statusCode, headers, result);
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);

                        ArrayList<MarketPlaceListModel> items = new Gson().fromJson(result, new TypeToken<List<MarketPlaceListModel>>() {
                        }.getType());
                        initRelelatedWidget(items);
                    }
                });
        httpRequest.build();
    }

    private void loadDataListByCat() {
        // Asks for page 1 of promotions in the detail's category as received, braces included,
        // unlike the score request. Only a non-null model with a non-null item list reaches the
        // widget.
        String URL = UrlModel.getWhatSaleListUrl(1, itemDetail.getItem().get(0).getCategory(), UserLogin.GetDeviceHelper(mActivity));
        Logg.i(URL);

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .cache()
                .load(URL)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String result) {
                        WhatSaleListModel responModel = new Gson().fromJson(result, WhatSaleListModel.class);
                        if (responModel != null) {
                            if (responModel.getItem() != null) {
                                initRelelatedPromotionsWidget(responModel.getItem());
                            }
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String result) {
                        super.failure(url, statusCode, headers, result);
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);
                        WhatSaleListModel responModel = new Gson().fromJson(result, WhatSaleListModel.class);
                        if (responModel != null) {
                            if (responModel.getItem() != null) {
                                initRelelatedPromotionsWidget(responModel.getItem());
                            }
                        }
                    }
                });
        httpRequest.build();
    }

    private void loadDataLocation() {
        // Formats the device position as latitude,longitude, for example 13.75,100.5. Without a
        // fix this becomes 0.0,0.0. The same string is passed to the widget and on to the map
        // list.
        String latlng = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
        String URL = UrlModel.getUrlLocationListByAgency(itemDetail.getItem().get(0).getGroup().get(0).getTag_id(), "", latlng);
        // The params object is empty; the tag and position travel in the URL.
        HttpParams httpParams = new HttpParams();
        Logg.i("loadDataLocation:= " + URL);

        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .cache()
                .load(URL)
                .params(httpParams)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String result) {
                        ArrayList<LocationModel> items = new Gson().fromJson(result, new TypeToken<List<LocationModel>>() {
                        }.getType());
                        initLocationWidget(items, latlng);

                        // The location block is shown only when at least one location came back. A
                        // null list, an empty list or a failure hides it.
                        if (contentLocation != null && items != null && items.size() > 0) {
                            contentLocation.setVisibility(View.VISIBLE);
                        } else if (contentLocation != null) {
                            contentLocation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String result) {
                        super.failure(url, statusCode, headers, result);
                        if (contentLocation != null) {
                            contentLocation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void cache(String url, String result) {
                        super.cache(url, result);

                        ArrayList<LocationModel> items = new Gson().fromJson(result, new TypeToken<List<LocationModel>>() {
                        }.getType());
                        initLocationWidget(items, latlng);

                        if (contentLocation != null && items != null && items.size() > 0) {
                            contentLocation.setVisibility(View.VISIBLE);
                        } else if (contentLocation != null) {
                            contentLocation.setVisibility(View.GONE);
                        }
                    }
                });
        httpRequest.build();
    }

    /**
     * Opens the full-screen viewer on the page currently shown in the pager. It does nothing
     * before the images have been parsed.
     */
    public void onFullImage() {
        if (listPicture == null) {
            return;
        }
        if (listPicture.size() == 0) {
            return;
        }
        Intent intent = new Intent(mActivity, ImageFullPagerActivity.class);
        intent.putExtra("image", listPicture);
        intent.putExtra("position", viewPager.getCurrentItem());
        startActivity(intent);
    }

    /**
     * Turns each word that starts with # into a clickable span that opens the hashtag page in the
     * in-app web view. A tag runs from the last # seen up to the next space or newline, or to the
     * end of the text. In "sale #hot now" the span covers #hot (offsets 5 to 9). A later #
     * restarts the tag, so #a#b links only #b.
     */
    private void setTags(TextView pTextView, String pTagString) {
        SpannableString string = new SpannableString(pTagString);

        int start = -1;
        for (int i = 0; i < pTagString.length(); i++) {
            if (pTagString.charAt(i) == '#') {
                start = i;
            } else if (pTagString.charAt(i) == ' '
                    || (pTagString.charAt(i) == '\n') ||
                    (i == pTagString.length() - 1 && start != -1)) {
                if (start != -1) {
                    if (i == pTagString.length() - 1) {
                        i++; // case for if hash is last word and there is no
                        // space after word
                    }

                    final String tag = pTagString.substring(start, i);
                    string.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            Log.d("Hash", String.format("Clicked %s!", tag));
                            // The page address uses the tag with every # removed; the tag itself
                            // is passed as the web view's message.
                            String url = "https://m.facebook.com/hashtag/" + tag.replace("#", "");
                            openWebView(url, tag);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Colors the link with the accent resource and drops the default
                            // underline.
                            ds.setColor(getResources().getColor(R.color.accent));
                            ds.setUnderlineText(false);
                        }
                    }, start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                start = -1;
            }

        }

        // A LinkMovementMethod is needed for the spans to receive taps. Setting the spannable
        // replaces the plain detail text set earlier.
        pTextView.setMovementMethod(LinkMovementMethod.getInstance());
        pTextView.setText(string);
    }

    @OnClick({R.id.content_reportbug, R.id.content_source, R.id.tv_header_promotion_relate, R.id.img_zoomin})
    public void onClick(View view) {
        switch (view.getId()) {
            // Does nothing before the detail has loaded. The brand name is the one shown, empty
            // without a group.
            case R.id.tv_header_promotion_relate:
                if (itemDetail == null || itemDetail.getItem() == null || itemDetail.getItem().size() == 0) {
                    return;
                }
                AnalyticsUtils.sendAnalyticsEvent("related promotion"
                        , "Click view all");

                Bundle bundle = new Bundle();
                bundle.putString("store_name", textViewAgency.getText().toString());
                bundle.putString("store_cat", itemDetail.getItem().get(0).getCategory());
                Intent intent = new Intent(mActivity, PromotionListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Logs the tap, then opens the viewer. onFullImage handles the case where the images
            // are not loaded yet.
            case R.id.img_zoomin:
                AnalyticsUtils.sendAnalyticsEvent("Promotion detail"
                        , "Click zoom");

                onFullImage();
                break;

            case R.id.content_reportbug:
                // Report needs a connection and a loaded detail. It passes the title to the help
                // request screen under the key promotopn_name.
                if (!isConnectInternet())
                    return;
                if (itemDetail == null || itemDetail.getItem() == null || itemDetail.getItem().size() <= 0) {
                    return;
                }
                intent = new Intent(mActivity, RequestHelpActivity.class);
                intent.putExtra("promotopn_name", itemDetail.getItem().get(0).getTitle());
                startActivity(intent);
                break;

            case R.id.content_source:
                // Source needs a connection and a loaded detail. It opens the promotion's share
                // URL in the in-app web view with the title as its message.
                if (!isConnectInternet())
                    return;
                if (itemDetail == null || itemDetail.getItem() == null || itemDetail.getItem().size() <= 0) {
                    return;
                }

                openWebView(itemDetail.getItem().get(0).getShare_url(), itemDetail.getItem().get(0).getTitle());

                break;
        }
    }

    public void onClickFollow(View view) {
        // With no group there is no tag to follow, so the button is reset and re-enabled at once
        // without any request.
        if (itemDetail.getItem().get(0).getGroup() == null || itemDetail.getItem().get(0).getGroup().size() == 0) {
            imageFollowStatus.setChecked(false);
            imageFollowStatus.setEnabled(true);
            return;
        }
        // Flips the state in the UI first and sends the request afterward; callFollowService sets
        // it back if the request fails. Only a follow is logged to analytics, with the label
        // <groupId|brand>.
        if (isFollowing) {
            imageFollowStatus.setChecked(false);
            isFollowing = false;
        } else {
            AnalyticsUtils.sendAnalyticsEvent("Promotion detail"
                    , "Click favorite"
                    , String.format("<%1$s|%2$s>"
                            , itemDetail.getItem().get(0).getGroup().get(0).getId()
                            , itemDetail.getItem().get(0).getGroup().get(0).getBrand_name()));

            imageFollowStatus.setChecked(true);
            isFollowing = true;
        }
        // Re-enables the button 1.5 s later, which spaces out repeated toggles. The request below
        // carries the new state.
        gHandler.postDelayed(() -> imageFollowStatus.setEnabled(true), 1500);
        callFollowService(mActivity, itemDetail.getItem().get(0).getGroup().get(0).getTag_id(), isFollowing);
    }

    @OnClick({R.id.content_share_all, R.id.content_share_line, R.id.content_share_facebook, R.id.content_share_gplus})
    public void onShare(View view) {
        // Uses the same loaded-detail check as setWidgetDetail, so sharing does nothing until the
        // page has been filled.
        if (itemDetail == null || itemDetail.getItem() == null || itemDetail.getItem().size() == 0 || itemDetail.getItem().get(0) == null || itemDetail.getItem().get(0).getList_sale_image_name() == null) {
            return;
        }
        String sale_id = itemDetail.getItem().get(0).getSale_id();
        String title = itemDetail.getItem().get(0).getTitle();
        String description = itemDetail.getItem().get(0).getDetail();
        String url = itemDetail.getItem().get(0).getShare_url();
        // Built like FullImageUrlThumb(false, ...) but without its empty-name check.
        String image = AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + itemDetail.getItem().get(0).getSale_image_name();
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.content_share_line:
                // If the LINE app is missing, this opens its store page instead of sharing.
                // Otherwise it sends the title, a blank line and the share URL through a chooser
                // limited to that package.
                if (!verificaApp("jp.naver.line.android")) {
                    // não esta instalado
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + "jp.naver.line.android")));
                } else {
                    // Ja esta instalado
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url);
                        intent.setPackage("jp.naver.line.android");
                        startActivity(Intent.createChooser(intent, getString(R.string.app_name) + " Share Dialog"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.content_share_all:
                // Generic text share with the same title-plus-URL body, shown in a chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url);
                startActivity(Intent.createChooser(share, getString(R.string.app_name) + " Share Dialog"));
                break;

            case R.id.content_share_gplus:
                // The share intent is launched through RxActivityResult, and its result is only
                // logged.
                i = new PlusShare.Builder(mActivity)
                        .setType("text/plain")
                        .setText(title)
                        .setContentUrl(Uri.parse(url))
                        .getIntent();
                RxActivityResult.on(mActivity)
                        .startIntent(i)
                        .subscribe(result -> {
                            Intent data = result.data();
                            if (result.resultCode() == RESULT_OK) {
                                Logg.i("Success");
                            } else {
                                Logg.i("Cancel");
                            }
                        });
                break;

            case R.id.content_share_facebook:
                // Passes the id, title, detail text, full sale image URL and share URL to
                // onShared.
                onShared(sale_id, title, description, image, url);
                break;

            default:
                break;
        }

    }

    /**
     * getApplicationInfo throws when the package is absent, so reaching the assignment that
     * follows it means the app is installed. Any exception counts as not installed.
     */
    private boolean verificaApp(String packageName) {
        boolean installed = false;
        try {
            // obtem o gerenciador de pacotes
            PackageManager pm = getPackageManager();
            // Retorna informacao do pacote
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            // Nao achou
            installed = false;
        }

        return installed;
    }

    private void openWebView(String url, String title) {
        // Opens the in-app web view in website mode, with the title shown as its message.
        Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isWebsite", true);
        intent.putExtra("message", title);
        startActivity(intent);
    }

    /**
     * Posts a view record for the promotion. When launched from a notification (ItemNotification
     * is true), it posts to the read-notification URL for the sale id with no parameters.
     * Otherwise it posts the braceless category as catids[] and the tags as tags[], with null tags
     * sent as empty. Responses are only logged.
     */
    private void onCallScore(String category, String tags) {
        if (tags == null) {
            tags = "";
        }
        HttpParams httpParams = new HttpParams();
        String url = UrlModel.getUrlViewSale();
        if (getIntent().getExtras().getBoolean("ItemNotification", false)) {
            url = UrlModel.getUrlReadNotiWhatSale(itemDetail.getItem().get(0).getSale_id());
            if (itemDetail != null) {
                itemDetail.getItem();
            }
        } else {
            httpParams.addPart("catids[]", category);
            httpParams.addPart("tags[]", tags);
        }

        new HttpRequest.Builder().with(mActivity).load(url)
                .params(httpParams)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String result) {
                        Logg.d("Code:= " + statusCode + ", result:= " + result);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String result) {
                        super.failure(url, statusCode, headers, result);
                        Logg.w("Code:= " + statusCode + ", result:= " + result);
                    }
                }).build();
    }

    /**
     * Sends the tag as tags[], with POST to follow and DELETE to unfollow. Only on success is the
     * local list changed and written back as JSON. A removal drops the first entry equal to the
     * tag, ignoring case. A failure restores the state before the toggle; an exception resets the
     * UI to unfollowed.
     */
    private void callFollowService(Context mContext, String saleGroupTag, boolean isFollow) {
        String URL = UrlModel.getUrlFollowTag();
        HttpParams httpParams = new HttpParams();
        httpParams.addPart("tags[]", saleGroupTag);
        new HttpRequest.Builder().with(mContext)
                .load(URL)
                .params(httpParams)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mContext))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String result) {
                        try {
                            Logg.i("Success ResultFollow:= " + statusCode + ", result:= " + result);
                            // Tells MainSubscription that follow data changed before the local
                            // list is updated.
                            MainSubscription.getInstance().updateMonitorView("follow");
                            if (isFollow) {
                                // A follow appends the tag, and the stored JSON is rewritten from
                                // the whole list.
                                itemsFollowing.add(saleGroupTag);
                                UserLogin.SetFollowing(mContext, new Gson().toJson(itemsFollowing));
                            } else {
                                for (int i = 0; i < itemsFollowing.size(); i++) {
                                    if (saleGroupTag.equalsIgnoreCase(itemsFollowing.get(i))) {
                                        itemsFollowing.remove(i);
                                        UserLogin.SetFollowing(mContext, new Gson().toJson(itemsFollowing));
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an exception the follow state and button drop back to unfollowed,
                            // whatever the server did.
                            isFollowing = false;
                            imageFollowStatus.setChecked(false);
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String result) {
                        super.failure(url, statusCode, headers, result);
                        Logg.w("Fail ResultFollow:= " + statusCode + ", result:= " + result);
                        isFollowing = !isFollow;
                        imageFollowStatus.setChecked(!isFollow);
                    }
                }).build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_market_detail_promotion;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean dragging, boolean userInteraction) {
        // Parallax: move the image at half the scroll speed
        ViewHelper.setTranslationY(contentImage, scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Waits 3.5 s, with ticks every second that do nothing, then moves to the next page and wraps
     * from the last page to the first. With four images, page index 3 goes to 0. With one image
     * nothing moves. Each call produces one move.
     */
    protected void countDownTimer(final ViewPager pagerCampaign) {
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Logg.i("Loop done!");
                if (pagerCampaign != null) {
                    if (pagerCampaign.getAdapter() != null) {
                        if (pagerCampaign.getAdapter().getCount() > 1) {
                            if (pagerCampaign.getCurrentItem() == pagerCampaign.getAdapter().getCount() - 1) {
                                pagerCampaign.setCurrentItem(0, true);
                            } else {
                                pagerCampaign.setCurrentItem(pagerCampaign.getCurrentItem() + 1, true);
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Does nothing before the first timer has been created.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }
}
