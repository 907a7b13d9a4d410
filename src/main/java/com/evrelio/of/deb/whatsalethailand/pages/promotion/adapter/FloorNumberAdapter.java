/*
 * Shows floor names as a list of selectable rows in a RecyclerView. Each FloorplanModel keeps its
 * own selected flag inside the list the caller passed in. A row click first calls the registered
 * listener with the position. Then setChangeTab clears every flag, sets the clicked one and
 * redraws all rows, and onBind paints each row's selected state from its flag.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.FloorplanModel;

import java.util.ArrayList;

public class FloorNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int selectPos = 0;
    private final LayoutInflater mLayoutInflater;
    private ArrayList<FloorplanModel> locations;
    private Activity activity;
    private OnTabItemListener onTabItemListener;

    public FloorNumberAdapter(Activity activity, ArrayList<FloorplanModel> locations) {
        this.activity = activity;
        this.locations = locations;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the list reference and redraws every row. A null list shows zero rows because
     * getItemCount checks for null.
     */
    public void setDataList(ArrayList<FloorplanModel> locations){
        this.locations = locations;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.mLayoutInflater.inflate(R.layout.activity_floorplan_floor_number_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = getHolder(viewHolder);

        if (holder != null) {
            // RecyclerView binds rows on the UI thread, so runOnUiThread runs onBind at once
            // rather than later.
            this.activity.runOnUiThread(() -> holder.onBind(position, getItem(position)));
            // The click handler is attached only while a listener is registered. Rows bound before
            // setOnTabItemListener do not react until they are bound again.
            if (this.onTabItemListener != null) {
                holder.setOnTabItemListener(position, this.onTabItemListener);
            }
        }
    }



    public FloorplanModel getItem(int position) {
        return this.locations.get(position);
    }

    private ViewHolder getHolder(RecyclerView.ViewHolder viewHolder) {
        return (ViewHolder) viewHolder;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.locations == null ? 0 : this.locations.size();
    }

    //Listener
    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    /**
     * Requires a non-null list and a valid position. Example: with three floors and position 2,
     * the flags end as false, false, true.
     */
    public void setChangeTab(int position) {
        for(int j=0;j<locations.size();j++){
            locations.get(j).setSelected(false);
        }
        locations.get(position).setSelected(true);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.text_view_floor_count)
        TextView textViewFloorCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position, FloorplanModel floorplanModel) {
            textViewFloorCount.setText(floorplanModel.getFloorName());
            layoutItem.setSelected(floorplanModel.isSelected());
        }

        public void setOnTabItemListener(int position, OnTabItemListener item) {
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the selection moves, so it still sees the previous
                    // flags.
                    if (item != null) {
                        item.onTabItemListener(v, position);
                    }
                    setChangeTab(position);
                }
            });
        }
    }


}
