/*
 * Shows a redemption code as serial text, a CODE_128 barcode or a QR code inside a blurred dialog,
 * with a live countdown until the code expires. newInstance writes the campaign data into static
 * fields and puts the blur settings and a JSON payload into the argument Bundle. onAttach reads
 * that Bundle back and parses the JSON into a code type and a redeem date. onCreateDialog then
 * raises the screen brightness, inflates the layout and calls setUIDialog, which fills the views,
 * renders both codes, chooses the first view, starts a worker thread for the countdown and wires
 * the three switch buttons. onDismiss stops that thread through gIsFinish and restores the
 * brightness; because the campaign fields are static, every instance shows what the latest
 * newInstance call stored.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;
import com.evrelio.of.deb.whatsalethailand.util.zxing.QRCodeEncoder;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowCodeBlurDialog extends BlurDialogFragment {

    /**
     * Keys that newInstance writes and onAttach reads back, so a key must be renamed in both
     * places at once.
     */
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    /**
     * Key for the marketplace or purchase JSON string that onAttach parses to get the code type.
     */
    private static final String BUNDLE_KEY_DATA = "bundle_key_data";

    /**
     * These four fields copy the Bundle values in onAttach and are handed to the blur base class
     * by the overrides at the end of the file.
     */
    private boolean mDebug;
    private boolean mDimming;
    private float mDownScaleFactor;
    private int mRadius;

    String TAG = ShowCodeBlurDialog.class.getName();

    /**
     * Stop flag for the countdown thread. The thread resets it to false when it starts and sets it
     * to true on expiry, and onDismiss sets it to true so the loop ends within one tick.
     */
    public static boolean gIsFinish = false;
    /**
     * Written by newInstance and again by onAttach. The countdown loop runs only while it is
     * non-null, and onCreateDialog gives up without it.
     */
    private static Activity activity = null;
    /**
     * Campaign values live only in these statics, so each newInstance call overwrites them for
     * every instance.
     */
    private static int pIntID = 0;
    private static String pStrName;
    private static String pStrPrivilegeMessage = null;
    private static String pStrAgencyName;
    private static Long plngExpireIn = null;
    private static String pStrSerial = null;
    /**
     * Both values are in seconds: they are multiplied by 1000 for formatting and compared with
     * Date.getTime()/1000 in the countdown.
     */
    private static long server_time = 0, local_time = 0;
    /**
     * isMarketPlace sets the order in which onAttach tries the JSON models, and isStamp forces the
     * QR view whatever the code type is.
     */
    public static boolean isMarketPlace = false, isStamp = false;

    /**
     * The instance that attached most recently; hideDialog and the close button clear it.
     */
    private static ShowCodeBlurDialog showCodeBlurDialog;

    private String mkpData = null;

    /**
     * Window brightness saved before onCreateDialog forces it to full. A null value means
     * onDismiss has nothing to restore.
     */
    private Float previousBrightness = null;

    /**
     * Dismisses the attached dialog if there is one; in every case the static reference ends up
     * null.
     */
    public static void hideDialog() {
        if (showCodeBlurDialog != null)
            showCodeBlurDialog.dismiss();
        showCodeBlurDialog = null;
    }

    /**
     * Divider views under the three switch buttons. Their visibility marks the selected mode, and
     * each click handler returns early when its own divider is already visible.
     */
    View btnSerialDevide, btnBarCodeDevide, btnQRCodeDevide;
    TextView textViewSwitchSerial, textViewSwitchBarcode, textViewSwitchQRCode;
    /**
     * Barcode setting read from the parsed JSON. It stays null when parsing fails and selects the
     * first view in setUIDialog.
     */
    private String codeType = null;
    /**
     * Expiry text, loaded in onCreateDialog before setUIDialog runs, because both the timer and
     * the already-expired branch display it.
     */
    String strExpire = "";
    /**
     * Redeem time in seconds, taken from PurchaseModel; 0 means none was given, and the current
     * time is shown instead.
     */
    private int redeemDate = 0;

    /**
     * @return an new instance of BlurDialogFragment.
     */
    public static ShowCodeBlurDialog newInstance(Activity in_activity, int pIntID,
                                                 String pStrAgencyName,
                                                 String pStrName,
                                                 Long plngExpireIn,
                                                 String pStrSerial,
                                                 String pStrPrivilegeMessage,
                                                 long server_time, long local_time,
                                                 String mpkJson,
                                                 boolean _isMarketPlace, boolean _isStamp,
                                                 int blurRadius, float downScaleFactor, boolean dimmingEffect,
                                                 boolean debugEffect) {
        // Blur settings and JSON go into the arguments, which the framework restores if it
        // recreates the fragment. The other values go into statics, which keep only the latest
        // call's data.
        ShowCodeBlurDialog ret = new ShowCodeBlurDialog();

        activity = in_activity;
        ShowCodeBlurDialog.pIntID = pIntID;
        ShowCodeBlurDialog.pStrName = pStrName;
        ShowCodeBlurDialog.pStrAgencyName = pStrAgencyName;
        ShowCodeBlurDialog.plngExpireIn = plngExpireIn;
        ShowCodeBlurDialog.pStrSerial = pStrSerial;
        ShowCodeBlurDialog.pStrPrivilegeMessage = pStrPrivilegeMessage;
        ShowCodeBlurDialog.server_time = server_time;
        ShowCodeBlurDialog.local_time = local_time;
        ShowCodeBlurDialog.isMarketPlace = _isMarketPlace;
        ShowCodeBlurDialog.isStamp = _isStamp;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimmingEffect);
        args.putBoolean(BUNDLE_KEY_DEBUG, debugEffect);
        args.putString(BUNDLE_KEY_DATA, mpkJson);

        ret.setArguments(args);
        return ret;
    }

    /**
     * Registers this instance as the current dialog, refreshes the static activity and unpacks the
     * Bundle before any dialog is built.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        showCodeBlurDialog = this;
        ShowCodeBlurDialog.activity = activity;

        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        // The key defaults to an empty string. For that input Gson returns null, getBarcode then
        // throws, and the catch leaves codeType null.
        mkpData = args.getString(BUNDLE_KEY_DATA, "");

        // Marketplace data is tried as MarketPlaceDetailModel first. Only when that throws is
        // PurchaseModel tried, and only that model supplies redeemDate; if both fail, codeType is
        // null.
        if (isMarketPlace) {
            try {
                MarketPlaceDetailModel mkpModel = new Gson().fromJson(mkpData, MarketPlaceDetailModel.class);
                codeType = mkpModel.getBarcode();
            } catch (Exception e) {
                try {
                    PurchaseModel purModel = new Gson().fromJson(mkpData, PurchaseModel.class);
                    codeType = purModel.getBarcode();
                    redeemDate = purModel.getRedeemDate();
                } catch (Exception e2) {
                    codeType = null;
                }
            }
        } else {
            // Non-marketplace data is parsed only as PurchaseModel, and any exception leaves
            // codeType null and redeemDate 0.
            try {
                PurchaseModel purModel = new Gson().fromJson(mkpData, PurchaseModel.class);
                codeType = purModel.getBarcode();
                redeemDate = purModel.getRedeemDate();
            } catch (Exception e) {
                codeType = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a stored activity there is nothing to size or inflate against, so the fragment
        // is dismissed and returns no dialog.
        if (activity == null) {
            dismiss();
            return null;
        }

        // From API 23 this code raises brightness only when the app may write system settings.
        // Otherwise it opens that settings screen for this package and leaves previousBrightness
        // null, so onDismiss restores nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(activity)) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                previousBrightness = lp.screenBrightness;
                // 1f is full window brightness; the saved value is put back in onDismiss.
                lp.screenBrightness = 1f;
                activity.getWindow().setAttributes(lp);
            } else {
                Intent goToSettings = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                goToSettings.setData(Uri.parse("package:" + getActivity().getPackageName()));
                // NEW_TASK lets the settings screen start as its own task rather than on top of
                // this activity's stack.
                goToSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToSettings);
            }
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            previousBrightness = lp.screenBrightness;
            lp.screenBrightness = 1f;
            activity.getWindow().setAttributes(lp);
        }

        // The dialog is built by hand with a borderless style. The view is inflated without a
        // parent, so its sizes are set explicitly below.
        Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_show_code, null, false);
        dialog.setTitle(null);

        strExpire = activity.getString(R.string.purchasing_this_serial_is_expired);

        // The card is the screen size minus 30dp in width and 60dp in height, and the campaign
        // image is two thirds of the card width tall. For example, at a 1080 px screen and density
        // 3, 30dp is 90 px, the card is 990 px wide and the image is 660 px tall.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30.0f), BaseAppCompatActivity.gScreenHeight - GetPixelFromDips(60.0f));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30.0f)) * 2 / 3);
        CardView cardLayout = dialogView.findViewById(R.id.layout_root);
        cardLayout.setLayoutParams(layoutParams);
        Button btn_close = dialogView.findViewById(R.id.btnClose);
        ImageView img_camp = dialogView.findViewById(R.id.imgCampaign);
        img_camp.setLayoutParams(layoutParams1);
        btn_close.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Fonts/kit55p.ttf"));
        // Must run after inflation and after strExpire is set, since it reads both.
        setUIDialog(dialogView);
        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss triggers onDismiss, which stops the countdown and restores brightness,
                // before the static reference is cleared.
                dismiss();
                showCodeBlurDialog = null;
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
        return dialog;
    }

    /**
     * Fills every view of the dialog and renders the serial as both a barcode and a QR code. It
     * then picks the first view from isStamp and codeType, starts or skips the countdown from
     * plngExpireIn, and installs the flip animations for the three switch buttons.
     */
    private void setUIDialog(View v) {
        Logg.i("showDialogSerial|pStrSerial |" + pStrSerial + "|pStrPrivilegeMessage |" + pStrPrivilegeMessage);

        final LinearLayout contentQRCode, contentBarcode, contentQRCodeSwift;
        final ImageView imgBarcode, imgQRcode, imgProcess;
        final TextView tvSerial, tvSerialQRcode, tvSerialBarcode, tvTimeLeft, tvMsg;
        final WebView wvDisplay;
        final TextView tvVersion;

        // Seconds become milliseconds for formatting; both formatted times feed only the log
        // lines.
        String str_server_time = new SimpleDateFormat("dd MMM yyyy HH:mm", LanguageSetting.GetLocale(activity)).format(new Long(server_time * 1000));
        Logg.i("DialogUtil, server_time(" + server_time + ")=" + str_server_time);
        String str_local_time = new SimpleDateFormat("dd MMM yyyy HH:mm", LanguageSetting.GetLocale(activity)).format(new Long(local_time * 1000));
        Logg.i("DialogUtil, local_time(" + local_time + ")=" + str_local_time);

        final ImageView imgCampaign = v.findViewById(R.id.imgCampaign);
        final TextView tvCampaignName = v.findViewById(R.id.tvCampaignName);

        contentQRCodeSwift = v.findViewById(R.id.contentSwiftBarcode);
        tvSerial = v.findViewById(R.id.tvSerial);
        tvSerialBarcode = v.findViewById(R.id.tvSerialBarcode);
        tvSerialQRcode = v.findViewById(R.id.tvSerialQRCode);
        imgBarcode = v.findViewById(R.id.imgBarcode);
        contentBarcode = v.findViewById(R.id.contentBarcode);
        imgQRcode = v.findViewById(R.id.imgQRcode);
        contentQRCode = v.findViewById(R.id.contentQRCode);
        final LinearLayout btnSwithToBarcode = v.findViewById(R.id.btnSwithToBarcode);
        final LinearLayout btnSwithToSerial = v.findViewById(R.id.btnSwithToSerial);
        final LinearLayout btnSwithToQRCode = v.findViewById(R.id.btnSwithToQRCode);
        tvTimeLeft = v.findViewById(R.id.tvTimeLeft);
        tvMsg = v.findViewById(R.id.tvMsg);
        wvDisplay = v.findViewById(R.id.wvDisplay);
        tvVersion = v.findViewById(R.id.tvVersion);

        final TextView tvAgencyName = v.findViewById(R.id.tvAgenCyName);
        final Animation to_miiddle = AnimationUtils.loadAnimation(activity, R.anim.to_middle);
        final Animation from_miiddle = AnimationUtils.loadAnimation(activity, R.anim.from_middle);

        TextView tvShowTime = v.findViewById(R.id.tvShowTimeRedeem);
        final String time;
        // With no redeem date the current time is formatted; otherwise redeemDate is. The two
        // calls differ only in the value and in the second argument.
        if (redeemDate == 0) {
            time = DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, "7", "dd MMM yyyy, HH:mm",
                    LanguageUtils.getLanguage(activity) == LanguageUtils.LANGUAGE.TH);
        } else {
            // Multiplying by 1000L widens to long before the product, so 2,000,000,000 seconds
            // gives 2,000,000,000,000 ms instead of overflowing int.
            time = com.pelleren.libs.utils.DateUtils.getDate(redeemDate * 1000L, "0", "dd MMM yyyy, HH:mm",
                    LanguageUtils.getLanguage(activity) == LanguageUtils.LANGUAGE.TH);
        }
        tvShowTime.setText(activity.getString(R.string.popup_redeem_on) + " " + time);

        imgProcess = v.findViewById(R.id.imgProcess);
        // Starts the looping clock animation shown beside the countdown; it is hidden once the
        // code expires.
        loadImageAnimate(activity, imgProcess);

        // The picture URL is built from the API base URL and the campaign id, and the loader
        // drawable is shown both while loading and on error.
        String strTemp = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + pIntID + "/picture/modifydate=";
        Glide.with(activity)
                .load(strTemp)
                .placeholder(R.drawable.bg_loader_square)
                .error(R.drawable.bg_loader_square)
                .into(imgCampaign);

        tvAgencyName.setText(pStrAgencyName);
        tvCampaignName.setText(pStrName);

        textViewSwitchSerial = v.findViewById(R.id.textViewSwitchSerial);
        textViewSwitchBarcode = v.findViewById(R.id.textViewSwitchBarcode);
        textViewSwitchQRCode = v.findViewById(R.id.textViewSwitchQRCode);
        btnSerialDevide = v.findViewById(R.id.btnSerialDevide);
        btnBarCodeDevide = v.findViewById(R.id.btnBarCodeDevide);
        btnQRCodeDevide = v.findViewById(R.id.btnQRCodeDevide);

        WebSettings webBannerSettings = wvDisplay.getSettings();
        webBannerSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        webBannerSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webBannerSettings.setAllowFileAccess(true);
        webBannerSettings.setAppCacheEnabled(true);
        webBannerSettings.setJavaScriptEnabled(true);
        webBannerSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Without a connection the WebView may use cached content; otherwise the default cache
        // mode applies.
        if (!isNetworkAvailable()) //Check network
        {
            webBannerSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        wvDisplay.setBackgroundColor(Color.TRANSPARENT);
        // Consuming long clicks keeps the text selection and context menu from appearing over the
        // message.
        wvDisplay.setOnLongClickListener(webView -> true);
        wvDisplay.setLongClickable(false);
        wvDisplay.setHapticFeedbackEnabled(false);
        webBannerSettings.setJavaScriptEnabled(true);
        webBannerSettings.setPluginState(WebSettings.PluginState.ON);
        wvDisplay.setWebChromeClient(new WebChromeClient());
        webBannerSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The HTML message is shown with every "<serial>" placeholder replaced by the serial, or
        // by an empty string when the serial is null, and the plain text view is hidden. With no
        // message the WebView is hidden and tvMsg keeps its layout state.
        if (pStrPrivilegeMessage != null && !pStrPrivilegeMessage.equals("")) {
            wvDisplay.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);
            wvDisplay.loadDataWithBaseURL("", pStrPrivilegeMessage.replace("<serial>", pStrSerial != null ? pStrSerial : ""), "text/html", "UTF-8", "");
        } else {
            wvDisplay.setVisibility(View.GONE);
        }

        // The three serial labels are filled only for a non-empty serial; otherwise they keep
        // their layout text.
        if (pStrSerial != null && !pStrSerial.equals("")) {
            tvSerial.setText(pStrSerial);
            tvSerialBarcode.setText(pStrSerial);
            tvSerialQRcode.setText(pStrSerial);
        }

        // Both codes are rendered whatever codeType says, so the user can switch between them
        // later. Each encoding has its own try block, so a failure only logs and leaves that image
        // empty without affecting the other.
        try {
            String barcodeData = pStrSerial;
            String barcodeFormat = "CODE_128";
            // Apart from building the intent, this sets the barcode image to CENTER_CROP for
            // CODE_128.
            Intent intent = genIntentForXZing(barcodeFormat, barcodeData, imgBarcode);

            // Width and height are passed as 500 together with the intent that carries the format
            // and data.
            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(activity, intent,
                    500, false);
            Bitmap bitmap;

            try {
                bitmap = qrCodeEncoder.encodeAsBitmap();
                imgBarcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING (Exception):" + e.getMessage());
        }

        try {
            String barcodeData = pStrSerial;
            String barcodeFormat = "QR_CODE";

            // For QR_CODE the image is set to FIT_CENTER so the square code is not cropped.
            Intent intent = genIntentForXZing(barcodeFormat, barcodeData, imgQRcode);

            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(activity, intent,
                    500, false);
            Bitmap bitmap;
            try {
                bitmap = qrCodeEncoder.encodeAsBitmap();
                imgQRcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING (Exception):" + e.getMessage());
        }

        /* Swift Barcode */
        if (isStamp) {
            // Stamp codes always open on the QR view.
            onShowQRCode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
        } else {
            // codeType is matched ignoring case. Null, empty or unknown values open the serial
            // text, "code_128" opens the barcode and "qr_code" opens the QR code. "none" with a
            // privilege message hides the whole switcher row without calling any show method;
            // without a message it keeps the row and shows the serial.
            if (codeType == null) {
                onShowCode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
            } else if (codeType.equals("")) {
                onShowCode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
            } else if (codeType.toLowerCase().equals("code_128")) {
                onShowBarcode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
            } else if (codeType.toLowerCase().equals("qr_code")) {
                onShowQRCode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
            } else if (codeType.toLowerCase().equals("none")) {
                if (pStrPrivilegeMessage != null && !pStrPrivilegeMessage.equals("")) {
                    contentQRCodeSwift.setVisibility(View.GONE);
                } else {
                    contentQRCodeSwift.setVisibility(View.VISIBLE);
                    onShowCode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
                }
            } else {
                onShowCode(btnSwithToBarcode, btnSwithToSerial, btnSwithToQRCode, contentQRCode, contentBarcode, tvSerial, from_miiddle);
            }
        }

        // plngExpireIn counts seconds after server_time. Null hides the time area, zero or more
        // starts the countdown thread, and a negative value marks the code expired straight away.
        if (plngExpireIn == null) {
            v.findViewById(R.id.contentTime).setVisibility(View.GONE);

        } else if (plngExpireIn >= 0) {
            final LinearLayout btnSwithToBarcode1 = btnSwithToBarcode;
            final LinearLayout btnSwithToSerial2 = btnSwithToSerial;
            final LinearLayout btnSwithToQRCode3 = btnSwithToQRCode;

            // Counts down once per second against the adjusted server time and hides the code when it expires
            Runnable thread = () -> {
                // Resetting the flag lets a value left at true by an earlier dialog not stop this
                // loop at once. The loop ends on expiry, on dismiss, or when the static activity
                // becomes null.
                gIsFinish = false;
                while ((activity != null) && !gIsFinish) {
                    try {

                        long expire_time = server_time + plngExpireIn;
                        // Adjusted server time is server_time plus the device seconds elapsed
                        // since local_time. For example, with server_time 1000, local_time 900, a
                        // device time of 950 and plngExpireIn 3600, this gives 1050 against an
                        // expiry of 4600.
                        long server_time_adj = new Date().getTime() / 1000 - local_time + server_time;
                        Logg.d("server_time_running:= " + server_time_adj + ", expire_time:= " + expire_time);

                        String timeout;
                        // The comparison is strict, so at equality the remaining time shows 00 :
                        // 00 : 00 and the code is masked on the next tick.
                        if (server_time_adj > expire_time) {
                            // View changes are posted to the UI thread because this loop runs on a
                            // worker thread.
                            activity.runOnUiThread(() -> {
                                tvSerial.setText(" XXXXXXX ");
                                contentBarcode.setVisibility(View.GONE);
                                contentQRCode.setVisibility(View.GONE);
                                tvSerial.setVisibility(View.VISIBLE);
                                btnSwithToBarcode1.setVisibility(View.GONE);
                                btnSwithToSerial2.setVisibility(View.GONE);
                                btnSwithToQRCode3.setVisibility(View.GONE);
                                imgProcess.setVisibility(View.GONE);
                            });

                            timeout = strExpire;
                            gIsFinish = true;
                        } else {
                            // Continuing the example, diff 3550 gives 0 hours, 59 minutes and 10
                            // seconds, which is shown as 00 : 59 : 10. Hours are not capped at 24,
                            // so 90000 seconds shows 25 : 00 : 00.
                            long diff = expire_time - server_time_adj;
                            final long hour = (diff / 3600);
                            final long minute = (((diff) % 3600) / 60);
                            final long second = (diff % 60);

                            // Each part is zero-padded only below 10, so hours of 100 or more show
                            // three digits.
                            timeout = (hour < 10 ? "0" + hour : "" + hour)
                                    + " : " + (minute < 10 ? "0" + minute : "" + minute)
                                    + " : " + (second < 10 ? "0" + second : "" + second);
                        }

                        final String timeoutTemp = timeout;
                        activity.runOnUiThread(() -> {
                            tvTimeLeft.setText(timeoutTemp);
                        });
                    } catch (Exception e) {
                        Logg.e("DialogUtil (Exception|showDialogSerial):" + e.getMessage());
                    }

                    try {
                        // One tick per second; an interrupt is logged and the loop goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Logg.e("DialogUtil (InterruptedException|showDialogSerial):" + e.getMessage());
                    }
                }
                // Reached after expiry or after onDismiss set the flag. It masks the serial, hides
                // both codes and the switch buttons, and shows the expiry text; when the loop
                // ended because activity became null, this block is skipped.
                if (gIsFinish) {
                    activity.runOnUiThread(() -> {
                        tvSerial.setText(" XXXXXXX ");
                        contentBarcode.setVisibility(View.GONE);
                        contentQRCode.setVisibility(View.GONE);
                        tvSerial.setVisibility(View.VISIBLE);
                        btnSwithToBarcode1.setVisibility(View.GONE);
                        btnSwithToSerial2.setVisibility(View.GONE);
                        btnSwithToQRCode3.setVisibility(View.GONE);
                        imgProcess.setVisibility(View.GONE);
                    });
                    gIsFinish = true;
                    activity.runOnUiThread(() -> {
                        tvTimeLeft.setText(strExpire);
                    });
                }
            };
            Thread t = new Thread(thread);
            t.start();
        } else if (plngExpireIn < 0) {
            // Already expired: the code is masked on the UI thread right away and no thread is
            // started.
            tvTimeLeft.setText(strExpire);
            tvSerial.setText(" XXXXXXX ");
            btnSwithToBarcode.setVisibility(View.GONE);
            contentBarcode.setVisibility(View.GONE);
            contentQRCode.setVisibility(View.GONE);
            tvSerial.setVisibility(View.VISIBLE);
            btnSwithToSerial.setVisibility(View.GONE);
            btnSwithToQRCode.setVisibility(View.GONE);
            imgProcess.setVisibility(View.GONE);
        }


        // Aliases captured by the animation listeners below.
        final Animation fm = from_miiddle;
        final TextView ts = tvSerial;
        final LinearLayout cb = contentBarcode;
        final LinearLayout cq = contentQRCode;
        // Does nothing if the barcode is already selected. Otherwise it highlights the barcode
        // tab, flips the visible serial or QR view out with to_middle, and when that animation
        // ends hides the others and flips the barcode in with from_middle.
        btnSwithToBarcode.setOnClickListener(view -> {
            if (btnBarCodeDevide.getVisibility() == View.VISIBLE) return;
            codeStateSelect("barcode");

            // All three handlers share one to_middle Animation, and setting a listener replaces
            // the previous one, so the last button clicked decides what appears when the animation
            // ends.
            to_miiddle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ts.setVisibility(View.INVISIBLE);
                    cq.setVisibility(View.INVISIBLE);
                    cb.setVisibility(View.VISIBLE);
                    cb.clearAnimation();
                    cb.setAnimation(fm);
                    cb.startAnimation(fm);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Which view is animated out follows from visibility: the serial if it is showing,
            // otherwise the QR view, since a selected barcode already returned early.
            if (tvSerial.getVisibility() == View.VISIBLE) {
                tvSerial.clearAnimation();
                tvSerial.setAnimation(to_miiddle);
                tvSerial.startAnimation(to_miiddle);
            } else {
                contentQRCode.clearAnimation();
                contentQRCode.setAnimation(to_miiddle);
                contentQRCode.startAnimation(to_miiddle);
            }
        });

        // Same flip as the barcode handler, except that the serial text appears and the barcode or
        // QR view, whichever is visible, is animated out.
        btnSwithToSerial.setOnClickListener(view -> {

            if (btnSerialDevide.getVisibility() == View.VISIBLE) return;
            codeStateSelect("serial");

            to_miiddle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ts.setVisibility(View.VISIBLE);
                    cq.setVisibility(View.INVISIBLE);
                    cb.setVisibility(View.INVISIBLE);
                    ts.clearAnimation();
                    ts.setAnimation(fm);
                    ts.startAnimation(fm);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if (contentBarcode.getVisibility() == View.VISIBLE) {
                contentBarcode.clearAnimation();
                contentBarcode.setAnimation(to_miiddle);
                contentBarcode.startAnimation(to_miiddle);
            } else {
                contentQRCode.clearAnimation();
                contentQRCode.setAnimation(to_miiddle);
                contentQRCode.startAnimation(to_miiddle);
            }
        });

        // Same flip again, except that the QR view appears and the barcode or serial view is
        // animated out.
        btnSwithToQRCode.setOnClickListener(view -> {
            if (btnQRCodeDevide.getVisibility() == View.VISIBLE) return;
            codeStateSelect("qrcode");

            to_miiddle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    cq.setVisibility(View.VISIBLE);
                    cb.setVisibility(View.INVISIBLE);
                    ts.setVisibility(View.INVISIBLE);
                    cq.clearAnimation();
                    cq.setAnimation(fm);
                    cq.startAnimation(fm);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if (contentBarcode.getVisibility() == View.VISIBLE) {
                contentBarcode.clearAnimation();
                contentBarcode.setAnimation(to_miiddle);
                contentBarcode.startAnimation(to_miiddle);
            } else {
                tvSerial.clearAnimation();
                tvSerial.setAnimation(to_miiddle);
                tvSerial.startAnimation(to_miiddle);
            }

        });

        // Shows the app version text at the bottom of the dialog.
        tvVersion.setText(VersionNameUtil.getVersionNameDialog(activity));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        gIsFinish = true;
        if (previousBrightness != null && getActivity() != null) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.screenBrightness = previousBrightness;
            getActivity().getWindow().setAttributes(lp);
            previousBrightness = null;
        }
    }

    /**
     * Colours the chosen tab primary_dark and the other two grey_fn, and shows only the chosen
     * tab's divider; matching ignores case. An unrecognised state greys all three tabs and hides
     * every divider, and nothing happens before setUIDialog has found the text views.
     */
    private void codeStateSelect(String state) {
        if (textViewSwitchBarcode != null &&
                textViewSwitchSerial != null &&
                textViewSwitchQRCode != null) {
            textViewSwitchBarcode.setTextColor(state.equalsIgnoreCase("barcode") ? getResources().getColor(R.color.primary_dark) : getResources().getColor(R.color.grey_fn));
            textViewSwitchSerial.setTextColor(state.equalsIgnoreCase("serial") ? getResources().getColor(R.color.primary_dark) : getResources().getColor(R.color.grey_fn));
            textViewSwitchQRCode.setTextColor(state.equalsIgnoreCase("qrcode") ? getResources().getColor(R.color.primary_dark) : getResources().getColor(R.color.grey_fn));
            btnBarCodeDevide.setVisibility(state.equalsIgnoreCase("barcode") ? View.VISIBLE : View.INVISIBLE);
            btnSerialDevide.setVisibility(state.equalsIgnoreCase("serial") ? View.VISIBLE : View.INVISIBLE);
            btnQRCodeDevide.setVisibility(state.equalsIgnoreCase("qrcode") ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Opens on the serial text. The code views are made INVISIBLE rather than GONE, so they keep
     * their space and the card does not resize when the user switches modes.
     */
    private void onShowCode(LinearLayout btnSwithToBarcode, LinearLayout btnSwithToSerial, LinearLayout btnSwithToQRCode, LinearLayout contentQRCode, LinearLayout contentBarcode, TextView tvSerial, Animation from_miiddle) {
        codeStateSelect("serial");
        tvSerial.setVisibility(View.VISIBLE);
        contentQRCode.setVisibility(View.INVISIBLE);
        contentBarcode.setVisibility(View.INVISIBLE);
        tvSerial.clearAnimation();
        tvSerial.setAnimation(from_miiddle);
        tvSerial.startAnimation(from_miiddle);
    }

    /**
     * Opens on the barcode with the barcode tab selected, keeping the serial and QR views in the
     * layout but invisible.
     */
    private void onShowBarcode(LinearLayout btnSwithToBarcode, LinearLayout btnSwithToSerial, LinearLayout btnSwithToQRCode, LinearLayout contentQRCode, LinearLayout contentBarcode, TextView tvSerial, Animation from_miiddle) {
        codeStateSelect("barcode");
        tvSerial.setVisibility(View.INVISIBLE);
        contentQRCode.setVisibility(View.INVISIBLE);
        contentBarcode.setVisibility(View.VISIBLE);
        contentBarcode.clearAnimation();
        contentBarcode.setAnimation(from_miiddle);
        contentBarcode.startAnimation(from_miiddle);
    }

    /**
     * Opens on the QR code with the QR tab selected, keeping the other two views in the layout but
     * invisible.
     */
    private void onShowQRCode(LinearLayout btnSwithToBarcode, LinearLayout btnSwithToSerial, LinearLayout btnSwithToQRCode, LinearLayout contentQRCode, LinearLayout contentBarcode, TextView tvSerial, Animation from_miiddle) {
        codeStateSelect("qrcode");
        contentQRCode.setVisibility(View.VISIBLE);
        contentBarcode.setVisibility(View.INVISIBLE);
        tvSerial.setVisibility(View.INVISIBLE);
        contentQRCode.clearAnimation();
        contentQRCode.setAnimation(from_miiddle);
        contentQRCode.startAnimation(from_miiddle);
    }

    /**
     * Builds a 16-frame clock animation at 100 ms per frame, so one loop takes 1.6 s and repeats
     * because one-shot is off. Starting is posted to the view's queue so it runs after the view is
     * attached.
     */
    public static void loadImageAnimate(Activity act, ImageView img) {
        final AnimationDrawable drawable = new AnimationDrawable();
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock1), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock2), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock3), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock4), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock5), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock6), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock7), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock8), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock9), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock10), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock11), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock12), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock13), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock14), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock15), 100);
        drawable.addFrame(act.getResources().getDrawable(R.drawable.ic_clock16), 100);
        drawable.setOneShot(false);
        img.setImageDrawable(drawable);
        img.post(new Runnable() {
            @Override
            public void run() {
                drawable.start();
            }
        });
    }

    /**
     * Builds the ENCODE intent that QRCodeEncoder reads: the format is matched ignoring case, and
     * any unknown name falls back to CODE_128. The image scale type is set only for the linear
     * formats and QR_CODE; every other format leaves the image's current scale type unchanged.
     */
    private static Intent genIntentForXZing(String barcodeFormat, String barcodeData, ImageView imgBarcode) {
        Intent intent = new Intent();
        intent.setAction("com.google.zxing.client.android.ENCODE");
        if (barcodeFormat.toUpperCase().equals("AZTEC")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.AZTEC.toString());

        } else if (barcodeFormat.toUpperCase().equals("CODABAR")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODABAR.toString());
            imgBarcode.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (barcodeFormat.toUpperCase().equals("CODE_39")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_39.toString());
            imgBarcode.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (barcodeFormat.toUpperCase().equals("CODE_93")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_93.toString());
            imgBarcode.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (barcodeFormat.toUpperCase().equals("CODE_128")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());
            imgBarcode.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (barcodeFormat.toUpperCase().equals("DATA_MATRIX")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.DATA_MATRIX.toString());

        } else if (barcodeFormat.toUpperCase().equals("EAN_8")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_8.toString());

        } else if (barcodeFormat.toUpperCase().equals("EAN_13")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_13.toString());

        } else if (barcodeFormat.toUpperCase().equals("ITF")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.ITF.toString());

        } else if (barcodeFormat.toUpperCase().equals("MAXICODE")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.MAXICODE.toString());

        } else if (barcodeFormat.toUpperCase().equals("PDF_417")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.PDF_417.toString());

        } else if (barcodeFormat.toUpperCase().equals("QR_CODE")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
            imgBarcode.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } else if (barcodeFormat.toUpperCase().equals("RSS_14")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_14.toString());

        } else if (barcodeFormat.toUpperCase().equals("RSS_EXPANDED")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_EXPANDED.toString());

        } else if (barcodeFormat.toUpperCase().equals("UPC_A")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_A.toString());

        } else if (barcodeFormat.toUpperCase().equals("UPC_E")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_E.toString());

        } else if (barcodeFormat.toUpperCase().equals("UPC_EAN_EXTENSION")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_EAN_EXTENSION.toString());

        } else {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());//default
        }
        // The data is always sent as plain text, together with the raw barcodeData string.
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", barcodeData);
        return intent;
    }

    /**
     * These getters hand the Bundle values read in onAttach to the blur base class.
     */
    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected boolean isActionBarBlurred() {
        // The action bar is always included in the blurred background.
        return true;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For example, 30dp at density 2.75 is
     * 82.5, plus 0.5 is 83.0, which truncates to 83.
     */
    protected int GetPixelFromDips(float pixelsInDip) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pixelsInDip * scale + 0.5f);
    }

    /**
     * True only when an active network exists and reports itself connected. It relies on the
     * static activity, so it must run after that is set.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
