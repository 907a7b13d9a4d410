/*
 * Lists other stamp cards, with each row showing the card image, its name and a current/max count.
 * addItem swaps in a new list and redraws every row. Tapping a row hands that row's StampModel to
 * the static callback on StampDetailFragment.
 */
package com.pelleren.libs.stamp_v1.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.stamp_v1.fragment.StampDetailFragment;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.common.BaseRecyclerHolder;
import com.pelleren.libs.v2.listener.OnTabItemListener;

import java.util.ArrayList;

public class StampDetailOtherCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnTabItemListener listener;
    public static final int VIEW_TYPE_DEFAULT = 1;
    private Activity mActivity;
    private ArrayList<StampModel> otherStamps;
    private int select = 0;

    public StampDetailOtherCardAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Keeps the caller's list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound. Passing null empties the view, since getItemCount treats null as 0.
     */
    public void addItem(ArrayList<StampModel> list) {
        this.otherStamps = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_libs_stamp_other_card_row, parent, false);
        return new ViewHolder(view, mActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reached only when otherStamps is non-null, because getItemCount returns 0 for null.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bind(otherStamps.get(position), position);
    }

    class ViewHolder extends BaseRecyclerHolder {
        ImageView imgStamp;
        TextView tvNameStamp, tvCountStamp;
        LinearLayout layoutItem;

        ViewHolder(View view, Activity mActivity) {
            super(view, mActivity);
            imgStamp = view.findViewById(R.id.img_stamp);
            tvNameStamp = view.findViewById(R.id.tv_name_stamp);
            tvCountStamp = view.findViewById(R.id.tv_count_stamp);
            layoutItem = view.findViewById(R.id.layout_item);
        }

        /**
         * Loads the image as given, without the circle crop used in the stamp detail adapter.
         */
        public void bind(StampModel item, int position) {
            Glide.with(mActivity).load(item.getImageUrl())
                    .crossFade()
                    .into(imgStamp);

            tvNameStamp.setText(ValidateUtils.value(item.getName()));
            // Joins the two quantities with a slash: for example, 3 and 10 give 3/10.
            tvCountStamp.setText(item.getCurrentQuantity() + "/" + item.getMaxQuantity());
            // The listener captures this bind's item, so rebinding a recycled row replaces it with
            // a listener for the new item.
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StampDetailFragment.callback.ClickOtherCardItem(item);
                }
            });
        }
    }

    public void setOnTabItemListener(OnTabItemListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return otherStamps == null ? 0 : otherStamps.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }
}
