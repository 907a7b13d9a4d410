/*
 * Shows a blurred-background message dialog whose close button also finishes the host activity.
 * newInstance keeps the activity and message text in static fields and stores the blur settings in
 * the arguments. onAttach copies the settings back into instance fields, which the
 * BlurDialogFragment overrides below return. onCreateDialog inflates the message layout, sets the
 * text and wires the close button.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrelio.of.deb.whatsalethailand.R;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class MessageBlurDialog extends BlurDialogFragment {

    /**
     * Static, so the latest newInstance call sets the message and activity for every instance.
     * onAttach replaces the activity with the host the fragment attaches to.
     */
    private static String message;
    private static Activity mActivity;
    private boolean mDimming;
    private float mDownScaleFactor;
    private int mRadius;
    private boolean mDebug;

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    public static MessageBlurDialog newInstance(
            Activity pActivity, String pStrBody,
            int pRadius,
            float pDownScaleFactor,
            boolean pDimming,
            boolean pDebug
    ) {
        MessageBlurDialog messageBlurDialog = new MessageBlurDialog();
        mActivity = pActivity;
        message = pStrBody;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, pRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, pDownScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, pDimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, pDebug);

        messageBlurDialog.setArguments(args);

        return messageBlurDialog;
    }

    @Override
    public void onAttach(Activity pActivity) {
        super.onAttach(pActivity);
        mActivity = pActivity;

        // Relies on arguments from newInstance; a fragment without them fails here on a null
        // bundle.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no activity stored, the fragment dismisses itself and returns no dialog.
        if (mActivity == null) {
            this.dismiss();
            return null;
        } else {
            // Uses the Dialog_Message style, unlike the borderless style of the other dialogs in
            // this package.
            final Dialog dialog = new Dialog(mActivity, R.style.Dialog_Message);

            View root = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message, null, false);

            dialog.setTitle(null);

            Button mBtnClose = (Button) root.findViewById(R.id.btnClose);

            TextView tvMessage = (TextView) root.findViewById(R.id.tvMessage);

            tvMessage.setText(getString(R.string.msg_information));
            // The static message set last by newInstance is what ends up shown, replacing the text
            // set just above.
            tvMessage.setText(message);

            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing also leaves the host screen: the dialog is dismissed, then the
                    // activity it belongs to is finished.
                    dismiss();
                    mActivity.finish();
                }
            });

            dialog.setContentView(root);
            // Shown here as well as returned to the fragment machinery.
            dialog.show();

            return dialog;
        }
    }

    /**
     * Each of these four hooks returns the value onAttach read from the arguments, which
     * BlurDialogFragment uses to configure the blur.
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
     * Rounds to the nearest pixel: 16 dips at density 2.75 gives 44.5, cast down to 44.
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
}
