/*
 * Feeds a RecyclerView of sale and promotion entries and, when the Facebook ads flag is on, puts a
 * dashboard header row in front of them. getItemPosition maps adapter positions to list indices by
 * subtracting one for that header. Every position gets its own view type, so onCreateViewHolder
 * picks the header, a detail-row layout inside PromotionDetailActivity, or a promotion-row layout
 * elsewhere. Binding loads images with Glide, sends analytics view events and places native and
 * in-house ad slots using counters shared by all holders (facebookPos, showFirstAds,
 * implementAdsPos), so the result depends on the order in which rows are bound. Callers supply
 * data through setDataList, addListDashboard and addImplementAdsList, attach a listener with
 * setOnTabItemListener, and call onDestroy to release the header's adapter.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerListRowBinding;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerPromotionDetailListRowBinding;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerPromotionListRowBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.ImpleMentAdsModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WhatSaleItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The four-argument setDataList clears and refills this same object, so a list handed to the
     * constructor is emptied along with it. The brand constructor stores it without a null check;
     * getItemCount then reports 0, while clear in setDataList would throw.
     */
    private ArrayList<WhatSaleListModel.ItemEntity> itemList;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;
    private Activity activity;
    /**
     * Number of leading list indices that form the followed section. Index 0 gets the following
     * header, and index followingSize gets the all header when isShowAll is set. It also shifts
     * every ad-slot target.
     */
    private int followingSize = 0;
    private boolean isShowAll = false;
    private final LayoutInflater mLayoutInflater;
    private boolean isBrandPromotions = false;
    private String brandName = "";
    ArrayList<ImpleMentAdsModel> impleMentAdsModels;

    private String plistaAds = "Ads Plista";

    /**
     * Index of the next in-house ad model to place. It only ever increases, one per placement, so
     * once it reaches the model count no further in-house ads are placed.
     */
    private int implementAdsPos = 0;
    private boolean isImplementAds = false;

    private boolean isFacebookAds = false;
    /**
     * Count of native-ad slots placed so far. It is kept per adapter, so together with
     * showFirstAds it carries state from one bound row to the next.
     */
    private int facebookPos = 0;
    private boolean isFollowing = false;

    /**
     * Spacing, in item rows after the followed section, used to compute native-ad slots.
     */
    private int defaultRow = 15;
    private boolean showFirstAds = false;
    private boolean showFirstPlistaAds = false;
    /**
     * Size of the last list given to addImplementAdsList, or 0 for null. It is added to the target
     * index of every in-house ad after the first.
     */
    private int implementAdsCount = 0;

    /**
     * getItemViewType produces 0 only for position 0 with Facebook ads on, which makes that row
     * the dashboard header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Shared by addListDashboard and the header holder. addListDashboard pushes new data into it,
     * and the header's onBind creates and attaches a new instance when none with data is attached.
     */
    DashboardAdapter dashboardAdapter;
    private ArrayList<DashboardDataModel> listDashboardData;

    /**
     * Brand-scoped constructor. It leaves isFacebookAds false, so there is no header row and
     * adapter positions equal list indices.
     */
    public WhatSaleItemListAdapter(final Activity activity, ArrayList<WhatSaleListModel.ItemEntity> itemList, String brandName, boolean isFollowing) {

        this.activity = activity;
        this.itemList = itemList;
        this.isBrandPromotions = true;
        this.brandName = brandName;
        this.isFollowing = isFollowing;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Main constructor. A null list is replaced by an empty one, so the four-argument setDataList
     * can clear it. isFacebookAds decides whether position 0 is the dashboard header.
     */
    public WhatSaleItemListAdapter(final Activity activity, ArrayList<WhatSaleListModel.ItemEntity> itemList, boolean isFacebookAds) {

        this.activity = activity;
        if (itemList != null) {
            this.itemList = itemList;
        } else {
            this.itemList = new ArrayList<>();
        }
        this.isFacebookAds = isFacebookAds;
        this.nativeAd = null;

        this.mLayoutInflater = LayoutInflater.from(activity);


    }

    /**
     * Swaps in a new list reference and redraws everything. Unlike the other overload, it leaves
     * the ad flag, followingSize and isShowAll unchanged.
     */
    public void setDataList(final ArrayList<WhatSaleListModel.ItemEntity> dataList) {

        this.itemList = dataList;
        this.notifyDataSetChanged();

    }

    /**
     * Clears the list and sends a full change notice, then copies the new items one at a time,
     * announcing each at the current last position. With Facebook ads on, getItemCount is size
     * plus one, so the first copied item is announced at position 1. If dataList is the same
     * object as itemList, clear empties it and nothing is copied.
     */
    public void setDataList(final ArrayList<WhatSaleListModel.ItemEntity> dataList, final boolean isFacebookAds, int followingSize, boolean isShowAll) {
        this.followingSize = followingSize;
        this.isFacebookAds = isFacebookAds;
        this.itemList.clear();
        this.notifyDataSetChanged();

        for (int i = 0; i < dataList.size(); i++) {
            this.itemList.add(dataList.get(i));
            this.notifyItemInserted(getItemCount() - 1);
        }
        this.isShowAll = isShowAll;
    }

    @Override
    public int getItemCount() {

        // Example: 10 items give 11 rows with Facebook ads on and 10 with them off. A null list
        // gives 0 either way.
        int itemCount = 0;
        // With Facebook ads enabled, one extra leading row is reserved
        if (this.isFacebookAds == true) {

            if (this.itemList != null) {
                itemCount = this.itemList.size() + 1;
            }
        } else {
            if (this.itemList != null) {
                itemCount = this.itemList.size();
            }

        }
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        ViewHeaderHolder viewHolder;
        ViewHolderPromotionList viewHolderPromotionList;
        ViewHolderPromotionDetailList viewHolderPromotionDetailList;



        // viewType is derived from the adapter position, so this branch is the dashboard header at
        // position 0 when Facebook ads are on. Every other position gets an item row.
        if (viewType == TYPE_HEADER)
        {
            view = mLayoutInflater.inflate(R.layout.fragment_dashboard_list, parent, false);

            viewHolder = new ViewHeaderHolder(view);
            return viewHolder;
        }
        else {
            // Item rows use the detail layout when the host is PromotionDetailActivity and the
            // promotion layout otherwise. The choice follows the activity, not the item.
            if (activity instanceof PromotionDetailActivity) {

                view = mLayoutInflater.inflate(R.layout.fragment_what_sale_recycler_promotion_detail_list_row, parent, false);


                viewHolderPromotionDetailList = new ViewHolderPromotionDetailList(view);
                return viewHolderPromotionDetailList;

            } else {
                view = mLayoutInflater.inflate(R.layout.fragment_what_sale_recycler_promotion_list_row, parent, false);


                viewHolderPromotionList = new ViewHolderPromotionList(view);
                return viewHolderPromotionList;
            }

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each branch binds through Activity.runOnUiThread, which runs the block at once when
        // called on the UI thread, where onBindViewHolder runs. The blocks capture the adapter
        // position and convert it to a list index with getItemPosition.
        if (holder instanceof ViewHolderList) {
            final ViewHolderList viewHolderList = getHolder(holder);

            if (viewHolderList != null) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!ValidateUtils.value(position, "").equals("")) {

                            viewHolderList.onBind(itemList.get(getItemPosition(position)), getItemPosition(position));

                            if (onTabIFragmentItemListener != null) {

                                viewHolderList.setOnTabItemListener(getItemPosition(position), onTabIFragmentItemListener);

                            }
                        }
                    }
                });

            }

        } else if (holder instanceof ViewHeaderHolder) {
            final ViewHeaderHolder viewHolderHeader = getHolderHeader(holder);

            if (viewHolderHeader != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewHolderHeader.onBind(position);
                    }
                });
            }

        } else if (holder instanceof ViewHolderPromotionList) {
            final ViewHolderPromotionList viewHolderPromotionList = getPromotionHolder(holder);

            if (viewHolderPromotionList != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!ValidateUtils.value(position, "").equals("")) {

                            // Keeps get from running on an empty list. The row then shows only its
                            // layout defaults.
                            if (itemList.size() > 0) {
                                viewHolderPromotionList.onBind(itemList.get(getItemPosition(position)), getItemPosition(position));

                                if (onTabIFragmentItemListener != null) {

                                    viewHolderPromotionList.setOnTabItemListener(getItemPosition(position), onTabIFragmentItemListener);
                                }
                            }
                        }
                    }
                });

            }

        } else if (holder instanceof ViewHolderPromotionDetailList) {
            final ViewHolderPromotionDetailList viewHolderPromotionDetailList = getPromotionDetailHolder(holder);
            if (viewHolderPromotionDetailList != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!ValidateUtils.value(position, "").equals("")) {

                            if (itemList.size() > 0) {
                                viewHolderPromotionDetailList.onBind(itemList.get(getItemPosition(position)), getItemPosition(position));

                                if (onTabIFragmentItemListener != null) {

                                    viewHolderPromotionDetailList.setOnTabItemListener(getItemPosition(position), onTabIFragmentItemListener);
                                }
                            }
                        }
                    }
                });

            }

        }

    }

    /**
     * Converts an adapter position to a list index. With the header present, position 1 is item 0;
     * position 0 would map to -1, but that position is always the header holder.
     */
    private int getItemPosition(int position) {
        return isFacebookAds ? position - 1 : position;
    }

    /**
     * The listener is attached to rows as they are bound, so rows bound before this call only get
     * it when they are bound again.
     */
    public void setOnTabItemListener(final OnTabIFragmentItemListener onTabIFragmentItemListener) {
        this.onTabIFragmentItemListener = onTabIFragmentItemListener;
    }

    /*
   ViewHolderList
    */
    class ViewHolderList extends RecyclerView.ViewHolder {

        FragmentWhatSaleRecyclerListRowBinding binding;

        ViewHolderList(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Fills a list row, then runs placement passes against the shared counters: section
         * headers from followingSize, two native-ad passes and one in-house ad pass. position here
         * is already a list index.
         */
        public void onBind(WhatSaleListModel.ItemEntity item, final int position) {
            binding.contentLocation.setVisibility(View.VISIBLE);
            String imageUrl = FullImageUrlThumb(item.getLogo_name());
            Picasso.with(activity).load(imageUrl).into(binding.imageViewCover);
            binding.textViewTitle.setText(ValidateUtils.value(item.getTitle()));
            binding.textViewDatetime.setText(ValidateUtils.value(item.getDate()));
            binding.textViewDescription.setText(ValidateUtils.value(item.getLocation()));


            if (followingSize > 0) {

                // Example: with followingSize 4, index 0 shows the following header with its View
                // all link, index 4 shows the all header when isShowAll is set, and the header is
                // hidden on every other index.
                if (position == 0) {
                    binding.contentHeader.setVisibility(View.VISIBLE);
                    binding.textViewHeader.setText(activity.getString(R.string.following_header));
                    binding.textViewViewAll.setVisibility(View.VISIBLE);

                    // The click handler casts the host to MainActivity to read its category, maps
                    // "0" to "all", and opens PromotionListActivity with store_agency set to true
                    // and the category as store_cat.
                    binding.textViewViewAll.setOnClickListener((View view) -> {

                        String category = "";
                        if (((MainActivity) activity).category.equals("0")) {
                            category = "all";
                        } else {
                            category = ((MainActivity) activity).category;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("store_agency", true);
                        bundle.putString("store_cat", category);

                        Intent intent = new Intent(activity, PromotionListActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);

                    });
                } else if (followingSize == position && isShowAll) {

                    binding.contentHeader.setVisibility(View.VISIBLE);
                    binding.textViewHeader.setText(activity.getString(R.string.all_header));
                    binding.textViewViewAll.setVisibility(View.GONE);

                } else {
                    binding.contentHeader.setVisibility(View.GONE);
                }
            }

            // First native-ad pass: a slot falls on every multiple of followingSize + defaultRow,
            // so followingSize 3 gives slots at 18, 36 and 54. Rows still within the first block,
            // after subtracting implementAdsCount, reset showFirstAds. Both passes share
            // showFirstAds and facebookPos, so each shifts the other's targets.
            if (isFacebookAds == true && position > 0) {


                if (position - followingSize - implementAdsCount < defaultRow) {
                    showFirstAds = false;
                }

                if (showFirstAds == false) {
                    if (position % (followingSize + defaultRow) == 0) {

                        showNativeAd(binding);
                        showFirstAds = true;
                        facebookPos++;

                    }

                } else {
                    if (position % (followingSize + defaultRow) == 0) {
                        showNativeAd(binding);
                        facebookPos++;
                    }
                }
            }


            // Second pass: the first slot is at followingSize + defaultRow. Each later slot is at
            // that base plus defaultRow * facebookPos + facebookPos, which is 16 per slot already
            // placed. Example: with followingSize 3 the targets are 18, then 34 after one
            // placement and 50 after two.
            if (isFacebookAds == true && position > 0) {
                if (position - followingSize < defaultRow) {
                    showFirstAds = false;
                }

                if (showFirstAds == false) {
                    if (position == followingSize + defaultRow) {

                        showNativeAd(binding);
                        showFirstAds = true;
                        facebookPos++;
                        Logg.i("POSITION ADS FACEBOOK " + position);

                    }

                } else {
                    if (position == (followingSize + defaultRow) + (defaultRow * facebookPos) + facebookPos) {
                        showNativeAd(binding);
                        facebookPos++;
                        Logg.i("POSITION ADS FACEBOOK " + position);

                    }
                }
            }


            // In-house ads: the first model goes on the first bound row at or past followingSize +
            // 5. Each later model needs position == (implementAdsPos + 1) * 5 + implementAdsCount.
            // Example: with 3 models, model 1 targets index 13 and model 2 targets index 18.
            // Placement stops when implementAdsPos reaches the model count.
            if (impleMentAdsModels != null && impleMentAdsModels.size() > 0) {

                if (implementAdsPos < impleMentAdsModels.size()) {

                    ImpleMentAdsModel model = impleMentAdsModels.get(implementAdsPos);
                    if (implementAdsPos <= 0) {
                        if (position >= followingSize + 5) {
                            isImplementAds = true;
                            ViewUtils.visible(binding.implementAdsContainer);

                            Glide.with(activity).load(model.getImg()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_square).into(binding.implementImageViewCover);
                            binding.implementAdsTextViewTitle.setText(model.getTitle());
                            binding.implementTextViewBrand.setText(model.getBrand());
                            binding.implementAdsTextViewDescription.setText(model.getText());

                            AnalyticsUtils.sendAnalyticsEvent(plistaAds, "view " + plistaAds, model.getBrand() + "|" + model.getTitle());
                            implementAdsPos = implementAdsPos + 1;
                            // Returning skips the later check, so the same row cannot also take
                            // the next model just after implementAdsPos was advanced.
                            return;
                        }
                    }

                    if (position == ((implementAdsPos + 1) * 5) + implementAdsCount && implementAdsPos > 0) {

                        isImplementAds = true;
                        ViewUtils.visible(binding.implementAdsContainer);

                        Glide.with(activity).load(model.getImg()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_square).into(binding.implementImageViewCover);
                        binding.implementAdsTextViewTitle.setText(model.getTitle());
                        binding.implementTextViewBrand.setText(model.getBrand());
                        binding.implementAdsTextViewDescription.setText(model.getText());

                        AnalyticsUtils.sendAnalyticsEvent(plistaAds, "view " + plistaAds, model.getBrand() + "|" + model.getTitle());
                        implementAdsPos = implementAdsPos + 1;

                    }

                }

            } else {
                // The container is hidden only when no models are set. When models exist, rows
                // that match no slot keep the container's current visibility.
                isImplementAds = false;
                ViewUtils.gone(binding.implementAdsContainer);
            }


        }


        /**
         * Returns early when the native container already holds a child. Otherwise it logs and
         * registers this device's key hash as an ad test device through AdSettings.
         */
        private void showNativeAd(final FragmentWhatSaleRecyclerListRowBinding binding) {
            if (binding.nativeAdContainer.getChildCount() > 0) {
                return;
            }

            Logg.i("showNativeAd(FragmentWhatSaleRecyclerListRowBinding binding) ");

            AdSettings.addTestDevice(DeviceUtils.getKeyHash(activity));
        }

        /**
         * The in-house ad click is wired only if the container is visible when the row is bound.
         * It reports the model at the adapter's implementAdsPos at click time and passes true to
         * the listener, while a whole-row click passes false. Both handlers end with
         * notifyDataSetChanged, which rebinds rows and so runs the placement passes again.
         */
        public void setOnTabItemListener(final int position, final OnTabIFragmentItemListener itemListener) {
            if (binding.implementAdsContainer.getVisibility() == View.VISIBLE) {
                binding.implementAdsContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AnalyticsUtils.sendAnalyticsEvent(plistaAds, "click " + plistaAds, impleMentAdsModels.get(implementAdsPos).getBrand() + "|" + impleMentAdsModels.get(implementAdsPos).getTitle());
                        notifyDataSetChanged();

                        if (itemListener != null) {
                            itemListener.onTabItemListener(view, position, true);
                        }
                    }

                });
            }

            binding.itemListContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int size = followingSize;

                        if (itemListener != null) {
                            itemListener.onTabItemListener(view, position, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Joins the image base URL, "icon/" and the name. A null name ends the URL with the text
         * null.
         */
        public String FullImageUrlThumb(String imageName) {
            return AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + imageName;
        }
    }

    /**
     * Returns null for other holder types, and the caller checks for that.
     */
    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {

        ViewHolderList viewHolderList = null;
        if (holder instanceof ViewHolderList) {
            viewHolderList = (ViewHolderList) holder;
        }
        return viewHolderList;
    }

    /*
    ViewHolderPromotionList
     */


    class ViewHolderPromotionList extends RecyclerView.ViewHolder {

        FragmentWhatSaleRecyclerPromotionListRowBinding binding;
        /**
         * Remembers the in-house ad shown on this row, so its click event reports the same brand
         * and title that were displayed.
         */
        ImpleMentAdsModel implementAdModel;


        ViewHolderPromotionList(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);


        }

        /**
         * Outside PromotionDetailActivity, the layout params are cast to
         * StaggeredGridLayoutManager.LayoutParams, so that host's list must use a staggered grid.
         * Item rows take one column, while the header spans all columns.
         */
        public void onBind(WhatSaleListModel.ItemEntity item, final int position) {

            if (!(itemView.getContext() instanceof PromotionDetailActivity)) {
                StaggeredGridLayoutManager.LayoutParams lp =
                        (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                lp.setFullSpan(false);
            }

            String imageUrl = FullImageUrlThumb(item.getSale_image_name(), "sale");
            String logoUrl = FullImageUrlThumb(item.getLogo_name(), "icon");

            Glide.with(activity).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_default).into(binding.imageViewCover);
            Glide.with(activity).load(logoUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_default).into(binding.imageViewAgency);

            // A view event is sent on every bind, so scrolling a row back into view or any
            // notifyDataSetChanged sends it again.
            AnalyticsUtils.sendAnalyticsEvent("what's new", "View promotion", String.format("<%1$s|%2$s>",
                    item.getSale_id(),
                    item.getTitle()));

            binding.textViewTitle.setText(ValidateUtils.value(item.getTitle()));
            binding.textViewDatetime.setText(ValidateUtils.value(item.getDate()));
            binding.textViewDescription.setText(ValidateUtils.value(item.getLocation()));


            // Native-ad slots follow the list row's second pass: followingSize + defaultRow first,
            // then 16 more positions per slot already placed.
            if (isFacebookAds == true && position > 0) {


                if ((position - followingSize) < defaultRow) {
                    showFirstAds = false;
                }

                if (showFirstAds == false) {
                    if (position == (followingSize + defaultRow)) {

                        showNativeAd(binding);
                        showFirstAds = true;
                        facebookPos++;

                    }

                } else {
                    if (position == (followingSize + defaultRow) + (defaultRow * facebookPos) + facebookPos) {
                        showNativeAd(binding);
                        facebookPos++;
                    }
                }
            }


            // In-house placement uses the same targets as the list row, but stores the model in
            // implementAdModel instead of sending a view event.
            if (impleMentAdsModels != null && impleMentAdsModels.size() > 0) {

                if (implementAdsPos < impleMentAdsModels.size()) {

                    ImpleMentAdsModel model = impleMentAdsModels.get(implementAdsPos);
                    if (implementAdsPos <= 0) {
                        if (position >= followingSize + 5) {
                            isImplementAds = true;
                            ViewUtils.visible(binding.implementAdsContainer);

                            Glide.with(activity).load(model.getImg()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_square).into(binding.implementImageViewCover);
                            binding.implementAdsTextViewTitle.setText(model.getTitle());
                            binding.implementTextViewBrand.setText(model.getBrand());
                            binding.implementAdsTextViewDescription.setText(model.getText());

                            implementAdModel = model;
                            implementAdsPos = implementAdsPos + 1;
                            return;
                        }
                    }

                    if (position == ((implementAdsPos + 1) * 5) + implementAdsCount && implementAdsPos > 0) {

                        isImplementAds = true;
                        ViewUtils.visible(binding.implementAdsContainer);

                        Glide.with(activity).load(model.getImg()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_square).into(binding.implementImageViewCover);
                        binding.implementAdsTextViewTitle.setText(model.getTitle());
                        binding.implementTextViewBrand.setText(model.getBrand());
                        binding.implementAdsTextViewDescription.setText(model.getText());

                        implementAdModel = model;
                        implementAdsPos = implementAdsPos + 1;

                    }

                }

            } else {
                isImplementAds = false;
                ViewUtils.gone(binding.implementAdsContainer);
            }

        }

        private void showNativeAd(final FragmentWhatSaleRecyclerPromotionListRowBinding binding) {
            if (binding.nativeAdContainer.getChildCount() > 0) {
                return;
            }
        }

        /**
         * position is the list index, so itemList.get(position) in the click handler reads the
         * bound item. An exception from the analytics call or the listener is printed, and the
         * list is refreshed anyway.
         */
        public void setOnTabItemListener(final int position, final OnTabIFragmentItemListener itemListener) {

            if (binding.implementAdsContainer.getVisibility() == View.VISIBLE) {
                binding.implementAdsContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AnalyticsUtils.sendAnalyticsEvent(plistaAds, "click " + plistaAds, implementAdModel.getBrand() + "|" + implementAdModel.getTitle());
                        notifyDataSetChanged();

                        if (itemListener != null) {
                            itemListener.onTabItemListener(view, position, true);
                        }
                    }

                });
            }

            binding.itemListContain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {


                    try {

                        AnalyticsUtils.sendAnalyticsEvent("what's new", "Click promotion", String.format("<%1$s|%2$s>",
                                itemList.get(position).getSale_id(),
                                itemList.get(position).getTitle()));


                        if (itemListener != null) {
                            itemListener.onTabItemListener(view, position, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                }

            });
        }

        /**
         * type "sale" selects the sale_image folder, and any other value selects icon. type must
         * not be null, since equals is called on it.
         */
        public String FullImageUrlThumb(String imageName, String type) {
            return AppSetting.URL_WHS_IMAGE_CENTER + (type.equals("sale") ? "sale_image/" : "icon/") + imageName;
        }
    }

    /**
     * Unchecked cast. onBindViewHolder calls it only after an instanceof check.
     */
    private ViewHolderPromotionList getPromotionHolder(RecyclerView.ViewHolder holder) {

        return (ViewHolderPromotionList) holder;
    }

     /*
    ViewHolderPromotionDetailList
     */

    class ViewHolderPromotionDetailList extends RecyclerView.ViewHolder {

        FragmentWhatSaleRecyclerPromotionDetailListRowBinding binding;


        ViewHolderPromotionDetailList(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);

        }

        /**
         * Detail rows show the logo, the text fields and a view event. No ad placement runs here.
         */
        public void onBind(WhatSaleListModel.ItemEntity item, final int position) {

            String imageUrl = FullImageUrlThumb(item.getLogo_name(), "icon");
            Glide.with(activity).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_default).into(binding.imageViewAgency);

            AnalyticsUtils.sendAnalyticsEvent("what's new", "View promotion", String.format("<%1$s|%2$s>",
                    item.getSale_id(),
                    item.getTitle()));

            binding.textViewTitle.setText(ValidateUtils.value(item.getTitle()));
            binding.textViewDatetime.setText(ValidateUtils.value(item.getDate()));
            binding.textViewDescription.setText(ValidateUtils.value(item.getLocation()));

        }

        /**
         * Only the whole-row click is wired. It sends the click event for the item at this list
         * index and passes false to the listener.
         */
        public void setOnTabItemListener(final int position, final OnTabIFragmentItemListener itemListener) {

            binding.itemListContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        AnalyticsUtils.sendAnalyticsEvent("what's new", "Click promotion", String.format("<%1$s|%2$s>",
                                itemList.get(position).getSale_id(),
                                itemList.get(position).getTitle()));


                        if (itemListener != null) {
                            itemListener.onTabItemListener(view, position, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                }
            });

        }

        public String FullImageUrlThumb(String imageName, String type) {
            return AppSetting.URL_WHS_IMAGE_CENTER + (type.equals("sale") ? "sale_image/" : "icon/") + imageName;
        }

    }

    private ViewHolderPromotionDetailList getPromotionDetailHolder(RecyclerView.ViewHolder holder) {

        return (ViewHolderPromotionDetailList) holder;
    }

    /**
     * Each position gets its own view type, so only position 0 with Facebook ads on matches
     * TYPE_HEADER and a holder is
     * reused only for the same position. Returning a constant for item rows would let RecyclerView
     * reuse holders across positions.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with ads on, positions 0, 1 and 2 get types 0, 1 and 2; with ads off they get
        // 1, 2 and 3, so type 0 never occurs.
        return isFacebookAds ? position : position + 1;
    }

    /**
     * Keeps the list for the header's next bind. If an adapter exists, it pushes the data into it
     * so an attached header refreshes without a rebind. Otherwise it creates an adapter that the
     * header's onBind replaces, because that adapter is not the one attached.
     */
    public void addListDashboard(ArrayList<DashboardDataModel> list) {
        this.listDashboardData = list;

        if (dashboardAdapter == null) {
            dashboardAdapter = new DashboardAdapter(activity, list);
        } else {
            dashboardAdapter.setListDataNotify(list);
        }

    }

    /**
     * Releases the dashboard header's adapter, which stops its auto-advance timer.
     */
    public void onDestroy() {
        if (dashboardAdapter != null) dashboardAdapter.onDestroy();
    }

    /**
     * Stores the models and their count without sending a change notice, so only rows bound
     * afterward see them. implementAdsPos keeps its current value.
     */
    public void addImplementAdsList(ArrayList<ImpleMentAdsModel> list) {
        if (list != null) {
            implementAdsCount = list.size();
        } else {
            implementAdsCount = 0;
        }

        this.impleMentAdsModels = list;

    }

    /**
     * Unchecked cast, reached only after the instanceof check in onBindViewHolder.
     */
    private ViewHeaderHolder getHolderHeader(RecyclerView.ViewHolder holder) {

        return (ViewHeaderHolder) holder;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Header Holder
     */
    class ViewHeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor. The view must exist in
         * fragment_dashboard_list.
         */
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        ViewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Makes the header span every column of a staggered grid, then builds the nested dashboard
         * list with a LinearLayoutManager unless an adapter with data is already attached.
         */
        public void onBind(final int pos) {

            if (!(itemView.getContext() instanceof PromotionDetailActivity)) {
                StaggeredGridLayoutManager.LayoutParams lp =
                        (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                lp.setFullSpan(true);
            }
            // Ensures a non-null list for the size check and for the new DashboardAdapter.
            if (listDashboardData == null) {
                listDashboardData = new ArrayList<DashboardDataModel>();
            }

            // The nested dashboard list is built once data exists and its adapter is attached. With
            // an empty list, a new DashboardAdapter is created and attached on every bind.
            if (dashboardAdapter != null && recyclerView.getAdapter() == dashboardAdapter && listDashboardData.size() > 0)
                return;

            Logg.i("ViewHeaderHolder() " + listDashboardData.size());

            dashboardAdapter = new DashboardAdapter(activity, listDashboardData);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(dashboardAdapter);

        }
    }

}
