/*
 * Shows a blurred options sheet for a review or reply with three entries: "who liked", which opens
 * WhoLikeThisActivity, delete, which passes the review to DialogUtils, and cancel. newInstance
 * stores the review data and activity in static fields and the blur settings in the arguments
 * Bundle. onAttach reads the Bundle and swaps in the attached activity, onCreateDialog builds and
 * wires the view, and the overrides pass the blur settings to BlurDialogFragment. Because the
 * review data is static, a sheet shows the values of the latest newInstance call.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.pages.who_like.activity.WhoLikeThisActivity;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class AlertReviewBlurDialog extends BlurDialogFragment {

    /**
     * Shared by all instances; newInstance sets it, and onAttach replaces it with the activity
     * that actually hosts the dialog.
     */
    private static Activity mActivity;
    private static String comment;
    private static String keyBuzz;
    /**
     * True for a reply, which hides the "who liked" entry.
     */
    private static boolean isReply;
    /**
     * Author id of the review, compared with the logged-in user to decide whether delete shows; it
     * must be non-null, since equals is called on it.
     */
    private static String userId;

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    public AlertReviewBlurDialog() {
    }

    public static AlertReviewBlurDialog newInstance(Activity _activity,
                                                    final String _comment,
                                                    final String _keyBuzz,
                                                    String userId_,
                                                    boolean isReply_,
                                                    int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        AlertReviewBlurDialog f = new AlertReviewBlurDialog();
        mActivity = _activity;
        comment = _comment;
        keyBuzz = _keyBuzz;
        userId = userId_;
        isReply = isReply_;
        // Only the blur settings travel in the Bundle; comment, keyBuzz, userId and isReply come
        // from the static fields.
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // The blur values are read here so they are set before the base class asks the overrides
        // for them.
        Bundle bundle = getArguments();
        mRadius = bundle.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = bundle.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = bundle.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = bundle.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Built on the static mActivity, which onAttach sets to the attached activity.
        final Dialog builder = new Dialog(mActivity, R.style.Dialog_Message);

        LayoutInflater inflaterFinal = LayoutInflater.from(mActivity);
        View myView = inflaterFinal.inflate(R.layout.dialog_review, null, false);

        builder.setTitle(null);
        Button btnCancel = (Button) myView.findViewById(R.id.btn_cancel);
        TextView tvHeader = (TextView) myView.findViewById(R.id.tvHeader);
        TextView tvWholeLike = (TextView) myView.findViewById(R.id.tv_who_like);
        TextView tvDelete = (TextView) myView.findViewById(R.id.tv_delete);

        // A reply hides the "who liked" entry; a top-level review shows it.
        if(isReply)
            tvWholeLike.setVisibility(View.GONE);
        else
            tvWholeLike.setVisibility(View.VISIBLE);

        tvWholeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes keyBuzz under the extra name "wholike:@KeyBuzz", which
                // WhoLikeThisActivity has to read; the sheet closes after the launch.
                Intent intent = new Intent(mActivity, WhoLikeThisActivity.class);
                intent.putExtra("wholike:@KeyBuzz", keyBuzz);
                startActivity(intent);
                builder.dismiss();

            }
        });

        // Only the author of the review may delete it
        if (!userId.equals(UserLogin.GetUserId(mActivity)))
            tvDelete.setVisibility(View.GONE);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this sheet first, then passes comment and keyBuzz to
                // DialogUtils.getDialogReviewDelete.
                builder.dismiss();
                DialogUtils.getDialogReviewDelete(mActivity, comment, keyBuzz);

            }
        });

        // Cancel only closes the sheet and makes no other call.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();

            }
        });

        // Unlike AlertBlurDialog, no cancel limits or key listener are set, so a back press can
        // also close the sheet as Cancel does.
        builder.setContentView(myView);

        builder.show();

        return builder;
    }

    /**
     * Always blurs the action bar area too; the remaining overrides just return the Bundle values
     * read in onAttach.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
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
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
     */
    protected int GetPixelFromDips(final float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }


}
