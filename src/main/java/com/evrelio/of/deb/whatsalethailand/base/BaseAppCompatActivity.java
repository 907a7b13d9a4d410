/*
 * Supplies the shared behaviour for the app's screens. onCreate inflates the subclass layout and
 * looks up optional toolbar widgets by id, leaving a field null when the layout lacks that id. It
 * then registers on the event bus and hands over to createLayout. Toolbar helpers show or hide the
 * points bar, notification badge and basket counts, each refreshed by an HTTP request that carries
 * the stored user token and whose callback writes into UserLogin and the views. Facebook sharing
 * relies on a CallbackManager that onActivityResult forwards to. onDestroy unregisters from the
 * bus and disconnects the shared request builder.
 */
package com.evrelio.of.deb.whatsalethailand.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.utils.AppUtils;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.BuildConfig;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackPoints;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackProfile;
import com.evrelio.of.deb.whatsalethailand.model.PointModel;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.SharePointMarketModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel;
import com.evrelio.of.deb.whatsalethailand.model.notification.ToolbarNotificationModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.pages.notification.holder.ViewHolderNotification;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.SettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.AppIconNotiUtil;
import com.evrelio.of.deb.whatsalethailand.util.FlowLayoutUtil;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.michael.easydialog.EasyDialog;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Fixed-size list from Arrays.asList, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> PERMISSIONS = Arrays.asList("public_profile");
    /**
     * Build variant passed to AppSetting.initialConstant in both onCreate and onResume.
     */
    public static final AppSetting.Variants variants = BuildConfig.variant;

    /**
     * Within this class only the default value NONE is ever assigned to pendingAction.
     */
    public enum PendingAction {
        NONE, POST_PHOTO, POST_STATUS_UPDATE
    }

    /**
     * Static, so these metrics are shared by every screen and hold the values written by the most
     * recently created activity; they stay 0 until the first onCreate runs.
     */
    public static int gScreenWidth = 0;
    public static int gScreenHeight = 0;
    /**
     * Screen height minus 49 dp and the status bar. For example, 1920 px tall at density 3.0 with
     * a 72 px status bar gives 1920 - (147 + 72) = 1701.
     */
    public static int gScreenHeightNoti = 0;

    public boolean mSplash = false;
    public ProfileModel mProfile;
    /**
     * Created in onCreate and replaced by onSharedSuccess. onDestroy disconnects only this
     * builder; the other requests below each build their own.
     */
    public HttpRequest.Builder httpRequest;

    /**
     * Passed to setContentView before any view lookup, so it must name a layout that exists.
     */
    public abstract int getLayoutResource();

    /**
     * Called last in onCreate, after the toolbar fields, handler, notification list, request
     * builder and Facebook callback manager are all set.
     */
    public abstract void createLayout(Bundle savedInstanceState);

    public Fragment fragment;
    public Bundle arguments;
    /**
     * Created in onCreate, so showToast and the delayed new-feature check in onResume need
     * onCreate to have run first.
     */
    public Handler gHandler;
    public RxPermissions mRxPermissions;

    private final String TAG = BaseAppCompatActivity.class.getName();
    protected Toolbar toolbar;
    protected LinearLayout layoutPoint;
    protected FlowLayoutUtil flowLayoutUtil;
    protected TextView txtPoint, txtBasketCount;
    public TextView txtBasketRightCount;
    /**
     * Written only by the location listener below; both stay 0.0 until a location fix arrives.
     */
    protected double lat = 0.0, lng = 0.0;
    public boolean isMainActivity = false;
    protected RelativeLayout mainToolbarContain;
    public ImageView btnDone;

    public TextView textViewTitle, textNotification;
    public SwitchButton sbLanguage;

    protected RelativeLayout layoutBasket;
    protected RelativeLayout layoutBasketRight;
    public ImageView btnBasket, btnNotification;
    protected ImageView imageViewResult;
    protected TextView textViewHeaderResult;
    protected TextView textViewMessageResult;
    protected LinearLayout resultContain;
    protected RelativeLayout layoutNotification;
    protected ImageView imageNotificationArrow;
    /**
     * Same object as this; it lets the anonymous callbacks refer to the activity without a
     * qualified this.
     */
    protected BaseAppCompatActivity mActivity = this;
    protected LinearLayout layoutAddViewPoint;
    protected LinearLayout contentPointBar;
    public TextView textViewUsePoint;
    public LinearLayout contentNewFeature, layoutStamp;
    public ImageView imgClose;
    public TextView textViewNewFeature, textViewNewFeatureIcon;

    public PendingAction pendingAction = PendingAction.NONE;
    public boolean canPresentShareDialog;
    public CallbackManager callbackManager;
    public ShareDialog shareDialog;
    /**
     * Starts as an empty list in onCreate. loadNotification replaces it with a new list rather
     * than filling the existing one.
     */
    public ArrayList<ToolbarNotificationModel> notifications;
    protected LocationManager lm;

    public Dialog dialog;
    public TextView btnNotificationSubmit;

    /**
     * Set by hideLayoutPoint; while true, the points response in getPoints leaves the point views
     * untouched.
     */
    boolean isHidePoint = false;

    private Fragment fragmentNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.flowLayoutUtil = new FlowLayoutUtil();
        // Runs before anything else in onCreate so the app constants are ready for the URL helpers
        // used later.
        AppSetting.initialConstant(this.mActivity, variants);
        // The intent extra "isAnimation" defaults to true, so the enter animation plays unless a
        // caller passes false.
        showWindowAnimation(getIntent().getBooleanExtra("isAnimation", true));
        this.mRxPermissions = RxPermissions.getInstance(this);
        this.mRxPermissions.setLogging(true);
        // Must precede ButterKnife.bind and every findViewById below; before it, every lookup
        // returns null.
        setContentView(getLayoutResource());
        // Registration lets EventPoint receive bus events; onDestroy undoes it.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);

        this.gHandler = new Handler();
        Logg.init(AppUtils.isDebug(this.mActivity));

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Each optional widget is assigned only when the layout contains its id, so a field may
        // stay null and the helper methods below check for null before use.
        if(findViewById(R.id.text_view_title) != null) {
            this.textViewTitle = (TextView) findViewById(R.id.text_view_title);
        }
        if(findViewById(R.id.txt_point) != null) {
            this.txtPoint = (TextView) findViewById(R.id.txt_point);
        }
        if(findViewById(R.id.layout_point) != null) {
            this.layoutPoint = (LinearLayout) findViewById(R.id.layout_point);
        }

        if(findViewById(R.id.btn_notification) != null) {
            this.btnNotification = (ImageView) findViewById(R.id.btn_notification);
        }
        if(findViewById(R.id.text_notification) != null) {
            this.textNotification = (TextView) findViewById(R.id.text_notification);
        }
        if(findViewById(R.id.btn_basket) != null) {
            this.btnBasket = (ImageView) findViewById(R.id.btn_basket);
        }
        if(findViewById(R.id.txt_basket_count) != null) {
            this.txtBasketCount = (TextView) findViewById(R.id.txt_basket_count);
        }
        if(findViewById(R.id.txt_basket_right_count) != null) {
            this.txtBasketRightCount = (TextView) findViewById(R.id.txt_basket_right_count);
        }
        if(findViewById(R.id.layout_basket) != null) {
            this.layoutBasket = (RelativeLayout) findViewById(R.id.layout_basket);
        }
        if(findViewById(R.id.layout_basket_right) != null) {
            this.layoutBasketRight = (RelativeLayout) findViewById(R.id.layout_basket_right);
        }

        if(findViewById(R.id.layout_notification) != null) {
            this.layoutNotification = (RelativeLayout) findViewById(R.id.layout_notification);
        }
        if(findViewById(R.id.image_notification_arrow) != null) {
            this.imageNotificationArrow = (ImageView) findViewById(R.id.image_notification_arrow);
        }

        if(findViewById(R.id.layout_add_view_point) != null) {
            this.layoutAddViewPoint = (LinearLayout) findViewById(R.id.layout_add_view_point);
        }
        if(findViewById(R.id.content_point_bar) != null) {
            this.contentPointBar = (LinearLayout) findViewById(R.id.content_point_bar);
        }
        if(findViewById(R.id.text_view_use_point) != null) {
            this.textViewUsePoint = (TextView) findViewById(R.id.text_view_use_point);
        }
        if(findViewById(R.id.layout_stamp) != null) {
            this.layoutStamp = (LinearLayout) findViewById(R.id.layout_stamp);
        }

        if(findViewById(R.id.content_new_feature) != null) {
            this.contentNewFeature = (LinearLayout) findViewById(R.id.content_new_feature);
        }
        if(findViewById(R.id.img_close) != null) {
            this.imgClose = (ImageView) findViewById(R.id.img_close);
        }
        if(findViewById(R.id.text_view_new_feature) != null) {
            this.textViewNewFeature = (TextView) findViewById(R.id.text_view_new_feature);
        }
        if(findViewById(R.id.text_view_new_feature_icon) != null) {
            this.textViewNewFeatureIcon = (TextView) findViewById(R.id.text_view_new_feature_icon);
        }

        if(findViewById(R.id.btnNotificationSubmit) != null) {
            this.btnNotificationSubmit = (TextView) findViewById(R.id.btnNotificationSubmit);
        }
        if(findViewById(R.id.btn_done) != null) {
            this.btnDone = (ImageView) findViewById(R.id.btn_done);
        }
        if(findViewById(R.id.sb_language) != null) {
            this.sbLanguage = (SwitchButton) findViewById(R.id.sb_language);
        }

        if(findViewById(R.id.inc_result_contain) != null) {
            this.resultContain = (LinearLayout) findViewById(R.id.inc_result_contain);
        }
        if(findViewById(R.id.imageViewResult) != null) {
            this.imageViewResult = (ImageView) findViewById(R.id.imageViewResult);
        }
        if(findViewById(R.id.textViewHeaderResult) != null) {
            this.textViewHeaderResult = (TextView) findViewById(R.id.textViewHeaderResult);
        }
        if(findViewById(R.id.textViewMessageResult) != null) {
            this.textViewMessageResult = (TextView) findViewById(R.id.textViewMessageResult);
        }

        // getSupportActionBar is non-null only after this call, so the toolbar title and home
        // helpers need a layout that contains R.id.toolbar.
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            if (layoutPoint != null) {
                this.layoutPoint.setOnClickListener(clickToolbar);
            }
        }

        if (this.sbLanguage != null) {
            SpannableString strTH = new SpannableString("tha");
            SpannableString strEN = new SpannableString("eng");
            Drawable imageTH = getResources().getDrawable(R.drawable.ic_drawer_th_active);
            Drawable imageEN = getResources().getDrawable(R.drawable.ic_drawer_en_active);

            if (imageTH != null && imageEN != null) {
                // Bounds are left 0, top width/4, right width/2, bottom height*3/4; a 48x48
                // drawable becomes (0, 12, 24, 36).
                imageTH.setBounds(0, imageTH.getIntrinsicWidth() / 4, imageTH.getIntrinsicWidth() / 2, imageTH.getIntrinsicHeight() * 3 / 4);
                ImageSpan imageSpanTH = new ImageSpan(imageTH, ImageSpan.ALIGN_BASELINE);
                imageEN.setBounds(0, imageEN.getIntrinsicWidth() / 4, imageEN.getIntrinsicWidth() / 2, imageEN.getIntrinsicHeight() * 3 / 4);
                ImageSpan imageSpanEN = new ImageSpan(imageEN, ImageSpan.ALIGN_BASELINE);

                // Span range 0 to 3 covers all three characters of each string.
                strTH.setSpan(imageSpanTH, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                strEN.setSpan(imageSpanEN, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The switch labels are set only when both flag drawables resolved.
                sbLanguage.setText("TH", "EN");
            }
        }

        this.notifications = new ArrayList<>();
        this.httpRequest = new HttpRequest.Builder();

        // The toolbar starts with the notification button and basket hidden;
        // setBtnNotification(true) and setBtnBasket(true, n) show them again.
        setBtnNotification(false);
        // The badge is shown only when the stored unread count is non-zero.
        setBadgeNotification(UserLogin.GetNotificationUnReadCount(this.mActivity), UserLogin.GetNotificationUnReadCount(this.mActivity) != 0);
        setBtnBasket(false, 0);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        gScreenHeight = displaymetrics.heightPixels;
        gScreenWidth = displaymetrics.widthPixels;
        gScreenHeightNoti = displaymetrics.heightPixels - (GetPixelFromDips(49) + getStatusBarHeight());

        // Runs before createLayout so callbackManager already exists when onActivityResult
        // forwards a Facebook result.
        setupFacebook();
        createLayout(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 29 (Q) and above the base context is wrapped with ViewPump; below that, with
        // Calligraphy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    /**
     * colorHex must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException. Below API 21 nothing changes. Clearing the translucent flag and
     * enabling system bar backgrounds lets setStatusBarColor take effect.
     */
    protected void setStatusbarColor(String colorHex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(colorHex));
        }
    }

    /**
     * The onShared methods also create a new manager, so only the most recent one receives results
     * through onActivityResult.
     */
    public void setupFacebook() {
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Needs an action bar set in onCreate; getSupportActionBar returns null when the layout had no
     * toolbar.
     */
    protected void setToolbarShowHome() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setToolbarTitle(String title) {
        if (this.textViewTitle != null) {
            this.textViewTitle.setText(title);
            // The right padding is 64 dp; at density 2.0 that is 128 px.
            this.textViewTitle.setPadding(GetPixelFromDips(0), 0, GetPixelFromDips(64), 0);
        }
    }

    public void setToolbarTitle(String title, boolean showIndicator) {
        if (this.textViewTitle != null) {
            this.textViewTitle.setText(title);
            // showIndicator controls whether the title is visible; the back arrow is always set to
            // ic_back.
            this.textViewTitle.setVisibility(showIndicator ? View.VISIBLE : View.GONE);

            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            toolbar.setBackgroundColor(this.mActivity.getResources().getColor(R.color.primary));
        }
    }

    public void setToolbarTitle(String title, int resource) {
        if (this.textViewTitle != null) {
            this.textViewTitle.setText(title);

            getSupportActionBar().setHomeAsUpIndicator(resource);
            toolbar.setBackgroundColor(this.mActivity.getResources().getColor(R.color.primary));
        }
    }

    public void setToolbarTitle(String title, boolean showIndicator, boolean setMargin) {
        if (this.textViewTitle != null) {
            this.textViewTitle.setText(title);
            this.textViewTitle.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
            // setMargin true shows ic_back with padding 0/50 dp. setMargin false sets a
            // transparent indicator and pads the title 40 dp on the left instead.
            if (setMargin) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
                this.textViewTitle.setPadding(GetPixelFromDips(0), 0, GetPixelFromDips(50), 0);
            } else {
                getSupportActionBar().setHomeAsUpIndicator(android.R.color.transparent);
                this.textViewTitle.setPadding(GetPixelFromDips(40), 0, GetPixelFromDips(50), 0);
            }

            toolbar.setBackgroundColor(this.mActivity.getResources().getColor(R.color.primary));
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive input; 49 dips at
     * density 3.0 gives 147.5, which becomes 147.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension; when the identifier is not found it
        // returns 0 and so does this method.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back; the item still goes on to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showToast(final String title) {
        // Posting to gHandler lets callers on background threads raise the toast on the handler's
        // thread. It uses the application context.
        this.gHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getApplicationContext(), title, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * Issues a GET to the profile URL with the stored token. On success it parses the body into
     * ProfileModel, copies its fields into UserLogin, and then calls the listener if one was
     * given.
     */
    public void loadDataProfile(CallbackProfile listener) {
        String url = UrlModel.getUrlProfile();

        new HttpRequest.Builder().with(this.mActivity).load(url).tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity)).callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers header, String responseBody) {
                ProfileModel model = new Gson().fromJson(responseBody, ProfileModel.class);
                UserLogin.SetAddress(getApplicationContext(), model.getAddress());
                UserLogin.SetFirstName(getApplicationContext(), model.getFirstName());
                UserLogin.SetLastName(getApplicationContext(), model.getLastName());
                UserLogin.SetUserType(getApplicationContext(), model.getUserType());
                UserLogin.SetDisplayName(getApplicationContext(), model.getDisplayName());
                UserLogin.SetGender(getApplicationContext(), model.getGender());
                UserLogin.SetAddress(getApplicationContext(), model.getAddress());
                UserLogin.SetIsNotificationOn(getApplicationContext(), model.isNotificationEnable());

                if (listener != null) {
                    listener.onProfile(model);
                }
            }

            @Override
            public void failure(String url, int statusCode, Headers header, String responseBody) {
                super.failure(url, statusCode, header, responseBody);

                // An error message is shown only when the status code is non-zero, a body exists
                // and a non-empty token is stored.
                if (statusCode != 0) {
                    if (responseBody != null) {
                        if (UserLogin.GetTokenBuzzeBees(mActivity) != null && !UserLogin.GetTokenBuzzeBees(mActivity).equals("")) {
                            ErrorUtils.showErrorMessage(mActivity, responseBody);
                            Logg.i(responseBody);
                        }
                    }
                }
            }
        }).build();
    }

    /**
     * Builds the profile image URL from the stored token; it needs no view state, hence static.
     */
    public static String getImageProfile(Activity activity) {
        return UrlModel.getImageProfile(UserLogin.GetTokenBuzzeBees(activity));
    }

    /**
     * On API 16 and above the enter transition runs only when isAnimation is true; below API 16 it
     * always runs.
     */
    protected void showWindowAnimation(boolean isAnimation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (isAnimation)
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        } else {
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        }
    }

    public void setIndividualTxtPoint() {
        if (txtPoint != null)
            txtPoint.setText(getString(R.string.dashboard_mypoints));
    }

    /**
     * Skips the request when no token is stored. On success it stores the points and passes the
     * raw body to the listener, without touching any views.
     */
    public void reloadPoint(CallbackPoints listener) {
        String token = UserLogin.GetTokenBuzzeBees(this.mActivity);

        if (token != null && !token.equals("")) {
            String url = UrlModel.getUrlPoint();

            new HttpRequest.Builder().with(this.mActivity).load(url).tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String url, int statusCode, Headers header, String responseBody) {
                            PointModel model = new Gson().fromJson(responseBody, PointModel.class);
                            UserLogin.SetPoints(mActivity, model.getPoints());

                            if (listener != null) {
                                listener.onPointSuccess(responseBody);
                            }
                        }
                    }).build();
        }
    }

    public boolean isConnectInternet() {
        ConnectionDetector cd = new ConnectionDetector(this.mActivity);
        return cd.isConnectingToInternet();
    }

    /**
     * txtPoint is hidden first and shown again only when a response arrives and isHidePoint is
     * false. Each character of the point value becomes one digit image: 1250 points gives "1250"
     * and four views drawn with ic_digit_1, ic_digit_2, ic_digit_5 and ic_digit_0.
     */
    public void getPoints(boolean showLogo) {
        if (this.layoutPoint == null && this.txtPoint == null)
            return;

        this.txtPoint.setVisibility(View.GONE);

        String token = UserLogin.GetTokenBuzzeBees(this.mActivity);

        if (token != null && !token.equals("")) {
            String url = UrlModel.getUrlPoint();
            new HttpRequest.Builder().with(this.mActivity).load(url).tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String url, int statusCode, Headers header, String responseBody) {
                            PointModel model = new Gson().fromJson(responseBody, PointModel.class);
                            if (!isHidePoint) {
                                layoutPoint.setVisibility(View.VISIBLE);
                                txtPoint.setVisibility(View.VISIBLE);

                                // Clears the previous digits so repeated refreshes from onResume
                                // and EventPoint do not append a second copy.
                                layoutAddViewPoint.removeAllViews();
                                UserLogin.SetPoints(mActivity, model.getPoints());
                                // Reads the value back from UserLogin just after storing it and
                                // formats it with MarketPlaceDetailFragment.formatter.
                                textViewUsePoint.setText(getString(R.string.toolbar_my_point) + " " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));
                                boolean isPoint = false;
                                // One digit image per character of the point value
                                for (int i = 0; i < String.valueOf(model.getPoints()).length(); i++) {
                                    // isPoint becomes true only for a value above zero; 0 points
                                    // yields a single ic_digit_0 view and leaves isPoint false.
                                    if (model.getPoints() > 0) {
                                        isPoint = true;
                                    }
                                    View view = LayoutInflater.from(mActivity).inflate(R.layout.toolbar_image_point, null);
                                    ViewHolderPoint holder = new ViewHolderPoint(view);
                                    holder.onBind(drawablePoint[Integer.parseInt(String.valueOf("" + String.valueOf(model.getPoints()).charAt(i)))]);
                                    layoutAddViewPoint.addView(view);
                                }

                                if (!isPoint) {
                                    // With zero points the label loses every capital S; a label
                                    // "POINTS" would read "POINT".
                                    txtPoint.setText(getString(R.string.toolbar_my_point).replace("S", ""));
                                }
                            }

                        }
                    }).build();
        }
    }

    /**
     * Non-static inner class holding one digit image; its image view is filled by the matching
     * _ViewBinding class.
     */
    class ViewHolderPoint {

        @BindView(R.id.image_point)
        ImageView imagePoint;

        ViewHolderPoint(View view) {
            ButterKnife.bind(this, view);

        }

        /**
         * Takes a drawable resource id, normally one entry of drawablePoint.
         */
        public void onBind(Integer integer) {
            imagePoint.setImageResource(integer);
        }
    }

    /**
     * Index equals the digit value, so entry i must be the image for digit i, from 0 to 9.
     */
    private final Integer[] drawablePoint = {
            R.drawable.ic_digit_0,
            R.drawable.ic_digit_1,
            R.drawable.ic_digit_2,
            R.drawable.ic_digit_3,
            R.drawable.ic_digit_4,
            R.drawable.ic_digit_5,
            R.drawable.ic_digit_6,
            R.drawable.ic_digit_7,
            R.drawable.ic_digit_8,
            R.drawable.ic_digit_9,
    };

    /**
     * Empty here; subclasses override it to react to progress changes.
     */
    public void setProgressVisibility(int visible) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the exit transition when the screen pauses.
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_leave_right);

        // Records the pause and the current class with Buzzebees; onResume records the resume for
        // the same class.
        Buzzebees.activityPaused();
        Buzzebees.setCls(getClass());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * One shared listener that picks a branch by comparing the clicked view with the toolbar
     * fields. It is attached to layoutPoint in onCreate, layoutNotification in setBtnNotification,
     * layoutBasket in setBtnBasket and layoutBasketRight in setBasketRightVisibility.
     */
    View.OnClickListener clickToolbar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Opens a popup anchored to the notification icon and binds it with the list as it
            // stands. loadNotification then refreshes only the count, because it assigns a new
            // list to the field and the open popup keeps the old one.
            if (view == layoutNotification) {
                boolean isMain = mActivity instanceof MainActivity;

                View layout = LayoutInflater.from(mActivity).inflate(R.layout.fragment_notification, null);
                EasyDialog dialogNoti = new EasyDialog(mActivity)
                        .setLayout(layout)
                        .setBackgroundColor(Color.parseColor("#fdfdfe"))
                        .setLocationByAttachedView(layoutNotification)
                        .setGravity(1)
                        .setAnimationTranslationShow(1, 800, -600, 100, -50, 50, -20)
                        .setAnimationAlphaShow(300, 0.3f, 1.0f)
                        .setAnimationTranslationDismiss(1, 500, -50, 50)
                        .setAnimationAlphaDismiss(300, 1.0f, 0.0f)
                        .setTouchOutsideDismiss(true)
                        .setMarginLeftAndRight(16, 16)
                        .setMatchParent(false)
                        .setCancelable(true)
                        .setOutsideColor(Color.parseColor("#30151515"));
                dialogNoti.show();
                ViewHolderNotification holder = new ViewHolderNotification(layout, mActivity, notifications, dialogNoti);
                holder.onBind();

                loadNotification();
            } else if (view == btnBasket || view == layoutBasketRight || view == layoutBasket) {
                boolean isMain = mActivity instanceof MainActivity;

                // Builds the basket URL from the buy-point token and opens it in
                // WebViewBuyProductActivity through the "url" extra.
                String token = UserLogin.GetTokenBuzzeBeesForBuyPoint(BaseAppCompatActivity.this.mActivity);
                String url = UrlModel.getUrlBasketToolbar(token);
                Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (view == layoutPoint) {
                // A point-bar tap opens SettingActivity with isPoint set to true.
                Intent intent = new Intent(mActivity, SettingActivity.class);
                intent.putExtra("isPoint", true);
                startActivity(intent);

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Constants are initialised again on every resume, not only in onCreate.
        AppSetting.initialConstant(this.mActivity, variants);

        Buzzebees.activityResumed();
        Buzzebees.setCls(getClass());
        // The badge is redrawn from the stored count on resume; a fresh server count is fetched
        // only when isMainActivity is true.
        boolean isShowNotiBadge = UserLogin.GetNotificationUnReadCount(this.mActivity) != 0;
        setBadgeNotification(UserLogin.GetNotificationUnReadCount(this.mActivity), isShowNotiBadge);

        if (isMainActivity)
            loadNotification();

        getPoints(false);
        // The banner check runs 500 ms later on gHandler. The banner shows only while the stored
        // flag is true, and tapping either the banner or the close icon clears the flag so it does
        // not come back. imgClose is used without a null check, so a layout with
        // content_new_feature needs img_close as well.
        gHandler.postDelayed(() -> {
            if (contentNewFeature != null) {
                if (UserLogin.GetIsShowNewFeatureFollow(mActivity)) {
                    contentNewFeature.setVisibility(View.VISIBLE);
                    contentNewFeature.setOnClickListener(v -> {
                        UserLogin.SetIsShowNewFeatureFollow(mActivity, false);
                        contentNewFeature.setVisibility(View.GONE);
                        Intent intent = new Intent(mActivity, FollowingActivity.class);
                        // The extra "InterestSummaryFragment:Following" set to true is passed
                        // along to FollowingActivity.
                        intent.putExtra("InterestSummaryFragment:Following", true);
                        startActivity(intent);
                    });
                    imgClose.setOnClickListener(v -> {
                        UserLogin.SetIsShowNewFeatureFollow(mActivity, false);
                        contentNewFeature.setVisibility(View.GONE);
                    });
                } else {
                    contentNewFeature.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this the activity receives no more bus
        // events.
        BusProvider.getInstance().unregister(this);

        if (this.httpRequest != null) {
            this.httpRequest.disconnect();
        }
    }

    /**
     * Otto calls this for each EventCallPoint posted while the activity is registered. Points are
     * reloaded only when isCall is true; a null event is ignored.
     */
    @Subscribe
    public void EventPoint(EventCallPoint point) {
        if (point != null) {
            if (point.isCall()) {
                getPoints(false);
            }
        }
    }

    public void setVisibleToolbar(boolean isVisible) {
        if (this.toolbar != null) {
            this.toolbar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBtnNotification(boolean isEnable) {
        // Only btnNotification is checked, so a layout that has it must also contain
        // layout_notification and text_notification.
        if (this.btnNotification == null) return;

        this.layoutNotification.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        this.btnNotification.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        this.textNotification.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        // The click listener is attached even while the views are hidden, so showing them later
        // needs no further setup.
        this.layoutNotification.setOnClickListener(this.clickToolbar);
    }

    /**
     * The app icon badge always takes the stored unread count, whatever value is passed. The text
     * badge shows value, but only when isEnable is true and the user's badge setting is on; for
     * example, value 3 with the setting off sets the text to "3" but hides it.
     */
    public void setBadgeNotification(int value, boolean isEnable) {
        if (this.textNotification == null) return;

        boolean isEn = (!UserLogin.GetNotificationBadge(getApplicationContext())) ? false : isEnable;
        AppIconNotiUtil.setBadge(this.mActivity, UserLogin.GetNotificationUnReadCount(this.mActivity));
        this.textNotification.setText(String.valueOf(value));
        this.textNotification.invalidate();
        this.textNotification.setVisibility(isEn ? View.VISIBLE : View.GONE);
    }

    public void setBtnBasket(boolean isEnable, int count) {
        // Needs both btnBasket and layoutBasket; txtBasketCount is then used unchecked.
        if (this.btnBasket == null) return;

        if (this.layoutBasket == null) return;

        this.layoutBasket.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        this.txtBasketCount.setVisibility(View.VISIBLE);
        // A count of 0 hides the number with GONE; any other count shows it, so 3 shows "3".
        if (count == 0) {
            this.txtBasketCount.setVisibility(View.GONE);
        }
        this.txtBasketCount.setText(String.valueOf(count));
        this.layoutBasket.setOnClickListener(this.clickToolbar);
    }

    public RelativeLayout getLayoutBasket() {
        if (this.layoutBasket != null)
            return this.layoutBasket;

        return null;
    }

    /**
     * When isSetCount is true the container keeps its current visibility and only the count
     * changes. A count of 0 uses INVISIBLE, so the badge keeps its space, unlike the GONE used in
     * setBtnBasket.
     */
    public void setBasketRightVisibility(boolean isEnable, int count, boolean isSetCount) {
        if (this.layoutBasketRight == null) return;
        if (this.txtBasketRightCount == null) return;

        if (!isSetCount) {
            this.layoutBasketRight.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        }

        if (count == 0) {
            this.txtBasketRightCount.setVisibility(View.INVISIBLE);
        } else {
            this.txtBasketRightCount.setVisibility(View.VISIBLE);
        }

        this.txtBasketRightCount.setText(String.valueOf(count));
        this.layoutBasketRight.setOnClickListener(this.clickToolbar);
    }

    /**
     * POSTs to api/noti/read with ids appended as given to the query string; the request is
     * skipped when the stored token is empty and the response is only logged.
     */
    private void setBuzzebeesNoificationUnread(String ids) {
        String token = UserLogin.GetTokenBuzzeBees(getApplicationContext());

        if (!token.equals("")) {
            String url = AppSetting.API_URL_BUZZEBEES + "api/noti/read?ids=" + ids;

            new HttpRequest.Builder().with(this.mActivity).load(url).method(HttpRequest.HttpMethod.POST).tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                    .callback(new ResponseListener() {

                        @Override
                        public void successfully(String url, int statusCode, Headers header, String responseBody) {
                            Logg.d("setBuzzebeesNoificationUnread code:= " + statusCode + "result:= " + responseBody);
                        }

                        @Override
                        public void failure(String url, int statusCode, Headers header, String error) {
                            super.failure(url, statusCode, header, error);
                            Logg.w("setBuzzebeesNoificationUnread code:= " + statusCode + "result:= " + error);
                        }
                    }).build();
        }
    }

    public void hideArrowNotification(boolean isHide) {
        // Needs a layout with image_notification_arrow; the field is used without a null check.
        this.imageNotificationArrow.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts the entries whose isIsRead is false, stores that count and redraws the badge. Five
     * entries with two read give 3 and a badge showing "3"; an empty or null response gives 0 and
     * hides the badge.
     */
    public void loadNotification() {
        new HttpRequest.Builder().with(this.mActivity).load(UrlModel.getUrlNotification()).cache().tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers header, String responseBody) {

                        Type listType = new TypeToken<List<ToolbarNotificationModel>>() {
                        }.getType();
                        notifications = new Gson().fromJson(responseBody, listType);

                        int unreadNoti = 0;
                        if (notifications != null && notifications.size() > 0) {
                            for (int i = 0; i < notifications.size(); i++) {
                                if (!notifications.get(i).isIsRead()) {
                                    unreadNoti += 1;
                                }
                            }
                        }

                        UserLogin.SetNotificationUnReadCount(mActivity, unreadNoti);
                        setBadgeNotification(UserLogin.GetNotificationUnReadCount(mActivity), UserLogin.GetNotificationUnReadCount(mActivity) != 0);
                    }
                }).build();
    }

    /**
     * Acts only when a Facebook profile and access token both exist. Without publish_actions it
     * starts a login that asks for that permission and shares nothing, so the user has to share
     * again afterwards. The local shareDialog hides the field of the same name.
     */
    public void onShared(String imageProduct, String title, String description, boolean isUrl) {
        callbackManager = CallbackManager.Factory.create();

        ShareDialog shareDialog = null;
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        ShareLinkContent content = null;
        if (profile != null && accessToken != null) {
            if (accessToken.getPermissions().contains("publish_actions")) {
                // With isUrl true, imageProduct serves as the campaign id in both the content URL
                // and the image URL. Otherwise title becomes the content URL and imageProduct the
                // image URL.
                if (isUrl) {

                    content = new ShareLinkContent.Builder()
                            .setContentTitle(title)
                            .setContentDescription(description)
                            .setContentUrl(Uri.parse(AppSetting.API_URL_BUZZEBEES + "/og/campaign/" + imageProduct + "?appId=" + AppSetting.APP_ID_FACEBOOK))
                            .setImageUrl(Uri.parse(AppSetting.API_URL_BZBS_BLOB + "campaigns/" + imageProduct))
                            .build();
                } else {
                    content = new ShareLinkContent.Builder()
                            .setContentTitle(title)
                            .setContentDescription(description)
                            .setContentUrl(Uri.parse(title))
                            .setImageUrl(Uri.parse(imageProduct))
                            .build();
                }
                shareDialog = new ShareDialog(this.mActivity);
                shareDialog.show(content);
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        // Points are claimed only when Facebook returns a post id.
                        if (result.getPostId() != null) {

                            onSharedSuccess(result.getPostId());

                        }

                    }

                    @Override
                    public void onCancel() {

                        Toast toast = Toast.makeText(mActivity, "Share Cancelled", Toast.LENGTH_SHORT);
                        toast.show();

                    }

                    @Override
                    public void onError(FacebookException error) {

                        Toast toast = Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        Logg.e("Share: " + error.getMessage());
                        error.printStackTrace();

                    }
                });
            } else {
                List permissionNeeds = Arrays.asList("publish_actions");
                // We need permissions now.
                LoginManager.getInstance().logInWithPublishPermissions(this, permissionNeeds);
            }
        }
    }

    /**
     * Checks the connection first and shows a blur alert when offline. The callback is registered
     * before show, and its results are only logged, so this variant never calls onSharedSuccess.
     */
    public void onShared(String url, String title, String description, String imageUrl, String shareUrl) {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this.mActivity);

        if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
            DialogUtils.getAlertBlurDialog(this.mActivity, "", getString(R.string.dialog_btn_close),
                    getString(R.string.app_name), getString(R.string.message_error_connection), "");
        } else {

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentTitle(title)
                    .setContentDescription(description)
                    .setImageUrl(Uri.parse(imageUrl))
                    .setContentUrl(Uri.parse(shareUrl))
                    .build();

            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                }

                @Override
                public void onCancel() {
                    Logg.d("shareDialog:= onCancel");
                }

                @Override
                public void onError(FacebookException error) {
                    Logg.d("shareDialog:= onError");
                }
            });

            shareDialog.show(content);
        }
    }

    public void onSharedSuccess(String postId) {
        // The share URL combines the stored user id with the Facebook post id.
        String SHARE_ITEM = UrlModel.getUrlShare(UserLogin.GetUserId(getApplicationContext()), (postId));
        HttpParams params = new HttpParams();
        params.addPart("type", "content");
        // Assigning the field means onDestroy disconnects this share request.
        this.httpRequest = new HttpRequest.Builder().with(this.mActivity)
                .load(SHARE_ITEM)
                .params(params)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity))
                .callback(new ResponseListener() {

                    @Override
                    public void successfully(String url, int statusCode, Headers header, String responseBody) {
                        // Any failure while parsing or reading the reward, such as a missing
                        // buzzebees section, is caught and printed, so no points animation plays.
                        try {
                            SharePointMarketModel model = new Gson().fromJson(responseBody, SharePointMarketModel.class);
                            PointsBlinkToast.showAnimation(mActivity, model.getBuzzebees().getPoints());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers header, String error) {
                        super.failure(url, statusCode, header, error);
                        Logg.i("onFailureShare:= statusCode:= " + statusCode + ", responseBody:= " + error);
                    }
                });
        this.httpRequest.build();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // callbackManager is set in onCreate by setupFacebook, so it is never null here.
        this.callbackManager.onActivityResult(requestCode, responseCode, data);
    }

    protected void hideLayoutPoint(boolean isHide) {
        if (this.layoutPoint != null) {
            // isHidePoint changes only when the layout has a point bar, so on other screens
            // getPoints still updates.
            isHidePoint = isHide;
            this.layoutPoint.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * On success both baskets take the server count and UserLogin stores it; on failure both reset
     * to 0. Because isSetCount is true, isVisibleRight never changes the right container's
     * visibility here.
     */
    public void callCountCart(boolean isVisibleAll, boolean isVisibleRight) {
        String url = UrlModel.getUrlCountCart();

        new HttpRequest.Builder().with(this.mActivity).load(url).tokenHeader(UserLogin.GetTokenBuzzeBees(this.mActivity)).callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers header, String responseBody) {
                AddCartModel model = new Gson().fromJson(responseBody, AddCartModel.class);
                setBtnBasket(isVisibleAll, model.getCart_count());
                setBasketRightVisibility(isVisibleRight, model.getCart_count(), true);
                UserLogin.SetShoppingBasketCount(mActivity, model.getCart_count());
            }

            @Override
            public void failure(String url, int statusCode, Headers header, String error) {
                super.failure(url, statusCode, header, error);
                setBtnBasket(isVisibleAll, 0);
                setBasketRightVisibility(isVisibleRight, 0, true);
                UserLogin.SetShoppingBasketCount(mActivity, 0);
            }
        }).build();
    }

    public void getDialog(boolean isShow) {
        // Shorthand that keeps the dialog cancelable.
        getDialog(isShow, true);
    }

    public void getDialog(boolean isShow, boolean cancelable) {
        // One progress dialog is created lazily and reused by every later call.
        if (this.dialog == null) {
            this.dialog = com.pelleren.libs.dialog.DialogUtils.getDialogProgress(this.mActivity);
        }

        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(cancelable);

        // Errors from show or dismiss are swallowed, for example when the window is no longer
        // attached.
        try {
            if (isShow) {
                this.dialog.show();
            } else {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public boolean isTablet(Context context) {
        // True for the large and xlarge screen size buckets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void onAccessGPS() {
        // Asks for both coarse and fine location; nothing happens unless both are granted.
        new RxPermissionUtils.Builder().with(this.mActivity).permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).callback(new AddOnPermissions() {
            @Override
            public void isGranted(boolean isAccepted) {
                super.isGranted(isAccepted);
                if (isAccepted) {
                    LocationManager lm = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = false;
                    boolean network_enabled = false;
                    // An exception from isProviderEnabled leaves that provider counted as
                    // disabled.
                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                    }
                    try {
                        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ex) {
                    }

                    // The prompt appears only when both providers are off and the user has not
                    // answered it before. Either answer sets the flag, so it is shown once.
                    if (!gps_enabled && !network_enabled && !UserLogin.GetIsAcceptsGPS(mActivity)) {
                        DialogUtils.getAlertBlurMessageDialog(mActivity,
                                mActivity.getString(R.string.msg_yes), getString(R.string.msg_no),
                                getString(R.string.location_gps_not_found_title), getString(R.string.location_gps_not_found_message), "", new CallbackDialog() {
                                    @Override
                                    public void onAccept(String value) {
                                        // Accepting opens the system location settings screen.
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        mActivity.startActivity(intent);
                                        UserLogin.SetIsAcceptsGPS(mActivity, true);
                                    }

                                    @Override
                                    public void onCancel() {
                                        UserLogin.SetIsAcceptsGPS(mActivity, true);
                                    }
                                }, 1);
                    }
                }
            }
        }).build();
    }

    /**
     * Location Listener
     */
    LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Each fix overwrites both coordinates; the other listener callbacks do nothing.
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
