/*
 * Lists mall or shop locations in a RecyclerView, each row with a title, floor, distance and
 * image. Two flags set at construction shape each row. isDisableBackground switches the title to
 * the shop name and makes the row background transparent. isShowDistance switches the image to a
 * branch floorplan picture and shows the distance area unless latlong is "0.0,0.0". The list is
 * refilled whole with addItem, or reconciled against a filtered list with animateTo, which
 * removes, inserts and moves rows in place so RecyclerView can animate each change.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.LocationModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private ArrayList<LocationModel> locations;
    private Activity activity;
    private OnTabItemListener onTabItemListener;
    private boolean isShowDistance = false, isDisableBackground;
    /**
     * The four-argument constructor leaves latlong unchanged. It then never equals "0.0,0.0", so
     * isShowDistance alone decides whether the distance area shows.
     */
    private String latlong = "";

    public LocationAdapter(Activity activity, ArrayList<LocationModel> locations, boolean showDistance, boolean isDisableBackground) {
        this.activity = activity;
        this.locations = locations;
        this.isShowDistance = showDistance;
        this.isDisableBackground = isDisableBackground;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }

    public LocationAdapter(Activity activity, ArrayList<LocationModel> locations, boolean showDistance, boolean isDisableBackground , String latlong) {
        this.activity = activity;
        this.locations = locations;
        this.isShowDistance = showDistance;
        this.isDisableBackground = isDisableBackground;
        this.latlong = latlong;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }


    /**
     * A null argument is treated as an empty list. The rows are cleared first, and then each item
     * is appended with its own insert notification.
     */
    public void addItem(ArrayList<LocationModel> locations) {
        if (locations == null) {
            locations = new ArrayList<>();
        }
        this.locations.clear();
        notifyDataSetChanged();

        for (int i = 0; i < locations.size(); i++) {
            LocationModel locationModel = locations.get(i);
            this.locations.add(locationModel);
            notifyItemInserted(this.locations.size() - 1);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.mLayoutInflater.inflate(R.layout.activity_market_detail_promotion_location_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = getHolder(viewHolder);

        if (holder != null) {
            // Binding already happens on the UI thread, so runOnUiThread runs onBind immediately.
            this.activity.runOnUiThread(() -> holder.onBind(position, getItem(position)));
            if (this.onTabItemListener != null) {
                holder.setOnTabItemListener(position, this.onTabItemListener);
            }
        }
    }


    public LocationModel getItem(int position) {
        return this.locations.get(position);
    }

    private ViewHolder getHolder(RecyclerView.ViewHolder viewHolder) {
        return (ViewHolder) viewHolder;
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.locations == null ? 0 : this.locations.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.img_mall)
        ImageView imgMall;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.content_floor)
        LinearLayout contentFloor;
        @BindView(R.id.content_area)
        LinearLayout contentArea;
        @BindView(R.id.tv_detail_nearby)
        TextView tvDetailNearby;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position, LocationModel model) {
            if (LocationAdapter.this.isDisableBackground) {
                tvTitle.setText(model.getShopName());
            } else {
                tvTitle.setText(model.getMallName() + " " + model.getBranchName());
            }
            tv_detail.setText(activity.getString(R.string.floorplan_floor_text) + " " + model.getFloorName());

            // Example: a distance of 2500 becomes 2.5 before formatterPercent formats it, followed
            // by the localized unit text.
            tvDetailNearby.setText(MarketPlaceDetailFragment.formatterPercent.format(model.getDistance() / 1000.0) + " " +
                    activity.getString(R.string.floorplan_kmformhere));

            // The image name joins mall ID and branch ID; mall 12 and branch 3 give "12_3.png".
            String url1 = AppSetting.API_URL_BZBS_BLOB + "floorplan/images/branch/" + model.getMallID() + "_" + model.getBranchID() + ".png";

            Logg.i(url1);

            // The floorplan branch image is used only when distances are shown; otherwise the
            // model's own image URL is used.
            String url = isShowDistance ? url1 : model.getImgUrl();
            InitImage.withGlide(activity,
                    imgMall,
                    url, R.drawable.bg_loader_square);

            //Content area
            Logg.i("  LatLong Location " + latlong);
            // The area hides when distances are off or latlong is exactly "0.0,0.0".
            if (isShowDistance && !latlong.equals("0.0,0.0")) {
                contentArea.setVisibility(View.VISIBLE);
            } else {
                contentArea.setVisibility(View.GONE);
            }

            if (isDisableBackground) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        public void setOnTabItemListener(int position, OnTabItemListener item) {
            // A click here only reports the position; unlike FloorNumberAdapter, no selection
            // state changes.
            layoutItem.setOnClickListener(v -> {
                if (item != null) {
                    item.onTabItemListener(v, position);
                }
            });
        }
    }

    //Listener
    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    /**
     * A null or empty imageUrl falls back to the campaign's large picture endpoint. Otherwise
     * every '?' gets "-large" put in front of it.
     */
    public String FullImageUrlThumb(String imageUrl, String campaignID) {
        if (imageUrl != null) {
            if (!imageUrl.equals("")) {
                return imageUrl.replace("?", "-large?");
            } else {
                return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + campaignID + "/picture?type=large";
            }
        } else {
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + campaignID + "/picture?type=large";
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. Example: 11 dips at density 1.5
     * give 16.5 + 0.5 = 17.
     */
    protected int GetPixelFromDips(float dips) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }

    // Animated list updates
    public void animateTo(ArrayList<LocationModel> filteredList) {
        applyAndAnimateRemovals(filteredList);
        applyAndAnimateAdditions(filteredList);
        applyAndAnimateMovedItems(filteredList);
    }

    private void applyAndAnimateRemovals(ArrayList<LocationModel> newList) {
        // Walking from the end means a removal never shifts an index that is still to be checked.
        for (int i = locations.size() - 1; i >= 0; i--) {
            final LocationModel model = locations.get(i);
            if (!newList.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<LocationModel> newList) {
        // Each missing item goes in at its index in the new list. Every earlier new-list item is
        // already present by then, so the index stays within the current size.
        for (int i = 0, count = newList.size(); i < count; i++) {
            final LocationModel model = newList.get(i);
            if (!locations.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<LocationModel> newList) {
        // Runs from the last target index down, moving each item from where it now sits to its
        // index in the new list.
        for (int toPosition = newList.size() - 1; toPosition >= 0; toPosition--) {
            final LocationModel model = newList.get(toPosition);
            final int fromPosition = locations.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }


    public LocationModel removeItem(int position) {
        final LocationModel model = locations.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, LocationModel model) {
        locations.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final LocationModel model = locations.remove(fromPosition);
        locations.add(toPosition, model);
        // notifyItemMoved reports one move, so RecyclerView animates it instead of redrawing the
        // whole list.
        notifyItemMoved(fromPosition, toPosition);
    }


}
