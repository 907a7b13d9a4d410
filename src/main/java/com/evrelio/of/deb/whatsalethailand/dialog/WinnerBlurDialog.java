/*
 * Shows a popup over a blurred screen for a won campaign, with its image, its name, the time of
 * redemption and an HTML winner message with the serial filled in. newInstance stores the
 * activity, message and serial in static fields and writes the blur settings and the purchase, as
 * JSON, into the arguments. onAttach reads the settings, replaces the static activity with the
 * attached one and decodes the purchase, and onCreateDialog builds the view from dialog_winner
 * from this state. The message and serial are static, so the latest newInstance call sets them for
 * every instance.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WinnerBlurDialog extends BlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    /**
     * Static fields shared by all instances and set in newInstance. itemPurchase is rebuilt from
     * the arguments in onAttach, and activity is replaced there with the attached activity.
     */
    private static Activity activity;
    private static PurchaseModel itemPurchase;
    private static String strSerial;
    private static String pStrWinnerMessage;

    /**
     * Blur settings read from the arguments in onAttach and returned by the overridden getters
     * below.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    public WinnerBlurDialog() {
    }

    public static WinnerBlurDialog newInstance(Activity mActivity, PurchaseModel pItemPurchase, String pStrWinnerMessage
            , String pStrSerial
            , int radius, float downScaleFactor, boolean dimming, boolean debug) {
        WinnerBlurDialog dialog = new WinnerBlurDialog();

        activity = mActivity;
        // The parameter has the same name as the static field, so the class name is needed to
        // assign the field.
        WinnerBlurDialog.pStrWinnerMessage = pStrWinnerMessage;
        strSerial = pStrSerial;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        // The purchase is stored as JSON under ":data" and turned back into a PurchaseModel in
        // onAttach.
        args.putString(":data", new Gson().toJson(pItemPurchase));

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity replaces the one given to newInstance, so the view, Glide and
        // assets use the current screen when the fragment is attached again.
        WinnerBlurDialog.activity = activity;

        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);

        // The purchase is decoded straight into PurchaseModel; no TypeToken is needed because the
        // type is not generic.
        itemPurchase = new Gson().fromJson(args.getString(":data"), PurchaseModel.class);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        if (activity == null) {
            dismiss();
            return null;
        }


        Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_winner, null, false);

        dialog.setTitle(null);

        // The card is the screen minus 30 dp in width and 60 dp in height; the image height is two
        // thirds of that width, e.g. 990 px wide gives 660 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30), BaseAppCompatActivity.gScreenHeight - GetPixelFromDips(60));
        LinearLayout.LayoutParams layoutImage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30)) * 2 / 3);

        CardView contentList = view.findViewById(R.id.contentList);
        contentList.setLayoutParams(layoutParams);

        Button btnClose = view.findViewById(R.id.btnClose);
        ImageView imgCampaign = view.findViewById(R.id.imgCampaign);
        TextView tvCampaignDesc = view.findViewById(R.id.tvCampaignDesc);
        TextView tvShowTimeRedeem = view.findViewById(R.id.tvShowTimeRedeem);
        TextView tvWinner1 = view.findViewById(R.id.tvWinner1);
        TextView tvWinner2 = view.findViewById(R.id.tvWinner2);
        TextView tvVersion = view.findViewById(R.id.tvVersion);

        // The time shown is the device clock when the dialog is built, formatted as day, short
        // month name, year and 24-hour time in the default locale.
        SimpleDateFormat dateFormat_ymd = new SimpleDateFormat("dd MMM yyyy HH:mm");
        String currentDateandTime = dateFormat_ymd.format(new Date());

        tvShowTimeRedeem.setText(getString(R.string.popup_redeem_on) + " " + currentDateandTime);

        // The image URL is built from the API base URL in AppSetting and the purchase id.
        String imgPath = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + itemPurchase.getID() + "/picture/modifydate=";
        imgCampaign.setLayoutParams(layoutImage);

        // Glide shows the bg_temp drawable while the image loads and again if loading fails.
        Glide.with(activity)
                .load(imgPath)
                .placeholder(R.drawable.bg_temp)
                .error(R.drawable.bg_temp)
                .into(imgCampaign);

        tvCampaignDesc.setText(ValidateUtils.value(itemPurchase.getName(), ""));
        // Each "<serial>" is replaced literally before HTML parsing; a null serial becomes empty.
        tvWinner2.setText(Html.fromHtml(pStrWinnerMessage.replace("<serial>", strSerial != null ? strSerial : "")));
        // The button font is loaded from the app assets each time the dialog is built.
        btnClose.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Fonts/kit55p.ttf"));

        // Closing only dismisses the dialog; nothing is reported back.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvVersion.setText(VersionNameUtil.getVersionNameDialog(activity));

        dialog.setContentView(view);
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
     * The blur also covers the action bar.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    /**
     * Converts dp to whole pixels, rounding halves up; 60 dp at density 2.0 gives 120 px.
     */
    protected int GetPixelFromDips(float dips) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }

}
