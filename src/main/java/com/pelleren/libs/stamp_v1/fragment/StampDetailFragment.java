/*
 * Shows one stamp card. It first builds a grid of empty stamp slots from the StampModel in the
 * arguments, then asks the wallet service to create or look up the card. When the card is found,
 * it loads the card's code and the stamp profile, which replace the empty grid with filled stamps
 * and staggered animation delays. The action button has three roles: it starts phone and OTP
 * activation when there is no card yet, opens renewal when the card is full, and otherwise
 * switches between the stamp pager and a code panel with barcode, QR and number tabs. Network
 * callbacks and bus events share fields such as cardModel, isShowCode, infoCardFailure,
 * updateStamp and stampPagers, so their order matters.
 */
package com.pelleren.libs.stamp_v1.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.models.card.CreateCardModel;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.stamp.CreateCardParams;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.models.stamp.UpdateNotificationStampModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.CreateCardWallet;
import com.pelleren.libs.req_wallet_stamp_bzbs.InfoCardWallet;
import com.pelleren.libs.req_wallet_stamp_bzbs.StampProfile;
import com.pelleren.libs.stamp_v1.anim.AnimateStamp;
import com.pelleren.libs.stamp_v1.dialog.RenewDialog;
import com.pelleren.libs.stamp_v1.dialog.StampOTPDialog;
import com.pelleren.libs.stamp_v1.dialog.StampPhoneDialog;
import com.pelleren.libs.stamp_v1.listener.CallbackStamp;
import com.pelleren.libs.stamp_v1.pager.StampPagerAdapter;
import com.pelleren.libs.stamp_v1.views.OtherCardsView;
import com.pelleren.libs.stamp_v1.views.OtherPromotionView;
import com.pelleren.libs.utils.BarcodeUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DelayUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.Res;
import com.pelleren.libs.utils.ScreenBrightnessUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.common.BaseFragment;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.widget.framelayout.SquaredFrameLayout;
import com.pelleren.libs.widget.text.TimeLeftIn;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.pelleren.libs.widget.viewpager.WrapContentViewPager;
import com.google.gson.Gson;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Keeps its state in fields between asynchronous callbacks. All views are looked up once in
 * initWidget and used by every later step, so any step that touches views assumes createLayout has
 * already run.
 */
