/*
 * Runs the launch screen: it stores the current FCM token, applies the saved language, makes the
 * status bar transparent, reads the advertising id on a background thread and refreshes the icon
 * badge. One second later it either goes straight into the dashboard flow, when both stored tokens
 * exist, or it checks connectivity, asks for READ_PHONE_STATE, stores the device id and logs in
 * first. The dashboard flow is a chain driven by stored flags: the intro screen, then the
 * following screen, then MainActivity, with each of the first two launched for a result that
 * re-enters intentDashboard. Reaching MainActivity forwards the launch extras, starts the
 * intro-dashboard request and finishes the splash.
 */
package com.evrelio.of.deb.whatsalethailand;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackAuthLogin;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.activity.IntroDashboardActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.util.AdvertisingIdClient;
import com.evrelio.of.deb.whatsalethailand.util.AppIconNotiUtil;
import com.evrelio.of.deb.whatsalethailand.util.AuthLoginAction;
import com.evrelio.of.deb.whatsalethailand.util.DeviceHelper;
import com.evrelio.of.deb.whatsalethailand.util.FacebookGetKeyHash;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;
import com.evrelio.of.deb.whatsalethailand.util.NewFunctionsUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

public class SplashActivity extends BaseAppCompatActivity {
    /**
     * Filled by SplashActivity_ViewBinding from the layout, so these fields are null before
     * binding runs and after unbind.
     */
    @BindView(R.id.img_logo_splash)
    ImageView imgLogoSplash;
    @BindView(R.id.contentLogin)
    LinearLayout contentLogin;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    private static String LOGCAT = SplashActivity.class.getName();

    /**
     * Request codes matched in onActivityResult; a result with either one re-runs intentDashboard
     * to pick the next screen.
     */
    public static final int REQUEST_INTEREST = 9908;
    public static final int REQUEST_TUTORIAL = 9901;
    LoginFacebookModel loginFacebookModel;
    public static final String BUNDLE_KEY_BADGE = "BundleBadge";

