/*
 * Shows a blurred menu for choosing a profile image source: take a photo, open the gallery, or
 * cancel. newInstance stores the activity in a static field and puts the blur settings into the
 * arguments, which onAttach reads back. The activity stored by newInstance is only used in a type
 * check. The photo and gallery calls go to getActivity() cast to ProfileActivity, and every option
 * then dismisses the fragment.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.ProfileActivity;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class ChooseMenuImageBlurDialog extends BlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    /**
     * Static, so the latest newInstance call sets it for all instances. Only its type is checked,
     * in the click handlers.
     */
    private static Activity activity;
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    public static ChooseMenuImageBlurDialog newInstance(Activity activity, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        ChooseMenuImageBlurDialog dialog = new ChooseMenuImageBlurDialog();
        ChooseMenuImageBlurDialog.activity = activity;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Init arguments
        Bundle args = getArguments();
        // Blur settings come only from the arguments set in newInstance.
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
        // The dialog and the inflater use the current host activity from getActivity().
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Message);
        LayoutInflater localLayoutInflater = LayoutInflater.from(getActivity());
        // Inflated with no parent; it becomes the dialog's content before show().
        View view = localLayoutInflater.inflate(R.layout.dialog_select_image, null, false);
        dialog.setTitle(null);
        TextView btnTakePhoto = (TextView) view.findViewById(R.id.btnTakePhoto);
        TextView btnOpenGallery = (TextView) view.findViewById(R.id.btnOpenGallery);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);

        btnTakePhoto.setOnClickListener(v -> {
            // The check is made on the stored activity, but the call goes to getActivity(). That
            // one must also be a ProfileActivity, or the cast throws ClassCastException.
            if (activity instanceof ProfileActivity) {
                ((ProfileActivity) getActivity()).takePicture();
            }

            // Dismisses through the fragment, and runs whether or not the type check passed.
            dismiss();
        });

        // Same rule as the photo option: the type check is on the stored activity and the cast is
        // on getActivity().
        btnOpenGallery.setOnClickListener(v -> {
            if (activity instanceof ProfileActivity) {
                ((ProfileActivity) getActivity()).openGallery();
            }
            dismiss();
        });

        // Cancel only dismisses the fragment.
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        dialog.setContentView(view);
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
     * Adding 0.5 before the int cast rounds to nearest: at density 2.0, 7.3 dp is 14.6 and becomes
     * 15 px.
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
