/*
 * Supplies the pages of a ViewPager showing related marketplace items, one inflated row for each
 * MarketPlaceListModel in the list given to the constructor. instantiateItem inflates a row and
 * lets the inner ViewHolder bind its views and load localized labels into the adapter's fields. It
 * then fills title, cover, prices, points, badge and button text according to the item's type
 * code, attaches click handlers and adds the row to the pager. The row view itself is the page
 * key. Tapping the card opens the detail screen, and on type "3" rows the cart button opens a
 * purchase web page.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.evrelio.of.deb.whatsalethailand.util.DeviceHelper;

import java.util.ArrayList;

import org.parceler.Parcels;

public class MarketPlaceDetailRelateImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private String size;
    private ArrayList<MarketPlaceListModel> listDashboardData;
    /**
     * Bundle key under which the card click passes the wrapped item. The next key appends a suffix
     * to it, giving "ItemMarketPlace::Ads::Ins", and carries a boolean that this adapter sets to
     * false.
     */
    public static final String KEY_DATA_MARKET_PLACE_LIST = "ItemMarketPlace";
    public static final String KEY_DATA_MARKET_TYPE_ADS_INS = KEY_DATA_MARKET_PLACE_LIST + "::Ads::Ins";
    /**
     * English defaults. The ViewHolder constructor overwrites every one of these except
     * STR_PERCENT with a string resource, so once any row is built these fields hold localized
     * text.
     */
    private String STR_DRAW = "Draw";
    private String STR_FREE = "Free";
    private String STR_GET = "Get";
    private String STR_EARN = "Earn";
    private String STR_ADD_TO_CART = "Add to cart";
    private String STR_SEEMORE = "See more";
    private String STR_PERCENT = "% OFF";
    /**
     * Shared by all rows: it is reset and recomputed for each item before being copied into that
     * row's type label.
     */
    private String campaignTypeStr = "";

    public MarketPlaceDetailRelateImagePagerAdapter(Activity activity, ArrayList<MarketPlaceListModel> listDashboardData, String size) {
        this.activity = activity;
        this.listDashboardData = listDashboardData;
        this.size = size;
        BusProvider.getInstance().register(this);
    }

    @Override
    public int getCount() {
        return listDashboardData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the row view itself as the key, so a view matches a key only
        // when they are the same object.
        return view == object;
    }

    /**
     * The item is read first and captured by the Runnable and listeners. When this runs on the UI
     * thread, runOnUiThread executes the Runnable at once, so the returned view is already filled
     * and attached.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final MarketPlaceListModel item = listDashboardData.get(position);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_market_place_recycler_list_row, null);
        // Must come before the labels are used below, because the holder's constructor binds the
        // views and replaces the STR_ fields with localized strings.
        final ViewHolder holder = new ViewHolder(view);

        activity.runOnUiThread(new Runnable() {
            public void run() {
                holder.textViewTitle.setText(item.getName());

                // Glide loads the image asynchronously, showing ic_default until it arrives and
                // caching on disk with DiskCacheStrategy.ALL.
                Glide.with(activity).load(item.getFullImageUrl()).placeholder(R.drawable.ic_default).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewCover);

                // Types "2" and "3" show both prices. Type "9" hides the prices and the discount,
                // and makes the point text INVISIBLE so it keeps its space. Every other type hides
                // both prices. The texts below are set whatever the visibility.
                if (item.getType().equals("2") || item.getType().equals("3")) {
                    holder.textViewFullPrice.setVisibility(View.VISIBLE);
                    holder.textViewPrice.setVisibility(View.VISIBLE);
                } else if (item.getType().equals("9")) {
                    holder.textViewFullPrice.setVisibility(View.GONE);
                    holder.textViewPrice.setVisibility(View.GONE);
                    holder.textViewDiscount.setVisibility(View.GONE);
                    holder.textViewUsePoint.setVisibility(View.INVISIBLE);
                } else {
                    holder.textViewFullPrice.setVisibility(View.GONE);
                    holder.textViewPrice.setVisibility(View.GONE);
                }

                // Formatted with MarketPlaceDetailFragment's shared formatter and followed by the
                // thb_sign string. Price, points and discount below use the same pattern.
                holder.textViewFullPrice.setText(MarketPlaceDetailFragment.formatter.format(item.getOriginalPrice()) + " " + activity.getString(R.string.thb_sign));

                // The strike-through flag is OR-ed into the existing paint flags, so flags already
                // on the view are kept.
                holder.textViewFullPrice.setPaintFlags(holder.textViewFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.textViewPrice.setText(MarketPlaceDetailFragment.formatter.format(item.getPricePerUnit()) + " " + activity.getString(R.string.thb_sign));

                // Default point text is the txt_use string, the count, then txt_point. Types "5"
                // and "6", and type "8" when its point type is not "use", replace it with the
                // count and point word only and make it visible.
                holder.textViewUsePoint.setText(activity.getString(R.string.txt_use) + " " + MarketPlaceDetailFragment.formatter.format(item.getPointPerUnit()) + " " + activity.getString(R.string.txt_point));

                holder.textViewFullPrice.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
                holder.textViewCart.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
                holder.textViewUsePoint.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
                holder.textViewPrice.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
                holder.textViewDiscount.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
                holder.textViewType.setTypeface(Buzzebees.fontBold, Typeface.BOLD);

                // Badge and button text by type. For example, "0" gives the draw label with See
                // more, while "3" gives the formatted discount plus "% OFF" with Add to cart. A
                // type not listed, such as "10", takes the last branch and also shows a discount
                // percentage.
                if (item.getType().equals("0")) {
                    holder.textViewDiscount.setText(STR_DRAW);
                    holder.textViewCart.setText(STR_SEEMORE);
                } else if (item.getType().equals("1")) {
                    holder.textViewCart.setText(STR_SEEMORE);
                    holder.textViewDiscount.setText(STR_FREE);
                } else if (item.getType().equals("2")) {
                    holder.textViewCart.setText(STR_SEEMORE);
                    holder.textViewDiscount.setText(STR_GET);
                } else if (item.getType().equals("3")) {
                    holder.textViewCart.setText(STR_ADD_TO_CART);
                    holder.textViewDiscount.setText(MarketPlaceDetailFragment.formatter.format(item.getDiscount()) + STR_PERCENT);

                    // Only type "3" rows attach a click listener to the cart button.
                    holder.textViewCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Goes on only when a non-empty login token exists and the item has a
                            // non-empty website. The type check repeats the branch condition.
                            if (UserLogin.GetTokenBuzzeBees(activity) != null && !UserLogin.GetTokenBuzzeBees(activity).equals("") && !BBUtil.CtypeString(item.getWebsite()).equals("") && item.getType().equals("3")) {
                                try {
                                    String url = BBUtil.CtypeString(item.getWebsite());
                                    try {
                                        url = url.replaceAll("<uid>", UserLogin.GetFacebookUID(activity));
                                        url = url.replaceAll("<deviceId>", new DeviceHelper(activity).getAndroidID());
                                    } catch (Exception e) {
                                        // placeholders stay unresolved when the values are unavailable
                                    }
                                    if (!url.startsWith("https://") && !url.startsWith("http://"))
                                        url = "https://" + url;

                                    if (url.contains("?"))
                                        url += "&token=" + UserLogin.GetTokenBuzzeBeesForBuyPoint(activity) + "&return_url=bzbs_buy_return_url&header=false";
                                    else
                                        url += "?token=" + UserLogin.GetTokenBuzzeBeesForBuyPoint(activity) + "&return_url=bzbs_buy_return_url&header=false";

                                    url += "&locale=" + UserLogin.GetLocale(activity);
                                    Intent intent = new Intent(activity, WebViewBuyProductActivity.class);

                                    Logg.d("goBuyMarketPlace|url := " + url);
                                    intent.putExtra("url", url);
                                    activity.startActivity(intent);
                                } catch (Exception ex) {
                                    // A failure while building the URL or starting
                                    // WebViewBuyProductActivity is only logged, and the tap then
                                    // has no visible effect.
                                    Logg.e("Exception:= " + ex);
                                }
                            }
                        }
                    });

                } else if (item.getType().equals("5") || item.getType().equals("6")) {
                    holder.textViewDiscount.setText(STR_EARN);
                    holder.textViewCart.setText(STR_SEEMORE);

                    // Types "5" and "6" switch the button background and the badge text colour to
                    // background_cart_light.
                    holder.textViewCart.setBackgroundResource(R.color.background_cart_light);
                    holder.textViewDiscount.setTextColor(activity.getResources().getColor(R.color.background_cart_light));

                    holder.textViewUsePoint.setVisibility(View.VISIBLE);
                    holder.textViewUsePoint.setText(MarketPlaceDetailFragment.formatter.format(item.getPointPerUnit()) + " " + activity.getString(R.string.txt_point));
                } else if (item.getType().equals("8")) {
                    holder.textViewCart.setText(STR_SEEMORE);
                    holder.textViewDiscount.setText(STR_GET);
                    // For type "8", a point type of "use" shows the free label. Any other value
                    // keeps the get label and takes the same colouring and point count as types
                    // "5" and "6".
                    if (item.getPointType().equals("use")) {
                        holder.textViewDiscount.setText(STR_FREE);
                    } else {
                        holder.textViewDiscount.setTextColor(activity.getResources().getColor(R.color.background_cart_light));

                        holder.textViewCart.setBackgroundResource(R.color.background_cart_light);
                        holder.textViewUsePoint.setVisibility(View.VISIBLE);
                        holder.textViewUsePoint.setText(MarketPlaceDetailFragment.formatter.format(item.getPointPerUnit()) + " " + activity.getString(R.string.txt_point));
                    }
                } else if (item.getType().equals("9")) {
                    holder.textViewCart.setText(STR_SEEMORE);
                } else {
                    holder.textViewCart.setText(STR_SEEMORE);
                    holder.textViewDiscount.setText(MarketPlaceDetailFragment.formatter.format(item.getDiscount()) + STR_PERCENT);
                }

                // A second pass maps the type code to the small type label, reading the type
                // through ValidateUtils.value with an empty default. Codes not matched here, such
                // as "4" or "8", leave the label empty.
                campaignTypeStr = "";
                if (ValidateUtils.value(item.getType(), "").equals("0")) {
                    campaignTypeStr = STR_DRAW;
                } else if (ValidateUtils.value(item.getType(), "").equals("1")) {
                    campaignTypeStr = STR_FREE;
                } else if (ValidateUtils.value(item.getType(), "").equals("2")) {
                    campaignTypeStr = "Deal";
                } else if (ValidateUtils.value(item.getType(), "").equals("3")) {
                    campaignTypeStr = "Buy";
                } else if (ValidateUtils.value(item.getType(), "").equals("5") || ValidateUtils.value(item.getType(), "").equals("6")) {
                    campaignTypeStr = "Survey";
                } else if (ValidateUtils.value(item.getType(), "").equals("9")) {
                    campaignTypeStr = "Event";
                } else if (ValidateUtils.value(item.getType(), "").equals("10")) {
                    campaignTypeStr = "Video";
                }

                holder.textViewType.setText(campaignTypeStr);

                // Overrides the title set at the top. An empty name removes the title view from
                // the layout with GONE.
                if (!item.getName().equals("")) {
                    holder.textViewTitle.setText(item.getName());
                    holder.textViewTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewTitle.setText("");
                    holder.textViewTitle.setVisibility(View.GONE);
                }

                // Opens MarketPlaceDetailActivity with the item wrapped by Parceler, and the zero
                // ids turn off the transition animation.
                holder.contentViewpager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(activity, MarketPlaceDetailActivity.class);
                        bundle.putParcelable(KEY_DATA_MARKET_PLACE_LIST, Parcels.wrap(item));
                        bundle.putBoolean(KEY_DATA_MARKET_TYPE_ADS_INS, false);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                    }
                });

                ((ViewPager) container).addView(view, 0);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the row view returned by instantiateItem, so removing it detaches that
        // page.
        container.removeView((View) object);
    }

    /**
     * A non-static inner class, so it can read the adapter's activity and write the adapter's
     * label fields.
     */
    class ViewHolder {
        @BindView(R.id.content_image_view)
        RelativeLayout imageViewContainer;

        @BindView(R.id.contentList)
        CardView contentViewpager;

        @BindView(R.id.image_view_cover)
        ImageView imageViewCover;

        @BindView(R.id.text_view_title)
        TextView textViewTitle;

        @BindView(R.id.text_view_discount)
        TextView textViewDiscount;

        @BindView(R.id.text_view_type)
        TextView textViewType;

        @BindView(R.id.text_view_price)
        TextView textViewPrice;

        @BindView(R.id.text_view_full_price)
        TextView textViewFullPrice;

        @BindView(R.id.text_view_use_point)
        TextView textViewUsePoint;

        @BindView(R.id.text_view_cart)
        TextView textViewCart;

        @BindView(R.id.contentItemList)
        LinearLayout contentItemList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // These assignments change fields of the enclosing adapter, not of the holder. They
            // run on every construction with the same resource values.
            STR_DRAW = activity.getString(R.string.market_list_draw);
            STR_FREE = activity.getString(R.string.market_list_free);
            STR_GET = activity.getString(R.string.market_list_get);
            STR_EARN = activity.getString(R.string.market_list_earn);
            STR_ADD_TO_CART = activity.getString(R.string.campaign_list_button_add_to_cart);
            STR_SEEMORE = activity.getString(R.string.campaign_list_button_see_more);
        }
    }
}
