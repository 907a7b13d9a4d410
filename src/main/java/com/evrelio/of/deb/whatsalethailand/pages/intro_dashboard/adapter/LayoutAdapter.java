/*
 * Feeds a RecyclerView of dashboard promotion cards built from the first DashboardModel passed in.
 * The constructors split that model's sub-campaigns into one entry each. onCreateViewHolder and
 * onBindViewHolder then inflate and fill a row per entry, sizing it from the shared size string
 * and the intro flag. A tap on a row is routed by the item's type to a promotion screen, a
 * marketplace detail screen, a redeem flow, an external link, or nothing. The size string and
 * isIntro are fixed at construction and read on every create and bind.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.util.RedeemAction;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;


public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
        return listDashboardData.size();
    }

    private static final int DEFAULT_ITEM_COUNT = 100;
    private final RecyclerView mRecyclerView;

    private final Activity mActivity;

    /**
     * When true, large rows take the full screen height and both cover images are stretched to
     * match their parent.
     */
    private boolean isIntro;

    /**
     * Incremented once per addItem call.
     */
    private int mCurrentItemId = 0;

    private String category = "Welcome page-Dashbaord promotion";
    /**
     * One entry per sub-campaign, each wrapping a one-element listDashboard, rebuilt by checkData.
     */
    private ArrayList<DashboardDataModel> listDashboardData;
    /**
     * Size class taken from the first DashboardModel: "small", "medium", or anything else for the
     * large layout, always compared ignoring case.
     */
    private String size;

    /**
     * Only element 0 of the list is used, so an empty list throws IndexOutOfBoundsException. The
     * parameter shadows the field, and checkData fills the field before the loop calls
     * getItemCount.
     */
    public LayoutAdapter(Activity act, RecyclerView recyclerView,  List<DashboardModel> listDashboardData) {
        mActivity = act;
        isIntro = false;
        this.listDashboardData = checkData(listDashboardData.get(0));
        size = listDashboardData.get(0).getSize();
        // Announces each already-present entry as inserted: with three sub-campaigns this makes
        // three notifyItemInserted calls and leaves mCurrentItemId at 3.
        for (int i = 0; i < getItemCount(); i++) {
            addItem(i);
        }
        mRecyclerView = recyclerView;
        // The scrollbar goes on the right only when there is more than one entry, so a single
        // sub-campaign puts it on the left.
        mRecyclerView.setVerticalScrollbarPosition(getItemCount() > 1 ? RecyclerView.SCROLLBAR_POSITION_RIGHT : RecyclerView.SCROLLBAR_POSITION_LEFT);
    }

    /**
     * Same as the other constructor, but lets the caller set isIntro, which changes the large-row
     * height and the cover-image layout.
     */
    public LayoutAdapter(Activity act, RecyclerView recyclerView,  List<DashboardModel> listDashboardData, boolean isIntro) {
        mActivity = act;
        this.isIntro = isIntro;
        this.listDashboardData = checkData(listDashboardData.get(0));
        size = listDashboardData.get(0).getSize();
        for (int i = 0; i < getItemCount(); i++) {
            addItem(i);
        }
        mRecyclerView = recyclerView;
        mRecyclerView.setVerticalScrollbarPosition(getItemCount() > 1 ? RecyclerView.SCROLLBAR_POSITION_RIGHT : RecyclerView.SCROLLBAR_POSITION_LEFT);
    }

    /**
     * Adds no data: the entry at position must already be in listDashboardData, as the
     * constructors ensure.
     */
    public void addItem(final int position) {
        mCurrentItemId++;
        notifyItemInserted(position);
    }

    /**
     * Position must lie within the list, or ArrayList.remove throws before any notification is
     * sent.
     */
    public void removeItem(int position) {
        listDashboardData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Only "small" gets its own row layout; every other size, intro or not, inflates the
        // standard row.
        if(size.equalsIgnoreCase("small")) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_custom_recycle_item_row_small, parent, false);
            viewHolder = new ViewHolder(v);
        }else{
            if(isIntro){
                View v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.fragment_dashboard_custom_recycle_item_row, parent, false);
                viewHolder = new ViewHolder(v);
            }else {
                View v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.fragment_dashboard_custom_recycle_item_row, parent, false);
                viewHolder = new ViewHolder(v);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Wraps the position into the list's range, so position 4 with three entries binds entry
        // 1.
        position = position % listDashboardData.size();
        // Each entry holds one DashboardModel made by checkData, so index 0 is the card's own
        // data.
        final DashboardModel item = listDashboardData.get(position).getListDashboard().get(0);

        // Stops before touching views or starting image loads once the activity is finishing.
        if (mActivity.isFinishing()) {
            return;
        }

        // runOnUiThread runs the block at once when already on the UI thread, which is where
        // RecyclerView binds rows.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams pictureViewpagerLp;
                // Height follows the size class. With a 1080-pixel-wide screen, small gives 1080 /
                // 3 + 100 = 460 with wrap-content width, medium gives 540, and large gives 720, or
                // the full screen height for the intro.
                if (size.equalsIgnoreCase("small")) {
                    pictureViewpagerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getScreenWidth(mActivity) / 3 + 100);
                }else if(size.equalsIgnoreCase("medium")){
                    pictureViewpagerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mActivity) / 2);
                }else {
                    if(isIntro) {
                        pictureViewpagerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mActivity));
                    }else{
                        pictureViewpagerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ScreenUtils.getScreenWidth(mActivity) * 2 / 3);
                    }
                }

                // Stores the adapter's size on the item object itself, the same object the click
                // listener later passes on.
                item.setSize(size);
                if (isIntro) {
                    // One params object is shared by both images and makes them fill their
                    // RelativeLayout parent.
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    holder.imageViewCoverTemp.setLayoutParams(rl);
                    holder.imageViewCover.setLayoutParams(rl);
                }

                holder.textViewLine.setText(ValidateUtils.value(item.getLine1(), "Line 1"));
                holder.textViewLine2.setText(ValidateUtils.value(item.getLine2(), "Line 2"));
                // Glide shows ic_default until the image arrives, fades it in, and keeps both the
                // source and the transformed image in its disk cache.
                Glide.with (mActivity)
                        .load(item.getImage_url ())
                        .placeholder(R.drawable.ic_default)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageViewCover);
                holder.contentViewpager.setLayoutParams(pictureViewpagerLp);

                // The listener captures this bind's item, so a recycled row's tap targets the item
                // it was last bound to.
                holder.contentViewpager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEventDashboardClickItem(item);
                    }
                });
            }
        });
    }

    /**
     * Dispatches on the item's type in lower case, so "Campaign" and "campaign" match. campaign
     * opens the promotion screen by id; bzbs_campaign, bzbs_campaign_ads and event open
     * marketplace detail; none does nothing; link opens a URL; other types are only logged at
     * debug level.
     */
    public void onEventDashboardClickItem(DashboardModel item) {

        if (item.getType().toLowerCase().equals("campaign")) {
            intentMarketPlacePromotion(item.getId());
        }
        else if (item.getType().toLowerCase().equals("bzbs_campaign") ||
                 item.getType().toLowerCase().equals("bzbs_campaign_ads") ||
                 item.getType().toLowerCase().equals("event")){
            nextActivityMarketPlaceDetail(item);
        }
        else if (item.getType().toLowerCase().equals("none")) {
            // nothing to do

        }
        else if (item.getType().toLowerCase().equals("link")) {
            // A URL with any of the <token>, <deviceId> or <uid> markers goes to
            // RedeemAction.sendBuy as a website model, with the static isWebsite flag set first.
            // Plain URLs go straight to an ACTION_VIEW intent.
            if (item.getUrl().contains("<token>") || item.getUrl().contains("<deviceId>") || item.getUrl().contains("<uid>") ) {
                MarketPlaceDetailModel model = new MarketPlaceDetailModel();
                model.setWebsite(item.getUrl());
                RedeemAction.isWebsite = true;
                RedeemAction.sendBuy(mActivity, model, "",  "", "");
            }
            else {
                // Any failure, such as no app handling the URI, is logged, and the tap does
                // nothing else.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                    mActivity.startActivity(intent);
                }
                catch (Exception e){
                    Logger.e(e, "Unable to open dashboard link");
                }
            }
        }
        else {
            Logger.d("Invalid dashboard type:" + item.getType() + "!");
        }
    }

    /**
     * Builds a bare sale item carrying only the id, with the other text fields set to empty
     * strings, and marks the launch with ItemNotification.
     */
    private void intentMarketPlacePromotion(String id) {
        Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
        WhatSaleListModel.ItemEntity item = new WhatSaleListModel.ItemEntity();
        item.setSale_id(id);
        item.setDate("");
        item.setLocation("");
        item.setCategory("");
        item.setLogo_name("");
        Bundle extras = new Bundle();
        extras.putBoolean("ItemNotification", true);
        // Parceler wraps the plain model so it can travel as a Parcelable extra under
        // ItemMarketPlace.
        extras.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, item));
        intent.putExtras(extras);
        nextActivity(intent);
    }

    private void nextActivityMarketPlaceDetail(DashboardModel item) {
        Intent intent = new Intent(mActivity, MarketPlaceDetailActivity.class);
        Bundle extras = new Bundle();
        MarketPlaceListModel listModel = new MarketPlaceListModel();
        // Only the id is copied; the detail screen gets no other field of the item.
        listModel.setID(item.getId());

        extras.putParcelable("ItemMarketPlace", Parcels.wrap(MarketPlaceListModel.class, listModel));
        extras.putBoolean("ItemMarketPlace::Ads::Ins", (item.getLine2() != null && item.getLine2().toLowerCase().equals("ads")) || item.getType().toLowerCase().contains("ads"));

        intent.putExtras(extras);
        nextActivity(intent);
    }

    private void nextActivity(Intent intent) {
        mActivity.startActivity(intent);
    }


    /**
     * Divides by the density scale densityDpi / 160 and rounds: at 480 dpi the scale is 3, so 301
     * px gives 100 dp.
     */
    public int pxToDp(int px) {
        return Math.round(px / (mActivity.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
    /**
     * Multiplies by the display density and truncates toward zero: 100 dp at density 3 gives 300
     * px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }

    // Wraps each sub-campaign in its own DashboardDataModel via a JSON round trip
    private ArrayList<DashboardDataModel> checkData(DashboardModel dashboardModel) {
        // Each pass puts one card in the list and serializes the shared dashboardDataModel at
        // once, then replaces the list. Reusing that one wrapper object across passes therefore
        // carries nothing over.
        ArrayList<DashboardModel> listDashboard = new ArrayList<>();
        DashboardDataModel dashboardDataModel = new DashboardDataModel();
        ArrayList<String> listJson = new ArrayList<>();
        listJson.add("[");
        // For two sub-campaigns A and B this collects "[", "{A-wrapper},", "{B-wrapper}," and
        // later trims the last comma to form [{A-wrapper},{B-wrapper}].
        for (int i = 0; i < dashboardModel.getSubcampaigndetails().size(); i++) {
            // Converting each sub-campaign detail to JSON and back yields a DashboardModel from
            // whatever detail type the list holds.
            listDashboard.add(new Gson().fromJson(new Gson().toJson(dashboardModel.getSubcampaigndetails().get(i)), DashboardModel.class));
            dashboardDataModel.setListDashboard(listDashboard);
            listJson.add(new Gson().toJson(dashboardDataModel) + ",");
            listDashboard = new ArrayList<>();
        }

        if (listDashboard.size() > 0) {
            dashboardDataModel.setListDashboard(listDashboard);
            listJson.add(new Gson().toJson(dashboardDataModel));
        } else if (listJson.size() > 1)
            // drop the trailing comma of the last entry
            listJson.set(listJson.size() - 1, listJson.get(listJson.size() - 1).substring(0, listJson.get(listJson.size() - 1).length() - 1));

        // With no sub-campaigns the pieces are just "[" and "]", which parse to an empty list and
        // so give an adapter with zero rows.
        listJson.add("]");

        StringBuilder listStr = new StringBuilder();
        for (int i = 0; i < listJson.size(); i++) {
            listStr.append(listJson.get(i));
        }

        // Gson builds an ArrayList for a List target by default, and the cast relies on that.
        List<DashboardDataModel> list = new Gson().fromJson(listStr.toString(), new TypeToken<List<DashboardDataModel>>(){}.getType());
        // Sets the field directly as well as returning it, so the constructors' assignment stores
        // the same list.
        listDashboardData = (ArrayList<DashboardDataModel>) list;
        return listDashboardData;
    }

    /**
     * Holds one row's views. The fields are filled by LayoutAdapter$ViewHolder_ViewBinding when
     * the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewCoverTemp)
        ImageView imageViewCoverTemp;
        @BindView(R.id.imageViewCover)
        ImageView imageViewCover;
        @BindView(R.id.textViewLine)
        TextView textViewLine;
        @BindView(R.id.textViewLine2)
        TextView textViewLine2;
        @BindView(R.id.contentViewpager)
        LinearLayout contentViewpager;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void onDestroy() {
    }
}
