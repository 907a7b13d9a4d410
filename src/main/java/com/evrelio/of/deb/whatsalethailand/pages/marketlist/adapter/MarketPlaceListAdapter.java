/*
 * Feeds a RecyclerView with market-place entries through three row holders chosen by agencyId and
 * page: a positive agencyId gives agency rows, a zero agencyId on MAIN_LIST puts a text header
 * above regular rows, and other pages get regular rows only. onBindViewHolder turns the adapter
 * position into a list index, binds the model, then attaches whichever optional listeners are set.
 * Holders reset visibilities, handlers and colours on each bind because rows are recycled, and
 * derive price, point and type labels from the item's type code. Clicks report the list index to
 * the listeners and then rebind the whole list.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.models.survey.SurveyExtraModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabCartItemListener;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.ExtraType10Model;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.evrelio.of.deb.whatsalethailand.util.DeviceHelper;

import java.util.ArrayList;

public class MarketPlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<MarketPlaceListModel> listMarketPlaceList;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private OnTabCartItemListener onTabCartItemListener;
    private OnTabIFragmentItemListener onTabRemovedIFragmentItemListener;
    int layoutWidth = 0;
    /**
     * Above zero, every row uses the agency holder; zero together with MAIN_LIST adds the header
     * row. Set only by the constructors.
     */
    long agencyId = 0;
    /**
     * Compared with the page constants by equals, so it must be non-null; it is fixed after
     * construction.
     */
    String page = "";
    /**
     * Picks the header text and, unless the page is RELATE_MAIN_LIST, the analytics category.
     */
    boolean isGet = false;
    /**
     * Adapter-wide, not per holder: every bind with extra JSON overwrites it, so it only reflects
     * the most recently bound item.
     */
    private SurveyExtraModel surveyExtraModel;
    public final static String MAIN_LIST = "main_list";
    public final static String RELATE_MAIN_LIST = "relate_main_list";
    public final static String RELATE = "relate";
    public final static String SAVED_LIST = "saved_list";
    private String category;
    /**
     * View-type ids; getItemViewType returns the raw position instead whenever agencyId is
     * positive and the page is not MAIN_LIST.
     */
    int TYPE_HEADER = 0;
    int TYPE_REGULAR = 1;

    public MarketPlaceListAdapter(Activity activity, ArrayList<MarketPlaceListModel> list, long agencyId, String page) {
        this.activity = activity;
        this.listMarketPlaceList = list;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.agencyId = agencyId;
        this.page = page;
    }

    /**
     * Same as the four-argument form, which leaves isGet false and so shows the burn header text
     * and the default analytics category.
     */
    public MarketPlaceListAdapter(Activity activity, ArrayList<MarketPlaceListModel> list, long agencyId, String page, boolean isGet) {
        this.activity = activity;
        this.listMarketPlaceList = list;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.agencyId = agencyId;
        this.page = page;
        this.isGet = isGet;
    }

    public void setCategory(String categoryName) {
        this.category = categoryName;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made by the caller show
     * up on the next rebind.
     */
    public void setDataList(ArrayList<MarketPlaceListModel> data) {
        this.listMarketPlaceList = data;
        notifyDataSetChanged();
    }

    /**
     * position is an index into the list. Notifying from it to the end rebinds the later rows,
     * whose click handlers captured their old positions at bind time; removing index 2 of 5
     * notifies a range starting at 2 with a count of 4.
     */
    public void removeAt(int position) {
        listMarketPlaceList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listMarketPlaceList.size());
    }


    /**
     * Clears the same ArrayList the caller passed in, so the caller's data is emptied too.
     */
    public void setClearData() {
        this.listMarketPlaceList.clear();
        notifyDataSetChanged();
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    /**
     * With a positive agencyId on any page but MAIN_LIST, each position is its own view type, so a
     * holder is reused only at the position it was made for; otherwise position 0 reports
     * TYPE_HEADER and all others TYPE_REGULAR.
     */
    @Override
    public int getItemViewType(int position) {

        if (agencyId > 0 && !page.equals(MAIN_LIST)) {
            return position;
        } else {
            return position == 0 ? TYPE_HEADER : TYPE_REGULAR;
        }

    }

    /**
     * viewType is consulted only when agencyId is not positive and the page is MAIN_LIST; other
     * cases pick the layout from agencyId and page alone, so on RELATE with a zero agencyId
     * position 0 still gets a ViewHolderList.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (agencyId > 0) {
            return new ViewHolderListAgency(mLayoutInflater.inflate(R.layout.fragment_what_sale_recycler_list_row, parent, false));
        } else {

            if (!page.equals(MAIN_LIST)) {
                return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_market_place_recycler_list_row, parent, false));
            } else {
                if (viewType == TYPE_HEADER) {
                    return new ViewHolderHeader(mLayoutInflater.inflate(R.layout.inc_text_detail, parent, false));
                } else {
                    return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_market_place_recycler_list_row, parent, false));
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Agency rows map position straight to the list index, with no header offset.
        if (agencyId > 0) {
            ViewHolderListAgency holderList = getHolderAgency(holder);
            if (holderList != null) {
                holderList.onBind(listMarketPlaceList.get(position));
                if (onTabIFragmentItemListener != null) {
                    holderList.setOnTabItemListener(position, onTabIFragmentItemListener);
                }
            }
        } else {
            // Non-main pages bind position directly; listeners are attached after onBind, so a set
            // cart listener replaces the click handler that onBind gives type "3" rows.
            if (!page.equals(MAIN_LIST)) {
                ViewHolderList holderList = getHolder(holder);
                if (holderList != null) {
                    holderList.onBind(listMarketPlaceList.get(position));
                    if (onTabIFragmentItemListener != null) {
                        holderList.setOnTabItemListener(position, onTabIFragmentItemListener);
                    }
                    if (onTabCartItemListener != null) {
                        holderList.setOnTabCartListener(position, onTabCartItemListener);
                    }

                    if (onTabRemovedIFragmentItemListener != null) {
                        holderList.setOnTabRemoveSavedListener(position, onTabRemovedIFragmentItemListener);
                    }
                }
            } else {

                // On MAIN_LIST the header occupies position 0 and shifts data down by one:
                // position 3 binds list index 2, and that index is what each listener later
                // receives.
                if (position == 0) {
                    ViewHolderHeader holderList = getHolderHeader(holder);

                    if (holderList != null) {
                        holderList.onBind();
                    }
                } else {
                    ViewHolderList holderList = getHolder(holder);
                    if (holderList != null) {
                        holderList.onBind(listMarketPlaceList.get(position - 1));
                        if (onTabIFragmentItemListener != null) {
                            holderList.setOnTabItemListener(position - 1, onTabIFragmentItemListener);
                        }
                        if (onTabCartItemListener != null) {
                            holderList.setOnTabCartListener(position - 1, onTabCartItemListener);
                        }
                        if (onTabRemovedIFragmentItemListener != null) {
                            holderList.setOnTabRemoveSavedListener(position - 1, onTabRemovedIFragmentItemListener);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns null instead of throwing when the holder is of another kind, which leaves that row
     * unbound.
     */
    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderList) {
            return (ViewHolderList) holder;
        }
        return null;
    }

    private ViewHolderHeader getHolderHeader(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderHeader) {
            return (ViewHolderHeader) holder;
        }
        return null;
    }

    private ViewHolderListAgency getHolderAgency(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderListAgency) {
            return (ViewHolderListAgency) holder;
        }
        return null;
    }


    /**
     * The header adds a row only when agencyId is zero and the page is MAIN_LIST: five items give
     * six rows there and five elsewhere. A null list gives zero rows, header included.
     */
    @Override
    public int getItemCount() {
        if (agencyId == 0 && page.equals(MAIN_LIST)) {
            return listMarketPlaceList != null ? listMarketPlaceList.size() + 1 : 0;
        } else {
            return listMarketPlaceList != null ? listMarketPlaceList.size() : 0;
        }
    }


    /**
     * Listeners are only stored; rows pick them up on their next bind, so rows already on screen
     * keep their old handlers until rebound.
     */
    public void setOnTabItemListener(OnTabIFragmentItemListener listener) {
        this.onTabIFragmentItemListener = listener;
    }

    public void setOnTabCartListener(OnTabCartItemListener listener) {
        this.onTabCartItemListener = listener;
    }

    public void setOnTabRemovedItemListener(OnTabIFragmentItemListener listener) {
        this.onTabRemovedIFragmentItemListener = listener;
    }

    /**
     * Category starts as "Hot Pro", RELATE_MAIN_LIST takes precedence over isGet, and this local
     * category hides the field set by setCategory. The label is <id|name>, with each value passed
     * through ValidateUtils.value.
     */
    private void onSetAnalytic(MarketPlaceListModel marketPlaceListModel, String event) {
        String category = "Hot Pro";
        if (page.equals(RELATE_MAIN_LIST)) {
            category = "related promotion";
        } else if (isGet) {
            category = "Privilege";
        }
        if (ValidateUtils.notEmptyOrNull(category)) {
            AnalyticsUtils.sendAnalyticsEvent(category, event, String.format("<%1$s|%2$s>", ValidateUtils.value(marketPlaceListModel.getID()), ValidateUtils.value(marketPlaceListModel.getName())));
        }
    }


    /**
     * Single text row shown above MAIN_LIST items; its text depends only on isGet.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_charecter)
        TextView tv_charecter;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBind() {
            if (isGet) {
                tv_charecter.setText(activity.getString(R.string.market_tab_get_detail));
            } else {
                tv_charecter.setText(activity.getString(R.string.market_tab_burn_detail));
            }
        }
    }

    /**
     * Regular row with a cover image, title, type, discount label, prices, points and a cart
     * button, plus a remove icon on SAVED_LIST.
     */
    class ViewHolderList extends RecyclerView.ViewHolder {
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

        @BindView(R.id.content_image_view)
        RelativeLayout contentImageView;
        @BindView(R.id.contentItemList)
        LinearLayout contentItemList;

        @BindView(R.id.imgPlay)
        ImageView imgPlay;

        @BindView(R.id.img_survey)
        ImageView imgSurvey;
        @BindView(R.id.img_install_app)
        ImageView imgInstallApp;
        @BindView(R.id.img_watch_ads)
        ImageView imgWatchAds;
        @BindView(R.id.img_remove)
        ImageView imgRemove;

        @BindView(R.id.content_point)
        LinearLayout contentPoint;
        @BindView(R.id.content_price)
        LinearLayout contentPrice;
        @BindView(R.id.contentList)
        CardView contentList;

        /**
         * Fallback labels that the constructor replaces with localized strings; STR_PERCENT keeps
         * its literal value, and STR_ADD_TO_CART is also used to recognise the cart button state
         * on click.
         */
        private String STR_DRAW = "Draw";
        private String STR_FREE = "Free";
        private String STR_GET = "Get";
        private String STR_EARN = "Earn";
        private String STR_ADD_TO_CART = "Add to cart";
        private String STR_SEEMORE = "See more";
        private String STR_PERCENT = "% OFF";
        /**
         * Captured once from the freshly inflated row so each bind can restore the cart background
         * and discount colour that types "5", "6" and "8" change.
         */
        private Drawable defaultCartBackground;
        private ColorStateList defaultDiscountColors;


        /**
         * Reads the default cart background and discount colours only after ButterKnife.bind has
         * assigned those views.
         */
        ViewHolderList(View view) {
            super(view);
            ButterKnife.bind(this, view);
            STR_DRAW = activity.getString(R.string.market_list_draw);
            STR_FREE = activity.getString(R.string.market_list_free);
            STR_GET = activity.getString(R.string.market_list_get);
            STR_EARN = activity.getString(R.string.market_list_earn);
            STR_ADD_TO_CART = activity.getString(R.string.campaign_list_button_add_to_cart);
            STR_SEEMORE = activity.getString(R.string.campaign_list_button_see_more);
            defaultCartBackground = textViewCart.getBackground();
            defaultDiscountColors = textViewDiscount.getTextColors();
        }


        /**
         * Order matters: extra JSON is parsed first because hasSurvey drives both the icon choice
         * and the type label, and all views are reset before the type-specific branches because
         * this holder may have shown another item.
         */
        public void onBind(final MarketPlaceListModel model) {
            boolean hasSurvey = false;
            ExtraType10Model extraType10Model = new ExtraType10Model();

            // The extra string is first read as survey data, and hasSurvey needs at least one
            // page. Only when there is no such survey is a type "10" item's extra parsed again as
            // ExtraType10Model.
            if (model.getExtra() != null && !model.getExtra().equals("")) {
                surveyExtraModel = new Gson().fromJson(model.getExtra(), SurveyExtraModel.class);
                if (surveyExtraModel.getSurvey() != null && surveyExtraModel.getSurvey().getPages() != null && surveyExtraModel.getSurvey().getPages().size() > 0) {
                    hasSurvey = true;
                } else {
                    if (model.getType().equals("10")) {
                        extraType10Model = new Gson().fromJson(model.getExtra(), ExtraType10Model.class);
                    }
                }

            }


            // Glide loads the large thumbnail with ic_default as the placeholder and caches it on
            // disk.
            String urlThumb = FullImageUrlThumb(model.getFullImageUrl(), model.getID());
            Glide.with(activity).load(urlThumb)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default)
                    .into(imageViewCover);

            // Each bind sends a view event, so scrolling a row back into view sends it again;
            // related-list rows use their own event name.
            if (page.equals(RELATE_MAIN_LIST)) {
                onSetAnalytic(model, "View related promotion");
            } else {
                if (isGet) {
                    onSetAnalytic(model, "View campaign");
                } else {
                    onSetAnalytic(model, "View campaign");
                }
            }


            // Resets the cover container to full width and content height on each bind.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentImageView.setLayoutParams(llp);
            textViewTitle.setText(model.getName());

            // Start from the hidden state, with the full price invisible and the price and all
            // four icons gone; the branches below reveal only what the item's type needs.
            textViewFullPrice.setVisibility(View.INVISIBLE);
            textViewPrice.setVisibility(View.GONE);
            imgSurvey.setVisibility(View.GONE);
            imgInstallApp.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
            imgWatchAds.setVisibility(View.GONE);
            // Types "2" and "3" show both prices, "5" the watch-ads icon, "6" the install icon,
            // each of those two with the survey icon when hasSurvey, and "10" the play icon.
            if (model.getType().equals("2") || model.getType().equals("3")) {
                textViewFullPrice.setVisibility(View.VISIBLE);
                textViewPrice.setVisibility(View.VISIBLE);
                contentPrice.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("5")) {
                if (hasSurvey) {
                    imgSurvey.setVisibility(View.VISIBLE);
                }
                imgWatchAds.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("6")) {
                if (hasSurvey) {
                    imgSurvey.setVisibility(View.VISIBLE);
                }
                imgInstallApp.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("10")) {
                imgPlay.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("9")) {
            }

            // Both prices are always formatted with the currency sign; the full price is struck
            // through, and the checks below decide whether the prices stay visible.
            textViewFullPrice.setText(MarketPlaceDetailFragment.formatter.format(model.getOriginalPrice()) + " " + activity.getString(R.string.thb_sign));
            textViewFullPrice.setPaintFlags(textViewFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textViewPrice.setText(MarketPlaceDetailFragment.formatter.format(model.getPricePerUnit()) + " " + activity.getString(R.string.thb_sign));

            // The struck-through price stays only when the original is at least 1 and above the
            // unit price: 100 against 80 shows it, while 80 against 80, 60 against 80 or 0 hide
            // it.
            if (model.getOriginalPrice() < 1 || (model.getOriginalPrice() == model.getPricePerUnit()) || model.getOriginalPrice() < model.getPricePerUnit()) {
                textViewFullPrice.setVisibility(View.GONE);
            }

            // A unit price below 1 hides the whole price block, including contentPrice, whatever
            // the type branch showed.
            if (model.getPricePerUnit() < 1) {
                textViewPrice.setVisibility(View.GONE);
                textViewFullPrice.setVisibility(View.GONE);
                contentPrice.setVisibility(View.GONE);
            }

            // The points block shows only for a point cost of at least 1.
            if (model.getPointPerUnit() < 1) {
                this.contentPoint.setVisibility(View.GONE);
            } else {
                this.contentPoint.setVisibility(View.VISIBLE);
            }

            textViewFullPrice.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
            textViewCart.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
            textViewUsePoint.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
            textViewPrice.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
            textViewDiscount.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
            textViewType.setTypeface(Buzzebees.fontBold, Typeface.BOLD);
            // Clear any handler, clickable state, background and colour left by a previous item
            // before the type branches set their own.
            textViewCart.setOnClickListener(null);
            textViewCart.setClickable(false);
            textViewCart.setBackground(defaultCartBackground);
            textViewDiscount.setTextColor(defaultDiscountColors);

            // Chooses the discount label and cart text by type; only type "3" gets the add-to-cart
            // text, a percentage label and its own click handler, and unknown types fall back to
            // the percentage label with see-more.
            if (model.getType().equals("0")) {
                textViewDiscount.setText(STR_DRAW);
                textViewCart.setText(STR_SEEMORE);
            } else if (model.getType().equals("1")) {
                textViewCart.setText(STR_SEEMORE);
                textViewDiscount.setText(STR_FREE);
            } else if (model.getType().equals("2")) {
                textViewCart.setText(STR_SEEMORE);
                textViewDiscount.setText(STR_GET);
            } else if (model.getType().equals("3")) {
                textViewCart.setText(STR_ADD_TO_CART);
                textViewDiscount.setText(MarketPlaceDetailFragment.formatter.format(model.getDiscount()) + STR_PERCENT);

                // This handler survives only when no cart listener is set, since
                // setOnTabCartListener later replaces textViewCart's click listener.
                textViewCart.setOnClickListener(v -> {

                    // Opens the purchase page only for a logged-in user with a non-empty website;
                    // otherwise the click does nothing.
                    if (UserLogin.GetTokenBuzzeBees(activity) != null && !UserLogin.GetTokenBuzzeBees(activity).equals("")
                            && !BBUtil.CtypeString(model.getWebsite()).equals("") && model.getType().equals("3")) {
                        try {
                            String EncodeUrl = BBUtil.CtypeString(model.getWebsite());
                            // Substitutes the <uid> and <deviceId> placeholders; an exception here
                            // is ignored, and the URL keeps whatever was replaced so far.
                            try {
                                EncodeUrl = EncodeUrl.replaceAll("<uid>", UserLogin.GetFacebookUID(activity));
                                EncodeUrl = EncodeUrl.replaceAll("<deviceId>", new DeviceHelper(activity).getAndroidID());
                            } catch (Exception e) {
                            }
                            if (!EncodeUrl.startsWith("https://") && !EncodeUrl.startsWith("http://")) {
                                EncodeUrl = "https://" + EncodeUrl;
                            }

                            String url = null;
                            // The token and return_url are appended with & when the website
                            // already has a query string and with ? otherwise, so locale can
                            // always follow with &.
                            if (EncodeUrl.contains("?")) {
                                url = EncodeUrl + "&token=" + UserLogin.GetTokenBuzzeBeesForBuyPoint(activity) + "&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=" + model.getID() + "&header=false";
                            } else {
                                url = EncodeUrl + "?token=" + UserLogin.GetTokenBuzzeBeesForBuyPoint(activity) + "&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=" + model.getID() + "&header=false";
                            }
                            url += "&locale=" + UserLogin.GetLocale(activity);
                            Intent i = new Intent(activity, WebViewBuyProductActivity.class);
                            Logg.d("goBuyMarketPlace|id := " + model.getID());
                            i.putExtra("url", url);
                            activity.startActivity(i);

                        } catch (Exception e) {
                            // Any failure building the URL or starting the activity is only
                            // logged.
                            Logg.e("Exception:= " + e);
                        }

                    }

                });


            } else if (model.getType().equals("5") || model.getType().equals("6")) {
                // Types "5" and "6" use the light cart colour for both the button background and
                // the discount text.
                textViewDiscount.setText(STR_EARN);
                textViewCart.setText(STR_SEEMORE);
                textViewCart.setBackgroundResource(R.color.background_cart_light);
                textViewDiscount.setTextColor(activity.getResources().getColor(R.color.background_cart_light));
            } else if (model.getType().equals("8")) {
                textViewCart.setText(STR_SEEMORE);
                textViewDiscount.setText(STR_GET);

                // Type "8" shows the free label for a "use" point type and otherwise keeps the get
                // label in the light colour; getPointType must be non-null here.
                if (model.getPointType().equals("use")) {
                    textViewDiscount.setText(STR_FREE);
                } else {
                    textViewDiscount.setTextColor(activity.getResources().getColor(R.color.background_cart_light));
                    textViewCart.setBackgroundResource(R.color.background_cart_light);
                }
            } else if (model.getType().equals("9")) {
                textViewCart.setText(STR_SEEMORE);
                textViewDiscount.setText("");
            } else {
                textViewCart.setText(STR_SEEMORE);
                textViewDiscount.setText(MarketPlaceDetailFragment.formatter.format(model.getDiscount()) + STR_PERCENT);
            }

            // Point wording: "get" uses the get text, while "use" and any other value fall back to
            // the use text; some type branches below override it.
            String pointTypeStr = "";


            if (model.getPointType().equals("use")) {
                pointTypeStr = activity.getString(R.string.txt_use);
            } else if (model.getPointType().equals("get")) {
                pointTypeStr = activity.getString(R.string.txt_get);
            } else {
                pointTypeStr = activity.getString(R.string.txt_use);
            }

            String type = "";

            // The first four types are checked before hasSurvey, so a survey only relabels other
            // types: a type "5" item with a survey shows the survey label, not the watch-ad one.
            if (ValidateUtils.value(model.getType(), "").equals("0")) {
                type = STR_DRAW;
            } else if (ValidateUtils.value(model.getType(), "").equals("1")) {
                type = STR_FREE;
            } else if (ValidateUtils.value(model.getType(), "").equals("2")) {
                type = activity.getString(R.string.market_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("3")) {
                type = activity.getString(R.string.market_buy);
            } else if (hasSurvey) {
                type = activity.getString(R.string.market_survey);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("5")) {
                type = activity.getString(R.string.campaign_detail_ad_botton_post_watchad);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("6")) {
                type = activity.getString(R.string.campaign_detail_ad_botton_post_install);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("7")) {
                type = activity.getString(R.string.header_webview_registration);
            } else if (ValidateUtils.value(model.getType(), "").equals("8")) {
                type = activity.getString(R.string.market_redeem);
            } else if (ValidateUtils.value(model.getType(), "").equals("9")) {
                type = activity.getString(R.string.market_event);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("10")) {
                type = activity.getString(R.string.market_video);
            }


            textViewType.setText(type);
            textViewTitle.setText(model.getName());
            // The point line reads as the point wording, a space and the formatted point cost.
            textViewUsePoint.setText(pointTypeStr + " " + MarketPlaceDetailFragment.formatter.format(model.getPointPerUnit()));


            // imgRemove is never hidden here; page is fixed per adapter, so only SAVED_LIST
            // adapters ever show it.
            if (page.equals(SAVED_LIST)) {
                imgRemove.setVisibility(View.VISIBLE);
            }

        }


        /**
         * position is the list index, already adjusted for the header. The click reloads the model
         * from the list at that index, reports true for types "5" and "6" and false otherwise, and
         * swallows any exception so the refresh still runs.
         */
        public void setOnTabItemListener(final int position, final OnTabIFragmentItemListener listener) {
            contentItemList.setOnClickListener(v -> {
                if (listMarketPlaceList == null) {
                    return;
                }

                MarketPlaceListModel model = listMarketPlaceList.get(position);

                try {

                    // Unlike onBind, related-list rows log a click event here; other pages log the
                    // view event again.
                    if (page.equals(RELATE_MAIN_LIST)) {
                        onSetAnalytic(model, "Click related promotion");
                    } else {
                        if (isGet) {
                            onSetAnalytic(model, "View campaign");
                        } else {
                            onSetAnalytic(model, "View campaign");
                        }
                    }

                    if (model.getType().equals("5") || model.getType().equals("6")) {
                        if (listener != null) {
                            listener.onTabItemListener(v, position, true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onTabItemListener(v, position, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Rebinding every row after a click reattaches all handlers with current
                // positions.
                notifyDataSetChanged();
            });
        }


        /**
         * The result code is 1 for types "5" and "6", 2 when the button shows the add-to-cart
         * label, and 0 otherwise; only a type "3" row gets that label, so it yields 2.
         */
        public void setOnTabCartListener(final int position, final OnTabCartItemListener listener) {
            textViewCart.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }

                MarketPlaceListModel model = listMarketPlaceList.get(position);

                if (model.getType().equals("5") || model.getType().equals("6")) {
                    listener.onTabItemListener(v, position, 1);
                } else {
                    boolean isAddToCart = false;
                    // The button text is compared rather than the type, so the result follows
                    // whatever label onBind last set.
                    if (textViewCart.getText().toString().length() > 0) {
                        if (textViewCart.getText().toString().equals(STR_ADD_TO_CART)) {
                            isAddToCart = true;
                        }
                    }
                    listener.onTabItemListener(v, position, isAddToCart ? 2 : 0);
                }
            });
        }

        /**
         * Reports a remove click with the list index and false; the removal itself is left to the
         * listener.
         */
        public void setOnTabRemoveSavedListener(final int position, final OnTabIFragmentItemListener listener) {
            imgRemove.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                listener.onTabItemListener(v, position, false);
            });
        }

        /**
         * Inserts -large before every ? of a non-empty url, so pic.jpg?v=1 becomes
         * pic.jpg-large?v=1; an empty url falls back to the campaign picture endpoint under
         * AppSetting's API base with type=large. url must be non-null.
         */
        public String FullImageUrlThumb(String url, String id) {
            String urlThumb;
            if (!url.equals("")) {
                urlThumb = url.replace("?", "-large?");
            } else {
                urlThumb = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/picture?type=large";
            }
            return urlThumb;
        }
    }

    /**
     * Agency row with the same type-driven labels as ViewHolderList plus a days-remaining line,
     * but no cart, remove button or analytics.
     */
    class ViewHolderListAgency extends RecyclerView.ViewHolder {
        @BindView(R.id.img_survey)
        ImageView imgSurvey;
        @BindView(R.id.img_install_app)
        ImageView imgInstallApp;
        @BindView(R.id.img_watch_ads)
        ImageView imgWatchAds;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;

        @BindView(R.id.itemListContain)
        LinearLayout itemListContain;
        @BindView(R.id.contentList)
        LinearLayout contentList;
        @BindView(R.id.content_marketplace)
        LinearLayout contentMarketplace;
        @BindView(R.id.content_marketplace_icon)
        LinearLayout contentMarketplaceIcon;
        @BindView(R.id.image_view_cover)
        ImageView imageViewCover;
        @BindView(R.id.text_view_title)
        TextView textViewTitle;
        @BindView(R.id.text_view_datetime)
        TextView textViewDateTime;
        @BindView(R.id.text_view_description)
        TextView textViewDescription;

        @BindView(R.id.text_view_type)
        TextView textViewType;
        @BindView(R.id.text_view_price)
        TextView textViewPrice;
        @BindView(R.id.text_view_full_price)
        TextView textViewFullPrice;
        @BindView(R.id.text_view_use_point)
        TextView textViewUsePoint;

        @BindView(R.id.content_point)
        LinearLayout contentPoint;


        /**
         * Fallback labels that the constructor replaces with localized strings.
         */
        private String STR_DRAW = "Draw";
        private String STR_FREE = "Free";


        ViewHolderListAgency(View view) {
            super(view);
            ButterKnife.bind(this, view);
            STR_DRAW = activity.getString(R.string.market_list_draw);
            STR_FREE = activity.getString(R.string.market_list_free);
        }


        /**
         * Resets every toggled view first because the holder is recycled; contentMarketplace is
         * always shown, and contentMarketplaceIcon only for types "5" and "6".
         */
        public void onBind(final MarketPlaceListModel model) {

            contentMarketplace.setVisibility(View.VISIBLE);
            textViewFullPrice.setVisibility(View.INVISIBLE);
            textViewPrice.setVisibility(View.GONE);
            contentMarketplaceIcon.setVisibility(View.GONE);
            imgSurvey.setVisibility(View.GONE);
            imgInstallApp.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
            imgWatchAds.setVisibility(View.GONE);

            boolean hasSurvey = false;
            // Same survey detection as ViewHolderList, and it also overwrites the adapter-wide
            // surveyExtraModel.
            if (model.getExtra() != null && !model.getExtra().equals("")) {
                surveyExtraModel = new Gson().fromJson(model.getExtra(), SurveyExtraModel.class);
                if (surveyExtraModel.getSurvey() != null && surveyExtraModel.getSurvey().getPages() != null && surveyExtraModel.getSurvey().getPages().size() > 0) {
                    hasSurvey = true;
                }
            }


            String urlThumb = FullImageUrlThumb(model.getFullImageUrl(), model.getID());
            Glide.with(activity).load(urlThumb)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default)
                    .into(imageViewCover);

            textViewTitle.setText(model.getName());


            // Zero or negative days show the expired text. Otherwise one day uses the remaining
            // label with every s removed plus the singular day word, so 1 gives that label, 1 and
            // day; 3 keeps the plural label and days.
            if (model.getDayRemain() < 1) {
                textViewDateTime.setText(activity.getString(R.string.market_detail_day_expire));
            } else {
                // The day count is read as an int through ValidateUtils.value, with "0" as the
                // default, to choose singular or plural.
                textViewDateTime.setText((Integer.parseInt(ValidateUtils.value(model.getDayRemain(), "0")) > 1 ? activity.getString(R.string.campaign_list_status_day_remain) : activity.getString(R.string.campaign_list_status_day_remain).replace("s", "")) + " " + (model.getDayRemain() + " " + ((Integer.parseInt(ValidateUtils.value(model.getDayRemain(), "0")) > 1) ? activity.getString(R.string.market_detail_days) : activity.getString(R.string.market_detail_day))));
            }


            // Type icons mirror ViewHolderList, except that no price container is toggled here.
            if (model.getType().equals("2") || model.getType().equals("3")) {
                textViewFullPrice.setVisibility(View.VISIBLE);
                textViewPrice.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("5")) {
                contentMarketplaceIcon.setVisibility(View.VISIBLE);
                if (hasSurvey) {
                    imgSurvey.setVisibility(View.VISIBLE);
                }
                imgWatchAds.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("6")) {
                contentMarketplaceIcon.setVisibility(View.VISIBLE);
                if (hasSurvey) {
                    imgSurvey.setVisibility(View.VISIBLE);
                }
                imgInstallApp.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("10")) {
                imgPlay.setVisibility(View.VISIBLE);
            } else if (model.getType().equals("9")) {
            }

            textViewFullPrice.setText(MarketPlaceDetailFragment.formatter.format(model.getOriginalPrice()) + " " + activity.getString(R.string.thb_sign));
            textViewFullPrice.setPaintFlags(textViewFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textViewPrice.setText(MarketPlaceDetailFragment.formatter.format(model.getPricePerUnit()) + " " + activity.getString(R.string.thb_sign));


            // Hidden prices use INVISIBLE rather than GONE, so the full price keeps its space in
            // the row; the rule matches ViewHolderList, so 100 against 80 shows it and 80 against
            // 80 hides it.
            if (model.getOriginalPrice() < 1 || (model.getOriginalPrice() == model.getPricePerUnit()) || model.getOriginalPrice() < model.getPricePerUnit()) {
                textViewFullPrice.setVisibility(View.INVISIBLE);
            }

            // A unit price below 1 hides both prices.
            if (model.getPricePerUnit() < 1) {
                textViewPrice.setVisibility(View.GONE);
                textViewFullPrice.setVisibility(View.INVISIBLE);
            }


            if (model.getPointPerUnit() < 1) {
                this.contentPoint.setVisibility(View.GONE);
            } else {
                this.contentPoint.setVisibility(View.VISIBLE);
            }

            // Point wording and type label follow the same rules and order as ViewHolderList, so a
            // surveyed item of any type other than the first four gets the survey label.
            String pointTypeStr = "";
            if (model.getPointType().equals("use")) {
                pointTypeStr = activity.getString(R.string.txt_use);
            } else if (model.getPointType().equals("get")) {
                pointTypeStr = activity.getString(R.string.txt_get);
            } else {
                pointTypeStr = activity.getString(R.string.txt_use);
            }

            String type = "";

            if (ValidateUtils.value(model.getType(), "").equals("0")) {
                type = STR_DRAW;
            } else if (ValidateUtils.value(model.getType(), "").equals("1")) {
                type = STR_FREE;
            } else if (ValidateUtils.value(model.getType(), "").equals("2")) {
                type = activity.getString(R.string.market_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("3")) {
                type = activity.getString(R.string.market_buy);
            } else if (hasSurvey) {
                type = activity.getString(R.string.market_survey);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("5")) {
                type = activity.getString(R.string.campaign_detail_ad_botton_post_watchad);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("6")) {
                type = activity.getString(R.string.campaign_detail_ad_botton_post_install);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("7")) {
                type = activity.getString(R.string.header_webview_registration);
            } else if (ValidateUtils.value(model.getType(), "").equals("8")) {
                type = activity.getString(R.string.market_redeem);
            } else if (ValidateUtils.value(model.getType(), "").equals("9")) {
                type = activity.getString(R.string.market_event);
                pointTypeStr = activity.getString(R.string.txt_get);
            } else if (ValidateUtils.value(model.getType(), "").equals("10")) {
                type = activity.getString(R.string.market_video);
            }

            textViewType.setText(type);
            textViewTitle.setText(model.getName());

            textViewUsePoint.setText(pointTypeStr + " " + MarketPlaceDetailFragment.formatter.format(model.getPointPerUnit()));
        }


        /**
         * Attaches to contentList, reports true for types "5" and "6" and false otherwise, sends
         * no analytics, and then rebinds every row.
         */
        public void setOnTabItemListener(final int position, final OnTabIFragmentItemListener listener) {
            contentList.setOnClickListener(v -> {
                if (listMarketPlaceList == null) {
                    return;
                }

                MarketPlaceListModel model = listMarketPlaceList.get(position);

                try {
                    if (model.getType().equals("5") || model.getType().equals("6")) {
                        if (listener != null) {
                            listener.onTabItemListener(v, position, true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onTabItemListener(v, position, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                notifyDataSetChanged();
            });
        }

        /**
         * Same thumbnail rule as ViewHolderList: -large goes before each ? of a non-empty url, and
         * an empty url uses the campaign picture endpoint.
         */
        public String FullImageUrlThumb(String url, String id) {
            String urlThumb;
            if (!url.equals("")) {
                urlThumb = url.replace("?", "-large?");
            } else {
                urlThumb = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/picture?type=large";
            }
            return urlThumb;
        }
    }
}
