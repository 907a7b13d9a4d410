/*
 * Shows a confirmation for using a deal over a blurred background: campaign image, agency name, a
 * redeem timestamp and two colored instruction texts. Its confirm button reports the deal as used.
 * The two newInstance overloads pack blur settings, the campaign as Gson JSON and a redeem time in
 * seconds (0 meaning none) into the arguments. onAttach unpacks them into fields, two of them
 * static, and registers with the event bus; onDismiss undoes that registration. onCreateDialog
 * then inflates the layout, and the inner ViewHolder fills it from the static campaign and time,
 * so attach must come before dialog creation.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventUpdateIsUse;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.activity.PurchaseActivity;
import com.evrelio.of.deb.whatsalethailand.util.RedeemAction;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ConfirmDealsGetBlurDialog extends BlurDialogFragment {
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_REDEEM_DATE = "bundle_key_redeem_date";

    /**
     * Static campaign shared across instances; each attach replaces it.
     */
    private static MarketPlaceDetailModel itemPlaceDetailModel;
    private int mRadius;
    private boolean mDimming;
    private boolean mDebug;
    private float mDownScaleFactor;

    private ProgressDialog mDialog;
    /**
     * Redeem time in seconds since the epoch, static like the campaign. A value of 0 selects the
     * current time instead.
     */
    private static long redeemDate;

    public static ConfirmDealsGetBlurDialog newInstance(Activity activity, MarketPlaceDetailModel entity,
                                                         int radius, float downScaleFactor, boolean dimming, boolean debug) {
        ConfirmDealsGetBlurDialog blurDialogFragment = new ConfirmDealsGetBlurDialog();
        ConfirmDealsGetBlurDialog.activity = activity;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putString(":data", new Gson().toJson(entity));
        // Zero means there is no stored redeem time, so the dialog shows the time at which it is
        // built.
        args.putLong(BUNDLE_KEY_REDEEM_DATE, 0);


        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }


    public static ConfirmDealsGetBlurDialog newInstance(Activity activity, MarketPlaceDetailModel entity, long date,
                                                         int radius, float downScaleFactor, boolean dimming, boolean debug) {
        ConfirmDealsGetBlurDialog blurDialogFragment = new ConfirmDealsGetBlurDialog();
        ConfirmDealsGetBlurDialog.activity = activity;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putString(":data", new Gson().toJson(entity));
        // date is read as seconds: setupWidget multiplies it by 1000 before formatting.
        args.putLong(BUNDLE_KEY_REDEEM_DATE, date);


        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ConfirmDealsGetBlurDialog.activity = activity;
        Bundle arg = getArguments();
        mRadius = arg.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = arg.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = arg.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = arg.getBoolean(BUNDLE_KEY_DEBUG);
        itemPlaceDetailModel = new Gson().fromJson(arg.getString(":data"), MarketPlaceDetailModel.class);
        redeemDate = arg.getLong(BUNDLE_KEY_REDEEM_DATE);

        // This registration is paired with the unregister call in onDismiss.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static host shared by all instances, set by newInstance and onAttach.
     */
    private static Activity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a host, the fragment dismisses itself and returns no dialog.
        if (activity == null) {
            dismiss();
            return null;
        }

        Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View v = inflater.inflate(R.layout.dialog_confirm_deals_get, null, false);

        final ViewHolder viewholder = new ViewHolder(v);

        dialog.setTitle(null);

        viewholder.btnClose.setOnClickListener(v12 -> dismiss());
        // EventUpdateIsUse(true) is posted only when the host is a PurchaseActivity. It goes out
        // before dismiss, while this fragment is still registered on the bus. The used-service
        // call comes after dismissing and uses the static host and campaign.
        viewholder.btnOK.setOnClickListener(v13 -> {
            if (activity instanceof PurchaseActivity) {
                BusProvider.getInstance().post(new EventUpdateIsUse(true));
            }
            dismiss();
            RedeemAction.callServiceUsed(activity, itemPlaceDetailModel);
        });

        dialog.setContentView(v);
        dialog.show();
        return dialog;
    }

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

    /**
     * Rounds to the nearest pixel. At density 1.5, 30 dp gives 45 + 0.5 = 45.5, which truncates to
     * 45 px.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }


    @Override
    protected boolean isActionBarBlurred() {
        // Always true, so the action bar is blurred along with the content.
        return true;
    }

    /**
     * Binds the views with ButterKnife and fills them during construction from the static
     * campaign, redeem time and host.
     */
    class ViewHolder {
        @BindView(R.id.imgCampaign)
        ImageView imgCampaign;
        @BindView(R.id.tvCampaignDesc)
        TextView tvCampaignDesc;
        @BindView(R.id.tvShowTimeRedeem)
        TextView tvShowTimeRedeem;
        @BindView(R.id.tv_campaign_use)
        TextView tvCampaignUse;
        @BindView(R.id.tv_campaign_close)
        TextView tvCampaignClose;
        @BindView(R.id.svCondition)
        NestedScrollView svCondition;
        @BindView(R.id.btnOK)
        Button btnOK;
        @BindView(R.id.btnClose)
        Button btnClose;
        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            setupWidget();
        }

        private void setupWidget() {
            // The root is the screen size minus 60 dp in width and minus 200 dp in height. The
            // image height is two thirds of (screen width minus 30 dp), the same sizing as the
            // condition dialog.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(60),
                    BaseAppCompatActivity.gScreenHeight - GetPixelFromDips(200));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (((BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30)) * 2) / 3));
            layoutRoot.setLayoutParams(frameParams);
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");

            // A stored redeem time is formatted in GMT+0. The current time uses the device's
            // default zone.
            if (redeemDate != 0)
                format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // Truncates the current time to whole seconds. For 12345 ms this gives 12, the string
            // "012" parses back to 12, and multiplying by 1000 gives 12000.
            Long time = Long.valueOf("0" + (System.currentTimeMillis() / 1000)) * 1000;
            // A stored time of 90 seconds becomes 90000 ms before formatting.
            String reportDate = format.format(redeemDate != 0 ? (redeemDate * 1000) : time);

            tvShowTimeRedeem.setText(getString(R.string.popup_redeem_on) + " " + reportDate);

            // A non-empty custom input changes the confirm label to "Register". The click handler
            // does the same thing either way.
            if (itemPlaceDetailModel.getCustomInput() != null && !itemPlaceDetailModel.getCustomInput().equals(""))
                btnOK.setText("Register");

            imgCampaign.setLayoutParams(param);

            Glide.with(activity)
                    .load(DialogUtils.getFullImage(itemPlaceDetailModel.getFullImageUrl(),
                            itemPlaceDetailModel.getID()))
                    .placeholder(R.drawable.bg_loading)
                    .error(R.drawable.bg_loading)
                    .into(imgCampaign);
            tvCampaignDesc.setText(itemPlaceDetailModel.getAgencyName());

            // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six hex digits. So
            // 0xFF3366CC becomes "#3366CC" for the font tags.
            int color = getResources().getColor(R.color.primary);
            String hex = String.format("#%06X", (0xFFFFFF & color));
            String use = getString(R.string.txt_use);
            String close = getString(R.string.txt_close);
            // The string templates carry {use} or {close} and {br} placeholders. Each label
            // placeholder becomes a colored, quoted label inside a font tag, and {br} becomes a
            // <br/> break. The result is then parsed as HTML.
            String useText = getString(R.string.txt_dialog_confirm_deals_get_use)
                    .replace("{use}", "<font color=\"" + hex + "\"> \"" + use + "\" </font>")
                    .replace("{br}", "<br/>");
            String closeText = getString(R.string.txt_dialog_confirm_deals_get_close)
                    .replace("{close}", "<font color=\"" + hex + "\"> \"" + close + "\" </font>")
                    .replace("{br}", "<br/>");
            tvCampaignUse.setText(Html.fromHtml(useText));
            tvCampaignClose.setText(Html.fromHtml(closeText));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the bus registration made in onAttach, after super.onDismiss has run.
        BusProvider.getInstance().unregister(this);
    }
}
