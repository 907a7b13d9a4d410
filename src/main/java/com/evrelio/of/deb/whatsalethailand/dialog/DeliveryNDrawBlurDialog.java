/*
 * Shows a redeemed item in a dialog over a blurred backdrop. newInstance packs the blur settings
 * and two models, as Gson JSON strings, into the fragment arguments. onAttach unpacks them into
 * fields and stores the Activity and item model statically. onCreateDialog then inflates the
 * layout and builds a ViewHolder, whose setupWidget fills every view from those fields. The blur
 * itself comes from BlurDialogFragment through the overridden getters, which return the unpacked
 * settings. Because setupWidget reads the static Activity and item, onAttach has to run before
 * onCreateDialog.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeliveryNDrawBlurDialog extends BlurDialogFragment {
    /**
     * Keys for the blur settings; the two models use the literal keys ":data" and ":data_result"
     * instead.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    /**
     * Static, so every instance shares the Activity from the latest newInstance or onAttach call.
     * It is cleared when the fragment attached to that Activity detaches.
     */
    private static Activity activity;
    /**
     * Static and overwritten on each onAttach, so every holder reads the item from the most
     * recently attached instance.
     */
    private static MarketPlaceDetailModel itemPlaceDetailModel;
    /**
     * Checked for null in setupWidget before use; Gson turns a null model into "null" and back
     * into null.
     */
    ConfirmOnDialogRedeemModel confirmDialogDeals;
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    /**
     * The Activity is stored statically at once, before any attach. The models are kept as JSON
     * strings so that they live in the arguments Bundle along with the primitive blur settings.
     */
    public static DeliveryNDrawBlurDialog newInstance(Activity context, MarketPlaceDetailModel itemPlaceDetailModel,ConfirmOnDialogRedeemModel confirmDialogDeals, int radius, float downScaleFactor, boolean dimming, boolean debug) {
        DeliveryNDrawBlurDialog blurDialogFragment = new DeliveryNDrawBlurDialog();
        DeliveryNDrawBlurDialog.activity = context;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putString(":data",new Gson().toJson(itemPlaceDetailModel));
        args.putString(":data_result",new Gson().toJson(confirmDialogDeals));
        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DeliveryNDrawBlurDialog.activity = activity;
        // Relies on the arguments Bundle set by newInstance; each attach parses fresh model
        // objects from the stored JSON.
        mRadius = getArguments().getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = getArguments().getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = getArguments().getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = getArguments().getBoolean(BUNDLE_KEY_DEBUG);
        itemPlaceDetailModel = new Gson().fromJson(getArguments().getString(":data"),MarketPlaceDetailModel.class);
        confirmDialogDeals = new Gson().fromJson(getArguments().getString(":data_result"),ConfirmOnDialogRedeemModel.class);
    }

    @Override
    public void onDetach() {
        // Clears the shared reference only if it still points at this fragment's Activity, so one
        // attached to a different Activity keeps it.
        if (activity == getActivity()) {
            activity = null;
        }
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The static Activity is set in onAttach. If it is still null, the dialog dismisses
        // itself instead of inflating.
        if(activity == null){
            this.dismiss();
            return null;
        }
        // Built on the static Activity with a borderless style. The layout is inflated without a
        // parent, so the card's size comes from setupWidget.
        Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delivery_or_draw, null, false);
        dialog.setTitle(null);
        // Constructing the holder binds the views and fills all content before the dialog is
        // shown.
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the fragment, not only the Dialog, so the fragment's own dismissal
                // runs as well.
                dismiss();
            }
        });
        dialog.setContentView(view);
        // Shown here as well as being returned to the fragment machinery.
        dialog.show();

        return dialog;
    }

     @Override
    protected boolean isActionBarBlurred() {
        // Includes the action bar in the blurred area.
        return true;
    }

    @Override
    protected boolean isDebugEnable() {
        // This getter and the three below return the values that onAttach read from the arguments.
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

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 30 dp at density 3
     * gives 90.5, which truncates to 90 px.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * An inner class, so it can call the fragment's getString, GetPixelFromDips and
     * isNetworkAvailable and read its fields.
     */
    class ViewHolder{
        @BindView(R.id.imgCampaign)
        ImageView imgCampaign;
        @BindView(R.id.tvCampaignDesc)
        TextView tvCampaignDesc;
        @BindView(R.id.tvShowTimeRedeem)
        TextView tvShowTimeRedeem;
        @BindView(R.id.tvDialog1)
        TextView tvDialog1;
        @BindView(R.id.tvDialog2)
        TextView tvDialog2;
        @BindView(R.id.tvDialog3)
        TextView tvDialog3;
        @BindView(R.id.tvDialog4)
        TextView tvDialog4;
        @BindView(R.id.tvVersion)
        TextView tvVersion;
        @BindView(R.id.btnClose)
        Button btnClose;
        @BindView(R.id.layout_root)
        CardView layoutRoot;
        @BindView(R.id.wvDisplay)
        WebView wvDisplay;
        @BindView(R.id.tvAgenCyName)
        TextView tvAgenCyName;

        ViewHolder(View view){
            // The order matters: binding must fill the fields before setupWidget dereferences
            // them.
            ButterKnife.bind(this, view);
            setupWidget();
        }


        @SuppressLint("ClickableViewAccessibility")
        private void setupWidget() {
            // The card size is the screen size stored on BaseAppCompatActivity, less 30 dp in
            // width and 60 dp in height.
            FrameLayout.LayoutParams rootLayout = new FrameLayout.LayoutParams(BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30), BaseAppCompatActivity.gScreenHeight-GetPixelFromDips(60));
            // The image height is two thirds of the card width, multiplied
            // before dividing to keep integer precision. For example, 1080 px wide at density 3
            // gives (1080 - 90) * 2 / 3 = 660 px.
            LinearLayout.LayoutParams layoutCamp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30))*2/3);
            layoutRoot.setLayoutParams(rootLayout);
            // Shows the time the dialog is built, not a time taken from the model.
            SimpleDateFormat formatterDate = new SimpleDateFormat("dd MMM yyyy, HH:mm");
            String dateTime = formatterDate.format(new Date());
            tvShowTimeRedeem.setText(getString(R.string.popup_redeem_on) + " " + dateTime);
            imgCampaign.setLayoutParams(layoutCamp);
            // Falls back to the bg_temp drawable both while loading and when the load fails.
            Glide.with(activity).load(DialogUtils.getFullImage(itemPlaceDetailModel.getFullImageUrl(),itemPlaceDetailModel.getID())).placeholder(R.drawable.bg_temp).error(R.drawable.bg_temp).into(imgCampaign);
            tvAgenCyName.setText(ValidateUtils.value(itemPlaceDetailModel.getAgencyName(),""));
            tvCampaignDesc.setText(ValidateUtils.value(itemPlaceDetailModel.getName(),""));
            // The expiry is held as a string of seconds and multiplied to milliseconds; a
            // non-numeric string throws NumberFormatException here.
            long millisecond = Long.parseLong(itemPlaceDetailModel.getVoucherExpireDate()) * 1000L;

            // For type "0", tvDialog1 gets the draw thank-you text and tvDialog2 the expiry date.
            // For other types only delivered items change tvDialog1, and the rest keep the
            // layout's text.
            if (itemPlaceDetailModel.getType().equals("0")) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                String dateString = formatter.format(new Date((Integer.parseInt(itemPlaceDetailModel.getVoucherExpireDate())) * 1000L));
                tvDialog1.setText(getString(R.string.dialog_draw_thankyou));
                tvDialog2.setText(dateString);
            } else {
                if (itemPlaceDetailModel.isDelivered()) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                    String dateString = formatter.format(new Date(millisecond));
                    tvDialog1.setText(getString(R.string.popup_delivery_dec));
                } else {
                    if (itemPlaceDetailModel.getType().equals("7")) {
                        //do nothing
                    } else {
                        //do nothing
                    }
                }
            }
            // A non-empty privilege message replaces all four text lines with HTML shown in the
            // WebView.
            if(confirmDialogDeals != null && confirmDialogDeals.getPrivilegeMessage() != null && !confirmDialogDeals.getPrivilegeMessage().equals("")){
                tvDialog1.setVisibility(View.GONE);
                tvDialog2.setVisibility(View.GONE);
                tvDialog3.setVisibility(View.GONE);
                tvDialog4.setVisibility(View.GONE);
                WebSettings settings = wvDisplay.getSettings();
                //WebCache
                settings.setAppCacheMaxSize(5 * 1024 * 1024);
                settings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
                settings.setAllowFileAccess(true);
                settings.setAppCacheEnabled(true);
                settings.setJavaScriptEnabled(true);
                // Starts with the default cache mode and switches to cache-only when no connected
                // network is found.
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                if (!isNetworkAvailable()) { // loading offline
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                }
                //WebView Content
                wvDisplay.setBackgroundColor(0x0000000);
                // Long presses are consumed, so no selection or context menu appears.
                wvDisplay.setOnLongClickListener(v -> true);
                wvDisplay.setLongClickable(false);
                wvDisplay.setHapticFeedbackEnabled(false);
                settings.setJavaScriptEnabled(true);
                settings.setPluginState(WebSettings.PluginState.ON);
                wvDisplay.setWebChromeClient(new WebChromeClient());
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                wvDisplay.setVisibility(View.VISIBLE);
                // The serial is inserted literally in place of "<serial>"; a null serial becomes empty.
                String content = confirmDialogDeals.getPrivilegeMessage().replace("<serial>",ValidateUtils.value(confirmDialogDeals.getSerial(),""));
                // Empty base and history URLs; the content is loaded as UTF-8 HTML.
                wvDisplay.loadDataWithBaseURL("",content, "text/html", "UTF-8","");
            }

            // Set on every dialog, whichever content branch ran above.
            tvVersion.setText(VersionNameUtil.getVersionNameDialog(activity));
        }
    }


    /**
     * Returns true only when an active network exists and reports itself connected; it uses the
     * static Activity to get the service.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
