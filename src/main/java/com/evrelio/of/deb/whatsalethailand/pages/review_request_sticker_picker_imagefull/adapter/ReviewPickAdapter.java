/*
 * Supplies a RecyclerView with exactly two tiles, one per drawable in images, each loaded into its
 * row's ImageView by Glide. Tapping a tile reports the view and its position to the
 * OnTabItemListener set on the adapter. That listener is attached during binding, so it has to be
 * set before the rows are bound, or the adapter refreshed, to take effect. The row holder is an
 * inner class so it can reach the adapter's activity and images.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.SettingModel;

public class ReviewPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private final LayoutInflater mLayoutInflater;
    private OnTabItemListener onTabItemListener;
    /**
     * Both the row count and the row content come from this array: position 0 shows ic_photo_large
     * and position 1 shows ic_photo_capture_large.
     */
    private Integer[] images = {
            R.drawable.ic_photo_large,
            R.drawable.ic_photo_capture_large
    };
    private int selectPos = 0;


    public ReviewPickAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    private Fragment putData(String title, String findType, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(title, findType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderReviewPick(
                mLayoutInflater.inflate(R.layout.fragment_review_item_pick_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderReviewPick mHolder = getHolder(holder);
        if (mHolder != null) {
            // data is passed as null; onBind uses only the position.
            mHolder.onBind(position, null);
            // Tiles bound while no listener is set get no click handler from this adapter.
            if (onTabItemListener != null)
                mHolder.setOnTabItemListener(position, onTabItemListener);
        }
    }

    private ViewHolderReviewPick getHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        return (ViewHolderReviewPick) holder;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each tile its own view type, so RecyclerView never reuses
        // one tile's holder for the other.
        return position;
    }

    class ViewHolderReviewPick extends RecyclerView.ViewHolder {
        @BindView(R.id.itemPick)
        ImageView itemPick;

        ViewHolderReviewPick(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(final int position, final SettingModel data) {
            // The index comes straight from the adapter position, which is 0 or 1 given
            // getItemCount; crossFade fades the drawable in once loaded.
            Glide.with(activity).load(images[position]).crossFade().into(itemPick);
        }

        /**
         * position is captured at bind time, which stays correct because the two items never move.
         */
        public void setOnTabItemListener(final int position, final OnTabItemListener itemListener) {
            itemPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null)
                        itemListener.onTabItemListener(view, position);
                }
            });
        }
    }

}
