/*
 * Abstract fragment base for a marketplace item's detail page. Arguments supply the layout id, the
 * list item whose ID selects the campaign, and an optional wallet card id. loadData fetches the
 * detail JSON; both the cached copy and the network reply go through the same path: parse into
 * itemMarketDetail and listPicture, fill the text, like and save widgets, rebuild the
 * auto-advancing image pager, then call the subclass hook onLoadFromUrl. Like and save taps flip
 * the model at once and send POST or DELETE. The handlers that need the detail return early while
 * itemMarketDetail is still null.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bean.CampaignView;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackPoints;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.LikePointMarketModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.adapter.MarketPlaceDetailImagePagerAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.review.activity.ReviewActivity;
import com.evrelio.of.deb.whatsalethailand.pages.saved.fragment.SavedListFragment;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.varunest.sparkbutton.SparkButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Headers;

import org.parceler.Parcels;

public abstract class BaseMarketDetail extends BaseFragment {

    /**
     * Argument key for the layout resource id that getLayoutResource returns; without it getInt
     * yields 0.
     */
    public static final String KEY_LAYOUT = "BaseMarketDetail::Layout";
    public static CampaignView paramCampaign;
    public int RC_WEBVIEW_CUSTOMINPUT = 10;
    public int RC_WEBVIEW_BUY_POINT = 21;
    public int RC_WEBVIEW_SHOPPING_BASKET = 25;
    /**
     * Groups thousands and keeps up to two decimals, e.g. 1234.5 becomes "1,234.5";
     * formatterPercent below drops decimals, e.g. 1234.6 becomes "1,235".
     */
    public static DecimalFormat formatter = new DecimalFormat("#,###,###.##");
    public static DecimalFormat formatterPercent = new DecimalFormat("#,###,###");

    public MarketPlaceListModel itemMarketList;
    /**
     * Stays null until the first cache or network callback; every handler that needs it checks it
     * first.
     */
    public MarketPlaceDetailModel itemMarketDetail;
    public ArrayList<Picture> listPicture;
    public String idCampaign;
    public String cardId;
    /**
     * When this argument holds a non-empty card id, loadData adds walletcard and
     * redeem_media=stamp query parameters to the detail URL.
     */
    public static final String KEY_WALLET_CARD_ID = "@:walletCardId";

    @BindView(R.id.pageContain)
    RelativeLayout pageContain;
    @BindView(R.id.text_view_like)
    public TextView textViewLike;
    @BindView(R.id.layout_like)
    public LinearLayout layoutLike;
    @BindView(R.id.layout_save)
    public LinearLayout layoutSave;
    @BindView(R.id.text_view_comment)
    public TextView textViewComment;
    @BindView(R.id.layout_comment)
    public LinearLayout layoutComment;
    @BindView(R.id.text_view_title)
    public TextView textViewTitle;
    @BindView(R.id.textViewDetail)
    TextView textViewDetail;
    @BindView(R.id.textViewCondition)
    TextView textViewCondition;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.indicator_view_pager)
    public CircleIndicator indicatorViewPager;
    public MarketPlaceDetailImagePagerAdapter marketPlaceViewPager;

    @BindView(R.id.dividerDetail)
    View dividerDetail;
    @BindView(R.id.dividerCondition)
    View dividerCondition;
    @BindView(R.id.dividerInfomation)
    View dividerInfomation;
    @BindView(R.id.layoutInfomation)
    LinearLayout layoutInfomation;

    @BindView(R.id.txtDetail)
    TextView txtDetail;
    @BindView(R.id.txtConditions)
    TextView txtConditions;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.lnMkpContain)
    LinearLayout lnMkpContain;

    @BindView(R.id.image_like)
    SparkButton imageLike;
    @BindView(R.id.image_save)
    SparkButton imageSave;

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    /**
     * Besides returning the layout, hides the soft keyboard and sets resize mode on the host
     * window; it needs the fragment arguments to be set.
     */
    @Override
    protected int getLayoutResource() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return getArguments().getInt(KEY_LAYOUT);
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logg.i(UserLogin.GetUserId(mActivity) + "      " + UserLogin.GetTokenBuzzeBees(mActivity));
        // Prepares the flow layout used later by the load failure path to show an error panel, and
        // hides it for now.
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.hideResultMessage();

        // The bundle must be read first because idCampaign feeds loadData. On first creation the
        // two setup calls return at once, since no detail is loaded; if the view is recreated on
        // the same instance, the fields still hold the last load and these calls redraw it.
        getDataBundle();
        setupWidgetBase();
        setViewPagerBase();

        createLayoutBase(inflater, container, savedInstanceState);
    }

    /**
     * Needs the "ItemMarketPlace" parcel argument, because its ID becomes idCampaign; cardId falls
     * back to "".
     */
    private void getDataBundle() {
        itemMarketList = Parcels.unwrap(getArguments().getParcelable("ItemMarketPlace"));
        idCampaign = itemMarketList.getID();
        cardId = getArguments().getString(KEY_WALLET_CARD_ID, "");
    }

    /**
     * Fills the text views with fallbacks. The buzz count is turned to a string, then a double,
     * then formatted without decimals, e.g. "1500" shows as "1,500". It runs after every load, so
     * a cache hit followed by a network reply runs onCallScore twice.
     */
    public void setupWidgetBase() {
        if (itemMarketDetail == null) return;

        if (textViewTitle != null && textViewComment != null && textViewDetail != null && textViewCondition != null) {
            textViewTitle.setText(ValidateUtils.value(itemMarketDetail.getName(), "0"));
            textViewComment.setText(formatterPercent.format(BBUtil.CTypeDouble(String.valueOf(ValidateUtils.value(itemMarketDetail.getBuzz(), "0")))));
            textViewDetail.setText(ValidateUtils.value(itemMarketDetail.getDetail(), ""));
            textViewCondition.setText(ValidateUtils.value(itemMarketDetail.getCondition(), ""));

            onCallScore(itemMarketDetail.getID());
            checkLike();
            checkSaved();

            // Replaces any earlier listener on each call. Tapping the star and tapping the
            // surrounding layout both lead to the same toggle methods.
            imageLike.setEventListener((button, buttonState) -> {
                sendLike(button);
            });
            imageSave.setEventListener((button, buttonState) -> {
                sendSaved(button);
            });

        }
    }

    /**
     * Builds a new adapter on every load, then starts the carousel 100 ms later. It cancels the
     * previous timer first so only one timer advances the pager.
     */
    public void setViewPagerBase() {
        if (listPicture == null) return;

        if (viewPager != null && indicatorViewPager != null) {

            marketPlaceViewPager = new MarketPlaceDetailImagePagerAdapter(getFragmentManager(), listPicture);

            viewPager.setAdapter(marketPlaceViewPager);
            new Handler().postDelayed(() -> {
                cancelTimer();
                countDownTimer(viewPager);
            }, 100);

            indicatorViewPager.setViewPager(viewPager);

            // Keeps parent containers from stealing the touch, so horizontal swipes stay with the
            // pager. Returning false lets the pager still handle the event.
            viewPager.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                }
            });

            // Hides the dots only for exactly one picture; with zero or several pictures they stay
            // visible.
            if (listPicture.size() == 1) indicatorViewPager.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The request is kept in the inherited httpRequest field so that onDestroyView can disconnect
     * it. With cache() enabled, the cache and successfully callbacks run the same parse-and-redraw
     * steps, and each checks isFinishing so nothing is drawn into a closing activity.
     */
    public void loadData() {
        String urlMarketDetail = UrlModel.getUrlMarketPlaceDetail(idCampaign, true);
        if (cardId != null && !cardId.equals("")) {
            urlMarketDetail += "&walletcard=" + cardId + "&redeem_media=stamp";
        }

        Logg.i(urlMarketDetail);
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity)
                .cache()
                .load(urlMarketDetail)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        if (mActivity.isFinishing()) return;
                        Logg.d("result:= " + result);

                        itemMarketDetail = new Gson().fromJson(result, MarketPlaceDetailModel.class);
                        listPicture = itemMarketDetail.getPictures();

                        setupWidgetBase();
                        setViewPagerBase();
                        onLoadFromUrl();
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        if (mActivity.isFinishing()) return;

                        // Waits one second, then shows an error only if no detail arrived, for
                        // example from cache. Code 0 is only logged. An error body that cannot be
                        // parsed shows the generic error header.
                        gHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (itemMarketDetail == null) {
                                    if (code == 0) {
                                        Logg.i("case Failure := " + result + "  Code := " + code);
                                    } else {
                                        try {
                                            // With a non-zero code but a null or empty body, no
                                            // message is shown.
                                            if (result != null && !result.equals("")) {
                                                ErrorDialogModel item = new Gson().fromJson(result, ErrorDialogModel.class);
                                                flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                                        mActivity.getString(R.string.result_error_header),
                                                        ErrorUtils.getErrorMessage(mActivity, item));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            flowLayoutUtil.getResultMessage(mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                                    mActivity.getString(R.string.result_error_header),
                                                    "");
                                        }
                                    }
                                }
                            }
                        }, 1000);

                    }

                    @Override
                    public void cache(String url, String str) {
                        super.cache(url, str);
                        if (mActivity.isFinishing()) return;

                        itemMarketDetail = new Gson().fromJson(str, MarketPlaceDetailModel.class);
                        listPicture = itemMarketDetail.getPictures();

                        setupWidgetBase();
                        setViewPagerBase();
                        onLoadFromUrl();
                    }
                });
        httpRequest.build();
    }


    /**
     * Updates the model optimistically and redraws before the reply arrives. E.g. with peopleLike
     * "12" and not liked, it plays the animation, sets "13" and sends a POST; unliking sets "11"
     * and sends a DELETE. getPeopleLike must hold an integer string, or parseInt throws.
     */
    @OnClick(R.id.layout_like)
    public void sendLike(View view) {
        if (itemMarketDetail == null) return;

        String urlLike = UrlModel.getUrlLikeMarketDetail(itemMarketDetail.getID());
        boolean likeBoolean = !itemMarketDetail.isLike();

        if (likeBoolean) { //clicked layoutLike to like it!
            imageLike.playAnimation();
            itemMarketDetail.setPeopleLike(String.valueOf(Integer.parseInt(itemMarketDetail.getPeopleLike()) + 1));
        } else {
            itemMarketDetail.setPeopleLike(String.valueOf(Integer.parseInt(itemMarketDetail.getPeopleLike()) - 1));
        }
        itemMarketDetail.setIsLike(likeBoolean);
        new HttpRequest.Builder()
                .with(mActivity)
                .load(urlLike)
                .method(likeBoolean ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        try {
                            Logg.i("ResultLike:= " + code + ", result:= " + result);
                            LikePointMarketModel item = new Gson().fromJson(result, LikePointMarketModel.class);
                            // Only a reply that carries points shows the points toast and posts
                            // EventCallPoint(true) on the bus; parse errors are only printed.
                            if (item.getBuzzebees() != null) {
                                PointsBlinkToast.showAnimation(mActivity, item.getBuzzebees().getPoints());
                                BusProvider.getInstance().post(new EventCallPoint(true));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        // Undoes the optimistic step: after a like (13) it subtracts 1 back to 12
                        // and clears isLike. The model is reverted even when the activity is
                        // finishing; only the redraw is skipped.
                        itemMarketDetail.setPeopleLike(String.valueOf(Integer.parseInt(itemMarketDetail.getPeopleLike()) + (likeBoolean ? -1 : 1)));
                        itemMarketDetail.setIsLike(!likeBoolean);
                        if (mActivity.isFinishing()) return;
                        checkLike();
                    }
                })
                .build();
        checkLike();
    }

    /**
     * Callers must make sure itemMarketDetail is non-null. The count is formatted the same way as
     * the comment count.
     */
    public void checkLike() {
        imageLike.setChecked(itemMarketDetail.isLike());
        layoutLike.setSelected(itemMarketDetail.isLike());
        textViewLike.setText(formatterPercent.format(BBUtil.CTypeDouble(String.valueOf(itemMarketDetail.getPeopleLike()))));
    }

    /**
     * Flips the favourite flag, plays the animation only when saving, and redraws at once.
     * device_locale is sent as a multipart part. On success it sets the static
     * SavedListFragment.isUpdateData flag; failure only logs, and the flipped state stays.
     */
    @OnClick(R.id.layout_save)
    public void sendSaved(View v) {
        if (itemMarketDetail == null) return;
        String urlSaved = UrlModel.getUrlFavoriteMarketDetail(itemMarketDetail.getID());
        boolean flag = !itemMarketDetail.isFavourite();

        if (flag) {
            imageSave.playAnimation();
        }
        itemMarketDetail.setIsFavourite(flag);

        HttpParams params = new HttpParams();
        params.addPart("device_locale", UserLogin.GetLocale(mActivity));

        new HttpRequest.Builder()
                .with(mActivity)
                .load(urlSaved)
                .params(params)
                .method(flag ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        Logg.i("ResultSaved:= " + code + ", result:= " + result);
                        SavedListFragment.isUpdateData = true;
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        Logg.w("ResultSaved:= " + code + ", result:= " + result);
                    }
                }).build();
        checkSaved();
    }

    public void checkSaved() {
        imageSave.setChecked(itemMarketDetail.isFavourite());
        layoutSave.setSelected(itemMarketDetail.isFavourite());
    }

    /**
     * Called at the end of createLayout, after the base widgets, pager and bundle fields are set
     * up.
     */
    protected abstract void createLayoutBase(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called after each cache or network load, once the base widgets and pager have been
     * refreshed.
     */
    protected abstract void onLoadFromUrl();

    /**
     * Sends only the detail ID to ReviewActivity under the "ReviewActivity::Data" extra.
     */
    @OnClick(R.id.layout_comment)
    public void onClickComment(View view) {
        if (itemMarketDetail == null) return;

        Intent intent = new Intent(mActivity, ReviewActivity.class);
        intent.putExtra("ReviewActivity::Data", itemMarketDetail.getID());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must be a BaseAppCompatActivity, or this cast throws. Both points
        // callbacks are empty, so the reload result is ignored here.
        BaseAppCompatActivity base = (BaseAppCompatActivity) mActivity;
        base.reloadPoint(new CallbackPoints() {
            @Override
            public void onPointSuccess(String str) {
            }

            @Override
            public void onFailure(int code, String err) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the carousel so it does not keep moving a pager whose view is gone, then drops any
        // pending detail request.
        cancelTimer();
        httpRequest.disconnect();
    }

    /**
     * Only when the "ItemNotification" argument is true, POSTs the read-notification URL for this
     * ID with empty params. Both outcomes are only logged.
     */
    private void onCallScore(String id) {
        boolean NotiCampaign = getArguments().getBoolean("ItemNotification", false);
        if (NotiCampaign) {
            String urlCallNoti = UrlModel.getUrlReadNotiBuzeeBees(id);
            HttpParams params = new HttpParams();
            new HttpRequest.Builder()
                    .with(mActivity)
                    .load(urlCallNoti)
                    .params(params)
                    .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                    .method(HttpRequest.HttpMethod.POST)
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String url, int code, Headers headers, String result) {
                            Logg.d("Code:= " + code + ", result:= " + result);
                        }

                        @Override
                        public void failure(String url, int code, Headers headers, String result) {
                            super.failure(url, code, headers, result);
                            Logg.w("Code:= " + code + ", result:= " + result);
                        }
                    }).build();
        }
    }

    protected void countDownTimer(final ViewPager pagerCampaign) {
        // Fires every 3.5 s; the ticks do nothing. onFinish advances one page and restarts the
        // timer.
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                Logg.i("Loop done!");
                // Wraps at the end: with 3 pages, index 2 goes to 0 and index 0 goes to 1. With
                // one page or no adapter, nothing moves.
                if (pagerCampaign != null)
                    if (pagerCampaign.getAdapter() != null)
                        if (pagerCampaign.getAdapter().getCount() > 1)
                            if (pagerCampaign.getCurrentItem() == (pagerCampaign.getAdapter().getCount() - 1))
                                pagerCampaign.setCurrentItem(0, true);
                            else
                                pagerCampaign.setCurrentItem((pagerCampaign.getCurrentItem() + 1), true);
                // Restarts this same timer, so the loop goes on until cancelTimer is called.
                start();
            }
        }.start();
    }

    protected void cancelTimer() {
        if (gCountDownTimer != null) gCountDownTimer.cancel();
    }

    /**
     * Holds the running carousel timer so that setViewPagerBase and onDestroyView can cancel it.
     */
    protected CountDownTimer gCountDownTimer;

}
