/*
 * RecyclerView adapter that shows notification rows: each row's title, source name, picture, read
 * state and relative time. addListAll swaps in a whole list and redraws. onBindViewHolder passes
 * each item to the ViewHolder, which fills in the common fields. It then changes the logo and text
 * by the object type ("campaign", "comment", "link", "message", "marketplace", "cat", "badge" or
 * any other). A listener set with setOnTabItemListener is attached to each row on bind and
 * receives the clicked view and its position.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification.adapter;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.notification.ToolbarNotificationModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until addListAll is called; getItemCount reports 0 in that state.
     */
    private ArrayList<ToolbarNotificationModel> notifications;
    private OnTabItemListener onTabItemListener;
    private Activity activity;
    private int selectPos = 0;

    public NotificationAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void addListAll(ArrayList<ToolbarNotificationModel> notifications) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list appear on the next bind.
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout params but not attached, as RecyclerView
        // attaches it itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.fragment_notification_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder _holder = getHolder(holder);
        final int position = i;
        if (_holder != null) {
            // runOnUiThread runs the bind at once when already on the UI thread, which is where
            // RecyclerView calls onBindViewHolder.
            activity.runOnUiThread(() -> _holder.onBind(position, getItem(position)));
            if (this.onTabItemListener != null) {
                // The click handler captures this bind's position, so each rebind replaces it with
                // the current one.
                _holder.setOnTabItemListener(position, this.onTabItemListener);
            }
        }
    }

    public ToolbarNotificationModel getItem(int i) {
        return notifications.get(i);
    }

    private ViewHolder getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolder) holder;
    }

    public int getItemCount() {
        return this.notifications == null ? 0 : this.notifications.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnTabItemListener(OnTabItemListener listener) {
        this.onTabItemListener = listener;
    }

    /**
     * A null or empty ImageUrl gives the API's large campaign picture for campaignID. Otherwise
     * every "?" becomes "-large?", for example "a.jpg?v=1" becomes "a.jpg-large?v=1"; a URL with
     * no "?" comes back unchanged.
     */
    public String FullImageUrlThumb(String ImageUrl, String campaignID) {
        if (ImageUrl == null) {
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + campaignID + "/picture?type=large";
        }
        if (!ImageUrl.equals("")) {
            return ImageUrl.replace("?", "-large?");
        } else {
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + campaignID + "/picture?type=large";
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dips at density 1.5 gives
     * 15.5, which becomes 15.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_agency_name)
        TextView textAgencyName;
        @BindView(R.id.image_agency_logo)
        ImageView imageAgencyLogo;
        @BindView(R.id.imgCampaign)
        ImageView imgCampaign;
        @BindView(R.id.textCreateTime)
        TextView textCreateTime;
        @BindView(R.id.layout_notification)
        LinearLayout layoutNotification;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The common fields are set first, and the type branches below may overwrite textName and
         * textAgencyName. That is why the empty-name check runs after them.
         */
        public void onBind(int position, ToolbarNotificationModel item) {
            textName.setText(item.getObject().getName());
            textAgencyName.setText(item.getObject().getAgencyName());

            InitImage.withGlide(activity, imgCampaign, FullImageUrlThumb(item.getObject().getFullImageUrl(), item.getObject().getID()), 0);

            // The background is set on both branches because a holder may show a read item after
            // an unread one.
            if (item.isIsRead()) {
                layoutNotification.setBackgroundResource(android.R.color.transparent);
            } else {
                layoutNotification.setBackgroundResource(R.color.notification_unread);
            }

            // getObjectType must not be null, since equals is called on it; a campaign uses the
            // API picture URL for its ID as its logo.
            if (item.getObjectType().equals("campaign")) {
                String logo = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + item.getObject().getID() + "/picture";
                InitImage.withGlide(activity, imageAgencyLogo, logo, R.drawable.bg_loader_square);
            } else if (item.getObjectType().equals("comment")) {
                if (item.getObject().getBuzzKey().startsWith("cf-") || item.getObject().getBuzzKey().startsWith("f-")) {
                    InitImage.withGlide(activity, imageAgencyLogo, "", R.mipmap.ic_launcher);
                } else {
                    InitImage.withGlide(activity, imageAgencyLogo, "", R.mipmap.ic_launcher);
                }
                textName.setText(item.getObject().getMessage());
            } else if (item.getObjectType().equals("link")) {

                InitImage.withGlide(activity, imageAgencyLogo, "", R.mipmap.ic_launcher);
                textName.setText(item.getObject().get_message());

            } else if (item.getObjectType().equals("message") || item.getObjectType().equals("marketplace")) {

                InitImage.withGlide(activity, imageAgencyLogo, "", R.mipmap.ic_launcher);
                textAgencyName.setText(activity.getString(R.string.app_name));
                textName.setText(item.getObject().get_message());

            } else if (item.getObjectType().equals("cat")) {

                InitImage.withGlide(activity, imageAgencyLogo, "", R.mipmap.ic_launcher);
                textAgencyName.setText(activity.getString(R.string.app_name));

            } else if (item.getObjectType().equals("badge")) {

                // A badge row shows the badge image, the badge name as the source and an "earn N
                // point" line built from the item's points.
                InitImage.withGlide(activity, imageAgencyLogo, UrlModel.getUrlImageBadge(item.getObject().getid()), R.mipmap.ic_launcher);
                textAgencyName.setText(item.getObject().get_name());
                textName.setText(activity.getString(R.string.txt_earn_point) + " " + item.getObject().getPoints() + " " + activity.getString(R.string.txt_point));

            } else {

                InitImage.withGlide(activity, imageAgencyLogo, "", R.mipmap.ic_launcher);
            }


            // A name that is only spaces, such as "  ", trims to length 0, so the view is hidden
            // rather than left as a blank line.
            if (textAgencyName.getText().toString().trim().length() == 0) {
                textAgencyName.setVisibility(View.GONE);
            } else {
                textAgencyName.setVisibility(View.VISIBLE);
            }
            // createTime is turned into a string and formatted by BBUtil for this activity.
            textCreateTime.setText(BBUtil.setNotificationTime(activity, String.valueOf(item.getCreateTime())));


        }

        private CharSequence calculateRelativeTime(long createTime) {
            DateUtils.getRelativeTimeSpanString(createTime).toString();

            long startDate = Calendar.getInstance().getTimeInMillis();
            Locale currentLocale = new Locale(UserLogin.GetLocale(activity));
            String strNow = DateUtils.getRelativeTimeSpanString(createTime, startDate, 0).toString().toLowerCase(currentLocale);

            return strNow;
        }

        /**
         * The click handler first changes the row's background, then passes the view and the
         * position captured at bind time to the listener if there is one.
         */
        public void setOnTabItemListener(final int position, final OnTabItemListener itemListener) {
            layoutNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutNotification.setBackgroundResource(activity.getResources().getColor(android.R.color.transparent));
                    if (itemListener != null) itemListener.onTabItemListener(v, position);
                }
            });
        }

    }
}
