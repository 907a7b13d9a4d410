/*
 * Shows interest categories in a RecyclerView, one row per model, each with a localized name, an
 * image loaded from the blob URL by category id, a following count and an optional description.
 * The list is held by reference and swapped with setDataList, which redraws every row. A listener
 * set through setOnTabItemListener is attached to each row's content area when the row is bound,
 * and it receives the clicked position. Summary mode hides the description.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleInterestedModel;

import java.util.ArrayList;

public class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case the item count is zero.
     */
    private ArrayList<WhatsaleInterestedModel> listInterestedModel;
    private Activity activity;
    private final LayoutInflater mLayoutInflater;
    private OnTabItemListener onTabItemListener;
    /**
     * When true, rows never show the description text.
     */
    private boolean isSummary;

    public InterestAdapter(Activity mActivity, ArrayList<WhatsaleInterestedModel> listInterestedModel,boolean isSummary) {
        this.activity = mActivity;
        this.listInterestedModel = listInterestedModel;
        mLayoutInflater = LayoutInflater.from(mActivity);
        this.isSummary =isSummary;
    }

    /**
     * The reference is stored without copying, so later changes to the passed list appear only
     * after another notify call.
     */
    public void setDataList(ArrayList<WhatsaleInterestedModel> listInterestedModel) {
        this.listInterestedModel = listInterestedModel;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_interest_row, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only creates ViewHolderList instances, and this check guards the
        // cast.
        ViewHolderList viewHolderList = getHolder(holder);
        if (viewHolderList != null) {

            viewHolderList.onBind(position, listInterestedModel.get(position));

            // The click handler is attached only when a listener exists, so a row bound before
            // setOnTabItemListener has no click handler until it is bound again.
            if (onTabItemListener != null)
                viewHolderList.setOnTabItemListener(position, onTabItemListener);
        }

    }


    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }


    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderList)
            return ((ViewHolderList) holder);
        return null;
    }


    @Override
    public int getItemCount() {
        return listInterestedModel == null ? 0 : listInterestedModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolderList extends RecyclerView.ViewHolder {

        @BindView(R.id.contentList)
        LinearLayout contentList;
        @BindView(R.id.itemListName)
        TextView itemListName;
        @BindView(R.id.image_view)
        ImageView ImageView;
        @BindView(R.id.itemCount)
        TextView itemCount;
        @BindView(R.id.itemListSample)
        TextView itemListSample;
        @BindView(R.id.imageCheckBox)
        AppCompatCheckBox imageCheckBox;
        @BindView(R.id.content_following)
        LinearLayout contentFollowing;

        ViewHolderList(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


        public void onBind(int position, WhatsaleInterestedModel whatsale) {

            // "1054" is the Thai locale id
            itemListName.setText(ValidateUtils.value(UserLogin.GetLocale(activity).equals("1054") ? whatsale.getName_th() : whatsale.getName_en(),whatsale.getName()));

            // Both texts start hidden on each bind, so no visibility left over from an earlier
            // bind carries over.
            itemListSample.setVisibility(View.GONE);
            itemCount.setVisibility(View.GONE);

            // Example: a category with id 12 loads API_URL_BZBS_BLOB + "campaigncat/12", cached on
            // disk, and the loader square is shown until the image arrives.
            String url = AppSetting.API_URL_BZBS_BLOB + "campaigncat/" + whatsale.getId();

            Logg.i(url);
            Glide.with(activity).load(url).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_loader_square).into(ImageView);

            // Example: a detail of "Shoes" shows the sample text in a normal list, while in
            // summary mode it is shown here and then hidden below; an empty detail stays hidden in
            // both modes.
            if (!whatsale.getDetail().equals(""))
                itemListSample.setVisibility(View.VISIBLE);
            itemCount.setVisibility(View.VISIBLE);
            // Shows the following label, then favourites over total agencies, for example "3/10".
            itemCount.setText(activity.getString(R.string.following) + " " + whatsale.getAgencyfavourites() + "/" + whatsale.getAgencies());

            if (!isSummary)
                itemListSample.setText(whatsale.getDetail());
            else {
                itemListSample.setVisibility(View.GONE);
            }

            // A favourite row is checked, selected and shows the following container; otherwise
            // the container is made INVISIBLE and still keeps its space in the layout.
            if (whatsale.isFavourite()) {
                imageCheckBox.setChecked(true);
                contentList.setSelected(true);
                contentFollowing.setVisibility(View.VISIBLE);
            } else {
                imageCheckBox.setChecked(false);
                contentList.setSelected(false);
                contentFollowing.setVisibility(View.INVISIBLE);
            }

        }

        public void setOnTabItemListener(final int position, final OnTabItemListener onTabItemListener) {

            contentList.setOnClickListener(view -> {

                // The list is checked at click time, so if it was set to null after binding, the
                // click does nothing.
                if (listInterestedModel == null)
                    return;

                onTabItemListener.onTabItemListener(view, position);
            });
        }
    }

}
