/*
 * Lists places in a RecyclerView, one row per PlaceModel showing its name. By default, tapping a
 * row opens a geo map intent at the place's coordinates, labelled with its name. When an
 * OnTabItemListener has been set, the row's click handler is replaced, so a tap reports the view
 * and position to that listener instead. addListAll swaps the whole list reference and refreshes
 * every row.
 */
package com.evrelio.of.deb.whatsalethailand.pages.map.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.place.PlaceModel;

import java.util.ArrayList;

public class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<PlaceModel> listPlaceModels;
    private OnTabItemListener onTabItemListener;


    public PlaceAdapter(Activity context, ArrayList<PlaceModel> models) {
        this.activity = context;
        this.listPlaceModels = models;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Replaces the list reference rather than appending to it, then redraws all rows.
     */
    public void addListAll(ArrayList<PlaceModel> addListAll) {
        this.listPlaceModels = addListAll;
        notifyDataSetChanged();
    }

    /**
     * Puts a new one-entry Bundle in as the fragment's arguments, replacing any earlier ones, and
     * returns the same fragment.
     */
    private Fragment putData(String key, String value, Fragment mFragment) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = mLayoutInflater.inflate(R.layout.activity_map_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder mholder = getHolder(holder);
        if (mholder != null) {
            mholder.onBind(position, getItem(position));
            // Runs after onBind, so when a listener is set its click handler overwrites the
            // map-opening one for this row.
            if (onTabItemListener != null)
                mholder.setOnTabItemListener(position, onTabItemListener);
        }

    }

    public PlaceModel getItem(int position) {

        return listPlaceModels.get(position);
    }

    private ViewHolder getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolder) holder;
    }


    @Override
    public int getItemCount() {
        return (listPlaceModels == null) ? 0 : listPlaceModels.size();
    }

    public void setOnTabItemListener(OnTabItemListener listener) {
        this.onTabItemListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, e.g. positions 0 and 1 are types 0 and 1. A holder
        // is therefore only reused for the same position, and onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * Holds the twelve bound row views; binding here uses only the name text and layoutMain.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtPlace)
        TextView txtPlace;

        @BindView(R.id.imgIconReview)
        ImageView imgIconReview;
        @BindView(R.id.tvLabelReview)
        TextView tvLabelReview;
        @BindView(R.id.tvCountReview)
        TextView tvCountReview;
        @BindView(R.id.LayoutReview)
        RelativeLayout LayoutReview;
        @BindView(R.id.imgIconMap)
        ImageView imgIconMap;
        @BindView(R.id.tvLabelMap)
        TextView tvLabelMap;
        @BindView(R.id.LayoutMap)
        RelativeLayout LayoutMap;
        @BindView(R.id.imgIconMarketPlace)
        ImageView imgIconMarketPlace;
        @BindView(R.id.tvLabelMarketPlace)
        TextView tvLabelMarketPlace;
        @BindView(R.id.LayoutMarketPlace)
        RelativeLayout LayoutMarketPlace;
        @BindView(R.id.layoutMain)
        LinearLayout layoutMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBind(int position, PlaceModel listPlaceModel) {
            txtPlace.setText(listPlaceModel.getName());

            // Each bind sets a new listener that captures this row's model, so a rebound row opens
            // its current place.
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onInfoWindowClick(activity, v, listPlaceModel.getName(), listPlaceModel.getLocation().getLatitude(), listPlaceModel.getLocation().getLongitude());
                }
            });


        }

        /**
         * Replaces the click listener from onBind; the position is captured at bind time.
         */
        public void setOnTabItemListener(final int position, final OnTabItemListener onTabItemListener) {

            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTabItemListener != null) {
                        onTabItemListener.onTabItemListener(view, position);
                    }
                }
            });

        }


        public void onInfoWindowClick(Activity mActivity, View v, String title, double latitude, double longitude) {
            String infoLabel = "" + title;
            // Example: title Mall at 13.5, 100.5 gives geo:13.5,100.5?q= plus the Uri.encode form
            // of 13.5,100.5(Mall), in which the comma and parentheses are percent-escaped,
            // followed by &z=16.
            String uriBegin = "geo:" + latitude + "," + longitude;
            String query = latitude + "," + longitude + "(" + infoLabel + ")";
            String encodedQuery = Uri.encode(query);
            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // On API 16 and above, the launch animates by scaling up from the tapped view's
            // bounds; older versions start the intent with no animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mActivity.startActivity(intent, ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight()).toBundle());
            } else {
                mActivity.startActivity(intent);
            }
        }

    }

}
