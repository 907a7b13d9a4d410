/*
 * Shows a list of mall branches in a RecyclerView, one row per MallListModel held in the locations
 * list. The list is filled either by addItem(list), which replaces it outright, or by animateTo,
 * which compares the new list with the current one by equals and removes, inserts and moves items
 * with fine-grained notifications. onBindViewHolder passes each row's model to the inner
 * ViewHolder. If a listener is set, it also attaches a click handler that reports the row's
 * position to it. The latlong string is fixed at construction and decides for every row whether
 * the area panel is hidden. getItemViewType returns the position, so a holder is only ever reused
 * for the same position.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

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

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.MallListModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;

import java.util.ArrayList;

public class MallListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<MallListModel> locations;
    /**
     * Defaults to empty so onBind's equals checks work with the one-argument constructor. A value
     * passed to the two-argument constructor must not be null, since onBind calls equals on it.
     */
    private String latlong = "";
    private OnTabItemListener onTabItemListener;

    public MallListAdapter(Activity activity) {
        this.activity = activity;
        locations = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public MallListAdapter(Activity activity, String latlong) {
        this.activity = activity;
        this.locations = new ArrayList<>();
        this.latlong = latlong;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Treats null as an empty list. It clears the rows and reports a full change, then copies the
     * elements one by one, reporting each insert at its own index. Later changes to the caller's
     * list do not reach the adapter.
     */
    public void addItem(ArrayList<MallListModel> mallList) {
        if (mallList == null) mallList = new ArrayList<>();
        locations.clear();
        notifyDataSetChanged();

        for (int i = 0; i < mallList.size(); i++) {
            locations.add(mallList.get(i));
            notifyItemInserted(i);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.activity_market_detail_promotion_location_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = getHolder(holder);

        if(mHolder == null) return;
        // Binding is wrapped in runOnUiThread. When this runs on the UI thread, where RecyclerView
        // binds, the runnable executes at once.
        activity.runOnUiThread(() -> mHolder.onBind(position, getItem(position)));
        // A holder bound before setOnTabItemListener gets no click handler until it is bound
        // again.
        if(onTabItemListener != null) mHolder.setOnTabItemListener(position, onTabItemListener);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size-1.
     */
    public MallListModel getItem(int index) {
        return locations.get(index);
    }

    @Override
    public int getItemCount() {
        return locations == null ? 0 : locations.size();
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    /**
     * Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    private ViewHolder getHolder(final RecyclerView.ViewHolder viewHolder) {
        return ((ViewHolder) viewHolder);
    }

    /**
     * The order matters. Removals come first, so the insert indices point into a list holding only
     * the retained items. Moves then fix the order. Example: [A,B,C] to [C,D,A] removes B to give
     * [A,C], inserts D at 1 to give [A,D,C], then moves A 0→2 ([D,C,A]) and D 0→1 ([C,D,A]).
     * newModels must not be null.
     */
    public void animateTo(ArrayList<MallListModel> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(ArrayList<MallListModel> newModels) {
        // Walks backwards so that removing index i does not shift the items still to be checked.
        for (int i = locations.size() - 1; i >= 0; i--) {
            final MallListModel model = locations.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<MallListModel> newModels) {
        // Visits the new list in ascending order, so each insert index is at most the current size
        // when earlier items already match.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MallListModel model = newModels.get(i);
            if (!locations.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<MallListModel> newModels) {
        // Walks from the last target index to the first, moving each model to its final index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MallListModel model = newModels.get(toPosition);
            final int fromPosition = locations.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public MallListModel removeItem(int position) {
        final MallListModel model = locations.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, MallListModel model) {
        locations.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The model is removed before it is reinserted, so toPosition is an index in the shortened
     * list.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final MallListModel model = locations.remove(fromPosition);
        locations.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Every position has its own view type, so RecyclerView never binds one position's holder to
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A null or empty imageName gives the campaign picture URL built from id. Otherwise every "?"
     * becomes "-large?", e.g. "a.jpg?v=1" gives "a.jpg-large?v=1".
     */
    public String FullImageUrlThumb(String imageName, String id) {
        if (imageName == null) return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/picture?type=large";
        else if (!imageName.equals("")) return imageName.replace("?", "-large?");
        else return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/picture?type=large";
    }

    /**
     * An inner class, so onBind reads the adapter's activity and latlong directly.
     */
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

                    public void onBind(int position, MallListModel mallListModel) {

            // An analytics event is sent on every bind, so rebinding a row sends it again. The
            // label takes the form "<mall|branch>".
            AnalyticsUtils.sendAnalyticsEvent("Mall list", "View mall", String.format("<%1$s|%2$s>", ValidateUtils.value(mallListModel.getMallName()), ValidateUtils.value(mallListModel.getBranchName())));

                        // String concatenation prints "null" for a missing mall or branch name.
                        tvTitle.setText(mallListModel.getMallName() + " " + mallListModel.getBranchName());

                        contentFloor.setVisibility(View.GONE);

            tv_detail.setText("Call "+mallListModel.getContactNumber());

            Logg.i("  LatLong " + latlong);

                        // Nothing here makes the area panel visible again. Since latlong never
                        // changes after construction, the same test applies to every row.
                        if (latlong.equals("0,0") || latlong.equals("0.0,0.0")) {
                                ViewUtils.gone(contentArea);
                            }

                        // The distance is divided by 1000.0 before formatting, e.g. 2500 gives
                        // 2.5, followed by the localized suffix.
                        tvDetailNearby.setText(MarketPlaceDetailFragment.formatterPercent.format(mallListModel.getDistance() / 1000.0) + " " + activity.getString(R.string.floorplan_kmformhere));

                        // For example, mall id 12 and branch id 3 give
                        // ".../floorplan/images/branch/12_3.png" under the blob base URL.
                        String imageProfile = AppSetting.API_URL_BZBS_BLOB + "floorplan/images/branch/" + mallListModel.getMallID() + "_" + mallListModel.getBranchID() + ".png";
            InitImage.withGlide(activity, imgMall, imageProfile, R.drawable.bg_loader_square);

                        layoutItem.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    }

                    /**
                     * The click reports the position captured at bind time, not the holder's
                     * current adapter position. After a move that does not rebind, it still
                     * reports the old index.
                     */
                    public void setOnTabItemListener(int position, OnTabItemListener _onTabItemListener) {
                        layoutItem.setOnClickListener(view -> {
                            if (_onTabItemListener != null) {
                                _onTabItemListener.onTabItemListener(view, position);
                            }
                        });
                    }
                }
            }
