/*
 * Shows a blurred dialog for a badge or a mission: its name, a heading, a points line built from a
 * string resource, and an image loaded with Picasso. newInstance packs every input into the
 * argument bundle, and onAttach unpacks them into instance fields that onCreateDialog reads. The
 * status value picks between the badge and the mission wording, and between the two image paths.
 * The close button only dismisses the dialog.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.model.StatusAlertDialog;
import com.squareup.picasso.Picasso;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class BadgeMissionBlurDialog extends BlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_ID = "bundle_key_id";
    private static final String BUNDLE_KEY_POINT = "bundle_key_point";
    private static final String BUNDLE_KEY_NAME = "bundle_key_name";
    private static final String BUNDLE_KEY_DESCTIPTION = "bundle_key_desc";
    private static final String BUNDLE_KEY_STATUS = "bundle_key_status";

    /**
     * Per instance. It is set in newInstance and replaced in onAttach; the Dialog and the Picasso
     * loads are built from it.
     */
    private Activity mActivity;
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private String id, name, description;
    private int point;
    /**
     * Only BADGE is tested for. Any other value, null included, takes the mission text and the
     * mission image path.
     */
    private StatusAlertDialog status;
    private static String title, message;

    /**
     * A null id, name or description is stored as "" so the text and image URL never contain
     * "null". A null status is stored as is and leads to the mission branch in onCreateDialog. The
     * activity is kept by this instance and replaced with the attached activity in onAttach.
     */
    public static BadgeMissionBlurDialog newInstance(Activity activity, String id, int point, String name, String description, StatusAlertDialog status, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        BadgeMissionBlurDialog dialog = new BadgeMissionBlurDialog();
        dialog.mActivity = activity;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putString(BUNDLE_KEY_ID, id == null ? "" : id);
        args.putInt(BUNDLE_KEY_POINT, point);
        args.putString(BUNDLE_KEY_NAME, name == null ? "" : name);
        args.putString(BUNDLE_KEY_DESCTIPTION, description == null ? "" : description);
        // Stored as a Serializable and read back in onAttach with a cast.
        args.putSerializable(BUNDLE_KEY_STATUS, status);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mActivity = context;
        // Init arguments
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);

        id = args.getString(BUNDLE_KEY_ID);
        point = args.getInt(BUNDLE_KEY_POINT);
        name = args.getString(BUNDLE_KEY_NAME);
        description = args.getString(BUNDLE_KEY_DESCTIPTION);
        // The cast returns the stored object as is, so a null status stays null.
        status = (StatusAlertDialog) args.get(BUNDLE_KEY_STATUS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(mActivity, R.style.ThemeDialogCustom);
        // The layout is set by resource id, so the views below are looked up through the dialog
        // itself.
        dialog.setContentView(R.layout.dialog_badge);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtCongrats = (TextView) dialog.findViewById(R.id.txtCongrats);
        TextView txtDesc = (TextView) dialog.findViewById(R.id.txtDetailCongrats);

        ImageView img = (ImageView) dialog.findViewById(R.id.imgBadge);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        txtTitle.setText(name);
        txtCongrats.setText(getString(R.string.dialog_badge_mission_congrats));

        // "{points}" becomes the count wrapped in bold, coloured font tags; for 50 that is
        // "<b>50</b>" inside the font tag. The badge text then has the description appended. The
        // mission text instead has "{survey}" replaced with the name.
        String text = status == StatusAlertDialog.BADGE ?
                getString(R.string.dialog_badge_desc).replace("{points}", "<font size=\"16\" color=\"#01bae1\"><b>" + point + "</b></font>") + description :
                getString(R.string.dialog_mission_desc).replace("{points}", "<font size=\"16\" color=\"#01bae1\"><b>" + point + "</b></font>").replace("{survey}", name);
        // Html.fromHtml turns the font and b tags into styled text instead of showing them
        // literally.
        txtDesc.setText(Html.fromHtml(text));

        // The image URL is the blob base plus "badges/" or "missions/" plus the id, e.g. id "7"
        // gives base + "badges/7". An id stored as "" leaves only the folder path.
        if (status == StatusAlertDialog.BADGE)
            Picasso.with(mActivity).load(AppSetting.API_URL_BZBS_BLOB + "badges/" + id).into(img);
        else
            Picasso.with(mActivity).load(AppSetting.API_URL_BZBS_BLOB + "missions/" + id).into(img);

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is shown before being returned to the fragment.
        dialog.show();
        return dialog;
    }

    /**
     * These overrides pass the bundle values read in onAttach to BlurDialogFragment.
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

    /**
     * Adding 0.5 before the int cast rounds to nearest: at density 1.5, 11 dp gives 17 px and 10
     * dp gives 15 px.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Returning true makes the blur cover the action bar too.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }
}
