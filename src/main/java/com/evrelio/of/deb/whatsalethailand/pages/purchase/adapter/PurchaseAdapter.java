/*
 * Shows purchase records in a RecyclerView, one fragment_purchase_row per PurchaseModel. The list
 * comes from the constructor or setDataList and may be null, which yields no rows. For each row,
 * ViewHolder.onBind fills the image, name, points, date and price. It then works out two flags
 * from the record's type, expiry, delivery, install and point fields. showCode decides whether
 * tvCode is visible, and canClick decides whether a tap reaches the OnTabItemListener. A tap also
 * stores the row position in selectPos and redraws every row.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position of the last tapped row, written by the click handler in onBind.
     */
    private int selectPos = 0;
    /**
     * The list is held by reference, not copied, and may be null.
     */
    private ArrayList<PurchaseModel> listPurchase;
    /**
     * Used for the Glide request, string and color resources, and the language check.
     */
    private Activity activity;
    /**
     * May be null; onBindViewHolder hands the current value to each row as it is bound.
     */
    private OnTabItemListener onTabItemListener;
    private final LayoutInflater mLayoutInflater;

    /**
     * The inflater is created once from the activity and reused for every row.
     */
    public PurchaseAdapter(Activity activity, ArrayList<PurchaseModel> listPurchase) {
        this.activity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.listPurchase = listPurchase;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates the same layout, unattached, so RecyclerView can
        // add it to parent itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.fragment_purchase_row, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is read at bind time, so setting a new one only affects rows bound
        // afterwards.
        getHolder(holder).onBind(position,onTabItemListener);
    }


    private ViewHolder getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        if (listPurchase == null){
            return 0;
        }
        else {
            return listPurchase.size();
        }
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public void setDataList(ArrayList<PurchaseModel> purchaseList) {
        // The list is replaced by reference, then every row is rebound.
        listPurchase = purchaseList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder made for one position is only
        // reused for that same position.
        return position;
    }

    /**
     * Non-static, so it reads the adapter's listPurchase and activity and writes selectPos
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.contentMain)
        LinearLayout contentMain;
        @BindView(R.id.imgCampaign)
        ImageView imgCampaign;
        @BindView(R.id.tvCampaignName)
        TextView tvCampaignName;
        @BindView(R.id.tvHeadType)
        TextView tvHeadType;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.contentType)
        LinearLayout contentType;
        @BindView(R.id.tvHeadPoint)
        TextView tvHeadPoint;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.contentPoint)
        LinearLayout contentPoint;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.contentDate)
        LinearLayout contentDate;
        @BindView(R.id.tvHeadCode)
        TextView tvHeadCode;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.contentCode)
        LinearLayout contentCode;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.contentMessage)
        LinearLayout contentMessage;
        @BindView(R.id.content_root_purchase)
        RelativeLayout mRoot;
        @BindView(R.id.contentDelivered)
        LinearLayout contentDelivered;
        @BindView(R.id.img_delivered)
        ImageView imgDelivered;
        @BindView(R.id.text_view_delivered)
        TextView textViewDelivered;
        @BindView(R.id.text_view_price)
        TextView textViewPrice;

        ViewHolder(View inflate) {
            super(inflate);
            // ButterKnife.bind runs PurchaseAdapter$ViewHolder_ViewBinding, which fills the
            // @BindView fields from the inflated row.
            ButterKnife.bind(this, inflate);
        }


        /**
         * Decides the row's content in stages: type-specific setup, an expiry check, delivery
         * state, a type 6 override, code visibility, then the privilege or ads message. Later
         * stages can overwrite the canClick, showCode and message values set by earlier ones.
         */
        public void onBind(int position, OnTabItemListener listener) {
            PurchaseModel data = listPurchase.get(position);
            String imageUrl = data.getFullImageUrl();
            Glide.with(activity)
                    .load(imageUrl)
                    .crossFade()
                    .placeholder(R.drawable.bg_loading)
                    .into(imgCampaign);
            tvCampaignName.setText(data.getName());
            // The leading space separates the value from its heading in the row; tvType uses the
            // same pattern below.
            tvPoint.setText(" " + data.getOtherPointPerUnit());
            // canClick starts false and showCode starts true. Each stage below may flip either
            // one.
            boolean canClick = false;
            boolean showCode = true;
            SimpleDateFormat webFormat = new SimpleDateFormat("dd MMM yyyy");
            webFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The redeem date is in seconds. For example, 1700000000 becomes "01700000000", parses
            // back to 1700000000, and times 1000 gives milliseconds. The UTC formatter turns it
            // into a day, month and year; only the type 8 earned-points message uses this text.
            Date date = new Date(Long.valueOf("0" + data.getRedeemDate()) * 1000);
            String strResutsDate = webFormat.format(date);

            // DateUtils.getDate gets the milliseconds, a pattern with hours and minutes, and
            // whether the app language is Thai.
            String redeemDate = DateUtils.getDate(Long.valueOf(data.getRedeemDate() * 1000L), "0", "dd MMM yyyy, HH:mm", LanguageUtils.getLanguage(activity) == LanguageUtils.LANGUAGE.TH);
            tvDate.setText(redeemDate);

            // The price line appears only for a positive price; zero or negative hides it. The
            // text is the shared formatter's output with the baht sign appended.
            if (data.getPricePerUnit() > 0) {
                textViewPrice.setVisibility(View.VISIBLE);
                textViewPrice.setText(MarketPlaceDetailFragment.formatterPercent.format(data.getPricePerUnit()) + "฿");
            } else {
                textViewPrice.setVisibility(View.GONE);
            }

            // Type codes: 0 draw, 1 free, 2 deal, 3 buy, 5 ads, 6 install, 8 point only
            String message = "";
            // For a draw, the message depends on the winner flags. If no winner is chosen yet,
            // message_1 is used; if this buyer won, message_3; otherwise message_2.
            if (data.getType() == 0) {
                tvType.setText(" " + activity.getString(R.string.campaign_list_type_draw));
                contentCode.setVisibility(View.GONE);
                if (data.isHasWinner()) {
                    if (data.isWinner()) {
                        message += activity.getString(R.string.purchasing_draw_message_3);
                    } else {
                        message += activity.getString(R.string.purchasing_draw_message_2);
                    }
                } else {
                    message += activity.getString(R.string.purchasing_draw_message_1);
                }
                contentMessage.setVisibility(View.VISIBLE);
            } else if (data.getType() == 1) {
                // Free and deal items stay unclickable here. The not-delivered stage below makes
                // them clickable.
                tvType.setText(" " + activity.getString(R.string.campaign_list_type_free));
                tvMessage.setText("");
                contentMessage.setVisibility(View.GONE);
            } else if (data.getType() == 2) {
                tvType.setText(" " + activity.getString(R.string.campaign_list_type_deal));
                tvMessage.setText("");
                contentMessage.setVisibility(View.GONE);
            } else if (data.getType() == 3) {
                // Buy items are clickable at this point, though the expiry and delivery stages can
                // still change that.
                canClick = true;
                tvType.setText(" " + activity.getString(R.string.mk_detail_cmd_buy));
                tvMessage.setText("");
                contentMessage.setVisibility(View.GONE);
            } else if (data.getType() == 5) {
                // Ads rows show the ads message and never the code.
                showCode = false;
                tvType.setText(" " + activity.getString(R.string.market_ads));
                message = data.getAdsMessage();
                contentMessage.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
            } else if (data.getType() == 6) {
                // An install row is clickable only while the app is not installed, and then shows
                // the installing message.
                showCode = false;
                tvType.setText(" Install");
                tvMessage.setText("");
                contentMessage.setVisibility(View.VISIBLE);
                if (!data.isInstalledApp()) {
                    message = data.getInstallingMessage();
                    canClick = true;
                }
            } else if (data.getType() == 8) {
                // Point-only rows hide the message by default; only the "get" cases below show it.
                contentMessage.setVisibility(View.GONE);
                // With no pointType, the code stays hidden and canClick stays false.
                if (data.getPointType() == null) {
                    showCode = false;
                } else if ("web".equals(data.getInterfaceDisplay())){
                    // pointType is non-null here, since the null case is handled above.
                    if (!data.getPointType().equals("get")) {
                        canClick = true;
                        tvCode.setTextColor(activity.getResources().getColor(R.color.holo_red_dark));
                        tvCode.setText(activity.getString(R.string.purchasing_use_this_shope));
                    } else {
                        // For "get", the message reads as points earned plus the UTC redeem date
                        // from above.
                        contentMessage.setVisibility(View.VISIBLE);
                        showCode = false;
                        message = activity.getString(R.string.badge_you_earned) + " " + data.getPointPerUnit() + " " + activity.getString(R.string.point_alert_earn) + " " + activity.getString(R.string.purchasing_ads_dec_3) + " " + strResutsDate;
                    }
                } else if (data.getPointType().equals("get")) {
                    // Same earned-points message as the web "get" case, for rows whose interface
                    // is not "web".
                    contentMessage.setVisibility(View.VISIBLE);
                    showCode = false;
                    message = activity.getString(R.string.badge_you_earned) + " " + data.getPointPerUnit() + " " + activity.getString(R.string.point_alert_earn) + " " + activity.getString(R.string.purchasing_ads_dec_3) + " " + strResutsDate;
                } else {
                    // A non-null pointType other than "get" on a non-web row is clickable.
                    canClick = true;
                }
            } else {
                // Any type code not handled above shows the "Unknow" label and is clickable.
                tvType.setText(" Unknow");
                tvMessage.setText("");
                canClick = true;
                contentMessage.setVisibility(View.GONE);
            }


            // tvCode is made visible again here, whatever the type branches set, before its text
            // is chosen.
            tvCode.setVisibility(View.VISIBLE);
            // A negative expireIn marks the code as expired and disables the click. Zero or more
            // shows the red "use this shop" text.
            if (data.getExpireIn() < 0) {
                canClick = false;
                tvCode.setText(activity.getString(R.string.purchasing_this_serial_is_expired));
            } else {
                tvCode.setTextColor(activity.getResources().getColor(R.color.holo_red_dark));
                tvCode.setText(activity.getString(R.string.purchasing_use_this_shope));
            }
            // The code heading is hidden for every row.
            tvHeadCode.setVisibility(View.GONE);

            // Delivered items hide the code section and show the message and delivery status. The
            // status starts as blue "shipping" and switches to green "delivery" once shipped.
            if (data.isDelivered()) {
                contentCode.setVisibility(View.GONE);
                contentMessage.setVisibility(View.VISIBLE);

                // contentDelivered is set visible here and hidden in the not-delivered branch, so
                // every bind decides it.
                contentDelivered.setVisibility(View.VISIBLE);
                imgDelivered.setImageResource(R.drawable.ic_shipping);
                textViewDelivered.setTextColor(Color.parseColor("#01adf1"));
                textViewDelivered.setText(activity.getString(R.string.purchasing_label_shipping));
                if (data.isShipped()) {
                    imgDelivered.setImageResource(R.drawable.ic_delivered);
                    textViewDelivered.setTextColor(Color.parseColor("#39b44a"));
                    String title = activity.getString(R.string.purchasing_label_delivery);
                    String dec = "";
                    // The parcel number line is added only when the parcel number is neither null
                    // nor empty.
                    if (data.getParcelNo() != null && !data.getParcelNo().equals("")) {
                        dec += activity.getString(R.string.purchasing_buy_dec_3_1) + " " + data.getParcelNo();
                    }

                    // The "\n" separator is added only when message already has text.
                    if (data.getType() == 0) {
                        if (data.isHasWinner() && data.isWinner()) {
                            if (!message.equals("")) {
                                message += "\n";
                            }
                            message += "";
                        }
                    } else {
                        if (!message.equals("")) {
                            message += "\n";
                        }
                        message += "";
                    }
                    message += dec;
                    textViewDelivered.setText(title);
                    // A shipped item never shows the code and cannot be tapped. The type 6 stage
                    // below can still make it clickable again.
                    showCode = false;
                    canClick = false;
                } else {
                    // Shipped-not-yet items get the buy description and lose code and click. For
                    // draws, this applies only when this buyer won; other draw rows keep their
                    // flags.
                    if (data.getType() == 0) {
                        if (data.isHasWinner() && data.isWinner()) {
                            if (!message.equals("")) {
                                message += "\n";
                            }
                            message += activity.getString(R.string.purchasing_buy_dec);
                            showCode = false;
                            canClick = false;
                        }
                    } else {
                        if (!message.equals("")) {
                            message += "\n";
                        }
                        message += activity.getString(R.string.purchasing_buy_dec);
                        showCode = false;
                        canClick = false;
                    }
                }
            } else {
                // The delivery status row is hidden for items not yet delivered.
                contentDelivered.setVisibility(View.GONE);
                // This runs after the expiry check. For types other than 0, 5, 6 and 8, it sets
                // canClick to true even when expireIn is negative.
                if (data.getType() != 0 && data.getType() != 5 && data.getType() != 6) {
                    if (data.getType() != 8) {
                        canClick = true;
                    } else if (data.getInterfaceDisplay() != null) {
                        // Type 8 rows with a non-null interfaceDisplay and pointType "get" lose
                        // click and code. Other pointType values keep the canClick set in the type
                        // branch.
                        if ("get".equals(data.getPointType())) {
                            canClick = false;
                            showCode = false;
                        }
                    } else {
                        // Type 8 rows with no interfaceDisplay are never clickable when not
                        // delivered.
                        canClick = false;
                    }
                } else {
                    // Draw, ads and install rows are unclickable at this stage; install rows get
                    // their final values just below.
                    canClick = false;
                }
            }
            // Install rows are decided last, after delivery. The installed flag alone sets
            // canClick, and the installing message replaces any delivery text when the app is not
            // installed.
            if (data.getType() == 6) {
                showCode = false;
                if (data.isInstalledApp()) {
                    canClick = false;
                } else {
                    message = data.getInstallingMessage();
                    canClick = true;
                }
                tvType.setText(" Install");
                tvMessage.setText("");
                contentMessage.setVisibility(View.VISIBLE);
            }
            if (!canClick) {
                tvCode.setVisibility(View.GONE);
            }
            // showCode sets tvCode's visibility last in both cases, so it decides what the row
            // finally shows.
            if (showCode) {
                tvCode.setVisibility(View.VISIBLE);
            } else {
                tvCode.setVisibility(View.GONE);
            }
            // Absent or empty privilege messages count as empty through autoValue with a ""
            // fallback. An ads message is used only when there is no privilege message.
            if (!ValidateUtils.autoValue(data.getPrivilegeMessage(), "").equals("")) {
                // Only formats other than "html", compared case-insensitively, or a missing format
                // are shown. With an "html" format, message is left as built above.
                if (data.getPrivilegeMessageFormat() == null || !data.getPrivilegeMessageFormat().toLowerCase().equals("html")) {
                    // Delivered rows append the privilege text after the delivery text; other rows
                    // have their message replaced by it.
                    if (data.isDelivered()) {
                        if (!message.equals("")) {
                            message += "\n";
                        }
                        message += data.getPrivilegeMessage();
                    } else {
                        message = data.getPrivilegeMessage();
                    }
                    contentMessage.setVisibility(View.VISIBLE);
                }
            } else if (!ValidateUtils.autoValue(data.getAdsMessage(), "").equals("")) {
                // The ads message replaces whatever message was built above.
                message = data.getAdsMessage();
                contentMessage.setVisibility(View.VISIBLE);
            }
            // message is applied once here, after every stage has had its chance to change it.
            tvMessage.setText(message);
            // The lambda needs an effectively final copy of the flag's final value.
            boolean finalCanClick = canClick;
            // position is captured at bind time; after setDataList, the rows are rebound, so each
            // listener is set up again.
            mRoot.setOnClickListener(v -> {
                // With a listener, only clickable rows reach it; unclickable taps return before
                // selectPos changes.
                if (listener != null) {
                    if (!finalCanClick) {
                        return;
                    }
                    listener.onTabItemListener(v, position);
                }
                // Also reached when no listener is set, so any tap then records the position and
                // redraws all rows.
                selectPos = position;
                notifyDataSetChanged();
            });
        }
    }
}
