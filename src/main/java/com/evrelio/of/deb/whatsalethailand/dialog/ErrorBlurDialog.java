/*
 * Shows a blurred-background dialog that reports an error for either a marketplace item or a
 * purchase, with the item's image, agency name, the error text and a version label. Each
 * newInstance overload stores the activity and error text in static fields, and packs blur
 * settings, a purchase flag and the item as Gson JSON into the arguments. onAttach reads them back
 * and rebuilds the matching item into a static field. onCreateDialog then inflates the layout, and
 * the ViewHolder binds its views and fills them in marketDetail. Because the activity, text and
 * items are static, the latest call or attach wins for every instance.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class ErrorBlurDialog extends BlurDialogFragment {

    private boolean mDimming;
    private float mDownScaleFactor;
    private int mRadius;
    private boolean mDebug;
    /**
     * Set by newInstance and replaced in onAttach; while it is still null, onCreateDialog
     * dismisses and returns null.
     */
    private static Activity activity;
    private static String strError;
    /**
     * Only one of the two items is shown per dialog; marketDetail uses the market item whenever it
     * is non-null and otherwise falls back to the purchase item.
     */
    private static MarketPlaceDetailModel itemPlaceDetailModel;
    private static PurchaseModel itemPurchaseModel;

    private boolean isPurchase;
    /**
     * Argument key for the flag that tells onAttach which model type the JSON under DATA holds.
     */
    private static final String KEY_IS_PURCHASE = "KEY::Purchase";
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String DATA = ":data";

    public static ErrorBlurDialog newInstance
            (Activity pActivity,
             MarketPlaceDetailModel pItem,
             String pStrError,
             int pRadius,
             float pDownScaleFactor,
             boolean pDimming,
             boolean pDebug) {

        ErrorBlurDialog errorBlurDialog = new ErrorBlurDialog();
        ErrorBlurDialog.activity = pActivity;
        ErrorBlurDialog.strError = pStrError;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, pRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, pDownScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, pDimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, pDebug);
        // false marks the JSON as a MarketPlaceDetailModel, so onAttach parses it back with that
        // class.
        args.putBoolean(KEY_IS_PURCHASE, false);
        args.putString(DATA,new Gson().toJson(pItem));

        errorBlurDialog.setArguments(args);

        return errorBlurDialog;
    }

    public static ErrorBlurDialog newInstance
            (Activity pActivity,
             PurchaseModel pItem,
             String pStrError,
             int pRadius,
             float pDownScaleFactor,
             boolean pDimming,
             boolean pDebug) {

        ErrorBlurDialog errorBlurDialog = new ErrorBlurDialog();
        ErrorBlurDialog.activity = pActivity;
        ErrorBlurDialog.strError = pStrError;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, pRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, pDownScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, pDimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, pDebug);
        // true routes onAttach to parse DATA as a PurchaseModel.
        args.putBoolean(KEY_IS_PURCHASE, true);
        args.putString(DATA,new Gson().toJson(pItem));

        errorBlurDialog.setArguments(args);

        return errorBlurDialog;
    }

    @Override
    public void onAttach(Activity pActivity) {
        super.onAttach(pActivity);
        activity = pActivity;

        // Relies on arguments set by a newInstance overload; without them args is null and the
        // reads below throw.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        isPurchase = args.getBoolean(KEY_IS_PURCHASE);

        if (isPurchase){
            itemPurchaseModel = new Gson().fromJson(args.getString(DATA), PurchaseModel.class);
            // Drop any market item left over from an earlier dialog
            itemPlaceDetailModel = null;
        } else {
            // The purchase item is left as it is here, but marketDetail checks the market item
            // first, so a non-null market item always takes precedence.
            itemPlaceDetailModel = new Gson().fromJson(args.getString(DATA), MarketPlaceDetailModel.class);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity is static and comes from newInstance or onAttach; when there is none, the
        // fragment dismisses itself instead of building a dialog.
        if (activity == null) {
            this.dismiss();
            return null;
        } else {
            final Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);

            View root = LayoutInflater.from(activity).inflate(R.layout.dialog_error, null, false);

            dialog.setTitle(null);

            // true makes the ViewHolder run marketDetail, which sizes the layout and fills all
            // text and images before the view is set as content.
            final ViewHolder vh = new ViewHolder(root, true);

            vh.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            dialog.setContentView(root);
            // The dialog is shown here as well as returned to the fragment machinery.
            dialog.show();

            return dialog;
        }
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
     * Rounds to the nearest pixel: 30 dips at density 2.0 gives 30 * 2.0 + 0.5 = 60.5, cast down
     * to 60.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    /**
     * Holds the views assigned by the generated binding class; the fields are package-private so
     * that class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.imgCampaign)
        ImageView imgCampaign;
        @BindView(R.id.tvCampaignDesc)
        TextView tvCampaignDesc;
        @BindView(R.id.tvError)
        TextView tvError;
        @BindView(R.id.svCondition)
        ScrollView svCondition;
        @BindView(R.id.btnOK)
        Button btnOK;
        @BindView(R.id.btnClose)
        Button btnClose;
        @BindView(R.id.LayoutMainComman)
        LinearLayout LayoutMainComman;
        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;
        @BindView(R.id.tvVersion)
        TextView tvVersion;

        ViewHolder(View view, boolean isCampaignDetail) {
            ButterKnife.bind(this,view);
            if (isCampaignDetail) {
                marketDetail();
            }
        }

        private void marketDetail() {
            // The card size is the screen size less margins: on a 1080 by 1920 screen at density
            // 3.0 this gives 1080 - 90 = 990 wide and 1920 - 180 = 1740 high.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30),
                    BaseAppCompatActivity.gScreenHeight - GetPixelFromDips(60));

            // The image height is two thirds of the card width with integer division, so the 990
            // pixel example gives 990 * 2 / 3 = 660.
            LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30)) * 2 / 3);

            layoutRoot.setLayoutParams(lp);
            imgCampaign.setLayoutParams(lpImg);

            if (itemPlaceDetailModel != null) {
                Glide.with(activity)
                        .load(DialogUtils.getFullImage
                                (itemPlaceDetailModel.getFullImageUrl(), itemPlaceDetailModel.getID()))
                        .crossFade()
                        .placeholder(R.drawable.bg_temp)
                        .error(R.drawable.bg_temp)
                        .into(imgCampaign);

                tvCampaignDesc.setText(itemPlaceDetailModel.getAgencyName());

            } else {
                // The purchase image URL is built from the API base, the campaign id and a fixed
                // suffix; this branch runs whenever the market item is null, so the purchase item
                // must be set then.
                String fullImage = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + itemPurchaseModel.getID() + "/picture/modifydate=";
                Glide.with(activity)
                        .load(fullImage)
                        .placeholder(R.drawable.bg_temp)
                        .error(R.drawable.bg_temp)
                        .into(imgCampaign);

                tvCampaignDesc.setText(itemPurchaseModel.getAgencyName());

            }

            tvError.setText(strError);

            // strError must be non-null here because equals is called on it; when it matches the
            // not-enough-points message, the OK button is hidden and given a listener that
            // dismisses the dialog.
            if (strError.equals(getString(R.string.campaign_redeem_error_point_not_enough))) {
                btnOK.setVisibility(View.GONE);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            // The version label is filled for both item types.
            tvVersion.setText(VersionNameUtil.getVersionNameDialog(activity));
        }
    }
}
