/*
 * Shows a list of WhoLikeModel entries as rows. Each row has a profile image, loaded from a URL
 * built from the user id, and a name, and its rank and score views are hidden. addListAll stores
 * the caller's list and asks for a full refresh. RecyclerView then sizes the list through
 * getItemCount, creates holders and calls onBindViewHolder, which passes getItem(position) to the
 * holder's onBind. ButterKnife fills each holder's view fields when the holder is built.
 */
package com.evrelio.of.deb.whatsalethailand.pages.who_like.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.WhoLikeModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;

import java.util.ArrayList;

public class WhoLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the activity and reused for every row.
     */
    private final LayoutInflater mLayoutInflater;
    private OnTabItemListener onTabItemListener;
    private ArrayList<WhoLikeModel> listWhoLike;
    private Activity activity;
    private int selectPos = 0;

    public WhoLikeAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the whole list reference rather than adding to it. A null list empties the view,
     * since getItemCount then returns zero.
     */
    public void addListAll(ArrayList<WhoLikeModel> listWhoLike) {
        this.listWhoLike = listWhoLike;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params but leaves
        // RecyclerView to attach it.
        return new ViewHolderReview(
                mLayoutInflater.inflate(R.layout.fragment_friend_list_my_friend_row, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is reused only for
        // the same position. onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderReview mHolder = getHolder(holder);

        if (mHolder != null) {
            // RecyclerView binds on the main thread, and runOnUiThread runs the action at once
            // when called there, so onBind finishes before this method returns.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHolder.onBind(position, getItem(position));
                }
            });
            if (onTabItemListener != null)
                mHolder.setOnTabItemListener(position, this.onTabItemListener);
        }
    }

    public WhoLikeModel getItem(int position) {
        // Throws if listWhoLike is null or position is out of range. RecyclerView only asks for
        // positions below getItemCount.
        return listWhoLike.get(position);
    }

    private ViewHolderReview getHolder(RecyclerView.ViewHolder holder) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        return (ViewHolderReview) holder;
    }

    @Override
    public int getItemCount() {
        return listWhoLike == null ? 0 : listWhoLike.size();
    }


    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    class ViewHolderReview extends RecyclerView.ViewHolder {
        @BindView(R.id.imageProfile)
        ImageView imageProfile;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textScore)
        TextView textScore;
        @BindView(R.id.textRank)
        TextView textRank;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolderReview(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int pos, WhoLikeModel item) {
            // Both are hidden on each bind, so no row shows them.
            textRank.setVisibility(View.GONE);
            textScore.setVisibility(View.GONE);

            // Glide.with(activity) ties the load to the activity's lifecycle.
            // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk.
            Glide.with(activity).load(UrlModel.getUrlImageProfile(item.getUserId())).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageProfile);
            textName.setText(item.getName());
        }

        public void setOnTabItemListener(int position, OnTabItemListener onTabItemListener) {
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values half up. For example, 3 dips at
     * density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5 pixels.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }
}