    @Override
    public int getLayoutResource() {
        mSplash = true;
        return R.layout.activity_splash;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        // The token is stored before the brought-to-front check below, so it is saved even when
        // this launch finishes at once.
        String token = FirebaseInstanceId.getInstance().getToken();
        UserLogin.SetFCM_ID(Buzzebees.mContext, token);

        LanguageSetting.SetLanguage(getApplicationContext());
        // When the system brings an existing task forward, this splash finishes at once instead of
        // restarting the login and navigation flow over screens that are already open.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Status bar setup by API level: on 19 and 20 the translucent flag lets content draw under
        // the bar, from 19 the layout extends behind it, and from 21 the flag is cleared again
        // because setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //Get Advertising ID
        new Thread(() -> {
            // The lookup runs on its own thread, so createLayout does not wait for it; if it
            // throws, the stack trace is printed and the stored ads id is not updated.
            try {
                AdvertisingIdClient.AdvertisingIdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                UserLogin.SetAdsId(getApplicationContext(), adInfo.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        try {
            // The badge is refreshed from the stored unread count only when the notification-badge
            // setting is on; any failure is printed and ignored.
            if (UserLogin.GetNotificationBadge(getApplicationContext())) {
                AppIconNotiUtil.setBadge(mActivity, UserLogin.GetNotificationUnReadCount(mActivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.evrelio.of.deb.whatsalethailand", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest mdg = MessageDigest.getInstance("SHA");
                mdg.update(signature.toByteArray());
                String key = new String(Base64.encode(mdg.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("name not found " + e.toString());
        } catch (NoSuchAlgorithmException e) {
            Logg.e("no such an algorithm " + e.toString());
        } catch (Exception e) {
            Logg.e("exception " + e.toString());
        }

        FacebookGetKeyHash.printKeyHash(mActivity);
        // The skip button and the login panel stay hidden because login happens automatically in
        // the delayed task below.
        btnSkip.setVisibility(View.GONE);
        contentLogin.setVisibility(View.GONE);
        loadDataProfile(null);
        // After a one-second delay on gHandler, login is skipped only when both the BuzzeBees
        // token and the wallet token are non-null; if either is missing, the login path runs.
        gHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ValidateUtils.notNull(UserLogin.GetTokenBuzzeBees(mActivity))
                        && ValidateUtils.notNull(UserLogin.getWalletToken(mActivity))) {
                    intentDashboard();
                } else {
                    // run new login function
                    if (!isConnectInternet()) {
                        // Without a connection an alert is shown and the task returns, leaving the
                        // splash open without entering the login path.
                        DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "", getString(R.string.result_internet_connection_error_message), "");
                        return;
                    }
                    NewFunctionsUtil.setNewFunctionMoreOnNewVersion(mActivity);
                    AppSetting.ACCOUNT_USER = 1;
                    new RxPermissionUtils.Builder()
                            .with(mActivity)
                            .denyPermission("Please allow permission -> [Setting]")
                            .permissions(Manifest.permission.READ_PHONE_STATE)
                            .callback(new AddOnPermissions() {
                                @Override
                                public void isGranted(boolean isGranted) {
                                    super.isGranted(isGranted);
                                    if (isGranted) {
                                        // The Android id is read only after READ_PHONE_STATE is
                                        // granted, and a null id is replaced by an empty string
                                        // before it is stored.
                                        String deviceId = new DeviceHelper(mActivity).getAndroidID();
                                        if (deviceId == null) {
                                            deviceId = "";
                                        }
                                        UserLogin.SetDeviceHelper(mActivity, deviceId);
                                        AppSetting.ACCOUNT_USER = 1;
                                        // On login success the dashboard chain starts;
                                        // intentDashboard switches to the UI thread itself, so
                                        // this callback may arrive on any thread.
                                        new AuthLoginAction().onLoginBzbs(mActivity, new CallbackAuthLogin() {
                                            @Override
                                            public void onLoginSuccess(String json, LoginFacebookModel model) {
                                                intentDashboard();
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String errorMessage) {

                                            }
                                        });
                                    } else {
                                        // Denying the permission closes the splash without logging
                                        // in.
                                        finish();
                                    }
                                }
                            }).build();
                }
            }
        }, 1000);
    }

    protected void loadIntroDashboard() {
        // Fetches the intro-dashboard list with caching on; the intro page opens only when the
        // list has at least one entry and the promotion interval has passed.
        String url = UrlModel.getIntroDashboard();
        httpRequest = new HttpRequest.Builder();
        httpRequest.with(mActivity).load(url).cache(true).callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers headers, String body) {
                List<DashboardModel> list = new Gson().fromJson(body, new TypeToken<List<DashboardModel>>() {
                }.getType());
                // The order of the && matters: isDisplayPromotion stores a new display time and is
                // reached only when the list is non-empty, so an empty list never uses up the
                // interval.
                if (list.size() > 0 && isDisplayPromotion()) {
                    startActivity(IntroDashboardActivity.createIntent(mActivity));
                }
            }

            @Override
            public void failure(String url, int statusCode, Headers headers, String errorString) {
                super.failure(url, statusCode, headers, errorString);
            }
        }).build();
    }

    /**
     * Returns true when the last display is older than the configured number of days, and records
     * now as the new display time. With 3 days and a last display 4 days ago, lastDateDisplay <
     * now - 3 days holds and the result is true; a display 2 days ago gives false. With 0 days any
     * earlier time passes.
     */
    private boolean isDisplayPromotion() {
        long lastDateDisplay = UserLogin.GetLastDisplayPromotion(mActivity);
        int days = UserLogin.GetPromotionPageTime(mActivity);
        long l = System.currentTimeMillis();
        Logg.d("isDisplayPromotion() called " + lastDateDisplay + " < " + l + " - " + TimeUnit.DAYS.toMillis(days));
        if (lastDateDisplay < System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) {
            UserLogin.SetLastDisplayPromotion(mActivity, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TUTORIAL || requestCode == REQUEST_INTEREST) {
            intentDashboard();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Steps through intro, following and main in that order based on stored flags, and posts to
     * the UI thread because its callers include the login callback.
     */
    private void intentDashboard() {
        runOnUiThread(() -> {
            if (!UserLogin.GetIsPlayingIntro(mActivity)) {
                startActivityForResult(new Intent(SplashActivity.this, IntroActivity.class), REQUEST_TUTORIAL);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (!UserLogin.GetIsFollowing(mActivity)) {
                // The following flag is set before the screen is launched, so this branch is not
                // taken on later passes even if the user leaves that screen early.
                UserLogin.SetIsFollowing(mActivity, true);
                startActivityForResult(new Intent(SplashActivity.this, FollowingActivity.class), REQUEST_INTEREST);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                intentMain();
            }
        });
    }

    private void intentMain() {
        // Extras from the intent that launched the splash are copied onto the MainActivity intent;
        // when there are none, MainActivity starts without extras.
        Bundle bundleFromNoti = getIntent().getExtras();
        Intent intent = new Intent(mActivity, MainActivity.class);
        if (bundleFromNoti != null) {
            intent.putExtras(bundleFromNoti);
        }
        startActivity(intent);
        // The intro-dashboard request is started before finish, and overridePendingTransition(0,
        // 0) after finish removes the animation from the switch to MainActivity.
        loadIntroDashboard();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        httpRequest.disconnect();
    }

    private void setTranslucentStatusFlag(boolean on) {
        // Sets or clears only the FLAG_TRANSLUCENT_STATUS bit, keeping every other window flag,
        // then calls setAttributes so the window applies the changed parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }
}
