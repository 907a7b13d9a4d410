/*
 * Supplies the pages of a ViewPager from a dashboard model's sub-campaign list, one inflated card
 * per entry showing a cover image and an optional text line. instantiateItem inflates and returns
 * the view right away. Filling, sizing, analytics logging and adding the view to the container
 * happen inside a Runnable passed to the activity's runOnUiThread. The size string given at
 * construction fixes every card's dimensions from MainActivity.gScreenWidth. The constructor
 * registers the adapter on the shared bus, so onDestroy must be called to undo that.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.pager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;

import java.util.ArrayList;

public class DashboardImagePagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Read once from getSubcampaigndetails; getCount and instantiateItem both use its size, so an
     * empty list gives zero pages.
     */
    private ArrayList<DashboardModel> listDashboardData;

    /**
     * Compared case-insensitively with "small" and "medium"; any other value takes the tallest
     * layout.
     */
    private String size;

    public DashboardImagePagerAdapter(Activity activity, DashboardModel mDashboardModel, String size) {
        this.activity = activity;
        this.listDashboardData = mDashboardModel.getSubcampaigndetails();
        this.size = size;
        BusProvider.getInstance().register(this);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the position into the list range, e.g. position 7 with 5 entries reads entry 2;
        // since getCount equals the list size, normal positions pass through unchanged.
        position = position % listDashboardData.size();

        final DashboardModel item = listDashboardData.get(position);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the view is attached later by addView inside the Runnable.
        final View view = inflater.inflate(R.layout.fragment_dashboard_custom_item_row, null);

        ViewHolder holder = new ViewHolder(view);

        // When instantiateItem is not on the UI thread, the returned view may not yet be filled or
        // in the container by the time it is returned.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params;
                // Example with gScreenWidth 1080: small gives 540 by 360, medium full width by
                // 360, anything else full width by 720.
                if (size.equalsIgnoreCase("small")) {
                    params = new FrameLayout.LayoutParams(MainActivity.gScreenWidth / 2, MainActivity.gScreenWidth / 3);
                } else if (size.equalsIgnoreCase("medium")) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, MainActivity.gScreenWidth / 3);
                } else {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, MainActivity.gScreenWidth * 2 / 3);
                }

                // An empty first line hides the text view, though its text is still set below.
                if (ValidateUtils.empty(item.getLine1()))
                    ViewUtils.gone(holder.textViewLine);

                holder.textViewLine.setText(item.getLine1());

                // Loads the image URL center-cropped with a cross-fade, caching both the source
                // and the transformed image on disk.
                Glide.with(activity)
                        .load(item.getImage_url())
                        .crossFade()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageViewCover);

                holder.contentViewpager.setLayoutParams(params);

                // Taps are forwarded only when the host activity is a MainActivity; otherwise a
                // tap does nothing.
                holder.contentViewpager.setOnClickListener(v -> {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).onEventDashboardClickItem(item);
                    }
                });

                // GA Log
                if (item.getType().toLowerCase().equals("campaign")) {
                    // The type is lower-cased before each comparison, so case does not matter;
                    // campaign, link and none all log View promotion, cat and bzbs_cat log View
                    // category, and a type matching no branch logs nothing.
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "View promotion", item.getGa_label());
                } else if (item.getType().toLowerCase().equals("bzbs_campaign")
                        || item.getType().toLowerCase().equals("event")
                        || item.getType().toLowerCase().equals("bzbs_campaign_ads")) {
                    // Three type values share this event.
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "View campaign bzbs", item.getGa_label());

                } else if (item.getType().toLowerCase().equals("cat")) {
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "View category", item.getGa_label());

                } else if (item.getType().toLowerCase().equals("bzbs_cat")) {
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "View category", item.getGa_label());

                } else if (item.getType().toLowerCase().equals("link")) {
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "View promotion", item.getGa_label());

                } else if (item.getType().toLowerCase().equals("none")) {
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "View promotion", item.getGa_label());

                }

                ((ViewPager) container).addView(view, 0);
            }
        });

        // The view itself is the page key that isViewFromObject compares against and destroyItem
        // removes.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup mContainer, int position, Object mObject) {
        // Removes the view that instantiateItem returned as the key for this page.
        mContainer.removeView((View) mObject);
    }

    @Override
    public int getCount() {
        return listDashboardData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check, which works because instantiateItem uses the page view as its own
        // key.
        return view == o;
    }

    /**
     * Undoes the bus registration made in the constructor.
     */
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Holds the three views of one card, which ButterKnife fills when the holder is built.
     */
    class ViewHolder {

        @BindView(R.id.imageViewCover)
        ImageView imageViewCover;
        @BindView(R.id.textViewLine)
        TextView textViewLine;
        @BindView(R.id.contentViewpager)
        RelativeLayout contentViewpager;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
