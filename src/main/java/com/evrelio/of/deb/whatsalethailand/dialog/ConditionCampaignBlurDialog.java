/*
 * Shows a dialog over a blurred background with a campaign's image, agency name, name, condition
 * text and the current time. On confirm it starts the redeem step that matches the campaign's
 * type. newInstance packs blur settings, the campaign as Gson JSON and a card id into the
 * arguments. onAttach unpacks them and puts the campaign and host activity into static fields.
 * onCreateDialog inflates the layout, and the inner ViewHolder fills it from that static campaign;
 * the blur library reads its settings through the overridden getters, so onAttach must run first.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackProfile;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.util.RedeemAction;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConditionCampaignBlurDialog extends BlurDialogFragment{
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_CARDID = "bundle_key_cardid";
    /**
     * Static, so every instance shares it; it holds the campaign from the most recent attach.
     */
    private static MarketPlaceDetailModel itemPlaceDetailModel;
    private int mRadius;
    private boolean mDimming;
    private boolean mDebug;
    private float mDownScaleFactor;

    /**
     * Card id passed to the condition service on confirm. It is an empty string when the argument
     * is absent.
     */
    private String cardId;
    /**
     * Static field that receives the profile delivered by the host activity's loadDataProfile
     * callback.
     */
    private static ProfileModel mProfile;

    public static ConditionCampaignBlurDialog newInstance(Activity activity, MarketPlaceDetailModel entity, String cardId,
                                                         int radius, float downScaleFactor, boolean dimming, boolean debug) {
        ConditionCampaignBlurDialog blurDialogFragment = new ConditionCampaignBlurDialog();
        ConditionCampaignBlurDialog.activity = activity;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        // The campaign travels as a JSON string under ":data". onAttach therefore gets a new
        // object decoded from it, not the caller's instance.
        args.putString(":data", new Gson().toJson(entity));
        args.putString(BUNDLE_KEY_CARDID,cardId);


        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Recording the host again here covers recreation, where the activity set by newInstance
        // is no longer the current one.
        ConditionCampaignBlurDialog.activity = activity;
        Bundle arg = getArguments();
        mRadius = arg.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = arg.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = arg.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = arg.getBoolean(BUNDLE_KEY_DEBUG);
        // Decoding overwrites the shared static campaign. A later attach of another instance
        // therefore replaces what this dialog's buttons act on.
        itemPlaceDetailModel = new Gson().fromJson(arg.getString(":data"), MarketPlaceDetailModel.class);
        cardId = arg.getString(BUNDLE_KEY_CARDID,"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Host used to build the dialog, inflate the layout, load images and run redeem actions. It is
     * static, so it spans instances.
     */
    private static Activity activity;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no recorded host, the fragment dismisses itself and returns no dialog.
        if (activity == null) {
            dismiss();
            return null;
        }

        Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View v = inflater.inflate(R.layout.dialog_condition_campaign, null, false);
        dialog.setTitle(null);

        final ViewHolder viewhodler = new ViewHolder(v);
        // Dismisses first, then branches on the campaign type string. "6" runs the app-install
        // flow with the fragment's shared campaign parameter, and "7" opens the custom-input flow.
        // Any other value calls the condition service with an empty string and the card id.
        // getType must not be null, since equals is called on it.
        viewhodler.btnOK.setOnClickListener(v1 -> {
            dismiss();

            if (itemPlaceDetailModel.getType().equals("6")) {
                MarketPlaceDetailFragment.onInstallApp(activity, MarketPlaceDetailFragment.paramCampaign);

            } else if (itemPlaceDetailModel.getType().equals("7")) {
                // input case
                RedeemAction.showCustominput(activity, itemPlaceDetailModel);
            } else {
                RedeemAction.callServiceCondition(activity, itemPlaceDetailModel, "", cardId);
            }

        });
        viewhodler.btnClose.setOnClickListener(v12 -> dismiss());

        ((BaseAppCompatActivity) activity).loadDataProfile(new CallbackProfile() {
            @Override
            public void onProfile(ProfileModel mProfileModel) {
                mProfile = mProfileModel;
            }
        });

        dialog.setContentView(v);
        dialog.show();

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Clears the shared host only while it still points at this fragment's activity. A host
        // set meanwhile by a newer instance is left alone.
        if (activity == getActivity()) {
            activity = null;
        }
        super.onDestroy();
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
     * Rounds to the nearest pixel. At density 2.0, 60 dp gives 60 × 2 + 0.5 = 120.5, which
     * truncates to 120.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Always blurs the action bar as well, whatever the arguments say.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }


    /**
     * Binds the dialog's views through ButterKnife and fills them during construction. It reads
     * the shared static campaign and host, so both must be set first.
     */
    class ViewHolder {
        @BindView(R.id.imgCampaign)
        ImageView imgCampaign;
        @BindView(R.id.tvCampaignDesc)
        TextView tvCampaignDesc;
        @BindView(R.id.tvShowTimeRedeem)
        TextView tvShowTimeRedeem;
        @BindView(R.id.tvCondition1)
        TextView tvCondition1;
        @BindView(R.id.tvCondition2)
        TextView tvCondition2;
        @BindView(R.id.tvCondition3)
        TextView tvCondition3;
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
            // image gets full width and a height of two thirds of (screen width minus 30 dp). For
            // a 1080 px wide screen at density 2.0, that gives (1080 − 60) × 2 / 3 = 680 px.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(60),
                    BaseAppCompatActivity.gScreenHeight - GetPixelFromDips(200));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (((BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30)) * 2) / 3));
            layoutRoot.setLayoutParams(frameParams);
            // Linkify.ALL plus LinkMovementMethod makes links found in the condition text
            // clickable.
            tvCondition3.setAutoLinkMask(Linkify.ALL);
            tvCondition3.setMovementMethod(LinkMovementMethod.getInstance());
            // The timestamp shows the moment the dialog is built, in the device's default time
            // zone and locale.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");

            String reportDate = format.format(new Date());
            tvShowTimeRedeem.setText(getString(R.string.popup_redeem_on) + " " + reportDate);

            // A non-empty custom input changes the confirm label to "Register". The confirm
            // handler still branches only on type.
            if (itemPlaceDetailModel.getCustomInput() != null && !itemPlaceDetailModel.getCustomInput().equals(""))
                btnOK.setText("Register");

            imgCampaign.setLayoutParams(param);

            // The image URL comes from DialogUtils.getFullImage with the campaign's image URL and
            // id. bg_loading shows while the image loads and again if it fails.
            Glide.with(activity)
                    .load(DialogUtils.getFullImage(itemPlaceDetailModel.getFullImageUrl(),
                            itemPlaceDetailModel.getID()))
                    .placeholder(R.drawable.bg_loading)
                    .error(R.drawable.bg_loading)
                    .into(imgCampaign);
            tvCampaignDesc.setText(itemPlaceDetailModel.getAgencyName());
            tvCondition1.setText(itemPlaceDetailModel.getName());

            // Text containing "<br" in any letter case is rendered as HTML so the breaks take
            // effect. Otherwise it is set as plain text, and any other tags show literally.
            // getCondition must be non-null.
            if (itemPlaceDetailModel.getCondition().toLowerCase().contains("<br")) {
                tvCondition3.setText(Html.fromHtml(itemPlaceDetailModel.getCondition()));
            } else {
                tvCondition3.setText(itemPlaceDetailModel.getCondition());
            }

        }
    }
}
