/*
 * Shows a page of stamps in cells a quarter of the screen wide, graying each stamp and restoring
 * its color once collected. addItem stores a paging model and a profile model. Each bind reads the
 * row's StampAnimModel from the paging model's list and writes its animate flag back into that
 * same list, so a stamp plays its reveal only once for that list. Taps go to the static callback
 * on StampDetailFragment, with a flag saying whether the stamp is already revealed.
 */
package com.pelleren.libs.stamp_v1.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.stamp_v1.anim.AnimateStamp;
import com.pelleren.libs.stamp_v1.fragment.StampDetailFragment;
import com.pelleren.libs.transform.CircleTransform;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.common.BaseRecyclerHolder;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.libs.widget.framelayout.SquaredFrameLayout;

public class StampDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnTabItemListener listener;
    public static final int VIEW_TYPE_DEFAULT = 1;
    private Activity mActivity;
    private int select = 0;
    private StampPagingModel stamp;
    private StampProfileModel stampProfileModel;

    private double sec = 0;

    public StampDetailAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Only stores both references and does not notify the RecyclerView, so new data appears only
     * when the caller refreshes the view.
     */
    public void addItem(StampPagingModel stamp, StampProfileModel stampProfileModel) {
        this.stamp = stamp;
        this.stampProfileModel = stampProfileModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_libs_stamp_promotion_row, parent, false);
        return new ViewHolder(view, mActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 0 while stamp or its list is null, so this lookup runs only after
        // addItem has supplied a non-null list.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(stamp.getListStampPager().get(position), position);
        }
    }

    class ViewHolder extends BaseRecyclerHolder {
        ImageView imgStamp;
        ImageView imgStampCenterAnim;
        View vBgStampAnim;
        ImageView imgStampAnim;
        SquaredFrameLayout squaredFrameLayout;
        FrameLayout layoutItemStamp;
        AnimateStamp animateStamp;

        ViewHolder(View view, Activity mActivity) {
            super(view, mActivity);
            imgStamp = view.findViewById(R.id.img_stamp);
            imgStampCenterAnim = view.findViewById(R.id.img_stamp_center_anim);
            vBgStampAnim = view.findViewById(R.id.v_bg_stamp_anim);
            imgStampAnim = view.findViewById(R.id.img_stamp_anim);
            squaredFrameLayout = view.findViewById(R.id.sqf_anim);
            layoutItemStamp = view.findViewById(R.id.layout_item_stamp);
        }

        public void bind(StampAnimModel item, int i) {

            // Sent on every bind, including rebinds while scrolling, and needs stampProfileModel
            // to be non-null.
            AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "View Other Card", stampProfileModel.getName());

            // Uses integer division of the screen width: for example, 1080 px gives cells 270 px
            // wide, four to a row.
            layoutItemStamp.setLayoutParams(new FrameLayout.LayoutParams((ScreenUtils.getScreenWidth(mActivity) / 4), FrameLayout.LayoutParams.WRAP_CONTENT));
            animateStamp = new AnimateStamp(imgStampCenterAnim, vBgStampAnim, imgStampAnim, squaredFrameLayout);

            Glide.with(mActivity).load(item.getStampUrl())
                    .crossFade().transform(new CircleTransform(mActivity))
                    .into(imgStampAnim);

            Glide.with(mActivity).load(item.getStampUrl())
                    .crossFade().transform(new CircleTransform(mActivity))
                    .into(imgStamp);

            // Every stamp starts gray, and only collected stamps get their default color back
            // below.
            BitmapUtils.setGrayColor(imgStamp, 0.7f);

            // Collected stamps are revealed, animated after their delay unless already shown
            if (item.isCheck()) {
                // Rounding up sends any positive sec down the animated path, for example 0.2
                // becomes 1. A value of 0, or a negative value above -1, rounds to 0 and shows the
                // stamp at once.
                if (((int) Math.ceil(item.getSec())) != 0) {
                    // Once the flag is set, a rebind skips the replay and only restores the color.
                    if (!item.isAnimate())
                        DeleyUtils.handler(() -> animateStamp.start(() -> {
                            BitmapUtils.setDefaultColor(imgStamp);
                            // Writes into the list entry at the index captured at bind time, so
                            // later binds of that index take the already-animated branch.
                            stamp.getListStampPager().get(i).setAnimate(true);
                        }), item.getSec());
                    else
                        BitmapUtils.setDefaultColor(imgStamp);
                } else {
                    BitmapUtils.setDefaultColor(imgStamp);
                    stamp.getListStampPager().get(i).setAnimate(true);
                }
            }

            imgStamp.setOnClickListener(view -> {
                // A revealed stamp (non-empty id, animated and collected) reports true. If the
                // profile is null in that case nothing is sent, because the else branch is never
                // tried. Any other stamp with an id and a profile reports false.
                if (ValidateUtils.notEmpty(item.getId()) && item.isAnimate() && item.isCheck()) {
                    if (ValidateUtils.notNull(stampProfileModel))
                        StampDetailFragment.callback.ClickStampItem(true, item, stampProfileModel);
                } else if (ValidateUtils.notEmpty(item.getId()) && ValidateUtils.notNull(stampProfileModel)) {
                    StampDetailFragment.callback.ClickStampItem(false, item, stampProfileModel);
                }
            });

        }
    }

    public void setOnTabItemListener(OnTabItemListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        if (stamp == null)
            return 0;
        else if (stamp.getListStampPager() == null)
            return 0;
        else
            return stamp.getListStampPager().size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }
}