public class StampDetailFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back by getExtra; the two methods must use the
     * same keys for each value.
     */
    private static final String KEY_STAMP_ITEM = "@:stampItem";
    private static final String KEY_BASE_URL = "@:baseUrl";
    private static final String KEY_BASE_URL_WALLET = "@:baseUrlWallet";
    private static final String KEY_UDID = "@:udid";
    private static final String KEY_APP_ID = "@:appId";
    private static final String KEY_BUZZEBEES_TOKEN = "@:tokenBuzzebees";
    private static final String KEY_WALLET_TOKEN = "@:walletToken";
    private static final String KEY_CONTACT_NUMBER = "@:contactNumber";
    private static final String KEY_CREATE_CARD = "@:createCard";
    private static final String KEY_IS_NOTIFICATION = "@:isNotification";

    //Callback
    public static CallbackStamp callback;

    //Widget
    private TextView tvName, tvDetail, tvLabelPaging, tvCardExpire, tvNoActivateCard;
    private WrapContentViewPager viewPagerStamp;
    private ImageView imgShop, imgBgStamp;
    private Button btnActiveCard;
    private UnderlineTextView tvBarcode, tvQrcode, tvNumber;
    private ImageView imgCodeNumber, bgProgress;
    private TextView tvCodeNumber;
    private TextView tvCodeNumberLarge;
    private TextView tvTimeLeft;
    private LinearLayout layoutCode;
    private LinearLayout layoutProgress;
    private TextView tvDescription;
    private LinearLayout layoutDescription;
    /**
     * Public, and only replaced, never cleared: showProgressDialog assigns a new dialog and
     * hideProgressDialog dismisses whatever this field still holds.
     */
    public ProgressDialog progressDialog;
    //layout anim
    private ImageView imgStampCenterAnim;
    private View vBgStampAnim;
    private ImageView imgStampAnim;
    private SquaredFrameLayout squaredFrameLayout;

    //Param
    private StampModel stampModel;
    private String baseUrl;
    private String baseUrlWallet;
    private String buzzToken;
    private String walletToken;
    private String udid;
    private String appId;
    /**
     * Deserialized from the JSON that newInstance wrote. It is sent whole when the card is
     * created, and its MAC address value is sent again in the card info request.
     */
    private CreateCardParams cardParams;
    /**
     * When true, setStampDefault stops after setting the paging label, so no empty pages are built
     * before the profile arrives.
     */
    private boolean isNotification = false;

    /**
     * Stays null until the create-card request succeeds; while it is null, a tap on the action
     * button opens the phone dialog instead of showing the code.
     */
    private CreateCardModel cardModel;
    private InfoCardWalletModel infoCardModel;
    /**
     * Either the server profile or a placeholder that setStampDefault fills with only the card
     * name, so that page fragments have a model before the server answers.
     */
    private StampProfileModel stampProfileModel;
    private OtherCardsView otherCardsView;
    private OtherPromotionView otherPromotionView;

    //Other
    private double sec = 0;
    private StampPagerAdapter stampPagerAdapter;
    /**
     * Rebuilt on every setPagingStampCard call, with one entry per page of up to ten slots.
     */
    private ArrayList<StampPagingModel> stampPagers;
    /**
     * The page list currently being filled inside setPagingStampCard; it is replaced at the start
     * of each page.
     */
    private ArrayList<StampAnimModel> listStampAnim;
    private int currentStamp = 0;
    /**
     * Number of new stamps reported by a bus event. While it is non-zero, the profile build
     * staggers only the newest slots; the build resets it to 0 afterwards.
     */
    private int updateStamp = 0;
    /**
     * Becomes true after the first profile build, so later builds without updateStamp give every
     * slot zero delay.
     */
    private boolean isAnimationFirstLaunch = false;
    private boolean isShowCode = false;
    /**
     * Set on either outcome of the create-card request; until then the action button ignores taps.
     */
    private boolean isLoadCreateCard = false;
    private AnimateStamp animateStamp;
    private boolean isDestroy = false;
    /**
     * FAILURE makes refreshStampCode reload the card instead of showing a code that was never
     * loaded.
     */
    private InfoCardType infoCardFailure = InfoCardType.NONE;
    /**
     * Starts null. Although setupCard underlines the QR tab, the first tap on any tab, QR
     * included, still runs the flip animation.
     */
    private View clickTabCurrent;

    public enum InfoCardType {
        NONE, SUCCESS, FAILURE,
    }

    public StampDetailFragment() {

    }

    /**
     * Stores the callback in the static field, so the most recent call replaces it for every
     * instance. The card parameters travel through the Bundle as Gson JSON, and stampItem must be
     * JSON that parses as a StampModel.
     */
    public static Fragment newInstance(String stampItem, String baseUrl, String baseUrlWallet,
                                       String udid, String appId, String wToken, String buzzToken, CreateCardParams cardParams,
                                       boolean isNotification, CallbackStamp callback) {
        StampDetailFragment.callback = callback;

        Fragment fragment = new StampDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_STAMP_ITEM, stampItem);
        args.putString(KEY_UDID, udid);
        args.putString(KEY_APP_ID, appId);
        args.putString(KEY_WALLET_TOKEN, wToken);
        args.putString(KEY_BASE_URL, baseUrl);
        args.putString(KEY_BASE_URL_WALLET, baseUrlWallet);
        args.putString(KEY_BUZZEBEES_TOKEN, buzzToken);
        args.putString(KEY_CREATE_CARD, new Gson().toJson(cardParams));
        args.putBoolean(KEY_IS_NOTIFICATION, isNotification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_detail;
    }

    /**
     * The order matters. getExtra must come first because every later step reads stampModel.
     * initWidget must come before init because AnimateStamp and the pager need the views.
     * setListener(false) wires only the paging label and the button; the code tabs are wired once
     * card info arrives. checkActiveWallet runs asynchronously, while setStampDefault fills the
     * pager with empty slots straight away.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared here because onDestroyView sets it, and the same instance can build a new view
        // later.
        isDestroy = false;
        getExtra();
        initWidget();
        init();
        setup();
        setListener(false);
        enabledBackground(false);
        checkActiveWallet();
        setStampDefault(true);
    }

    private void getExtra() {
        if (mActivity == null) return;

        // Gson maps the JSON strings back to models; everything below dereferences stampModel, so
        // the stamp item argument must be present and valid.
        stampModel = new Gson().fromJson(getArguments().getString(KEY_STAMP_ITEM), StampModel.class);
        cardParams = new Gson().fromJson(getArguments().getString(KEY_CREATE_CARD), CreateCardParams.class);
        baseUrl = getArguments().getString(KEY_BASE_URL);
        baseUrlWallet = getArguments().getString(KEY_BASE_URL_WALLET);
        udid = getArguments().getString(KEY_UDID);
        appId = getArguments().getString(KEY_APP_ID);
        walletToken = getArguments().getString(KEY_WALLET_TOKEN);
        buzzToken = getArguments().getString(KEY_BUZZEBEES_TOKEN);
        isNotification = getArguments().getBoolean(KEY_IS_NOTIFICATION, false);
    }

    private void initWidget() {
        if (mActivity == null) return;

        tvName = rootView.findViewById(R.id.tv_name);
        tvDetail = rootView.findViewById(R.id.tv_detail);
        tvLabelPaging = rootView.findViewById(R.id.tv_label_paging);
        tvCardExpire = rootView.findViewById(R.id.tv_card_expire);
        viewPagerStamp = rootView.findViewById(R.id.view_pager_stamp);
        imgShop = rootView.findViewById(R.id.img_shop);
        imgBgStamp = rootView.findViewById(R.id.img_bg_stamp);
        btnActiveCard = rootView.findViewById(R.id.btn_active_card);
        tvNoActivateCard = rootView.findViewById(R.id.tv_no_activate_card);
        tvDescription = rootView.findViewById(R.id.tv_description);
        layoutDescription = rootView.findViewById(R.id.layout_description);
        //code card
        layoutCode = rootView.findViewById(R.id.layout_code);
        tvBarcode = rootView.findViewById(R.id.tv_barcode);
        tvQrcode = rootView.findViewById(R.id.tv_qrcode);
        tvNumber = rootView.findViewById(R.id.tv_number);
        imgCodeNumber = rootView.findViewById(R.id.img_code_number);
        tvCodeNumber = rootView.findViewById(R.id.tv_code_number);
        tvCodeNumberLarge = rootView.findViewById(R.id.tv_code_number_large);
        tvTimeLeft = rootView.findViewById(R.id.tv_time_left);
        bgProgress = rootView.findViewById(R.id.bg_progress);
        layoutProgress = rootView.findViewById(R.id.layout_progress);
        //stamp anim
        imgStampCenterAnim = rootView.findViewById(R.id.img_stamp_center_anim);
        vBgStampAnim = rootView.findViewById(R.id.v_bg_stamp_anim);
        imgStampAnim = rootView.findViewById(R.id.img_stamp_anim);
        squaredFrameLayout = rootView.findViewById(R.id.sqf_anim);
    }

    private void init() {
        if (mActivity == null) return;

        animateStamp = new AnimateStamp(imgStampCenterAnim, vBgStampAnim, imgStampAnim, squaredFrameLayout);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        stampPagerAdapter = new StampPagerAdapter(getChildFragmentManager());
        viewPagerStamp.setAdapter(stampPagerAdapter);
        // Animated GIF shown in the loading overlay until enableAuth hides layoutProgress.
        Glide.with(mActivity).load(R.drawable.ic_progress_stamp).asGif().into(bgProgress);
    }

    private void setup() {
        if (mActivity == null) return;

        //Check Is Renew Card
        if (isRenewStamp()) {
            btnActiveCard.setText(getString(R.string.stamp_txt_renew_card));
        }
        tvName.setText(ValidateUtils.value(stampModel.getName()));
        // The description block is hidden entirely when the text is empty, rather than left as a
        // blank line.
        if (ValidateUtils.notEmpty(stampModel.getDescription())) {
            tvDescription.setText(ValidateUtils.value(stampModel.getDescription()));
        } else {
            layoutDescription.setVisibility(View.GONE);
        }
        // The detail line fills the txt_every format with the price per stamp and the fixed count
        // "1".
        String detail = getString(R.string.txt_every, ValidateUtils.value(stampModel.getPricePerStamp()), "1");
        tvDetail.setText(detail);
        Glide.with(mActivity).load(stampModel.getStampImageUrl()).crossFade().into(imgShop);

        viewPagerStamp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page count is ceil(max / 10); a card with 25 stamps gives 2.5, rounded up to
                // 3 pages, so the second page reads with "2" and "3".
                double v = Double.parseDouble(String.valueOf(stampModel.getMaxQuantity())) / 10;
                String showPaging = getString(R.string.txt_of, String.valueOf(position + 1), String.valueOf((int) Math.ceil(v)));

                Logg.i(viewPagerStamp.getChildCount());

                // The pager's child view count is taken as the number of pages. On the last page
                // the arrow points back toward the first card; on any other page it points
                // forward.
                if ((viewPagerStamp.getChildCount() - 1) == position) {
                    showPaging += "\n" + "< " + getString(R.string.txt_card);
                } else {
                    showPaging += "\n" + getString(R.string.txt_card) + " >";
                }

                tvLabelPaging.setText(showPaging);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Called with false from createLayout and with true after card info loads, which is when the
     * three code tabs get their shared listener. Calling it again replaces the earlier listeners,
     * because each setOnClickListener replaces the previous one.
     */
    private void setListener(boolean isClickUnderline) {
        if (mActivity == null) return;
        if (isDestroy) return;

        tvLabelPaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label advances one page and wraps from the last page back to the
                // first.
                if ((viewPagerStamp.getChildCount() - 1) == viewPagerStamp.getCurrentItem()) {
                    viewPagerStamp.setCurrentItem(0);
                } else {
                    viewPagerStamp.setCurrentItem(viewPagerStamp.getCurrentItem() + 1);
                }
            }
        });

        // Taps are ignored while offline and before the first create-card response, because
        // cardModel cannot yet tell whether the card exists.
        btnActiveCard.setOnClickListener(v -> {
            if (!NetUtil.isNetworkAvailable(mActivity)) return;
            if (!isLoadCreateCard) return;

            //Check have card
            if (cardModel == null) {
                AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "Click Activate card", ValidateUtils.value(stampModel.getName()));
                new StampPhoneDialog(mActivity, baseUrl, udid, appId, walletToken, new StampPhoneDialog.CallbackOtp() {
                    @Override
                    public void onSuccessful(String phone, ResOTPModel model) {
                        callInputOTPDialog(phone, model);
                    }

                    @Override
                    public void onFailure(String tag, int httpCode, Headers headers, String result) {
                        Logg.i(result);
                    }
                }).show();
            } else {
                // A full card, where the current count is at or above the maximum, opens renewal.
                // Success reloads the card; failure only restores the button text.
                if (isRenewStamp()) {
                    AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "Click Renew Card", String.format("%1$s|%2$s", ValidateUtils.value(stampModel.getStampId()), ValidateUtils.value(stampModel.getName())));
                    //Renew Card
                    new RenewDialog(mActivity, baseUrlWallet, walletToken, stampModel, new RenewDialog.CallBack() {
                        @Override
                        public void onSuccessful(String tag, int httpCode, Headers headers, String result) {
                            checkActiveWallet();
                        }

                        @Override
                        public void onFailure(String tag, int httpCode, Headers headers, String result) {
                            enabledBackground(true);
                        }
                    }).show();
                    return;
                }

                //Get Code
                AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "Click Get Code", ValidateUtils.value(stampModel.getName()));
                refreshStampCode();
            }

        });

        // Network state is read only when this method runs, so the button's visibility does not
        // follow later connectivity changes.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            ViewUtils.invisible(btnActiveCard);
        } else {
            ViewUtils.visible(btnActiveCard);
        }

        if (!isClickUnderline) return;

        tvBarcode.setOnClickListener(onClickSwitch);
        tvQrcode.setOnClickListener(onClickSwitch);
        tvNumber.setOnClickListener(onClickSwitch);
    }

    private void refreshStampCode() {
        if (mActivity == null) return;

        // isShowCode flips at the end of every call except after a failed card lookup, which
        // leaves the code hidden and isShowCode false and loads the card again.
        if (!isShowCode) {
            if (infoCardFailure == InfoCardType.FAILURE) {
                showProgressDialog();
                checkActiveWallet();
                return;
            } else {
                // Paired with closeDialog in the branch that hides the code panel.
                ScreenBrightnessUtil.openDialog(mActivity);
                btnActiveCard.setText(getString(R.string.txt_check_status));
                ViewUtils.visible(layoutCode);

                ViewUtils.invisible(viewPagerStamp);
                isShowCode = false;
            }
        } else {
            // Hiding the code reloads the card so that stamps earned while the code was on screen
            // appear in the pager.
            ScreenBrightnessUtil.closeDialog(mActivity);
            showProgressDialog();
            checkActiveWallet();
            btnActiveCard.setText(R.string.txt_get_stamp_now);
            ViewUtils.invisible(layoutCode);
            ViewUtils.visible(viewPagerStamp);
        }

        isShowCode = !isShowCode;
    }

    /**
     * Public so the phone dialog callback can open the OTP step. The static callback is passed
     * through to the OTP dialog.
     */
    public void callInputOTPDialog(String phone, ResOTPModel model) {
        new StampOTPDialog(this, mActivity, baseUrl, udid, appId, buzzToken, phone, model, new EventDialog() {
            @Override
            public void submit() {
                super.submit();
                checkActiveWallet();
            }

            @Override
            public void close() {

            }
        }, callback).show();
    }

    /**
     * Creates or fetches the wallet card. On success it switches the screen to the authorised
     * state and then starts the card info and stamp profile requests, which run independently;
     * each can dismiss the progress dialog on its own. On failure the pager stays locked and the
     * no-card message shows.
     */
    final void checkActiveWallet() {
        CreateCardWallet wallet = new CreateCardWallet(mActivity, baseUrlWallet, walletToken, cardParams, stampModel.getIssuer(), CreateCardWallet.TYPE_CREATE_CARD.STAMP);
        wallet.execute(new ResponseListener() {
            @Override
            public void successfully(String tag, int httpCode, Headers headers, String result) {
                isLoadCreateCard = true;
                cardModel = new Gson().fromJson(result, CreateCardModel.class);
                // enableAuth must run before the two follow-up requests, so that paging is enabled
                // by the time their pages arrive.
                enableAuth(true);
                enabledBackground(true);
                getInfoCardWallet();
                getStampProfile();
            }

            @Override
            public void failure(String tag, int httpCode, Headers headers, String result, ErrorAction.ErrorStatus status) {
                super.failure(tag, httpCode, headers, result, status);
                isLoadCreateCard = true;

                // ErrorAction handles the error reply with its response body and HTTP code.
                ErrorAction.errorStatus(result, httpCode);
                enableAuth(false);
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows either the paging label or the no-activated-card message, and locks swiping without a
     * card. In both cases the loading overlay is hidden through DelayUtils.handler with the
     * argument 1.
     */
    private void enableAuth(boolean isAuth) {
        if (isAuth) {
            ViewUtils.gone(tvNoActivateCard);
            ViewUtils.visible(tvLabelPaging);
        } else {
            ViewUtils.visible(tvNoActivateCard);
            ViewUtils.gone(tvLabelPaging);
        }

        DelayUtils.handler(() -> ViewUtils.gone(layoutProgress), 1);
        viewPagerStamp.setPagingEnabled(isAuth);
    }

    private void getInfoCardWallet() {
        // Needs cardModel, so it is only called from the create-card success path.
        InfoCardWallet card = new InfoCardWallet(mActivity, walletToken, baseUrlWallet, cardModel.getCardId(), cardParams.getMac_address());
        card.execute(new ResponseListener() {
            @Override
            public void successfully(String tag, int httpCode, Headers headers, String result) {
                if (isDestroy) return;

                // Recording SUCCESS lets refreshStampCode show the code on the next tap.
                // setListener(true) wires the tabs before setupCard fills the code.
                infoCardFailure = InfoCardType.SUCCESS;
                Logg.e("getInfoCardWallet failure : " + result);
                infoCardModel = new Gson().fromJson(result, InfoCardWalletModel.class);
                setListener(true);
                setupCard();
            }

            @Override
            public void failure(String tag, int httpCode, Headers headers, String result, ErrorAction.ErrorStatus status) {
                super.failure(tag, httpCode, headers, result, status);
                Logg.e("getInfoCardWallet failure : " + result);
                // The state is recorded before the isDestroy check, so a later refreshStampCode
                // still sees the failure even if the view had already been torn down.
                infoCardModel = null;
                infoCardFailure = InfoCardType.FAILURE;
                if (isDestroy) return;
                // A message dialog that offers only a close action; the positive and negative
                // overrides just call their super methods.
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                    @Override
                    protected void onBuildDone(Dialog dialog) {
                        dialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public void onPositiveActionClicked(com.rey.material.app.DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(com.rey.material.app.DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                builder.message(getString(R.string.alert_duplicated_get_stamp))
                        .title(getString(R.string.app_name))
                        .negativeAction(getString(R.string.txt_close));
                DialogFragment dialog = DialogFragment.newInstance(builder);
                dialog.show(getFragmentManager(), null);
                hideProgressDialog();
            }
        });
    }

    private void getStampProfile() {
        StampProfile profile = new StampProfile(mActivity, baseUrlWallet, stampModel.getStampId(), cardModel.getCardId(), walletToken);
        profile.execute(new ResponseListener() {
            @Override
            public void successfully(String tag, int httpCode, Headers headers, String result) {
                if (isDestroy) return;

                Logg.i("getStampProfile successfully : " + result);
                stampProfileModel = new Gson().fromJson(result, StampProfileModel.class);
                // Runs createStampProfilePager before updateCurrentStampProfile. Both call
                // setPagingStampCard: first with stampModel after the profile's values are copied
                // into it, then with the profile, whose build marks the filled slots and pushes
                // them into the page fragments.
                createStampProfilePager();
                updateCurrentStampProfile();
            }

            @Override
            public void failure(String tag, int httpCode, Headers headers, String result, ErrorAction.ErrorStatus status) {
                super.failure(tag, httpCode, headers, result, status);
                Logg.e("getStampProfile failure : " + result);
                hideProgressDialog();
            }
        });
    }

    /**
     * Copies the server profile into stampModel, so later isRenewStamp checks and labels use
     * server quantities. Pages are added to the adapter only when it reports no initial view yet;
     * otherwise the existing page fragments are updated in place later.
     */
    private void createStampProfilePager() {
        if (mActivity == null) return;
        if (isDestroy) return;

        try {
            //Analytics View Stamp
            AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "View Stamp", ValidateUtils.value(stampProfileModel.getName()));

            stampModel.setImageUrl(ValidateUtils.value(stampProfileModel.getImageUrl()));
            stampModel.setMaxQuantity(stampProfileModel.getMaxQuantity());
            stampModel.setCurrentQuantity(stampProfileModel.getCurrentQuantity());
            stampModel.setPricePerStamp(stampProfileModel.getPricePerStamp());
            stampModel.setName(ValidateUtils.value(stampProfileModel.getName()));
            stampModel.setCardId(ValidateUtils.value(stampProfileModel.getCardId()));
            tvName.setText(ValidateUtils.value(stampModel.getName()));
            tvDescription.setText(ValidateUtils.value(stampModel.getDescription()));
            // The price falls back to "0" here, while setup formats it without a default.
            String detail = mActivity.getString(R.string.txt_every, ValidateUtils.value(stampModel.getPricePerStamp(), "0"), "1");
            tvDetail.setText(detail);
            Glide.with(mActivity).load(stampModel.getImageUrl()).crossFade().into(imgShop);
            ViewUtils.visible(tvLabelPaging);
            // Resets the label to the first page, for the same reason as in setStampDefault.
            double v = Double.parseDouble(String.valueOf(stampModel.getMaxQuantity())) / 10;
            String showPaging = mActivity.getString(R.string.txt_of, String.valueOf(1), String.valueOf((int) Math.ceil(v)));
            showPaging += "\n" + getString(R.string.txt_card) + " >";
            tvLabelPaging.setText(showPaging);

            //Check Is Renew Card
            if (isRenewStamp()) {
                btnActiveCard.setText(getString(R.string.stamp_txt_renew_card));
            }

            setPagingStampCard(stampModel);
            if (!stampPagerAdapter.hasInitialViewSuccess()) {
                stampPagerAdapter.addItem(stampPagers);
                stampPagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Example: 10 of 10 is a renewal, 9 of 10 is not, and a null model is never a renewal.
     */
    private boolean isRenewStamp() {
        return (stampModel != null) && (stampModel.getCurrentQuantity() >= stampModel.getMaxQuantity());
    }

    private void updateCurrentStampProfile() {
        if (mActivity == null) return;
        if (isDestroy) return;

        try {
            Glide.with(mActivity).load(ValidateUtils.value(stampProfileModel.getBackgroundUrl())).crossFade().into(imgBgStamp);
            // The profile branch rebuilds the pages with filled slots and pushes them to the page
            // fragments.
            setPagingStampCard(stampProfileModel);

            // The other-cards and other-promotions sections are bound only when the profile
            // carries those lists.
            if (stampProfileModel.getOtherStamps() != null) {
                otherCardsView = new OtherCardsView(mActivity, rootView, stampProfileModel.getOtherStamps());
                otherCardsView.bind();
            }

            if (stampProfileModel.getOtherPromotions() != null) {
                otherPromotionView = new OtherPromotionView(mActivity, rootView, this, stampProfileModel.getOtherPromotions());
                otherPromotionView.bind();
            }

            // Multiplying by 1000L does the arithmetic in long, turning the expiry from seconds
            // into milliseconds without int overflow.
            String showExpire = getString(R.string.txt_expire_date) + "\n"
                    + DateUtils.getDate(stampProfileModel.getExpireDate() * 1000L, 0, "dd / MM / yyyy", false);
            tvCardExpire.setText(showExpire);

            hideProgressDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgressDialog();
        }
    }

    /**
     * Splits the slots into pages of ten. A StampProfileModel gives filled and empty slots with
     * campaign images; a StampModel gives all-empty slots with the card image. sec is reset so
     * that animation delays start again from zero on each build.
     */
    private void setPagingStampCard(Object object) {
        if (mActivity == null) return;
        if (object == null) return;

        stampPagers = new ArrayList<>();
        sec = 0;

        if (object instanceof StampProfileModel) {
            StampProfileModel model = (StampProfileModel) object;
            currentStamp = model.getCurrentQuantity();

            // vv becomes the index of the page that holds the last filled stamp. With 13 stamps,
            // ceil(1.3) - 1 = 1, the second page; with 0 stamps it is -1, which matches no page.
            double v = Double.parseDouble(String.valueOf(model.getMaxQuantity())) / 10;
            double vv = Double.parseDouble(String.valueOf(model.getCurrentQuantity())) / 10;

            int r = 0;
            vv = Math.ceil(vv) - 1;

            // Each page is added at j == 9, before slot 9 is appended to the same list, so a full
            // page ends with ten slots. If r has already reached the maximum at that point, the
            // loop breaks with nine slots and no duplicate page. For a maximum of 25, pages hold
            // 10, 10 and 5: the third page is added when r reaches 25 at j == 5.
            for (int i = 0; i < (int) Math.ceil(v); i++) {
                listStampAnim = new ArrayList<>();

                for (int j = 0; j < 10; j++) {
                    if (j == 9) {
                        stampPagers.add(new StampPagingModel(listStampAnim));
                        if (r == model.getMaxQuantity()) {
                            break;
                        }
                    }
                    // A slot is filled when its index is below the current quantity; with 0 stamps
                    // every slot is empty.
                    if (r < model.getMaxQuantity()) {
                        if (model.getCurrentQuantity() == 0) {
                            listStampAnim.add(new StampAnimModel(getIdCampaignStamp(r, model), false, getImageCampaignStamp(r, model), model.getCurrentQuantity(), sec));
                        } else {
                            if (r < model.getCurrentQuantity()) {
                                listStampAnim.add(new StampAnimModel(getIdCampaignStamp(r, model), true, getImageCampaignStamp(r, model), model.getCurrentQuantity(), sec));
                            } else {
                                listStampAnim.add(new StampAnimModel(getIdCampaignStamp(r, model), false, getImageCampaignStamp(r, model), model.getCurrentQuantity(), sec));
                            }
                        }
                    } else {
                        stampPagers.add(new StampPagingModel(listStampAnim));
                        break;
                    }

                    // Each slot takes the sec value before it is incremented. With current 13 and
                    // update 2, the threshold is 10, so slot 10 gets 0, slot 11 gets 0.3 and slot
                    // 12 gets 0.6, and later slots keep climbing. Without an update, only the page
                    // of the last stamp is staggered, and only on the first build.
                    if (updateStamp != 0) {
                        if (r >= (currentStamp - updateStamp) - 1) {
                            sec += 0.3;
                        }
                    } else {
                        if (((int) vv == i) && (!isAnimationFirstLaunch)) {
                            sec += 0.3;
                        }
                    }

                    Logg.i(r);
                    r++;
                }
            }
            isAnimationFirstLaunch = true;

            //Update Pager
            updateStampCardPager();

            // Opens the page holding the last filled stamp.
            viewPagerStamp.setCurrentItem((int) vv);
            updateStamp = 0;

            // Returning here skips the offscreen-limit setting below; only the StampModel build
            // sets it.
            return;
        }

        if (object instanceof StampModel) {
            StampModel model = (StampModel) object;
            // Empty slots, each 0.3 later than the one before, so the default grid fills in slot
            // by slot.
            double v = Double.parseDouble(String.valueOf(model.getMaxQuantity())) / 10;

            int r = 0;
            for (int i = 0; i < (int) Math.ceil(v); i++) {
                listStampAnim = new ArrayList<>();

                for (int j = 0; j < 10; j++) {
                    if (j == 9) {
                        stampPagers.add(new StampPagingModel(listStampAnim));
                        if (r == model.getMaxQuantity()) {
                            break;
                        }
                    }
                    if (r < model.getMaxQuantity()) {
                        listStampAnim.add(new StampAnimModel("", false, model.getImageUrl(), 0, sec));
                        sec += 0.3;
                    } else {
                        stampPagers.add(new StampPagingModel(listStampAnim));
                        break;
                    }
                    r++;
                }
            }
        }

        // Keeping every page alive lets updateStampCardPager reach each page fragment through
        // getFragment.
        viewPagerStamp.setOffscreenPageLimit(ValidateUtils.sizeOf(stampPagers));
        for (StampPagingModel obj : stampPagers) {
            Logg.i(obj.getListStampPager().size());
        }

        Logg.i(stampPagers.size());
    }

    /**
     * A campaign's quantity is a 1-based stamp number while slot is 0-based, so quantity 5 matches
     * slot 4. The first matching campaign wins; otherwise the card image is used.
     */
    private String getImageCampaignStamp(int slot, StampProfileModel model) {
        if (model.getCampaigns() == null) return ValidateUtils.value(model.getImageUrl());
        for (StampProfileModel.Campaigns modelCampaigns : model.getCampaigns()) {
            if (slot == modelCampaigns.getQty() - 1) {
                return ValidateUtils.value(modelCampaigns.getImg_url());
            }
        }
        return ValidateUtils.value(model.getImageUrl());
    }

    /**
     * Same matching as getImageCampaignStamp, returning "" when no campaign covers the slot.
     */
    private String getIdCampaignStamp(int slot, StampProfileModel model) {
        if (model.getCampaigns() == null) return "";
        for (StampProfileModel.Campaigns modelCampaigns : model.getCampaigns()) {
            if (slot == modelCampaigns.getQty() - 1) {
                return ValidateUtils.value(modelCampaigns.getId());
            }
        }
        return "";
    }

    /**
     * Sends page i of stampPagers to the adapter's fragment i, together with the current profile,
     * so stampPagers must hold at least as many pages as the adapter.
     */
    private void updateStampCardPager() {
        if (mActivity == null) return;

        for (int i = 0; i < stampPagerAdapter.getCount(); i++) {
            stampPagerAdapter.getFragment(i).updateStamp(stampPagers.get(i), stampProfileModel);
        }
        hideProgressDialog();
    }

    /**
     * The QR tab starts selected with a size of 300, the number is shown in both sizes, and a
     * countdown masks the code when it runs out.
     */
    private void setupCard() {
        if (mActivity == null) return;

        setUnderlineAll(false);
        tvQrcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        tvQrcode.setUnderline(true);
        tvCodeNumber.setText(ValidateUtils.value(infoCardModel.getCode()));
        tvCodeNumberLarge.setText(ValidateUtils.value(infoCardModel.getCode()));
        ViewUtils.setLetterSpacing(tvCodeNumberLarge, 1, .3f);
        ViewUtils.setLetterSpacing(tvCodeNumber, 1, .3f);
        BarcodeUtils.qrcode(mActivity, imgCodeNumber, tvCodeNumber.getText().toString(), 300);
        // Layout margins are in pixels, so the 16 used here and in the QR tab does not scale with
        // screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        params.setMargins(16, 16, 16, 16);
        imgCodeNumber.setLayoutParams(params);
        // expirein is in seconds and is multiplied by 1000 to give TimeLeftIn milliseconds.
        TimeLeftIn.run(tvTimeLeft, infoCardModel.getExpirein() * 1000, new TimeLeftIn.CallbackExpire() {
            @Override
            public void expire() {
                tvCodeNumber.setText("XXXXXXX");
                tvCodeNumberLarge.setText("XXXXXXX");
                tvTimeLeft.setText("XXXXXXX");
            }
        });
    }

    /**
     * Shows the default background and a first-page label, then, unless opened from a
     * notification, builds the empty grid. The placeholder profile carries only the name, so page
     * fragments have a model before the server answers.
     */
    private void setStampDefault(boolean isDefaultInitPager) {
        if (mActivity == null) return;
        if (isDestroy) return;

        Logg.json(new Gson().toJson(stampModel));

        Glide.with(mActivity).load(R.drawable.bg_stamp_default).crossFade().into(imgBgStamp);
        double v = Double.parseDouble(String.valueOf(stampModel.getMaxQuantity())) / 10;
        String showPaging = getString(R.string.txt_of, String.valueOf(1), String.valueOf((int) Math.ceil(v)));
        showPaging += "\n" + getString(R.string.txt_card) + " >";
        tvLabelPaging.setText(showPaging);

        if (isNotification) return;

        if (isDefaultInitPager) {
            ViewUtils.visible(tvLabelPaging);
            setPagingStampCard(stampModel);
            // Adds pages here unconditionally; createStampProfilePager later adds pages only if
            // the adapter reports no initial view.
            stampPagerAdapter.addItem(stampPagers);
            stampPagerAdapter.notifyDataSetChanged();
            stampProfileModel = new StampProfileModel();
            stampProfileModel.setName(stampModel.getName());
            updateStampCardPager();
        }
    }

    /**
     * Changes only the button text: "get stamp now" once a card exists, "activate card now"
     * otherwise.
     */
    final void enabledBackground(boolean isActive) {
        if (mActivity == null) return;
        if (isDestroy) return;

        try {
            if (isActive) {
                btnActiveCard.setText(getString(R.string.txt_get_stamp_now));
            } else {
                btnActiveCard.setText(getString(R.string.stamp_txt_activate_card_now));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flips in two steps. animToMiddle is set on whichever view is showing, and when it ends the
     * content is swapped and animFromMiddle is set on the new view. Tapping the tab that is
     * already active does nothing.
     */
    View.OnClickListener onClickSwitch = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final Animation animToMiddle = AnimationUtils.loadAnimation(mActivity, R.anim.to_middle);
            final Animation animFromMiddle = AnimationUtils.loadAnimation(mActivity, R.anim.from_middle);
            animToMiddle.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    ViewUtils.visible(imgCodeNumber);
                    ViewUtils.gone(tvCodeNumberLarge);
                    // The barcode fills the width with no margins, while the QR code keeps
                    // 16-pixel margins; both are drawn here at size 200.
                    if (clickTabCurrent == tvBarcode) {
                        imgCodeNumber.setAnimation(animFromMiddle);
                        params.setMargins(0, 0, 0, 0);
                        imgCodeNumber.setLayoutParams(params);
                        BarcodeUtils.barcode(mActivity, imgCodeNumber, tvCodeNumber.getText().toString(), 200);
                    } else if (clickTabCurrent == tvQrcode) {
                        imgCodeNumber.setAnimation(animFromMiddle);
                        params.setMargins(16, 16, 16, 16);
                        imgCodeNumber.setLayoutParams(params);
                        BarcodeUtils.qrcode(mActivity, imgCodeNumber, tvCodeNumber.getText().toString(), 200);
                    } else {
                        ViewUtils.gone(imgCodeNumber);
                        ViewUtils.visible(tvCodeNumberLarge);
                        tvCodeNumberLarge.setAnimation(animFromMiddle);
                    }
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });

            if (v == tvBarcode) {
                if (clickTabCurrent != tvBarcode) {
                    clickTabCurrent = v;
                    setUnderlineAll(false);
                    tvBarcode.setUnderline(true);
                    tvBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    ViewUtils.visible(tvCodeNumber);
                    if (tvCodeNumberLarge.getVisibility() == View.VISIBLE) {
                        tvCodeNumberLarge.setAnimation(animToMiddle);
                    } else {
                        imgCodeNumber.setAnimation(animToMiddle);
                    }
                }
            } else if (v == tvQrcode) {
                if (clickTabCurrent != tvQrcode) {
                    clickTabCurrent = v;
                    setUnderlineAll(false);
                    tvQrcode.setUnderline(true);
                    tvQrcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    ViewUtils.visible(tvCodeNumber);
                    if (tvCodeNumberLarge.getVisibility() == View.VISIBLE) {
                        tvCodeNumberLarge.setAnimation(animToMiddle);
                    } else {
                        imgCodeNumber.setAnimation(animToMiddle);
                    }
                }
            } else if (v == tvNumber) {
                if (clickTabCurrent != tvNumber) {
                    clickTabCurrent = v;
                    setUnderlineAll(false);
                    tvNumber.setUnderline(true);
                    // The small number is hidden because the large number replaces it on this tab.
                    ViewUtils.invisible(tvCodeNumber);
                    tvNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    imgCodeNumber.setAnimation(animToMiddle);
                }
            }
        }
    };

    /**
     * Resets all three tabs to black with no underline, so the caller can then highlight exactly
     * one.
     */
    private void setUnderlineAll(boolean underLine) {
        if (mActivity == null) return;

        tvNumber.setUnderline(underLine);
        tvQrcode.setUnderline(underLine);
        tvBarcode.setUnderline(underLine);
        tvNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        tvQrcode.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        tvBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
    }

    /**
     * Affects only requests started after the call; requests already running keep the old token.
     */
    public void setWalletToken(String walletToken) {
        this.walletToken = walletToken;
    }

    public void setBuzzToken(String buzzToken) {
        this.buzzToken = buzzToken;
    }

    /**
     * Dismisses any existing dialog first, so the field only ever refers to the newest one; the
     * dialog is cancelable.
     */
    public void showProgressDialog() {
        hideProgressDialog();
        progressDialog = ProgressDialog.show(mActivity, "", Res.getString(mActivity, R.string.txt_please_wait), true, true);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events are received only between onResume and onPause.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Forcing isShowCode to true makes refreshStampCode take its hide branch: it closes the code
     * panel, shows progress and reloads the card. updateStamp then staggers the new stamps during
     * the profile rebuild. The work is posted to the UI thread because it touches views.
     */
    @Subscribe
    public void eventUpdateStamp(UpdateNotificationStampModel model) {
        if (model == null) return;

        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                updateStamp = model.getUpdateStampCount();
                isShowCode = true;
                refreshStampCode();
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Async callbacks check this flag before touching views. It is cleared again when
        // createLayout builds a new view.
        isDestroy = true;
        // Dismissed here so the progress dialog does not outlive the view that opened it.
        hideProgressDialog();
    }
}
